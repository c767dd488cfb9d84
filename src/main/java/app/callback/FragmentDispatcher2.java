/*
 * One object serves several callback roles, and kind together with the interface method that runs
 * decides what fragment and binding hold. As an ActivityCallback action it passes an EventInfo to
 * an AdapterHost. As a refresh or load-more listener it passes the binding and the RefreshLayout
 * on to a fragment method. Each path casts the stored Objects, so a kind that does not match the
 * role throws ClassCastException.
 */
package app.callback;

import app.source.LoadData;
import app.util.ActivityCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenrotro.apps.databinding.FragmentIconBinding;
import com.zenrotro.apps.databinding.FragmentPanBinding;
import com.zenrotro.apps.databinding.FragmentWallBinding;
import com.zenrotro.apps.fragment.IconFragment;
import com.zenrotro.apps.fragment.PanTwoFragment;
import com.zenrotro.apps.fragment.WallFragment;

public final class FragmentDispatcher2 implements ActivityCallback.Action, OnRefreshListener, OnLoadMoreListener {
    public final int kind;
    public final Object fragment;
    public final Object binding;

    @Override
    public final void invoke(Object o) {
        // Kind 0 passes binding as LoadData to bindMediaState. Every other kind, 2 included,
        // ignores binding and calls removeMedia.
        switch (kind) {
			case 0: {
				AdapterHost.EventInfo info = (AdapterHost.EventInfo) fragment;
				LoadData data = (LoadData) binding;
				AdapterHost host = (AdapterHost) o;
				host.bindMediaState(info, data);
				break;
			}
			default: {
				AdapterHost.EventInfo info = (AdapterHost.EventInfo) fragment;
				AdapterHost host = (AdapterHost) o;
				host.removeMedia(info);
			}
		}
    }

    public FragmentDispatcher2(int kind, Object fragment, Object binding) {
        this.kind = kind;
		this.fragment = fragment;
        this.binding = binding;
    }

    /**
     * Load-more ignores kind: fragment must always be a WallFragment and binding a
     * FragmentWallBinding.
     */
    @Override
    public final void onLoadMore(RefreshLayout refreshHandle) {
        ((WallFragment) fragment).loadMoreData((FragmentWallBinding) binding, refreshHandle);
    }

    @Override
    public final void onRefresh(RefreshLayout layout) {
        // Kind 2 refreshes an IconFragment. Any other kind, such as 0 or 1, is treated as a
        // PanTwoFragment with a FragmentPanBinding.
        switch (kind) {
            case 2:
                ((IconFragment) fragment).onRefresh((FragmentIconBinding) binding, layout);
                break;
            default:
                ((PanTwoFragment) fragment).refresh((FragmentPanBinding) binding, layout);
        }
    }
}
