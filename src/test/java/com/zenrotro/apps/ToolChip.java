package com.zenrotro.apps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import gallery.GalleryLauncher;

/** Opens a tool the way its chip in the tool catalogue does: GalleryLauncher with the chip's name. */
public final class ToolChip {

    private ToolChip() {
    }

    /** The started intent of the chip named {@code name}, built into its screen (created, started, resumed, visible). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> ActivityController<T> open(String name) {
        // A plain Activity starts the chip, so only the intent GalleryLauncher builds decides the
        // screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GalleryLauncher.launch(from, name);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Throws when the name starts nothing, because getNextStartedActivity then gives null.
        return Robolectric.buildActivity((Class<T>) AppStart.activityClass(intent), intent).setup();
    }

    public static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Text of the first clip item; throws when the clipboard holds no clip.
        return String.valueOf(cm.getPrimaryClip().getItemAt(0).getText());
    }
}
