package com.zenrotro.apps.gallery;

import static com.zenrotro.apps.gallery.Screens.count;
import static com.zenrotro.apps.gallery.Screens.tap;
import static com.zenrotro.apps.gallery.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.view.inputmethod.EditorInfo;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenrotro.apps.BrowserActivity;
import com.zenrotro.apps.ImageActivity;
import com.zenrotro.apps.activity.StickerSearchActivity;
import com.zenrotro.apps.fragment.StickerFragment;

import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import app.util.StoragePaths;
import stubserver.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void stickerTabSearchesAndOpensASticker() {
        ImageActivity screen = (ImageActivity) Screens.fromChip("图片搜索");
        // The sticker tab's fragment is tagged f2.
        until(() -> screen.getSupportFragmentManager().findFragmentByTag("f2") != null);
        StickerFragment stickers = (StickerFragment) screen.getSupportFragmentManager().findFragmentByTag("f2");
        // The first load must finish its refresh before the search, so the two loads do not
        // overlap.
        until(() -> count(stickers.binding.rv) == 6 && stickers.binding.srl.getState() == RefreshState.None);
        screen.binding.searchEdit.setText("猫");
        screen.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search word replaces the first 6 stickers with its 3 results.
        until(() -> count(stickers.binding.rv) == 3);

        tap(stickers.binding.rv, 1);
        Screens.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog's positive button opens the sticker's address in another screen.
        assertEquals("https://image.dbbqb.com/2024/cat-sleep.png", shadowOf(screen).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void stickerSearchRefusesAnEmptyWordAndOpensASticker() {
        StickerSearchActivity screen = (StickerSearchActivity) Screens.fromChip("表情包搜索");
        screen.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("输入不能为空", String.valueOf(screen.binding.textInputLayout.getError()));

        screen.binding.textInputEditText.setText("cat");
        screen.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> count(screen.binding.rv) == 3);
        tap(screen.binding.rv, 0);
        Screens.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals("https://image.dbbqb.com/2024/cat-hello.gif", open.getStringExtra("url"));

        // the sticker in the browser, long-pressed and downloaded, is saved as a picture
        BrowserActivity browser = (BrowserActivity) Screens.started(open);
        // The page's WebView sits two levels inside the binding's web container.
        WebView web = (WebView) ((ViewGroup) browser.binding.web.getChildAt(0)).getChildAt(0);
        // An image hit result makes the long press offer the image actions, including the
        // download.
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, open.getStringExtra("url")));
        shadowOf(web).getOnLongClickListener().onLongClick(web);
        Screens.text(Screens.dialog().getWindow().getDecorView(), "下载").performClick();
        File folder = new File(StoragePaths.rootDir() + "/工具箱/图片");
        // The saved file must decode as an image, not merely exist.
        until(() -> folder.list() != null && folder.list().length == 1 && picture(new File(folder, folder.list()[0])));
    }

    private static boolean picture(File file) {
        try {
            // ImageIO.read gives null for a format it cannot read, and an unreadable file counts
            // as no picture, so until keeps waiting.
            return ImageIO.read(file) != null;
        } catch (IOException e) {
            return false;
        }
    }
}
