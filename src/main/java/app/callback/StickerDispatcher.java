/*
 * Holds a kind, a target and an extra object and casts them for each role. invoke passes target as
 * an AdapterHost.Item and extra as a String to the host's setItemString. Load-more hands the
 * binding in extra to a fragment's loadMoreList.
 */
package app.callback;

import com.zenrotro.apps.databinding.FragmentHlxAppBinding;
import com.zenrotro.apps.databinding.FragmentWallBinding;
import com.zenrotro.apps.fragment.HlxAppFragment;
import com.zenrotro.apps.fragment.StickerFragment;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.util.ActivityCallback;

// 回调分发：invoke 把字符串交给 AdapterHost；加载更多时 kind=1 交给 HlxAppFragment，其他交给 StickerFragment
public final class StickerDispatcher
        implements ActivityCallback.Action,
        OnLoadMoreListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public StickerDispatcher(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void invoke(Object host) {
        ((AdapterHost) host).setItemString((AdapterHost.Item) target, (String) extra);
    }
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // kind 1 calls HlxAppFragment.loadMoreList with only the binding, so the refresh layout is
        // not passed on. Every other kind also passes the layout to StickerFragment.
        if (kind == 1) {
            ((HlxAppFragment) target).loadMoreList((FragmentHlxAppBinding) extra);
        } else {
            ((StickerFragment) target).loadMoreList((FragmentWallBinding) extra, refreshLayout);
        }
    }
}
