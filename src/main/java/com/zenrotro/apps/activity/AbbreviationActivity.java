package com.zenrotro.apps.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.adapter.AbbreviationAdapter;
import com.zenrotro.apps.base.BaseAdapter;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityAbbreviationBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.ActivityCallback;
import app.util.UiHelper;
import http.HttpRequest;

/** Abbreviation look-up: the meanings of the typed abbreviations, one a row; a tap copies one. */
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
            // Returning false leaves every other editor action to the default handling.
            return false;
        }
        // Empty input shows an error and consumes the action without sending a request.
        if (TextUtils.isEmpty(binding.textInputEditText.getText())) {
            binding.textInputLayout.setError("输入不能为空");
            return true;
        }
        // A valid search clears any error left from before.
        binding.textInputLayout.setError(null);
        HttpRequest request = HttpRequest.create(this);
        request.url = "https://lab.magiconch.com/api/nbnhhsh/guess";
        request.addParam("text", String.valueOf(binding.textInputEditText.getText()));
        // Mode 1 delivers the body String on the main thread, so views are updated directly inside
        // onSuccess.
        request.post().enqueue(new ActivityCallback<String>(1) {
            @Override
            public void onSuccess(String result) {
                UiHelper.loadingDialog.dismiss();
                ArrayList<HashMap<String, Object>> list = new ArrayList<>();
                try {
                    // The body is read as an array of objects, each holding its meanings in a
                    // "trans" list.
                    ArrayList<HashMap<String, Object>> guesses = new Gson().fromJson(result, new TypeToken<ArrayList<HashMap<String, Object>>>() {
                    }.getType());
                    for (HashMap<String, Object> guess : guesses) {
                        // An object without "trans" makes the cast yield null and the loop throw.
                        // The catch below keeps the meanings gathered so far.
                        for (Object meaning : (List<?>) guess.get("trans")) {
                            HashMap<String, Object> item = new HashMap<>();
                            item.put("name", meaning);
                            list.add(item);
                        }
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                // The adapter is always replaced, so earlier results disappear even when parsing
                // fails.
                BaseAdapter<HashMap<String, Object>> adapter = new AbbreviationAdapter(list);
                adapter.setOnItemClickListener(new ListItemActionListener(0, AbbreviationActivity.this));
                binding.rv.setAdapter(adapter);
            }

            @Override
            public void onError(Exception e) {
                // A failure reaches onFailure and then onError, and only onError dismisses the
                // loading dialog.
                UiHelper.loadingDialog.dismiss();
            }
        });
        return true;
    }
}
