package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoManager (not served by any reachable registry): keeps the
 * one player that is playing, so starting another, pausing and releasing all go through here.
 */
public final class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private StandardGSYVideoPlayer mPlayer;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Makes the player the playing one, stopping the one before. */
    public void setPlayer(StandardGSYVideoPlayer player) {
        if (mPlayer != null && mPlayer != player) {
            mPlayer.release();
        }
        mPlayer = player;
    }

    /** The list position of the playing player, or -1. */
    public int getPlayPosition() {
        return mPlayer == null ? -1 : mPlayer.getPlayPosition();
    }

    /** The list tag of the playing player, or "". */
    public String getPlayTag() {
        return mPlayer == null ? "" : mPlayer.getPlayTag();
    }

    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = INSTANCE.mPlayer;
        INSTANCE.mPlayer = null;
        if (player != null) {
            player.release();
        }
    }

    public static void onPause() {
        if (INSTANCE.mPlayer != null) {
            INSTANCE.mPlayer.onVideoPause();
        }
    }

    public static void onResume() {
        if (INSTANCE.mPlayer != null) {
            INSTANCE.mPlayer.onVideoResume();
        }
    }

    /** Whether the playing player is a full-screen one shown over this activity. */
    public static boolean isFullState(Activity activity) {
        StandardGSYVideoPlayer player = INSTANCE.mPlayer;
        return player != null && player.isFullCopy() && player.getContext() == activity;
    }

    /** Leaves full screen if the activity shows a full-screen player; returns whether it did. */
    public static boolean backFromWindowFull(Context context) {
        if (!isFullState(StandardGSYVideoPlayer.activityOf(context))) {
            return false;
        }
        INSTANCE.mPlayer.exitFullscreen();
        return true;
    }
}
