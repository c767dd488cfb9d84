/*
 * Parses a short-video link that the user types or pastes, using one of the interface entries held
 * in FirstActivity.shortvideo_api, and plays results in a video view backed by ExoPlayer. The
 * index of the selected entry is kept in position and its URL prefix in api, and the toolbar menu
 * switches both together. A search action on the keyboard builds the request method, headers and
 * params from that entry and calls getVideoUrl. getVideoUrl sends a GET or POST and hands each
 * piece of the reply to a ResolveRunnable on its own thread. Back leaves full screen before
 * finishing, and the player follows the activity's pause, resume and destroy.
 */
package com.zenrotro.apps.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResolveRunnable;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.ActivityShortVideoBinding;

import java.util.HashMap;

import http.HttpRequest;
import com.google.gson.Gson;
import xyz.doikki.videocontroller.StandardVideoController;
import com.google.gson.reflect.TypeToken;
import app.util.ActivityCallback;
import app.util.UiHelper;

import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.util.PlayerUtils;

public class ShortVideoActivity extends BaseActivity<ActivityShortVideoBinding> {

    /**
     * URL prefix from the selected entry; it stays null if the list was empty when the screen was
     * set up.
     */
    private String api;
    /**
     * Index into FirstActivity.shortvideo_api of the entry in use. It must match api, since
     * handleEditorAction reads method, headers and params by this index while the URL comes from
     * api.
     */
    private int position = 0;
    private StandardVideoController controller;

