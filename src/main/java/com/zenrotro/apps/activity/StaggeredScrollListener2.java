/*
 * Scroll listener that, on every scroll state change, runs the base handler and then makes the
 * StaggeredGridLayoutManager drop its item-to-span mapping, so spans are worked out again on the
 * next layout.
 */
package com.zenrotro.apps.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class StaggeredScrollListener2 extends RecyclerView.OnScrollListener {
    // 构造函数
    public StaggeredScrollListener2(StaggeredGridLayoutManager layoutManager) {
        // 赋值字段
        this.layoutManager = layoutManager;
    }

    public final StaggeredGridLayoutManager layoutManager;

    @Override
    public final void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState); // 调用父类方法
        layoutManager.invalidateSpanAssignments();          // 调用layoutManager方法
    }
}
