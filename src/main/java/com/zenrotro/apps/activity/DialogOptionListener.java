/*
 * Click listener whose int mode picks how the untyped target and dialog fields are cast and used.
 * Mode 0 dismisses the current dialog and opens a card-key dialog built on an inflated
 * DialogEditBinding. Mode 1 hands the dialog and view to DecibelActivity. Any other mode treats
 * the dialog field as a String and copies a URL taken from it to the clipboard.
 */
package com.zenrotro.apps.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.zenrotro.apps.databinding.DialogEditBinding;

import app.home.state.UrlUtils;

public final class DialogOptionListener implements View.OnClickListener {
    /**
     * An AlertDialog in modes 0 and 1, but a String in every other mode.
     */
    public final Object dialog;

    public DialogOptionListener(int mode, Object target, Object dialog) {
        this.mode = mode;
        this.target = target;
        this.dialog = dialog;
    }

    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View v) {
        int i = mode;
        Object dialog2 = dialog;
        Object o = target;

        switch (i) {
            case 0: {
                AppDetailActivity cb = (AppDetailActivity) o;
                AppCompatDialog atlasDialog = (AlertDialog) dialog2;

                // 输入卡密
                cb.getClass();
                atlasDialog.dismiss();
                AppDetailActivity appActivity = cb;
                final DialogEditBinding dialogBinding = DialogEditBinding.inflate(LayoutInflater.from(appActivity.context));

                // Both buttons get null listeners, so the builder adds no click handling; the
                // dialog, binding and activity go to DialogSetupShowListener, which runs once the
                // dialog shows.
                AlertDialog alertDialog = new MaterialAlertDialogBuilder(appActivity.context)
                        .setPositiveButton("使用卡密", null)
                        .setNegativeButton("购买卡密", null)
                        .create();

                alertDialog.setTitle("卡密激活");
                alertDialog.setMessage("购买/输入卡密激活软件使用权限");
                alertDialog.setView(dialogBinding.getRoot());
                dialogBinding.textInputLayout.setHint("请输入卡密");
                // The watcher clears the layout's error on each edit.
                dialogBinding.textInputEditText.addTextChangedListener(new InputTextWatcher(dialogBinding));
                alertDialog.setOnShowListener(new DialogSetupShowListener(cb, alertDialog, dialogBinding, 0));
                alertDialog.show();

                break;
            }

            case 1: {
                ((DecibelActivity) o).dismissDialogAndFinish((AlertDialog) dialog2, v);
                break;
            }

            default: {
                ShortVideoActivity activity = (ShortVideoActivity) o;
                String url = (String) dialog2;

                activity.getClass();

                try {
                    ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // "http" is joined to the front of the string before UrlUtils.extractUrl runs
                    // on it.
                    clipboard.setPrimaryClip(ClipData.newPlainText("clipboard", UrlUtils.extractUrl("http" + url)));
                    Toast.makeText(activity.context, "复制成功", Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;
            }
        }
    }
}
