package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotro.apps.BrowserActivity;
import com.zenrotro.apps.com.R;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import stubserver.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class BrowserDownloadTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Searches depth first and returns the first view of the given type whose text equals the
     * given text. A null text matches any view of that type. A non-null text assumes the type is a
     * TextView.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * The feedback browser is reached from the home screen's shuoming button, the same way a user
     * gets there.
     */
    private BrowserActivity feedbackPage() throws Exception {
        HomeActivity home = Shell.home("alice");
        home.binding.shuoming.performClick();
        return Shell.open(Shell.started(home));
    }

    private AlertDialog pressImage(BrowserActivity browser, String address) {
        WebView web = find(browser.binding.web, WebView.class, null);
        // The hit test result must be set before the long press, because the listener reads it to
        // decide that an image was pressed.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, address));
        // a long press as the web view reports it
        shadowOf(web).getOnLongClickListener().onLongClick(web);
        // The save dialog appears after the press is handled, so the test waits for it instead of
        // reading it at once.
        Shell.until(() -> Shell.dialog("保存图片") != null);
        return Shell.dialog("保存图片");
    }

    /**
     * Runs before each test so file locations remembered by an earlier test cannot leak into this
     * one.
     */
    @org.junit.Before
    public void forgetFileRoots() throws ReflectiveOperationException {
        com.zenrotro.apps.Picked.forgetFileRoots();
    }

    @Test
    public void browserLoadsItsPageCopiesAnImageAndGoesBackOnce() throws Exception {
        BrowserActivity browser = feedbackPage();
        WebView web = find(browser.binding.web, WebView.class, null);
        assertEquals("https://www.example.com/feedback", shadowOf(web).getLastLoadedUrl());
        assertEquals("反馈交流", browser.binding.toolbar.getTitle().toString());

        AlertDialog dialog = pressImage(browser, "https://media.example/a.png");
        find(dialog.getWindow().getDecorView(), Button.class, "复制").performClick();
        ClipboardManager clipboard = (ClipboardManager) browser.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://media.example/a.png", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        shadowOf(browser).clickMenuItem(R.id.lishi);
        assertEquals(InformActivity.class.getName(), Shell.started(browser).getComponent().getClassName());

        // While the page has history, back steps the web view back one page and keeps the activity
        // open. Only without history does back finish it.
        shadowOf(web).setCanGoBack(true);
        browser.onBackPressed();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(browser.isFinishing());
        shadowOf(web).setCanGoBack(false);
        browser.onBackPressed();
        assertTrue(browser.isFinishing());
    }

    @Test
    public void downloadListShowsTheImageWhileAndAfterItDownloadsAndOpensIt() throws Exception {
        BrowserActivity browser = feedbackPage();
        // Holds the server's answer so the download list can be checked in its preparing state
        // before the image arrives.
        CountDownLatch answer = new CountDownLatch(1);
        server.server.add("files.example/b.png", params -> {
            try {
                answer.await();
            } catch (InterruptedException e) {
                throw new java.io.IOException(e);
            }
            // Four bytes, which the file length check at the end expects.
            return new byte[] {(byte) 0x89, 'P', 'N', 'G'};
        });
        find(pressImage(browser, "https://files.example/b.png").getWindow().getDecorView(), Button.class, "下载").performClick();
        Shell.until(() -> find(browser.binding.getRoot(), TextView.class, "前往") != null);
        find(browser.binding.getRoot(), TextView.class, "前往").performClick();
        DownloadActivity downloads = Shell.open(Shell.started(browser));

        RecyclerView list = downloads.binding.rv;
        Shell.until(() -> list.getChildCount() > 0);
        TextView state = list.getChildAt(0).findViewById(R.id.speed);
        assertEquals("准备中", state.getText().toString());
        TextView name = list.getChildAt(0).findViewById(R.id.name);
        // The file name is "Image-", the date and time in six parts with a three-digit fraction,
        // and ".png".
        assertTrue(name.getText().toString().matches("Image-\\d{4}(-\\d\\d){5}-\\d{3}\\.png"));
        // Releases the held answer only after the preparing state was seen.
        answer.countDown();
        assertTrue(Shell.until(() -> "已完成".contentEquals(((TextView) list.getChildAt(0).findViewById(R.id.speed)).getText())));
        assertEquals("打开", ((TextView) list.getChildAt(0).findViewById(R.id.button)).getText().toString());

        list.getChildAt(0).findViewById(R.id.button).performClick();
        Shell.until(() -> Shell.dialog(name.getText().toString()) != null);
        Shell.dialog(name.getText().toString()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The started intent wraps the view intent in EXTRA_INTENT, as a chooser does.
        Intent open = Shell.started(downloads).getParcelableExtra(Intent.EXTRA_INTENT);
        // The path holds Chinese folder names, which the content URI carries percent-encoded, so
        // the URI is decoded before comparing.
        assertEquals("content://com.zenrotro.apps.com.fileprovider/external/工具箱/图片/" + name.getText(), Uri.decode(open.getDataString()));
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(4, new File(Environment.getExternalStorageDirectory(), "工具箱/图片/" + name.getText()).length());
    }
}
