/*
 * Forwards an editor action from a text field to the search handler of the activity picked by
 * caseIndex. It returns that handler's boolean, so TextView knows whether the action was consumed.
 */
package app.listeners;

import android.view.KeyEvent;
import android.widget.TextView;

import com.zenrotro.apps.ImageActivity;
import com.zenrotro.apps.SniffActivity;
import com.zenrotro.apps.activity.LanzouUrlActivity;
import com.zenrotro.apps.base.BaseActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
  public final int caseIndex;

  public final BaseActivity activity;

  public SearchEditorActionListener(BaseActivity activity, int caseIndex) {
    this.caseIndex = caseIndex;
    this.activity = activity;
  }

  @Override
  public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
    int caseIndex = this.caseIndex;
    BaseActivity activity = this.activity;
    // Index 0 needs an ImageActivity, 1 a SniffActivity, and any other value a LanzouUrlActivity;
    // a mismatched activity throws ClassCastException.
    switch (caseIndex) {
      case 0:
        return ((ImageActivity) activity).onSearchAction(textView, actionId, event);
      case 1:
        return ((SniffActivity) activity).onSearchEditorAction(textView, actionId, event);
      default:
        return ((LanzouUrlActivity) activity).onEditorAction(textView, actionId, event);
    }
  }
}
