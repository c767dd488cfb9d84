package com.zenrotro.apps.net;

import static com.zenrotro.apps.net.Screens.rows;
import static com.zenrotro.apps.net.Screens.tap;
import static com.zenrotro.apps.net.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.common.AbsEntity;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrotro.apps.AppStart;
import com.zenrotro.apps.SniffActivity;
import com.zenrotro.apps.activity.FirstActivity;
import com.zenrotro.apps.activity.HomeActivity;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.fragment.HomeOneFragment;
import com.zenrotro.apps.fragment.SniffWebFragment;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class SniffTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    private static final String PAGE = "https://media.example/page.html";

    /**
     * Idles the main looper so that the dialog for the tapped row is showing before it is
     * returned.
     */
    private static AlertDialog tapRow(RecyclerView rv, int position) {
        tap(rv, position);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void fromTheHomeCardPageResourcesSortIntoTabsAndEachCanBeCopiedDownloadedOpened() throws Exception {
        // from the home card: the link asked for in its dialog
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putString("账号", "alice").putString("密码", "secret").commit();
        // With an account stored beforehand, FirstActivity's next intent is taken as the one for
        // HomeActivity, which is built by hand.
        Intent home = AppStart.nextStarted(Robolectric.buildActivity(FirstActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get());
        HomeActivity homeScreen = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The card fragment is found by its type, not by its position among the fragments.
        HomeOneFragment card = (HomeOneFragment) homeScreen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeOneFragment).findFirst().get();
        card.binding.zyxt.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The empty input only sets an error, and the same dialog still takes the second click
        // below.
        assertEquals("输入不能为空", String.valueOf(ask.<TextInputLayout>findViewById(R.id.textInputLayout).getError()));
        ask.<TextView>findViewById(R.id.textInputEditText).setText("https://media.example/atlas/");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent opened = AppStart.nextStarted(homeScreen);
        SniffActivity sniff = Robolectric.buildActivity(SniffActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = sniff.sniffWebFragment.mAgentWeb.getWebCreator().getWebView();
        assertEquals("https://media.example/atlas/", shadowOf(web).getLastLoadedUrl());
        // another address typed in the field above
        sniff.binding.searchEdit.setText(PAGE);
        sniff.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());

        // the web view's load: the page starts, then each src it names is loaded
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Robolectric's web view fetches nothing, so the test calls the client's callbacks itself,
        // the way a real load would.
        client.onPageStarted(web, PAGE, null);
        String html;
        // The stub server serves a host's files under /host/path, so the page source comes from
        // there.
        try (InputStream in = new URL(server.server.address() + "/media.example/page.html").openStream()) {
            html = new String(in.readAllBytes(), "UTF-8");
        }
        Matcher src = Pattern.compile(" src=\"([^\"]+)\"").matcher(html);
        while (src.find()) client.onLoadResource(web, URI.create(PAGE).resolve(src.group(1)).toString());

        RecyclerView images = sniff.sniffImageFragment.binding.rv;
        RecyclerView videos = sniff.sniffVideoFragment.binding.rv;
        RecyclerView audio = sniff.sniffAudioFragment.binding.rv;
        until(() -> rows(images) == 3 && rows(videos) == 2 && rows(audio) == 2);
        // Tab 0 holds the page itself, so the counts are read from the badges of tabs 1 and 3.
        assertEquals(3, sniff.binding.tab.getTabAt(1).getOrCreateBadge().getNumber());
        assertEquals(2, sniff.binding.tab.getTabAt(3).getOrCreateBadge().getNumber());

        ClipboardManager clipboard = (ClipboardManager) sniff.getSystemService(Context.CLIPBOARD_SERVICE);
        RecyclerView[] tabs = {images, videos, audio};
        for (RecyclerView tab : tabs) {
            // In each tab the second row is copied, downloaded and opened, and its address is the
            // dialog's message.
            AlertDialog dialog = tapRow(tab, 1);
            String link = message(dialog);
            dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
            assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            // The dialog for the first row is kept and confirmed only after the second row's
            // download has started, to make two downloads in a row.
            AlertDialog other = tapRow(tab, 0);
            tapRow(tab, 1).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            List<AbsEntity> tasks = Aria.download(sniff).getTotalTaskList();
            assertEquals(link, tasks.get(tasks.size() - 1).url);
            // a second download straight after gets a path of its own, so both stay listed
            other.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            // The count is compared with tasks, a copy taken before the second download.
            assertEquals(tasks.size() + 1, Aria.download(sniff).getTotalTaskList().size());
            tapRow(tab, 1).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Intent open = shadowOf(sniff).getNextStartedActivity();
            assertEquals(link, open.getStringExtra("url"));
        }

        // a download the page starts: its address can be copied
        shadowOf(web).getDownloadListener().onDownloadStart("https://media.example/video/2.mp4", "", "attachment", "video/mp4", 32);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog download = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("2.mp4", ((TextView) download.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        download.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertEquals("https://media.example/video/2.mp4", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // a name with a bare percent sign is shown as it is
        shadowOf(web).getDownloadListener().onDownloadStart("https://media.example/video/2.mp4", "", "attachment; filename=\"100%.mp4\"", "video/mp4", 32);
        shadowOf(Looper.getMainLooper()).idle();
        download = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("100%.mp4", ((TextView) download.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void thePageComesBackWhenTheScreenIsRecreated() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SniffActivity.class).putExtra("url", PAGE);
        ActivityController<SniffActivity> controller = Robolectric.buildActivity(SniffActivity.class, open).setup();
        // Recreating destroys the screen and builds it again. The page fragment, restored under
        // the pager tag f0, must load the address again.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        SniffWebFragment web = (SniffWebFragment) controller.get().getSupportFragmentManager().findFragmentByTag("f0");
        assertEquals(PAGE, shadowOf(web.mAgentWeb.getWebCreator().getWebView()).getLastLoadedUrl());
    }
}
