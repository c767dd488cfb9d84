package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import com.zenrotro.apps.Picked;
import com.zenrotro.apps.ToolChip;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureHideActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void twoPicturesMakeOneThatShowsEachOnItsBackground() throws Exception {
        PictureHideActivity activity = ToolChip.<PictureHideActivity>open("隐藏图片").get();
        assertEquals("选择表图", activity.binding.fab.getText().toString());
        activity.binding.fab.performClick();
        // The first pick is the surface, 2 px wide and all gray 200. The button label then asks
        // for the hidden picture.
        Picked.answer(activity, Picked.png(folder.newFile("surface.png"), 2, grays(200, 4)));
        assertEquals("选择里图", activity.binding.fab.getText().toString());
        activity.binding.fab.performClick();
        // The second pick starts the making; no further tap is needed.
        Picked.answer(activity, Picked.png(folder.newFile("hidden.png"), 2, grays(60, 4)));

        File dir = new File(Environment.getExternalStorageDirectory(), "工具箱/图片");
        // The scanned path marks the file as written, so the listing below waits for it.
        Picked.until(() -> !ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
        Bitmap made = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(2, made.getWidth());
        int p = made.getPixel(1, 1);
        float alpha = Color.alpha(p) / 255f;
        // on black the hidden picture shows (darkened), on white the surface one (lightened)
        assertEquals(30, Color.red(p) * alpha, 2);
        // On white: red·alpha + 255·(1 − alpha) ≈ 228, which is the surface gray 200 halved plus
        // 128. On black, the hidden gray 60 halved gives 30. The tolerance of 2 absorbs alpha
        // rounding.
        assertEquals(128 + 100, Color.red(p) * alpha + 255 * (1 - alpha), 2);
    }

    private static int[] grays(int gray, int count) {
        int[] pixels = new int[count];
        Arrays.fill(pixels, Color.rgb(gray, gray, gray));
        return pixels;
    }
}
