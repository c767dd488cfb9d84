package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;

import com.zenrotro.apps.ToolChip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MiniEnglishActivityTest {

    @Test
    public void convertsClearsAndCopies() {
        MiniEnglishActivity activity = ToolChip.<MiniEnglishActivity>open("迷你英文生成").get();
        activity.binding.textInputEditText.setText("Hi, Max 1!");
        activity.binding.button2.performClick();
        // Letters map to small capitals whatever their case. x passes through unchanged, as do the
        // digit and punctuation.
        assertEquals("\u029c\u026a, \u1d0d\u1d00x 1!", activity.binding.textview.getText().toString());

        activity.binding.button1.performClick();
        // button1 clears only the input; the copy below still takes the converted text.
        assertEquals("", activity.binding.textInputEditText.getText().toString());

        activity.binding.copy.performClick();
        assertEquals("\u029c\u026a, \u1d0d\u1d00x 1!", ToolChip.clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyInputAsksForText() {
        MiniEnglishActivity activity = ToolChip.<MiniEnglishActivity>open("迷你英文生成").get();
        activity.binding.button2.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
    }
}
