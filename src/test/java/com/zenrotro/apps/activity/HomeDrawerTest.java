package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrotro.apps.BrowserActivity;
import com.zenrotro.apps.com.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class HomeDrawerTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void drawerItemsOpenTheirTargetsAndLogOutClearsTheAccount() throws Exception {
        HomeActivity home = Shell.home("alice");
        home.binding.kefu.performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10001&version=1", Shell.started(home).getDataString());
        home.binding.shuoming.performClick();
        Intent feedback = Shell.started(home);
        assertEquals(BrowserActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("https://www.example.com/feedback", feedback.getStringExtra("url"));
        home.binding.qunliao.performClick();
        // The group key is percent-encoded in the link, so "=" shows as %3D.
        assertTrue(Shell.started(home).getDataString().endsWith("k%3DexampleGroupKey"));
        home.binding.zanzhu.performClick();
        // the donation list: a touch on a row's 联系 button chats with the donor; the donate dialog closes
        DonateActivity donate = Shell.open(Shell.started(home));
        RecyclerView donors = donate.binding.rv;
        assertEquals(3, donors.getAdapter().getItemCount());
        View first = Shell.row(donors, 0);
        assertEquals("10002", Shell.text(first, R.id.name));
        assertEquals("捐赠金额：50元", Shell.text(first, R.id.content));
        View contact = first.findViewById(R.id.materialbutton1);
        int[] row = new int[2];
        int[] button = new int[2];
        first.getLocationInWindow(row);
        contact.getLocationInWindow(button);
        // These are the button's centre in the row's coordinates: the button's window position
        // minus the row's, plus half its size. The touch is sent to the row so it reaches the
        // button through the row's own dispatch.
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
        home.binding.fenxiang.performClick();
        // The share goes through a chooser, so the text is on the wrapped intent in EXTRA_INTENT.
        Intent share = Shell.started(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("推荐一款实用的工具箱：https://www.example.com/app", share.getStringExtra(Intent.EXTRA_TEXT));
        home.binding.xiazai.performClick();
        assertEquals(DownloadActivity.class.getName(), Shell.started(home).getComponent().getClassName());
        home.binding.tongzhi.performClick();
        assertEquals(InformActivity.class.getName(), Shell.started(home).getComponent().getClassName());

        // A welcome dialog is already showing from start. It is dismissed first so the lookup
        // after the gonggao click finds the one that click shows.
        Shell.dialog("欢迎使用").dismiss();
        home.binding.gonggao.performClick();
        Shell.until(() -> Shell.dialog("欢迎使用") != null);
        AlertDialog notice = Shell.dialog("欢迎使用");
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("https://www.example.com/notice", Shell.started(home).getStringExtra("url"));
        assertFalse(notice.isShowing());

        // Opened twice to check that both the positive and the negative button close the about
        // dialog.
        home.binding.guanyu.performClick();
        Shell.until(() -> Shell.dialog("关于软件") != null);
        Shell.dialog("关于软件").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Shell.until(() -> Shell.dialog("关于软件") == null);
        home.binding.guanyu.performClick();
        Shell.until(() -> Shell.dialog("关于软件") != null);
        Shell.dialog("关于软件").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(Shell.until(() -> Shell.dialog("关于软件") == null));

        home.binding.tui.performClick();
        assertEquals(LoginActivity.class.getName(), Shell.started(home).getComponent().getClassName());
        assertTrue(home.isFinishing());
        // Logging out writes empty strings rather than removing the keys; with a null default, a
        // removed key would fail these checks.
        assertEquals("", home.getSharedPreferences("config", 0).getString("账号", null));
        assertEquals("", home.getSharedPreferences("config", 0).getString("密码", null));
    }

    @Test
    public void cardKeyIsRefused() throws Exception {
        HomeActivity home = Shell.home("alice");
        home.binding.xufei.performClick();
        Shell.until(() -> Shell.dialog("卡密激活") != null);
        AlertDialog card = Shell.dialog("卡密激活");
        // The negative button opens the card page but leaves the dialog up, which the clicks below
        // rely on.
        card.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertEquals("https://www.example.com/card", Shell.started(home).getDataString());
        card.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TextInputLayout field = card.findViewById(R.id.textInputLayout);
        assertEquals("输入不能为空", String.valueOf(field.getError()));
        field.getEditText().setText("ABCD-1234");
        card.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(card.isShowing());
        assertTrue(Shell.until(() -> "卡密无效，激活失败".equals(ShadowToast.getTextOfLatestToast())));
    }
}
