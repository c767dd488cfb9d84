package utils;

import cn.hutool.core.codec.Morse;

/**
 * Morse code for any text, through hutool's {@link Morse}: dit {@code .}, dah {@code -}, every
 * character followed by {@code /}. Letters are upper-cased; a character without an International
 * Morse code (Chinese, for one) is written as its code point in binary (0 as dit, 1 as dah), so
 * any text comes back from {@link #decode} as it went in, letters in upper case.
 * Example: {@code "SOS"} is {@code ".../---/.../"}.
 */
public class MorseCoder {

    private final Morse morse = new Morse();

    public String encode(String text) {
        // Handed on one code point at a time: hutool walks a longer text by char index, which
        // garbles a character outside the BMP (an emoji) and drops as many characters at the end.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            // charCount is 2 for a surrogate pair, so an emoji stays whole in one substring.
            int end = i + Character.charCount(text.codePointAt(i));
            sb.append(morse.encode(text.substring(i, end)));
            i = end;
        }
        return sb.toString();
    }

    /** Throws IllegalArgumentException for text other than dits, dahs and separators. */
    public String decode(String text) {
        // A pasted code often carries a trailing line break.
        return morse.decode(text.trim());
    }
}
