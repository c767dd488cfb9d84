package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;

import com.zenrotro.apps.ToolChip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class Rc4ActivityTest {

    @Test
    public void encryptsWithAKeyDecryptsBackAndCopies() throws Exception {
        Rc4Activity activity = ToolChip.<Rc4Activity>open("RC4加解密").get();
        activity.binding.textInputEditText.setText("你好 RC4");
        activity.binding.textInputEditText2.setText("密钥key");
        activity.binding.button2.performClick();
        String hex = activity.binding.textview.getText().toString();
        // The screen must match JDK ARCFOUR byte for byte, so it has to encode the text as GBK and
        // the key as UTF-8.
        assertEquals(jdkRc4Hex("你好 RC4", "密钥key"), hex);

        // Decrypting the hex output must restore the text, Chinese included.
        activity.binding.textInputEditText.setText(hex);
        activity.binding.button1.performClick();
        assertEquals("你好 RC4", activity.binding.textview.getText().toString());

        // Copy takes the result currently shown, here the decrypted text.
        activity.binding.copy.performClick();
        assertEquals("你好 RC4", ToolChip.clipboard());
    }

    @Test
    public void missingKeyAsksForIt() {
        Rc4Activity activity = ToolChip.<Rc4Activity>open("RC4加解密").get();
        activity.binding.textInputEditText.setText("text");
        activity.binding.button2.performClick();
        assertEquals("请输入密钥", ShadowToast.getTextOfLatestToast());
        // Nothing is encrypted without a key.
        assertEquals("", activity.binding.textview.getText().toString());
    }

    /** The JDK's own RC4 (ARCFOUR) over the GBK bytes, as lowercase hex. */
    private static String jdkRc4Hex(String text, String key) throws Exception {
        Cipher rc4 = Cipher.getInstance("ARCFOUR");
        rc4.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "ARCFOUR"));
        StringBuilder sb = new StringBuilder();
        // %02x on a byte prints two digits even for negatives, so (byte) -1 gives "ff".
        for (byte b : rc4.doFinal(text.getBytes("GBK"))) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
