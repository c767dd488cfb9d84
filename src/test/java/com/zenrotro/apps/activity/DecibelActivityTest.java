package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.media.MediaRecorder;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.time.Duration;

import audio.AudioPaths;
import pointer.PointerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;

/**
 * Every MediaRecorder in these tests reports the fixed amplitude below.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DecibelActivityTest.LoudRecorder.class)
public class DecibelActivityTest {

    /** A microphone that always hears amplitude 1000, that is 60 dB. */
    @Implements(MediaRecorder.class)
    public static class LoudRecorder extends ShadowMediaRecorder {
        /**
         * 20 × log10(1000) = 60 dB.
         */
        @Implementation
        protected int getMaxAmplitude() {
            return 1000;
        }
    }

    @Test
    public void withPermissionsTheMeterFollowsTheMicrophoneUntilPause() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // The smoothed reading is static and outlives a test, so it starts again from 0 here.
        PointerState.smoothedDecibel = 0;
        // frames wait for the clock: the pointer's animations would otherwise move the clock on to
        // the next reading, and the next, without end
        ShadowChoreographer.setPaused(true);
        ActivityController<DecibelActivity> controller = Robolectric.buildActivity(DecibelActivity.class).setup();
        DecibelActivity activity = controller.get();
        // The temporary recording exists only while the meter listens.
        File temp = new File(AudioPaths.dir + "temp.amr");
        assertTrue(temp.exists());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // a fifth of the way from 0 to 60 dB
        assertEquals(12, activity.binding.compassServant.decibel);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // 12 + (60 − 12) / 5 = 21.6, kept as 21.
        assertEquals(21, activity.binding.compassServant.decibel);

        // Pausing deletes the recording and stops readings, so the value stays at 21 after more
        // time passes.
        controller.pause();
        assertFalse(temp.exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(21, activity.binding.compassServant.decibel);
    }

    @Test
    public void withoutPermissionsAsksAndCancelCloses() {
        // No permissions are granted here, so the screen opens with a permission dialog.
        DecibelActivity activity = Robolectric.buildActivity(DecibelActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(activity.isFinishing());
    }
}
