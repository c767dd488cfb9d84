package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;

import com.zenrotro.apps.com.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void registersThenLogsInAndReachesHome() {
        LoginActivity login = Shell.start();
        // b2 turns the form to registration, which shows the name field.
        login.findViewById(R.id.b2).performClick();
        assertEquals(View.VISIBLE, login.binding.nameLayout.getVisibility());
        assertEquals("注册账号", login.binding.fab.getText().toString());
        login.binding.user.setText("alice");
        login.binding.pass.setText("secret");
        login.binding.name.setText("Alice");
        login.binding.fab.performClick();
        // a registered account turns the form back to log-in
        assertTrue(Shell.until(() -> login.binding.toggle.getCheckedButtonId() == R.id.b1));
        // the password goes in the body, not in the address
        assertNull(server.server.lastRequest.getRawQuery());
        assertEquals(View.GONE, login.binding.nameLayout.getVisibility());
        assertEquals("进入软件", login.binding.fab.getText().toString());

        login.binding.fab.performClick();
        assertEquals(HomeActivity.class.getName(), com.zenrotro.apps.AppStart.nextStarted(login).getComponent().getClassName());
        // The log-in request must keep the password out of the query as well.
        assertNull(server.server.lastRequest.getRawQuery());
        SharedPreferences config = login.getSharedPreferences("config", 0);
        assertEquals("alice", config.getString("账号", ""));
        assertEquals("secret", config.getString("密码", ""));
    }

    @Test
    public void unknownAccountAndEmptyFieldAreMarked() {
        LoginActivity login = Shell.start();
        login.binding.user.setText("nobody");
        login.binding.fab.performClick();
        // An empty password is marked as soon as the button is pressed. The unknown-account error
        // needs waiting for.
        assertEquals("输入不能为空", String.valueOf(login.binding.passLayout.getError()));
        login.binding.pass.setText("secret");
        login.binding.fab.performClick();
        assertTrue(Shell.until(() -> "账号不存在".equals(String.valueOf(login.binding.userLayout.getError()))));
        // Navigating up from the toolbar finishes the login screen.
        Shell.navigate(login.binding.toolbar);
        assertTrue(login.isFinishing());
    }
}
