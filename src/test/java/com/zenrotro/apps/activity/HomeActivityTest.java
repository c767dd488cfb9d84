package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotro.apps.BrowserActivity;
import com.zenrotro.apps.com.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void showsConfigurationTabsMenuAndMemberStatus() throws Exception {
        HomeActivity home = Shell.home("alice");
        assertEquals("工具箱", home.binding.toolbar.getTitle().toString());
        assertEquals("实用工具合集", home.binding.toolbar.getSubtitle().toString());
        // Member status arrives after the screen opens, so the test waits for the text.
        assertTrue(Shell.until(() -> "会员状态：非会员".contentEquals(home.binding.vipTime.getText())));
        assertEquals("ID：alice", home.binding.number.getText().toString());

        // Tab order: search is page 0, tool is 1 and about is 2.
        home.findViewById(R.id.tool).performClick();
        assertEquals(1, home.binding.viewPager.getCurrentItem());
        home.findViewById(R.id.about).performClick();
        assertEquals(2, home.binding.viewPager.getCurrentItem());
        home.findViewById(R.id.search).performClick();
        assertEquals(0, home.binding.viewPager.getCurrentItem());

        ShadowActivity shadow = shadowOf(home);
        shadow.clickMenuItem(R.id.download);
        assertEquals(DownloadActivity.class.getName(), Shell.started(home).getComponent().getClassName());
        shadow.clickMenuItem(R.id.gftz);
        // the notice list: a notice opens in the second browser
        InformActivity inform = Shell.open(Shell.started(home));
        RecyclerView notices = inform.binding.rv;
        // The notice list holds three notices.
        assertEquals(3, notices.getAdapter().getItemCount());
        View first = Shell.row(notices, 0);
        assertEquals("2.0 版本发布", Shell.text(first, R.id.name));
        assertEquals("2024-03-01", Shell.text(first, R.id.date));
        first.performClick();
        Intent page = Shell.started(inform);
        assertEquals(Browser2Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.example.com/notice/1", page.getStringExtra("url"));
        Browser2Activity browser = Shell.open(page);
        assertEquals("2.0 版本发布", browser.binding.toolbar.getTitle().toString());
        assertEquals("https://www.example.com/notice/1", shadowOf(Shell.web(browser.binding.web)).getLastLoadedUrl());
        shadow.clickMenuItem(R.id.jzbd);
        assertEquals(DonateActivity.class.getName(), Shell.started(home).getComponent().getClassName());

        // Back on the home screen finishes it.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void sameVersionAsksForStorageAndShowsTheNotice() throws Exception {
        HomeActivity home = Shell.home("alice");
        // The installed and latest versions are the same here, so no update dialog is shown.
        assertNull(Shell.dialog("发现新版本"));

        AlertDialog notice = Shell.dialog("欢迎使用");
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent browser = Shell.started(home);
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("https://www.example.com/notice", browser.getStringExtra("url"));
        assertEquals("欢迎使用", browser.getStringExtra("title"));

        // Accepting the storage dialog requests MANAGE_EXTERNAL_STORAGE.
        Shell.dialog("储存权限").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.MANAGE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        Shell.until(() -> true);
        assertEquals("授权成功", ShadowToast.getTextOfLatestToast());
        // Granting creates all four media folders under 工具箱.
        for (String folder : new String[] {"图片", "视频", "音频", "软件"}) {
            assertTrue(new File(Environment.getExternalStorageDirectory(), "工具箱/" + folder).isDirectory());
        }
    }

    @Test
    public void configuredTitleAndNewerVersionShowAndRefusedStorageMakesNoFolders() throws Exception {
        // Each replace matches only the exact spacing used in config.json. If that spacing
        // changes, the text stays as it was and the test checks the old values.
        String text = new String(Files.readAllBytes(StubServer.DATA.resolve("config.json")), StandardCharsets.UTF_8)
                .replace("\"最新版本\": \"2.0\"", "\"最新版本\": \"2.1\"").replace("\"软件正标题\": \"工具箱\"", "\"软件正标题\": \"百宝盒\"");
        // The configuration text is placed, quoted, in data.file.data of every answer.
        server.server.fallback = params -> "{\"data\":{\"file\":{\"data\":" + StubServer.quote(text) + "}}}";
        HomeActivity home = Shell.home("alice");
        assertEquals("百宝盒", home.binding.toolbar.getTitle().toString());

        AlertDialog update = Shell.dialog("发现新版本");
        // Each dialog button opens its own address: positive and negative open two download pages,
        // neutral opens the changelog.
        assertEquals("立即更新", update.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("https://www.example.com/download", Shell.started(home).getDataString());
        update.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals("https://www.example.org/download", Shell.started(home).getDataString());
        update.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        Intent log = Shell.started(home);
        assertEquals(Intent.ACTION_VIEW, log.getAction());
        assertEquals("https://www.example.com/changelog", log.getDataString());

        AlertDialog permission = Shell.dialog("储存权限");
        permission.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // A refusal closes the dialog and creates no folders.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        Shell.until(() -> true);
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertFalse(permission.isShowing());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "工具箱/图片").exists());
    }

    @Test
    public void noUpdateWhenTheInstalledVersionIsTheLatest() throws Exception {
        // The installed version is raised to 2.1 to match the latest version below, so no update
        // is offered while the storage dialog still shows.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "2.1";
        String text = new String(Files.readAllBytes(StubServer.DATA.resolve("config.json")), StandardCharsets.UTF_8).replace("\"最新版本\": \"2.0\"", "\"最新版本\": \"2.1\"");
        server.server.fallback = params -> "{\"data\":{\"file\":{\"data\":" + StubServer.quote(text) + "}}}";
        Shell.home("alice");
        assertNotNull(Shell.dialog("储存权限"));
        assertNull(Shell.dialog("发现新版本"));
    }
}
