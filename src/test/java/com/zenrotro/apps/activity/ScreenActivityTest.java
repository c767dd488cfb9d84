package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreenActivityTest {

    @Test
    public void eachTapShowsTheNextColourThenCloses() {
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        View root = activity.binding.getRoot();
        // Each tap shows the next colour in this order, beginning with the first tap. The
        // background must stay a ColorDrawable.
        for (int colour : new int[] {0xFF00FF01, 0xFF0000FE, 0xFFFFFFFF}) {
            root.performClick();
            assertEquals(colour, ((ColorDrawable) root.getBackground()).getColor());
        }
        assertFalse(activity.isFinishing());
        // The tap after the last colour closes the screen.
        root.performClick();
        assertTrue(activity.isFinishing());
    }
}
