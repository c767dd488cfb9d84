/*
 * Serves three callback roles from one kind, target and extra triple: an action on an AdapterHost,
 * a load-more listener for a music list fragment, and an item-click listener that opens a link
 * dialog. In every role, target and extra are cast to the types that role needs. The caller must
 * therefore build the instance with arguments that match the role it registers it for.
 */
package app.callback;

import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.FragmentMusicThreeBinding;
import com.zenrotro.apps.databinding.FragmentSniffAudioBinding;
import com.zenrotro.apps.fragment.MusicThreeFragment;
import com.zenrotro.apps.fragment.SniffAudioFragment;

import app.model.ItemData;
import app.util.ActivityCallback;

import java.util.HashMap;

/**
 * 回调分发：
 *   invoke：kind=0 → handleItemPair，kind=1 → handleItem，其他 → handleError
 *   加载更多 → MusicThreeFragment，列表点击 → SniffAudioFragment
 */
public final class MusicSniffDispatcher implements ActivityCallback.Action, OnLoadMoreListener, BaseAdapter.OnItemClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public MusicSniffDispatcher(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void invoke(Object host) {
        AdapterHost.Item item;
        // Example: kind 0 with an ItemData extra calls handleItemPair, and kind 1 ignores extra.
        // Any other kind, such as 2, must carry an Exception in extra for handleError.
        switch (this.kind) {
            case 0:
                item = (AdapterHost.Item) target;
                ((AdapterHost) host).handleItemPair(item, (ItemData) extra);
                return;
            case 1:
                item = (AdapterHost.Item) target;
                ((AdapterHost) host).handleItem(item);
                return;
            default:
                item = (AdapterHost.Item) target;
                ((AdapterHost) host).handleError(item, (Exception) extra);
        }
    }

    /**
     * kind is not read here or in onItemClick; only the casts of target and extra matter.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((MusicThreeFragment) target).loadMoreData((FragmentMusicThreeBinding) extra, refreshLayout);
    }

    @Override
    public void onItemClick(View view, int position, Object data) {
        // The click is forwarded through a static method: first the fragment and its binding, then
        // the view, the clicked row's map and its position.
        SniffAudioFragment.showLinkDialog((SniffAudioFragment) target, (FragmentSniffAudioBinding) extra, view, (HashMap<String, Object>) data, position);
    }
}
