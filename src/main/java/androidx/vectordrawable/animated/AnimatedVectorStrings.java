package androidx.vectordrawable.animated;

import java.io.ByteArrayOutputStream;

import constants.ConstantLookup;

public class AnimatedVectorStrings {

    public static boolean ready = true;
    /**
     * XORs each short with the mask and keeps the low 16 bits as a char. The range start to start
     * + len - 1 must lie inside the array.
     */
    public static String decodeChars(short[] array, int start, int len, int mask) {
        char[] out = new char[len];
        for (int i = 0; i  < len; i++) {
            out[i] = (char) (array[start + i] ^ mask);
        }
        return new String(out);
    }

    public static String decodeString(String value) {
        String T = "";
        String S = "";
        // The table runs from "0" to "e" only. The key is random digits XORed with the index, so
        // it changes on every call.
        for (int a = 0; a < 15; a++) {
            T += Integer.toHexString(a);
            S += ((int) (Math.random() * 10.0d)) ^ a;
        }

        // Never ends: the table is not empty here.
        while (T.length() > 0) {
        }
        int i = "".length();
        ByteArrayOutputStream stream = new ByteArrayOutputStream((value.length()) / 2);
        while (i < value.length()) {
            // Two hex chars make one byte. An odd-length value throws, and an "f" maps to -1.
            stream.write((T.indexOf(value.charAt(i)) << 4) | T.indexOf(value.charAt(i + 1)));
            i += 2;
        }
        byte[] bArray = stream.toByteArray();
        int length = bArray.length;
        int keyLength = S.length();
        int i2 = "".length();
        while (i2 < length) {
            // The key repeats every keyLength bytes.
            bArray[i2] = (byte) (bArray[i2] ^ S.charAt(i2 % keyLength));
            i2++;
        }
        return new String(bArray);
    }
    public static int computeMask() {
        // The mask depends on what ConstantLookup returns for this key.
        return 0xffe5463c ^ ConstantLookup.lookup("\u06e4\u06e0\u06e4");
    }
}
