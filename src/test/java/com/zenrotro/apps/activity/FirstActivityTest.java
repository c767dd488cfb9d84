package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zenrotro.apps.AppStart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class FirstActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    private Activity first;

    private Intent start() {
        // Starts the screen the way the launcher does.
        first = Robolectric.buildActivity(FirstActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Null when the screen started nothing.
        return AppStart.nextStarted(first);
    }

    @Test
    public void newInstallLoadsConfigurationAndReachesLogin() {
        Intent next = start();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("工具箱", FirstActivity.config.get("软件正标题"));
        // More than one entry each, so a list of one would not pass.
        assertTrue(FirstActivity.banner.size() > 1 && FirstActivity.lanzou.size() > 1);
    }

    @Test
    public void storedAccountReachesHome() {
        // A stored account and password skip the login screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putString("账号", "alice").putString("密码", "secret").commit();
        assertEquals(HomeActivity.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void unreachableConfigurationClosesTheApp() {
        // With the server down the configuration cannot load, so nothing starts and the screen
        // finishes.
        server.server.stop();
        assertNull(start());
        assertTrue(first.isFinishing());
    }

    @Test
    public void answerWithoutConfigurationShowsDebugScreen() {
        // Every request gets an answer whose file object holds no data, which leads to the debug
        // screen.
        server.server.fallback = params -> "{\"data\":{\"file\":{}}}";
        Intent next = start();
        assertEquals(DebugActivity.class.getName(), next.getComponent().getClassName());
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, next).setup().get();
        assertEquals("抱歉，由于配置文档获取错误，导致程序启动失败", debug.binding.text.getText().toString());
    }
}
