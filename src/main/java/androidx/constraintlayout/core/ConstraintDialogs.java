package androidx.constraintlayout.core;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** Builds a dialog with a negative and a positive button. */
public final class ConstraintDialogs {
    public static AlertDialog createDialog(MaterialAlertDialogBuilder builder, String negative, DialogInterface.OnClickListener onNegative,
                                           String positive, DialogInterface.OnClickListener onPositive) {
        // The buttons are set on the caller's builder, so it keeps them; create() builds the
        // dialog but does not show it.
        return builder.setNegativeButton(negative, onNegative).setPositiveButton(positive, onPositive).create();
    }
}
