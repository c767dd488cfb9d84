package com.zenrotro.apps.gallery;

import static com.zenrotro.apps.gallery.Screens.count;
import static com.zenrotro.apps.gallery.Screens.tap;
import static com.zenrotro.apps.gallery.Screens.text;
import static com.zenrotro.apps.gallery.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenrotro.apps.AppStart;
import com.zenrotro.apps.BrowserActivity;
import com.zenrotro.apps.ImageActivity;
import com.zenrotro.apps.ToolChip;
import com.zenrotro.apps.activity.DownloadActivity;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.activity.WallpaperOneActivity;
import com.zenrotro.apps.activity.WallpaperSearchActivity;
import com.zenrotro.apps.activity.WallpaperTwoActivity;
import com.zenrotro.apps.fragment.StickerFragment;
import com.zenrotro.apps.fragment.WallFragment;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import app.util.StoragePaths;
import stubserver.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void imageSearchPagesAndOpensAWallpaper() {
        ImageActivity screen = (ImageActivity) Screens.fromChip("图片搜索");
        until(() -> screen.getSupportFragmentManager().findFragmentByTag("f0") != null);
        WallFragment wallpapers = (WallFragment) screen.getSupportFragmentManager().findFragmentByTag("f0");
        // The first wallpaper page holds 30 rows, and the idle state shows its refresh has closed.
        until(() -> count(wallpapers.binding.rv) == 30 && wallpapers.binding.srl.getState() == RefreshState.None);
        // The adapter is kept so that the search's replacement adapter can be told apart from it.
        RecyclerView.Adapter<?> before = wallpapers.binding.rv.getAdapter();
        screen.binding.searchEdit.setText("星空");
        screen.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search installs a new adapter, so the insert observer must be registered on that
        // one.
        until(() -> wallpapers.binding.rv.getAdapter() != before);
        AtomicInteger inserted = Screens.inserted(wallpapers.binding.rv.getAdapter());
        Screens.loadMore(wallpapers.binding.srl);
        until(() -> count(wallpapers.binding.rv) == 32);
        // The next page is inserted after the first: 32 − 30 = 2.
        assertEquals(2, inserted.get());

        // Row 31 is the last row of the second page.
        tap(wallpapers.binding.rv, 31);
        AlertDialog dialog = Screens.dialog();
        // The dialog shows the picture's address, which the opened intent must carry unchanged.
        String address = String.valueOf(text(dialog.getWindow().getDecorView(), "https://media.example/wallpaper/").getText());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(BrowserActivity.class, AppStart.activityClass(open));
        assertEquals(address, open.getStringExtra("url"));
    }

    @Test
    public void recreatedVerticalAndStickerTabsPage() throws IOException {
        // Every later page of the vertical and sticker routes repeats the first, so the counts
        // double: 5 → 10 and 6 → 12.
        Screens.repeatFirstPage(server, "so.picasso.adesk.com/v1/search/vertical/resource/*", "so.picasso.adesk.com/v1/search/vertical/resource/");
        Screens.repeatFirstPage(server, "www.dbbqb.com/api/search/json", "www.dbbqb.com/api/search/json?w=");
        ActivityController<ImageActivity> controller = ToolChip.open("图片搜索");
        // The third tab must exist before recreation, so that all tabs are restored.
        until(() -> controller.get().getSupportFragmentManager().findFragmentByTag("f2") != null);
        controller.recreate();
        // Fragments are looked up in the recreated activity, since the old one is gone.
        WallFragment vertical = (WallFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f1");
        StickerFragment stickers = (StickerFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f2");
        until(() -> count(vertical.binding.rv) == 5 && count(stickers.binding.rv) == 6
                && vertical.binding.srl.getState() == RefreshState.None && stickers.binding.srl.getState() == RefreshState.None);
        // The observers go on the restored adapters, so these counts cover only the next pages.
        AtomicInteger rows = Screens.inserted(vertical.binding.rv.getAdapter()), more = Screens.inserted(stickers.binding.rv.getAdapter());
        Screens.loadMore(vertical.binding.srl);
        Screens.loadMore(stickers.binding.srl);
        until(() -> count(vertical.binding.rv) == 10 && count(stickers.binding.rv) == 12);
        assertEquals(5, rows.get());
        assertEquals(6, more.get());
    }

    @Test
    public void categoryWallpapersAreCopiedAndDownloaded() {
        WallpaperOneActivity categories = (WallpaperOneActivity) Screens.fromChip("壁纸大全");
        // Four categories load, and index 1 opens the animal wallpapers.
        until(() -> count(categories.binding.rv) == 4);
        tap(categories.binding.rv, 1);
        WallpaperTwoActivity animals = (WallpaperTwoActivity) Screens.started(shadowOf(categories).getNextStartedActivity());
        assertEquals("动物壁纸", String.valueOf(animals.binding.ctl.getTitle()));
        until(() -> count(animals.binding.rv) == 2);

        tap(animals.binding.rv, 0);
        (Screens.dialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ClipboardManager clipboard = (ClipboardManager) animals.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://media.example/wallpaper/6.png?sign=6", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(animals.binding.rv, 0);
        (Screens.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        File folder = new File(StoragePaths.rootDir() + "/工具箱/图片");
        until(() -> folder.list() != null && folder.list().length == 1 && new File(folder, folder.list()[0]).length() > 0);
        // A view reading 前往 appears after the download starts, and it opens the download list.
        until(() -> text(animals.binding.getRoot(), "前往") != null);
        text(animals.binding.getRoot(), "前往").performClick();
        assertEquals(DownloadActivity.class, AppStart.activityClass(shadowOf(animals).getNextStartedActivity()));
        // two pictures saved at once get files of their own, and both downloads stay listed
        tap(animals.binding.rv, 1);
        // Both dialogs are opened before either is confirmed, so the two downloads start together.
        AlertDialog first = Screens.dialog();
        tap(animals.binding.rv, 0);
        AlertDialog second = Screens.dialog();
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        List<AbsEntity> tasks = Aria.download(animals).getTotalTaskList();
        // The tasks are listed in click order, row 1 (7.png) before row 0 (6.png).
        assertEquals("https://media.example/wallpaper/7.png?sign=7", tasks.get(tasks.size() - 2).url);
        assertEquals("https://media.example/wallpaper/6.png?sign=6", tasks.get(tasks.size() - 1).url);
        // One earlier file plus the two new ones makes 3 files, so neither save overwrote the
        // other.
        until(() -> folder.list().length == 3);

        // Checking b4 reloads the list, and the next test waits for its refresh to close.
        animals.binding.toggle2.check(R.id.b4);
        until(() -> count(animals.binding.rv) == 2 && animals.binding.srl.getState() == RefreshState.None);
        tap(animals.binding.rv, 1);
        Screens.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("https://media.example/wallpaper/42.png?sign=42", shadowOf(animals).getNextStartedActivity().getStringExtra("url"));

        // a landscape category's next page is inserted after the first
        tap(categories.binding.rv, 3);
        WallpaperTwoActivity stars = (WallpaperTwoActivity) Screens.started(shadowOf(categories).getNextStartedActivity());
        stars.binding.toggle2.check(R.id.b4);
        // The first page of this category holds 30 rows before the next page is pulled.
        until(() -> count(stars.binding.rv) == 30 && stars.binding.srl.getState() == RefreshState.None);
        AtomicInteger inserted = Screens.inserted(stars.binding.rv.getAdapter());
        Screens.loadMore(stars.binding.srl);
        until(() -> count(stars.binding.rv) == 32);
        assertEquals(2, inserted.get());
    }

    @Test
    public void wallpaperSearchRefusesAnEmptyWordAndShowsBothKinds() {
        WallpaperSearchActivity screen = (WallpaperSearchActivity) Screens.fromChip("壁纸搜索");
        // An empty word sets the layout's error and opens no choice.
        screen.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("输入不能为空", String.valueOf(screen.binding.textInputLayout.getError()));

        screen.binding.textInputEditText.setText("city");
        screen.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A word first opens a choice dialog, and confirming its default gives 2 results.
        Dialog choice = ShadowDialog.getLatestDialog();
        ((AlertDialog) choice).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> count(screen.binding.rv) == 2);
        // The second row must be laid out, not only counted.
        assertNotNull(screen.binding.rv.findViewHolderForAdapterPosition(1));

        // a result's dialog copies and opens its picture
        tap(screen.binding.rv, 1);
        AlertDialog dialog = Screens.dialog();
        String address = String.valueOf(text(dialog.getWindow().getDecorView(), "https://media.example/wallpaper/").getText());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals(address, ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
        tap(screen.binding.rv, 1);
        Screens.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(address, shadowOf(screen).getNextStartedActivity().getStringExtra("url"));

        // landscape pictures page, each page's rows inserted after the last
        screen.binding.textInputEditText.setText("星空");
        screen.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AlertDialog landscape = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checking item 1 picks the second kind before confirming.
        landscape.getListView().setItemChecked(1, true);
        landscape.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> count(screen.binding.rv) == 30);
        AtomicInteger inserted = Screens.inserted(screen.binding.rv.getAdapter());
        Screens.loadMore(screen.binding.srl);
        until(() -> count(screen.binding.rv) == 32);
        // The next page is inserted after the first: 32 − 30 = 2.
        assertEquals(2, inserted.get());
    }
}
