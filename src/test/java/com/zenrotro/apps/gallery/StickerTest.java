package com.zenrotro.apps.gallery;

import static com.zenrotro.apps.gallery.Screens.count;
import static com.zenrotro.apps.gallery.Screens.tap;
import static com.zenrotro.apps.gallery.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenrotro.apps.ImageActivity;
import com.zenrotro.apps.activity.StickerSearchActivity;
import com.zenrotro.apps.fragment.StickerFragment;

import stubserver.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StickerTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void stickerTabSearchesAndOpensASticker() {
        ImageActivity screen = (ImageActivity) Screens.fromChip("图片搜索");
        until(() -> screen.getSupportFragmentManager().findFragmentByTag("f2") != null);
        StickerFragment stickers = (StickerFragment) screen.getSupportFragmentManager().findFragmentByTag("f2");
        until(() -> count(stickers.binding.rv) == 6 && stickers.binding.srl.getState() == RefreshState.None);
        screen.binding.searchEdit.setText("猫");
        screen.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> count(stickers.binding.rv) == 3);

        tap(stickers.binding.rv, 1);
        Screens.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("https://image.dbbqb.com/2024/cat-sleep.png", shadowOf(screen).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void stickerSearchRefusesAnEmptyWordAndOpensASticker() {
        StickerSearchActivity screen = (StickerSearchActivity) Screens.fromChip("表情包搜索");
        screen.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("输入不能为空", String.valueOf(screen.binding.textInputLayout.getError()));

        screen.binding.textInputEditText.setText("cat");
        screen.binding.textInputEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        until(() -> count(screen.binding.rv) == 3);
        tap(screen.binding.rv, 0);
        Screens.dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("https://image.dbbqb.com/2024/cat-hello.gif", shadowOf(screen).getNextStartedActivity().getStringExtra("url"));
    }
}
