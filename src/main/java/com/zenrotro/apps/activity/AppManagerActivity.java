/*
 * Shows the apps installed on the device in a two-column grid and offers actions on each one.
 * initActivity shows a loading dialog and starts a worker thread that loads the user and system
 * lists and sorts them by name. That thread then hands control back to the UI thread, which builds
 * the adapter. The title of the first menu item doubles as the view state: while it reads "显示系统应用"
 * the user list is on screen, otherwise the system list, and the search, sort and toggle handlers
 * all branch on it. Each list has a working field that search replaces with matches and an "Old"
 * full list that resets restore from.
 */
package com.zenrotro.apps.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.adapter.AppManagerAdapter;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.ActivityAppManagerBinding;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import app.model.AppInfo;
import appinfo.AppLoader;
import appinfo.SystemNameAscComparator;
import appinfo.SystemNameDescComparator;
import appinfo.SystemSizeAscComparator;
import appinfo.SystemSizeDescComparator;
import appinfo.UserNameAscComparator;
import appinfo.UserNameDescComparator;
import appinfo.UserSizeAscComparator;
import appinfo.UserSizeDescComparator;
import app.util.UiHelper;

//软件管理
public class AppManagerActivity extends BaseActivity<ActivityAppManagerBinding> {
    /**
     * The list currently handed to the adapter; a search replaces it with a new list of matches,
     * so it may be a subset of userAppInfosOld.
     */
    private ArrayList<AppInfo> userAppInfos;   //用户安装的应用
    /**
     * Same role as userAppInfos, for system apps.
     */
    private ArrayList<AppInfo> systemAppInfos; //系统安装的应用
    /**
     * Full user list that search and resets start from. loadAppLists assigns it the same list
     * object as userAppInfos, not a copy, so sorting one sorts the other until a search swaps
     * userAppInfos for a filtered list.
     */
    private ArrayList<AppInfo> userAppInfosOld;//备份数据
    private ArrayList<AppInfo> systemAppInfosOld;//备份数据
    /**
     * Held only to reach its action view, from which mSearchView is taken in onCreateOptionsMenu.
     */
    private MenuItem searchItem;//搜索图标
    private SearchView mSearchView;

