package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.zenrotro.apps.ToolChip;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RubbishActivityTest {

    @Test
    public void asksTheWebSearchWhichKindOfRubbishItIs() {
        RubbishActivity activity = ToolChip.<RubbishActivity>open("垃圾分类").get();
        activity.binding.textInputEditText.setText("电池");
        // The keyboard's search action works like the button.
        activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_WEB_SEARCH, started.getAction());
        // The query is the input followed by " 是什么垃圾".
        assertEquals("电池 是什么垃圾", started.getStringExtra(SearchManager.QUERY));
    }

    @Test
    public void emptyInputIsRefused() {
        RubbishActivity activity = ToolChip.<RubbishActivity>open("垃圾分类").get();
        // Empty input sets the error on the layout and starts no search.
        activity.binding.button.performClick();
        assertEquals("输入不能为空", String.valueOf(activity.binding.textInputLayout.getError()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
