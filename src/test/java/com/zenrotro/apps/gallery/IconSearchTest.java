package com.zenrotro.apps.gallery;

import static com.zenrotro.apps.gallery.Screens.count;
import static com.zenrotro.apps.gallery.Screens.tap;
import static com.zenrotro.apps.gallery.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;

import com.zenrotro.apps.AppStart;
import com.zenrotro.apps.IconMakerActivity;
import com.zenrotro.apps.activity.IconSearchActivity;

import stubserver.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IconSearchTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void aWordsIconsPageAndATapOpensTheIconMaker() {
        IconSearchActivity screen = (IconSearchActivity) Screens.fromChip("图标搜索");
        // An empty word sets the layout's error and loads nothing.
        screen.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("输入不能为空", String.valueOf(screen.binding.textInputLayout.getError()));

        screen.binding.textInputEditText.setText("搜索");
        screen.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The first page holds 10 icons, and the next page brings the total to 13.
        until(() -> count(screen.binding.rv) == 10);
        Screens.loadMore(screen.binding.srl);
        until(() -> count(screen.binding.rv) == 13);

        // Row 11 comes from the second page. Its intent must carry the icon's title and its svg
        // markup.
        tap(screen.binding.rv, 11);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(IconMakerActivity.class, AppStart.activityClass(started));
        assertEquals("扫码搜索", started.getStringExtra("title"));
        assertEquals(true, started.getStringExtra("svg").startsWith("<svg") && started.getStringExtra("svg").contains("M3 8V3h5"));
    }
}
