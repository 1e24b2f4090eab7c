package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.File;
import java.util.Map;

/**
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (not served by any reachable registry): a
 * plain player over {@link VideoView}. A cover (see {@link #setThumbImageView}) and a play button
 * show until playback starts; a tap on the video pauses or resumes it; full screen is a copy of the
 * player laid over the activity's content (the status bar hidden if asked). Only one player plays at a time (see GSYVideoManager).
 * Gestures, audio focus, caching and animations are not modelled.
 */
public class StandardGSYVideoPlayer extends FrameLayout {

    private final VideoView mVideoView;
    private final FrameLayout mThumbLayout;
    private final ImageView mStartButton;
    private final ImageView mBackButton;
    private final ImageView mFullscreenButton;
    private final TextView mTitleTextView;
    private String mUrl;
    private Map<String, String> mHeaders;
    private String mPlayTag = "";
    private int mPlayPosition = -1;
    /** Position to resume at after onVideoPause, or -1. */
    private int mPausedAt = -1;
    /** On a full-screen copy: the player it was opened from. */
    private StandardGSYVideoPlayer mFullFrom;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mVideoView.setOnCompletionListener(mp -> showCover());
        mThumbLayout = new FrameLayout(context);
        addView(mThumbLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        addView(mStartButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> onTap());

        LinearLayout top = new LinearLayout(context);
        top.setGravity(Gravity.CENTER_VERTICAL);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mBackButton.setOnClickListener(v -> GSYVideoManager.backFromWindowFull(getContext()));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(0xFFFFFFFF);
        top.addView(mBackButton);
        top.addView(mTitleTextView);
        addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(android.R.drawable.ic_menu_crop);
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.END));
    }

    /** Sets the video; nothing is loaded before play is pressed. Returns true. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        release();
        mUrl = url;
        mHeaders = null;
        mTitleTextView.setText(title);
        return true;
    }

    /** As setUp, with request headers; no cache is kept, so cachePath is unused. */
    public boolean setUpLazy(String url, boolean cacheWithPlay, File cachePath, Map<String, String> mapHeadData,
                             String title) {
        setUp(url, cacheWithPlay, title);
        mHeaders = mapHeadData;
        return true;
    }

    /** Shows the view (typically an ImageView with the cover picture) until playback starts. */
    public void setThumbImageView(View view) {
        mThumbLayout.removeAllViews();
        mThumbLayout.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    /** Full screen here never rotates the screen, whatever the video's size. */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
    }

    /** Audio focus is not requested, so there is nothing to release on its loss. */
    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
    }

    /** Full screen opens without animation. */
    public void setShowFullAnimation(boolean showFullAnimation) {
    }

    /** There are no seek/volume/brightness gestures to switch. */
    public void setIsTouchWiget(boolean isTouchWiget) {
    }

    public void onVideoPause() {
        if (mVideoView.isPlaying()) {
            mPausedAt = mVideoView.getCurrentPosition();
            mVideoView.pause();
        }
    }

    public void onVideoResume() {
        if (mPausedAt >= 0) {
            mVideoView.seekTo(mPausedAt);
            mVideoView.start();
            mPausedAt = -1;
        }
    }

    /** Opens a full-screen copy over the activity's content and moves playback there. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = activityOf(context);
        StandardGSYVideoPlayer full = new StandardGSYVideoPlayer(activity);
        full.mFullFrom = this;
        full.mUrl = mUrl;
        full.mHeaders = mHeaders;
        full.mPlayTag = mPlayTag;
        full.mPlayPosition = mPlayPosition;
        full.mTitleTextView.setText(mTitleTextView.getText());
        full.mFullscreenButton.setOnClickListener(v -> full.exitFullscreen());
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        int position = mVideoView.isPlaying() ? mVideoView.getCurrentPosition() : 0;
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(full,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        full.play(position);
        return full;
    }

    public boolean isFullCopy() {
        return mFullFrom != null;
    }

    /** On a full-screen copy: removes it and continues playback in the player it came from. */
    public void exitFullscreen() {
        int position = mVideoView.getCurrentPosition();
        activityOf(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((ViewGroup) getParent()).removeView(this);
        mFullFrom.play(position);
    }

    /** Stops playback and shows the cover again. */
    public void release() {
        mVideoView.stopPlayback();
        showCover();
    }

    private void play(int position) {
        if (mUrl == null) {
            return;
        }
        GSYVideoManager.instance().setPlayer(this);
        mThumbLayout.setVisibility(GONE);
        mStartButton.setVisibility(GONE);
        mVideoView.setVideoURI(Uri.parse(mUrl), mHeaders);
        mVideoView.seekTo(position);
        mVideoView.start();
    }

    /** A tap starts from the cover, or pauses / resumes the playing video. */
    private void onTap() {
        if (mVideoView.isPlaying()) {
            mVideoView.pause();
        } else if (mStartButton.getVisibility() == VISIBLE) {
            play(0);
        } else {
            mVideoView.start();
        }
    }

    private void showCover() {
        mPausedAt = -1;
        mThumbLayout.setVisibility(VISIBLE);
        mStartButton.setVisibility(VISIBLE);
    }

    /** The activity a view context belongs to. */
    public static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
