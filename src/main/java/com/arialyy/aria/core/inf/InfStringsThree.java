package com.arialyy.aria.core.inf;

import java.io.ByteArrayOutputStream;

import constants.ConstantLookup;

public class InfStringsThree {
    public static boolean updateState = false;
    /**
     * XOR with the mask, narrowed to a char. The array must hold start + len elements.
     */
    public static String decodeChars(short[] array, int start, int len, int mask) {
        char[] out = new char[len];
        for (int i = 0; i  < len; i++) {
            out[i] = (char) (array[start + i] ^ mask);
        }
        return new String(out);
    }

    public static int computeMask() {
        // The mask depends on what ConstantLookup returns for this key.
        return 0x1ac9bb ^ ConstantLookup.lookup("\u06e8\u06e5\u06e6");
    }

    public static String decodeString(String value) {
        String T = "";
        String S = "";
        // The table runs "0" to "e", and the random key differs on every call.
        for (int a = 0; a < 15; a++) {
            T += Integer.toHexString(a);
            S += ((int) (Math.random() * 10.0d)) ^ a;
        }

        int i = "".length();
        ByteArrayOutputStream stream = new ByteArrayOutputStream((value.length()) / 2);
        while (i < value.length()) {
            // Two chars make one byte. An odd length throws, and an "f" gives -1.
            stream.write((T.indexOf(value.charAt(i)) << 4) | T.indexOf(value.charAt(i + 1)));
            i += 2;
        }
        byte[] bArray = stream.toByteArray();
        int length = bArray.length;
        int keyLength = S.length();
        for (int n = 0; n < length; n++) {
            // The key repeats every keyLength bytes.
            bArray[n] = (byte) (bArray[n] ^ S.charAt(n % keyLength));
        }
        // Spins forever once the result is longer than one byte.
        for (int j = 0; j < bArray.length; j = "".length() + 1) {
        }

        return new String(bArray);
    }
}
