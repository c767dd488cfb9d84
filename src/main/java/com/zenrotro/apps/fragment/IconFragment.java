package com.zenrotro.apps.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenrotro.apps.base.BaseFragment;
import com.zenrotro.apps.databinding.FragmentIconBinding;

import app.callback.FragmentDispatcher2;

/** The icons for one keyword: no icon source is named, so the list stays empty. */
public class IconFragment extends BaseFragment<FragmentIconBinding> {

    private final String keyword;

    public IconFragment(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentIconBinding binding, FragmentActivity activity) {
        // Icons are laid out four to a row.
        binding.rv.setLayoutManager(new GridLayoutManager(activity, 4));
        binding.srl.setOnRefreshListener(new FragmentDispatcher2(2, this, binding));
    }

    @Override
    public void lazyLoad() {
        // Triggers the refresh listener, so opening the page runs onRefresh without a pull.
        binding.srl.autoRefresh();
    }

    public void onRefresh(FragmentIconBinding binding, RefreshLayout layout) {
        // Finishes at once, since nothing is loaded. Without this the refresh indicator would keep
        // spinning.
        layout.finishRefresh();
    }
}
