/*
 * Click handler shared by several dialogs, where kind picks which screen's action runs and casts
 * owner and extra to the types that branch expects. Every branch except an empty-input rejection
 * in kind 0 ends the dialog or hands it to a screen method, then sends a request, opens the in-app
 * browser on a URL, or copies a value to the clipboard. If kind and owner types don't match, the
 * cast throws ClassCastException on click.
 */
package com.zenrotro.apps.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.zenrotro.apps.BrowserActivity;
import com.zenrotro.apps.databinding.DialogEditBinding;
import com.zenrotro.apps.fragment.SniffImageFragment;

import java.io.Serializable;
import java.util.HashMap;

import http.HttpRequest;
import app.util.UiHelper;

public final class ConfirmClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    /**
     * Per-branch payload: a DialogEditBinding for kind 0, a String for kind 3, and a HashMap for
     * every other kind.
     */
    public final Object extra;
    // Selects which screen's handler runs in onClick.
    public final int kind;
    public final Object owner;

    /**
     * Kind is stored as given, so the caller must pair it with an owner and payload of the types
     * that kind's branch casts to.
     */
    public ConfirmClickListener(Object obj, AlertDialog alertDialog, Serializable serializable, int i) {
        this.kind = i;
        this.owner = obj;
        this.dialog = alertDialog;
        this.extra = serializable;
    }

    /**
     * Fixed to kind 0, with the edit-dialog binding as the payload.
     */
    public ConfirmClickListener(AppDetailActivity appDetailActivity, DialogEditBinding dialogEditBinding, AlertDialog alertDialog) {
        this.kind = 0;
        this.owner = appDetailActivity;
        this.extra = dialogEditBinding;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HashMap<String, Object> map;
        int i = this.kind;
        AlertDialog alertDialog = this.dialog;
        Object obj = this.extra;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                AppDetailActivity appDetailActivity = (AppDetailActivity) obj2;
                DialogEditBinding dialogEditBinding = (DialogEditBinding) obj;
                // Empty or null text keeps the dialog open and shows an inline error on the input
                // layout, so no request is sent.
                if (TextUtils.isEmpty(dialogEditBinding.textInputEditText.getText())) {
                    dialogEditBinding.textInputLayout.setError("输入不能为空");
                    dialogEditBinding.textInputLayout.setErrorEnabled(true);
                } else {
                    // The dialog is dismissed before the loading dialog appears, so both are never
                    // shown together.
                    alertDialog.dismiss();
                    UiHelper.showLoadingDialog(appDetailActivity.context);
                    HttpRequest httpRequest = new HttpRequest();
                    // The query joins the account stored in the config preferences (empty string
                    // if absent) and the typed text as they are.
                    httpRequest.url = "http://service.example/kalmanuse.php?admin=ADMIN_KEY&user=" + appDetailActivity.getSharedPreferences("config", 0).getString("账号", "") + "&kalman=" + dialogEditBinding.textInputEditText.getText();
                    httpRequest.send().execute(new ToastResponseCallback(appDetailActivity));
                }
                break;
            case 1:
                AtlasParseActivity atlasParseActivity = (AtlasParseActivity) obj2;
                HashMap map2 = (HashMap) obj;
                alertDialog.dismiss();
                // String.valueOf turns a missing img key into the text "null", which then becomes
                // the URL.
                atlasParseActivity.startActivity(new Intent(atlasParseActivity.context, BrowserActivity.class).putExtra("url", String.valueOf(map2.get("img"))));
                break;
            case 2:
                AvatarTwoActivity avatarTwoActivity = (AvatarTwoActivity) obj2;
                map = (HashMap) obj;
                alertDialog.dismiss();
                ((ClipboardManager) avatarTwoActivity.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("clipboard", String.valueOf(map.get("thumb"))));
                Toast.makeText(avatarTwoActivity.context, "复制成功", 0).show();
                break;
            case 3:
                ((Browser2Activity) obj2).copyImageLink(alertDialog, (String) obj, view);
                break;
            case 4:
                StickerSearchActivity stickerSearchActivity = (StickerSearchActivity) obj2;
                map = (HashMap) obj;
                alertDialog.dismiss();
                // The URL is the fixed image host followed by the map's path value.
                stickerSearchActivity.startActivity(new Intent(stickerSearchActivity.context, BrowserActivity.class).putExtra("url", "https://image.dbbqb.com/" + map.get("path")));
                break;
            default:
                // Any kind outside 0 to 4 lands here, so the owner must be a SniffImageFragment.
                SniffImageFragment.copyLink((SniffImageFragment) obj2, alertDialog, (HashMap) obj, view);
                break;
        }
    }
}
