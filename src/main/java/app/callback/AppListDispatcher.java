/*
 * Holds two untyped references and reinterprets them for each entry point. invoke treats callback
 * as an AdapterHost.Item and target as ResponseData and passes both to the host's handleResponse.
 * onLoadMore treats callback as an AppListFragment and target as its FragmentAppListBinding. The
 * constructor arguments must match the role the instance is used in, or the cast throws
 * ClassCastException.
 */
package app.callback;

import com.zenrotro.apps.databinding.FragmentAppListBinding;
import com.zenrotro.apps.fragment.AppListFragment;

import app.callback2.ResponseData;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util.ActivityCallback;

// ── 两参数回调：invoke 调用 AdapterHost.handleResponse；加载更多交给 AppListFragment ──
public final class AppListDispatcher
        implements ActivityCallback.Action,
        OnLoadMoreListener {
    public final Object target;
    public final Object callback;

    /**
     * The argument order is callback then target, the reverse of the field declarations above.
     */
    public AppListDispatcher(Object callback, Object target) {
        this.callback = callback;
        this.target = target;
    }

    @Override
    public void invoke(Object host) {
        ((AdapterHost) host).handleResponse((AdapterHost.Item) this.callback, (ResponseData) this.target);
    }
    @Override
    public void onLoadMore(RefreshLayout layout) {
        AppListFragment.onLoadMore((AppListFragment) this.callback, (FragmentAppListBinding) this.target, layout);
    }
}
