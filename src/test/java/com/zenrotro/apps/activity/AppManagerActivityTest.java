package com.zenrotro.apps.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrotro.apps.ToolChip;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.ItemAppManagerBinding;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The tall screen keeps every row attached, since names() reads only attached child views.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp") // every row of the list on screen
public class AppManagerActivityTest {

    @Rule
    public TemporaryFolder apks = new TemporaryFolder();

    @Before
    public void installApps() throws Exception {
        // The byte sizes set the size order of the user apps: Alpha Mail 5000, Notes 3000, 便签
        // 1000.
        install("com.example.notes", "Notes", 3000, false);
        install("com.example.memo", "便签", 1000, false);
        install("com.example.mail", "Alpha Mail", 5000, false);
        // FLAG_SYSTEM puts these two only in the system list.
        install("com.example.settings", "Settings", 2000, true);
        install("com.example.systemui", "System UI", 4000, true);
    }

    /**
     * Each test gets new temporary folders, so FileProvider roots cached by an earlier test are
     * dropped.
     */
    @org.junit.Before
    public void forgetFileRoots() throws ReflectiveOperationException {
        com.zenrotro.apps.Picked.forgetFileRoots();
    }

    @Test
    public void listsSearchesSwitchesAndSorts() {
        AppManagerActivity activity = open();
        List<String> user = names(activity);
        // containsAll rather than equality leaves room for other installed packages.
        assertTrue(user.containsAll(Arrays.asList("Alpha Mail", "Notes", "便签")));
        assertTrue(!user.contains("Settings"));

        SearchView search = (SearchView) activity.binding.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Upper-case MAIL still finds Alpha Mail, so the search ignores case.
        search.setQuery("MAIL", false);
        assertEquals(Arrays.asList("Alpha Mail"), names(activity));
        search.setQuery("", false);

        // showApp switches between user and system apps, and its title names the list it would
        // switch to.
        menu(activity, R.id.showApp);
        assertEquals("显示用户应用", String.valueOf(activity.binding.toolbar.getMenu().findItem(R.id.showApp).getTitle()));
        List<String> system = names(activity);
        assertTrue(system.containsAll(Arrays.asList("Settings", "System UI")));
        assertTrue(!system.contains("Notes"));
        search.setQuery("ui", false);
        assertEquals(Arrays.asList("System UI"), names(activity));
        search.setQuery("", false);
        menu(activity, R.id.showApp);
        assertEquals("显示系统应用", String.valueOf(activity.binding.toolbar.getMenu().findItem(R.id.showApp).getTitle()));

        // each sort order: the first press is largest (or last) first, the next the other way
        menu(activity, R.id.sortByAPKSize);
        assertInOrder(names(activity), "Alpha Mail", "Notes", "便签");
        menu(activity, R.id.sortByAPKSize);
        assertInOrder(names(activity), "便签", "Notes", "Alpha Mail");
        menu(activity, R.id.sortByName);
        assertInOrder(names(activity), "Notes", "Alpha Mail");
        menu(activity, R.id.sortByName);
        assertInOrder(names(activity), "Alpha Mail", "Notes");
        // The name order set last carries over to the system list.
        menu(activity, R.id.showApp);
        assertInOrder(names(activity), "Settings", "System UI");
        // a name sort during a search shows the whole list in the new order
        menu(activity, R.id.showApp);
        search.setQuery("Notes", false);
        // A third name press goes back to last first, and the query no longer filters the list.
        menu(activity, R.id.sortByName);
        assertInOrder(names(activity), "Notes", "Alpha Mail");
    }

