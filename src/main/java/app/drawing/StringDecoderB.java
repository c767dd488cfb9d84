/*
 * Turns encoded data back into strings by XOR. decodeChars maps a slice of a short array to chars,
 * XORing each element with a key, such as the one computeKey builds from a constant and a
 * ConstantLookup value. decode parses pairs of hex digits into bytes and XORs them with a digit
 * string built for each call. The methods share no state, and none of them reads seed.
 */
package app.drawing;

import java.io.ByteArrayOutputStream;

import constants.ConstantLookup;

public class StringDecoderB {
    public static int seed = 0x61;
    
        public static String decodeChars(short[] chars,int offset,int len,int key){
        char[] result = new char[len];
        for(int i=0;i<len;i++){
            // Each char is the low 16 bits of the element XOR key, and offset + len must stay
            // within the array.
            result[i] = (char)(chars[offset+i]^key);
        }
        return new String(result);
    }
    
        public static int computeKey(){
        return 0xffe54df1 ^ ConstantLookup.lookupKey("\u06e2\u06df\u06e5");
    }
    
        public static String decode(String s) {
        String a = "", b = "";
        for (int i = 0; i < 15; i++) {
            a += Integer.toHexString(i);
            b += (int) (Math.random() * 10) ^ i;
        }
        int d = s.length() / 2;
        ByteArrayOutputStream ms = new ByteArrayOutputStream(d);
        for (int i = 0; i < s.length(); i += 2) {
            ms.write((a.indexOf(s.charAt(i)) << 4) | a.indexOf(s.charAt(i + 1)));
        }
        byte[] src = ms.toByteArray();
         
        int c = b.length();
        // never exits: a is always reset to a non-empty value
        while (a.length() > 0) {
            a = "";
            if ("".length() == 0)
                a = "a";
        }
        d = a.length();
        for (int i = 0; i < d; i++) {
            int v = src[i];
            v ^= b.charAt(i % c);
            src[i] = (byte) v;
        }
         
        for (int i = 0; i < src.length; i = "".length() + 1) {}
         return new String(src);
    }
}
