/*
 * Drives the main screen once a user is logged in. It sets up the toolbar, the side drawer and a
 * three-page ViewPager2 that is switched only from the bottom navigation. Most text, links and
 * dialog labels come from the static map FirstActivity.config, and the user's account comes from
 * the "config" SharedPreferences file. initActivity runs the startup steps in a fixed order:
 * status bar and toolbar, pager, storage permission check, update dialog, click handlers, notice
 * dialog, then the member-info request. Network callbacks close the shared UiHelper.loadingDialog
 * on both success and error. Dialog buttons are wired in show listeners, because AlertDialog
 * buttons exist only after show().
 */
package com.zenrotro.apps.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.ImageTransitions;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.BrowserActivity;
import com.zenrotro.apps.adapter.ViewPager2Adapter;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.ActivityHomeBinding;
import com.zenrotro.apps.databinding.DialogEditBinding;
import com.zenrotro.apps.fragment.HomeOneFragment;
import com.zenrotro.apps.fragment.HomeThreeFragment;
import com.zenrotro.apps.fragment.HomeTwoFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.callback2.WindowActionListener;

import app.listeners.BannerClickListener;

import exceptions.ShowException;

import app.callback.ItemClickHandler;

import http.HttpRequest;


import app.listeners.TransitionClickListener;

import permission.PermissionChecker;
import permission.PermissionRequest;

import app.util.ActivityCallback;
import app.util.StoragePaths;
import app.util.UiHelper;

/**
 * 名称：主页面 Activity
 */
public class HomeActivity extends BaseActivity<ActivityHomeBinding> {

