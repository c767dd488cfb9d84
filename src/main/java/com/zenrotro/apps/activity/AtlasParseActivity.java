package com.zenrotro.apps.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.internal.ViewUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.adapter.AtlasParseAdapter;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityAtlasParseBinding;
import com.zenrotro.apps.databinding.DialogEditBinding;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.callback.ItemClickHandler;
import app.callback2.WindowActionListener;
import app.util.ActivityCallback;
import app.util.UiHelper;
import http.HttpRequest;

/** Image-set parser: lists every picture of the page at the link entered; the fab downloads them all. */
public class AtlasParseActivity extends BaseActivity<ActivityAtlasParseBinding> {

    /**
     * Rows of the grid, each a map with the single key "img" holding an absolute picture address.
     * The adapter holds this same list, so it is refilled in place and never replaced.
     */
    private final ArrayList<HashMap<String, Object>> images = new ArrayList<>();
    private DialogEditBinding edit;

    @Override
    @SuppressLint("RestrictedApi")
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.ctl.setTitle("图集解析");
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.rv.setLayoutManager(new GridLayoutManager(this, 3));
        AtlasParseAdapter adapter = new AtlasParseAdapter(images);
        adapter.setOnItemClickListener(new ItemClickHandler(3, this));
        binding.rv.setAdapter(adapter);
        ViewUtils.doOnApplyWindowInsets(binding.fab, new WindowActionListener(4, this));
        binding.fab.setOnClickListener(new ActivityClickListener2(0, this));
        // Inflated once here so the parse button can read the link typed into the dialog.
        edit = DialogEditBinding.inflate(getLayoutInflater());
        edit.textInputLayout.setHint("输入图集链接");
        new MaterialAlertDialogBuilder(context).setTitle("图集解析").setView(edit.getRoot())
                .setPositiveButton("解析", new DialogClickListener(this, 0)).setNegativeButton("取消", null).show();
    }

    public ArrayList<HashMap<String, Object>> getImageList() {
        return images;
    }

    /** The link dialog's parse button: fetches the page and lists its pictures. */
    @SuppressLint("NotifyDataSetChanged")
    public void onDialogClick(DialogInterface dialog, int which) {
        // Trim drops spaces pasted around the link before it is requested.
        String url = String.valueOf(edit.textInputEditText.getText()).trim();
        HttpRequest request = HttpRequest.create(context);
        request.url = url;
        request.get().enqueue(new ActivityCallback<String>(1) {
            @Override
            public void onSuccess(String result) {
                UiHelper.loadingDialog.dismiss();
                // A new parse replaces the previous result instead of adding to it.
                images.clear();
                // Only double-quoted values are matched. Within one tag data-src is tried before
                // src, so a lazily loaded picture gives its real address.
                Matcher m = Pattern.compile("<img[^>]*?\\sdata-src=\"([^\"]+)\"|<img[^>]*?\\ssrc=\"([^\"]+)\"").matcher(result);
                while (m.find()) {
                    HashMap<String, Object> item = new HashMap<>();
                    item.put("img", URI.create(url).resolve(m.group(1) != null ? m.group(1) : m.group(2)).toString());
                    images.add(item);
                }
                binding.rv.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(Exception e) {
                UiHelper.loadingDialog.dismiss();
                Toast.makeText(context, "解析失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Keeps the fab 20dp above the navigation bar. */
    @SuppressLint("RestrictedApi")
    public WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets, ViewUtils.RelativePadding padding) {
        // 20dp on every side, and the bottom adds the bar's inset. At density 2 with a 48px bar
        // that is 40px sides and an 88px bottom.
        int margin = (int) ViewUtils.dpToPx(context, 20);
        ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(margin, margin, margin, insets.getSystemWindowInsetBottom() + margin);
        return insets;
    }
}
