/*
 * Static helpers that turn encoded data back into strings, sharing no state between calls.
 * decodeChars XORs shorts with a key, decodeText turns hex-style pairs into bytes and XORs them
 * with a random-digit key stream, and computeKey mixes a constant with a ConstantLookup value.
 */
package com.zenrotro.apps.fragment;

import java.io.ByteArrayOutputStream;

import constants.ConstantLookup;

public class LegacyTextCodec {

    public static boolean enabled;

    /**
     * Each char is chunk[from + i] XOR key, for example 0x61 ^ 0x03 = 0x62. The range
     * from..from+count-1 must lie inside chunk.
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
        // alphabet maps the digits for 0..14 to their values. keyStream gets one decimal digit
        // string per i, from i XOR a random 0..9.
        for (int i = 0; i < 15; i++) {
            alphabet += Integer.toHexString(i);
            keyStream += (i ^ ((int) (Math.random() * 10)));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
        // Each char pair becomes one byte, high nibble first, so "2b" yields 43. The input length
        // must be even.
        for (int i = 0; i < input.length(); i += 2) {
            int nibble = alphabet.indexOf(input.charAt(i)) << 4;
            nibble |= alphabet.indexOf(input.charAt(i + 1));
            out.write(nibble);
        }
        byte[] bytes = out.toByteArray();
        int byteCount = bytes.length;
        int keyLen = keyStream.length();
        // index -1 throws as soon as any byte was decoded
        while (byteCount > 0) {
            bytes[-1] ^= keyStream.charAt(-1 % keyLen);
        }
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static int computeKey() {
        return 0xffe53d96 ^ ConstantLookup.lookup("\u06e6\u06e7\u06e3");
    }
}
