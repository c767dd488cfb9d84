package com.zenrotro.apps.gallery;

import static com.zenrotro.apps.gallery.Screens.count;
import static com.zenrotro.apps.gallery.Screens.tap;
import static com.zenrotro.apps.gallery.Screens.text;
import static com.zenrotro.apps.gallery.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

import com.zenrotro.apps.activity.AvatarActivity;
import com.zenrotro.apps.activity.AvatarDetailsActivity;
import com.zenrotro.apps.activity.AvatarOneActivity;
import com.zenrotro.apps.activity.AvatarTwoActivity;
import com.zenrotro.apps.fragment.AvatarFragment;

import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AvatarTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void categoryAvatarsPageAndAreCopied() {
        AvatarOneActivity categories = (AvatarOneActivity) Screens.fromChip("头像大全");
        until(() -> count(categories.binding.rv) == 3);
        tap(categories.binding.rv, 2);
        // Robolectric only records the started intent, so started() builds that screen itself.
        AvatarTwoActivity boys = (AvatarTwoActivity) Screens.started(shadowOf(categories).getNextStartedActivity());
        until(() -> count(boys.binding.rv) == 30);
        // The observer is registered after the first page, so it counts only the next page's rows:
        // 32 − 30 = 2. A list replaced instead of appended would not add to it.
        AtomicInteger inserted = Screens.inserted(boys.binding.rv.getAdapter());
        Screens.loadMore(boys.binding.srl);
        until(() -> count(boys.binding.rv) == 32);
        assertEquals(2, inserted.get());

        tap(boys.binding.rv, 0);
        Screens.dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ClipboardManager clipboard = (ClipboardManager) boys.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied address keeps its size=thumb query as served.
        assertEquals("https://media.example/avatar/b27.png?size=thumb", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void scrapedSetsPageAndOpenTheirPictures() {
        AvatarActivity screen = (AvatarActivity) Screens.fromChip("个性头像");
        // The first tab's fragment is found under tag f0 only after the looper has run, so it is
        // awaited before the cast.
        until(() -> screen.getSupportFragmentManager().findFragmentByTag("f0") != null);
        AvatarFragment boys = (AvatarFragment) screen.getSupportFragmentManager().findFragmentByTag("f0");
        until(() -> count(boys.binding.rv) == 2);
        AtomicInteger inserted = Screens.inserted(boys.binding.rv.getAdapter());
        Screens.loadMore(boys.binding.srl);
        until(() -> count(boys.binding.rv) == 3);
        // One row was inserted for the second page: 3 − 2 = 1.
        assertEquals(1, inserted.get());
        assertNotNull(text(boys.binding.rv, "黑白男生"));

        tap(boys.binding.rv, 0);
        AvatarDetailsActivity set = (AvatarDetailsActivity) Screens.started(shadowOf(screen).getNextStartedActivity());
        until(() -> count(set.binding.rv) == 3);
        tap(set.binding.rv, 2);
        Screens.dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ClipboardManager clipboard = (ClipboardManager) set.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://media.example/avatar/101-3.png", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aSetWithOneInfoLineShowsIt() {
        // Every page of the site now answers with one set whose info block holds a single line,
        // and that name must still be shown.
        server.server.add("m.woyaogexing.com/touxiang/*", params -> "<ul><li><div class=\"m-pic-list\"><a href=\"/touxiang/nan/101.html\"><img data-src=\"//media.example/avatar/101-1.png\" title=\"简约男生头像\"></a>\n"
                + "<div class=\"f-flex u-img-user-info\">\n<p>阿木</p>\n</div></div></li></ul>");
        AvatarActivity screen = (AvatarActivity) Screens.fromChip("个性头像");
        until(() -> screen.getSupportFragmentManager().findFragmentByTag("f0") != null);
        AvatarFragment boys = (AvatarFragment) screen.getSupportFragmentManager().findFragmentByTag("f0");
        // The view holder is awaited too, because text() searches only views that are already laid
        // out.
        until(() -> count(boys.binding.rv) == 1 && boys.binding.rv.findViewHolderForAdapterPosition(0) != null);
        assertNotNull(text(boys.binding.rv, "阿木"));
    }
}
