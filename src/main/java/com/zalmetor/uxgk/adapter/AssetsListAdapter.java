/*
 * Binds asset rows into adapter_assetslist in one of two modes, chosen by the string given to the
 * constructor. Mode "1" shows the issued quantity, an issue action for items of type "1", and the
 * contract address when there is one. Any other mode shows the held quantity, plus a
 * locked-quantity row when the locked amount is above zero. The quantity value and its label
 * appear only when getQuantity is non-empty.
 */
package com.zalmetor.uxgk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalmetor.uxgk.base.BaseAdapter;
import com.zalmetor.uxgk.bean.AssetsInfo;
import com.elvonia.framwork.R;
import com.zalmetor.uxgk.utils.BigDecimalUtils;

import java.util.List;

public class AssetsListAdapter extends BaseAdapter<AssetsInfo.ListBean>{

    /**
     * The mode is assigned after super returns, so it replaces the "1" default set by the field
     * initializer. A null mode makes the equals call in convert throw.
     */
    public AssetsListAdapter(Context context, List<AssetsInfo.ListBean> data, String DEFAUFAL_TYPE) {
        super(context, R.layout.adapter_assetslist,data);
        this.DEFAUFAL_TYPE=DEFAUFAL_TYPE;
    }

    String DEFAUFAL_TYPE="1";

    @Override
    protected void convert(BaseViewHolder holder, AssetsInfo.ListBean item) {
        holder.setText(R.id.tv_assets_name,item.getAsset_name());
        // setVisible(false) leaves the number and its label taking up space. setGone, used further
        // down, collapses whole rows instead.
        if (TextUtils.isEmpty(item.getQuantity())){
            holder.setVisible(R.id.tv_assets_number,false);
            holder.setVisible(R.id.tv_assets_text,false);
        }else {
            holder.setVisible(R.id.tv_assets_number,true);
            holder.setVisible(R.id.tv_assets_text,true);
            holder.setText(R.id.tv_assets_number,BigDecimalUtils.doublenumber(item.getQuantity()));
        }

        TextView tv_action = holder.getView(R.id.tv_action);

        // Only the exact string "1" selects the issued view. Every other value falls through to
        // the held view.
        if (DEFAUFAL_TYPE.equals("1")){
            holder.setText(R.id.tv_assets_text,"数值代码发行量");
            // The call is made on the item's type value, so a null type throws here.
            if (item.getType().equals("1")){
                holder.setVisible(R.id.tv_action,true);
                holder.setText(R.id.tv_action, "发行数值");
                holder.setTextColor(R.id.tv_action, Color.parseColor("#59AFF3"));
                tv_action.setBackgroundResource(R.drawable.issue_assets_bg);
                holder.setVisible(R.id.tvExchange,false);
            }else {
                holder.setVisible(R.id.tv_action,false);
                holder.setVisible(R.id.tvExchange,false);
            }
            //当有值显示
            if (TextUtils.isEmpty(item.getAddress())){
                holder.setGone(R.id.rlAddress,true);
            }else {
                holder.setGone(R.id.rlAddress,false);
                holder.setText(R.id.tv_address_text,"合约地址:"+item.getAddress());
            }
            // In issued mode the locked-quantity row is always collapsed.
            holder.setGone(R.id.rlLockQuantity,true);
        }else {
            holder.setText(R.id.tv_assets_text,"数值代码拥有量");
            if (item.getAsset_id().equals("2")){
                holder.setVisible(R.id.tvExchange,false);
                holder.setVisible(R.id.tv_action,false);
            }else {
                holder.setVisible(R.id.tvExchange,false);
                holder.setVisible(R.id.tv_action,false);
            }
            holder.setGone(R.id.rlAddress,true);

            // The locked amount is formatted by BigDecimalUtils.eightnumber with 4 and then parsed
            // back with Double.valueOf, so the result must be numeric. A result such as "0" parses
            // to 0.0 and collapses the row. A non-numeric result throws NumberFormatException.
            String lock_quantity = BigDecimalUtils.eightnumber(item.getLock_quantity(), 4);
            if (Double.valueOf(lock_quantity)  > 0){
                holder.setGone(R.id.rlLockQuantity,false);
                holder.setText(R.id.tv_lock_quantity,lock_quantity);

            }else {
                holder.setGone(R.id.rlLockQuantity,true);
            }
        }

    }

}
