/*
 * Turns encoded input into strings: decodeHex builds a digit table and a random key, then reads
 * hex pairs into bytes and XORs them with the key. decodeShorts XORs each short with one key, and
 * magic combines a looked-up value with a constant.
 */
package app.random;

import java.io.ByteArrayOutputStream;

import constants.ConstantLookup;

public class HexStringDecoder {

    public static boolean enabled = true;

    public static int magic() {
        return ConstantLookup.lookupInt("\u06e7\u06df\u06e6") ^ 0x001ac544;
    }

    // The spin loop below never ends, so this method does not return.
    public static String decodeHex(String hex) {
        final int length = 15;
        String charString = "";
        String keyString = "";
        // The table becomes "0123456789abcde", from the hex of 0 to 14, and each key digit is a
        // random 0 to 9 XORed with its index.
        for (int i = 0; i < length; i++) {
            charString = charString + Integer.toHexString(i);
            keyString = keyString + (((int) (Math.random() * 10) ^ i));
        }

        while (charString.length() > 0) ;

        byte[] bytes = new byte[hex.length() / 2];
        ByteArrayOutputStream out = new ByteArrayOutputStream(bytes.length);
        for (int i = 0; i < hex.length(); i += 2) {
            int a = charString.indexOf(hex.charAt(i));
            int b = charString.indexOf(hex.charAt(i + 1));
            out.write(a << 4 | b);
        }
        bytes = out.toByteArray();

        final int len = bytes.length;
        int keyLength = keyString.length();
        // Repeats the key over the bytes, so byte l is XORed with key char l % keyLength.
        for (int l = 0; l < len; l++) {
            bytes[l] ^= keyString.charAt(l % keyLength);
        }

        return new String(bytes);
    }

    public static String decodeShorts(short[] bytes, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            // The cast keeps the low 16 bits of the XOR, so with key 3 the short 70 gives 'E'.
            chars[i] = (char) (bytes[i + offset] ^ key);
        }

        return new String(chars);
    }

}
