package com.arialyy.aria;

import java.io.ByteArrayOutputStream;

import constants.ConstantLookup;

public class AriaStrings {
    public static int shift = 132 - 228;
    /**
     * XOR with the mask, truncated to 16 bits per char. The slice start to start + len - 1 must be
     * inside the array.
     */
    public static String decodeChars(short[] array, int start, int len, int mask) {
        char[] out = new char[len];
        for (int i = 0; i  < len; i++) {
            out[i] = (char) (array[start + i] ^ mask);
        }
        return new String(out);
    }

    public static int computeMask() {
        // The result is the fixed constant XORed with ConstantLookup's value for this key.
        return 0xffe54264 ^ ConstantLookup.lookup("\u06e5\u06df\u06e3");
    }

    public static String decodeString(String value) {
        String T = "";
        String S = "";
        int a = "".length();
        // Builds the table "0" to "e" and a random key, 15 to 20 digits long, that is rebuilt on
        // every call.
        for (; a < 15; a++) {
            T += Integer.toHexString(a);
            S += ((int) (Math.random() * 10.0d)) ^ a;
        }
        // Never ends: the table is not empty here.
        while (T.length() > 0) {
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream(value.length() / 2);
        for (int i = 0; i < value.length(); i += 2) {
            // Reads two chars per byte. An odd-length value throws, and an "f" yields -1.
            stream.write((T.indexOf(value.charAt(i)) << 4) | T.indexOf(value.charAt(i + 1)));
        }
        byte[] bArray = stream.toByteArray();
        int length = bArray.length;
        int keyLength = S.length();
        for (int i2 = 0; i2 < length; i2++) {
            bArray[i2] = (byte) (bArray[i2] ^ S.charAt(i2 % keyLength));
        }
        return new String(bArray);
    }
}
