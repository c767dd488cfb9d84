package com.zenrotro.apps.gallery;

import static com.zenrotro.apps.gallery.Screens.count;
import static com.zenrotro.apps.gallery.Screens.tap;
import static com.zenrotro.apps.gallery.Screens.until;
import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.zenrotro.apps.activity.AtlasParseActivity;

import java.io.File;

import app.util.StoragePaths;
import stubserver.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AtlasTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void pagePicturesAreListedCopiedAndAllDownloaded() {
        // The chip opens the parse screen, which asks for the page link in a dialog before it
        // loads anything.
        AtlasParseActivity screen = (AtlasParseActivity) Screens.fromChip("图集解析");
        AlertDialog link = Screens.dialog();
        ((EditText) link.findViewById(com.zenrotro.apps.com.R.id.textInputEditText)).setText("https://media.example/page.html");
        link.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Rows arrive only after the main looper runs, so the count is awaited rather than
        // asserted.
        until(() -> count(screen.binding.rv) == 3);

        // Position 1 is the second picture, so its copied address ends in 2.png.
        tap(screen.binding.rv, 1);
        Screens.dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://media.example/atlas/2.png", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        screen.binding.fab.performClick();
        File folder = new File(StoragePaths.rootDir() + "/工具箱/图片");
        // The fab downloads every listed row, so the folder ends with one file per row, 3 here.
        // folder.list() is null until the folder exists.
        until(() -> folder.list() != null && folder.list().length == 3);
    }
}
