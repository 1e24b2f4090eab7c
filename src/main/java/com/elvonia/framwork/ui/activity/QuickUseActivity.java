/*
 * Plays an introduction video fetched from the server, with a cover image and play button layered
 * over the player, and resizes the player when the device rotates. initData sends the request, and
 * onSuccess parses videoPath, videoIntroduction and videoPic. It either prepares the player or
 * hides it when the path is empty. The player's listener requests orientations and records them in
 * currentOrientation, which decides whether the cover comes back when playback ends. Both sizes
 * are captured on the first window focus, and onConfigurationChanged applies them through
 * configurationChanged.
 */
package com.elvonia.framwork.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;

import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.glide.GlideApp;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.ScreenUtils;
import com.elvonia.framwork.widget.PlayerView;

import org.json.JSONObject;

public class QuickUseActivity extends AppActivity {


    private PlayerView player;

    private TextView tvContent;

    private Placeholder placeholder;

    private TextView mCenterView;

    private ImageView ivPlay;

    private ImageView viewEmpty;

    /**
     * Inline player size, captured once in onWindowFocusChanged; 0 means it has not been captured
     * yet and also acts as the capture guard.
     */
    private int defaultWidth = 0;

    private int defaultHeight = 0;

    /**
     * Full-screen size: the screen height is stored as the width and the screen width as the
     * height, so a portrait reading gives the landscape dimensions.
     */
    private int bigWidth = 0;

    private int bigHeight = 0;

    /**
     * Holds the last orientation requested through the player. 1 matches
     * ActivityInfo.SCREEN_ORIENTATION_PORTRAIT.
     */
    private int currentOrientation = 1;

    private ImageView ivVideo;

    /**
     * Makes onConfigurationChanged ignore its first call; only later calls resize the player.
     */
    private boolean isFirst = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_use;
    }

    @Override
    protected void initView() {
        player = findViewById(R.id.player);
        tvContent = findViewById(R.id.tv_content);
        placeholder = findViewById(R.id.placeholder);
        mCenterView = findViewById(R.id.centerView);
        viewEmpty = findViewById(R.id.view);
        player.setOnPlayListener(new PlayerView.onPlayListener() {
            @Override
            public void onClickBack(PlayerView player) {
                currentOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }

            @Override
            public void onFullscreen(int orientation) {
                currentOrientation = orientation;
                setRequestedOrientation(orientation);
            }

            @Override
            public void onPlayEnd(PlayerView player) {
                // After a 500 ms delay, the cover and play button return only if the last
                // requested orientation is portrait (1), so they stay hidden while the player is
                // still in landscape.
                QuickUseActivity.this.player.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (currentOrientation == 1) {
                            ivPlay.setVisibility(View.VISIBLE);
                            ivVideo.setVisibility(View.VISIBLE);
                        }
                    }
                }, 500L);
            }
        });
        // These views are found after the listener is registered; the listener reads them only
        // inside later callbacks.
        ivVideo = findViewById(R.id.iv_video);
        ivPlay = findViewById(R.id.iv_play);
        setOnClickListener(ivPlay);
    }

    @Override
    protected void initData() {
        RequestServer.introductionDetails(this);
    }

    @Override
    public void onClick(View v) {
        // Starts playback only when the player is idle, then hides the cover and play button so
        // the video is visible.
        if (v == ivPlay) {
            if (player != null) {
                if (!player.isPlaying()) {
                    player.start();
                    ivPlay.setVisibility(View.GONE);
                    ivVideo.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onSuccess(int type, String data) {
        super.onSuccess(type, data);
        if (type == RequestServer.QUICKUSE) {
            // Any JSON error, such as a missing key from getString, is logged in the catch, and
            // the screen stays as laid out.
            try {
                JSONObject jsonObject = new JSONObject(data);
                String videoPath = jsonObject.getString("videoPath");
                String videoIntroduction = jsonObject.getString("videoIntroduction");
                String videoPic = jsonObject.getString("videoPic");
                // The cover image and the text are set whether or not there is a video path.
                GlideApp.with(getActivity()).load(videoPic).into(ivVideo);
                tvContent.setText(videoIntroduction);
                if (!TextUtils.isEmpty(videoPath)) {
                    ivVideo.setVisibility(View.VISIBLE);
                    ivPlay.setVisibility(View.VISIBLE);
                    player.setVisibility(View.VISIBLE);
                    player.setVideoSource(videoPath);
                } else {
                    ivPlay.setVisibility(View.GONE);
                    ivVideo.setVisibility(View.GONE);
                    player.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.GONE);
                    // On this path the player is hidden and its width and height are also set to
                    // 0.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) player
                            .getLayoutParams();
                    layoutParams.height = 0;
                    layoutParams.width = 0;
                    player.setLayoutParams(layoutParams);
                }
            } catch (Exception e) {
                Log.e("QuickUseActivity", "Failed to read introduction details", e);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // Pauses before releasing the player in onDestroy.
            player.pause();
            player.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * For orientation 1, restores the captured inline size and puts centerView into the
     * placeholder. Any other value applies the swapped screen size plus 24dp of width and moves
     * the player into the placeholder. For example, a 1080×2340 px screen gives a 1080 px height
     * and a width of 2340 px plus 24dp.
     */
    private void configurationChanged(int orientation) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) player.getLayoutParams();
        if (orientation == 1) {
            layoutParams.height = defaultHeight;
            layoutParams.width = defaultWidth;
            placeholder.setContentId(R.id.centerView);
        } else {
            layoutParams.height = bigHeight;
            layoutParams.width = bigWidth + ScreenUtils.dpToPx(this, 24);
            placeholder.setContentId(R.id.player);
        }
        player.setLayoutParams(layoutParams);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration that is neither portrait nor landscape falls through both checks and
        // leaves the layout unchanged.
        if (isFirst) {
            isFirst = false;
        } else {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                //竖屏
                configurationChanged(1);
            }
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                //横屏
                configurationChanged(2);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Captured only while defaultWidth is 0, so later focus changes, including those after
            // a rotation, never overwrite the inline size. The width comes from the measured width
            // and the height from the laid-out height.
            if (defaultWidth == 0) {
                defaultWidth = player.getMeasuredWidth();
                defaultHeight = player.getHeight();
                bigWidth = ScreenUtils.getScreenHeight(this);
                bigHeight = ScreenUtils.getScreenWidth(this);
            }
        }
    }
}
