/*
 * Binds the views of the fragment_home_one layout to typed fields so callers need no findViewById
 * calls of their own. Either inflate overload builds the view tree from the layout resource and
 * hands its root to bind. bind looks up fifteen child views by id in a fixed order and only then
 * runs the private constructor, so an instance exists only when every field holds a view. The
 * first missing id stops the lookup and throws a NullPointerException naming that resource, and a
 * root that is not a CoordinatorLayout fails the final cast.
 */
package com.zenrotro.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.widget.MarqueeView;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentHomeOneBinding implements ViewBinding {
  /**
   * Same object bind received, narrowed to CoordinatorLayout and exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field below is final and set once by the constructor to the view found under the
   * root with the matching R.id value.
   */
  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final MarqueeView gdtz;

  @NonNull
  public final MaterialCardView horoscope;

  @NonNull
  public final LinearLayoutCompat horoscopeBack;

  @NonNull
  public final AppCompatTextView horoscopeContent;

  @NonNull
  public final AppCompatImageView horoscopeImage;

  @NonNull
  public final AppCompatTextView horoscopeText;

  @NonNull
  public final AppCompatTextView horoscopeTitle;

  @NonNull
  public final AppCompatTextView huashuo;

  @NonNull
  public final MaterialCardView tuji;

  @NonNull
  public final ConstraintLayout tujiBack;

  @NonNull
  public final AppCompatTextView tujiSubtitle;

  @NonNull
  public final AppCompatTextView tujiTitle;

  @NonNull
  public final MaterialCardView zyxt;

  @NonNull
  public final LinearLayoutCompat zyxtBack;

  /**
   * Private, so bind is the only way to get an instance; it stores each argument without checking,
   * relying on bind to pass only views it has already found.
   */
  private FragmentHomeOneBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BannerViewPager banner, @NonNull MarqueeView gdtz,
      @NonNull MaterialCardView horoscope, @NonNull LinearLayoutCompat horoscopeBack,
      @NonNull AppCompatTextView horoscopeContent, @NonNull AppCompatImageView horoscopeImage,
      @NonNull AppCompatTextView horoscopeText, @NonNull AppCompatTextView horoscopeTitle,
      @NonNull AppCompatTextView huashuo, @NonNull MaterialCardView tuji,
      @NonNull ConstraintLayout tujiBack, @NonNull AppCompatTextView tujiSubtitle,
      @NonNull AppCompatTextView tujiTitle, @NonNull MaterialCardView zyxt,
      @NonNull LinearLayoutCompat zyxtBack) {
    this.rootView = rootView;
    this.banner = banner;
    this.gdtz = gdtz;
    this.horoscope = horoscope;
    this.horoscopeBack = horoscopeBack;
    this.horoscopeContent = horoscopeContent;
    this.horoscopeImage = horoscopeImage;
    this.horoscopeText = horoscopeText;
    this.horoscopeTitle = horoscopeTitle;
    this.huashuo = huashuo;
    this.tuji = tuji;
    this.tujiBack = tujiBack;
    this.tujiSubtitle = tujiSubtitle;
    this.tujiTitle = tujiTitle;
    this.zyxt = zyxt;
    this.zyxtBack = zyxtBack;
  }

  /**
   * Returns the stored root typed as CoordinatorLayout rather than View, so callers need no cast
   * to use it as one.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflater has no container from which to build
   * the root's layout parameters.
   */
  @NonNull
  public static FragmentHomeOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below; the parent
    // is still passed so the root gets layout parameters fitting it. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so if bind throws, an attached root stays in the parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a CoordinatorLayout and every
   * required id exists beneath it.
   */
  @NonNull
  public static FragmentHomeOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id naming the absent view. Lookups
      // stop at the first miss: if horoscope_back is absent, banner, gdtz and horoscope are found,
      // id becomes R.id.horoscope_back, that name is reported, and later ids are never checked.
      id = R.id.banner;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.gdtz;
      MarqueeView gdtz = ViewBindings.findChildViewById(rootView, id);
      if (gdtz == null) {
        break missingId;
      }

      id = R.id.horoscope;
      MaterialCardView horoscope = ViewBindings.findChildViewById(rootView, id);
      if (horoscope == null) {
        break missingId;
      }

      id = R.id.horoscope_back;
      LinearLayoutCompat horoscopeBack = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeBack == null) {
        break missingId;
      }

      id = R.id.horoscope_content;
      AppCompatTextView horoscopeContent = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeContent == null) {
        break missingId;
      }

      id = R.id.horoscope_image;
      AppCompatImageView horoscopeImage = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeImage == null) {
        break missingId;
      }

      id = R.id.horoscope_text;
      AppCompatTextView horoscopeText = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeText == null) {
        break missingId;
      }

      id = R.id.horoscope_title;
      AppCompatTextView horoscopeTitle = ViewBindings.findChildViewById(rootView, id);
      if (horoscopeTitle == null) {
        break missingId;
      }

      id = R.id.huashuo;
      AppCompatTextView huashuo = ViewBindings.findChildViewById(rootView, id);
      if (huashuo == null) {
        break missingId;
      }

      id = R.id.tuji;
      MaterialCardView tuji = ViewBindings.findChildViewById(rootView, id);
      if (tuji == null) {
        break missingId;
      }

      id = R.id.tuji_back;
      ConstraintLayout tujiBack = ViewBindings.findChildViewById(rootView, id);
      if (tujiBack == null) {
        break missingId;
      }

      id = R.id.tuji_subtitle;
      AppCompatTextView tujiSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tujiSubtitle == null) {
        break missingId;
      }

      id = R.id.tuji_title;
      AppCompatTextView tujiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tujiTitle == null) {
        break missingId;
      }

      id = R.id.zyxt;
      MaterialCardView zyxt = ViewBindings.findChildViewById(rootView, id);
      if (zyxt == null) {
        break missingId;
      }

      id = R.id.zyxt_back;
      LinearLayoutCompat zyxtBack = ViewBindings.findChildViewById(rootView, id);
      if (zyxtBack == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned views.
      return new FragmentHomeOneBinding((CoordinatorLayout) rootView, banner, gdtz, horoscope,
          horoscopeBack, horoscopeContent, horoscopeImage, horoscopeText, horoscopeTitle, huashuo,
          tuji, tujiBack, tujiSubtitle, tujiTitle, zyxt, zyxtBack);
    }
    // Turns the numeric id into its full resource name so the message names the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
