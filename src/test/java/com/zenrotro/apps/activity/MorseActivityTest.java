package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;

import com.zenrotro.apps.ToolChip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MorseActivityTest {

    @Test
    public void encodesDecodesAndCopies() {
        MorseActivity activity = ToolChip.<MorseActivity>open("摩斯电码").get();
        activity.binding.textInputEditText.setText("sos 中");
        activity.binding.button2.performClick();
        String code = activity.binding.textview.getText().toString();
        // Five groups for the five characters, the space among them, each closed by "/".
        assertEquals(".../---/.../-...../-..---...-.--.-/", code);

        activity.binding.textInputEditText.setText(code);
        activity.binding.button1.performClick();
        // Decoding gives letters in upper case, so the round trip turns "sos" into "SOS".
        assertEquals("SOS 中", activity.binding.textview.getText().toString());

        activity.binding.copy.performClick();
        assertEquals("SOS 中", ToolChip.clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyInputAsksForText() {
        MorseActivity activity = ToolChip.<MorseActivity>open("摩斯电码").get();
        activity.binding.button2.performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Empty input leaves the output untouched as well as showing the toast.
        assertEquals("", activity.binding.textview.getText().toString());
    }
}
