package com.zenrotro.apps.gallery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenrotro.apps.AppStart;
import com.zenrotro.apps.ToolChip;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServerRule;

/** Reaching the gallery screens as the app does, and waiting for what they show. */
final class Screens {
    private Screens() {
    }

    /** The screen the tool catalogue's chip named chip starts, built from the started intent. */
    static Activity fromChip(String chip) {
        // ToolChip.open gives the activity controller, and get() returns the screen it built.
        return ToolChip.open(chip).get();
    }

    static Activity started(Intent intent) {
        // The intent's target class is resolved by AppStart, and the screen is taken through setup
        // so its views exist.
        return Robolectric.buildActivity(AppStart.activityClass(intent), intent).setup().get();
    }

    /** Runs the main looper (and its clock) until condition holds; fails after 10 s. */
    static void until(BooleanSupplier condition) {
        // The deadline is 10 s in nanoseconds. It is compared by difference, so it still holds if
        // nanoTime wraps.
        long end = System.nanoTime() + 10_000_000_000L;
        while (true) {
            // Advancing the looper clock by 50 ms lets delayed posts run, such as timers and
            // refresh animations.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) return;
            if (end - System.nanoTime() < 0) throw new AssertionError("timed out");
            try {
                // This real sleep gives other threads, like the stub server's answers, time to
                // post their results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The dialog shown last, once its show listener has run. */
    static AlertDialog dialog() {
        // Posted work runs first, so the latest dialog is shown and set up before it is returned.
        // Callers rely on it being an AlertDialog.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Pulls up for the next page once the last refresh or page has closed. */
    static void loadMore(SmartRefreshLayout srl) {
        // autoLoadMore refuses while the layout is busy, so the pull is retried, and only from the
        // None state.
        until(() -> srl.getState() == RefreshState.None && srl.autoLoadMore());
    }

    static int count(RecyclerView rv) {
        // A list with no adapter yet counts as empty.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Taps row position of rv once the list has laid it out. */
    static void tap(RecyclerView rv, int position) {
        // A holder exists only for a laid-out row, so the list scrolls first.
        rv.scrollToPosition(position);
        until(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The first shown TextView under view whose text contains part, or null. */
    static TextView text(View view, String part) {
        // The search is depth-first and returns the first match in child order.
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(part)) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Makes the stand-in answer route (host and path, as added) always with its answer to first, so each next page repeats it. */
    static void repeatFirstPage(StubServerRule server, String route, String first) throws IOException {
        String body;
        // The body for first is fetched once here, so a failed fetch throws before the route is
        // replaced.
        try (InputStream in = new URL(server.server.address() + "/" + first).openStream()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        server.server.add(route, params -> body);
    }

    /** The number of rows the adapter reports inserted from now on, as its list hears them. */
    static AtomicInteger inserted(RecyclerView.Adapter<?> adapter) {
        AtomicInteger rows = new AtomicInteger();
        // Only insert notifications are counted. A full data change or a swapped adapter adds
        // nothing.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                rows.addAndGet(count);
            }
        });
        return rows;
    }
}
