package com.zenrotro.apps.net;

import static com.zenrotro.apps.net.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import com.zenrotro.apps.activity.WebCodeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.UiHelper;
import stubserver.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class WebCodeTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void typedAddressShowsThePageSource() {
        WebCodeActivity code = Screens.open("网页获源");
        // An empty field sets an error on the layout, and nothing is fetched.
        code.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("输入不能为空", String.valueOf(code.binding.textInputLayout.getError()));

        code.binding.textInputEditText.setText("https://media.example/page.html");
        code.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The source arrives asynchronously, so the test waits for the title before checking the
        // rest.
        until(() -> code.binding.text.getText().toString().contains("<title>示例页面</title>"));
        assertTrue(code.binding.text.getText().toString().contains("<video src=\"/video/1.mp4\" controls></video>"));
        // The loading dialog must be dismissed once the source is shown.
        assertTrue(!UiHelper.loadingDialog.isShowing());
    }
}
