package com.zenrotro.apps.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/** Pages of a ViewPager2: one given fragment a page. */
public class ViewPager2Adapter extends FragmentStateAdapter {

    /**
     * Held as given, not copied, so page count and pages come straight from this list.
     */
    private final List<Fragment> fragments;

    public ViewPager2Adapter(FragmentActivity activity, List<Fragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance. position runs from 0 to size minus one.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
