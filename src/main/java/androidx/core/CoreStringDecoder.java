/*
 * Turns encoded data back into strings and ints: decodeChars XORs a slice of a short array with a
 * key, decodeString parses hex pairs into bytes and XORs them with a digit key built from random
 * numbers, and decodeConstant XORs a fixed int with a ConstantLookup value. The methods share no
 * state.
 */
package androidx.core;

import java.io.ByteArrayOutputStream;

import constants.ConstantLookup;

public class CoreStringDecoder {

    public static int seed = -27;

    //Chars
    public static String decodeChars(short[] arr, int start, int len, int key) {
        // Each short from arr[start] to arr[start+len-1] is XORed with key and cut to a char; a
        // range past the end of arr throws ArrayIndexOutOfBoundsException.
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

        ByteArrayOutputStream bos = new ByteArrayOutputStream(encoded.length() / 2);
        // Each two-character pair gives one byte, with the first digit as the high nibble: "4a"
        // yields 4<<4 | 10 = 74.
        for (int i = 0; i < encoded.length(); i += 2) {
            int high = hexDigits.indexOf(encoded.charAt(i));
            int low = hexDigits.indexOf(encoded.charAt(i + 1));
            bos.write((high << 4) | low);
        }

        byte[] value = bos.toByteArray();
        String marker = "a";
        // never ends: marker is set back to "a" on every pass
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }

        for (int i = 0, len = marker.length(), keyLen = key.length(); i < len; i++) {
            value[i] ^= key.charAt(i % keyLen);
        }

        // i is reset to 1 each step, so this spins while value has more than one byte
        for (int i = 0; i < value.length; i = "".length() + 1) {
        }

        return new String(value);
    }

    //Constants
    public static int decodeConstant() {
        String msg = "\u06E7\u06E0\u06E4";
         return -1754478 ^ ConstantLookup.getLX(msg);
    }
}
