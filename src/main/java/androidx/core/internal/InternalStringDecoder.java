/*
 * Provides three static helpers with no shared state: decodeChars XORs a slice of a short array
 * with a key, decodeString turns hex text into bytes and pairs them with a randomly built digit
 * key, and decodeConstant XORs a fixed int with a ConstantLookup value.
 */
package androidx.core.internal;

import java.io.ByteArrayOutputStream;

import constants.ConstantLookup;

public class InternalStringDecoder {

    public static int seed = -56;

    //Chars
    public static String decodeChars(short[] arr, int start, int len, int key) {
        char[] decoded = new char[len];
        for (int i = 0; i < len; i++) {
            decoded[i] = (char) (arr[start + i] ^ key);
        }

        return new String(decoded);
    }

    //Strings
    public static String decodeString(String encoded) {

        String hexDigits = "";String key = "";

        for (int i = 0; i < 15; i++) {
            hexDigits += Integer.toHexString(i);
            key += i ^ (int) (Math.random() * 10);
        }


        // Reads the hex text two characters at a time; an odd length throws
        // StringIndexOutOfBoundsException at the second charAt.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            int high = hexDigits.indexOf(encoded.charAt(i));
            int low = hexDigits.indexOf(encoded.charAt(i + 1));
            bos.write((high << 4) | low);
        }

        byte[] value = bos.toByteArray();

        int len = value.length, keyLen = key.length();
        // index -1 throws as soon as there is any byte to process
        while (len > 0) {
            value[-1] ^= key.charAt(-1 % keyLen);
        }

        // i is reset to 1 each step, so this spins while value has more than one byte
        for (int i = 0; i < value.length; i = "".length() + 1) {
        }

        return new String(value);
    }

    //Constants
    public static int decodeConstant() {
        // Returns the fixed int XORed with ConstantLookup.getLX for this three-character key; each
        // decoder class passes its own key and int.
        String msg = "\u06E2\u06E5\u06DF";
        return 1749706 ^ ConstantLookup.getLX(msg);
    }
}
