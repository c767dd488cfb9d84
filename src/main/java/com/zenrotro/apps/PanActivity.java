package com.zenrotro.apps;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.view.inputmethod.DispatchingListener;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.adapter.ViewPager2Adapter;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivitySearchBinding;
import com.zenrotro.apps.fragment.PanFourFragment;
import com.zenrotro.apps.fragment.PanOneFragment;
import com.zenrotro.apps.fragment.PanThreeFragment;
import com.zenrotro.apps.fragment.PanTwoFragment;

import java.util.Arrays;
import java.util.Objects;

import app.listeners.TransitionClickListener;

/** Cloud-drive search: four search sites in tabs, all searched from one field. */
public class PanActivity extends BaseActivity<ActivitySearchBinding> {

    private final String[] titles = {"易搜", "猫狸盘", "兄弟盘", "爱盘搜"};
    private PanOneFragment one;
    private PanTwoFragment two;
    private PanThreeFragment three;
    private PanFourFragment four;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("网盘搜索");
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new TransitionClickListener(1, this));
        String keyword = String.valueOf(binding.searchEdit.getText());
        one = new PanOneFragment(keyword);
        two = new PanTwoFragment(keyword);
        three = new PanThreeFragment(keyword);
        four = new PanFourFragment(keyword);
        // The list order must match titles, because configureTab reads titles by position.
        binding.viewPager.setAdapter(new ViewPager2Adapter(this, Arrays.asList(one, two, three, four)));
        // Every page is kept alive, so a search can refresh each of them.
        binding.viewPager.setOffscreenPageLimit(4);
        new TabLayoutMediator(binding.tab, binding.viewPager, new DispatchingListener(1, this)).attach();
        // The KeyEvent is dropped. A search depends only on the action id.
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> search(v, actionId));
    }

    private boolean search(TextView view, int actionId) {
        // Returning false leaves every other editor action to the default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        // All four pages get the same keyword, including hidden ones. This relies on the offscreen
        // limit of 4 keeping them alive.
        String keyword = String.valueOf(view.getText());
        one.refresh(keyword);
        two.refresh(keyword);
        three.refresh(keyword);
        four.refresh(keyword);
        return true;
    }

    public void configureTab(TabLayout.Tab tab, int position) {
        // A position past the last title throws ArrayIndexOutOfBoundsException.
        tab.setText(titles[position]);
    }

    /**
     * The View parameter is unused. Any click closes the screen.
     */
    public void finishOnClick(View view) {
        finish();
    }
}
