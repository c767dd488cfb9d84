package com.zenrotro.apps.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.GridLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenrotro.apps.adapter.IconAdapter;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityIconSearchBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.callback.ItemClickHandler;
import app.callback2.ActionHandler;

/** Icon search: no icon source is named, so the list stays empty; an icon opens IconMakerActivity with its name and SVG. */
public class IconSearchActivity extends BaseActivity<ActivityIconSearchBinding> {

    private final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("图标搜索");
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.rv.setLayoutManager(new GridLayoutManager(this, 4));
        IconAdapter adapter = new IconAdapter(listmap);
        adapter.setOnItemClickListener(new ItemClickHandler(6, this));
        binding.rv.setAdapter(adapter);
        binding.srl.setOnRefreshListener(layout -> layout.finishRefresh());
        binding.srl.setOnLoadMoreListener(new ActionHandler(0, this));
        binding.textInputEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
                binding.textInputLayout.setError("输入不能为空");
            } else {
                binding.textInputLayout.setError(null);
                binding.srl.autoRefresh();
            }
            return true;
        });
    }

    public void loadMore(RefreshLayout layout) {
        layout.finishLoadMore();
    }
}
