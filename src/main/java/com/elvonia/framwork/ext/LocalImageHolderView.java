package com.elvonia.framwork.ext;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.elvonia.framwork.R;

/**
 * Banner page of R.layout.item_home_banner showing one picture URL in ivBanner. When the page's
 * root is a ConstraintLayout (the card with a right-hand area) a tap on it goes to the listener.
 */
public class LocalImageHolderView extends Holder<String> {

    private final Context mContext;
    private ImageView ivBanner;

    public LocalImageHolderView(Context context, View itemView, OnLocalImageHolderViewRightClick listener) {
        super(itemView);
        mContext = context;
        if (itemView instanceof ConstraintLayout && listener != null) {
            itemView.setOnClickListener(v -> listener.onClick((ConstraintLayout) v));
        }
    }

    @Override
    protected void initView(View itemView) {
        ivBanner = itemView.findViewById(R.id.ivBanner);
    }

    @Override
    public void updateUI(String url) {
        Glide.with(mContext).load(url).into(ivBanner);
    }

    public interface OnLocalImageHolderViewRightClick {
        void onClick(ConstraintLayout clickedView);
    }
}
