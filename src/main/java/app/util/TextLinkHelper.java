package app.util;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.URLSpan;
import android.widget.TextView;

/** Makes the links of a text view open in the in-app browser. */
public final class TextLinkHelper {
    /**
     * One shared instance is kept in a static field.
     */
    public static TextLinkHelper instance;

    public final Context context;

    public TextLinkHelper(Context context) {
        this.context = context;
    }

    public void linkify(TextView textView) {
        // The text is copied into a SpannableString so that its spans can be replaced.
        SpannableString text = new SpannableString(textView.getText());
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            // The new span takes the old span's start, end and flags. getSpans returned an array,
            // so removing spans during the loop is allowed.
            text.setSpan(new UrlSpan(context, span.getURL()), text.getSpanStart(span), text.getSpanEnd(span), text.getSpanFlags(span));
            text.removeSpan(span);
        }
        textView.setText(text);
    }
}
