/*
 * Drives an endless-looking card carousel over CooperationModelBean entries. It reports
 * Integer.MAX_VALUE items and wraps each position back into the list with a modulo. Every created
 * view and every bind, with the position and item count, is also handed to a BannerAdapterHelper.
 * Each card is 80% of the screen width, and its bottom image opens ChainCooperationEditActivity
 * with the card's type and title as extras.
 */
package com.elvonia.framwork.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.CooperationModelBean;
import com.elvonia.framwork.other.GlideAppLoadUtils;
import com.elvonia.framwork.other.ScreenUtils;
import com.elvonia.framwork.ui.activity.ChainCooperationEditActivity;
import com.elvonia.framwork.widget.rv.BannerAdapterHelper;

import java.util.ArrayList;
import java.util.List;

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

    /**
     * The constructor overwrites this empty default with the caller's list, so a null argument
     * leaves mList null.
     */
    private List<CooperationModelBean> mList = new ArrayList<>();
    private BannerAdapterHelper mBannerAdapterHelper;
    private Context mContext;

    public CardAdapter(List<CooperationModelBean> mList,Context context) {
        this.mBannerAdapterHelper = new BannerAdapterHelper();
        this.mList = mList;
        this.mContext =context;
    }

    public List<CooperationModelBean> getList() {
        return mList;
    }

    /**
     * Swaps the list that later binds read from.
     */
    public void setList(List<CooperationModelBean> list) {
        mList = list;
    }


    @NonNull
    @Override
    public CardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_chain_cooperation, parent, false);
        mBannerAdapterHelper.onCreateViewHolder(parent, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardAdapter.ViewHolder holder, int position) {
        mBannerAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount());
        // The list must be non-empty because the modulo divides by its size. With 3 entries,
        // position 7 binds entry 7 % 3 = 1.
        CooperationModelBean cooperationModelBean = mList.get(position % mList.size());
        float itemWidthFactor = 0.8f;
        // On a 1080px-wide screen the card is (int)(1080 * 0.8) = 864px wide, and its height fills
        // the parent.
        int itemCardWidth = (int) (ScreenUtils.getScreenWidth(mContext) * itemWidthFactor);
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(itemCardWidth, ViewGroup.LayoutParams.MATCH_PARENT));

        holder.tv_title.setText(cooperationModelBean.getTitle());
        holder.tv_title_en.setText(cooperationModelBean.getTitleEn());
        GlideAppLoadUtils.getInstance().loadNoCacheResId(mContext,cooperationModelBean.getResId(),holder.iv_center);

        // A new listener is set on each bind so it captures the bean currently shown. The id check
        // always passes because the listener is attached only to iv_bottom.
        holder.iv_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_bottom){
                    Intent intent = new Intent(mContext, ChainCooperationEditActivity.class);
                    intent.putExtra("type",cooperationModelBean.getType());
                    intent.putExtra("title",cooperationModelBean.getTitle());
                    ActivityUtils.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reporting the largest int lets the carousel scroll almost without end. The modulo in
        // onBindViewHolder keeps every position inside the real list.
        return Integer.MAX_VALUE;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_center,iv_bottom;
        TextView tv_title ,tv_title_en;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_center = itemView.findViewById(R.id.iv_center);
            iv_bottom =  itemView.findViewById(R.id.iv_bottom);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_title_en = itemView.findViewById(R.id.tv_title_en);
        }
    }
}
