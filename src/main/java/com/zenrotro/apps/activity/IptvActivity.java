package com.zenrotro.apps.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.adapter.ButtonAdapter;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityIptvBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import http.HttpRequest;
import app.listeners.MenuClickListener;
import app.util.ActivityCallback;
import util.CharacterParser;
import app.util.PinyinComparator;
import app.util.UiHelper;

public class IptvActivity extends BaseActivity<ActivityIptvBinding> {

    private ButtonAdapter adapter;
    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    private ArrayList<HashMap<String, Object>> filtered;
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> channels = new ArrayList<>();
    private ArrayList<String> list = new ArrayList<>();
    private ArrayList<HashMap<String, Object>> data = new ArrayList<>();
    /**
     * One bucket per letter in titles, index-aligned with it; each is filled in initActivity
     * before any download result arrives.
     */
    private ArrayList<HashMap<String, Object>>[] buckets = new ArrayList[26];
    String[] titles = {"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z"};

    @Override
    @SuppressLint("SimpleDateFormat")
    public void initActivity(Bundle savedInstanceState) {
        // Immersive status bar setup for the toolbar
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // A uiMode of 33 is treated as night mode here, so the bar content switches away from dark
        // styling; any other combined uiMode value counts as day.
        immersionBar.statusBarDarkFont(!(getResources().getConfiguration().uiMode == 33));
        immersionBar.navigationBarDarkIcon(!(getResources().getConfiguration().uiMode == 33));
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("电视直播");
        binding.ctl.setSubtitle("超多电视直播频道");
        binding.toolbar.setNavigationOnClickListener(new MenuClickListener(3, this));
        UiHelper.applyBottomInsetPadding(binding.rv, 10);
        binding.rv.setItemViewCacheSize(9999);
        for (int index = 0; index < titles.length; index++) {
            buckets[index] = new ArrayList<>();
        }
        characterParser = CharacterParser.INSTANCE;
        pinyinComparator = new PinyinComparator();
        // The channel list is fetched only when no VPN is active; otherwise the list stays empty
        // and the search box has no adapter to work with, so it does nothing.
        if (!UiHelper.isVpnActive()) {
            HttpRequest request = HttpRequest.create(context);
            request.url = "https://cdn.jsdelivr.net/gh/sampleuser/iptv/iptv.txt";
            request.build().execute(new ActivityCallback(1) {
                @Override
                public void onSuccess(Object content) {
                    UiHelper.loadingDialog.dismiss();
                    try {
                        list.clear();
                        listmap.clear();
                        // Each call appends to channels without clearing it, and buckets and data
                        // are never cleared either, so a repeated success would duplicate every
                        // entry.
                        list = new ArrayList<>(Arrays.asList(((String) content).split("\n")));
                        for (int position = 0; position < list.size(); position++) {
                            // Converts the text before the first comma of each line to upper-case
                            // pinyin; a line without a comma or whose pinyin is empty gets an
                            // empty title.
                            String pinyin = characterParser.parse(UiHelper.substringBetween((list.get(position)), "", ",")).toUpperCase();
                            HashMap<String, Object> item = new HashMap<>();
                            item.put("title", pinyin.isEmpty() ? "" : pinyin.substring(0, 1));
                            item.put("pinyin", pinyin);
                            item.put("name", list.get(position));
                            channels.add(item);
                        }
                        // Sorting before bucketing keeps each letter's entries in pinyin order,
                        // since buckets are appended in iteration order.
                        channels.sort(pinyinComparator);
                        for (HashMap<String, Object> each : channels) {
                            HashMap<String, Object> item = new HashMap<>();
                            item.put("name", String.valueOf(each.get("name")));
                            String letter = String.valueOf(each.get("title"));
                            // Entries whose first character is not A to Z match no title and land
                            // in no bucket, though they stay in channels and are still shown.
                            for (int position = 0; position < titles.length; position++) {
                                if (letter.equals(titles[position])) {
                                    buckets[position].add(item);
                                    break;
                                }
                            }
                        }
                        // Only non-empty letters become section entries, so data never holds a
                        // header with an empty content list.
                        for (int position = 0; position < titles.length; position++) {
                            if (buckets[position].size() != 0) {
                                HashMap<String, Object> item = new HashMap<>();
                                item.put("title", titles[position]);
                                item.put("content", buckets[position]);
                                data.add(item);
                            }
                        }
                        filtered = channels;
                        
                        TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                        // The adapter exists only after a successful download; if the request is
                        // skipped or fails, the text watcher below leaves the empty list alone.
                        adapter = new ButtonAdapter(new ArrayList<>(channels));
                        adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.ChannelClickListener(6, IptvActivity.this));
                        binding.rv.setLayoutManager(new GridLayoutManager(context, 2));
                        binding.rv.setAdapter(adapter);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception e) {
                    UiHelper.loadingDialog.dismiss();
                }
            });
        }
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (!TextUtils.isEmpty(charSequence)) {
                    filter(String.valueOf(charSequence));
                } else if (adapter != null) {
                    // Clearing the search box restores the full sorted list rather than the last
                    // filtered one.
                    adapter.refreshData(channels);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    public void navigateBack(View view) {
        onBackPressed();
    }

    // Entry point used by the shared navigation click listener
    public static void onNavigationClick(IptvActivity activity, View view) {
        activity.navigateBack(view);
    }

    public void filter(String text) {
        filtered = new ArrayList<>();
        // Filtering runs only while channels holds exactly one entry per downloaded line, so a
        // partly built or doubled list leaves the view unchanged.
        if (adapter != null && channels.size() == list.size()) {
            for (int i = 0; i < channels.size(); i++) {
                // Case-insensitive substring match against the whole raw line, so text after the
                // comma also matches.
                if (String.valueOf(channels.get(i).get("name")).toLowerCase().contains(text.toLowerCase())) {
                    filtered.add(channels.get(i));
                }
            }
            adapter.refreshData(filtered);
        }
    }
}
