package com.zenrotro.apps.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.adapter.AbbreviationAdapter;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityAbbreviationBinding;

import java.util.ArrayList;
import java.util.HashMap;

/** Abbreviations: each phrase typed (comma separated) becomes the initials of its words; a tap copies one. */
public class AbbreviationActivity extends BaseActivity<ActivityAbbreviationBinding> {

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("缩写查询");
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.textInputEditText.setOnEditorActionListener(new EditorActionListener2(this, 0));
    }

    public boolean onSearchEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError("输入不能为空");
            return true;
        }
        binding.textInputLayout.setError(null);
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        for (String phrase : String.valueOf(binding.textInputEditText.getText()).split("[,，\\n]")) {
            StringBuilder initials = new StringBuilder();
            for (String word : phrase.trim().split("\\s+")) {
                if (!word.isEmpty()) {
                    initials.append(Character.toUpperCase(word.charAt(0)));
                }
            }
            if (initials.length() > 0) {
                HashMap<String, Object> item = new HashMap<>();
                item.put("name", initials.toString());
                list.add(item);
            }
        }
        BaseAdapter<HashMap<String, Object>> adapter = new AbbreviationAdapter(list);
        adapter.setOnItemClickListener(new ListItemActionListener(0, this));
        binding.rv.setAdapter(adapter);
        return true;
    }
}
