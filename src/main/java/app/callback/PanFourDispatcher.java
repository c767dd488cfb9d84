/*
 * Forwards pull-to-refresh events to PanFourFragment.reloadData, passing the captured
 * FragmentPanBinding and the refreshing layout and casting target and extra on each call.
 */
package app.callback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenrotro.apps.databinding.FragmentPanBinding;
import com.zenrotro.apps.fragment.PanFourFragment;

import app.util.ActivityCallback;

// ── Fragment onRefresh 桥接 ──────────────────────────────────────────
// PanFourFragment 捕获 FragmentPanBinding
public final class PanFourDispatcher
        implements ActivityCallback.Action,
        OnRefreshListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * onRefresh ignores kind. It needs target to be a PanFourFragment and extra to be its
     * FragmentPanBinding.
     */
    public PanFourDispatcher(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void invoke(Object host) {
        switch (this.kind) {
            case 0:
                ((AdapterHost) host).getClass();
                return;
            default:
                ((AdapterHost) host).getClass();
        }
    }
    @Override
    public void onRefresh(RefreshLayout ref) {
        ((PanFourFragment) target).reloadData((FragmentPanBinding) extra, ref);
    }
}
