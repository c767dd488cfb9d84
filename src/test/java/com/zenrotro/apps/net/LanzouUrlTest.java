package com.zenrotro.apps.net;

import static com.zenrotro.apps.net.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.inputmethod.EditorInfo;

import com.zenrotro.apps.activity.LanzouUrlActivity;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.UiHelper;
import stubserver.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class LanzouUrlTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void shareLinkLeadsToTheFilesDirectAddress() throws Exception {
        LanzouUrlActivity lanzou = Screens.open("蓝奏云直链提取");
        // With an empty box the search sets this error on the layout and loads nothing.
        lanzou.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("输入不能为空", String.valueOf(lanzou.binding.textInputLayout.getError()));

        lanzou.binding.textInputEditText.setText("https://www.lanzouy.com/iAbc01");
        lanzou.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The link is resolved asynchronously before the web view loads it.
        until(() -> shadowOf(lanzou.binding.webview).getLastLoadedUrl() != null);
        String address = shadowOf(lanzou.binding.webview).getLastLoadedUrl();
        assertEquals("https://developer.lanzoug.com/file/?f=iAbc01", address);
        // the web view's load: the answer is a file, so it reports a download
        HttpURLConnection file = (HttpURLConnection) new URL(server.server.address() + "/" + address.substring(8)).openConnection();
        // The download callback carries the resolved address. The screen shows it and closes the
        // loading dialog.
        shadowOf(lanzou.binding.webview).getDownloadListener().onDownloadStart(address, "", "attachment", file.getContentType(), file.getContentLength());
        assertEquals(address, lanzou.binding.textview.getText().toString());
        assertEquals(false, UiHelper.loadingDialog.isShowing());

        lanzou.binding.copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) lanzou.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(address, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
