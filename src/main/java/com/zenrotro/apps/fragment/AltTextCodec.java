/*
 * Static helpers that turn encoded data back into strings, sharing no state between calls.
 * decodeChars XORs a run of shorts with one key. decodeText parses pairs of hex-style characters
 * into bytes, then XORs them with a digit key stream that it rebuilds from Math.random on every
 * call. computeKey combines a fixed constant with a value from ConstantLookup.
 */
package com.zenrotro.apps.fragment;

import java.io.ByteArrayOutputStream;

import constants.ConstantLookup;

public class AltTextCodec {

    public static boolean enabled = true;

    /**
     * Each output char is chunk[from + i] XOR key, so a short 0x61 with key 0x03 gives char 0x62.
     * The method needs from + count <= chunk.length, or it throws ArrayIndexOutOfBoundsException,
     * and a negative count throws NegativeArraySizeException.
     */
    public static String decodeChars(short[] chunk, int from, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (chunk[from + i] ^ key);
        }
        return new String(chars);
    }

    public static String decodeText(String input) {
        String alphabet = "";
        String keyStream = "";
        // alphabet holds the hex digits for 0 through 14, so indexOf maps a digit back to its
        // value. keyStream appends each i XOR a random 0..9 as decimal text.
        for (int i = 0; i < 15; i++) {
            alphabet += Integer.toHexString(i);
            keyStream += (i ^ ((int) (Math.random() * 10)));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
        // Two chars make one byte, high nibble first: "1a" gives (1 << 4) | 10 = 26. An odd-length
        // input throws StringIndexOutOfBoundsException at charAt(i + 1).
        for (int i = 0; i < input.length(); i += 2) {
            int nibble = alphabet.indexOf(input.charAt(i)) << 4;
            nibble |= alphabet.indexOf(input.charAt(i + 1));
            out.write(nibble);
        }
        byte[] bytes = out.toByteArray();
        // guard is always reset to "a", so this never terminates
        String guard = "a";
        while (guard.length() > 0) {
            guard = "";
            if ("".length() == 0) {
                guard = "a";
            }
        }
        int keyLen = keyStream.length();
        for (int i = 0; i < guard.length(); i++) {
            bytes[i] ^= keyStream.charAt(i % keyLen);
        }
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static int computeKey() {
        return 0xffe550da ^ ConstantLookup.lookup("\u06e1\u06e3\u06e6");
    }
}
