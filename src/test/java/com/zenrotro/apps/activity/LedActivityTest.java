package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.jaredrummler.android.colorpicker.ColorPickerView;
import com.zenrotro.apps.AppStart;
import com.zenrotro.apps.ToolChip;
import com.zenrotro.apps.widget.MarqueeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * NATIVE graphics, so hasRed sees really drawn pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LedActivityTest {

    @Test
    public void previewsTheTextInTheChosenColoursAndShowsItFullScreen() throws InterruptedException {
        LedActivity activity = ToolChip.<LedActivity>open("LED字幕").get();
        activity.binding.textInputEditText.setText("LED");
        pick(activity, activity.binding.selectColor1, "选择文本颜色", Color.RED);
        pick(activity, activity.binding.selectColor2, "选择背景颜色", Color.BLUE);
        activity.binding.seekbar1.setValue(100);
        activity.binding.seekbar2.setValue(30);

        MarqueeView mv = activity.binding.mv;
        assertEquals(Color.BLUE, ((ColorDrawable) mv.getBackground()).getColor());
        assertEquals(Color.RED, ((ColorDrawable) activity.binding.textColor.getBackground()).getColor());
        // the preview scrolls the typed text in red
        boolean red = false;
        // Polls up to 300 times at 10 ms, about 3 s, until the scrolling text has been drawn into
        // view.
        for (int i = 0; i < 300 && !(red = hasRed(mv)); i++) {
            Thread.sleep(10);
        }
        assertTrue(red);

        activity.binding.button.performClick();
        Intent show = shadowOf(activity).getNextStartedActivity();
        assertEquals(LedShowActivity.class, AppStart.activityClass(show));
        assertEquals("LED", show.getStringExtra("nr"));
        assertEquals(Color.RED, show.getIntExtra("wzys", 0));
        assertEquals(Color.BLUE, show.getIntExtra("bjys", 0));
        // The extras carry the seek bar values as set. 0 is the default here, so a missing extra
        // fails.
        assertEquals(100, show.getIntExtra("dx", 0));
        assertEquals(30, show.getIntExtra("sd", 0));
        LedShowActivity screen = Robolectric.buildActivity(LedShowActivity.class, show).setup().get();
        assertEquals(Color.BLUE, ((ColorDrawable) screen.binding.mv.getBackground()).getColor());
        assertTrue(screen.binding.mv.running);
        // the full screen scrolls the text in red too, and a tap pauses it
        red = false;
        for (int i = 0; i < 300 && !(red = hasRed(screen.binding.mv)); i++) {
            Thread.sleep(10);
        }
        assertTrue(red);
        screen.binding.mv.performClick();
        assertFalse(screen.binding.mv.running);
    }

    @Test
    public void emptyTextIsRefused() {
        LedActivity activity = ToolChip.<LedActivity>open("LED字幕").get();
        activity.binding.button.performClick();
        assertEquals("输入不能为空", String.valueOf(activity.binding.textInputLayout.getError()));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    private static void pick(LedActivity activity, View button, String tag, int colour) {
        button.performClick();
        // Idling lets the colour dialog fragment be committed before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
        // the presets page's neutral button turns to the custom picker
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ((ColorPickerView) dialog.findViewById(com.jaredrummler.android.colorpicker.R.id.cpv_color_picker_view)).setColor(colour, true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling again lets the chosen colour reach the activity before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean hasRed(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int p = bitmap.getPixel(x, y);
                // Red above 200 with blue below 100 keeps the blue background and blended edge
                // pixels from counting.
                if (Color.red(p) > 200 && Color.blue(p) < 100) return true;
            }
        }
        return false;
    }
}