    @Test
    public void opensUninstallsShowsDetailsExtractsAndShares() throws Exception {
        // Only Notes gets a launcher activity, so opening it resolves while opening 便签 does not.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addActivityIfNotPresent(new ComponentName("com.example.notes", "com.example.notes.Main"));
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addIntentFilterForActivity(new ComponentName("com.example.notes", "com.example.notes.Main"), filter());
        AppManagerActivity activity = open();

        // Action indexes: 0 open, 1 uninstall, 2 details, 3 extract, 4 share.
        assertEquals("com.example.notes.Main", act(activity, "Notes", 0).getComponent().getClassName());
        Intent uninstall = act(activity, "Notes", 1);
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals(Uri.parse("package:com.example.notes"), uninstall.getData());
        Intent details = act(activity, "Notes", 2);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("com.example.notes", details.getData().getSchemeSpecificPart());

        act(activity, "Notes", 3);
        // Extraction writes label_versionName.apk under 工具箱/软件 in external storage.
        File saved = new File(Environment.getExternalStorageDirectory(), "工具箱/软件/Notes_1.0.apk");
        // Up to 250 idles of 20 ms, about five seconds, for the copy to finish and its snackbar to
        // appear.
        for (int i = 0; i < 250 && findText(activity.getWindow().getDecorView(), "保存成功") == null; i++) idle();
        assertEquals("保存成功:\n/工具箱/软件/Notes_1.0.apk", findText(activity.getWindow().getDecorView(), "保存成功"));
        // The extracted file must match the installed APK byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(apks.getRoot(), "com.example.notes.apk").toPath()), Files.readAllBytes(saved.toPath()));

        Intent chooser = act(activity, "Notes", 4);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/vnd.android.package-archive", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        // The share carries a content Uri from the app's FileProvider, not a file path.
        assertEquals("com.zenrotro.apps.com.fileprovider", shared.getAuthority());
        assertTrue(shared.getPath().endsWith("/Notes_1.0.apk"));
    }

    @Test
    public void anAppWithoutALauncherCannotBeOpened() {
        AppManagerActivity activity = open();
        assertEquals(null, act(activity, "便签", 0));
        assertEquals("打开失败", ShadowToast.getTextOfLatestToast());
    }

    private void install(String pkg, String label, int size, boolean system) throws Exception {
        // The file's byte count sets the size sort order; its bytes are all zero.
        File apk = apks.newFile(pkg + ".apk");
        Files.write(apk.toPath(), new byte[size]);
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        info.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static android.content.IntentFilter filter() {
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        return filter;
    }

    private static AppManagerActivity open() {
        AppManagerActivity activity = ToolChip.<AppManagerActivity>open("软件管理").get();
        // Waits up to about five seconds for loading to end and the adapter to be set.
        for (int i = 0; i < 250 && activity.binding.rv.getAdapter() == null; i++) idle();
        return activity;
    }

    private static void menu(AppManagerActivity activity, int id) {
        // Runs the menu action as a tap would, without opening the menu.
        activity.binding.toolbar.getMenu().performIdentifierAction(id, 0);
    }

    /** Taps the app's row, checks the action and confirms; returns the screen started, if any. */
    private static Intent act(AppManagerActivity activity, String app, int action) {
        RecyclerView rv = activity.binding.rv;
        // Idles first, so the list is laid out before rows are matched by name.
        idle();
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (ItemAppManagerBinding.bind(rv.getChildAt(i)).name.getText().toString().equals(app)) {
                // Every row with that name is tapped, and the latest dialog is used after.
                rv.getChildAt(i).performClick();
            }
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checks the action by its index in the dialog's single-choice list, then confirms.
        dialog.getListView().setItemChecked(action, true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent started = null;
        // Up to 50 idles, about one second; null when nothing starts.
        for (int i = 0; i < 50 && (started = shadowOf(activity).getNextStartedActivity()) == null; i++) idle();
        return started;
    }

    /**
     * Only attached rows are counted, so the whole list must fit on screen.
     */
    private static List<String> names(AppManagerActivity activity) {
        idle();
        RecyclerView rv = activity.binding.rv;
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            names.add(ItemAppManagerBinding.bind(rv.getChildAt(i)).name.getText().toString());
        }
        return names;
    }

    private static void assertInOrder(List<String> names, String... expected) {
        List<Integer> at = new ArrayList<>();
        // indexOf gives -1 for a missing name, which fails the check below.
        for (String name : expected) at.add(names.indexOf(name));
        for (int i = 1; i < at.size(); i++) {
            // Only relative order is checked, so other names may sit between.
            assertTrue(names + " should hold " + Arrays.toString(expected) + " in that order", at.get(i - 1) >= 0 && at.get(i - 1) < at.get(i));
        }
    }

    /**
     * Depth-first search: returns the first TextView text starting with prefix, or null.
     */
    private static String findText(View view, String prefix) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = findText(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
