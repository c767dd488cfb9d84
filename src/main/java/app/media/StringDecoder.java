/*
 * Static helpers that turn encoded data into strings. decodeChars XORs a slice of shorts with one
 * seed, decode reads pairs of characters as bytes, and magicValue XORs a constant with a lookup
 * result.
 */
package app.media;

import java.io.ByteArrayOutputStream;

import constants.ConstantLookup;

public class StringDecoder {
   public static boolean initialized;

   /**
    * For each i below length, chars[start + i] XOR seed becomes one char, so start + length must
    * not exceed the array size.
    */
   public static String decodeChars(short[] chars, int start, int length, int seed) {
      char[] result = new char[length];
      int i = 0;

      while(i < length) {
         result[i] = (char)(chars[start + i] ^ seed);
         ++i;
      }

      return new String(result);
   }

   public static String decode(String s) {
      int index = 0;
      String k1 = "";
      String k2 = "";

      for(int k = 0; k < 15; ++k) {
         k1 = new StringBuffer().append(k1).append(Integer.toHexString(k)).toString();
         k2 = new StringBuffer().append(k2).append((int)(Math.random() * 10) ^ k).toString();
      }

      ByteArrayOutputStream bos = new ByteArrayOutputStream(s.length() / 2);

      // Each pair of characters becomes one byte: the first character's index in k1 gives the high
      // four bits and the second's gives the low four. Because s is read two characters at a time,
      // an odd length fails on the last pair.
      for(int i = 0; i < s.length(); i += 2) {
         bos.write(k1.indexOf(s.charAt(i)) << 4 | k1.indexOf(s.charAt(i + 1)));
      }

      byte[] result = bos.toByteArray();
      String key = "a";

      while(key.length() > 0) {
         key = "";
         if("".length() == 0) {
            key = "a";
         }
      }

      int count = key.length();
      int keyLength = k2.length();

      for(int i = 0; i < count; ++i) {
         result[i] = (byte)(result[i] ^ k2.charAt(i % keyLength));
      }

      for(; index < result.length; index = "".length() + 1) {
      }

      return new String(result);
   }

   public static int magicValue() {
      return 0xffff2431 ^ ConstantLookup.lookup("\u06df\u06e3");
   }
}
