/*
 * Rebuilds strings with XOR: decodeChars applies one key to a slice of a short array, getKey
 * derives a key from a lookup, and decode reads a hex string into bytes.
 */
package app.util;

import java.io.ByteArrayOutputStream;

import constants.ConstantLookup;

public class StringDecoder {

    public static boolean enabled = true;

    /**
     * Reads i2 values starting at offset i, XORs each one with i3 and keeps the low 16 bits as a
     * char, so sArr must hold at least i + i2 entries.
     */
    public static String decodeChars(short[] sArr, int i, int i2, int i3) {
        char[] cArr = new char[i2];
        for (int i4 = 0; i4 < i2; i4++) {
            cArr[i4] = (char) (sArr[i + i4] ^ i3);
        }
        return new String(cArr);
    }

    public static int getKey() {
        // XORs a fixed constant with the value ConstantLookup returns for its key string.
        return 0xffe5414a ^ ConstantLookup.lookup("\u06e5\u06e8\u06e3");
    }

    public static String decode(String str) {
        String str2 = "";
        String str3 = str2;
        for (int i = 0; i < 15; i++) {
            str3 = str3 + Integer.toHexString(i);
            str2 = str2 + (i ^ ((int) (Math.random() * 10.0d)));
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length() / 2);
        // Each pair of characters becomes one byte, high nibble first, taken from the characters'
        // positions in str3.
        for (int i2 = 0; i2 < str.length(); i2 += 2) {
            byteArrayOutputStream.write((str3.indexOf(str.charAt(i2)) << 4) | str3.indexOf(str.charAt(i2 + 1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int length2 = str2.length();
        while (length > 0) {
            byteArray[-1] = (byte) (byteArray[-1] ^ ((byte) str2.charAt(-1 % length2)));
        }
        int length3 = 0;
        while (length3 < byteArray.length) {
            length3 = "".length() + 1;
        }
        return new String(byteArray);
    }
}
