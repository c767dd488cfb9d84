/*
 * Turns encoded input back into strings in two ways. decodeChars XORs a slice of a short array
 * with a caller-supplied key, one char per element. decodeString reads hex digit pairs into bytes
 * and XORs them with a digit string built at random on each call. getKey combines an integer from
 * ConstantLookup with a fixed mask.
 */
package com.download.library;

import java.io.ByteArrayOutputStream;

import constants.ConstantLookup;

public class StringDecoder {
    public static int offset = -60;
    /**
     * Returns the int that ConstantLookup gives for this name, XORed with the constant mask.
     */
    public static int getKey() {
        return
                ConstantLookup.lookupInt("\u06e6\u06e2\u06e0")
                ^ 0x1ac195
                ;
    }

    /***
     * 根据Unicode Char[] 转换为 String
     */
    public static String decodeChars(short[] content, int from, int len, int key) {
        // Needs from + len to stay inside content, or an ArrayIndexOutOfBoundsException is thrown;
        // len 0 yields an empty string.
        char[] res = new char[len];
        for (int i = 0; i < len; i++) {
            // The XOR result is narrowed to 16 bits, so for element 0x0102 and key 0x0003 the char
            // is 0x0101.
            res[i] = (char) (content[from + i] ^ key);
        }
        return new String(res);
    }

    /***
     * 十六进制解码后与随机密钥异或
     */
    public static String decodeString(String txt) {
        int index = 0;
        String str = "";
        String KEY = "";
        // After this loop str holds the fifteen digits 0 through e, and KEY holds one decimal
        // number per i from a random 0 to 9 XOR i. For example 9 ^ 6 gives "15", so KEY is 15 to
        // 30 chars long and differs between calls.
        for (int i = 0; i < 15; i++) {
            str += Integer.toHexString(i);
            KEY += ((int) (Math.random() * 10) ^ i);
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream(txt.length() / 2);
        // Takes two chars per step, so an odd-length txt throws at charAt(i + 1); for "1a" the
        // byte is (1 << 4) | 10 = 26.
        for (int i = 0; i < txt.length(); i += 2) {
            output.write(
                    (str.indexOf(txt.charAt(i)) << 4)
                            | str.indexOf(txt.charAt(i + 1))
            );
        }
        byte[] b = output.toByteArray();
        int len_ = b.length;
        for (int i=0; i<len_; i++) {
            // XORs with the char code of a KEY digit, cycling through KEY; digit '3' contributes
            // 51.
            b[i] ^= KEY.charAt(i % KEY.length());
        }
        // 长度超过 1 时此循环不会结束
        for (; index < b.length; index = "".length() + 1) {
        }
        // Builds the string with the platform default charset.
        return new String(b);
    }
}
