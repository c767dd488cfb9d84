package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;

import com.zenrotro.apps.ToolChip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextReplaceActivityTest {

    @Test
    public void replacesEveryLiteralMatch() {
        TextReplaceActivity activity = ToolChip.<TextReplaceActivity>open("文本替换").get();
        activity.binding.textInputEditText1.setText("a.b.c 中.文");
        activity.binding.textInputEditText2.setText(".");
        activity.binding.textInputEditText3.setText("——");
        activity.binding.fab.performClick();
        // The dot is matched literally; as a regex it would replace every character. "a.b.c 中.文"
        // becomes "a——b——c 中——文".
        assertEquals("a——b——c 中——文", activity.binding.textview.getText().toString());
        assertEquals("替换成功", ShadowToast.getTextOfLatestToast());
    }
}
