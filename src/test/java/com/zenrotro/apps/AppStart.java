package com.zenrotro.apps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrotro.apps.activity.FirstActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServerRule;

/**
 * Starts the app the way its host does: the stand-in server on a free port with app.server set,
 * FirstActivity built as the launcher, and each screen it starts built in turn from the started
 * intent. Prints each screen reached (class, title) and the texts its views show. Run by
 * mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup runs create, start, resume and visible, so the screen's views are laid out before
        // printing.
        Activity screen = Robolectric.buildActivity(FirstActivity.class, launch).setup().get();
        // At most five screens are followed, so a chain of screens that loops still ends.
        for (int i = 0; screen != null && i < 5; i++) {
            // The next intent is taken before printing, so texts filled in while the looper idled
            // get printed.
            Intent next = nextStarted(screen);
            print(screen);
            screen = next == null ? null : (Activity) Robolectric.buildActivity(activityClass(next), next).setup().get();
        }
    }

    /** Idles the main looper until the screen starts another one (10 s at most), or null. */
    public static Intent nextStarted(Activity screen) {
        // The deadline is compared as a difference, so a nanoTime wrap does not end the wait
        // early.
        long end = System.nanoTime() + 10_000_000_000L;
        Intent next = null;
        // A finishing screen that started nothing ends the chain.
        while (next == null && !screen.isFinishing() && end - System.nanoTime() > 0) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen).getNextStartedActivity();
            // The sleep gives worker threads time to post back before the next idle.
            if (next == null) sleep();
        }
        return next;
    }

    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Only explicit intents work, since getComponent is null for an implicit one.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getName() + " \"" + screen.getTitle() + "\"");
        printTexts(screen.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty views without a hint are skipped. A hint is printed in brackets after the text.
        if (view instanceof TextView && (((TextView) view).length() > 0 || ((TextView) view).getHint() != null)) {
            TextView text = (TextView) view;
            System.out.println("   " + text.getText() + (text.getHint() == null ? "" : " [" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
