package com.zenrotro.apps.activity;

import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.adapter.ViewPager2Adapter;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.databinding.ActivityMusicSearchBinding;
import com.zenrotro.apps.databinding.DialogEditBinding;
import com.zenrotro.apps.fragment.MusicKwFragment;
import com.zenrotro.apps.fragment.MusicThreeFragment;
import com.zenrotro.apps.fragment.MusicTwoFragment;

import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import app.callback2.CallbackRouter;

/** Music search: three song sources in tabs, a search dialog, and a player bar for the song tapped. */
public class MusicSearchActivity extends BaseActivity<ActivityMusicSearchBinding> {

    /**
     * Tab titles in the same order as the pages kw, two, three; configureTab picks a title by tab
     * position, so both lists must keep the same length and order.
     */
    private final String[] titles = {"酷我", "网易", "云音乐"};
    private final MusicKwFragment kw = new MusicKwFragment();
    private final MusicTwoFragment two = new MusicTwoFragment();
    private final MusicThreeFragment three = new MusicThreeFragment();
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Polls the player every 500 ms on the main looper. The slider moves only while playing, and
     * the position is capped at valueTo so the slider never gets a value outside its range.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer.isPlaying()) {
                binding.slider.setValue(Math.min(mediaPlayer.getCurrentPosition(), binding.slider.getValueTo()));
            }
            // Reposts itself whether or not a song plays, so the loop runs until onDestroy removes
            // it.
            handler.postDelayed(this, 500);
        }
    };

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().titleBar(binding.toolbar).statusBarDarkFont(getResources().getConfiguration().uiMode != 33).navigationBarDarkIcon(getResources().getConfiguration().uiMode != 33).init();
        binding.toolbar.setTitle("音乐搜索");
        setSupportActionBar(binding.toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        binding.viewPager.setAdapter(new ViewPager2Adapter(this, Arrays.asList(kw, two, three)));
        // Every page is kept alive, so a search can refresh each of them.
        binding.viewPager.setOffscreenPageLimit(3);
        new TabLayoutMediator(binding.tab, binding.viewPager, new CallbackRouter(8, this)).attach();
        binding.search.setOnClickListener(new ActivityClickListener(7, this));
        binding.play.setOnClickListener(new DownloadClickListener(1, this, mediaPlayer));
        binding.slider.setLabelFormatter(this::formatTime);
        // setValue from the progress loop also fires this listener; without the fromUser check
        // every tick would seek the player to where it already is.
        binding.slider.addOnChangeListener((slider, value, fromUser) -> {
            if (fromUser) {
                mediaPlayer.seekTo((int) value);
            }
        });
        mediaPlayer.setOnPreparedListener(player -> {
            binding.slider.setValue(0);
            // getDuration can report -1 when the length is unknown; the floor of 1 keeps valueTo
            // above valueFrom of 0.
            binding.slider.setValueTo(Math.max(player.getDuration(), 1));
            player.start();
            binding.play.setText("暂停");
        });
        mediaPlayer.setOnCompletionListener(player -> binding.play.setText("播放"));
        handler.post(progress);
    }

    /** Loads the song into the player bar and starts it once it is prepared. */
    public void play(String name, String artist, String url, String pic) {
        binding.name.setText(name);
        binding.artist.setText(artist);
        Glide.with(this).load(pic).into(binding.cover);
        // A player that already holds a song must be reset before setDataSource takes a new one,
        // or MediaPlayer throws IllegalStateException.
        mediaPlayer.reset();
        binding.play.setText("播放");
        try {
            mediaPlayer.setDataSource(url);
            // Returns at once; playback and the "暂停" label come from the prepared listener.
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException e) {
            Toast.makeText(context, "播放失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Milliseconds to mm:ss, e.g. 125000 gives "02:05". Minutes do not wrap into hours: 3725000
     * gives "62:05".
     */
    public String formatTime(float time) {
        int seconds = (int) time / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    public void configureTab(TabLayout.Tab tab, int position) {
        tab.setText(titles[position]);
    }

    /** Opens the search dialog. */
    public void showSearchDialog(View view) {
        DialogEditBinding editBinding = DialogEditBinding.inflate(getLayoutInflater());
        editBinding.textInputLayout.setHint("请输入歌曲名称");
        editBinding.textInputEditText.addTextChangedListener(new ErrorClearingTextWatcher(editBinding));
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setTitle("搜索音乐")
                .setView(editBinding.getRoot())
                .setPositiveButton("搜索", null)
                .setNegativeButton("取消", null)
                .create();
        dialog.setOnShowListener(new AlertDialogShowListener(this, dialog, editBinding, 1));
        dialog.show();
    }

    /**
     * The buttons get their listeners only after show, because getButton returns null before then
     * and the builder's own listeners would close the dialog on every click.
     */
    public void onEditDialogShow(AlertDialog dialog, DialogEditBinding editBinding, DialogInterface dialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ItemMenuClickListener(this, editBinding, dialog));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new DialogDismissClickListener(dialog, 0));
    }

    /**
     * Empty input shows an error and leaves the dialog open; otherwise all three pages search the
     * same keyword.
     */
    public void onSearchDialogResponse(DialogEditBinding editBinding, AlertDialog dialog, View view) {
        if (TextUtils.isEmpty(editBinding.textInputEditText.getText())) {
            editBinding.textInputLayout.setError("输入不能为空");
            editBinding.textInputLayout.setErrorEnabled(true);
            return;
        }
        dialog.dismiss();
        String keyword = String.valueOf(editBinding.textInputEditText.getText());
        kw.refresh(keyword);
        two.refresh(keyword);
        three.refresh(keyword);
    }

    public static void onDialogClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public void onPlayerClick(MediaPlayer player, View view) {
        if (player.isPlaying()) {
            player.pause();
            binding.play.setText("播放");
        } else {
            player.start();
            binding.play.setText("暂停");
        }
    }

    @Override
    protected void onDestroy() {
        // The loop is stopped before release so it never calls isPlaying on a released player.
        handler.removeCallbacks(progress);
        mediaPlayer.release();
        super.onDestroy();
    }
}
