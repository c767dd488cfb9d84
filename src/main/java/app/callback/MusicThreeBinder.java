/*
 * One object serves three callback roles, and each role reads target and argument as different
 * types. invoke sets media on an AdapterHost, attach registers argument as a PlayerListener
 * through an Observer built from the sink and target's source, and onRefresh forwards to a
 * MusicThreeFragment. An instance works only in roles whose casts match its constructor arguments.
 */
package app.callback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zenrotro.apps.databinding.FragmentMusicThreeBinding;
import com.zenrotro.apps.fragment.MusicThreeFragment;

import app.callback2.PlayerListener;
import app.media.MediaInfo;
import app.util.Callbacks;
import app.util.Sink;

public final class MusicThreeBinder implements Callbacks.Attachable, Callbacks.Action, OnRefreshListener {

  public final Object target;
  public final Object argument;

  public MusicThreeBinder(final Object target, final Object argument) { this.target = target; this.argument = argument; }

  @Override
  public final void invoke(final Object o) {
    ((AdapterHost) o).setMedia((AdapterHost.Key) target, (MediaInfo) argument);
  }

  @Override
  public final void attach(final Object o, final Sink sink) {
    ((AdapterHost) o).addPlayerListener((PlayerListener) argument, new AdapterHost.Observer(sink, ((MediaProvider) target).source));
  }

  @Override
  public final void onRefresh(final RefreshLayout refreshLayout) {
    ((MusicThreeFragment) target).refreshData((FragmentMusicThreeBinding) argument, refreshLayout);
  }
}
