package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrotro.apps.ToolChip;
import com.zenrotro.apps.databinding.ItemButtonBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class AbbreviationActivityTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void theMeaningsOfTwoAbbreviationsAreListedAndATapCopiesOne() {
        AbbreviationActivity activity = ToolChip.<AbbreviationActivity>open("缩写查询").get();
        RecyclerView rv = activity.binding.rv;
        // The full-width comma separates two abbreviations searched at once.
        activity.binding.textInputEditText.setText("yyds，xswl");
        activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for three rows: the meaning of yyds first and the meaning of xswl third.
        assertTrue(Shell.until(() -> rv.getChildCount() == 3));
        assertEquals("永远的神", ItemButtonBinding.bind(rv.getChildAt(0)).text.getText().toString());
        assertEquals("笑死我了", ItemButtonBinding.bind(rv.getChildAt(2)).text.getText().toString());
        // Tapping a meaning's row copies that meaning to the clipboard.
        rv.getChildAt(2).performClick();
        assertEquals("笑死我了", ToolChip.clipboard());

        // An abbreviation with no known meaning leaves the list empty.
        activity.binding.textInputEditText.setText("qwzx");
        activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(Shell.until(() -> rv.getAdapter().getItemCount() == 0));
    }

    @Test
    public void emptyInputIsRefused() {
        AbbreviationActivity activity = ToolChip.<AbbreviationActivity>open("缩写查询").get();
        activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("输入不能为空", String.valueOf(activity.binding.textInputLayout.getError()));
    }
}
