/*
 * Lists downloadable chain apps with a Glide-loaded logo, title plus asset name in parentheses,
 * description and yesterday's download count. Passing a count of 4 to the constructor caps the
 * visible rows at four. Icons are cleared from Glide when rows are recycled.
 */
package com.elvonia.framwork.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.ChainAppBean;
import com.elvonia.framwork.other.GlideAppLoadUtils;

import java.util.List;

/**
 * 下载中心
 */
public final class DownLoadCenterAdapter extends BaseQuickAdapter<ChainAppBean.ListBean,BaseViewHolder> {

    /**
     * Only the value 4 changes anything; any other count shows the whole list.
     */
    private int count=0;

    public DownLoadCenterAdapter(int layoutResId,  @Nullable List<ChainAppBean.ListBean> data,int count) {
        super(layoutResId, data);
        this.count=count;
    }

    @Override
    public int getItemCount() {
        if (count !=4){
            return super.getItemCount();
        }
        // With count 4, seven items show as 4 rows and two items as 2.
        return getData().size()<4?getData().size():4;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChainAppBean.ListBean item) {
        ImageView iv= helper.getView(R.id.iv_icon);
        GlideAppLoadUtils.getInstance().loadSmallPic(getContext(),item.getLogo(),iv);
        String symbol="";
        // getAsset_name must not be null because trim is called on it. A blank name adds no
        // suffix, and a non-blank name is appended untrimmed, so "Foo" gives "Title(Foo)".
        if (!TextUtils.isEmpty(item.getAsset_name().trim())){
            symbol="("+item.getAsset_name()+")";
        }
        helper.setText(R.id.tv_title,item.getTitle()+symbol).setText(R.id.tv_content,item.getAp_describe());
        helper.setText(R.id.tv_down_count,item.getDownloads_yesterday());
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        // Clearing the icon stops a pending load from landing on a reused view. A failure is only
        // printed, so recycling still completes.
        try {
            ImageView iv = holder.getView(R.id.iv_icon);
            GlideAppLoadUtils.getInstance().clearImageView(getContext(),iv);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
