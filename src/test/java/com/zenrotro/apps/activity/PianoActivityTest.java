package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.oblabex.pianoview.view.PianoView;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PianoActivityTest {

    @Test
    public void arrowsScrollAndAutoPlayRuns() throws InterruptedException {
        PianoActivity activity = Robolectric.buildActivity(PianoActivity.class).setup().get();
        PianoView pv = activity.binding.pv;
        // The keys are used only after the audio-loaded toast has shown.
        waitFor(() -> "加载音频成功".equals(ShadowToast.getTextOfLatestToast()));

        activity.binding.ivRightArrow.performClick();
        // The seek bar shows the scrolled width as a percentage of the whole piano. A 1080 wide
        // view on a 4320 wide piano gives 1080 * 100 / 4320 = 25.
        assertEquals(pv.getLayoutWidth() * 100 / pv.getPianoWidth(), activity.binding.sb.getProgress());
        assertTrue(pv.getScrollX() > 0);
        activity.binding.ivLeftArrow.performClick();
        assertEquals(0, pv.getScrollX());

        activity.binding.ivMusic.performClick();
        waitFor(() -> "onPianoAutoPlayEnd".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Polls at most 250 times, 20 ms apart (about 5 s), idling the main looper each round. A
     * condition still false at the end fails the test.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
