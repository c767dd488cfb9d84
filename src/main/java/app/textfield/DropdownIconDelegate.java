package app.textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

/** The dropdown text view of a text field and the icon view it controls. */
public class DropdownIconDelegate {
    /**
     * Both fields are null until assigned.
     */
    public AutoCompleteTextView textView;
    public View targetView;
}
