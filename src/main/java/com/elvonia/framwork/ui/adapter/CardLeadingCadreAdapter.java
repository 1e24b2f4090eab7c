/*
 * Shows leader cards from HintBean.ListDTO entries, one per list item, and passes each created
 * view and each bind to a BannerAdapterHelper. Card width depends on list size: a lone card spans
 * the full screen with 27dp side padding, while several cards take 90% of the screen with the
 * layout's own padding. Each holder captures its inflated padding once so later binds can restore
 * it. Tapping tv_sure finishes the hosting screen when the context is an Activity.
 */
package com.elvonia.framwork.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.HintBean;
import com.elvonia.framwork.other.GlideAppLoadUtils;
import com.elvonia.framwork.other.ScreenUtils;
import com.elvonia.framwork.widget.rv.BannerAdapterHelper;

import java.util.ArrayList;
import java.util.List;

public class CardLeadingCadreAdapter extends RecyclerView.Adapter<CardLeadingCadreAdapter.ViewHolder> {

    private List<HintBean.ListDTO> mList = new ArrayList<>();
    private BannerAdapterHelper mBannerAdapterHelper;
    private Context mContext;

    /**
     * The list is stored by reference, not copied. getItemCount reads its size, so the list must
     * not be null.
     */
    public CardLeadingCadreAdapter(List<HintBean.ListDTO> list,Context context) {
        this.mBannerAdapterHelper = new BannerAdapterHelper();
        this.mList = list;
        this.mContext =context;
    }

    public List<HintBean.ListDTO> getList() {
        return mList;
    }

    public void setList(List<HintBean.ListDTO> list) {
        mList = list;
    }


    @NonNull
    @Override
    public CardLeadingCadreAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_leading_cadre, parent, false);
        mBannerAdapterHelper.onCreateViewHolder(parent, view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardLeadingCadreAdapter.ViewHolder holder, int position) {
        mBannerAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount());
        // Positions index the list directly here, because getItemCount returns the real size
        // rather than a wrapped count.
        HintBean.ListDTO dataDTO = mList.get(position);
        float itemWidthFactor = 0.9f;
        // Padding is set in both branches because a recycled holder may come from the other case.
        // For a single card, 27dp is converted to pixels first.
        if (mList.size()==1){
            itemWidthFactor = 1f;
            int dpN = ScreenUtils.dpToPx(mContext, 27);
            holder.cl_card_bg.setPadding(dpN,0,dpN,0);
        } else {
            holder.cl_card_bg.setPadding(holder.defaultPadding[0], holder.defaultPadding[1],
                    holder.defaultPadding[2], holder.defaultPadding[3]);
        }
        // With three cards on a 1080px screen the width is (int)(1080 * 0.9) = 972px. A single
        // card gets the full 1080px.
        int itemCardWidth = (int) (ScreenUtils.getScreenWidth(mContext) * itemWidthFactor);
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(itemCardWidth, ViewGroup.LayoutParams.WRAP_CONTENT));

        GlideAppLoadUtils.getInstance().loadSmallPic(mContext,dataDTO.getPic(),holder.iv_leading_avatar);
        holder.tv_leading_email.setText(dataDTO.getEmail());
        holder.tv_leading_name.setText(dataDTO.getName());

        holder.tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing needs an Activity, so with any other context the button does nothing.
                if (mContext instanceof Activity){
                    ((Activity) mContext).finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_leading_avatar;
        TextView tv_leading_name,
                tv_leading_email,
                tv_sure;
        ConstraintLayout cl_card_bg;
        /**
         * Holds the left, top, right and bottom padding of cl_card_bg as inflated, read before any
         * bind changes it.
         */
        final int[] defaultPadding;


        public ViewHolder(View itemView) {
            super(itemView);
            iv_leading_avatar = itemView.findViewById(R.id.iv_leading_avatar);
            tv_leading_name =  itemView.findViewById(R.id.tv_leading_name);
            tv_leading_email =  itemView.findViewById(R.id.tv_leading_email);
            tv_sure = itemView.findViewById(R.id.tv_sure);
            cl_card_bg = itemView.findViewById(R.id.cl_card_bg);
            defaultPadding = new int[]{cl_card_bg.getPaddingLeft(), cl_card_bg.getPaddingTop(),
                    cl_card_bg.getPaddingRight(), cl_card_bg.getPaddingBottom()};
        }
    }
}
