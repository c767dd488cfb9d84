package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotro.apps.com.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class NoticesDonationsTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    private static View row(RecyclerView list, int position) {
        Shell.until(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void noticeListOpensAnItemInTheSecondBrowser() throws Exception {
        HomeActivity home = Shell.home("alice");
        shadowOf(home).clickMenuItem(R.id.gftz);
        InformActivity inform = Shell.open(Shell.started(home));
        RecyclerView list = inform.binding.rv;
        assertEquals(3, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("2.0 版本发布", text(first, R.id.name));
        assertEquals("2024-03-01", text(first, R.id.date));
        first.performClick();
        Intent page = Shell.started(inform);
        assertEquals(Browser2Activity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://www.example.com/notice/1", page.getStringExtra("url"));
        Browser2Activity browser = Shell.open(page);
        assertEquals("2.0 版本发布", browser.binding.toolbar.getTitle().toString());
        assertEquals("https://www.example.com/notice/1", shadowOf(Shell.web(browser.binding.web)).getLastLoadedUrl());
    }

    @Test
    public void donationListChatsWithTheDonorAndShowsTheDonateDialog() throws Exception {
        HomeActivity home = Shell.home("alice");
        home.binding.zanzhu.performClick();
        DonateActivity donate = Shell.open(Shell.started(home));
        RecyclerView list = donate.binding.rv;
        assertEquals(3, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("10002", text(first, R.id.name));
        assertEquals("捐赠金额：50元", text(first, R.id.content));
        // a touch on the row's 联系 button reaches the row's handler
        View contact = first.findViewById(R.id.materialbutton1);
        int[] row = new int[2];
        int[] button = new int[2];
        first.getLocationInWindow(row);
        contact.getLocationInWindow(button);
        float x = button[0] - row[0] + contact.getWidth() / 2f;
        float y = button[1] - row[1] + contact.getHeight() / 2f;
        first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        first.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10002&version=1", Shell.started(donate).getDataString());

        shadowOf(donate).clickMenuItem(R.id.jz);
        Shell.until(() -> Shell.dialog("我要捐赠") != null);
        AlertDialog dialog = Shell.dialog("我要捐赠");
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(Shell.until(() -> !dialog.isShowing()));
    }
}
