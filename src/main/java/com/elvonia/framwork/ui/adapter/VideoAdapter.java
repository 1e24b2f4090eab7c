package com.elvonia.framwork.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.VideoBean;
import com.elvonia.framwork.widget.SampleCoverVideo;

import java.util.List;

/**
 * Project video rows, each with its own inline player. Every player carries the play tag "==" and its
 * row position, which VideoFragment checks to release a player scrolled out of view.
 */
public final class VideoAdapter extends BaseQuickAdapter<VideoBean, BaseViewHolder> {

    /**
     * The most rows shown, e.g. 2 on the chain app page; -1 shows them all.
     */
    private final int count;

    public VideoAdapter(int layoutResId, List<VideoBean> data, int count) {
        super(layoutResId, data);
        this.count = count;
    }

    @Override
    public int getItemCount() {
        return count < 0 ? super.getItemCount() : Math.min(count, getData().size());
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoBean bean) {
        holder.setText(R.id.tv_title, bean.getTitle());
        SampleCoverVideo player = holder.getView(R.id.detail_player);
        player.loadCoverImage(bean.getVideo_pic(), R.drawable.ic_asset_detail_bg);
        player.setUpLazy(bean.getVideo_path(), true, null, null, bean.getTitle());
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);
        player.getFullscreenButton().setOnClickListener(v -> player.startWindowFullscreen(getContext(), false, true));
        player.setPlayTag("==");
        player.setPlayPosition(holder.getAdapterPosition());
        player.setAutoFullWithSize(true);
        player.setReleaseWhenLossAudio(false);
        player.setShowFullAnimation(true);
        player.setIsTouchWiget(false);
    }
}