    /**
     * Only the parity is read: odd applies the Desc-named comparators, even the Asc-named ones, so
     * starting at 1 the first tap uses the Desc comparators and the second tap (2) the Asc ones.
     */
    private int sortByName =1;//按名称排序,每点击一次标题+1
    /**
     * Same parity rule as sortByName, for size: first tap (1, odd) uses the Desc-named size
     * comparators, second tap (2, even) the Asc-named ones.
     */
    private int sortByAPKSize = 1; //按体积排序,每点击一次标题+1
    /**
     * The "showApp" menu item; its title is compared against fixed strings everywhere to decide
     * which list is shown, so changing those titles changes how search and sort behave.
     */
    private MenuItem firstMenuItem;
    /**
     * Replaced by a new instance on every list change rather than updated in place.
     */
    private AppManagerAdapter apkAdapter;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        //沉浸式状态栏
        ImmersionBar immersionBar= ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.titleBar(binding.toolbar);
        // Dark status-bar font and navigation icons are used unless the configuration's uiMode is
        // exactly 33.
        immersionBar.statusBarDarkFont(getResources().getConfiguration().uiMode !=33);
        immersionBar.navigationBarDarkIcon(getResources().getConfiguration().uiMode !=33);
        immersionBar.init();
        setSupportActionBar(binding.toolbar);
        binding.ctl.setTitle("软件管理");
        binding.ctl.setSubtitle("管理手机上已安装的应用");
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        UiHelper.applyBottomInsetPadding(binding.rv,10);
        // Keeps up to 9999 off-screen item views cached, so scrolling back reuses them without
        // rebinding.
        binding.rv.setItemViewCacheSize(9999);
        Runnable loadTask = () -> loadAppLists();
        // The dialog is closed in refreshUserAppList once loading ends; AppLoader runs on a new
        // thread so the UI thread stays free meanwhile.
        UiHelper.showLoadingDialog(context);
        new Thread(loadTask).start();
    }

    //取消加载dialog，刷新app列表
    private void refreshUserAppList() {
        // Called on the UI thread through runOnUiThread from loadAppLists. Only the user list is
        // shown at first.
        UiHelper.loadingDialog.dismiss();
        androidx.transition.AutoTransition transition = new androidx.transition.AutoTransition();
        TransitionManager.beginDelayedTransition(binding.rv, transition);
        apkAdapter = new AppManagerAdapter(userAppInfos);
        // Each click opens the action dialog for the tapped AppInfo.
        apkAdapter.setOnItemClickListener((view, position, appInfo) -> showAppActions((AppInfo) appInfo, position));
        binding.rv.setAdapter(apkAdapter);
    }

    //加载应用数据
    private void loadAppLists() {
        // The numeric argument selects which set AppLoader returns; 1 fills the user list and 2
        // the system list.
        userAppInfos =    AppLoader.loadApps(1, context);
        systemAppInfos = AppLoader.loadApps(2, context);
        // Plain assignment, so each Old field and its working field point at one list, and the
        // sorts below order both.
        userAppInfosOld = userAppInfos;
        systemAppInfosOld = systemAppInfos;
        //按名称升序排列
        java.util.Collections.sort(userAppInfos, AppManagerActivity::compareAppNames);
        java.util.Collections.sort(systemAppInfos, AppManagerActivity::compareAppNamesAlt);
        // Adapter and view changes must happen on the UI thread, hence the hand-off.
        runOnUiThread(() -> refreshUserAppList());

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_app_manager, menu);
        //第一个显示的按钮为显示系统应用
        firstMenuItem = menu.findItem(R.id.showApp);
        searchItem = menu.findItem(R.id.action_search);
        mSearchView = (SearchView) searchItem.getActionView();
        mSearchView.setQueryHint("输入关键字");
        mSearchView.setIconified(true);
        // Caps the expanded search box at 180dp, converted to pixels for the current density.
        mSearchView.setMaxWidth(UiHelper.dpToPx(context, 180.0F));
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting does nothing extra because filtering already happens on every text
                // change.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Any exception while filtering or rebinding is printed and swallowed, so the
                // callback still returns true.
                try {

                    // Title "显示系统应用" means the user list is on screen, so the user list is
                    // filtered; otherwise the system list is.
                    if (String.valueOf(firstMenuItem.getTitle()).equals("显示系统应用")) {
                        if (!TextUtils.isEmpty(s)) {
                            // Each keystroke filters from the full list, not from the previous
                            // result, so deleting characters widens the matches again.
                            userAppInfos = userAppInfosOld;
                            ArrayList<AppInfo> matches = new ArrayList<>();
                            final long start = System.currentTimeMillis();
                            for (int i = 0; i < userAppInfos.size(); i ++) {
                                AppInfo applicationInfo = userAppInfos.get(i);
                                // Case-insensitive substring match on the app name: the query
                                // "chat" matches an app named "WeChat" because both sides are
                                // lower-cased first.
                                if (applicationInfo.appName.toLowerCase().contains(s.toLowerCase()))
                                    matches.add(applicationInfo);
                            }
                            final long end = System.currentTimeMillis();

                            userAppInfos =matches;
                            apkAdapter = new AppManagerAdapter(userAppInfos);
                            apkAdapter.setOnItemClickListener((view, position, appInfo) -> showAppActions((AppInfo) appInfo, position));
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            // The layout manager is replaced with a fresh two-column vertical
                            // staggered grid on every rebind.
                            binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                            binding.rv.setAdapter(apkAdapter);
                        } else {
                            // An empty query restores the full list.
                            userAppInfos = userAppInfosOld;
                            apkAdapter = new AppManagerAdapter(userAppInfos);
                            apkAdapter.setOnItemClickListener((view, position, appInfo) -> showAppActions((AppInfo) appInfo, position));
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                            binding.rv.setAdapter(apkAdapter);
                        }
                    } else {
                        if (!TextUtils.isEmpty(s)) {
                            // Same filtering as the user branch, applied to the system list.
                            systemAppInfos = systemAppInfosOld;
                            ArrayList<AppInfo> matches = new ArrayList<>();
                            for (int i = 0; i < systemAppInfos.size(); i ++) {
                                AppInfo applicationInfo = systemAppInfos.get(i);
                                if (applicationInfo.appName.toLowerCase().contains(s.toLowerCase()))
                                    matches.add(applicationInfo);
                            }
                            systemAppInfos = matches;

                            apkAdapter = new AppManagerAdapter(systemAppInfos);
                            apkAdapter.setOnItemClickListener((view, position, appInfo) -> showAppActions((AppInfo) appInfo, position));
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                            binding.rv.setAdapter(apkAdapter);
                        } else {
                            systemAppInfos = systemAppInfosOld;
                            apkAdapter = new AppManagerAdapter(systemAppInfos);
                            apkAdapter.setOnItemClickListener((view, position, appInfo) -> showAppActions((AppInfo) appInfo, position));
                            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                            binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                            binding.rv.setAdapter(apkAdapter);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }


    //保存应用到sd卡

    //创建目录，
    private void saveApkToStorage(AppInfo appInfo) {
        try {
            // The target folder is the external storage root, then the app_name string, then "软件";
            // mkdirs creates any missing parents.
            String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + getString(R.string.app_name) + "/软件/";
            if (!new File(dir).exists())
                new File(dir).mkdirs();

            long start = System.currentTimeMillis();

            // The installed APK is read directly from the package's sourceDir path.
            File file = new File(appInfo.applicationInfo.sourceDir);
            BufferedInputStream in = new BufferedInputStream(new FileInputStream(file));
            // The output name is appName + "_" + versionName + ".apk", e.g. "Notes_2.1.apk"; an
            // existing file with that name is truncated and overwritten by FileOutputStream.
            BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(dir + appInfo.appName + "_" + appInfo.versionName + ".apk"));
            byte[] bytes = new byte[1024];
            int len = 0;
            // Copies in 1024-byte chunks until read returns -1 at end of file.
            while ((len = in.read(bytes)) > 0) {
                out.write(bytes, 0, len);
            }
            out.close();
            in.close();

            long end = System.currentTimeMillis();
            long size = file.length();
            // The success message is posted to the UI thread; on IOException only the stack trace
            // is printed and no message appears.
            runOnUiThread(() -> showSaveSuccess(dir, appInfo));//执行MainThread
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Reached after both success and failure, so the loading dialog opened from showAppActions
        // is closed either way.
        UiHelper.loadingDialog.dismiss();
    }

    void showSaveSuccess(String path, AppInfo appInfo) {//保存成功后显示结果
        // The text is the part of the path returned by UiHelper.substringBetween followed by the
        // same file name that saveApkToStorage wrote.
        Snackbar snackbar = Snackbar.make(binding.getRoot(), "保存成功:\n" + UiHelper.substringBetween(path, Environment.getExternalStorageDirectory().getAbsolutePath(), "") + appInfo.appName + "_" + appInfo.versionName + ".apk", Snackbar.LENGTH_LONG);
        // The action has an empty listener, so tapping "确定" only dismisses the Snackbar.
        snackbar.setAction("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        snackbar.show();
    }


    //显示弹窗信息 删除应用 app action menu
    public void showAppActions(@NonNull AppInfo appInfo, int option) {
        // Order matters: the positive-button handler maps the checked index 0 to 4 onto these
        // labels.
        final String[] names = new String[]{"打开软件", "卸载软件", "应用详情", "提取APK", "分享软件"};
        // Choices only take effect on "确定"; the list has no item listener, and index 3 is
        // preselected, so confirming without picking extracts the APK.
        AlertDialog actionDialog = new MaterialAlertDialogBuilder(context).setPositiveButton("确定", (dialog, which) -> {
            // getCheckedItemPosition returns -1 when nothing is checked, in which case nothing
            // happens.
            int index = ((AlertDialog) dialog).getListView().getCheckedItemPosition();//确定后获取选中的index
            if (index != -1) {
                if (index == 0) {//打开软件
                    // getLaunchIntentForPackage returns null for packages with no launcher entry,
                    // which shows the "打开失败" toast instead.
                    if (getPackageManager().getLaunchIntentForPackage(appInfo.packageName) != null) {
                        startActivity(getPackageManager().getLaunchIntentForPackage(appInfo.packageName));
                    } else
                        Toast.makeText(context, "打开失败", Toast.LENGTH_SHORT).show();
                }
                if (index == 1) {//卸载软件
                    // ACTION_DELETE with a package: URI asks the system to show its uninstall
                    // confirmation for this package.
                    startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + appInfo.packageName)));
                }
                if (index == 2) {
                    String pkg = appInfo.packageName;
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Opens the system settings details page for this package.
                    intent.setData(Uri.fromParts("package", pkg, null));
                    startActivity(intent);

                }
                // The copy runs on a worker thread; saveApkToStorage closes the dialog when it
                // finishes.
                if (index == 3) {//显示加载dialog 将APK从rom中复制到sd，此操作耗时
                    UiHelper.showLoadingDialog(context);
                    new Thread(() -> saveApkToStorage(appInfo)).start();
                }
                if (index == 4) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Sharing first copies the APK into the app's external cache
                                // directory under the same appName_versionName.apk name, then
                                // sends that copy.
                                File file = new File(appInfo.applicationInfo.sourceDir);
                                BufferedInputStream in = new BufferedInputStream(new FileInputStream(file));
                                BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(new File(getExternalCacheDir(), appInfo.appName + "_" + appInfo.versionName + ".apk")));
                                byte[] bytes = new byte[1024];
                                int len = 0;

                                while ((len = in.read(bytes)) > 0) {
                                    out.write(bytes, 0, len);
                                }
                                out.close();
                                in.close();
                                Uri uri;
                                //如果api>=24 不能使用file： 这类uri
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    // On API 24 and above the file is exposed through FileProvider
                                    // with an authority built from the package name plus
                                    // ".fileprovider"; older versions use a plain file URI.
                                    uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(getExternalCacheDir(), appInfo.appName + "_" + appInfo.versionName + ".apk"));
                                } else
                                    uri = Uri.fromFile(new File(getExternalCacheDir(), appInfo.appName + "_" + appInfo.versionName + ".apk"));
                                //这里要保存到app的默认的extrenal目录下
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);// 分享的内容
                                shareIntent.setType("application/vnd.android.package-archive");// 分享发送的数据类型
                                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // The read grant lets the app chosen in the chooser open the
                                // shared URI.
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivity(Intent.createChooser(shareIntent, "分享文件"));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }

        }).setNegativeButton("取消", null).setSingleChoiceItems(names, 3, null).create();

        actionDialog.setTitle(appInfo.appName);
        actionDialog.show();


    }


    //排序
    private static int compareAppNames(AppInfo lhs, AppInfo rhs) {
        // Identical to compareAppNamesAlt; loadAppLists uses this one for user apps. A Collator is
        // fetched on every comparison.
        return Collator.getInstance(Locale.CHINA).compare(lhs.appName, rhs.appName);
    }

    //排序
    private static int compareAppNamesAlt(AppInfo lhs, AppInfo rhs) {
        return Collator.getInstance(Locale.CHINA).compare(lhs.appName, rhs.appName);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.showApp) {
            // The title names the list a tap switches to: "显示系统应用" shows the full system list and
            // relabels the item "显示用户应用", and the other branch does the reverse.
            if (String.valueOf(item.getTitle()).equals("显示系统应用")) {
                // Switching always shows the full list, so a filter typed before the switch is not
                // carried over.
                systemAppInfos = systemAppInfosOld;
                apkAdapter = new AppManagerAdapter(systemAppInfos);
                apkAdapter.setOnItemClickListener((view, position, appInfo) -> showAppActions((AppInfo) appInfo, position));
                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                binding.rv.setAdapter(apkAdapter);
                item.setTitle("显示用户应用");
            } else {
                userAppInfos = userAppInfosOld;
                apkAdapter = new AppManagerAdapter(userAppInfos);
                apkAdapter.setOnItemClickListener((view, position, appInfo) -> showAppActions((AppInfo) appInfo, position));
                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                binding.rv.setAdapter(apkAdapter);
                item.setTitle("显示系统应用");
            }

        }
        //按名称排序
        if (id == R.id.sortByName) {
                if (sortByName % 2 == 0) {
                    // Both full lists are sorted every time, so switching between user and system
                    // apps later shows the same order.
                    Collections.sort(userAppInfosOld, new UserNameAscComparator());
                    Collections.sort(systemAppInfosOld, new SystemNameAscComparator());
                } else {
                    Collections.sort(userAppInfosOld, new UserNameDescComparator());
                    Collections.sort(systemAppInfosOld, new SystemNameDescComparator());
                }
                sortByName++;
                // If the title matches neither string, apkAdapter keeps its previous instance and
                // is rebound as it is.
                if (firstMenuItem.getTitle().toString().equals("显示系统应用")) {
                    // The Old lists are the sorted ones, so this reset shows the new order but
                    // drops any active search filter.
                    userAppInfos = userAppInfosOld;
                    apkAdapter = new AppManagerAdapter(userAppInfos);

                } else if (firstMenuItem.getTitle().toString().equals("显示用户应用")) {
                    systemAppInfos = systemAppInfosOld;
                    apkAdapter = new AppManagerAdapter(systemAppInfos);
                }
                apkAdapter.setOnItemClickListener((view, position, appInfo) -> showAppActions((AppInfo) appInfo, position));
                TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
                binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                binding.rv.setAdapter(apkAdapter);
        }
        if (id == R.id.sortByAPKSize) {
            if (sortByAPKSize % 2 == 0) {
                // Unlike name sorting, size sorting orders the working lists, so an active search
                // result stays filtered and is reordered in place; with no filter active these are
                // the same objects as the Old lists, so the full lists are reordered too.
                Collections.sort(userAppInfos, new UserSizeAscComparator());
                Collections.sort(systemAppInfos, new SystemSizeAscComparator());
            } else {
                Collections.sort(userAppInfos,new UserSizeDescComparator());
                Collections.sort(systemAppInfos, new SystemSizeDescComparator());
            }
            sortByAPKSize++;
            if (firstMenuItem.getTitle().toString().equals("显示系统应用")) {
                apkAdapter = new AppManagerAdapter(userAppInfos);
            } else if (firstMenuItem.getTitle().toString().equals("显示用户应用")) {
                apkAdapter = new AppManagerAdapter(systemAppInfos);
            }

            apkAdapter.setOnItemClickListener((view, position, appInfo) -> showAppActions((AppInfo) appInfo, position));
            TransitionManager.beginDelayedTransition(binding.rv, new AutoTransition());
            binding.rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            binding.rv.setAdapter(apkAdapter);
        }

        // Also reached after the items above are handled, so the base class sees every selection.
        return super.onOptionsItemSelected(item);

    }

}
