/*
 * Turns encoded input into strings: decodeHex reads hex pairs into bytes and XORs them with a
 * per-call key, and decodeShorts XORs each short with one key. magic returns a looked-up value
 * XORed with a fixed constant.
 */
package app.proto;

import java.io.ByteArrayOutputStream;

import constants.ConstantLookup;

public class StringDecoder {

    public static int seed = -48;

    public static int magic() {
        return 0x001ac27e ^ ConstantLookup.lookupInt("\u06e6\u06e7\u06e2");
    }

    // Any non-empty input fails; an empty string decodes to an empty string.
    public static String decodeHex(String hex) {
        final int length = 15;
        String charString = "";
        String keyString = "";
        // Builds the digit table "0123456789abcde" from the hex of 0 to 14, and a key of decimal
        // digits, each a random 0 to 9 XORed with its index.
        for (int i = 0; i < length; i++) {
            charString = charString + Integer.toHexString(i);
            keyString = keyString + (((int) (Math.random() * 10) ^ i));
        }

        byte[] bytes = new byte[hex.length() / 2];
        ByteArrayOutputStream out = new ByteArrayOutputStream(bytes.length);
        for (int i = 0; i < hex.length(); i += 2) {
            int a = charString.indexOf(hex.charAt(i));
            int b = charString.indexOf(hex.charAt(i + 1));
            // Packs two nibbles into one byte, so the pair "1a" gives 1 << 4 | 10 = 26.
            out.write(a << 4 | b);
        }
        bytes = out.toByteArray();

        final int len = bytes.length;
        int keyLength = keyString.length();
        while (len > 0) {
            bytes[-1] ^= keyString.charAt(-1 % keyLength);
        }
        for (int l = 0; l < bytes.length; l = "".length() + 1) ;

        return new String(bytes);
    }

    public static String decodeShorts(short[] bytes, int offset, int len, int key) {
        char[] chars = new char[len];
        for (int i = 0; i < len; i++) {
            // Each char is the short at offset + i XORed with key, for example 70 ^ 3 = 69, which
            // is 'E'.
            chars[i] = (char) (bytes[i + offset] ^ key);
        }

        return new String(chars);
    }

}
