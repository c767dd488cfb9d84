/*
 * Stand-in for the PianoView library (com.oblabex.pianoview), which no registry serves: a keyboard
 * of seven octaves that scrolls, plays a tone a key and tells its listeners of presses and of the
 * loading of its sounds. Only the members the app calls.
 */
package com.oblabex.pianoview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import audio.SoundPlayer;
import entity.Piano;
import listener.OnLoadAudioListener;
import listener.OnPianoAutoPlayListener;
import listener.OnPianoListener;

public class PianoView extends View {

    private static final int GROUPS = 7;
    private static final int VISIBLE_WHITE_KEYS = 14;
    /** Semitones of the white keys of a group above its DO. */
    private static final int[] WHITE_SEMITONES = {0, 2, 4, 5, 7, 9, 11};
    /** Which white keys have a black key on their right. */
    private static final boolean[] BLACK_AFTER = {true, true, false, true, true, true, false};

    public boolean isAutoPlaying;
    public SoundPlayer soundPlayer;
    public OnPianoAutoPlayListener autoPlayListener;
    private OnPianoListener pianoListener;
    private OnLoadAudioListener loadAudioListener;
    private boolean canPress = true;
    private int maxStreams = 1;
    /** The key shown pressed: its semitone index from the lowest DO, or -1. */
    private int pressed = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PianoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSoundPollMaxStream(int maxStreams) {
        this.maxStreams = maxStreams;
    }

    public void setPianoListener(OnPianoListener listener) {
        this.pianoListener = listener;
    }

    public void setAutoPlayListener(OnPianoAutoPlayListener listener) {
        this.autoPlayListener = listener;
    }

    public void setLoadAudioListener(OnLoadAudioListener listener) {
        this.loadAudioListener = listener;
    }

    public void setCanPress(boolean canPress) {
        this.canPress = canPress;
    }

    /** The width shown on screen. */
    public int getLayoutWidth() {
        return getWidth();
    }

    /** The width of the whole keyboard. */
    public int getPianoWidth() {
        return (int) (whiteWidth() * WHITE_SEMITONES.length * GROUPS);
    }

    /** Scrolls the keyboard: 0 shows its left end, 100 its right end. */
    public void scroll(int progress) {
        scrollTo(Math.max(0, (getPianoWidth() - getWidth()) * progress / 100), 0);
    }

    /** Plays the key, shows it pressed and tells the piano listener. */
    public void press(Piano.KeyType type, Piano.KeyVoice voice, int group) {
        pressed = group * 12 + WHITE_SEMITONES[voice.ordinal()] + (type == Piano.KeyType.BLACK ? 1 : 0);
        invalidate();
        if (soundPlayer != null) {
            soundPlayer.play(pressed);
        }
        if (pianoListener != null) {
            pianoListener.onPianoClick(type, voice, group, voice.ordinal());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (soundPlayer == null) {
            soundPlayer = new SoundPlayer(maxStreams, loadAudioListener);
            double[] frequencies = new double[GROUPS * 12];
            for (int i = 0; i < frequencies.length; i++) {
                // the lowest DO is MIDI note 24 (C1); A4 (note 69) is 440 Hz
                frequencies[i] = 440 * Math.pow(2, (24 + i - 69) / 12.0);
            }
            soundPlayer.load(getContext(), frequencies);
        }
        if (pianoListener != null) {
            pianoListener.onPianoInitFinish();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canPress) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float x = event.getX() + getScrollX();
            float ww = whiteWidth();
            int white = (int) (x / ww);
            if (white < 0 || white >= WHITE_SEMITONES.length * GROUPS) {
                return false;
            }
            int group = white / WHITE_SEMITONES.length;
            int voice = white % WHITE_SEMITONES.length;
            Piano.KeyType type = Piano.KeyType.WHITE;
            if (event.getY() < getHeight() * 0.6f) {
                float offset = x - white * ww;
                if (offset > ww * 0.7f && BLACK_AFTER[voice]) {
                    type = Piano.KeyType.BLACK;
                } else if (offset < ww * 0.3f && voice > 0 && BLACK_AFTER[voice - 1]) {
                    type = Piano.KeyType.BLACK;
                    voice--;
                }
            }
            press(type, Piano.KeyVoice.values()[voice], group);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            pressed = -1;
            invalidate();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float ww = whiteWidth();
        float h = getHeight();
        for (int i = 0; i < WHITE_SEMITONES.length * GROUPS; i++) {
            int index = i / 7 * 12 + WHITE_SEMITONES[i % 7];
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(index == pressed ? Color.rgb(255, 213, 79) : Color.WHITE);
            canvas.drawRect(i * ww, 0, (i + 1) * ww, h, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.GRAY);
            canvas.drawRect(i * ww, 0, (i + 1) * ww, h, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < WHITE_SEMITONES.length * GROUPS; i++) {
            if (BLACK_AFTER[i % 7]) {
                int index = i / 7 * 12 + WHITE_SEMITONES[i % 7] + 1;
                paint.setColor(index == pressed ? Color.rgb(255, 143, 0) : Color.BLACK);
                canvas.drawRect((i + 0.7f) * ww, 0, (i + 1.3f) * ww, h * 0.6f, paint);
            }
        }
    }

    private float whiteWidth() {
        return getWidth() / (float) VISIBLE_WHITE_KEYS;
    }
}
