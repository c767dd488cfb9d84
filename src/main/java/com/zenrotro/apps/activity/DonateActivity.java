/*
 * Shows the donation list in a RecyclerView fed from the static FirstActivity.donate, under a
 * collapsing toolbar whose back icon calls onBackPressed. A toolbar menu item opens a dialog
 * containing an image loaded through Glide, and both of its buttons only dismiss it. openQqChat
 * builds a view intent from the "QQ" entry of a row's map and starts it.
 */
package com.zenrotro.apps.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.inputmethod.DispatchingListener;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.adapter.DonateAdapter;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.ActivityDonateBinding;
import com.zenrotro.apps.databinding.DialogImageBinding;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.UiHelper;

public class DonateActivity extends BaseActivity<ActivityDonateBinding> {

    private HashMap<String, Object> map = new HashMap<>();
    private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // The dialog opens only for the item with id jz; every item still falls through to the
        // superclass result.
        if (item.getItemId() == R.id.jz) {

            DialogImageBinding dialogImageBinding = DialogImageBinding.inflate(LayoutInflater.from(context));
            AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton("确定", null).setNegativeButton("关闭", null).create();
            dialog.setTitle("我要捐赠");
            dialog.setMessage("微信扫描赞助时备注您的qq账号，管理员看到后会主动联系您上榜！");
            dialog.setView(dialogImageBinding.getRoot());
            // Button listeners set on show replace the default dismissal; both of them only call
            // dismiss.
            dialog.setOnShowListener((di) -> {
                Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                positiveButton.setOnClickListener(view -> dismissDialog(dialog, view));
                negativeButton.setOnClickListener(view -> dismissDialogAndClose(dialog, view));
            });
            dialog.show();
            // The image load runs after show(). The Glide request loads the donate drawable
            // center-cropped at immediate priority and passes through
            // ImageTransitions.applyTransition with 300 and true before into() targets the
            // dialog's image view.
            androidx.appcompat.app.ImageTransitions.applyTransition(300, true, Glide.with(context).load(R.drawable.icon_donate).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE)).into(dialogImageBinding.image);
        }

        return super.onOptionsItemSelected(item);
    }

    public void onNavigationClick(View view) {
        onBackPressed();
    }

    public void openQqChat(View view, HashMap map, int position) {
        // map.get("QQ") is concatenated as is, so a missing key puts the text "null" into the URI;
        // startActivity throws if no app handles the intent.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + map.get("QQ") + "&version=1")));
    }

    static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    static void dismissDialogAndClose(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // Dark status-bar font and dark navigation icons are used whenever uiMode is anything
        // other than 33.
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("赞助榜");
        binding.ctl.setSubtitle("榜单按捐赠金额x先后排序");
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        UiHelper.applyBottomInsetPadding(binding.rv, 10);
        // Keeps up to 999 off-screen item views cached instead of recycling them.
        binding.rv.setItemViewCacheSize(999);
        // Animates the layout changes made under the root before the next frame, such as the list
        // appearing.
        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
        DonateAdapter mAdapter = new DonateAdapter(FirstActivity.donate);
        // Item clicks go through a DispatchingListener built with 5 and this activity.
        mAdapter.setOnItemClickListener(new DispatchingListener(5, this));

        binding.rv.setAdapter(mAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu supplies the jz item that onOptionsItemSelected checks.
        getMenuInflater().inflate(R.menu.menu_donate_toolbar, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
