package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenrotro.apps.ToolChip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TranslationActivityTest {

    @Test
    public void handsTheTextToTheSystemTranslation() {
        TranslationActivity activity = ToolChip.<TranslationActivity>open("翻译").get();
        activity.binding.textInputEditText.setText("你好");
        activity.binding.button.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // ACTION_TRANSLATE carries the text in EXTRA_TEXT, for whatever app handles translation.
        assertEquals(Intent.ACTION_TRANSLATE, started.getAction());
        assertEquals("你好", started.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void emptyInputIsRefused() {
        TranslationActivity activity = ToolChip.<TranslationActivity>open("翻译").get();
        // Empty input sets the error and starts nothing.
        activity.binding.button.performClick();
        assertEquals("输入不能为空", String.valueOf(activity.binding.textInputLayout.getError()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
