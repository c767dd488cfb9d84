/*
 * Shows a daily news digest fetched over HTTP, plus a way to save its main image. On start the
 * activity styles the collapsing toolbar and, only when no VPN is reported active, sends one
 * request. That request's callback parses the JSON reply, loads two images with a cross-fade and
 * fills the text views. The parsed "data" object stays in map, where the options menu reads its
 * "image" URL to queue an Aria download and then offers a Snackbar shortcut to DownloadActivity. A
 * segmented toggle swaps which of two panels is visible.
 */
package com.zenrotro.apps.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.arialyy.aria.core.Aria;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.ActivityNewsBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import http.HttpRequest;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import app.util.ActivityCallback;
import app.util.StoragePaths;
import app.util.UiHelper;

public class NewsActivity extends BaseActivity<ActivityNewsBinding> {

    /**
     * Holds the parsed "data" object after a successful fetch; stays empty until then, so saving
     * an image before load does nothing.
     */
    private HashMap<String, Object> map = new HashMap();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        // The status bar text and the navigation bar icons both use the same uiMode comparison, so
        // they always switch between dark and light together.
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("每日早报");
        binding.ctl.setSubtitle("每天60秒读懂世界");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        UiHelper.applyBottomInsetPadding(binding.linear, 10);
        // While a VPN is active no request is sent at all, so the views keep their layout defaults
        // and the save action stays inert.
        if (!UiHelper.isVpnActive()) {
            HttpRequest request = HttpRequest.create(context);
            request.url = "http://news.example/api/getMiniNews";
            request.send()
                    .enqueue
                            (
                                    new ActivityCallback(1) {
                                        @Override
                                        public final void onSuccess(Object o) {
                                            String json = (String) o;
                                            // The loading dialog is dismissed before parsing, so
                                            // it closes even if the reply turns out to be
                                            // malformed.
                                            UiHelper.loadingDialog.dismiss();
                                            try {
                                                map = new Gson().fromJson(json, new MapTypeToken().getType());
                                                // The "data" entry is serialized back to JSON and
                                                // parsed again so it becomes a map of its own; if
                                                // "data" is absent, toJson gives "null", fromJson
                                                // returns null and the next map.get throws a
                                                // NullPointerException that the catch below absorbs.
                                                map = new Gson().fromJson(new Gson().toJson(map.get("data")), new MapTypeToken().getType());
                                                Glide.with(context).load(map.get("head_image")).centerCrop().priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true))).into(binding.img);
                                                Glide.with(context).load(map.get("image")).centerCrop().priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true))).into(binding.image);
                                                // Starts a delayed transition on the root so that
                                                // the text changes made below are animated.
                                                TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                                                // The "news" list goes through the same JSON round
                                                // trip as "data", this time into a list of strings.
                                                var news = new Gson().fromJson(new Gson().toJson(map.get("news")), new StringListToken().getType());
                                                var items = ((ArrayList<String>) news).toArray(new String[0]);
                                                var text = new StringBuilder();
                                                // Each item is followed by a blank line; for example
                                                // ["a", "b"] becomes "a\n\nb\n\n".
                                                for (String item : items) {
                                                    text.append(item).append("\n\n");
                                                }
                                                binding.news.setText(text.toString());
                                                binding.name.setText("每天60秒读懂世界");
                                                binding.date.setText((CharSequence) map.get("date"));
                                                binding.weiyu.setText((CharSequence) map.get("weiyu"));
                                            } catch (JsonSyntaxException | NullPointerException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public final void onError(Exception e) {
                                            // On a request failure only the dialog is closed; map
                                            // stays empty, so the save action does nothing.
                                            UiHelper.loadingDialog.dismiss();
                                        }
                                    }
                            );
        }
        // Switches between the two news panels
        binding.toggle.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            // Unchecked events are ignored, so each switch runs once for the newly checked button,
            // hiding the keyboard before changing panels.
            if (checkedId == R.id.b1 && isChecked) {
                com.google.android.material.internal.ViewUtils.hideKeyboard(binding.getRoot());
                binding.linear1.setVisibility(View.VISIBLE);
                binding.linear2.setVisibility(View.GONE);
            }
            if (checkedId == R.id.b2 && isChecked) {
                com.google.android.material.internal.ViewUtils.hideKeyboard(binding.getRoot());
                binding.linear1.setVisibility(View.GONE);
                binding.linear2.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is the id that onOptionsItemSelected matches to start a save.
        menu.add(0, 0, 0, "保存图片").setIcon(R.drawable.twotone_save_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Takes a View so it fits the handler signature used by XML onClick attributes.
     */
    public void openDownloads(View view) {
        startActivity(new Intent(context, DownloadActivity.class));
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item id, such as the toolbar's own items, falls straight through to the
        // superclass.
        if (item.getItemId() == 0 && map.get("image") != null) {
            // The file name uses the date and time to the millisecond, so each save has its own
            // path.
            var formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS");
            var date = new Date();
            // The image URL doubles as the task's extend field; the file always gets a .png suffix
            // under the app-named "图片" folder, named like Image-yyyy-MM-dd-HH-mm-ss-SSS.png.
            Aria.download(context).load(String.valueOf(map.get("image"))).ignoreCheckPermissions().ignoreFilePathOccupy().setExtendField(String.valueOf(map.get("image"))).setFilePath(StoragePaths.rootDir() + "/" + getString(R.string.app_name) + "/图片/Image-" + formatter.format(date) + ".png").create();
            Snackbar.make(binding.getRoot(), "已添加到下载列表", Snackbar.LENGTH_LONG).setAction("前往", v -> startActivity(new Intent(context, DownloadActivity.class))).show();
        }
        return super.onOptionsItemSelected(item);
    }

}
