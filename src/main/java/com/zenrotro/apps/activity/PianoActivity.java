/*
 * Runs a full-screen, landscape-only piano whose keyboard scrolls horizontally under a 0 to 100
 * seek bar. The activity registers itself with the piano view for key presses, audio loading and
 * auto play, and with the seek bar and three image buttons. The arrow buttons move the seek bar by
 * a step worked out on the first click, and every progress change scrolls the keyboard. The music
 * button starts an AutoPlayThread and blocks key presses while the view is not already auto
 * playing. onDestroy tears down the sound player's pool and collections after the superclass.
 */
package com.zenrotro.apps.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import com.oblabex.pianoview.view.PianoView;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.zenrotro.apps.base.BaseActivity;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.databinding.ActivityPianoBinding;

import java.util.ArrayList;

import audio.SoundPlayer;
import autoplay.AutoPlayThread;
import entity.AutoPlayEntity;
import entity.Piano;
import listener.OnLoadAudioListener;
import listener.OnPianoAutoPlayListener;
import listener.OnPianoListener;

public class PianoActivity extends BaseActivity<ActivityPianoBinding> implements OnPianoListener,OnLoadAudioListener,SeekBar.OnSeekBarChangeListener, View.OnClickListener, OnPianoAutoPlayListener {

    /**
     * A negative dp value, converted to pixels by convertDpToPixel before it is applied as the
     * thumb offset.
     */
    private static final float SEEKBAR_OFFSET_SIZE = -20;//dp
    private int scrollProgress = 0;
    private boolean isPlay = false;
    private final ArrayList<AutoPlayEntity> litterStarList = null;
    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.hideBar(BarHide.FLAG_HIDE_BAR);
        immersionBar.fullScreen(true);
        immersionBar.init();
        // Caps the piano's sound pool at 10 simultaneous streams.
        binding.pv.setSoundPollMaxStream(10);
        binding.sb.setThumbOffset((int) convertDpToPixel(SEEKBAR_OFFSET_SIZE));
        binding.pv.setPianoListener(this);
        binding.pv.setAutoPlayListener(this);
        binding.pv.setLoadAudioListener(this);
        binding.sb.setOnSeekBarChangeListener(this);
        binding.ivRightArrow.setOnClickListener(this);
        binding.ivLeftArrow.setOnClickListener(this);
        binding.ivMusic.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        //第一次自动设置移动步长
        if (scrollProgress == 0) {
            try {
                scrollProgress = binding.pv.getLayoutWidth() * 100 / binding.pv.getPianoWidth();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        int id = view.getId();
        if (id == R.id.iv_left_arrow) {
            // With no step the left arrow jumps to 0 and the right arrow to 100; otherwise results
            // are clamped to the 0 to 100 range.
            int left = (scrollProgress == 0 ? 0 : binding.sb.getProgress() - scrollProgress);
            if (left < 0) {
                left = 0;
            }
            binding.sb.setProgress(left);
        } else if (id == R.id.iv_right_arrow) {
            int right = (scrollProgress == 0 ? 100 : binding.sb.getProgress() + scrollProgress);
            if (right > 100) {
                right = 100;
            }
            binding.sb.setProgress(right);
        } else if (id == R.id.iv_music && !isPlay) {
            // Start auto play unless it is already running
            PianoView pv = binding.pv;
            if (!pv.isAutoPlaying) {
                // The flag is set before the thread starts, so a second tap during playback does
                // not start another thread.
                pv.isAutoPlaying = true;
                pv.setCanPress(false);
                new AutoPlayThread(pv, litterStarList).start();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Release the piano's sound pool and loaded sounds
        SoundPlayer soundPlayer = binding.pv.soundPlayer;
        if (soundPlayer != null) {
            // The listener is cleared first so the sound player sends no further callbacks while
            // its pool and maps are being released.
            soundPlayer.listener = null;
            soundPlayer.soundPool.release();
            soundPlayer.soundPool = null;
            soundPlayer.soundIds.clear();
            soundPlayer.soundIds = null;
            soundPlayer.sounds.clear();
            soundPlayer.sounds = null;
        }
    }

    @Override
    public void onPianoClick(Piano.KeyType type, Piano.KeyVoice voice, int group, int positionOfGroup) {

    }

    @Override
    public void loadPianoAudioStart() {
        Toast.makeText(context, "开始加载音频", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void loadPianoAudioProgress(int total) {
    }

    @Override
    public void loadPianoAudioFinish() {
        Toast.makeText(context, "加载音频成功", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void loadPianoAudioError(Exception e) {
        Toast.makeText(context, "加载音频错误", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This also fires for the arrow buttons' setProgress calls, not only for drags, so both
        // routes scroll the keyboard.
        binding.pv.scroll(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onPianoAutoPlayStart() {
        Toast.makeText(this, "onPianoAutoPlayStart", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPianoAutoPlayEnd() {
        Toast.makeText(this, "onPianoAutoPlayEnd", Toast.LENGTH_SHORT).show();
        isPlay = false;
    }

    @Override
    public void onPianoInitFinish() {

    }

    private float convertDpToPixel(float dp) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Scales by densityDpi / 160; for example -20 dp at 480 dpi gives -60 px.
        return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    @Override
    public void onResume() {
        // Landscape is requested on every resume, before the superclass runs, whenever the current
        // request is anything else.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onResume();
    }

}
