/*
 * Binds one entrust order row: a two-part heading with a direction word and the asset name, the
 * time, order number, unit price, and a status label with its colour and drawables. status and
 * pay_status together choose the label and decide whether the locked-quantity pair is shown. type
 * chooses the column titles and whether the entrust count appears.
 */
package com.zalmetor.uxgk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalmetor.uxgk.base.BaseAdapter;
import com.zalmetor.uxgk.bean.EntursOrderInfo;
import com.zalmetor.uxgk.utils.BigDecimalUtils;
import com.zalmetor.uxgk.utils.DateUtils;
import com.zalmetor.uxgk.utils.Tools;
import com.elvonia.framwork.R;
import com.elvonia.framwork.other.TextParser;

import java.util.List;

public class EnturstOrderlistAdapter extends BaseAdapter<EntursOrderInfo.ListBean> {

    public EnturstOrderlistAdapter(Context context, List<EntursOrderInfo.ListBean> data) {
        super(context, R.layout.adapter_orderlist,data);
    }


    @Override
    protected void convert(BaseViewHolder holder, EntursOrderInfo.ListBean item) {
        TextView tv_assets_name = holder.getView(R.id.tv_assets_name);
        // A new parser is created on each bind, so the heading holds only the two parts appended
        // here.
        TextParser parser = new TextParser();
        // Transaction type "1" gets the buy word. Anything else, including null, gets the sell
        // word. Both words use the same size and colour.
        if ("1".equals(item.getTransaction_type())) {
            // getDimension returns pixels as a float, and the cast truncates them to an int.
            parser.append("购买 ", (int) getContext().getResources().getDimension(R.dimen.dp_15), Color.parseColor("#0398F0"));
        } else {
            parser.append("出售 ", (int) getContext().getResources().getDimension(R.dimen.dp_15), Color.parseColor("#0398F0"));
        }

        parser.append(item.getAsset_name(), (int) getContext().getResources().getDimension(R.dimen.dp_12), Color.parseColor("#1D3F5C"));
        parser.parse(tv_assets_name);
        // Long.valueOf needs ctime to be a numeric string; anything else throws
        // NumberFormatException.
        holder.setText(R.id.tv_time, DateUtils.ordertime(Long.valueOf(item.getCtime())));
        holder.setText(R.id.tv_order_number, "订单号: " + item.getOrder_no());
        holder.setText(R.id.tv_unitprice, "¥" + BigDecimalUtils.doublenumber(item.getPrice()));


        TextView tv_order_status = holder.getView(R.id.tv_order_status);
        Drawable bg_circle_db1919 = ContextCompat.getDrawable(getContext(), R.drawable.bg_circle_db1919);
        Drawable icon_enter_gray = ContextCompat.getDrawable(getContext(), R.mipmap.icon_enter_gray);


        // Only status "0" with pay_status "0" is the active entrust state, the one that gets the
        // leading dot drawable. The other states pass null on the left to clear it. Status "0"
        // with any pay_status other than "0" or "1", or any status other than "0", "1" or "2",
        // sets nothing, so a recycled view keeps its old label.
        if (item.getStatus().equals("0")) {
            if ("0".equals(item.getPay_status())){
                holder.setText(R.id.tv_order_status, "委托中");
                holder.setTextColor(R.id.tv_order_status, Color.parseColor("#0398F0"));
                tv_order_status.setCompoundDrawablesWithIntrinsicBounds(bg_circle_db1919,null,icon_enter_gray,null);

            }else if ("1".equals(item.getPay_status())){
                holder.setText(R.id.tv_order_status, "已结束");
                holder.setTextColor(R.id.tv_order_status, Color.parseColor("#999999"));
                tv_order_status.setCompoundDrawablesWithIntrinsicBounds(null,null,icon_enter_gray,null);
            }
        } else if (item.getStatus().equals("1")) {
            holder.setText(R.id.tv_order_status, "已取消");
            holder.setTextColor(R.id.tv_order_status, Color.parseColor("#999999"));
            tv_order_status.setCompoundDrawablesWithIntrinsicBounds(null,null,icon_enter_gray,null);

        }else if (item.getStatus().equals("2")){
            holder.setText(R.id.tv_order_status, "已退回");
            holder.setTextColor(R.id.tv_order_status, Color.parseColor("#999999"));
            tv_order_status.setCompoundDrawablesWithIntrinsicBounds(null,null,icon_enter_gray,null);
        }
        holder.setText(R.id.tv_money, item.getDeal_number());
        holder.setText(R.id.tv_number, BigDecimalUtils.doublenumber(item.getEntrust_number()));
        // Type "1" hides the count and its title with setVisible, which keeps their space. The
        // titles are set either way.
        if (item.getType().equals("1")){
            holder.setVisible(R.id.tv_number,false);
            holder.setVisible(R.id.tv_number_title,false);
            holder.setText(R.id.tv_sum_title, "交易总额");
            holder.setText(R.id.tv_number_title, "数量");
        }else {
            holder.setText(R.id.tv_sum_title, "已售数量");
            holder.setText(R.id.tv_number_title, "委托数量");
            holder.setVisible(R.id.tv_number,true);
            holder.setVisible(R.id.tv_number_title,true);
        }

        TextView tv_number = holder.getView(R.id.tv_tv_locked_quantity_number);
        TextView tv_locked_quantity = holder.getView(R.id.tv_locked_quantity);
        // The locked quantity is shown in the same active state as the blue label above. This
        // check calls equals on pay_status itself, so pay_status must be non-null here, unlike the
        // null-tolerant checks above.
        if (item.getPay_status().equals("0") && item.getStatus().equals("0")) {
            Tools.showView(tv_number, tv_locked_quantity);
            tv_number.setText(item.getLock_number());
        } else {
            Tools.hideView(tv_number, tv_locked_quantity);
        }

    }


}
