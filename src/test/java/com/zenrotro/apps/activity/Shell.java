package com.zenrotro.apps.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotro.apps.AppStart;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Steps the shell's tests share: the start as the app takes it, idling, and finding dialogs. */
final class Shell {
    private Shell() {
    }

    /** Idles the main looper until done holds (10 s at most); whether it holds. */
    static boolean until(BooleanSupplier done) {
        // The code compares the difference rather than end < nanoTime, which stays correct if
        // nanoTime wraps.
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            // Idles before the first check, so work already posted counts without any sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            if (end - System.nanoTime() < 0) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Builds the screen an intent starts. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        // The cast is unchecked. A caller expecting the wrong screen type gets a
        // ClassCastException where the result is assigned.
        return (T) Robolectric.buildActivity(AppStart.activityClass(intent), intent).setup().get();
    }

    /** The launcher screen, run until it starts the next screen, and that screen. */
    static <T extends Activity> T start() {
        // Launched with MAIN and LAUNCHER, the way the launcher starts the app.
        Activity first = Robolectric.buildActivity(FirstActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        return open(AppStart.nextStarted(first));
    }

    /** Home as the app reaches it: an account registered on the member stand-in and stored, then the start. */
    static HomeActivity home(String user) throws IOException {
        // The response is read to the end so registration finishes before the account is stored.
        try (InputStream in = new URL(System.getProperty("app.server") + "/login-server.example/userregister.php?user=" + user + "&pass=secret&name=" + user).openStream()) {
            in.readAllBytes();
        }
        // commit writes synchronously, unlike apply, so the start below already sees the account.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putString("账号", user).putString("密码", "secret").commit();
        // Fails with a ClassCastException if the start leads anywhere but home.
        HomeActivity home = start();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The showing dialog with this title, or null. */
    static AlertDialog dialog(String title) {
        // The shown dialogs include dismissed ones, hence the isShowing check. The first match
        // wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView view = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
            if (dialog.isShowing() && view != null && title.contentEquals(view.getText())) return (AlertDialog) dialog;
        }
        return null;
    }

    /** The activity started last by this one, after idling. */
    static Intent started(Activity activity) {
        // Idles first so starts posted to the main looper are recorded. getNextStartedActivity
        // consumes the intent, so a second call returns the next one or null.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Row position of a list, once it is laid out. */
    static View row(RecyclerView list, int position) {
        // If the list never reaches that many rows within the wait, this returns null.
        until(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the toolbar's navigation button. */
    static void navigate(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Every ImageButton child is clicked, not only the first.
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
    }

    /** The web view under view. */
    static WebView web(View view) {
        // Searches depth-first in child order. The first web view found wins, and null means none.
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = web(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
