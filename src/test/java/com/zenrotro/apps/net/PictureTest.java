package com.zenrotro.apps.net;

import static com.zenrotro.apps.net.Screens.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.zenrotro.apps.activity.PictureUrlActivity;
import com.zenrotro.apps.activity.SearchPictureActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import app.util.UiHelper;
import stubserver.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class PictureTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /** A small picture in the gallery, handed back as the picker's result. */
    private static File picked(Activity screen) throws Exception {
        // The picture is written to the app's own files directory, so the file: URI handed back
        // can be opened.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "beach.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The 8×8 PNG's bytes are compared later with what the upload stored.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("image/*", picker.getType());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return file;
    }

    /** What the stand-in holds at an address the app was given. */
    private byte[] fetch(String address) throws Exception {
        try (InputStream in = new URL(server.server.address() + "/" + address.substring(address.indexOf("://") + 3)).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void pickedPictureBecomesALinkToCopy() throws Exception {
        PictureUrlActivity picture = Screens.open("图片转链接");
        // Uploading before a picture has been picked only shows this toast.
        picture.binding.button2.performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        picture.binding.button1.performClick();
        File file = picked(picture);
        assertTrue(picture.binding.path.getText().toString().endsWith("beach.png"));
        picture.binding.button2.performClick();
        // The upload is asynchronous, so the wait is for the link text.
        until(() -> picture.binding.textview.getText().toString().startsWith("https://pic.sogou.com/pic/upload/"));
        String link = picture.binding.textview.getText().toString();
        // The stored bytes must equal the picked file's bytes exactly.
        assertArrayEquals(Files.readAllBytes(file.toPath()), fetch(link));
        assertTrue(!UiHelper.loadingDialog.isShowing());

        picture.binding.copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) picture.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void pickedPictureOpensTheSimilarPicturesPage() throws Exception {
        SearchPictureActivity search = Screens.open("以图搜图");
        // The web view is found by walking down from the linear layout.
        WebView web = Screens.webView(search.binding.linear);
        search.binding.fab.performClick();
        picked(search);
        String prefix = "https://pic.sogou.com/pic/ris_searchList.jsp?statref=pic_index_common&keyword=";
        // The results page ends with the picture's address as its keyword; that remainder is
        // reused as the picture below.
        until(() -> shadowOf(web).getLastLoadedUrl() != null && shadowOf(web).getLastLoadedUrl().startsWith(prefix));
        String picture = shadowOf(web).getLastLoadedUrl().substring(prefix.length());

        // a long press on a picture of the page: save it
        shadowOf(web).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.IMAGE_TYPE, picture));
        shadowOf(web).getOnLongClickListener().onLongClick(web);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog save = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(picture, ((TextView) save.findViewById(android.R.id.message)).getText().toString());
        // Saving queues an Aria download, and the newest task is last.
        save.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        List<AbsEntity> tasks = Aria.download(search).getTotalTaskList();
        assertEquals(picture, tasks.get(tasks.size() - 1).url);

        // a download the page starts
        shadowOf(web).getDownloadListener().onDownloadStart(picture, "", "attachment", "image/png", 0);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog download = (AlertDialog) ShadowDialog.getLatestDialog();
        download.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ClipboardManager clipboard = (ClipboardManager) search.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(picture, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // A distinct address lets the last task be told apart from the one saved above.
        shadowOf(web).getDownloadListener().onDownloadStart(picture + "?copy=2", "", "attachment", "image/png", 0);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        tasks = Aria.download(search).getTotalTaskList();
        assertEquals(picture + "?copy=2", tasks.get(tasks.size() - 1).url);
    }
}
