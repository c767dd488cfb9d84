package com.zenrotro.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrotro.apps.ToolChip;
import com.zenrotro.apps.databinding.ItemButtonBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbbreviationActivityTest {

    @Test
    public void eachPhraseBecomesItsInitialsAndATapCopiesOne() {
        AbbreviationActivity activity = ToolChip.<AbbreviationActivity>open("缩写查询").get();
        activity.binding.textInputEditText.setText("portable network graphics，as soon as possible");
        activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = activity.binding.rv;
        assertEquals(2, rv.getChildCount());
        assertEquals("PNG", ItemButtonBinding.bind(rv.getChildAt(0)).text.getText().toString());
        assertEquals("ASAP", ItemButtonBinding.bind(rv.getChildAt(1)).text.getText().toString());
        rv.getChildAt(1).performClick();
        assertEquals("ASAP", ToolChip.clipboard());
    }

    @Test
    public void emptyInputIsRefused() {
        AbbreviationActivity activity = ToolChip.<AbbreviationActivity>open("缩写查询").get();
        activity.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("输入不能为空", String.valueOf(activity.binding.textInputLayout.getError()));
    }
}
