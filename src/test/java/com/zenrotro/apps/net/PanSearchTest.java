package com.zenrotro.apps.net;

import static com.zenrotro.apps.net.Screens.rows;
import static com.zenrotro.apps.net.Screens.tap;
import static com.zenrotro.apps.net.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.appcompat.app.AlertDialog;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenrotro.apps.AppStart;
import com.zenrotro.apps.BrowserActivity;
import com.zenrotro.apps.BrowserPanActivity;
import com.zenrotro.apps.PanActivity;
import com.zenrotro.apps.ToolChip;
import com.zenrotro.apps.base.BaseFragment;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.FragmentPanBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class PanSearchTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void fourSourcesSearchPageAndOpenTheSharePage() {
        // The controller is kept so the screen can be recreated at the end.
        ActivityController<PanActivity> screen = ToolChip.open("网盘搜索");
        PanActivity pan = screen.get();
        pan.binding.searchEdit.setText("study");
        pan.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        FragmentPanBinding[] tabs = new FragmentPanBinding[4];
        String[] names = {"one", "two", "three", "four"};
        // The four tabs are private fields read by reflection, and all of them bind
        // FragmentPanBinding.
        for (int i = 0; i < 4; i++) tabs[i] = (FragmentPanBinding) Screens.<BaseFragment<?>>field(pan, names[i]).binding;
        until(() -> rows(tabs[0].rv) == 4 && rows(tabs[1].rv) == 4 && rows(tabs[2].rv) == 4 && rows(tabs[3].rv) == 4);
        // A normal search opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        AtomicInteger[] inserted = new AtomicInteger[4];
        // Counting starts after the first page, so only the next page's rows are counted.
        for (int i = 0; i < 4; i++) inserted[i] = Screens.inserted(tabs[i].rv.getAdapter());
        for (FragmentPanBinding tab : tabs) Screens.loadMore(tab.srl);
        until(() -> rows(tabs[0].rv) == 5 && rows(tabs[1].rv) == 5 && rows(tabs[2].rv) == 5 && rows(tabs[3].rv) == 5);
        // Each source's next page appends exactly one row, going from 4 to 5.
        for (AtomicInteger rows : inserted) assertEquals(1, rows.get());

        // the second source: the row's dialog opens the share page
        tap(tabs[1].rv, 0);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog shows the /s/ share page, while the started screen gets the /cv/ address.
        assertEquals("https://www.maoliyun.com/s/a1001", ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent share = AppStart.nextStarted(pan);
        assertEquals("https://www.maoliyun.com/cv/a1001", share.getStringExtra("url"));
        // The browser is built from the started intent, as the system would build it.
        BrowserPanActivity browser = Robolectric.buildActivity(BrowserPanActivity.class, share).setup().get();
        WebView web = Screens.webView(browser.binding.web);
        assertEquals("https://www.maoliyun.com/cv/a1001", shadowOf(web).getLastLoadedUrl());
        // The /s/ page goes along as the referer header for the /cv/ load.
        assertEquals("https://www.maoliyun.com/s/a1001", shadowOf(web).getLastAdditionalHttpHeaders().get("referer"));
        // The page-finished callback is called directly. The subtitle takes the finished page's
        // address.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://www.maoliyun.com/cv/a1001");
        assertEquals("https://www.maoliyun.com/cv/a1001", browser.binding.toolbar.getSubtitle().toString());
        shadowOf(browser).clickMenuItem(R.id.copy);
        assertEquals("https://www.maoliyun.com/cv/a1001", ToolChip.clipboard());
        shadowOf(browser).clickMenuItem(R.id.refresh);
        assertEquals(1, shadowOf(web).getReloadInvocations());
        // Every ImageButton child of the toolbar is clicked; one of them finishes the screen.
        for (int i = 0; i < browser.binding.toolbar.getChildCount(); i++) {
            if (browser.binding.toolbar.getChildAt(i) instanceof ImageButton) browser.binding.toolbar.getChildAt(i).performClick();
        }
        assertTrue(browser.isFinishing());

        // the fourth source: the same through its own dialog
        tap(tabs[3].rv, 1);
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("https://www.aipanso.com/cv/a1004", AppStart.nextStarted(pan).getStringExtra("url"));

        // the third source: its row's dialog opens the page in the browser
        tap(tabs[2].rv, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent page = AppStart.nextStarted(pan);
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.xiongdipan.com/s/a1001", page.getStringExtra("url"));

        // a keyword with + reaches every source as typed
        until(() -> tabs[0].srl.getState() == RefreshState.None && tabs[1].srl.getState() == RefreshState.None
                && tabs[2].srl.getState() == RefreshState.None && tabs[3].srl.getState() == RefreshState.None);
        // An unescaped + would read as a space. One row per source shows that "C++" was sent
        // escaped.
        pan.binding.searchEdit.setText("C++");
        pan.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> rows(tabs[0].rv) == 1 && rows(tabs[1].rv) == 1 && rows(tabs[2].rv) == 1 && rows(tabs[3].rv) == 1);

        // a busy page without results: the third and fourth sources show no rows
        for (String host : new String[] {"www.xiongdipan.com", "www.aipanso.com"}) server.server.add(host + "/search", params -> "<html><body>系统繁忙</body></html>");
        until(() -> tabs[2].srl.getState() == RefreshState.None && tabs[3].srl.getState() == RefreshState.None);
        pan.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> rows(tabs[2].rv) == 0 && rows(tabs[3].rv) == 0);
        // No view holder at position 0 means no placeholder row is shown either.
        assertNull(tabs[2].rv.findViewHolderForAdapterPosition(0));
        assertNull(tabs[3].rv.findViewHolderForAdapterPosition(0));

        // the tabs come back when the screen is made again, as on rotation
        screen.recreate();
    }
}
