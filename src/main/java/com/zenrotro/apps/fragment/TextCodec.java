/*
 * Static string decoders with no state shared between calls: decodeChars XORs shorts with a key,
 * and decodeText maps hex-style pairs to bytes and XORs them with a key stream rebuilt randomly
 * per call. computeKey combines a constant with a ConstantLookup value. The seed field is not used
 * by these methods.
 */
package com.zenrotro.apps.fragment;

import java.io.ByteArrayOutputStream;

import constants.ConstantLookup;

public class TextCodec {

    public static int seed = -64;

    /**
     * chars[i] = chunk[from + i] XOR key, so 0x61 with key 0x03 becomes 0x62. The range
     * from..from+count-1 must lie inside chunk.
     */
    public static String decodeChars(short[] chunk, int from, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (chunk[from + i] ^ key);
        }
        return new String(chars);
    }

    public static int computeKey() {
        return 0xffff2383 ^ ConstantLookup.lookup("\u06e4\u06e1");
    }

    public static String decodeText(String input) {
        String alphabet = "";
        String keyStream = "";
        // alphabet covers the digits for 0..14. keyStream concatenates the decimal text of i XOR a
        // random 0..9.
        for (int i = 0; i < 15; i++) {
            alphabet += Integer.toHexString(i);
            keyStream += (i ^ ((int) (Math.random() * 10)));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream(input.length() / 2);
        // Two chars per byte, high nibble first: "1a" gives 26. Odd lengths throw at charAt(i +
        // 1).
        for (int i = 0; i < input.length(); i += 2) {
            int nibble = alphabet.indexOf(input.charAt(i)) << 4;
            nibble |= alphabet.indexOf(input.charAt(i + 1));
            out.write(nibble);
        }
        byte[] bytes = out.toByteArray();
        int keyLen = keyStream.length();
        for (int i = 0; i < bytes.length; i++) {
            // Key bytes are the char codes of keyStream's digits, reused cyclically through i %
            // keyLen.
            bytes[i] ^= keyStream.charAt(i % keyLen);
        }
        // never terminates once more than one byte was decoded
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }
}
