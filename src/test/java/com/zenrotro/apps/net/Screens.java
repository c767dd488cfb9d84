package com.zenrotro.apps.net;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenrotro.apps.ToolChip;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** Opens a tool from its chip name the way the catalogue does, and waits for the stand-in's answers. */
final class Screens {
    private Screens() {
    }

    /** Launches the chip's screen from a plain activity and builds the screen from the started intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(String chip) {
        // The cast is unchecked. A type that does not match the chip's screen fails with
        // ClassCastException where the result is used.
        return (T) ToolChip.open(chip).get();
    }

    /** Idles the main looper until done holds (10 s at most), then asserts it. */
    static void until(BooleanSupplier done) {
        // The deadline is compared by difference, which stays correct even if nanoTime wraps.
        long end = System.nanoTime() + 10_000_000_000L;
        while (!done.getAsBoolean() && end - System.nanoTime() > 0) {
            // the clock moves on too, for the refresh layouts' animations
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                // A real sleep gives background threads time to answer.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Once the flag is restored, later sleeps throw at once, so the loop keeps polling
                // until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // A last idle runs whatever the final check posted before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** The value of a private field (a screen's tab fragment). */
    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, String name) {
        // Only the runtime class's own fields are searched. A field declared on a superclass needs
        // the three-argument form.
        return field(owner, owner.getClass(), name);
    }

    @SuppressWarnings("unchecked")
    static <T> T field(Object owner, Class<?> type, String name) {
        try {
            java.lang.reflect.Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return (T) field.get(owner);
        } catch (ReflectiveOperationException e) {
            // A wrong field name fails the test here.
            throw new IllegalStateException(e);
        }
    }

    /** Pulls up for the next page once the last refresh or page has closed, as in the gallery tests. */
    static void loadMore(SmartRefreshLayout srl) {
        boolean[] started = {false};
        // The pull starts only on an idle layout. The flag latches, so a later return to None does
        // not start a second page.
        until(() -> started[0] || (started[0] = srl.getState() == RefreshState.None && srl.autoLoadMore()));
    }

    /** The web view inside a screen's view tree. */
    static android.webkit.WebView webView(android.view.View view) {
        if (view instanceof android.webkit.WebView) return (android.webkit.WebView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.webkit.WebView web = webView(((android.view.ViewGroup) view).getChildAt(i));
                if (web != null) return web;
            }
        }
        // The result is null when the tree holds no web view.
        return null;
    }

    static int rows(RecyclerView rv) {
        // A list with no adapter counts as zero rows.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Lays the list out and taps the row at position. */
    static void tap(RecyclerView rv, int position) {
        // Rows have view holders only after measure and layout. A row outside the 1000×4000 area
        // has none, and tapping it throws NullPointerException.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 4000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The number of rows the adapter reports inserted from now on, as its list hears them. */
    static AtomicInteger inserted(RecyclerView.Adapter<?> adapter) {
        AtomicInteger rows = new AtomicInteger();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                // Only insertions are counted. A full reload through notifyDataSetChanged arrives
                // in onChanged and adds nothing.
                rows.addAndGet(count);
            }
        });
        return rows;
    }
}
