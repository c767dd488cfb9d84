package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.zenrotro.apps.AppStart;
import com.zenrotro.apps.IconMakerActivity;
import com.zenrotro.apps.ToolChip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import app.callback.ItemClickHandler;

/**
 * NATIVE graphics renders real pixels, so the colour of the drawn SVG can be sampled.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconMakerActivityTest {

    @Test
    public void drawsTheIconATappedSearchItemHandsIt() {
        IconMakerActivity maker = tap("红方块", "<svg xmlns=\"http://www.w3.org/2000/svg\" viewBox=\"0 0 10 10\"><rect width=\"10\" height=\"10\" fill=\"#ff0000\"/></svg>");
        assertEquals("红方块", String.valueOf(maker.binding.toolbar.getTitle()));
        View svg = maker.binding.svg;
        Bitmap drawn = Bitmap.createBitmap(svg.getWidth(), svg.getHeight(), Bitmap.Config.ARGB_8888);
        svg.draw(new Canvas(drawn));
        // The viewBox is 10×10 and the rect fills it, so the centre pixel is red at any view size.
        assertEquals(Color.RED, drawn.getPixel(svg.getWidth() / 2, svg.getHeight() / 2));
    }

    @Test
    public void markupThatIsNoSvgIsReported() {
        tap("坏图标", "not an svg");
        assertEquals("图标解析失败", ShadowToast.getTextOfLatestToast());
    }

    /** Taps an item of the icon search's list, as its adapter hands it on, and builds the screen started. */
    private static IconMakerActivity tap(String name, String svg) {
        IconSearchActivity search = ToolChip.<IconSearchActivity>open("图标搜索").get();
        HashMap<String, Object> item = new HashMap<>();
        item.put("name", name);
        item.put("show_svg", svg);
        // The item carries only the "name" and "show_svg" keys and stands at position 0 of the
        // list.
        new ItemClickHandler(6, search).onItemClick(search.binding.rv, 0, item);
        Intent started = shadowOf(search).getNextStartedActivity();
        assertTrue(AppStart.activityClass(started) == IconMakerActivity.class);
        return Robolectric.buildActivity(IconMakerActivity.class, started).setup().get();
    }
}
