package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrotro.apps.ToolChip;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.widget.RotatePan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LuckyWheelActivityTest {

    @Test
    public void editedNamesSpinAndTheNextSpinGoesOnFromTheStop() {
        LuckyWheelActivity activity = ToolChip.<LuckyWheelActivity>open("做决定").get();
        RotatePan pan = activity.binding.rotatePan;
        // The wheel starts with eight default names.
        assertEquals(8, pan.names.size());

        activity.binding.fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.textInputEditText)).setText("甲 乙 丙 丁");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        // Names are split on spaces; the saved string under "做决定" keeps the input as typed.
        assertEquals(Arrays.asList("甲", "乙", "丙", "丁"), pan.names);
        assertEquals("甲 乙 丙 丁", activity.getSharedPreferences("config", Context.MODE_PRIVATE).getString("做决定", null));

        // frames come as the clock goes, so a spin can be watched part way
        ShadowChoreographer.setPaused(true);
        int stop = 0;
        for (int spin = 0; spin < 2; spin++) {
            activity.binding.go.performClick();
            assertFalse(activity.binding.go.isEnabled());
            // After 20 ms of clock the wheel has barely turned, so its angle must still be within
            // 2° of the last stop.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // the spin sets off from where the last one stopped
            assertTrue(pan.angle + " after " + stop, Math.abs(pan.angle - stop) <= 2);
            // 8 s of clock is enough for the spin to finish and re-enable the button.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
            assertTrue(activity.binding.go.isEnabled());
            // it stops with the pointer in the middle of one name's sector
            assertEquals(45, pan.angle % 90);
            stop = pan.angle;
        }
    }

    @Test
    public void emptyNamesAreRefused() {
        LuckyWheelActivity activity = ToolChip.<LuckyWheelActivity>open("做决定").get();
        activity.binding.fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.textInputEditText)).setText("");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("输入不能为空", String.valueOf(((TextInputLayout) dialog.findViewById(R.id.textInputLayout)).getError()));
        assertEquals(8, activity.binding.rotatePan.names.size());
    }
}
