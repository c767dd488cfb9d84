package app.home.state;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Finds links inside text such as an API answer, an HTML fragment or a page description. */
public final class UrlUtils {
    private static final Pattern URL = Pattern.compile("https?://[^\\s\"'<>{}|\\\\,]+");
    private static final Pattern IMAGE_URL = Pattern.compile("https?://[^\\s\"'<>{}|\\\\,]+?\\.(?:png|jpe?g|gif|webp|bmp)", Pattern.CASE_INSENSITIVE);

    /** The first link in the text, or the text itself when it holds none. */
    public static String extractUrl(String text) {
        Matcher m = URL.matcher(text);
        return m.find() ? m.group() : text;
    }

    /** The first image link in the text, or "" when it holds none. */
    public static String extractImageUrl(String text) {
        Matcher m = IMAGE_URL.matcher(text);
        return m.find() ? m.group() : "";
    }
}
