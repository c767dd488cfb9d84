package com.zenrotro.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenrotro.apps.com.R;

/** Binding for the activity_home layout. */
public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Same instance as drawer, because the layout root is the DrawerLayout itself.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final TextView fenxiang;

  @NonNull
  public final TextView gonggao;

  @NonNull
  public final TextView guanyu;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView kefu;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView qunliao;

  @NonNull
  public final TextView shuoming;

  @NonNull
  public final TextView tongzhi;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tui;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView vipTime;

  @NonNull
  public final TextView xiazai;

  @NonNull
  public final TextView xufei;

  @NonNull
  public final TextView zanzhu;

  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull BottomNavigationView bottomNavigationView, @NonNull DrawerLayout drawer, @NonNull TextView fenxiang, @NonNull TextView gonggao, @NonNull TextView guanyu, @NonNull ImageView image, @NonNull TextView kefu, @NonNull TextView number, @NonNull TextView qunliao, @NonNull TextView shuoming, @NonNull TextView tongzhi, @NonNull MaterialToolbar toolbar, @NonNull TextView tui, @NonNull ViewPager2 viewPager, @NonNull TextView vipTime, @NonNull TextView xiazai, @NonNull TextView xufei, @NonNull TextView zanzhu) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.drawer = drawer;
    this.fenxiang = fenxiang;
    this.gonggao = gonggao;
    this.guanyu = guanyu;
    this.image = image;
    this.kefu = kefu;
    this.number = number;
    this.qunliao = qunliao;
    this.shuoming = shuoming;
    this.tongzhi = tongzhi;
    this.toolbar = toolbar;
    this.tui = tui;
    this.viewPager = viewPager;
    this.vipTime = vipTime;
    this.xiazai = xiazai;
    this.xufei = xufei;
    this.zanzhu = zanzhu;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the DrawerLayout root rather than the
    // parent. bind relies on that for its casts.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // A null parent here throws NullPointerException when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so the exception names the first missing view. Views
    // are checked in constructor order, except drawer, which needs no search.
    missingId: {
      id = R.id.bottomNavigationView;
      // The view class is inferred from the variable. A view with this id but another class throws
      // ClassCastException instead of the missing-view error.
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      // The drawer is the root, so it is cast rather than looked up and no id is recorded for it.
      // A non-DrawerLayout root throws ClassCastException here, but only after
      // bottomNavigationView was found.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.fenxiang;
      TextView fenxiang = ViewBindings.findChildViewById(rootView, id);
      if (fenxiang == null) {
        break missingId;
      }

      id = R.id.gonggao;
      TextView gonggao = ViewBindings.findChildViewById(rootView, id);
      if (gonggao == null) {
        break missingId;
      }

      id = R.id.guanyu;
      TextView guanyu = ViewBindings.findChildViewById(rootView, id);
      if (guanyu == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.kefu;
      TextView kefu = ViewBindings.findChildViewById(rootView, id);
      if (kefu == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.qunliao;
      TextView qunliao = ViewBindings.findChildViewById(rootView, id);
      if (qunliao == null) {
        break missingId;
      }

      id = R.id.shuoming;
      TextView shuoming = ViewBindings.findChildViewById(rootView, id);
      if (shuoming == null) {
        break missingId;
      }

      id = R.id.tongzhi;
      TextView tongzhi = ViewBindings.findChildViewById(rootView, id);
      if (tongzhi == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tui;
      TextView tui = ViewBindings.findChildViewById(rootView, id);
      if (tui == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.vipTime;
      TextView vipTime = ViewBindings.findChildViewById(rootView, id);
      if (vipTime == null) {
        break missingId;
      }

      id = R.id.xiazai;
      TextView xiazai = ViewBindings.findChildViewById(rootView, id);
      if (xiazai == null) {
        break missingId;
      }

      id = R.id.xufei;
      TextView xufei = ViewBindings.findChildViewById(rootView, id);
      if (xufei == null) {
        break missingId;
      }

      id = R.id.zanzhu;
      TextView zanzhu = ViewBindings.findChildViewById(rootView, id);
      if (zanzhu == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as drawer, so getRoot() and drawer return the same
      // object.
      return new ActivityHomeBinding((DrawerLayout) rootView, bottomNavigationView, drawer, fenxiang, gonggao, guanyu, image, kefu, number, qunliao, shuoming, tongzhi, toolbar, tui, viewPager, vipTime, xiazai, xufei, zanzhu);
    }
    // Reached only through a break, because success returns inside the block. The numeric id is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
