/*
 * Dispatches a view click to one of three handlers picked by caseIndex, casting the stored
 * activity and dialog objects to the types that branch needs and forwarding the clicked view.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zenrotro.apps.MainActivity;
import com.zenrotro.apps.activity.HomeActivity;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

public final class BannerClickListener implements View.OnClickListener {
  public final int caseIndex;

  public final Object activity;

  public final Object dialog;

  public BannerClickListener(int caseIndex, Object activity, Object dialog) {
    this.caseIndex = caseIndex;
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    int caseIndex = this.caseIndex;
    Object dialog = this.dialog;
    Object activity = this.activity;
    // Index 0 needs a MainActivity and an AlertDialog, and index 1 a HomeActivity and an
    // AlertDialog. Every other value, negatives included, treats the pair as a BaseBannerAdapter
    // and its BaseViewHolder.
    switch (caseIndex) {
      case 0:
        ((MainActivity) activity).onDialogConfirm((AlertDialog) dialog, view);
        break;
      case 1:
        ((HomeActivity) activity).openUpdateLink((AlertDialog) dialog, view);
        break;
      default:
        ((BaseBannerAdapter) activity).onItemClick((BaseViewHolder) dialog, view);
        break;
    }
  }
}
