/*
 * Makes a staggered grid recompute its column assignments each time the RecyclerView's scroll
 * state changes, so items can be re-placed into columns after scrolling.
 */
package com.zenrotro.apps.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class StaggeredScrollListener extends RecyclerView.OnScrollListener {
	
	public final StaggeredGridLayoutManager layoutManager;
	public StaggeredScrollListener(StaggeredGridLayoutManager layoutManager) {
		this.layoutManager = layoutManager;
	}

	@Override
	public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		layoutManager.invalidateSpanAssignments();
	}

}
