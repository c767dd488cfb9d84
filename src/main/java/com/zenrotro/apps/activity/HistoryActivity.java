package com.zenrotro.apps.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;
import androidx.palette.graphics.Palette;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.android.material.internal.ViewUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityHistoryBinding;
import com.zenrotro.apps.databinding.ItemHistoryBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import app.callback2.ActionRouter;
import app.callback2.UiActionHandler;
import app.util.ActivityCallback;
import app.util.UiHelper;
import http.HttpRequest;

/** Events of this day in history (name, time, img, gk), asked for when the screen opens; an event shows its overview (gk) to copy. */
public class HistoryActivity extends BaseActivity<ActivityHistoryBinding> {

    /**
     * Each event is a map with name, time, img and gk, filled from the JSON reply. The adapter
     * shares this list.
     */
    private final ArrayList<HashMap<String, Object>> events = new ArrayList<>();

    @Override
    @SuppressLint("RestrictedApi")
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("历史上的今天");
        binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(1, this));
        ViewUtils.doOnApplyWindowInsets(binding.rv, new ActionRouter(0, this));
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        BaseAdapter<HashMap<String, Object>> adapter = new BaseAdapter<HashMap<String, Object>>(events) {
            @Override
            public int getItemViewType(int position, HashMap<String, Object> item) {
                return 0;
            }

            @Override
            public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
                return ItemHistoryBinding.class;
            }

            @Override
            public void onBindView(ViewBinding viewBinding, HashMap<String, Object> item, int position, int viewType, ArrayList<HashMap<String, Object>> list) {
                ItemHistoryBinding row = (ItemHistoryBinding) viewBinding;
                row.name.setText(String.valueOf(item.get("name")));
                row.time.setText(String.valueOf(item.get("time")));
                // Loaded as a Bitmap so Palette can pick colours from the same picture the row
                // shows.
                Glide.with(context).asBitmap().load(String.valueOf(item.get("img"))).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
                        row.image.setImageBitmap(resource);
                        Palette.from(resource).generate(new UiActionHandler(0, row));
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new ListItemActionListener(1, this));
        binding.rv.setAdapter(adapter);
        Calendar today = Calendar.getInstance();
        HttpRequest request = HttpRequest.create(this);
        // Calendar months start at 0, so month index 2 is sent as month=3.
        request.url = "http://history.example/today.php?month=" + (today.get(Calendar.MONTH) + 1) + "&day=" + today.get(Calendar.DAY_OF_MONTH);
        request.get().enqueue(new ActivityCallback<String>(1) {
            @Override
            public void onSuccess(String result) {
                UiHelper.loadingDialog.dismiss();
                try {
                    // A reply that is not a JSON array throws before anything is added and is only
                    // logged. Gson reads numbers in these maps as Double.
                    events.addAll(new Gson().fromJson(result, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType()));
                    // Inserted from 0 because the list starts empty.
                    adapter.notifyItemRangeInserted(0, events.size());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Exception e) {
                UiHelper.loadingDialog.dismiss();
            }
        });
    }

    public ArrayList<HashMap<String, Object>> getEvents() {
        return events;
    }

    public void onBackClick(View view) {
        finish();
    }

    /** Keeps the last event clear of the navigation bar. */
    public WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        // The saved padding plus the inset, so the bottom does not grow with each pass.
        view.setPadding(padding.start, padding.top, padding.end, padding.bottom + insets.getSystemWindowInsetBottom());
        return insets;
    }
}
