package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.zenrotro.apps.activity.AppDetailActivity;
import com.zenrotro.apps.activity.FirstActivity;
import com.zenrotro.apps.activity.SgameQueryActivity;

/**
 * Click dispatcher: kind 2 opens the card-key shop from AppDetailActivity, 7 asks a launcher for
 * an image, and every other kind leaves SgameQueryActivity.
 */
public final class DialogCancelClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogCancelClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // target's type must match kind or the cast throws ClassCastException; any kind other than
        // 2 or 7 takes the default branch.
        switch (kind) {
            // An absent config entry turns into the string "null", which Uri.parse still accepts.
            case 2:
                ((AppDetailActivity) target).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(FirstActivity.config.get("卡密购买地址")))));
                break;
            case 7:
                ((ActivityResultLauncher<String>) target).launch("image/*");
                break;
            default:
                ((SgameQueryActivity) target).onBackPressed();
                break;
        }
    }
}
