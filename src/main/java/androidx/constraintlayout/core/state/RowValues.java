package androidx.constraintlayout.core.state;

import android.widget.TextView;

import java.util.HashMap;

/** Shows a row value as text. */
public final class RowValues {
    public static void showAsText(HashMap<String, Object> map, String key, TextView view) {
        // A missing key shows the text "null", since String.valueOf turns null into that string.
        view.setText(String.valueOf(map.get(key)));
    }
}
