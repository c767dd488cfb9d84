/*
 * Builds the home tab: a banner and a scrolling notice from data held in FirstActivity, three
 * gradient-backed cards, and a daily horoscope scraped from a web page. The horoscope address is
 * read from the "sp" preferences under "horoscope". showHoroscopeSwitch fetches a list of choices
 * and hands it, together with this fragment and the dialog, to a DialogItemListener.
 * showSniffDialog asks for a web address and, once the field is non-empty, starts SniffActivity
 * with it as the "url" extra; the news card opens NewsActivity. Network results arrive through
 * ActivityCallback, and failures are printed or dropped rather than shown to the user.
 */
package com.zenrotro.apps.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.zenrotro.apps.SniffActivity;
import com.zenrotro.apps.activity.FirstActivity;
import com.zenrotro.apps.activity.NewsActivity;
import com.zenrotro.apps.adapter.BannerAdapter;
import com.zenrotro.apps.adapter.HoroscopeAdapter;
import com.zenrotro.apps.base.BaseFragment;
import com.zenrotro.apps.databinding.DialogEditBinding;
import com.zenrotro.apps.databinding.DialogHoroscopeSwitchBinding;
import com.zenrotro.apps.databinding.FragmentHomeOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

import listeners.DialogItemListener;

import model.BannerItem;
import http.HttpRequest;
import app.util.ActivityCallback;
import app.util.UiHelper;

@SuppressLint("NonConstantResourceId")
public class HomeOneFragment extends BaseFragment<FragmentHomeOneBinding> {

