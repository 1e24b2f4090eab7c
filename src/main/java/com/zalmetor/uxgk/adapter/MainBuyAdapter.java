/*
 * Binds each trade-pool listing to a row of item_home_buy: asset and nick names, stock, price, a
 * picture loaded through Glide, a payment-method icon and an action label. The action label comes
 * from the adapter-wide type set through setBuySellCode, so every row shares that value and it
 * must be set before rows are bound. The Glide request options are built once in the constructor
 * and reused for every image.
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
import com.zalmetor.uxgk.bean.TradePoolBean;
import com.elvonia.framwork.R;

import java.util.List;

public class MainBuyAdapter extends BaseQuickAdapter<TradePoolBean.ListBean, BaseViewHolder> {
    /**
     * Built once; money_by serves as both placeholder and error image, and RESOURCE keeps the
     * transformed, centre-cropped result in the disk cache.
     */
    private RequestOptions options;

    Context context;
    private int type;

    public MainBuyAdapter(List<TradePoolBean.ListBean> listBeans,Context context) {
        super(R.layout.item_home_buy, listBeans);
        this.context=context;
        options = new RequestOptions()
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.money_by)
                .placeholder(R.drawable.money_by)
                .centerCrop();
    }

    /**
     * Any value other than 1 gives the sale label, including the default 0 when this is never
     * called. Rows already bound keep their label until they are bound again.
     */
    public void setBuySellCode(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, TradePoolBean.ListBean item) {
        // Empty fields clear the view, so a recycled row does not keep the text it showed before.
        if(!TextUtils.isEmpty(item.getAsset_name())){
            helper.setText(R.id.tvAssetsName2, item.getAsset_name());
        }else {
            helper.setText(R.id.tvAssetsName2, "");
        }

        if(!TextUtils.isEmpty(item.getNick_name())){
            helper.setText(R.id.tvAssetsName, item.getNick_name());
        }else {
            helper.setText(R.id.tvAssetsName, "");
        }

        if(!TextUtils.isEmpty(item.getPrice())){
            helper.setText(R.id.tvPrice, item.getPrice());
        }


        ImageView imageView=helper.getView(R.id.ivMoney);
        Glide.with(context)
                .load(item.getPic())
                .apply(options)
                .into(imageView);
        if (type==1){
            helper.setText(R.id.buBuy,"购买");
        }else {
            helper.setText(R.id.buBuy,"出售");
        }

        TextView tvNumber= helper.getView(R.id.tvNumber);
        if(!TextUtils.isEmpty(item.getInventory())){
            tvNumber.setText(item.getInventory());
        }else {
            tvNumber.setText("");
        }
        // tvPrice is written a second time here, so the row ends up showing the currency-prefixed
        // text, and an empty price clears it.
        TextView tvPrice= helper.getView(R.id.tvPrice);
        if(!TextUtils.isEmpty(item.getPrice())){
            tvPrice.setText("¥ "+item.getPrice());
        }else {
            tvPrice.setText("");
        }
        // The icon is made visible first so that a row recycled from the default case gets it
        // back. Codes 5 and 4 each pick an icon and anything else hides it. A switch on a String
        // needs a non-null pay type.
        helper.setVisible(R.id.ivPayWay,true);
        switch (item.getPay_type()){
            case "5":
                helper.setImageResource(R.id.ivPayWay,R.mipmap.icon_pay_wx);
                break;
            case "4":
                helper.setImageResource(R.id.ivPayWay,R.mipmap.icon_pay_zfb);
                break;
            default:
                helper.setVisible(R.id.ivPayWay,false);
                break;
        }
    }

}
