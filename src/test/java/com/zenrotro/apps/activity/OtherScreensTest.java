package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenrotro.apps.com.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void taskListShowsTheConfiguredSteps() throws Exception {
        // Stores a logged-in account for "alice", so the VIP check reached from the detail screen
        // runs against a known user.
        Shell.home("alice");
        // a file's download asks the VIP check, which refuses; the not-VIP dialog's 做任务 opens the tasks
        AppDetailActivity detail = Shell.open(new Intent(RuntimeEnvironment.getApplication(), AppDetailActivity.class).putExtra("url", "https://www.lanzouy.com/i0notes"));
        detail.binding.download.performClick();
        Shell.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.button1) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        TaskActivity task = Shell.open(Shell.started(detail));
        // Three steps are configured. The count comes from the adapter, so it holds before any row
        // is laid out.
        assertEquals(3, task.binding.rv.getAdapter().getItemCount());
        // Rows exist only after layout, so this waits before reading the first child.
        Shell.until(() -> task.binding.rv.getChildCount() > 0);
        View first = task.binding.rv.getChildAt(0);
        assertEquals("第一步", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals("分享软件给好友", ((TextView) first.findViewById(R.id.content)).getText().toString());
    }
}
