/*
 * Holds an optional LogSessionId wrapper: impl is an Api31 on API 31 and above, and null
 * otherwise. The static block picks a path by SDK level and forces Api31's own static initializer
 * only where that class can be used.
 */
package app.callback;

import android.media.metrics.LogSessionId;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

public final class AudioSessionCompat {

  @Nullable public final Api31 impl;

  static {
    if (Util.SDK_INT < 31) new AudioSessionCompat();
    else { final int loaded = Api31.LOADED; } // 只為觸發類別初始化
  }

  /**
   * impl is null only on this path, which Assertions.checkState ties to API levels below 31.
   */
  public AudioSessionCompat() { this((Api31) null); Assertions.checkState(Util.SDK_INT < 31); }

  @RequiresApi(31) public AudioSessionCompat(final LogSessionId id) { this(new Api31(id)); }

  public AudioSessionCompat(@Nullable final Api31 impl) { this.impl = impl; }

  @RequiresApi(31)
  public static final class Api31 {
    public static final int LOADED;

    public final LogSessionId id;

    static {
      // 在靜態區塊賦值，讀取時才會觸發類別初始化
      LOADED = 0;
      // Reading the platform constant here makes LogSessionId resolve while Api31 is being
      // initialized.
      final LogSessionId none = LogSessionId.LOG_SESSION_ID_NONE;
    }

    public Api31(final LogSessionId id) { this.id = id; }
  }
}
