/*
 * Builds a tabbed ViewPager2 with one AppListFragment per entry of FirstActivity.lanzou, filling
 * titles in the same order so the tab mediator can label each page by its position.
 */
package com.zenrotro.apps.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrotro.apps.activity.FirstActivity;
import com.zenrotro.apps.adapter.ViewPager2Adapter;
import com.zenrotro.apps.base.BaseFragment;
import com.zenrotro.apps.databinding.FragmentHomeThreeBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeThreeFragment extends BaseFragment<FragmentHomeThreeBinding> {

    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();

    private ViewPager2Adapter mAdapter;

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeThreeBinding binding, FragmentActivity activity) {
        for (int i = 0; i < FirstActivity.lanzou.size(); i++) {
            // Each page gets the entry's link, its index and the list stored under another key,
            // turned into a list of maps by a Gson serialise-and-parse round trip.
            mFragments.add(new AppListFragment(String.valueOf(FirstActivity.lanzou.get(i).get("链接")), i,
                    new Gson().fromJson(new Gson().toJson(FirstActivity.lanzou.get(i).get("置顶")), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType())));
            titles.add(String.valueOf(FirstActivity.lanzou.get(i).get("标题")));
        }
        mAdapter = new ViewPager2Adapter(context, mFragments);
        binding.viewPager.setAdapter(mAdapter);
        // Keeps up to three pages on each side of the current one alive, so nearby pages are not
        // rebuilt while swiping.
        binding.viewPager.setOffscreenPageLimit(3);
        new TabLayoutMediator(binding.tab, binding.viewPager, this::configureTabTitle).attach();

    }

    /**
     * Relies on titles matching mFragments index for index; a position past its end throws
     * IndexOutOfBoundsException.
     */
    public void configureTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(titles.get(position));
    }

    @Override
    public void lazyLoad() {

    }
}
