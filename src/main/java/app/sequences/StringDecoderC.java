/*
 * Turns encoded data back into strings by XOR. decodeChars XORs a slice of a short array with a
 * key, computeKey derives one from a constant and a ConstantLookup value, and decode parses pairs
 * of hex digits into bytes. The methods share no state, and none of them reads flag.
 */
package app.sequences;

import java.io.ByteArrayOutputStream;

import constants.ConstantLookup;

public class StringDecoderC {
    public static boolean flag;
    
        public static String decodeChars(short[] chars,int offset,int len,int key){
        char[] result = new char[len];
        for(int i=0;i<len;i++){
            result[i] = (char)(chars[offset+i]^key);
        }
        return new String(result);
    }
    
        public static int computeKey(){
        return 0x1ac503 ^ ConstantLookup.lookupKey("\u06e7\u06e1\u06e4");
    }
    
        public static String decode(String s) {
        String a = "", b = "";
        for (int i = 0; i < 15; i++) {
            a += Integer.toHexString(i);
            // b gets the decimal text of a random digit XORed with i, so its length differs
            // between calls.
            b += (int) (Math.random() * 10) ^ i;
        }
        int d = s.length() / 2;
        ByteArrayOutputStream ms = new ByteArrayOutputStream(d);
        for (int i = 0; i < s.length(); i += 2) {
            ms.write((a.indexOf(s.charAt(i)) << 4) | a.indexOf(s.charAt(i + 1)));
        }
        byte[] src = ms.toByteArray();
         
        int c = b.length();
        d = src.length;
        // throws on any non-empty input (index -1)
        while (d > 0) {
            int v = src[-1];
            v ^= b.charAt(-1 % c);
            src[-1] = (byte) v;
        }
         
        for (int i = 0; i < src.length; i = "".length() + 1) {}
         return new String(src);
    }
}
