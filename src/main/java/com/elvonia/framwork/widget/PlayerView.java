package com.elvonia.framwork.widget;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

/**
 * Video player on a VideoView with a fullscreen button in the bottom right corner and, while the
 * screen is in landscape, a back button in the top left one. Both only report to the listener; the
 * host changes the orientation. A tap on the picture pauses and resumes playback.
 */
public final class PlayerView extends FrameLayout {

    private final VideoView mVideoView;
    private final ImageView mBackView;
    private onPlayListener mListener;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mVideoView.setOnCompletionListener(mp -> {
            if (mListener != null) {
                mListener.onPlayEnd(this);
            }
        });
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        mBackView = new ImageView(context);
        mBackView.setImageResource(android.R.drawable.ic_menu_revert);
        mBackView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickBack(this);
            }
        });
        addView(mBackView, new LayoutParams(size, size, Gravity.TOP | Gravity.START));
        ImageView fullView = new ImageView(context);
        fullView.setImageResource(android.R.drawable.ic_menu_zoom);
        fullView.setOnClickListener(v -> {
            if (mListener != null) {
                // Portrait asks for landscape and landscape asks for portrait.
                mListener.onFullscreen(isLandscape(getResources().getConfiguration())
                        ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        });
        addView(fullView, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        mBackView.setVisibility(isLandscape(getResources().getConfiguration()) ? VISIBLE : GONE);
        setOnClickListener(v -> {
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
            } else if (mVideoView.getCurrentPosition() > 0) {
                mVideoView.start();
            }
        });
    }

    private static boolean isLandscape(Configuration config) {
        return config.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mBackView.setVisibility(isLandscape(newConfig) ? VISIBLE : GONE);
    }

    public void setOnPlayListener(onPlayListener listener) {
        mListener = listener;
    }

    /**
     * Takes a local path or an http(s) URL; playback waits for start().
     */
    public void setVideoSource(String path) {
        mVideoView.setVideoPath(path);
    }

    public void start() {
        mVideoView.start();
    }

    public void pause() {
        mVideoView.pause();
    }

    public boolean isPlaying() {
        return mVideoView.isPlaying();
    }

    /**
     * Stops playback and releases the media player.
     */
    public void onDestroy() {
        mVideoView.stopPlayback();
    }

    public interface onPlayListener {
        void onClickBack(PlayerView player);

        void onFullscreen(int orientation);

        void onPlayEnd(PlayerView player);
    }
}
