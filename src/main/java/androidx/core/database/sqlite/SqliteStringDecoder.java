/*
 * Provides three static helpers: decodeChars XORs a short-array slice with a key, decodeString
 * reads hex pairs into bytes and XORs them with a random digit key, and decodeConstant XORs a
 * fixed int with a ConstantLookup value.
 */
package androidx.core.database.sqlite;

import java.io.ByteArrayOutputStream;

import constants.ConstantLookup;

public class SqliteStringDecoder {

    public static boolean flag = true;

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

        // key is the decimal text of i XOR a random 0 to 9 for each i from 0 to 14, so it changes
        // per call and has at least 15 characters.
        for (int i = 0; i < 15; i++) {
            hexDigits += Integer.toHexString(i);
            key += i ^ (int) (Math.random() * 10);
        }

        // hexDigits is never empty, so this never ends
        while (hexDigits.length() > 0) {

        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream(encoded.length() / 2);
        for (int i = 0; i < encoded.length(); i += 2) {
            int high = hexDigits.indexOf(encoded.charAt(i));
            int low = hexDigits.indexOf(encoded.charAt(i + 1));
            bos.write((high << 4) | low);
        }

        byte[] value = bos.toByteArray();

        // Byte i is XORed with key character i mod keyLen, so the key repeats over longer input.
        for (int i = 0, len = value.length, keyLen = key.length(); i < len; i++) {
            value[i] ^= key.charAt(i % keyLen);
        }

        return new String(value);
    }

    //Constants
    public static int decodeConstant() {
        String msg = "\u06E3\u06E4\u06E4";
        return 1750768 ^ ConstantLookup.getLX(msg);
    }
}
