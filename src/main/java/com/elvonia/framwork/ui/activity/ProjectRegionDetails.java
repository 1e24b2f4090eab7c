/*
 * Plays one project video. initData reads the VideoBean from "data", fills in the title and
 * description, loads the cover and sets up the player. onPause and onResume pause and resume
 * playback, back first leaves full screen, and onDestroy releases the player manager's videos.
 * Without the extra, the page stays blank.
 */
package com.elvonia.framwork.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.VideoBean;
import com.elvonia.framwork.widget.SampleCoverVideo;

/**
 * 项目专区 detail: plays the video of the VideoBean passed as "data", with its title and description.
 */
public final class ProjectRegionDetails extends AppActivity {

    private SampleCoverVideo player;
    private TextView tvTitle;
    private TextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_region_details;
    }

    @Override
    protected void initView() {
        setTitle(R.string.str_project_region);
        player = findViewById(R.id.detail_player);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
    }

    @Override
    protected void initData() {
        VideoBean bean = getSerializable("data");
        // Without the bean, the texts stay empty and the player is never given a source.
        if (bean == null) return;
        tvTitle.setText(bean.getTitle());
        tvContent.setText(bean.getDescribe());
        player.loadCoverImage(bean.getVideo_pic(), R.drawable.ic_asset_detail_bg);
        player.setUp(bean.getVideo_path(), true, bean.getTitle());
        // The player's own title and back button are hidden; the activity's title bar takes their
        // place.
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);
        // The full-screen button opens the player full screen in this activity's window.
        player.getFullscreenButton().setOnClickListener(v -> player.startWindowFullscreen(this, false, true));
        player.setAutoFullWithSize(true);
        player.setIsTouchWiget(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses while the page is not in front and resumes in onResume.
        player.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.onVideoResume();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen.
        if (GSYVideoManager.backFromWindowFull(this)) return;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releaseAllVideos frees every video held by GSYVideoManager, not only this player.
        GSYVideoManager.releaseAllVideos();
    }
}
