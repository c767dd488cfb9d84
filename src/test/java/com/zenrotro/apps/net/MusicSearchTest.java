package com.zenrotro.apps.net;

import static com.zenrotro.apps.net.Screens.rows;
import static com.zenrotro.apps.net.Screens.tap;
import static com.zenrotro.apps.net.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zenrotro.apps.activity.MusicSearchActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.FragmentMusicKwBinding;
import com.zenrotro.apps.databinding.FragmentMusicThreeBinding;
import com.zenrotro.apps.databinding.FragmentMusicTwoBinding;
import com.zenrotro.apps.fragment.MusicKwFragment;
import com.zenrotro.apps.fragment.MusicThreeFragment;
import com.zenrotro.apps.fragment.MusicTwoFragment;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.util.UiHelper;
import stubserver.StubServerRule;

@RunWith(RobolectricTestRunner.class)
public class MusicSearchTest {
    @Rule
    public StubServerRule server = new StubServerRule();

    @Test
    public void searchesThreeTabsPagesAndPlaysTappedSongs() {
        // The shadow player needs media info for a data source before it can prepare it. These are
        // the two songs played below: 60 000 ms long, with no preparation delay.
        for (String id : new String[] {"1001", "1003"}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://media.example/music/" + id + ".mp3"), new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }
        MusicSearchActivity music = Screens.open("音乐搜索");
        music.binding.search.performClick();
        // Idling lets the dialog opened by the click show before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // On an empty box the positive button keeps the dialog open and sets the error.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertEquals("输入不能为空", dialog.<TextInputLayout>findViewById(R.id.textInputLayout).getError().toString());
        dialog.<TextView>findViewById(R.id.textInputEditText).setText("summer");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The tab fragments are private fields, so they are read by reflection.
        FragmentMusicKwBinding kwTab = Screens.<MusicKwFragment>field(music, "kw").binding;
        RecyclerView kw = kwTab.rv;
        FragmentMusicTwoBinding twoTab = Screens.<MusicTwoFragment>field(music, "two").binding;
        FragmentMusicThreeBinding threeTab = Screens.<MusicThreeFragment>field(music, "three").binding;
        RecyclerView two = twoTab.rv;
        RecyclerView three = threeTab.rv;
        // The three tabs load independently, so each one is waited for.
        until(() -> rows(kw) >= 2 && rows(two) >= 2 && rows(three) >= 2);
        assertEquals(30, rows(kw));
        // 32 songs hold the keyword: the next page adds the last two (the second tab's next page here one song)
        AtomicInteger kwInserted = Screens.inserted(kw.getAdapter()), twoInserted = Screens.inserted(two.getAdapter()), threeInserted = Screens.inserted(three.getAdapter());
        // This answer is served from now on, so the next page on that host holds one song.
        server.server.add("music.fy6b.com/", params -> "[{\"id\":3001,\"name\":\"1+1 一加一\",\"artist\":[\"阿杰\"],\"pic_url\":\"\"}]");
        // loadMore waits until each tab's first load has settled before pulling up.
        Screens.loadMore(kwTab.srl);
        Screens.loadMore(twoTab.srl);
        Screens.loadMore(threeTab.srl);
        // Once all three layouts are back to None, the inserted counts are final.
        until(() -> kwTab.srl.getState() == RefreshState.None && twoTab.srl.getState() == RefreshState.None && threeTab.srl.getState() == RefreshState.None);
        assertEquals(32, rows(kw));
        assertEquals(32, rows(three));
        // A page is appended as an insertion, not a reload: 30 + 2 = 32 rows.
        assertEquals(2, kwInserted.get());
        assertEquals(1, twoInserted.get());
        assertEquals(2, threeInserted.get());

        tap(kw, 0);
        until(() -> "暂停".contentEquals(music.binding.play.getText()));
        assertEquals("夏日微风 Summer Breeze", music.binding.name.getText().toString());
        assertTrue(!UiHelper.loadingDialog.isShowing());
        // Three seconds on the clock move the slider. The pattern accepts 00:02 or 00:03, leaving
        // a second of slack.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        String label = music.formatTime(music.binding.slider.getValue());
        assertTrue(label, label.matches("00:0[23]"));
        // Tapping while playing pauses, and the button shows the play label again.
        music.binding.play.performClick();
        assertEquals("播放", music.binding.play.getText().toString());

        tap(two, 1);
        until(() -> "Summer Rain 夏雨".contentEquals(music.binding.name.getText()) && "暂停".contentEquals(music.binding.play.getText()));
        assertEquals("[南方乐队]", music.binding.artist.getText().toString());
        assertTrue(!UiHelper.loadingDialog.isShowing());

        // a keyword with + reaches the first and third tabs as typed
        music.binding.search.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // In a query, an unescaped + reads as a space. One row in each tab shows that "1+1" was
        // sent escaped.
        dialog.<TextView>findViewById(R.id.textInputEditText).setText("1+1");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> rows(kw) == 1 && rows(three) == 1);
    }

    @Test
    public void songsWithoutArtistsAreListed() {
        // One song has an empty artist array and the other has no artist key. Both must still be
        // listed.
        server.server.add("music-api.example/search", params -> "{\"result\":{\"songs\":[{\"id\":1,\"name\":\"夏\",\"artists\":[]},{\"id\":2,\"name\":\"风\"}]}}");
        MusicSearchActivity music = Screens.open("音乐搜索");
        music.binding.search.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.<TextView>findViewById(R.id.textInputEditText).setText("summer");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RecyclerView three = Screens.<MusicThreeFragment>field(music, "three").binding.rv;
        until(() -> rows(three) == 2);
        // Tapping the song without an artist key must not fail. The empty artist array shows as
        // empty text.
        tap(three, 1);
        assertEquals("", ((TextView) three.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content)).getText().toString());
    }
}
