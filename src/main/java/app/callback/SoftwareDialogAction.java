/*
 * Bundles an owner and a data object whose types depend on the entry point. invoke sends
 * EventInfo-based work to an AdapterHost. The long-click handler builds and shows a detail dialog
 * from page HTML. The refresh and load-more handlers forward to an activity or a fragment. kind
 * steers only invoke; every other method casts owner and data directly.
 */
package app.callback;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.text.HtmlCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenrotro.apps.activity.SgameImageActivity;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.FragmentHlxAppBinding;
import com.zenrotro.apps.fragment.HlxSqAppFragment;
import com.zenrotro.apps.fragment.PanOneFragment;

import java.util.HashMap;

import app.callback2.ItemInfo;
import app.callback2.Payload;
import app.dialog.DialogShowListener;
import app.util.UiHelper;
import app.util.ActivityCallback;

public final class SoftwareDialogAction implements ActivityCallback.Action, OnRefreshListener, OnLoadMoreListener, BaseAdapter.OnItemLongClickListener {
    public final int kind;
	public final Object owner;
    public final Object data;

    @Override
    public final void invoke(Object o) {
        // Kind 0 treats data as ItemInfo for bindItemInfo. Any other kind treats it as a Payload
        // for showPayload.
        switch (kind) {
            case 0:
				AdapterHost.EventInfo eventInfo = (AdapterHost.EventInfo) owner;
				ItemInfo info = (ItemInfo) data;
                AdapterHost host = (AdapterHost) o;
                host.bindItemInfo(eventInfo, info);
                break;
            default:
				AdapterHost.EventInfo payloadEvent = (AdapterHost.EventInfo) owner;
				Payload payload = (Payload) data;
                AdapterHost payloadHost = (AdapterHost) o;
                payloadHost.showPayload(payloadEvent, payload);
        }
    }

    @Override
    public void onItemLongClick(View view, int position, Object item) {
        // Long-click path requires owner to be the PanOneFragment listener and data the page
        // HTML string; kind is not consulted.
        PanOneFragment fragment = (PanOneFragment) owner;
        String html = (String) data;
        HashMap map = (HashMap) item;
        // Both buttons get null listeners. The dialog is built with create() rather than show() so
        // that its title, message and show listener can be set before it appears.
        AlertDialog dialog = new MaterialAlertDialogBuilder(fragment.context).setNeutralButton("复制", null).setPositiveButton("打开", null).create();
        // A missing "name" renders the text "null".
        dialog.setTitle(HtmlCompat.fromHtml(String.valueOf(map.get("name")), HtmlCompat.FROM_HTML_MODE_COMPACT));
        // The message is extracted in two stages: first the article-content div of the page, then
        // the text between the introduction heading and the download heading. The opening heading
        // marker is prepended before HTML parsing.
        dialog.setMessage(HtmlCompat.fromHtml("<h3>软件介绍" + UiHelper.substringBetween(UiHelper.substringBetween(html, "<div class=\"article-content\">", "</div>"), "<h3>软件介绍", "<h3>下载地址"), HtmlCompat.FROM_HTML_MODE_COMPACT));
        // The listener is registered before show() so it runs when the dialog first appears, and
        // it receives both the fragment and the dialog.
        dialog.setOnShowListener(new DialogShowListener(fragment, dialog));
        dialog.show();
    }

    public SoftwareDialogAction(int kind, Object owner, Object data) {
        this.kind = kind;
		this.owner = owner;
        this.data = data;
    }

    /**
     * Whatever the kind, owner must be an HlxSqAppFragment and data its FragmentHlxAppBinding.
     */
    @Override
    public final void onLoadMore(RefreshLayout refreshHandle) {
        ((HlxSqAppFragment) owner).loadMore((FragmentHlxAppBinding) data, refreshHandle);
    }

    /**
     * Here owner must be a SgameImageActivity and data a String that is passed through to
     * refreshPage.
     */
    @Override
    public final void onRefresh(RefreshLayout layout) {
        ((SgameImageActivity) owner).refreshPage((String) data, layout);
    }
}
