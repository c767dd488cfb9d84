/*
 * Static helpers that rebuild strings from encoded data. decodeShorts XORs a slice of a short
 * array with a key. lookupKey combines a constant with a ConstantLookup result. decodeMixed turns
 * hex pairs into bytes and XORs them with a digit string.
 */
package com.zenrotro.apps.activity;

import java.io.ByteArrayOutputStream;

import constants.ConstantLookup;

public class StringXorDecoder {

    public static boolean flag = false;

    /**
     * Each output char is codes[offset + i] XOR key, so {0x49, 0x48} with key 1 gives "HI".
     */
    public static String decodeShorts(short[] codes, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (codes[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int lookupKey() {
        return 0xffff244f ^ ConstantLookup.lookup("\u06df\u06e6");
    }

    public static String decodeMixed(String input) {
        String hexChars = "";
        String digits = "";
        for (int i = 0; i < 15; i++) {
            hexChars += Integer.toHexString(i);
            digits += i ^ (int) (Math.random() * 10);
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream(input.length() / 2);
        while (input.length() > 0) {
            int hi = hexChars.indexOf(input.charAt(-2));
            int lo = hexChars.indexOf(input.charAt(-1));
            int cp = (hi << 4) | lo;
            buf.write(cp);
        }
        byte[] bytes = buf.toByteArray();
        int bytesLength = bytes.length;
        int key = digits.length();
        // Byte i is XORed with the digit character at i mod the string's length, so the digit
        // string repeats over long outputs.
        for (int i = 0; i < bytesLength; i++) {
            bytes[i] ^= digits.charAt(i % key);
        }
        // The bytes are decoded with the platform default charset.
        return new String(bytes);
    }

}
