package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.zenrotro.apps.widget.MarqueeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LedShowActivityTest {

    @Test
    public void showsTheGivenTextInItsColoursAndScrolls() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LedShowActivity.class)
                .putExtra("nr", "LED").putExtra("wzys", Color.RED).putExtra("bjys", Color.BLUE)
                .putExtra("dx", 40).putExtra("sd", 5);
        ActivityController<LedShowActivity> controller = Robolectric.buildActivity(LedShowActivity.class, intent).setup();
        MarqueeView mv = controller.get().binding.mv;
        assertEquals(Color.BLUE, ((ColorDrawable) mv.getBackground()).getColor());
        assertTrue(mv.running);

        // the text scrolls across the view in the given colour
        int red = 0;
        for (int i = 0; i < 300 && (red = countRed(draw(mv))) == 0; i++) {
            Thread.sleep(10);
        }
        assertTrue(red > 0);
        // a tap pauses it
        mv.performClick();
        assertFalse(mv.running);
        controller.pause().stop().destroy();
    }

    @Test
    public void missingTextShowsNothingOnBlack() {
        LedShowActivity activity = Robolectric.buildActivity(LedShowActivity.class).setup().get();
        View mv = activity.binding.mv;
        assertEquals(Color.BLACK, ((ColorDrawable) mv.getBackground()).getColor());
    }

    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static int countRed(Bitmap bitmap) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int p = bitmap.getPixel(x, y);
                if (Color.red(p) > 200 && Color.blue(p) < 100) {
                    count++;
                }
            }
        }
        return count;
    }
}
