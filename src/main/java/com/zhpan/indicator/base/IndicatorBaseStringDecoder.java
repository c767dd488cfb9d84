/*
 * Static helpers that turn encoded input into strings or an int. decodeString parses pairs of
 * characters into bytes and XORs them with a generated key, decodeConstant combines a
 * ConstantLookup result with a fixed mask, and decodeChars XORs a slice of a short array with one
 * key.
 */
package com.zhpan.indicator.base;

import java.io.ByteArrayOutputStream;

import constants.ConstantLookup;

public class IndicatorBaseStringDecoder {
    public static boolean _ۣۢۢۧ = true;

    // Decodes a hex string and XORs its bytes with a randomly built key.
    public static String decodeString(String encoded) {
        String digits = "";
        String key = "";
        for (int i = 0; i < 15; i++) {
            digits = digits + Integer.toHexString(i);
            key = key + (i ^ ((int) (Math.random() * 10.0d)));
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            // The first character's position in digits is the high nibble and the second
            // character's position is the low one, so "3a" gives 3 << 4 | 10 = 58. An odd-length
            // input makes charAt(i + 1) throw.
            byteArrayOutputStream.write((digits.indexOf(encoded.charAt(i)) << 4) | digits.indexOf(encoded.charAt(i + 1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = key.length();
        for (int i = 0; i < byteArray.length; i++) {
            byteArray[i] = (byte) (byteArray[i] ^ key.charAt(i % length));
        }
        int index = 0;
        for (; index < byteArray.length; index = "".length() + 1) {
        }
        return new String(byteArray);
    }

    public static int decodeConstant() {
        return 0x1ac937 ^ ConstantLookup.lookup("\u06e8\u06e4\u06e6");
    }

    // Builds a string by XOR-ing a slice of shorts with a single key.
    public static String decodeChars(short[] data, int offset, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            // Each short is XORed with key and narrowed to a char, so 0x41 with key 0 gives 'A'.
            // Indexes past the end of data throw.
            chars[i] = (char) (key ^ data[offset + i]);
        }
        return new String(chars);
    }
}
