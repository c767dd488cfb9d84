/*
 * Generates a chosen count of random integers between a minimum and a maximum typed by the user,
 * and shows them in a two-column grid where tapping an entry copies it. generateNumbers validates
 * the two fields, draws the numbers, wraps each one in a map under the key name and hands listmap
 * to the grid's adapter. copyItemToClipboard reads that same key back. Reset and generate share
 * listmap and both clear it before use. Text watchers drop a field's error as soon as it is
 * edited.
 */
package com.zenrotro.apps.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.adapter.AbbreviationAdapter;
import com.zenrotro.apps.adapter.IptvAdapter;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityRandomBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import app.util.UiHelper;

public class RandomActivity extends BaseActivity<ActivityRandomBinding> {
    /**
     * Backing list for whichever adapter the grid holds; each entry is a one-key map with the
     * number stored as a string under name.
     */
    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Reassigned for each generated entry so every list element is its own map; clearing it at the
     * start of a run empties only the last entry, which listmap.clear drops anyway.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * 重置
     * @param view 点击的控件
     */
    void resetInputs(View view) {
        com.google.android.material.internal.ViewUtils.hideKeyboard(binding.getRoot());
        binding.textInputEditText1.setText("");
        binding.textInputEditText2.setText("");
        listmap.clear();
        // An IptvAdapter over the now empty list replaces the grid's content, so old numbers
        // disappear after a reset.
        binding.rv.setAdapter(new IptvAdapter(listmap));
    }
    private void navigateBack(View view) {
        onBackPressed();
    }
    private static String formatSeekValue(float value) {
        // Slider labels show the value truncated to an integer, for example 4.0 as 4, matching the
        // count cast in generateNumbers.
        return String.valueOf((int) value);
    }
    /**
     * 复制内容到剪贴板
     * @param root     触发生成的控件
     * @param view     被点击的控件
     * @param map      数据
     * @param position 位置
     */
    public void copyItemToClipboard(View root, View view, HashMap map, int position) {
        final var clipboardManager = (ClipboardManager) root.getContext().getSystemService(CLIPBOARD_SERVICE);
        // The cast to CharSequence holds because generateNumbers stores Strings under name.
        final var clipData = ClipData.newPlainText("clipboard", (CharSequence) map.get("name"));
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
    }
    public void generateNumbers(View view) {
        // Checks run in order and stop at the first failure: empty minimum, empty maximum, then
        // minimum above maximum; equal values pass and yield that single number in every slot.
        if (TextUtils.isEmpty(binding.textInputEditText1.getText())) {
            binding.textInputLayout1.setError("请输入最小值");
            binding.textInputLayout1.setErrorEnabled(true);
        } else if (TextUtils.isEmpty(binding.textInputEditText2.getText())) {
            binding.textInputLayout2.setError("请输入最大值");
            binding.textInputLayout2.setErrorEnabled(true);
        } else if (Double.parseDouble(String.valueOf(binding.textInputEditText1.getText())) > Double.parseDouble(String.valueOf(binding.textInputEditText2.getText()))) {
            binding.textInputLayout2.setError("最大值不能小于最小值");
            binding.textInputLayout2.setErrorEnabled(true);
        } else {
            try {
                map.clear();
                listmap.clear();
                // The count comes from the slider, truncated; a value of 3.0 makes three slots.
                int length = (int) binding.seekbar1.getValue();
                final var numbers = new String[length];
                for (int i = 0; i < (int) binding.seekbar1.getValue(); i++) {
                    // Both bounds are parsed again on each pass and a new Random is made for each
                    // number, so every draw is independent.
                    final var max = Integer.parseInt(String.valueOf(binding.textInputEditText2.getText()));
                    final var min = Integer.parseInt(String.valueOf(binding.textInputEditText1.getText()));
                    // nextInt(max - min + 1) + min gives a value in [min, max] inclusive; for example,
                    // min 3 and max 7 gives nextInt(5)+3, which is 3 to 7. An overflowing range
                    // such as min -2^31 and max 2^31-1 makes the bound non-positive and throws.
                    numbers[i] = String.valueOf(new Random().nextInt(max - min + 1) + min);
                }
                // Each number gets a fresh map so entries do not share one object.
                for (var number : numbers) {
                    map = new HashMap<>();
                    map.put("name", number);
                    listmap.add(map);
                }
                // The transition animates the grid becoming visible and filling in.
                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                binding.rv.setVisibility(View.VISIBLE);
                binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
                final var adapter = new AbbreviationAdapter(listmap);
                // Tapping an entry passes its map to copyItemToClipboard, which copies the name
                // value.
                adapter.setOnItemClickListener((itemView, position, item) -> copyItemToClipboard(view, itemView, (HashMap) item, position));
                binding.rv.setAdapter(adapter);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void initActivity(Bundle savedInstanceState) {
        final var immersionBar = ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        final var uiMode = getResources().getConfiguration().uiMode;
        immersionBar.statusBarDarkFont(uiMode != 0x21);
        immersionBar.navigationBarDarkIcon(uiMode != 0x21);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("随机数生成");
        binding.ctl.setSubtitle("生成1-10个随机数");
        binding.toolbar.setNavigationOnClickListener(view -> navigateBack(view));
        UiHelper.applyBottomInsetPadding(binding.linear, 10);
        binding.rv.setItemViewCacheSize(9999);
        binding.seekbar1.setLabelFormatter(value -> formatSeekValue(value));
        binding.textInputEditText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the minimum field's error set by generateNumbers.
                binding.textInputLayout1.setErrorEnabled(false);
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.textInputEditText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the maximum field's error, including the one for a maximum below
                // the minimum.
                binding.textInputLayout2.setErrorEnabled(false);
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.button1.setOnClickListener(v -> resetInputs(v));
        binding.button2.setOnClickListener(v -> generateNumbers(v));
    }
}
