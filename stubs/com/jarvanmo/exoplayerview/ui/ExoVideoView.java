/*
 * Stand-in for the ExoPlayer video view: no video renderer here. It keeps the source it was told
 * to play and its playing state, shows the source's address, and reports device turns to its
 * orientation listener through DeviceOrientationHelper.
 */
package com.jarvanmo.exoplayerview.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.OnRotationChangedListener;
import com.DeviceOrientationHelper;
import com.VideoSource;

/**
 * Holds one VideoSource and a playing flag: resume sets the flag only while a source is held, and
 * release drops the source and its text. A new orientation listener stops the previous
 * DeviceOrientationHelper, as does detaching; the back key goes to BackListener with a
 * not-landscape flag, or else to TextView.
 */
public class ExoVideoView extends TextView {

    public interface BackListener {
        /** Returns whether the back press was consumed. */
        boolean onClick(View view, boolean isPortrait);
    }

    private VideoSource source;
    private boolean playing;
    private BackListener backListener;
    private DeviceOrientationHelper orientationHelper;

    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setTextColor(Color.WHITE);
    }

    public void play(VideoSource source) {
        this.source = source;
        playing = true;
        setText(source.getUrl());
    }

    public void release() {
        source = null;
        playing = false;
        setText("");
    }

    public void resume() {
        playing = source != null;
    }

    public void pause() {
        playing = false;
    }

    public VideoSource getSource() {
        return source;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }

    public void setOrientationListener(OnRotationChangedListener listener) {
        if (orientationHelper != null) orientationHelper.stopListening();
        orientationHelper = new DeviceOrientationHelper(getContext(), listener);
        orientationHelper.startListening();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && backListener != null) {
            boolean portrait = getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
            return backListener.onClick(this, portrait);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (orientationHelper != null) orientationHelper.stopListening();
    }
}
