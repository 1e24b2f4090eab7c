/*
 * Lists videos, one SampleCoverVideo player per row with a cover image, a title and a collapsible
 * description. Each bind sets up the player lazily from the row's video URL, hides the player's
 * title and back button, and wires its fullscreen button. The description's expanded state sits in
 * one adapter field that every row reads and writes, so toggling one row decides how rows bound
 * later start out.
 */
package com.elvonia.framwork.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.QuickUseBean;
import com.elvonia.framwork.manager.StringUtils;
import com.elvonia.framwork.widget.ExpandableTextView;
import com.elvonia.framwork.widget.SampleCoverVideo;

import java.util.List;

public final class QuickUseVideoAdapter extends BaseQuickAdapter<QuickUseBean.ListVideoBean, BaseViewHolder> {
    /**
     * Starts expanded; the latest toggle in any row sets this for every row bound after it.
     */
    private boolean isExpanded = true;
    /**
     * Set only in the constructor; it decides which count getItemCount reports.
     */
    private int count;

    public QuickUseVideoAdapter(int layoutResId, List<QuickUseBean.ListVideoBean> data, int count) {
        super(layoutResId, data);
        this.count = count;
    }

    @Override
    public int getItemCount() {
        // A count of -1 defers to the base count, which can include rows the library adds; any
        // other value counts only the data items.
        if (count == -1) {
            return super.getItemCount();
        } else {
            return getData().size();
        }

    }


    @Override
    protected void convert(BaseViewHolder holder, QuickUseBean.ListVideoBean bean) {

        SampleCoverVideo player = holder.getView(R.id.detail_player);
        holder.setText(R.id.tv_title, bean.getTitle());

        // R.drawable.ic_asset_detail_bg is passed with the cover URL for the cover image.
        player.loadCoverImage(bean.getVideo_pic(), R.drawable.ic_asset_detail_bg);
        player.setUpLazy(bean.getVideo(), true, null, null, bean.getTitle());

        //隐藏title
        player.getTitleTextView().setVisibility(View.GONE);

        //隐藏返回键
        player.getBackButton().setVisibility(View.GONE);

        //设置全屏按键功能

        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.startWindowFullscreen(getContext(), false, true);
            }
        });

        //设置 tag
        player.setPlayTag("==");
        // All rows share the tag "==", so this adapter position is what tells one row's player
        // apart from another's.
        player.setPlayPosition(holder.getAdapterPosition());
        player.setAutoFullWithSize(true);
        //音频焦点冲突时是否释放
        player.setReleaseWhenLossAudio(false);
        player.setShowFullAnimation(true);
        //是否可以滑动调整
        player.setIsTouchWiget(false);

        Drawable drawableTop = holder.itemView.getContext().getResources().getDrawable(R.mipmap.arrow_top_blue);
        Drawable drawableBottom = holder.itemView.getContext().getResources().getDrawable(R.mipmap.arrow_bottom_blue);
        drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
        // These bounds are needed because setCompoundDrawables draws with the drawable's own
        // bounds, and without them the arrows would have zero size.
        drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(), drawableBottom.getMinimumHeight());
        //收展文本

        ExpandableTextView expandableTextView = holder.getView(R.id.expandable_text);
        TextView contentTextView = holder.getView(R.id.id_expand_textview);
        expandableTextView.setListener((isExpanded) -> {
            this.isExpanded = isExpanded;
            // A collapsed text shows the top arrow and an expanded one shows the bottom arrow.
            contentTextView.setCompoundDrawables(null, null,!isExpanded? drawableTop:drawableBottom, null);
        });

        // The text is set after the listener is attached, and the starting state is the shared
        // field.
        expandableTextView.setText(bean.getDesc(), isExpanded);
        // When the description is empty, the whole expandable block is removed from the layout.
        expandableTextView.setVisibility(StringUtils.isNotEmpty(bean.getDesc()) ? View.VISIBLE : View.GONE);


    }

}
