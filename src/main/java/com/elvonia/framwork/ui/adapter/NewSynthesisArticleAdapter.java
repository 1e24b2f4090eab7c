/*
 * Shows article rows in one of three layouts chosen by picture count, using the library's
 * multi-type delegate. The constructor registers both the type rule and a layout for each type.
 * For multi-picture rows, convert builds a nested three-column picture grid. Tapping that grid or
 * the row's full-text span calls goWebDetailsActivity, which opens the article URL in WebActivity.
 */
package com.elvonia.framwork.ui.adapter;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalmetor.uxgk.utils.DensityUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.SynthesisArticleBean;
import com.elvonia.framwork.other.GlideAppLoadUtils;
import com.zalmetor.uxgk.activity.WebActivity;
import com.elvonia.widget.showfulltext.ShowFullTextView;

import java.util.List;

/**
 * 功能：综合资讯适配器资讯详情
 */
public class NewSynthesisArticleAdapter extends BaseDelegateMultiAdapter<SynthesisArticleBean.ListBean, BaseViewHolder> {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    public NewSynthesisArticleAdapter() {
        // The delegate must be set before getMultiTypeDelegate is used below, since that call
        // returns this same instance to register layouts on.
        setMultiTypeDelegate(new BaseMultiTypeDelegate<SynthesisArticleBean.ListBean>() {
            @Override
            public int getItemType(List<? extends SynthesisArticleBean.ListBean> data, int position) {
                SynthesisArticleBean.ListBean item = data.get(position);
                // For example, one picture gives TYPE_ONE, three give TYPE_TWO, and a null or
                // empty list gives TYPE_THREE.
                if(item.getPics() != null && 1 == item.getPics().size()){
                    return TYPE_ONE;
                }else if(item.getPics() != null && 1 < item.getPics().size()){
                    return TYPE_TWO;
                }else {
                    return TYPE_THREE;
                }
            }
        });
        getMultiTypeDelegate()
                .addItemType(TYPE_ONE, R.layout.item_home_item_mid)
                .addItemType(TYPE_TWO, R.layout.item_home_item_big)
                .addItemType(TYPE_THREE, R.layout.item_home_item_small);

    }

    @Override
    protected void convert(BaseViewHolder holder,SynthesisArticleBean.ListBean item) {
        // The holder is kept out of the recycled pool, so the grid adapter, decoration and
        // listeners built below for one article are not reused by a holder bound to another.
        holder.setIsRecyclable(false);
        switch (holder.getItemViewType()) {
            case TYPE_ONE:
                ImageView imageView = holder.getView(R.id.imageView);
                // TYPE_ONE always has exactly one picture, so index 0 exists here.
                GlideAppLoadUtils.getInstance().loadNoCache(holder.itemView.getContext(),item.getPics().get(0),imageView);
                holder.setText(R.id.tv_name,item.getTitle());
                holder.setText(R.id.tv_date,item.getCtime());
                break;
            case TYPE_TWO:
                holder.setText(R.id.tv_name,item.getTitle());
                ShowFullTextView textView = holder.getView(R.id.tv_content);
                // The digest is cut to two lines, and its span listener below opens the same page
                // as a tap on the grid.
                textView.setMaxShowLines(2);
                textView.setMyText(item.getDigest());

                textView.setOnAllSpanClickListener(v -> {
                    goWebDetailsActivity(item);
                });

                RecyclerView recyclerView = holder.getView(R.id.recyclerview);
                recyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(),3));
                BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_home_bottom_list) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        // Each cell loads its image without the cache into its own imageView.
                        GlideAppLoadUtils.getInstance().loadNoCache(getContext(),item,(ImageView) helper.getView(R.id.imageView));
                    }

                    @Override
                    public void onViewRecycled(BaseViewHolder holder) {
                        super.onViewRecycled(holder);
                        // The cell's image is cleared when the cell is recycled, so the old
                        // picture does not show before the next one loads.
                        ImageView imageView = holder.getView(R.id.imageView);
                        GlideAppLoadUtils.getInstance().clearImageView(getContext(),imageView);
                    }
                };
                final int space = DensityUtil.dp2px(4);
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Each cell gets 4dp above and below and nothing at the sides, so adjacent
                        // rows of the grid end up 8dp apart.
                        outRect.set(0,space,0,space);
                    }
                });
                recyclerView.setAdapter(adapter);
                // The data is given after the adapter is attached; the list is this article's
                // pictures, which holds more than one entry for TYPE_TWO.
                adapter.setNewInstance(item.getPics());

                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    // A tap on any picture opens the outer article, not a single image, because
                    // this lambda uses convert's own item.
                    goWebDetailsActivity(item);
                });

                break;
            case TYPE_THREE:
                holder.setText(R.id.tv_name,item.getTitle());
                holder.setText(R.id.tv_date,item.getCtime());
                break;
        }

    }


    private void goWebDetailsActivity(SynthesisArticleBean.ListBean item){
        // WebActivity receives the page address under the key "url"; ActivityUtils starts it from
        // the current top activity.
        Bundle bundle = new Bundle();
        bundle.putString("url",item.getUrl());
        ActivityUtils.startActivity(bundle, WebActivity.class);
    }



}
