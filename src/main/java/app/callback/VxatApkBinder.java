/*
 * One object serves several callback roles, and each role reads target and argument as different
 * types. invoke sets text on an AdapterHost unless kind is 0. createSelections wraps each format
 * of a media group in a Selections.Simple that shares one options object and label. Item clicks
 * forward to RandomActivity's clipboard copy, and refresh forwards to VxatApkFragment. An instance
 * works only in roles whose casts match its constructor arguments.
 */
package app.callback;

import android.view.View;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenrotro.apps.activity.RandomActivity;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.databinding.FragmentVxatApkBinding;
import com.zenrotro.apps.fragment.VxatApkFragment;
import com.google.common.collect.ImmutableList;

import app.media.MediaGroup;
import app.track.Selections;
import app.util.Callbacks;

import java.util.HashMap;

public final class VxatApkBinder implements Callbacks.Action, Selections.Factory.Creator, BaseAdapter.OnItemClickListener, OnRefreshListener {

  public final int kind;
  public final Object target;
  public final Object argument;

  public VxatApkBinder(final int kind, final Object target, final Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void invoke(final Object o) {
    final AdapterHost host = (AdapterHost) o;
    switch (kind) {
      case 0 -> {
        // 此事件無需處理
      }

      // Every non-zero kind treats target as the key and argument as the text to set.
      default ->
          host.setText((AdapterHost.Key) target, (String) argument);
    }
  }

  @Override
  public final ImmutableList createSelections(final int groupIndex, final MediaGroup group, final int[] support) {
    final var options = (Selections.Options) target; final var label = (String) argument;
    final var builder = new ImmutableList.Builder<>();
    for (var j = 0; j < group.size; j++) {
      // support must have at least group.size entries, since j indexes both the group and support;
      // all entries share one options and label.
      builder.add(new Selections.Simple(groupIndex, group, j, options, support[j], label));
    }
    return builder.build();
  }

  /**
   * The clicked item arrives as a raw HashMap, hence the unchecked suppression; argument must be a
   * View.
   */
  @Override @SuppressWarnings("unchecked")
  public final void onItemClick(final View itemView, final int position, final Object item) {
    ((RandomActivity) target).copyItemToClipboard((View) argument, itemView, (HashMap) item, position);
  }

  /**
   * Ignores kind; target and argument must be the fragment and its binding.
   */
  @Override
  public final void onRefresh(final RefreshLayout refreshLayout) {
    ((VxatApkFragment) target).refreshList((FragmentVxatApkBinding) argument, refreshLayout);
  }
}
