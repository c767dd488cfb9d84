/*
 * Feeds BannerItem pages to the banner view: getLayoutId gives item_banner for every view type,
 * and bindData fills the card's image and title and attaches a click listener. The static openLink
 * and openBannerLink start an ACTION_VIEW intent for an item's link, and they need no adapter
 * instance.
 */
package com.zenrotro.apps.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.zenrotro.apps.com.R;
import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import listener.BannerClickListener;

import model.BannerItem;

public class BannerAdapter extends BaseBannerAdapter<BannerItem> {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_banner;
    }

    @Override
    public void bindData(BaseViewHolder<BannerItem> holder, BannerItem data, int position, int pageSize) {
        // Views are looked up through the holder on each bind rather than cached in fields.
        final MaterialCardView cardview = holder.findViewById(R.id.cardview);
        final AppCompatImageView imageview1 = holder.findViewById(R.id.imageview1);
        final AppCompatTextView title = holder.findViewById(R.id.title);
        // Glide.with(imageview1) ties the request to that view's lifecycle. The image loads at
        // original size and cross-fades over 300 ms; setCrossFadeEnabled(true) fades the old
        // drawable out while the new one fades in.
        Glide.with(imageview1)
                .load(data.image)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true)))
                .into(imageview1);
        title.setText(data.title);
        // A fresh listener is created on each bind and carries this page's item, so a click acts
        // on the data currently shown.
        cardview.setOnClickListener(new BannerClickListener(12, data));
    }

    /**
     * Opens item.link with ACTION_VIEW from the view's context; if no installed app handles the URI,
     * startActivity throws ActivityNotFoundException.
     */
    public static void openLink(BannerItem item, View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(item.link));
        view.getContext().startActivity(intent);
    }

    /**
     * Delegates unchanged to openLink.
     */
    public static void openBannerLink(BannerItem item, View view){
        openLink(item,view);
    }
}
