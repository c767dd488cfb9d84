package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.slider.Slider;
import com.zenrotro.apps.Picked;
import com.zenrotro.apps.ToolChip;
import com.zenrotro.apps.com.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawActivityTest {

    @Test
    public void drawsInTheChosenWidthAndSaves() {
        DrawActivity activity = ToolChip.<DrawActivity>open("画板").get();
        View board = activity.binding.image;
        // The first stroke uses the default width, from x 20 to 100 at y 40.
        stroke(board, 20, 40);

        activity.binding.button1.performClick();
        // Runs the queued work so the width dialog is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((Slider) dialog.findViewById(R.id.seekbar)).setValue(40);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        stroke(board, 20, 120);

        Bitmap drawn = ((BitmapDrawable) activity.binding.image.getDrawable()).getBitmap();
        // the first line is 10 wide, the second 40
        assertEquals(Color.BLACK, drawn.getPixel(60, 40) | 0xFF000000);
        // 12 below the first line's centre lies outside a 10-wide line, which reaches 5 either
        // side. It lies inside the 40-wide second line, which reaches 20 either side.
        assertEquals(Color.WHITE, drawn.getPixel(60, 40 + 12));
        assertEquals(Color.BLACK, drawn.getPixel(60, 120 + 12) | 0xFF000000);

        activity.binding.button3.performClick();
        // Saving finishes in the background, and its toast is the sign that it is done.
        Picked.until(() -> ShadowToast.getTextOfLatestToast() != null);
        File[] saved = new File(Environment.getExternalStorageDirectory(), "工具箱/图片").listFiles();
        assertEquals(1, saved.length);
        assertEquals("保存成功:" + saved[0].getAbsolutePath(), ShadowToast.getTextOfLatestToast());
        Bitmap file = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(Color.BLACK, file.getPixel(60, 120 + 12));
        // The saved file keeps the board's white where the thin line did not reach.
        assertTrue(file.getPixel(60, 40 + 12) == Color.WHITE);
    }

    private static void stroke(View board, float from, float y) {
        board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from, y, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, from + 80, y, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, from + 80, y, 0));
    }
}
