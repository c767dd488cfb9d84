package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;

import com.zenrotro.apps.ToolChip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FontSizeActivityTest {

    @Test
    public void opensTheDisplaySettings() {
        FontSizeActivity activity = ToolChip.<FontSizeActivity>open("字体大小").get();
        activity.binding.button.performClick();
        // Only the action of the next started intent is checked, not its extras or target.
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
