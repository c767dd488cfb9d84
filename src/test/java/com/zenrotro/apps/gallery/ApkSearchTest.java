package com.zenrotro.apps.gallery;

import static com.zenrotro.apps.gallery.Screens.count;
import static com.zenrotro.apps.gallery.Screens.tap;
import static com.zenrotro.apps.gallery.Screens.text;
import static com.zenrotro.apps.gallery.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenrotro.apps.ApkActivity;
import com.zenrotro.apps.AppStart;
import com.zenrotro.apps.BrowserActivity;
import com.zenrotro.apps.ToolChip;
import com.zenrotro.apps.fragment.HlxAppFragment;
import com.zenrotro.apps.fragment.HlxSqAppFragment;
import com.zenrotro.apps.fragment.VxatApkFragment;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ApkSearchTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void threeSourcesSearchPageAndShowDetails() {
        ApkActivity screen = (ApkActivity) Screens.fromChip("软件搜索");
        // Waits for the "f2" fragment before looking up the three tags.
        until(() -> screen.getSupportFragmentManager().findFragmentByTag("f2") != null);
        HlxAppFragment hlx = (HlxAppFragment) screen.getSupportFragmentManager().findFragmentByTag("f0");
        HlxSqAppFragment posts = (HlxSqAppFragment) screen.getSupportFragmentManager().findFragmentByTag("f1");
        VxatApkFragment vxat = (VxatApkFragment) screen.getSupportFragmentManager().findFragmentByTag("f2");
        // a search while a first page is still loading is not taken (autoRefresh runs only when idle)
        until(() -> count(vxat.binding.rv) == 4 && hlx.binding.srl.getState() == RefreshState.None && posts.binding.srl.getState() == RefreshState.None
                && count(hlx.binding.rv) > 0 && count(posts.binding.rv) > 0);
        // With "notes", the three sources return 2, 1 and 2 rows.
        screen.binding.searchEdit.setText("notes");
        screen.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> count(hlx.binding.rv) == 2 && count(posts.binding.rv) == 1 && count(vxat.binding.rv) == 2);

        // The first two sources open their dialog at once. The third fills its detail later, hence
        // the wait before reading it.
        tap(hlx.binding.rv, 1);
        assertNotNull(text(Screens.dialog().getWindow().getDecorView(), "Notes Pro 笔记"));
        Screens.dialog().dismiss();
        tap(posts.binding.rv, 0);
        assertNotNull(text(Screens.dialog().getWindow().getDecorView(), "https://media.example/app/1.apk"));
        Screens.dialog().dismiss();

        tap(vxat.binding.rv, 0);
        until(() -> Screens.dialog() != null && Screens.dialog().isShowing() && text(Screens.dialog().getWindow().getDecorView(), "轻量的便签应用") != null);
        AlertDialog detail = Screens.dialog();
        assertEquals("本地下载", String.valueOf(detail.getButton(DialogInterface.BUTTON_POSITIVE).getText()));
        // "本地下载" opens the browser screen with the package url.
        detail.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(BrowserActivity.class, AppStart.activityClass(open));
        assertEquals("https://media.example/app/1.apk", open.getStringExtra("url"));

        // With "e", the third source shows four rows, and one more page adds one row.
        screen.binding.searchEdit.setText("e");
        screen.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> count(vxat.binding.rv) == 4);
        AtomicInteger inserted = Screens.inserted(vxat.binding.rv.getAdapter());
        Screens.loadMore(vxat.binding.srl);
        until(() -> count(vxat.binding.rv) == 5);
        // A single insert notification shows the page was appended, not the list reset.
        assertEquals(1, inserted.get());
    }

    @Test
    public void theThreeSourcesComeBackWhenTheScreenIsRecreatedAndPage() throws IOException {
        Screens.repeatFirstPage(server, "search.huluxia.com/game/search/ANDROID/4.1.5", "search.huluxia.com/game/search/ANDROID/4.1.5?keyword=");
        Screens.repeatFirstPage(server, "floor.huluxia.com/post/search/ANDROID/4.1.8", "floor.huluxia.com/post/search/ANDROID/4.1.8?keyword=");
        ActivityController<ApkActivity> controller = ToolChip.open("软件搜索");
        until(() -> controller.get().getSupportFragmentManager().findFragmentByTag("f2") != null);
        // Recreating checks that the fragments come back under the same tags and reload their
        // lists.
        controller.recreate();
        HlxAppFragment hlx = (HlxAppFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f0");
        HlxSqAppFragment posts = (HlxSqAppFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f1");
        VxatApkFragment vxat = (VxatApkFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f2");
        until(() -> count(vxat.binding.rv) == 4 && count(hlx.binding.rv) > 0 && count(posts.binding.rv) > 0
                && hlx.binding.srl.getState() == RefreshState.None && posts.binding.srl.getState() == RefreshState.None);
        int apps = count(hlx.binding.rv), found = count(posts.binding.rv);
        // Counting starts here, so only the next page's inserts are seen.
        AtomicInteger appsInserted = Screens.inserted(hlx.binding.rv.getAdapter()), postsInserted = Screens.inserted(posts.binding.rv.getAdapter());
        Screens.loadMore(hlx.binding.srl);
        Screens.loadMore(posts.binding.srl);
        // One more page must double each list, for example 10 rows become 20.
        until(() -> count(hlx.binding.rv) == 2 * apps && count(posts.binding.rv) == 2 * found);
        // Inserts equal the first page's size, so the page was appended: 10 rows become 20 with 10
        // inserted.
        assertEquals(apps, appsInserted.get());
        assertEquals(found, postsInserted.get());
    }
}