    /**
     * Requests the member record for the stored account, then fills the avatar, ID and
     * member-status views from the reply.
     */
    private void getUserInfo() {
        // The account is read from prefs, falling back to "" when none is saved. It is passed
        // through Uri.encode so characters such as '&' or spaces cannot break the query string.
        String path = "http://member.example/echouserdata.php?admin=YOUR_ADMIN_KEY&user="+ Uri.encode(getSharedPreferences("config",Context.MODE_PRIVATE).getString("账号", ""));
        HttpRequest request = new HttpRequest();
        request.url = path;
        request.execute().enqueue(new ActivityCallback(1) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Object s) {
                // The loading dialog is dismissed first, so it closes even if the later view
                // updates throw.
                UiHelper.loadingDialog.dismiss();

                String result = (String) s;

                String top = "会员状态:";
                String bottom = "<br>";
                // The status text is cut from the raw reply with the ASCII-colon marker "会员状态:"
                // and the "<br>" marker. The label written below uses the full-width colon "："
                // instead.
                String rs1 = UiHelper.substringBetween(result, top, bottom);

                // The avatar URL is built from the same account plus a size of 640. Glide shows
                // avatar_placeholder until the image loads, then crops it to a circle.
                ImageTransitions.applyTransition(300, true, Glide.with(context)
                        .load("https://q1.qlogo.cn/g?b=qq&nk=" + getSharedPreferences("config", MODE_PRIVATE).getString("账号", "") + "&s=640")
                        .circleCrop()
                        .placeholder(R.drawable.avatar_placeholder))
                        .into(binding.image);

                binding.number.setText("ID：" + getSharedPreferences("config", MODE_PRIVATE).getString("账号", ""));
                binding.vipTime.setText("会员状态：" + rs1);
            }

            @Override
            public void onError(Exception e) {
                // On failure only the loading dialog is closed. The ID, status and avatar views
                // keep their layout defaults.
                UiHelper.loadingDialog.dismiss();
            }
        });
    }

    /**
     * Checks only MANAGE_EXTERNAL_STORAGE. initActivity uses the result to choose between creating
     * the media folders at once and asking the user first.
     */
    private boolean checkPermission() {
        List<String> permissions = new ArrayList<>();
        permissions.add(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        return PermissionChecker.hasPermissions(this, permissions);
    }

    /**
     * Both buttons are created with null listeners. Their real handlers are set in the show
     * listener, and a listener set directly on the button replaces the default click-and-dismiss
     * behaviour.
     */
    private void showPermissionDialog() {
        AlertDialog dialog = new MaterialAlertDialogBuilder(context).setPositiveButton("授权", null).setNegativeButton("取消", null).create();
        dialog.setTitle("储存权限");
        dialog.setMessage("尊敬的用户，本软件部分功能使用过程中需要申请 “储存权限” 后才能够正常运行，该权限仅用于常规的文件处理等操作，您可放心授权");
        dialog.setOnShowListener(new HomeDialogShowListener(this, dialog, 1));
        dialog.show();
    }

    /**
     * Called from the card dialog's positive button. An empty field shows an inline error and
     * leaves the dialog open. Otherwise the dialog closes and the account and card code are sent
     * to the server.
     */
    void submitCardCode(DialogEditBinding binding, AlertDialog dialog, View view) {
        if (TextUtils.isEmpty((binding.textInputEditText.getText()))) {
            binding.textInputLayout.setError("输入不能为空");
            binding.textInputLayout.setErrorEnabled(true);
        } else {
            dialog.dismiss();

            // Both the account and the entered code are URL-encoded before being added as query
            // parameters.
            String path1 = "http://member.example/kalmanuse.php?admin=YOUR_ADMIN_KEY&user="+ Uri.encode(getSharedPreferences("config", Context.MODE_PRIVATE).getString("账号", "")) + "&kalman=" + Uri.encode(String.valueOf(binding.textInputEditText.getText()));
            HttpRequest request1 = HttpRequest.create(context);
            request1.url = path1;
            request1.execute().enqueue(new ActivityCallback(1) {
                @Override
                public void onSuccess(Object obj) {
                    // The server reply is shown to the user as a toast exactly as received, so the
                    // server decides the success or failure wording.
                    String s1 = (String) obj;
                    UiHelper.loadingDialog.dismiss();
                    try {
                        Toast.makeText(context, s1, Toast.LENGTH_SHORT).show();
                    } catch (ShowException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Exception e) {
                    UiHelper.loadingDialog.dismiss();
                }
            });
        }
    }

    /**
     * Builds the card-activation dialog around an inflated edit layout. The text watcher clears
     * any "输入不能为空" error as soon as the user types again.
     */
    private void showCardDialog(View view) {
        DialogEditBinding binding = DialogEditBinding.inflate(LayoutInflater.from(context));

        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton("使用卡密", null)
                .setNegativeButton("购买卡密", null)
                .create();
        dialog.setTitle("卡密激活");
        dialog.setMessage("购买/输入卡密激活软件使用权限");
        dialog.setView(binding.getRoot());
        binding.textInputLayout.setHint("请输入卡密");

        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Turning error display off here resets what submitCardCode turned on, so a stale
                // error never sits under new input.
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        dialog.setOnShowListener(new ConfirmDialogListener(this, dialog, binding, 0));
        dialog.show();
    }

    /**
     * Runs after the card dialog is shown, because getButton returns null before that. The
     * positive button's custom handler keeps the dialog open when input is empty.
     */
    void onCardDialogShow(AlertDialog dialog, DialogEditBinding binding, DialogInterface selected) {
        Button one = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button two = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        one.setOnClickListener(new ActionClickListener(this, binding, dialog));
        two.setOnClickListener(new HomeClickListener(this, 1));
    }

    /**
     * Opens the configured purchase address with ACTION_VIEW. Any failure, such as a missing or
     * unparsable address or no app to handle it, is only logged.
     */
    void openBuyCardUrl(View view) {
        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri uri = Uri.parse(String.valueOf(FirstActivity.config.get("卡密购买地址")));
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a chat deep link built from the "QQ客服" config value. If no installed app handles the
     * scheme, startActivity throws and the error is only logged.
     */
    void openQqChat(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + FirstActivity.config.get("QQ客服") + "&version=1")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The group key from config is turned into text with String.valueOf, so a null value arrives
     * as the text "null".
     */
    private void joinQqGroup(View view) {
        UiHelper.joinQqGroup(context, String.valueOf(FirstActivity.config.get("群KEY")));
    }

    private void openInformActivity(View view) {
        Intent intent = new Intent(context, InformActivity.class);
        startActivity(intent);
    }

    void openDonateActivity(View view) {
        Intent intent = new Intent(context, DonateActivity.class);
        startActivity(intent);
    }

    /**
     * Shares the configured "分享内容" text as plain text through the system chooser.
     */
    void shareContent(View view) {
        //分享文字
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, String.valueOf(FirstActivity.config.get("分享内容")));
        shareIntent.setType("text/plain");
        //设置分享列表的标题，并且每次都显示分享列表
        startActivity(Intent.createChooser(shareIntent, "分享到"));
    }

    /**
     * Opens the in-app browser, which receives the target address and page title through the "url"
     * and "title" extras.
     */
    private void openFeedback(View view) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", String.valueOf(FirstActivity.config.get("反馈交流")));
        intent.putExtra("title", "反馈交流");
        startActivity(intent);
    }

    /**
     * Shows the same notice dialog as at startup. It is skipped when the "公告标题" value is an empty
     * string. A null value becomes the non-empty text "null", so the dialog still shows in that
     * case.
     */
    private void showNotice(View view) {

        if (!TextUtils.isEmpty(String.valueOf(FirstActivity.config.get("公告标题")))) {

            AlertDialog noticeDialog = new MaterialAlertDialogBuilder(context)
                    .setTitle(String.valueOf(FirstActivity.config.get("公告标题")))
                    .setMessage(String.valueOf(FirstActivity.config.get("公告内容")))
                    .setPositiveButton(String.valueOf(FirstActivity.config.get("公告按钮一")), null)
                    .create();

            noticeDialog.setOnShowListener(shownDialog -> {
                Button positive = noticeDialog.getButton(AlertDialog.BUTTON_POSITIVE);

                // An empty label for the first button hides it, leaving a notice that can only be
                // closed by back or outside touch.
                if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get("公告按钮一")))) {
                    positive.setVisibility(View.GONE);
                }
                positive.setOnClickListener(new UrlClickListener(1, this, noticeDialog));

            });
            noticeDialog.show();
        }
    }

    /**
     * Closes the notice before opening its link in the in-app browser. openNoticeLink below does
     * the same but leaves the dialog open unless the launch fails.
     */
    void dismissAndOpenNoticeLink(AlertDialog dialog, View view) {
        try {
            dialog.dismiss();
            Intent intent = new Intent(view.getContext(), BrowserActivity.class);
            intent.putExtra("url", String.valueOf(FirstActivity.config.get("公告按钮一链接")));
            intent.putExtra("title", String.valueOf(FirstActivity.config.get("公告标题")));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
        }
    }

    /**
     * The dialog stays on screen after a successful launch and is dismissed only when starting the
     * browser throws.
     */
    void openNoticeLink(AlertDialog dialog, View view) {
        try {
            Intent intent = new Intent(view.getContext(), BrowserActivity.class);
            intent.putExtra("url", String.valueOf(FirstActivity.config.get("公告按钮一链接")));
            intent.putExtra("title", String.valueOf(FirstActivity.config.get("公告标题")));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
        }
    }

    private void openDownloadActivity(View view) {
        Intent intent = new Intent(context, DownloadActivity.class);
        startActivity(intent);
    }

    /**
     * Static because closing the dialog needs no state from the activity.
     */
    static void dismissAboutDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    static void cancelAboutDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Shows a fixed About text. Both buttons get replacement click listeners once the dialog is
     * shown, since the buttons exist only then.
     */
    public void showAbout(View view) {

        AlertDialog aboutDialog = new MaterialAlertDialogBuilder(context)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
        aboutDialog.setTitle("关于软件");
        aboutDialog.setMessage("我是一个普普通通的农村人，从小家里情况就不好，家里人经常教导我要懂事，当你们在学校努力学习的时候，我还在地里翻土。\n" +
                "很小的时候，年幼的我不懂事，踩着学步车拉倒了热水壶，滚烫的热水从脸上流到我脖子上，还好，脸皮够厚，脸没事，只是导致脖子整块皮肤被烫掉，随即就被送去治疗。\n" +
                "初中的时候，因为长的太过好看，每次放学的时候，县城几个学校的女生都会跑起来看我，导致学校交通堵塞，迫不得已我主动辍学了。出社会后，我干过工地，当过服务员，保安，在冬天用冷水洗过脸，手指头烂过也继续干活\n" +
                "由于我过早的辍学，让我很久没有和同龄人相处，内心开始感到孤单，于是我果断的辞了工作，开始流浪生活。\n" +
                "我睡过大街上的天桥底下，我翻过超市门口的垃圾桶，我在各个地方流浪，脸上的胡茬也已经爬满了，帅气被深深隐藏起来，然而心里一直没有忘记做雷锋的使命感。");

        aboutDialog.setOnShowListener(dialog -> {
            Button positive = aboutDialog.getButton(AlertDialog.BUTTON_POSITIVE);
            Button negative = aboutDialog.getButton(AlertDialog.BUTTON_NEGATIVE);

            positive.setOnClickListener(new HomeDialogClickListener(aboutDialog, 0));
            negative.setOnClickListener(new DialogActionClickListener(aboutDialog, 0));
        });
        aboutDialog.show();
    }

    /**
     * Logs the user out by writing empty strings over the saved account and password.
     * finishAffinity then closes this task's activities before the login screen is started from
     * this still-valid context.
     */
    void logout(View view) {
        // Each key is written in its own editor, and apply() saves it asynchronously.
        getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("账号", "").apply();
        getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("密码", "").apply();
        finishAffinity();
        startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Closes the explanation dialog, then builds a request for MANAGE_EXTERNAL_STORAGE with a
     * custom callback attached.
     */
    void requestStoragePermission(AlertDialog dialog, View view) {
        dialog.dismiss();
        //进行危险权限申请获取SD储存卡读写权限
        PermissionRequest permissionRequest = new PermissionRequest(context);

        permissionRequest.addPermission(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);

        //自定义回调事件源
        permissionRequest.setCallback(new WindowActionListener(6, this));
    }

    /**
     * Startup entry point supplied by BaseActivity. The later steps rely on binding already being
     * inflated.
     */
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar statusBarConfig = ImmersionBar.with(this);
        statusBarConfig.transparentStatusBar();
        statusBarConfig.titleBar(binding.toolbar);

        // Dark status and navigation icons are used unless uiMode equals exactly
        // UI_MODE_TYPE_NORMAL | UI_MODE_NIGHT_YES (0x01 | 0x20 = 0x21). For example, 0x21 gives
        // light icons, while 0x11 (normal type, night off) gives dark ones.
        statusBarConfig.statusBarDarkFont(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_YES));
        statusBarConfig.navigationBarDarkIcon(getResources().getConfiguration().uiMode != (Configuration.UI_MODE_TYPE_NORMAL | Configuration.UI_MODE_NIGHT_YES));
        statusBarConfig.init();

        // The toolbar must be installed as the action bar before getSupportActionBar is used.
        // requireNonNull throws if no action bar is present.
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setTitle(String.valueOf(FirstActivity.config.get("软件正标题")));
        binding.toolbar.setSubtitle(String.valueOf(FirstActivity.config.get("软件副标题")));

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        //设置侧滑栏及适配器
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, binding.drawer, binding.toolbar, R.string.app_name, R.string.app_name);
        // The toggle listens to drawer moves, and syncState makes the toolbar icon match the
        // drawer's current open or closed state.
        binding.drawer.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        ArrayList<Fragment> fragments = new ArrayList<>();

        fragments.add(new HomeOneFragment());
        fragments.add(new HomeTwoFragment());
        fragments.add(new HomeThreeFragment());

        ViewPager2Adapter viewPager2Adapter = new ViewPager2Adapter((FragmentActivity) context, fragments);

        // Setting the limit to the page count (3) keeps every page alive, so switching tabs does
        // not recreate fragments.
        binding.viewPager.setOffscreenPageLimit(fragments.size());
        binding.viewPager.setAdapter(viewPager2Adapter);

        //禁止用户滑动
        binding.viewPager.setUserInputEnabled(false);

        //设置底部导航点击事件
        binding.bottomNavigationView.setOnItemSelectedListener(new ItemClickHandler(5, this));

        //检查文件夹
        //如果拥有访问权限就直接创建文件夹
        if (checkPermission()) {
            //检查缓存文件并创建目录
            StoragePaths.ensureDir(StoragePaths.rootDir() + "/" + getString(R.string.app_name) + "/图片/");
            // Each folder is ensured separately under rootDir/<app_name>/, and
            // onStoragePermissionResult repeats the same four calls.
            StoragePaths.ensureDir(StoragePaths.rootDir() + "/" + getString(R.string.app_name) + "/视频/");
            StoragePaths.ensureDir(StoragePaths.rootDir() + "/" + getString(R.string.app_name) + "/音频/");
            StoragePaths.ensureDir(StoragePaths.rootDir() + "/" + getString(R.string.app_name) + "/软件/");
        } else {
            // Without the permission, the folders are not created here. The explanation dialog is
            // shown instead.
            showPermissionDialog();
        }

        //应用版本检查
        if (!String.valueOf(FirstActivity.config.get("最新版本")).equals("2.0") && !String.valueOf(FirstActivity.config.get("最新版本")).equals(getVersionName(context))) {

            AlertDialog updateDialog = new MaterialAlertDialogBuilder(context)
                    .setTitle(String.valueOf(FirstActivity.config.get("更新标题")))
                    .setMessage(String.valueOf(FirstActivity.config.get("更新内容")))
                    .setPositiveButton(String.valueOf(FirstActivity.config.get("更新按钮一")), null)
                    .setNegativeButton(String.valueOf(FirstActivity.config.get("更新按钮二")), null)
                    .setNeutralButton(String.valueOf(FirstActivity.config.get("更新按钮三")), null)
                    .create();

            // Button visibility and handlers are set in the show listener, where getButton no
            // longer returns null.
            updateDialog.setOnShowListener(new HomeDialogShowListener(this, updateDialog, 0));

            updateDialog.show();
            // Applied after show(). When "强制更新" is "开启", back and outside taps cannot close the
            // dialog.
            updateDialog.setCancelable(!String.valueOf(FirstActivity.config.get("强制更新")).equals("开启"));
        }

        //消息一键点击事件
        binding.kefu.setOnClickListener(new NavigationClickListener(2, this));
        binding.shuoming.setOnClickListener(this::openFeedback);
        binding.qunliao.setOnClickListener(this::joinQqGroup);
        binding.tui.setOnClickListener(new HomeClickListener(this, 0));

        //菜单一键点击事件
        binding.zanzhu.setOnClickListener(new ActivityClickListener(4, this));
        binding.fenxiang.setOnClickListener(new ActivityClickListener2(2, this));
        binding.gonggao.setOnClickListener(this::showNotice);

        binding.xufei.setOnClickListener(this::showCardDialog);

        binding.xiazai.setOnClickListener(this::openDownloadActivity);
        binding.guanyu.setOnClickListener(new TransitionClickListener(4, this));
        binding.tongzhi.setOnClickListener(this::openInformActivity);

        //显示弹窗通知
        if (!TextUtils.isEmpty(String.valueOf(FirstActivity.config.get("公告标题")))) {
            AlertDialog noticeDialog = new MaterialAlertDialogBuilder(context).setTitle(String.valueOf(FirstActivity.config.get("公告标题"))).setMessage(String.valueOf(FirstActivity.config.get("公告内容"))).setPositiveButton(String.valueOf(FirstActivity.config.get("公告按钮一")), null).create();

            noticeDialog.setOnShowListener(shownDialog -> {
                Button positive = noticeDialog.getButton(AlertDialog.BUTTON_POSITIVE);

                if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get("公告按钮一")))) {
                    positive.setVisibility(View.GONE);

                }
                // The positive button's handler replaces the default dismiss, so the notice closes
                // only if that handler closes it.
                positive.setOnClickListener(new ClickDispatchListener(0, this, noticeDialog));

            });
            noticeDialog.show();
        } else {
            Toast.makeText(context, "暂无公告", Toast.LENGTH_SHORT).show();
        }

        //用户个人信息
        getUserInfo();
    }

    /**
     * Reads the installed versionName from PackageManager. It returns null if the package lookup
     * fails, and the error is only logged.
     */
    private String getVersionName(@NonNull Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null ? packageInfo.versionName : null;
    }

    /**
     * Opens the address stored under "更新按钮三链接". The dialog is dismissed only when the launch
     * fails.
     */
    public void openUpdateLink(AlertDialog dialog, View view) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(String.valueOf(FirstActivity.config.get("更新按钮三链接")));
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            dialog.dismiss();
        }
    }

    /**
     * Hides each update button whose configured label is empty. The positive and negative buttons
     * open their own configured links.
     */
    void onUpdateDialogShow(AlertDialog dialog, DialogInterface selected) {
        Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        Button neutral = dialog.getButton(AlertDialog.BUTTON_NEUTRAL);

        if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get("更新按钮一")))) {
            positive.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get("更新按钮二")))) {
            negative.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(String.valueOf(FirstActivity.config.get("更新按钮三")))) {
            neutral.setVisibility(View.GONE);
        }

        // After a successful launch the dialog stays open, so a forced update still blocks the
        // screen when the user returns.
        positive.setOnClickListener(view -> {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(String.valueOf(FirstActivity.config.get("更新按钮一链接")));
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }
        });
        negative.setOnClickListener(view -> {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(String.valueOf(FirstActivity.config.get("更新按钮二链接")));
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                dialog.dismiss();
            }
        });

        neutral.setOnClickListener(new BannerClickListener(1, this, dialog));


    }

    /**
     * If every permission was granted, creates the same four media folders as at startup.
     * Otherwise it only shows a failure toast.
     */
    public void onStoragePermissionResult(List<String> permissions, boolean allGranted) {
        if (allGranted) {
            Toast.makeText(context, "授权成功", Toast.LENGTH_SHORT).show();

            //创建缓存文件
            StoragePaths.ensureDir(StoragePaths.rootDir() + "/" + getString(R.string.app_name) + "/图片/");
            StoragePaths.ensureDir(StoragePaths.rootDir() + "/" + getString(R.string.app_name) + "/视频/");
            StoragePaths.ensureDir(StoragePaths.rootDir() + "/" + getString(R.string.app_name) + "/音频/");
            StoragePaths.ensureDir(StoragePaths.rootDir() + "/" + getString(R.string.app_name) + "/软件/");
        } else {
            Toast.makeText(context, "授权失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Static because it only closes the given dialog.
     */
    static void dismissPermissionDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Wires the storage dialog buttons after show, replacing the default close-on-click so each
     * handler decides whether the dialog closes.
     */
    void onPermissionDialogShow(AlertDialog dialog, DialogInterface selected) {
        Button positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negative = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        positive.setOnClickListener(new DialogClickListener2(this, dialog, 1));
        negative.setOnClickListener(new DialogButtonListener(dialog, 0));
    }

    //底部导航
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each navigation item maps to a fixed page: search 0, tool 1, about 2. Because user
        // swiping is disabled, this is how pages change.
        if (item.getItemId() == R.id.search) {
            binding.viewPager.setCurrentItem(0);
        }
        if (item.getItemId() == R.id.tool) {
            binding.viewPager.setCurrentItem(1);
        }
        if (item.getItemId() == R.id.about) {
            binding.viewPager.setCurrentItem(2);
        }
        // Returning true marks the tapped item as selected, including any item that matched none
        // of the ids above.
        return true;
    }

    /**
     * Closes every activity in this task instead of the default back behaviour, so back leaves the
     * app from the home screen.
     */
    @Override
    public void onBackPressed() {
        //系统返回键
        finishAffinity();
    }

    //初始化菜单
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The toolbar menu items are handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_home_toolbar, menu);
        return super.onCreateOptionsMenu(menu);
    }

    //主页Toolbar菜单点击事件
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        // Each menu id is checked independently and opens its own screen. super is called in every
        // case.
        int id = item.getItemId();

        if (id == R.id.download) {
            Intent intent = new Intent(context, DownloadActivity.class);
            startActivity(intent);

        }
        if (id == R.id.gftz) {
            Intent intent = new Intent(context, InformActivity.class);
            startActivity(intent);
        }
        if (id == R.id.jzbd) {
            Intent intent = new Intent(context, DonateActivity.class);
            startActivity(intent);
        }

        return super.onOptionsItemSelected(item);
    }
}
