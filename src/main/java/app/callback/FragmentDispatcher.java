/*
 * Bridges pull-to-refresh and load-more events to fragment methods, casting target and extra to a
 * fragment and its view binding. kind chooses only the refresh receiver: 1 routes to
 * MusicTwoFragment.reloadData and any other value routes to PanThreeFragment.refreshPage.
 * Load-more always goes to VxatApkFragment.loadMoreList, whatever the kind.
 */
package app.callback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenrotro.apps.databinding.FragmentMusicTwoBinding;
import com.zenrotro.apps.databinding.FragmentPanBinding;
import com.zenrotro.apps.databinding.FragmentVxatApkBinding;
import com.zenrotro.apps.fragment.MusicTwoFragment;
import com.zenrotro.apps.fragment.PanThreeFragment;
import com.zenrotro.apps.fragment.VxatApkFragment;

import app.util.ActivityCallback;

// ── 刷新/加载更多回调分发：刷新时 kind=1 交给 MusicTwoFragment，其他交给 PanThreeFragment；加载更多交给 VxatApkFragment ─
public final class FragmentDispatcher
        implements ActivityCallback.Action,
        OnRefreshListener,
        OnLoadMoreListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public FragmentDispatcher(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void invoke(Object host) {
        ((AdapterHost) host).getClass();
    }
    @Override
    public void onRefresh(RefreshLayout layout) {
        // Example: new FragmentDispatcher(1, musicFragment, musicBinding) refreshes through
        // reloadData. With kind 0, the same arguments would fail the PanThreeFragment cast.
        if (kind == 1) {
            ((MusicTwoFragment) target).reloadData((FragmentMusicTwoBinding) extra, layout);
        } else {
            ((PanThreeFragment) target).refreshPage((FragmentPanBinding) extra, layout);
        }
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((VxatApkFragment) target).loadMoreList((FragmentVxatApkBinding) extra, refreshLayout);
    }
}