    @Override
    @SuppressLint("SourceLockedOrientationActivity")
    public void onBackPressed() {
        // In full screen, Back only leaves full screen and restores portrait; a second Back then
        // finishes.
        if (!binding.videoview.isFullScreen()) {
            finish();
        } else {
            Activity activity = PlayerUtils.scanForActivity(context);
            if (activity != null && binding.videoview.isFullScreen()) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                binding.videoview.stopFullScreen();
            }
        }
    }

    private void getVideoUrl(String api, String method, HashMap<String, String> headers, HashMap<String, String> params, String input) {
        if (!UiHelper.isVpnActive()) {
            // Releases any clip already loaded before a new parse starts.
            binding.videoview.release();
            UiHelper.showLoadingDialog(context);

            // Only GET and POST, matched without regard to case, send a request. For GET the
            // encoded input is appended to the prefix: a prefix ending in "?url=" with input "a b"
            // gives "?url=a%20b".
            if (method.equalsIgnoreCase("GET")) {
                HttpRequest req = new HttpRequest();
                req.headers = headers;
                req.params = params;
                req.url = new StringBuilder(api)
                        .append(Uri.encode(input))
                        .toString();
                req.execute().enqueue(new ActivityCallback(1) {
                    @Override
                    @SuppressLint("SimpleDateFormat")
                    public void onSuccess(Object response) {
                        String html = (String) response;
                        ShortVideoActivity activity = ShortVideoActivity.this;
                        UiHelper.loadingDialog.dismiss();
                        try {
                            if (html.contains("http")) {
                                for (String text : UiHelper.substringBetween(html, "http", "").split("http")) {
                                    // Each piece is handled on its own thread, so the pieces run
                                    // concurrently and in no fixed order.
                                    new Thread(new ResolveRunnable(2, activity, text)).start();
                                }
                            } else {
                                TransitionManager.beginDelayedTransition(activity.binding.getRoot(), new AutoTransition());
                                // When the reply has no "http", the linear container is hidden
                                // with an animated transition and a failure toast is shown.
                                activity.binding.linear.setVisibility(View.INVISIBLE);
                                Toast.makeText(activity.context, "\u89e3\u6790\u5931\u8d25", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            TransitionManager.beginDelayedTransition(activity.binding.getRoot(), new AutoTransition());
                            activity.binding.linear.setVisibility(View.INVISIBLE);
                            Toast.makeText(activity.context, "\u89e3\u6790\u5931\u8d25", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Exception cause) {
                        // A network failure only closes the loading dialog; no toast is shown.
                        UiHelper.loadingDialog.dismiss();
                    }

                });
            }

            if (method.equalsIgnoreCase("POST")) {
                HttpRequest req = new HttpRequest();
                req.headers = headers;
                req.params = params;
                // POST uses the prefix unchanged. The input reaches the server only through
                // params, where handleEditorAction has substituted it.
                req.url = api;
                req.post().enqueue(new ActivityCallback(1) {
                    @Override
                    @SuppressLint("SimpleDateFormat")
                    public void onSuccess(Object response) {
                        String html = (String) response;
                        ShortVideoActivity activity = ShortVideoActivity.this;
                        UiHelper.loadingDialog.dismiss();
                        try {
                            if (html.contains("http")) {
                                for (String text : UiHelper.substringBetween(html, "http", "").split("http")) {
                                    new Thread(new ResolveRunnable(2, activity, text)).start();
                                }
                            } else {
                                TransitionManager.beginDelayedTransition(activity.binding.getRoot(), new AutoTransition());
                                activity.binding.linear.setVisibility(View.INVISIBLE);
                                Toast.makeText(activity.context, "\u89e3\u6790\u5931\u8d25", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            TransitionManager.beginDelayedTransition(activity.binding.getRoot(), new AutoTransition());
                            activity.binding.linear.setVisibility(View.INVISIBLE);
                            Toast.makeText(activity.context, "\u89e3\u6790\u5931\u8d25", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Exception cause) {
                        UiHelper.loadingDialog.dismiss();
                    }

                });
            }
        }
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    private boolean handleEditorAction(TextView view, int actionId, KeyEvent event) {
        // Only the search action is consumed by returning true; other actions return false so the
        // default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // With no interface configured there is nothing to parse with. String.valueOf turns a
            // null text into "null", which is not empty, so that case passes the next check.
            if (FirstActivity.shortvideo_api.isEmpty()) {
                Toast.makeText(context, "\u89e3\u6790\u5931\u8d25", Toast.LENGTH_SHORT).show();
            } else if (!TextUtils.isEmpty(String.valueOf(binding.textInputEditText.getText()))) {
                // The entry at position supplies the method and two JSON strings that Gson parses
                // into string maps for headers and params. Before the params JSON is parsed, each
                // occurrence of a fixed marker string in it is replaced by the URL-encoded input,
                // so a param whose value is that marker carries the link. A missing headers value
                // becomes the text "null", which Gson parses to a null map.
                getVideoUrl(api, String.valueOf(FirstActivity.shortvideo_api.get(position).get("\u8bf7\u6c42\u65b9\u5f0f")), new Gson().fromJson(String.valueOf(FirstActivity.shortvideo_api.get(position).get("\u8bf7\u6c42\u5934")), new TypeToken<HashMap<String, String>>(){}.getType()), new Gson().fromJson(String.valueOf(FirstActivity.shortvideo_api.get(position).get("\u8bf7\u6c42\u53c2\u6570")).replace("\u94fe\u63a5", Uri.encode(String.valueOf(binding.textInputEditText.getText()))), new TypeToken<HashMap<String, String>>(){}.getType()), String.valueOf(binding.textInputEditText.getText()));
            } else {
                // The error stays until the next keystroke, when the TextWatcher turns it off.
                binding.textInputLayout.setErrorEnabled(true);
                binding.textInputLayout.setError("\u8f93\u5165\u4e0d\u80fd\u4e3a\u7a7a");
            }
            return true;
        }
        return false;
    }

    private void onPasteClick(View v) {
        // Replaces the whole field with the clipboard text rather than inserting at the cursor.
        binding.textInputEditText.setText(UiHelper.getClipboardText(context));
    }

    /**
     * Static forwarder that takes the activity as its first argument and calls the private handler
     * on it.
     */
    public static void navigateBack(ShortVideoActivity activity, View v) {
        activity.onNavigationClick(v);
    }

    public static void pasteFromClipboard(ShortVideoActivity activity, View v) {
        activity.onPasteClick(v);
    }

    public static boolean onEditorAction(ShortVideoActivity activity, TextView view, int actionId, KeyEvent event) {
        return activity.handleEditorAction(view, actionId, event);
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar systembar = ImmersionBar.with(this);
        systembar.transparentStatusBar();
        systembar.titleBar(binding.toolbar);
        systembar.statusBarDarkFont(getResources().getConfiguration().uiMode != 0x21);
        systembar.navigationBarDarkIcon(getResources().getConfiguration().uiMode != 0x21);
        systembar.init();
        setSupportActionBar(binding.toolbar);

        binding.ctl.setTitle("\u77ed\u89c6\u9891\u89e3\u6790");
        binding.ctl.setSubtitle("\u70b9\u51fb\u53f3\u4e0a\u89d2\u53ef\u4ee5\u5207\u6362\u63a5\u53e3");
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        UiHelper.applyBottomInsetPadding(binding.linear, 10);

        // Playback goes through ExoPlayer, and the controller's overlay components are added
        // before the controller is attached to the view.
        binding.videoview.setPlayerFactory(ExoMediaPlayerFactory.create());
        controller = new StandardVideoController(this);
        controller.addControlComponent(new TitleView(this));
        controller.addControlComponent(new CompleteView(this));
        controller.addControlComponent(new ErrorView(this));
        controller.addControlComponent(new VodControlView(this));
        controller.addControlComponent(new PrepareView(this));
        controller.addControlComponent(new GestureView(this));
        binding.videoview.setVideoController(controller);
        try {
            // Starts with the first entry, matching position 0. An empty list throws
            // IndexOutOfBoundsException and leaves api null, and handleEditorAction then stops at
            // its empty check before any request.
            api = String.valueOf(FirstActivity.shortvideo_api.get(0).get("\u7f51\u5740"));
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any edit clears an earlier empty-input error.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });
        binding.textInputEditText.setOnEditorActionListener(new EditorActionListener2(this, 1));
        binding.textInputLayout.setEndIconOnClickListener(this::onPasteClick);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item id 0 is what onOptionsItemSelected matches. Shown always as an action, the icon stays
        // in the toolbar.
        menu.add(0, 0, 0, "\u63a5\u53e3").setIcon(R.drawable.twotone_format_list_numbered_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return (super.onCreateOptionsMenu(menu));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player after the superclass teardown.
        binding.videoview.release();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 0) {
            // The dialog labels are each entry's name value in list order, so the checked index
            // maps straight back to an entry.
            String[] names = new String[FirstActivity.shortvideo_api.size()];
            for (int i = 0;i < FirstActivity.shortvideo_api.size(); i++) {
                names[i] = String.valueOf(FirstActivity.shortvideo_api.get(i).get("\u540d\u79f0"));
            }
            AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                    .setPositiveButton("\u786e\u5b9a", (DialogInterface dialogInterface, int which) -> {
                        AlertDialog alertDialog = (AlertDialog) dialogInterface;
                        int checked = alertDialog.getListView().getCheckedItemPosition();
                        // When nothing is checked, the result is -1 and api and position stay
                        // unchanged; otherwise both are updated together.
                        if (checked != -1) {
                            api = String.valueOf(FirstActivity.shortvideo_api.get(checked).get("\u7f51\u5740"));
                            position = checked;
                            Toast.makeText(this, "\u5207\u6362\u6210\u529f", Toast.LENGTH_SHORT).show();
                        }
                    })
                    .setNegativeButton("\u53d6\u6d88", null)
                    .setSingleChoiceItems(names, position, null)
                    .create();
            dialog.setTitle("\u89e3\u6790\u63a5\u53e3");
            dialog.show();
        }
        return (super.onOptionsItemSelected(item));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing and resuming the player with the activity stops playback while the screen is not
        // in front.
        binding.videoview.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.videoview.resume();
    }

}
