package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;

import androidx.appcompat.app.AlertDialog;

import com.zenrotro.apps.Picked;
import com.zenrotro.apps.ToolChip;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureColorActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void eachColourChangeIsAppliedAndTheResultSavedAndScanned() throws Exception {
        PictureColorActivity activity = ToolChip.<PictureColorActivity>open("图片调色").get();
        activity.binding.button1.performClick();
        // Two pixels in a row: the first is (200,100,50) and the second is (0,255,10).
        Uri picture = Picked.png(folder.newFile("in.png"), 2, Color.rgb(200, 100, 50), Color.rgb(0, 255, 10));
        Picked.answer(activity, picture);

        // Rows follow the dialog order. Black and white takes the truncated mean: (200+100+50)/3 =
        // 116.7, giving 116. Invert is 255 − c. Brighten goes halfway to white, rounding up:
        // (255+50)/2 = 152.5, giving 153. Darken halves with truncation: 255/2 gives 127.
        int[][] expected = {
                {Color.rgb(116, 116, 116), Color.rgb(88, 88, 88)}, // 黑白
                {Color.rgb(55, 155, 205), Color.rgb(255, 0, 245)}, // 反色
                {Color.rgb(228, 178, 153), Color.rgb(128, 255, 133)}, // 提亮
                {Color.rgb(100, 50, 25), Color.rgb(0, 127, 5)}}; // 压暗
        for (int mode = 0; mode < expected.length; mode++) {
            activity.binding.button2.performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            // Picking an item starts the make screen at once. The mode is the item's list
            // position.
            dialog.getListView().performItemClick(null, mode, mode);
            Intent make = shadowOf(activity).getNextStartedActivity();
            assertEquals(picture, make.getData());
            // The screen is built from the captured intent, because the recorded start is never
            // run.
            PictureColorMakeActivity screen = Robolectric.buildActivity(PictureColorMakeActivity.class, make).setup().get();
            // The result appears later, so this waits for the drawable.
            Picked.until(() -> screen.binding.image.getDrawable() != null);
            Bitmap made = ((BitmapDrawable) screen.binding.image.getDrawable()).getBitmap();
            assertEquals(expected[mode][0], made.getPixel(0, 0));
            assertEquals(expected[mode][1], made.getPixel(1, 0));

            // Saving is checked only on the invert result, so exactly one file lands in the
            // folder.
            if (mode == 1) {
                screen.binding.button.performClick();
                File[] saved = new File(Environment.getExternalStorageDirectory(), "工具箱/图片").listFiles();
                assertEquals(1, saved.length);
                assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getAbsolutePath()));
                // The saved file decodes back to the inverted second pixel, so saving keeps exact
                // colours.
                assertEquals(expected[1][1], android.graphics.BitmapFactory.decodeFile(saved[0].getPath()).getPixel(1, 0));
            }
        }
    }

    @Test
    public void nothingPickedAsksForAPicture() {
        PictureColorActivity activity = ToolChip.<PictureColorActivity>open("图片调色").get();
        activity.binding.button2.performClick();
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast());
        // With nothing picked, no make screen may start.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
