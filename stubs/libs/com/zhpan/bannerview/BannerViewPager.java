/*
 * Stand-in for the BannerViewPager library (com.zhpan.bannerview), which no registry serves: a
 * ViewPager2 that shows the pages of the given adapter and turns to the next one every three
 * seconds while its lifecycle is resumed. Only the members the app calls.
 */
package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends FrameLayout implements LifecycleEventObserver {
    private static final long INTERVAL = 3000;
    private final ViewPager2 pager;
    private BaseBannerAdapter<T> adapter;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            int count = adapter.getItemCount();
            if (count > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % count);
            postDelayed(this, INTERVAL);
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, -1, -1);
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        pager.setAdapter(adapter);
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
        return this;
    }

    /** Shows the pages of data and starts turning them. */
    public void create(List<T> data) {
        adapter.data = new ArrayList<>(data);
        adapter.notifyDataSetChanged();
        loop(true);
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) loop(adapter != null);
        if (event == Lifecycle.Event.ON_PAUSE) loop(false);
    }

    private void loop(boolean on) {
        removeCallbacks(next);
        if (on) postDelayed(next, INTERVAL);
    }
}
