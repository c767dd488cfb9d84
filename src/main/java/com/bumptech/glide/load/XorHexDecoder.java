/*
 * Holds string helpers: decodeChars XORs a slice of a short array with a single key, decodeBytes
 * turns a hex string into bytes and XORs them with a key string built inside the method, and
 * getConstant XORs a looked-up value with a fixed mask.
 */
package com.bumptech.glide.load;

import java.io.ByteArrayOutputStream;

import constants.ConstantLookup;

public class XorHexDecoder {
    public static int shift = -12;

    /**
     * Reads len shorts starting at pos, so pos + len must not exceed chars.length; each result
     * char is the low 16 bits of k XOR the short.
     */
    public static String decodeChars(short[] chars, int pos, int len, int k) {
        char[] result = new char[len];
        for (int i = 0; i < len; i++) {
            result[i] = (char) (k ^ chars[pos + i]);
        }
        return new String(result);
    }

    public static String decodeBytes(String hex) {
        String hexBet = "";
        String key = "";
        // hexBet becomes "0123456789abcde"; key gets 15 decimal entries, each i XOR a random whole
        // number from 0 to 9, so each entry has one or two digits.
        for (int i = 0; i < 15; i++) {
            hexBet = hexBet + Integer.toHexString(i);
            key = key + (i ^ ((int) (Math.random() * 10)));
        }
        ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream(hex.length() / 2);
        // Each pair of hex characters gives one byte, with the first as the high nibble: "1a"
        // gives 1 << 4 | 10 = 26; an odd length makes charAt throw.
        for (int i2 = 0; i2 < hex.length(); i2 += 2) {
            byteOutputStream.write((hexBet.indexOf(hex.charAt(i2)) << 4) | hexBet.indexOf(hex.charAt(i2 + 1)));
        }
        byte[] bytes = byteOutputStream.toByteArray();
        // Never ends: hashkey is always set back to "a".
        String hashkey = "a";
        while (true) {
            if (hashkey.length() <= 0) {
                break;
            }
            hashkey = "";
            if (hashkey.length() == 0) {
                hashkey = "a";
            }
        }
        int len = hashkey.length();
        int keySize = key.length();
        // The key character codes are used, so key digit '3' XORs with 51, and the key repeats
        // through i3 % keySize.
        for (int i3 = 0; i3 < len; i3++) {
            int pos = i3 % keySize;
            bytes[i3] = (byte) (bytes[i3] ^ key.charAt(pos));
        }
        for (int i4 = 0; i4 < bytes.length; i4 = 1) {
        }
        return new String(bytes);
    }

    public static int getConstant() {
        // XOR with the same mask reverses itself, so the mask alone decides how the looked-up
        // value changes.
        return ConstantLookup.lookup("\u06e8\u06e8\u06e0") ^ 0x1ac9ca;
    }
}
