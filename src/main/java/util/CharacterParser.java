package util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Hanzi to pinyin, through pinyin4j: each Chinese character becomes its first reading in lower
 * case without tone (ü as v, so only a to z), run together; every other character stays as it is.
 * Example: {@code "CCTV-1综合"} is {@code "CCTV-1zonghe"}.
 */
public final class CharacterParser {

    /**
     * Shared instance; the format is set once in the constructor and only read afterwards.
     */
    public static final CharacterParser INSTANCE = new CharacterParser();

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();

    private CharacterParser() {
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public String parse(String text) {
        StringBuilder sb = new StringBuilder();
        // Walks UTF-16 chars, so a character outside the BMP is looked up as two halves. Each half
        // is appended unchanged when it has no reading.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            String[] readings;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // Cannot happen: lower case, no tone and v form a valid combination.
                throw new IllegalStateException(e);
            }
            // Null for characters without a reading, such as ASCII. A polyphonic character gives
            // several readings, and only the first is kept.
            if (readings != null && readings.length > 0) {
                sb.append(readings[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
