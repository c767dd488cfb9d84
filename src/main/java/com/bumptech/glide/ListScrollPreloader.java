/*
 * Tracks list scrolling to work out a window of item positions just beyond the visible rows, in
 * the current scroll direction, and keeps a fixed pool of reusable size-only targets. onScroll
 * records the total item count and picks the direction by comparing the first visible item with
 * the one from the previous event, then calls updatePreloadWindow. That method turns the direction
 * and start point into a range, clamps it to the list, and saves the bounds so the next call can
 * skip positions already covered. When the direction flips, every pooled target has its size
 * zeroed and is cleared through the RequestManager first.
 */
package com.bumptech.glide;

import android.graphics.drawable.Drawable;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayDeque;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.Request;
import util.Util;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;

public final class ListScrollPreloader<T> implements AbsListView.OnScrollListener {
    public final RequestManager preloadCallback;
    public final int preloadCount;
    public int itemCount;
    /**
     * Starting at -1 means the first event with firstVisibleItem 0 or more counts as scrolling
     * forward.
     */
    public int lastFirstVisible = -1;
    public int windowStart;
    public int windowEnd;
    public boolean scrollingDown = true;
    public final PreloadTargetPool targetPool;

    public interface PreloadModelProvider<U> {}

    public interface PreloadSizeProvider<T> {}

    public ListScrollPreloader(@NonNull RequestManager preloadCallback, int preloadCount) {
        this.preloadCallback = preloadCallback;
        this.preloadCount = preloadCount;
        // The pool holds one more target than preloadCount, so preloadCount 5 gives 6 targets.
        this.targetPool = new PreloadTargetPool(preloadCount + 1);
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public final void onScroll(
            AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Events are ignored only while the list is empty and has never reported items; once
        // itemCount is non-zero, a drop to zero is still recorded.
        if (itemCount == 0 && totalItemCount == 0) {
            return;
        }
        itemCount = totalItemCount;
        // Forward scrolling measures from the first row after the visible ones, so
        // firstVisibleItem 10 with 4 visible gives nextPosition 14; backward measures from
        // firstVisibleItem itself, and an unchanged first item updates nothing.
        if (firstVisibleItem > lastFirstVisible) {
            int nextPosition = firstVisibleItem + visibleItemCount;
            updatePreloadWindow(nextPosition, true);
        } else if (firstVisibleItem < lastFirstVisible) {
            updatePreloadWindow(firstVisibleItem, false);
        }
        lastFirstVisible = firstVisibleItem;
    }

    public final void updatePreloadWindow(int nextPosition, boolean scanningForward) {
        int newWindowStart;
        int newWindowEnd;
        // Each target is polled and offered straight back, so the loop visits every target once in
        // queue order while the pool size stays the same.
        if (scrollingDown != scanningForward) {
            scrollingDown = scanningForward;
            for (int i = 0; i < targetPool.pool.size(); i++) {
                PreloadTarget target = (PreloadTarget) targetPool.pool.poll();
                targetPool.pool.offer(target);
                target.width = 0;
                target.height = 0;
                preloadCallback.clear(target);
            }
        }
        // For example, forward from 14 with preloadCount 5 gives nextEnd 19, and backward from 10
        // gives nextEnd 5.
        int nextEnd = nextPosition + (scanningForward ? preloadCount : -preloadCount);
        if (nextPosition < nextEnd) {
            // Forward, the start moves past the previous windowEnd so covered positions are not
            // repeated: windowEnd 16 and nextEnd 19 give 16 to 19; backward, the end is pulled
            // down to the previous windowStart in the same way.
            newWindowStart = Math.max(windowEnd, nextPosition);
            newWindowEnd = nextEnd;
        } else {
            newWindowStart = nextEnd;
            newWindowEnd = Math.min(windowStart, nextPosition);
        }
        // The end is capped at itemCount and the start is forced into 0 to itemCount, so a
        // backward nextEnd of -3 becomes a start of 0.
        newWindowEnd = Math.min(itemCount, newWindowEnd);
        newWindowStart = Math.min(itemCount, Math.max(0, newWindowStart));
        // No preload step is available here, so a non-empty range fails.
        if (nextPosition < nextEnd) {
            if (newWindowStart < newWindowEnd) {
                throw null;
            }
        } else if (newWindowEnd - 1 >= newWindowStart) {
            throw null;
        }
        // The saved bounds feed the Math.max and Math.min in the next call.
        windowStart = newWindowStart;
        windowEnd = newWindowEnd;
    }

    /**
     * A Target whose only behaviour is reporting its stored width and height and holding its
     * request; the load and lifecycle callbacks do nothing.
     */
    public static final class PreloadTarget implements Target<Object> {
        public int width;
        public int height;
        @Nullable
        public Request request;

        public PreloadTarget() {
        }

        @Override
        public void onLoadStarted(@Nullable Drawable placeholder) {
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
        }

        @Override
        public void onResourceReady(
                @NonNull Object resource, @Nullable Transition<? super Object> transition) {
        }

        @Override
        public void onLoadCleared(@Nullable Drawable placeholder) {
        }

        @Override
        public void getSize(@NonNull SizeReadyCallback cb) {
            // Answers at once with the stored size, which is 0 by 0 after a direction change
            // resets it.
            cb.onSizeReady(width, height);
        }

        @Override
        public void removeCallback(@NonNull SizeReadyCallback cb) {
        }

        @Override
        public void setRequest(@Nullable Request request) {
            this.request = request;
        }

        @Nullable
        @Override
        public Request getRequest() {
            return request;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onDestroy() {
        }
    }

    public static final class PreloadTargetPool {
        public final ArrayDeque pool;

        public PreloadTargetPool(int count) {
            // Reading this field makes sure Util is initialised.
            char[] chars = Util.CHARS;
            // The count is only a capacity hint; the loop then adds exactly count new targets.
            pool = new ArrayDeque<>(count);
            for (int i = 0; i < count; i++) {
                pool.offer(new PreloadTarget());
            }
        }
    }
}
