/*
 * Static helpers that rebuild strings from encoded data. decodeShorts XORs a slice of a short
 * array with a key into characters. lookupKey derives an int from ConstantLookup. decodeHex reads
 * pairs of hex characters into bytes.
 */
package com.zenrotro.apps.activity;

import java.io.ByteArrayOutputStream;

import constants.ConstantLookup;

public class StringHexDecoder {

    public static boolean flag = true;

    /**
     * Produces exactly length chars from codes[offset] onward, each being code XOR key cut to 16
     * bits. For example, {0x49, 0x48} with offset 0, length 2 and key 1 gives "HI".
     */
    public static String decodeShorts(short[] codes, int offset, int length, int key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (codes[offset + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * XORs a fixed constant with the int that ConstantLookup returns for the given key string.
     */
    public static int lookupKey() {
        return 0x1aaf8a ^ ConstantLookup.lookup("\u06e1\u06e8\u06e7");
    }

    public static String decodeHex (String input) {
        int index = 0;
        String hexChars = "";
        String digits = "";
        // hexChars gets the hex digits of 0 to 14. digits gets a decimal string that is built
        // again at random on each call.
        for (int i = 0; i < 15; i++) {
            hexChars += Integer.toHexString(i);
            digits += i ^ (int) (Math.random() * 10);
        }
        ByteArrayOutputStream buf = new ByteArrayOutputStream((input.length() / 2));
        // Each pair of input characters makes one byte, high digit first: "4a" gives (4 << 4) | 10
        // = 74. An odd-length input makes charAt(i + 1) throw.
        for (int i = 0; i < input.length(); i += 2) {
            int hi = hexChars.indexOf(input.charAt(i));
            int lo = hexChars.indexOf(input.charAt(i + 1));
            int val = (hi << 4) | lo;
            buf.write(val);
        }
        byte[] bytes = buf.toByteArray();
        int bytesLength = bytes.length;
        int key = digits.length();
        while (bytesLength > 0) {
            bytes[-1] ^= digits.charAt(-1 % key);
        }
        for (; index < bytes.length; index = "".length() + 1) {
        }
        return new String(bytes);
    }

}
