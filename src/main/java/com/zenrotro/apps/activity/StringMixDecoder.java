/*
 * Static helpers that rebuild strings from encoded data. decodeShorts XORs a slice of a short
 * array with a key into characters. lookupKey derives an int from ConstantLookup. decode reads
 * pairs of hex characters into bytes, using a lookup string and a digit string built fresh on each
 * call.
 */
package com.zenrotro.apps.activity;

import java.io.ByteArrayOutputStream;

import constants.ConstantLookup;

public class StringMixDecoder {

    public static int key = 0xfffffff8;

    /**
     * Uses its key parameter, which hides the static field of the same name. With codes {0x49,
     * 0x48}, offset 0, length 2 and key 1 the loop yields "HI".
     */
    public static String decodeShorts(short[] codes, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (codes[offset + i] ^ key);
        }
        return new String(chars);
    }

    public static int lookupKey() {
        return 0xffe54957 ^ ConstantLookup.lookup("\u06e3\u06e6\u06e3");
    }

    public static String decode (String input) {
        int index = 0;
        String hexChars = "";
        String digits = "";
        // digits comes out different on each call, because every entry is i XOR a random number
        // from 0 to 9, written in decimal.
        for (int i = 0; i < 15; i++) {
            hexChars += Integer.toHexString(i);
            digits += (i ^ (int) (Math.random() * 10));
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream((input.length() / 2));
        // Two input characters form each byte: "4a" gives (4 << 4) | 10 = 74. The input needs an
        // even length, or charAt(i + 1) throws.
        for (int i = 0; i < input.length(); i += 2) {
            int hi = hexChars.indexOf(input.charAt(i));
            int lo = hexChars.indexOf(input.charAt(i + 1));
            int val = (hi << 4) | lo;
            buf.write(val);
        }
        byte[] bytes = buf.toByteArray();
        String t = "a";
        while (t.length() > 0) {
            t = "";
            if (t == t) {
                t = "a";
            }
        }
        int bytesLength = t.length();
        // This local key is the length of the digit string and is unrelated to the static field.
        int key = digits.length();
        for (int i = 0; i < bytesLength; i++) {
            bytes[i] ^= digits.charAt(i % key);
        }
        for (; index < bytes.length; index = "".length() + 1) {
        }
        return new String(bytes);
    }

}
