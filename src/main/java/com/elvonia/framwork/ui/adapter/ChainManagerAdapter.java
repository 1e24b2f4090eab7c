/*
 * Fills a chain-management row by copying seven values of a ChainManagerListBean into their
 * TextViews. These are order code, proportion, goods title, user name, name, chain code and
 * height, with no formatting or branching.
 */
package com.elvonia.framwork.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.ChainManagerBean;

import java.util.List;

public final class ChainManagerAdapter extends BaseQuickAdapter<ChainManagerBean.ChainManagerListBean,BaseViewHolder> {
    public ChainManagerAdapter(int layoutResId, @Nullable List<ChainManagerBean.ChainManagerListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChainManagerBean.ChainManagerListBean item) {
        // Every view is written on each bind, so recycled rows never show an earlier item's
        // values.
        helper.setText(R.id.tv_num,item.getOrder_code());
        helper.setText(R.id.tv_pro,item.getProportion());
        helper.setText(R.id.tv_title,item.getGoods_title());
        helper.setText(R.id.tv_user_name,item.getUser_name());
        helper.setText(R.id.tv_name,item.getName());
        helper.setText(R.id.tv_chain_code,item.getChain_code());
        helper.setText(R.id.tv_chain_height,item.getHeight());
    }
}
