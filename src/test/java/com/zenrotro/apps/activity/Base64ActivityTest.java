package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;

import com.zenrotro.apps.ToolChip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Base64ActivityTest {

    @Test
    public void encodesDecodesAndCopies() {
        Base64Activity activity = ToolChip.<Base64Activity>open("Base64加解密").get();
        activity.binding.textInputEditText.setText("你好, Base64");
        activity.binding.button2.performClick();
        // Encoding ends in a newline, which Android's Base64 adds under its default flags, so the
        // expected text keeps the trailing "\n".
        assertEquals("5L2g5aW9LCBCYXNlNjQ=\n", activity.binding.textview.getText().toString());

        // Decoding is fed the encoded text without that newline, so the decoder must accept input
        // with no line ending.
        activity.binding.textInputEditText.setText("5L2g5aW9LCBCYXNlNjQ=");
        activity.binding.button1.performClick();
        assertEquals("你好, Base64", activity.binding.textview.getText().toString());

        activity.binding.copy.performClick();
        assertEquals("你好, Base64", ToolChip.clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyInputAsksForText() {
        Base64Activity activity = ToolChip.<Base64Activity>open("Base64加解密").get();
        // Nothing was typed, so the decode button only shows a prompt asking for text.
        activity.binding.button1.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
    }
}
