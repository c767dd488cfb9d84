package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrotro.apps.ToolChip;
import com.zenrotro.apps.databinding.ItemButtonBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RandomActivityTest {

    @Test
    public void generatesInTheRangeCopiesAndResets() {
        RandomActivity activity = ToolChip.<RandomActivity>open("随机数生成").get();
        // The bounds 3 and 7 are inclusive, and the slider asks for six numbers.
        activity.binding.textInputEditText1.setText("3");
        activity.binding.textInputEditText2.setText("7");
        activity.binding.seekbar1.setValue(6);
        activity.binding.button2.performClick();
        // Idling lays out the list so all six rows exist as children.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rv = activity.binding.rv;
        assertEquals(6, rv.getAdapter().getItemCount());
        assertEquals(6, rv.getChildCount());
        for (int i = 0; i < rv.getChildCount(); i++) {
            int n = Integer.parseInt(ItemButtonBinding.bind(rv.getChildAt(i)).text.getText().toString());
            assertTrue(n >= 3 && n <= 7);
        }
        String first = ItemButtonBinding.bind(rv.getChildAt(0)).text.getText().toString();
        // Tapping a row copies its number and shows a toast.
        rv.getChildAt(0).performClick();
        assertEquals(first, ToolChip.clipboard());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // Reset clears both bounds and empties the list.
        activity.binding.button1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", activity.binding.textInputEditText1.getText().toString());
        assertEquals("", activity.binding.textInputEditText2.getText().toString());
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void maxBelowMinIsRefused() {
        RandomActivity activity = ToolChip.<RandomActivity>open("随机数生成").get();
        activity.binding.textInputEditText1.setText("9");
        activity.binding.textInputEditText2.setText("2");
        activity.binding.button2.performClick();
        // getError is a CharSequence. String.valueOf turns a missing error into "null", so the
        // assertion fails instead of throwing.
        assertEquals("最大值不能小于最小值", String.valueOf(activity.binding.textInputLayout2.getError()));
    }
}
