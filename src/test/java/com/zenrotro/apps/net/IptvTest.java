package com.zenrotro.apps.net;

import static com.zenrotro.apps.net.Screens.rows;
import static com.zenrotro.apps.net.Screens.tap;
import static com.zenrotro.apps.net.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenrotro.apps.activity.IptvActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.UiHelper;
import stubserver.StubServerRule;

/**
 * The served channel list yields five rows once loaded; every count below is checked against that
 * list.
 */
@RunWith(RobolectricTestRunner.class)
public class IptvTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void channelsSortFilterAndPlayInTheSystemPlayer() {
        // The list loads off the main thread, so the first count is waited for rather than
        // asserted.
        IptvActivity tv = Screens.open("电视直播");
        until(() -> rows(tv.binding.rv) == 5);
        // Filtering follows each text change with no search action. The lowercase "cctv" still
        // matches two rows, so matching ignores case.
        tv.binding.textInputEditText.setText("卫视");
        assertEquals(3, rows(tv.binding.rv));
        tv.binding.textInputEditText.setText("cctv");
        assertEquals(2, rows(tv.binding.rv));
        // Row 1 of the two filtered rows is CCTV-5, because the sorted order is kept while
        // filtering.
        tap(tv.binding.rv, 1);
        Intent play = shadowOf(tv).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("https://live.example/cctv5.m3u8", play.getData().toString());
        assertEquals("video/*", play.getType());
        // Clearing the box restores all five rows.
        tv.binding.textInputEditText.setText("");
        assertEquals(5, rows(tv.binding.rv));
        // sorted by the names' pinyin: Beijing, CCTV-1, CCTV-5, Dongfang, Hunan
        tap(tv.binding.rv, 0);
        assertEquals("https://live.example/beijing.m3u8", shadowOf(tv).getNextStartedActivity().getData().toString());
    }

    @Test
    public void aLineWithoutACommaIsListedAndAFailedListLeavesTheSearchBoxAlone() {
        // A first line without a comma still becomes a row, which gives two rows.
        server.server.add("cdn.jsdelivr.net/gh/sampleuser/iptv/iptv.txt", params -> "电视频道\nCCTV-1 综合,https://live.example/cctv1.m3u8");
        IptvActivity tv = Screens.open("电视直播");
        until(() -> rows(tv.binding.rv) == 2);

        // A null answer makes the fetch fail. Typing and then clearing the box must not bring rows
        // back.
        server.server.add("cdn.jsdelivr.net/gh/sampleuser/iptv/iptv.txt", params -> null);
        IptvActivity none = Screens.open("电视直播");
        // No rows will arrive, so the wait is for the loading dialog to close.
        until(() -> !UiHelper.loadingDialog.isShowing());
        none.binding.textInputEditText.setText("卫视");
        none.binding.textInputEditText.setText("");
        assertEquals(0, rows(none.binding.rv));
    }
}
