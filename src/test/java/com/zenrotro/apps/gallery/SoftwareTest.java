package com.zenrotro.apps.gallery;

import static com.zenrotro.apps.gallery.Screens.count;
import static com.zenrotro.apps.gallery.Screens.tap;
import static com.zenrotro.apps.gallery.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenrotro.apps.AppStart;
import com.zenrotro.apps.activity.AppDetailActivity;
import com.zenrotro.apps.activity.FirstActivity;
import com.zenrotro.apps.activity.HomeActivity;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.fragment.AppListFragment;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SoftwareTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void lanzouFolderPagesAndAFileOpensItsDetailAndDownloadPage() throws IOException {
        // The account and password are stored before launch. The launcher screen then starts
        // HomeActivity, which is taken from AppStart.nextStarted.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putString("账号", "alice").putString("密码", "secret").commit();
        Activity first = Robolectric.buildActivity(FirstActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        HomeActivity home = (HomeActivity) Screens.started(AppStart.nextStarted(first));
        // A one-element array lets the awaited lambda keep the fragment it finds.
        AppListFragment[] common = new AppListFragment[1];
        until(() -> {
            for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
                // The common list is the fragment at position 0, and the fragments are rescanned
                // on each try until it appears.
                if (fragment instanceof AppListFragment && AppListFragment.getPosition((AppListFragment) fragment) == 0) common[0] = (AppListFragment) fragment;
            }
            return common[0] != null && count(common[0].binding.rv) == 5;
        });
        // the next page's request fails once: the pull ends, and the next pull asks for that page again
        String share = AppListFragment.getUrl(common[0]).substring(8);
        String page;
        try (InputStream in = new URL(server.server.address() + "/" + share).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        int[] asked = {0};
        // asked counts requests. The first is answered with null and every later one with the
        // saved page.
        server.server.add(share, params -> asked[0]++ == 0 ? null : page);
        Screens.loadMore(common[0].binding.srl);
        // The failed pull must close before the second pull, or loadMore would wait on a busy
        // layout.
        until(() -> asked[0] == 1 && common[0].binding.srl.getState() == RefreshState.None);
        Screens.loadMore(common[0].binding.srl);
        // The retried page adds one row: 5 + 1 = 6.
        until(() -> count(common[0].binding.rv) == 6);

        tap(common[0].binding.rv, 2);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals("Notes 便签", open.getStringExtra("title"));
        assertEquals("https://www.lanzouy.com/i0notes", open.getStringExtra("url"));
        AppDetailActivity detail = (AppDetailActivity) Screens.started(open);
        // The detail is loaded once the download button shows the file size.
        until(() -> String.valueOf(detail.binding.download.getText()).equals("普通下载 (5.2 M)"));
        assertTrue(String.valueOf(detail.binding.info.getText()).startsWith("轻量的便签应用"));
        detail.binding.infoImageCard.performClick();
        assertEquals("http://www.example.com/i0notes", ((TextView) Screens.dialog().findViewById(android.R.id.message)).getText().toString());

        detail.binding.download.performClick();
        // The not-VIP dialog is found by its button2 view, not by AlertDialog buttons.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.button2) != null);
        Dialog notVip = ShadowDialog.getLatestDialog();
        notVip.findViewById(R.id.button2).performClick();
        until(() -> "https://developer.lanzoug.com/file/?i0notes".equals(shadowOf(detail.binding.webview).getLastLoadedUrl()));
        // The webview's download listener is fired as if an APK download started, and the screen
        // must hand the URL to an ACTION_VIEW intent.
        shadowOf(detail.binding.webview).getDownloadListener().onDownloadStart(shadowOf(detail.binding.webview).getLastLoadedUrl(), "", "attachment", "application/vnd.android.package-archive", 1);
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://developer.lanzoug.com/file/?i0notes", view.getDataString());

        // a refresh whose request fails ends its pull and shows only the pinned row
        server.server.add(share, params -> null);
        common[0].binding.srl.autoRefresh();
        // Only the pinned row is left after the failed refresh, and the pull must also have ended.
        until(() -> count(common[0].binding.rv) == 1 && common[0].binding.srl.getState() == RefreshState.None);
    }
}
