/*
 * Performs one dialog-button action chosen by kind. Kinds 0, 3 and the default dismiss the dialog
 * and then act on a map or array payload. Kind 0 queues an Aria image download. Kinds 3 and the
 * default open BrowserActivity. Kind 1 hands off to Browser2Activity. Kind 2 checks an input field
 * before starting SniffActivity. The meaning of first and second changes with the kind, and each
 * branch casts them to its own types.
 */
package com.zenrotro.apps.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.google.android.material.snackbar.Snackbar;
import com.zenrotro.apps.BrowserActivity;
import com.zenrotro.apps.SniffActivity;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.ActivityAvatarTwoBinding;
import com.zenrotro.apps.databinding.DialogEditBinding;
import com.zenrotro.apps.fragment.PanThreeFragment;
import com.zenrotro.apps.fragment.VxatApkFragment;
import com.zenrotro.apps.fragment.VxatDetailCallback;

import listener.BannerClickListener;
import app.util.StoragePaths;
import app.home.state.UrlUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public final class DialogClickListenerF implements View.OnClickListener {
    // Selects which dialog button action this listener performs
    public final int kind;
    /**
     * Holds the screen, fragment, callback or binding that the chosen branch casts to.
     */
    public final Object first;
    public final AlertDialog dialog;
    /**
     * Holds the branch's data: an item map, a String, a Context or a String array.
     */
    public final Object second;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AvatarTwoActivity avatarTwoActivity = (AvatarTwoActivity) this.first;
                HashMap item = (HashMap) this.second;
                // The dialog closes before the download is queued, so a slow or failing create
                // call doesn't leave it open.
                this.dialog.dismiss();
                // The file name holds the date and time to the millisecond, so each download has
                // its own path.
                Aria.download(avatarTwoActivity.context).load(String.valueOf(item.get("thumb"))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(item.get("thumb"))).setFilePath(StoragePaths.rootDir() + "/" + avatarTwoActivity.getString(R.string.app_name) + "/图片/Image-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()) + ".png").create();
                // Confirms the queued download with a snackbar whose action goes through
                // BannerClickListener kind 3.
                Snackbar snackbar = Snackbar.make(((ActivityAvatarTwoBinding) avatarTwoActivity.binding).getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG);
                snackbar.setAction("前往", new BannerClickListener(3, avatarTwoActivity));
                snackbar.show();
                return;
            }
            case 1:
                ((Browser2Activity) this.first).downloadImage(this.dialog, (String) this.second, view);
                return;
            case 2: {
                DialogEditBinding dialogEditBinding = (DialogEditBinding) this.first;
                Context context = (Context) this.second;
                AlertDialog alertDialog = this.dialog;
                // TextUtils.isEmpty is true for null or zero-length text, so input of only spaces
                // still passes and is sent as the url.
                if (!TextUtils.isEmpty(dialogEditBinding.textInputEditText.getText())) {
                    alertDialog.dismiss();
                    context.startActivity(new Intent(context, SniffActivity.class).putExtra("url", String.valueOf(dialogEditBinding.textInputEditText.getText())));
                    return;
                } else {
                    // On empty input the dialog stays open and the field shows an error, because
                    // this branch doesn't dismiss it.
                    dialogEditBinding.textInputLayout.setError("输入不能为空");
                    dialogEditBinding.textInputLayout.setErrorEnabled(true);
                    return;
                }
            }
            case 3: {
                PanThreeFragment panThreeFragment = (PanThreeFragment) this.first;
                HashMap item = (HashMap) this.second;
                this.dialog.dismiss();
                // The item's relative url is added to the fixed site prefix, for example "/x"
                // becomes prefix + "/x". A missing key adds the text "null".
                panThreeFragment.startActivity(new Intent(panThreeFragment.context, BrowserActivity.class).putExtra("url", "https://www.xiongdipan.com".concat(String.valueOf(item.get("url")))));
                return;
            }
            // Any kind other than 0 to 3 comes here and needs a VxatDetailCallback with a String
            // array.
            default: {
                VxatDetailCallback vxatDetailCallback = (VxatDetailCallback) this.first;
                String[] entries = (String[]) this.second;
                this.dialog.dismiss();
                VxatApkFragment fragment = vxatDetailCallback.owner;
                // Only the first entry is used, and an empty array throws
                // ArrayIndexOutOfBoundsException.
                fragment.startActivity(new Intent(fragment.context, BrowserActivity.class).putExtra("url", UrlUtils.extractUrl(entries[0])));
                return;
            }
        }
    }

    public DialogClickListenerF(Object first, AlertDialog dialog, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.dialog = dialog;
        this.second = second;
    }
}
