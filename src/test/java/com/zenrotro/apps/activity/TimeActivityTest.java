package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zenrotro.apps.com.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TimeActivityTest {

    @Test
    public void clockShowsTheTimeAndButtonsWork() throws Exception {
        ActivityController<TimeActivity> controller = Robolectric.buildActivity(TimeActivity.class).setup();
        TimeActivity activity = controller.get();
        // Waits up to 2 s (100 × 20 ms) for the first shown time.
        for (int i = 0; i < 100 && activity.binding.tickerView.getText().isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String shown = activity.binding.tickerView.getText();
        assertTrue(shown, shown.matches("\\d\\d:\\d\\d:\\d\\d"));
        // "hh" is the 12-hour clock, 01 to 12, so the display must use that form.
        assertEquals(new SimpleDateFormat("hh").format(new Date()), shown.substring(0, 2));

        float size = activity.binding.tickerView.getTextSize();
        activity.binding.add.performClick();
        // Each tap changes the size by 10. One plus gives +10, then two minus leave −10 from the
        // start.
        assertEquals(size + 10, activity.binding.tickerView.getTextSize(), 0.01);
        activity.binding.minus.performClick();
        activity.binding.minus.performClick();
        assertEquals(size - 10, activity.binding.tickerView.getTextSize(), 0.01);

        int icon = shadowOf(activity.binding.colorImg.getDrawable()).getCreatedFromResId();
        activity.binding.color.performClick();
        assertNotEquals(icon, shadowOf(activity.binding.colorImg.getDrawable()).getCreatedFromResId());
        // The colour button swaps the icon to the low-brightness one.
        assertEquals(R.drawable.twotone_brightness_low_24, shadowOf(activity.binding.colorImg.getDrawable()).getCreatedFromResId());

        // once the screen is gone the clock stops
        controller.destroy();
        // The text is cleared after destroy. Waiting over a second and idling must leave it empty,
        // so no update ran after destroy.
        activity.binding.tickerView.setText("");
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", activity.binding.tickerView.getText());
    }
}
