package com.zenrotro.apps.net;

import static com.zenrotro.apps.net.Screens.rows;
import static com.zenrotro.apps.net.Screens.tap;
import static com.zenrotro.apps.net.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.zenrotro.apps.AppStart;
import com.zenrotro.apps.BrowserActivity;
import com.zenrotro.apps.activity.SgameImageActivity;
import com.zenrotro.apps.activity.SgameInfoActivity;
import com.zenrotro.apps.activity.SgameQueryActivity;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServerRule;

/**
 * Every test gets a fresh stub server through the rule below, so the screens fetch its canned
 * answers rather than live ones.
 */
@RunWith(RobolectricTestRunner.class)
public class SgameTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    /**
     * Idles the main looper first, so that a dialog posted by the last click is shown before it is
     * read.
     */
    private static AlertDialog latestDialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void lowestPowerOfAHeroInEitherRegion() {
        SgameQueryActivity query = Screens.open("最低战力查询");
        // The list fills in asynchronously from the stub server, so the test waits for all four
        // rows instead of reading at once.
        until(() -> rows(query.binding.rv) == 4);
        tap(query.binding.rv, 0);
        AlertDialog regions = latestDialog();
        regions.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The region picker is still the latest dialog until the answer arrives, so the wait also
        // requires a different dialog whose message names the district.
        until(() -> latestDialog() != regions && message(latestDialog()).contains("城西区"));
        assertEquals("更新时间：2024-03-01 10:00\n\n区标：城西区 (2851)\n\n市标：杭州市 (3612)\n\n省标：浙江省 (5120)", message(latestDialog()));

        tap(query.binding.rv, 1);
        AlertDialog second = latestDialog();
        // Checks the second choice of the single-choice list before confirming, so the answer
        // comes from the other region.
        second.getListView().setItemChecked(1, true);
        second.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> latestDialog() != second && message(latestDialog()).contains("福田区 (3015)"));
    }

    @Test
    public void heroSkinsCopyDownloadOpenAndTheHeroPictures() {
        SgameImageActivity skins = Screens.open("英雄皮肤");
        until(() -> rows(skins.binding.rv) == 4);
        tap(skins.binding.rv, 2);
        // Tapping a hero replaces the list with that hero's skins, three rows here.
        until(() -> rows(skins.binding.rv) == 3);
        tap(skins.binding.rv, 1);
        AlertDialog actions = latestDialog();
        assertEquals("https://media.example/hero/107-2.png", message(actions));
        // The neutral button copies the address, the negative one downloads it and the positive
        // one opens it in BrowserActivity. The row is tapped again before each action.
        actions.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ClipboardManager clipboard = (ClipboardManager) skins.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://media.example/hero/107-2.png", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(skins.binding.rv, 1);
        latestDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The task list can already hold tasks from earlier downloads in the run, so only the
        // newest task, the last one, is checked.
        List<AbsEntity> tasks = Aria.download(skins).getTotalTaskList();
        assertEquals("https://media.example/hero/107-2.png", tasks.get(tasks.size() - 1).url);
        tap(skins.binding.rv, 1);
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent open = shadowOf(skins).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("https://media.example/hero/107-2.png", open.getStringExtra("url"));

        skins.binding.fab.performClick();
        Intent next = shadowOf(skins).getNextStartedActivity();
        // Robolectric only records the intent, so the next screen is built from it by hand.
        SgameInfoActivity info = Robolectric.buildActivity(SgameInfoActivity.class, next).setup().get();
        until(() -> rows(info.binding.rv) == 4);
        tap(info.binding.rv, 1);
        Intent picture = AppStart.nextStarted(info);
        assertEquals("https://game.gtimg.cn/images/yxzj/m/m201706/images/heropicdetail/106.jpg", picture.getStringExtra("url"));
    }
}
