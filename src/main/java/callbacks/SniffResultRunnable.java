package callbacks;

import com.google.android.material.badge.BadgeDrawable;
import com.zenrotro.apps.SniffActivity;
import com.zenrotro.apps.fragment.SniffWebFragment;
import com.zenrotro.apps.fragment.SniffResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

/**
 * Files a resource the sniffed page loaded under images, videos or audio by its content type
 * (result[0]) with its size (result[1]), and shows the new count on that tab.
 */
public final class SniffResultRunnable implements Runnable {
    public final SniffResultCallback callback;
    public final String[] result;
    public final String url;

    public SniffResultRunnable(SniffResultCallback callback, String[] result, String url) {
        this.callback = callback;
        this.result = result;
        this.url = url;
    }

    @Override
    public final void run() {
        SniffWebFragment fragment = callback.client.outer;
        SniffActivity activity = (SniffActivity) fragment.requireActivity();
        // A null content type becomes "null" here, matches no branch, and the resource is dropped.
        String type = String.valueOf(result[0]);
        HashMap<String, Object> row = new HashMap<>();
        row.put("链接", url);
        row.put("大小", result[1]);
        ArrayList list;
        int tab;
        // The checks use contains and are tested in this order, so the first of image, video or
        // audio found anywhere in the type wins.
        if (type.contains("image")) {
            list = SniffWebFragment.getImageList(fragment);
            activity.sniffImageFragment.addImages(row);
            // Tab numbers 1 to 3 follow the page order in SniffActivity, where 0 is the web page.
            tab = 1;
        } else if (type.contains("video")) {
            list = SniffWebFragment.getVideoList(fragment);
            activity.sniffVideoFragment.addImages(row);
            tab = 2;
        } else if (type.contains("audio")) {
            list = SniffWebFragment.getAudioList(fragment);
            activity.sniffAudioFragment.addImages(row);
            tab = 3;
        } else {
            return;
        }
        // The row is added before counting, so the badge shows the size including this resource.
        list.add(row);
        // getTabAt gives null for a missing index. requireNonNull turns that into an immediate
        // exception.
        BadgeDrawable badge = Objects.requireNonNull(activity.getBinding().tab.getTabAt(tab)).getOrCreateBadge();
        badge.setVisible(true);
        badge.setNumber(list.size());
    }
}