    @SuppressLint("RestrictedApi")
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeOneBinding binding, FragmentActivity activity) {
        //init轮播图和滚动通知
        try {
            // Banner and notice setup share one try block, so a bad entry in FirstActivity.banner
            // or config is printed and the gradients and click handlers below are still set.
            ArrayList<BannerItem> data = new ArrayList<>();
            for (int i = 0; i < FirstActivity.banner.size(); i++) {
                BannerItem bannerItem = new BannerItem();
                // String.valueOf turns a missing key into the text "null" rather than failing; the
                // same holds for the link, the title and the notice below.
                bannerItem.image = String.valueOf(FirstActivity.banner.get(i).get("图片"));
                bannerItem.link = String.valueOf(FirstActivity.banner.get(i).get("链接"));
                bannerItem.title = String.valueOf(FirstActivity.banner.get(i).get("标题"));
                data.add(bannerItem);
                binding.banner.setAdapter(new BannerAdapter())
                        .setLifecycleRegistry(getLifecycle())
                        .create(data);
            }
            binding.gdtz.setTextSize(16f);
            binding.gdtz.setContent(String.valueOf(FirstActivity.config.get("滚动通知")));

        } catch (Exception e) {
            e.printStackTrace();
        }
        //初始化 设个渐变吧
        setGradientDrawable(binding.zyxtBack, "#7474BF", "#348AC7");
        setGradientDrawable(binding.horoscopeBack, "#292E49", "#536976");
        setGradientDrawable(binding.tujiBack, "#0072FF", "#00C6FF");
        //加载今日运势
        horoscope(context.getSharedPreferences("sp", Context.MODE_PRIVATE).getString("horoscope", "https://m.xzw.com/fortune/capricorn/"));
        //按钮点击
        binding.zyxt.setOnClickListener(this::showSniffDialog);
        binding.tuji.setOnClickListener(this::openNewsPage);
        binding.horoscope.setOnClickListener(this::showHoroscopeSwitch);
    }

    private void openNewsPage(View v) {
        startActivity(new Intent(context, NewsActivity.class));
    }

    private void showHoroscopeSwitch(View v) {
        // The loading dialog goes up before the request and is dismissed in both outcomes, on
        // success before the response is parsed.
        UiHelper.showLoadingDialog(requireContext());
        HttpRequest request = new HttpRequest();
        request.url = "https://gitee.com/example-user/toolss/raw/master/xingzuo";
        request.send().enqueue(new ActivityCallback(1) {
            @Override
            public void onFailure(Exception e) {
                UiHelper.loadingDialog.dismiss();
            }

            @Override
            public void onSuccess(Object result) {
                UiHelper.loadingDialog.dismiss();
                try {
                    // The response must be a JSON array of objects; on a syntax error the trace is
                    // printed and no dialog appears.
                    ArrayList<HashMap<String, Object>> links = new Gson().fromJson((String) result, new TypeToken<ArrayList<HashMap<String, Object>>>() {}.getType());
                    DialogHoroscopeSwitchBinding dhsBinding = DialogHoroscopeSwitchBinding.inflate(LayoutInflater.from(context));
                    AlertDialog dialog = new MaterialAlertDialogBuilder(context).setView(dhsBinding.getRoot()).create();
                    dialog.show();
                    HoroscopeAdapter horoscopeAdapter = new HoroscopeAdapter(requireContext(), links);
                    // The listener gets the list, this fragment and the dialog, so picking an
                    // entry can act on the fragment and close the dialog.
                    horoscopeAdapter.setOnItemClickListener(new DialogItemListener(links, HomeOneFragment.this, dialog));
                    dhsBinding.recyclerView.setAdapter(horoscopeAdapter);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showSniffDialog(View v) {
        DialogEditBinding deBinding = DialogEditBinding.inflate(LayoutInflater.from(context));
        // The buttons are added with null listeners only so that they exist; their real handlers
        // are set in the show listener.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
        dialog.setTitle("资源嗅探");
        dialog.setMessage("嗅探网页中的图片、视频、音频等资源文件");
        dialog.setView(deBinding.getRoot());
        deBinding.textInputLayout.setHint("请输入网站链接");
        deBinding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears an earlier empty-input error as soon as the text changes.
                deBinding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // getButton returns the buttons only once the dialog is shown. Replacing their click
        // listeners also stops the dialog from closing on its own, so empty input can keep it open
        // with an error.
        dialog.setOnShowListener(shownDialog -> {
            Button confirmButton = ((AlertDialog) shownDialog).getButton(AlertDialog.BUTTON_POSITIVE);
            Button cancelButton = ((AlertDialog) shownDialog).getButton(AlertDialog.BUTTON_NEGATIVE);
            confirmButton.setOnClickListener(v1 -> onSniffConfirm(deBinding, dialog, v1));
            cancelButton.setOnClickListener(v1 -> dismissDialog(dialog, v1));
        });
        dialog.show();
    }

    public void onSniffConfirm(DialogEditBinding deBinding, AlertDialog dialog, View v) {
        // TextUtils.isEmpty is true for null or zero length; input of only spaces passes and is
        // sent as typed.
        if (TextUtils.isEmpty(deBinding.textInputEditText.getText())) {
            deBinding.textInputLayout.setError("输入不能为空");
            deBinding.textInputLayout.setErrorEnabled(true);
        } else {
            dialog.dismiss();
            context.startActivity(new Intent(context, SniffActivity.class)
                    .putExtra("url", String.valueOf(deBinding.textInputEditText.getText())));
        }
    }

    /**
     * Static, and ignores the view; its signature only matches the click listener's.
     */
    public static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Pulls the image, title, heading and summary out of the page HTML by the text between fixed
     * markers; a missing marker gives an empty text. Any exception leaves the views as they were.
     */
    public void horoscope(String url) {//根据网址加载今日星座运势
        HttpRequest request = new HttpRequest();
        request.url = url;
        // A failed request is ignored, so the horoscope views keep their earlier content.
        request.send().enqueue(new ActivityCallback(1) {
            @Override
            public void onFailure(Exception e) {

            }

            @Override
            public void onSuccess(Object result) {
                String html = (String) result;
                try {
                    // Animates the size and position changes of the home layout as the new image
                    // and texts change its bounds.
                    TransitionManager.beginDelayedTransition(binding.getRoot(), new ChangeBounds());
                    RequestManager requestManager = Glide.with(requireContext());
                    // requireContext() throws once the fragment is detached, which ends the update
                    requireContext();
                    // The image path in the page is relative, so the site origin is put in front
                    // of it before Glide loads it.
                    requestManager
                            .load("https://m.xzw.com" + UiHelper.substringBetween(html, "<em><img src=\"", "\""))
                            .dontAnimate()
                            .centerCrop()
                            .priority(Priority.IMMEDIATE)
                            .into(binding.horoscopeImage);
                    requireContext();
                    binding.horoscopeTitle.setText(UiHelper.substringBetween(html, "</em><h2>", "<i></i></h2>"));
                    requireContext();
                    binding.horoscopeText.setText(UiHelper.substringBetween(html, "<h3><i></i>", "<i></i></h3>"));
                    requireContext();
                    binding.horoscopeContent.setText(UiHelper.substringBetween(html, "<meta name=\"description\" content=\"", "\""));
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * The gradient runs from top-left to bottom-right; Color.parseColor throws
     * IllegalArgumentException on a string it cannot parse.
     */
    private void setGradientDrawable(View target, String startColor, String endColor) {
        target.setBackground(new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{Color.parseColor(startColor), Color.parseColor(endColor)}));
    }

    @Override
    public void lazyLoad() {

    }
}
