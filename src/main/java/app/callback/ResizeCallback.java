/*
 * One object serves several callback roles, and each role reads target and argument as different
 * types. createSelections builds one entry per format of a media group. It marks the formats no
 * larger than the smallest one that still nearly fills the viewport given by options. onLoadMore
 * picks one of two fragments' paging methods by kind, onRefresh forwards to AppListFragment, and
 * invoke does nothing.
 */
package app.callback;

import android.graphics.Point;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenrotro.apps.databinding.FragmentAppListBinding;
import com.zenrotro.apps.databinding.FragmentMusicTwoBinding;
import com.zenrotro.apps.databinding.FragmentPanBinding;
import com.zenrotro.apps.fragment.AppListFragment;
import com.zenrotro.apps.fragment.MusicTwoFragment;
import com.zenrotro.apps.fragment.PanThreeFragment;
import com.google.common.collect.ImmutableList;

import app.media.MediaGroup;
import app.track.Selections;
import app.util.Callbacks;

public final class ResizeCallback implements Callbacks.Action, Selections.Factory.Creator, OnRefreshListener, OnLoadMoreListener {

  public final int kind;
  public final Object target;
  public final Object argument;

  public ResizeCallback(final int kind, final Object target, final Object argument) {
    this.kind = kind;
    this.target = target;
    this.argument = argument;
  }

  @Override
  public final void invoke(final Object o) {
    // 此事件無需處理
  }

  @Override
  public final ImmutableList createSelections(final int groupIndex, final MediaGroup group, final int[] support) {
    // Here target must be Selections.Options and argument an int[] with an element at index groupIndex.
    final var options = (Selections.Options) target; final var groupValues = (int[]) argument;

    final var value = groupValues[groupIndex];

    // 找出仍能填滿可視區域的資源中像素最少者
    var minPixels = Integer.MAX_VALUE;
    // A MAX_VALUE side means the viewport is unbounded. minPixels then stays MAX_VALUE and every entry
    // is marked.
    if (options.width != Integer.MAX_VALUE && options.height != Integer.MAX_VALUE) {
      for (var j = 0; j < group.size; j++) {
        final var format = group.items[j];
        final var vw = format.width;
        final var vh = format.height;
        // Formats with a non-positive side are skipped here, so they can never set minPixels.
        if (vw > 0 && vh > 0) {
          final int tw, th;
          // When rotation is allowed and the format's orientation differs from the viewport's, the
          // sides are swapped, so a 720x1280 format is tested against 1080x1920 instead of
          // 1920x1080.
          if (options.rotated && ((vw > vh) != (options.width > options.height))) { // 是否需要旋轉
            tw = options.height; th = options.width;
          } else {
            tw = options.width; th = options.height;
          }
          final Point fit;
          // Scales the viewport to the format's aspect ratio, keeping the limiting side and
          // rounding the other up with ceiling division; e.g. format 1280x720 in 1920x1080 gives
          // (1920, (921600*... reduced to 1382400+1279)/1280 = 1080).
          if (vw * th >= vh * tw) {
            fit = new Point(tw, (vh * tw + vw - 1) / vw);
          } else {
            fit = new Point((vw * th + vh - 1) / vh, th);
          }
          // 98% 以上約等於
          if (vw >= (int) (fit.x * 0.98f) && vh >= (int) (fit.y * 0.98f)) {
            // Reached only when both sides are at least about 98% of the fit: 1280x720 fails
            // against (1920, 1080) since 1280 < 1881, while 1920x1080 passes with 2073600 pixels.
            final var pixelCount = vw * vh; // 資源總像數
            if (pixelCount < minPixels) {
              minPixels = pixelCount; // 取最小像素數
            }
          }
        }
      }
    }

    // Second pass covers every format, including those the first pass skipped.
    final var builder = new ImmutableList.Builder<>();
    for (var j = 0; j < group.size; j++) {
      final var format = group.items[j];
      final var vw = format.width;
      final var vh = format.height;
      final int pixelCount;
      // A side of -1 gives pixelCount -1, and such a format is selected only when minPixels stayed
      // MAX_VALUE.
      if (vw != -1 && vh != -1) {
        pixelCount = vw * vh;
      } else {
        pixelCount = -1;
      }
      // With minPixels 2073600, a 1280x720 format (921600) is selected and 3840x2160 is not; if
      // nothing qualified, every format is selected.
      final boolean selected = minPixels == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= minPixels);
      // support must have at least group.size entries, since j indexes both the group and support.
      builder.add(new Selections.Entry(groupIndex, group, j, options, support[j], value, selected));
    }
    return builder.build();
  }

  @Override
  public final void onLoadMore(final RefreshLayout refreshLayout) {
    // Only kind 3 goes to MusicTwoFragment; every other kind uses PanThreeFragment and its
    // binding.
    switch (kind) {
      default ->
          ((PanThreeFragment) target).loadMorePage((FragmentPanBinding) argument, refreshLayout);
      case 3 ->
          ((MusicTwoFragment) target).loadMoreData((FragmentMusicTwoBinding) argument, refreshLayout);
    }
  }

  @Override
  public final void onRefresh(final RefreshLayout refreshLayout) {
    // Ignores kind; refreshLayout must actually be a SmartRefreshLayout or the cast throws.
    AppListFragment.onRefresh((AppListFragment) target, (FragmentAppListBinding) argument, (SmartRefreshLayout) refreshLayout);
  }
}
