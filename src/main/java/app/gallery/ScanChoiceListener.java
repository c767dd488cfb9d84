/*
 * Handles the click on a single-choice scan dialog by reading the checked row, showing the shared
 * loading dialog and starting a MediaWorker on a new thread, with a code chosen by that row.
 */
package app.gallery;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.util.UiHelper;
import app.worker.MediaWorker;

public final class ScanChoiceListener implements DialogInterface.OnClickListener {

    public final Context context;

    public ScanChoiceListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        AlertDialog alertDialog = (AlertDialog) dialog;
        int selected = alertDialog.getListView().getCheckedItemPosition();

        // Nothing chosen in the list
        if (selected == ListView.INVALID_POSITION) return;

        // The dialog is shown before any worker thread starts, so it is already visible while the
        // work runs.
        UiHelper.showLoadingDialog(context);

        // Row 0 starts the worker with code 3, and row 1 starts it with code 5.
        if (selected == 0)
            new Thread(new MediaWorker(3, context)).start();

        if (selected == 1) {
            new Thread(new MediaWorker(5, context)).start();
        }
    }

}
