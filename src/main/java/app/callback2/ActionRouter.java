/*
 * Routes callbacks from several listener interfaces to one target object fixed at construction,
 * and kind picks the branch and hence the type target must have. invoke feeds player listeners or
 * an AdapterHost, clicks open an app menu, an icon editor or a link dialog, insets go to a history
 * screen, and corner sizes are made relative to a rectangle.
 */
package app.callback2;

import android.content.Intent;
import android.graphics.RectF;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;

import app.callback.AdapterHost;
import app.listeners.PanDialogShowListener;
import app.model.AppInfo;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.zenrotro.apps.IconMakerActivity;
import com.zenrotro.apps.activity.AppManagerActivity;
import com.zenrotro.apps.activity.HistoryActivity;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.fragment.IconFragment;
import com.zenrotro.apps.fragment.PanTwoFragment;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.HashMap;

public final class ActionRouter implements ListenerSet.Event,
        ShapeAppearanceModel.CornerSizeUnaryOperator,BaseAdapter.OnItemClickListener,
        ViewUtils.OnApplyWindowInsetsListener {

   public final int kind;
   public final Object target;


  @Override
  final public void invoke(Object o){

    // Kind 0 reports a PlaybackInfo's loading flag through both the older onLoadingChanged and the
    // newer onIsLoadingChanged callback, in that order; any other kind hands the stored item to an
    // AdapterHost.
    if(kind==0){
      PlaybackInfo info = (PlaybackInfo) target;
      Player.Listener listener = (Player.Listener) o;

      listener.onLoadingChanged(info.isLoading);

      listener.onIsLoadingChanged(info.isLoading);
    }else {
      AdapterHost.Item item= (AdapterHost.Item) target;
      AdapterHost host = (AdapterHost) o;
      host.updateItems(item);

    }


  }


  @Override
  public final void onItemClick(View view, int position, Object data) {
      if(kind==3){//app管理
          ((AppManagerActivity) target).showAppActions((AppInfo) data, position);
      }else if(kind==5){
          IconFragment iconFragment = (IconFragment) target;
          HashMap<?, ?> iconItem = (HashMap<?, ?>) data;
          FragmentActivity activity = iconFragment.context;
          // String.valueOf turns a missing name or show_svg key into the text null rather than a
          // null extra.
          iconFragment.startActivity(
                  new Intent(activity, IconMakerActivity.class).putExtra("title", String.valueOf(iconItem.get("name"))).putExtra("svg", String.valueOf(iconItem.get("show_svg"))));
      }else {
          PanTwoFragment panFragment = (PanTwoFragment) this.target;
          HashMap<?, ?> panItem = (HashMap<?, ?>) data;
          FragmentActivity activity = panFragment.context;
          MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity).setNeutralButton("复制", null).setPositiveButton("打开", null);
          AlertDialog dialog = builder.create();
          // The title is parsed as compact HTML and the message appends the item's url value to a
          // fixed prefix; the buttons carry null listeners, and PanDialogShowListener, run when
          // the dialog is shown, receives the fragment, dialog and item.
          dialog.setTitle(HtmlCompat.fromHtml(String.valueOf(panItem.get("name")), HtmlCompat.FROM_HTML_MODE_COMPACT));
          dialog.setMessage("https://www.maoliyun.com" + panItem.get("url"));
          dialog.setOnShowListener(new PanDialogShowListener(panFragment, dialog, panItem));
          dialog.show();
      }
  }



  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {

      return ((HistoryActivity) target).onApplyInsets(view,insets,padding);

  }





   @Override
   public final CornerSize apply(CornerSize cornerSize) {
      RectF rect = (RectF) target;
      if (cornerSize instanceof RelativeCornerSize) {
         return cornerSize;
      } else {
         // Absolute sizes become a fraction of the rectangle's shorter side: a 20 px corner on a
         // 100 x 40 rect gives 20 / 40 = 0.5, while relative sizes pass through unchanged.
         return new RelativeCornerSize(cornerSize.getCornerSize(rect) / Math.min(rect.width(), rect.height()));
      }
   }


   public ActionRouter(int kind,Object target) {
       this.kind = kind;
       this.target = target;
   }
}
