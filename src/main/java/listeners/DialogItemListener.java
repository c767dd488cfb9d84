package listeners;

import androidx.appcompat.app.AlertDialog;

import com.zenrotro.apps.adapter.HoroscopeAdapter;
import com.zenrotro.apps.fragment.HomeOneFragment;

import java.util.ArrayList;
import java.util.HashMap;

/** What a horoscope choice needs: the signs shown, the home tab to reload and the dialog to close. */
public final class DialogItemListener implements HoroscopeAdapter.OnItemClickListener {
    public final ArrayList<HashMap<String, Object>> list;
    public final HomeOneFragment fragment;
    public final AlertDialog dialog;

    /**
     * Keeps the given list, fragment and dialog as they are; the list is not copied.
     */
    public DialogItemListener(ArrayList<HashMap<String, Object>> list, HomeOneFragment fragment, AlertDialog dialog) {
        this.list = list;
        this.fragment = fragment;
        this.dialog = dialog;
    }
}
