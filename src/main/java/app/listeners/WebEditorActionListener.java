/*
 * Forwards an editor action from a text field to the onEditorAction method of the activity chosen
 * by caseIndex, returning its result, which reports whether the action was consumed.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zenrotro.apps.ApkActivity;
import com.zenrotro.apps.activity.WebCodeActivity;
import com.zenrotro.apps.base.BaseActivity;

public final class WebEditorActionListener implements TextView.OnEditorActionListener {
  public final int caseIndex;

  public final BaseActivity activity;

  public WebEditorActionListener(BaseActivity activity, int caseIndex) {
    this.caseIndex = caseIndex;
    this.activity = activity;
  }

  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
    int caseIndex = this.caseIndex;
    BaseActivity activity = this.activity;
    // Only 0 selects ApkActivity; every other value expects a WebCodeActivity and throws
    // ClassCastException otherwise.
    switch (caseIndex) {
      case 0:
        return ((ApkActivity) activity).onEditorAction(textView, actionId, event);
      default:
        return ((WebCodeActivity) activity).onEditorAction(textView, actionId, event);
    }
  }
}
