package crypto;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * RC4 with a text key: its UTF-8 bytes, at least one (past 256 the rest go unused, as in RC4).
 * Encryption gives the raw bytes; decryption takes them as hex (two digits a byte, either case)
 * and reads the plain bytes as GBK, the charset the encrypting caller encodes its text in.
 */
public final class RC4Util {

    private RC4Util() {
    }

    public static byte[] encrypt(String key, byte[] data) {
        return rc4(key, data);
    }

    /** Throws IllegalArgumentException for input that is not an even number of hex digits. */
    public static String decrypt(String hexData, String key) {
        if (hexData.length() % 2 != 0) {
            throw new IllegalArgumentException("odd number of hex digits");
        }
        byte[] data = new byte[hexData.length() / 2];
        for (int i = 0; i < data.length; i++) {
            int high = Character.digit(hexData.charAt(2 * i), 16);
            int low = Character.digit(hexData.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("not a hex digit at " + (high < 0 ? 2 * i : 2 * i + 1));
            }
            data[i] = (byte) (high << 4 | low);
        }
        // The runtime must support GBK, or Charset.forName throws. Bytes that are not valid GBK
        // become replacement chars.
        return new String(rc4(key, data), Charset.forName("GBK"));
    }

    private static byte[] rc4(String key, byte[] data) {
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        if (k.length == 0) {
            throw new IllegalArgumentException("empty key");
        }
        // Key scheduling.
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            // The key repeats over the 256 steps, and & 0xFF reads its bytes as 0..255.
            j = (j + s[i] + (k[i % k.length] & 0xFF)) & 0xFF;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
        }
        // Key stream XOR the data.
        byte[] out = new byte[data.length];
        // The state is rebuilt on every call, so the same key and data always give the same bytes.
        for (int n = 0, i = 0, j = 0; n < data.length; n++) {
            i = (i + 1) & 0xFF;
            j = (j + s[i]) & 0xFF;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
            out[n] = (byte) (data[n] ^ s[(s[i] + s[j]) & 0xFF]);
        }
        return out;
    }
}
