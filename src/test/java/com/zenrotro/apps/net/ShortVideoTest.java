package com.zenrotro.apps.net;

import static com.zenrotro.apps.net.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.zenrotro.apps.AppStart;
import com.zenrotro.apps.activity.FirstActivity;
import com.zenrotro.apps.activity.ShortVideoActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServerRule;
import xyz.doikki.videoplayer.player.BaseVideoView;

@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void parsesAShareLinkThroughEitherInterface() {
        // with no interface configured, a search says the link cannot be parsed
        FirstActivity.shortvideo_api.clear();
        ShortVideoActivity none = Screens.open("短视频解析");
        // With the interface list cleared, a well-formed link still fails.
        none.binding.textInputEditText.setText("https://v.example/v7Kx2a/");
        none.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("解析失败", ShadowToast.getTextOfLatestToast());

        // the interfaces come from the configuration, as the app starts
        AppStart.nextStarted(Robolectric.buildActivity(FirstActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get());
        ShortVideoActivity video = Screens.open("短视频解析");
        // An empty field shows the error on the layout, not as a toast.
        video.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("输入不能为空", String.valueOf(video.binding.textInputLayout.getError()));

        ClipboardManager clipboard = (ClipboardManager) video.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "看看这个视频 https://v.example/v7Kx2a/ 复制打开"));
        // The end icon pastes the whole shared text unchanged; the link inside it is picked out
        // only by the search.
        video.binding.textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        assertEquals("看看这个视频 https://v.example/v7Kx2a/ 复制打开", video.binding.textInputEditText.getText().toString());
        video.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The player's private mUrl shows which address was handed to it, and it is set only once
        // the answer has been parsed.
        until(() -> "https://media.example/video/sunset.mp4".equals(Screens.field(video.binding.videoview, BaseVideoView.class, "mUrl")));
        assertEquals(View.VISIBLE, video.binding.linear.getVisibility());
        assertEquals("解析成功", ShadowToast.getTextOfLatestToast());

        video.binding.button1.performClick();
        assertEquals("https://media.example/video/sunset.mp4", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        video.binding.button2.performClick();
        List<AbsEntity> tasks = Aria.download(video).getTotalTaskList();
        assertEquals("https://media.example/video/sunset.mp4", tasks.get(tasks.size() - 1).url);
        // The file name is Video- followed by four digits, five two-digit groups and three more
        // digits, in the 工具箱/视频 folder.
        assertTrue(tasks.get(tasks.size() - 1).filePath.matches(".*/工具箱/视频/Video-\\d{4}(-\\d\\d){5}-\\d{3}\\.mp4"));
        // a second download at once gets a path of its own, and both stay listed
        video.binding.button2.performClick();
        // The Aria stub drops a new task whose file path another task holds, so a name repeated
        // within the same millisecond would leave the count unchanged.
        List<AbsEntity> both = Aria.download(video).getTotalTaskList();
        assertEquals(tasks.size() + 1, both.size());
        assertNotEquals(both.get(both.size() - 2).filePath, both.get(both.size() - 1).filePath);

        // the second interface (a POST with its own header and parameters)
        shadowOf(video).clickMenuItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().setItemChecked(1, true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
        video.binding.textInputEditText.setText("https://v.example/v9Lp3b/");
        video.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> "https://media.example/video/city.mp4".equals(Screens.field(video.binding.videoview, BaseVideoView.class, "mUrl")));

        // back leaves full screen first, then the screen
        video.binding.videoview.startFullScreen();
        video.onBackPressed();
        // The first back only leaves full screen; the screen stays open.
        assertTrue(!video.binding.videoview.isFullScreen() && !video.isFinishing());
        video.onBackPressed();
        assertTrue(video.isFinishing());
    }
}
