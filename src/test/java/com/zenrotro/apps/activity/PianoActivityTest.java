package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.oblabex.pianoview.view.PianoView;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PianoActivityTest {

    @Test
    public void keysPlayArrowsScrollAndAutoPlayRuns() throws InterruptedException {
        PianoActivity activity = Robolectric.buildActivity(PianoActivity.class).setup().get();
        PianoView pv = activity.binding.pv;
        waitFor(() -> "加载音频成功".equals(ShadowToast.getTextOfLatestToast()));

        // a press low on the first key plays the lowest DO
        long now = SystemClock.uptimeMillis();
        float x = pv.getLayoutWidth() / 28f;
        pv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, pv.getHeight() * 0.9f, 0));
        File first = new File(activity.getCacheDir(), "piano_0.wav");
        assertTrue(shadowOf(pv.soundPlayer.soundPool).wasPathPlayed(first.getAbsolutePath()));

        activity.binding.ivRightArrow.performClick();
        assertEquals(pv.getLayoutWidth() * 100 / pv.getPianoWidth(), activity.binding.sb.getProgress());
        assertTrue(pv.getScrollX() > 0);
        activity.binding.ivLeftArrow.performClick();
        assertEquals(0, pv.getScrollX());

        activity.binding.ivMusic.performClick();
        assertTrue(pv.isAutoPlaying);
        waitFor(() -> "onPianoAutoPlayEnd".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pv.isAutoPlaying);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
