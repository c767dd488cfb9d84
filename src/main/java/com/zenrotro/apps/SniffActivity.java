package com.zenrotro.apps;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.adapter.ViewPager2Adapter;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivitySearchBinding;
import com.zenrotro.apps.fragment.SniffAudioFragment;
import com.zenrotro.apps.fragment.SniffImageFragment;
import com.zenrotro.apps.fragment.SniffVideoFragment;
import com.zenrotro.apps.fragment.SniffWebFragment;

import java.util.Arrays;
import java.util.Objects;

import app.callback2.ForwardingListener;
import app.listeners.SearchEditorActionListener;

/**
 * Resource sniffer: the page of the "url" extra in the first tab, the images, videos and audio it
 * loads in the other three; the field above loads another address.
 */
public class SniffActivity extends BaseActivity<ActivitySearchBinding> {

    private final String[] titles = {"网页", "图片", "视频", "音频"};
    public SniffWebFragment sniffWebFragment;
    public SniffImageFragment sniffImageFragment;
    public SniffVideoFragment sniffVideoFragment;
    public SniffAudioFragment sniffAudioFragment;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("资源嗅探");
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // A missing extra gives null, which goes unchanged to both the field and the web page.
        String url = getIntent().getStringExtra("url");
        binding.searchEdit.setText(url);
        sniffWebFragment = new SniffWebFragment(url);
        // These three fields are public because SniffResultRunnable adds rows to them directly.
        // They must exist before the page starts loading resources.
        sniffImageFragment = new SniffImageFragment();
        sniffVideoFragment = new SniffVideoFragment();
        sniffAudioFragment = new SniffAudioFragment();
        // Indices 1 to 3 here are the tab numbers SniffResultRunnable uses for its badges.
        binding.viewPager.setAdapter(new ViewPager2Adapter(this, Arrays.asList(sniffWebFragment, sniffImageFragment, sniffVideoFragment, sniffAudioFragment)));
        // Every page is kept alive: the page fills the three lists even while they are hidden.
        binding.viewPager.setOffscreenPageLimit(4);
        // Swipes belong to the web page, tabs switch the pages.
        binding.viewPager.setUserInputEnabled(false);
        new TabLayoutMediator(binding.tab, binding.viewPager, new ForwardingListener(3, this)).attach();
        binding.searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this, 1));
    }

    /**
     * SniffResultRunnable uses this binding to reach the tabs for their badges.
     */
    public ActivitySearchBinding getBinding() {
        return binding;
    }

    public void onTabConfigure(TabLayout.Tab tab, int position) {
        tab.setText(titles[position]);
    }

    public boolean onSearchEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning false leaves every other editor action to the default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        // The typed text is loaded exactly as entered. Nothing clears the three result lists here.
        sniffWebFragment.mAgentWeb.getWebCreator().getWebView().loadUrl(String.valueOf(view.getText()));
        return true;
    }
}
