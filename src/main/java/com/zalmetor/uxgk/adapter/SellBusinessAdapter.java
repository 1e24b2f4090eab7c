/*
 * Binds a sell listing to a row of item_sell_buy: nick name, a Glide-loaded picture, minimum
 * purchase quantity, stock, price and deal count. Each text is written only when its source value
 * is non-empty, so an empty value leaves the view's earlier text in place.
 */
package com.zalmetor.uxgk.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalmetor.uxgk.bean.BusinessBean;
import com.elvonia.framwork.R;

public class SellBusinessAdapter extends BaseQuickAdapter<BusinessBean.SellListBean, BaseViewHolder> {
    private RequestOptions options;

    Context context;
    private int type;

    public SellBusinessAdapter(Context context) {
        super(R.layout.item_sell_buy);
        this.context=context;
        // Same options as the buy list: built once, money_by as both placeholder and error image,
        // and the transformed result cached on disk.
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.money_by)
                .placeholder(R.drawable.money_by)
                .centerCrop();
    }

    public void setBuySellCode(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessBean.SellListBean item) {
        if(!TextUtils.isEmpty(item.getAsset_name())){
            helper.setText(R.id.tvAssetsName, item.getNick_name());
        }
        ImageView imageView=helper.getView(R.id.ivMoney);
        // Glide.with(context) ties the load to that context's lifecycle, and into(imageView)
        // replaces any earlier request on the same recycled view.
        Glide.with(context)
                .load(item.getPic())
                .apply(options)
                .into(imageView);


        TextView tvPurchaseQuantityNumber=helper.getView(R.id.tvPurchaseQuantityNumber);
        if(!TextUtils.isEmpty(item.getMin_number())){
            tvPurchaseQuantityNumber.setText(item.getMin_number());
        }
        TextView tvNumber=helper.getView(R.id.tvNumber);
        if(!TextUtils.isEmpty(item.getInventory())){
            tvNumber.setText(item.getInventory());
        }


        TextView tvPrice=helper.getView(R.id.tvPrice);
        if(!TextUtils.isEmpty(item.getPrice())){
            tvPrice.setText("¥"+item.getPrice());
        }
        TextView hintClinchNumber=helper.getView(R.id.hintClinchNumber);
        // The deal count follows a fixed prefix; for example, a sell_count of "12" shows as the
        // prefix followed by 12.
        if(!TextUtils.isEmpty(item.getSell_count())){
            hintClinchNumber.setText("成交笔数："+item.getSell_count());
        }

    }

}
