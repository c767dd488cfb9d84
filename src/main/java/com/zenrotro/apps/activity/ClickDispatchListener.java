/*
 * Routes a click to one of three handlers, chosen by the integer selector fixed at construction.
 * Selector 0 forwards to a HomeActivity notice-link method and 1 copies a link to the clipboard
 * for a ShortVideoActivity. Any other value forwards to a HomeTwoAdapter chip handler. target and
 * payload are untyped and cast per selector, so a caller that pairs them with the wrong selector
 * gets a ClassCastException.
 */
package com.zenrotro.apps.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.chip.Chip;
import com.zenrotro.apps.adapter.HomeTwoAdapter;

import app.home.state.UrlUtils;

public final class ClickDispatchListener implements View.OnClickListener {

    public final int selector;
    public final Object target;
    public final Object payload;

    public ClickDispatchListener(int selector, Object target, Object payload) {
        this.selector = selector;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0:
                ((HomeActivity) target).openNoticeLink((AlertDialog) payload, view);
                return;
            case 1:
                ShortVideoActivity activity = (ShortVideoActivity) target;
                String url = (String) payload;
                activity.getClass();
                try {
                    ClipboardManager cmb = (ClipboardManager) view.getContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
                    // "http" is put in front of the payload before UrlUtils.extractUrl runs, and
                    // the result becomes the clip labelled "clipboard".
                    cmb.setPrimaryClip(ClipData.newPlainText("clipboard", UrlUtils.extractUrl("http" + url)));
                    // The "复制成功" toast is shown only after setPrimaryClip has returned.
                    Toast.makeText(activity.context, "复制成功", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            default:
                ((HomeTwoAdapter) target).onChipClick((Chip) payload, view);
                return;
        }
    }
}
