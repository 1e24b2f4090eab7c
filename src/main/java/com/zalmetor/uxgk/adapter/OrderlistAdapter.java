/*
 * Binds an order to a row of adapter_orderlist: a coloured status line, a styled label made of a
 * purchase or sale word followed by the asset name, then time, trade number, quantity, unit price
 * and total. btn_flag, transaction_type and type each switch part of the row between two looks.
 * Each branch sets both states, so recycled rows are reset.
 */
package com.zalmetor.uxgk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalmetor.uxgk.base.BaseAdapter;
import com.zalmetor.uxgk.bean.OrderInfo;
import com.zalmetor.uxgk.utils.BigDecimalUtils;
import com.zalmetor.uxgk.utils.DateUtils;
import com.elvonia.framwork.R;
import com.elvonia.framwork.other.TextParser;

import java.util.List;

public class OrderlistAdapter extends BaseAdapter<OrderInfo.ListBean> {
   public OrderlistAdapter(Context context, List list) {
      super(context, R.layout.adapter_orderlist, list);
   }

   @Override
   protected void convert(BaseViewHolder holder, OrderInfo.ListBean orderInfo) {
      
      TextView tv_status = holder.getView(R.id.tv_order_status);
      tv_status.setText(orderInfo.getStatus());
      // Flag "1" gives red text with bg_circle_db1919 on the left. Any other value gives grey text
      // with no left drawable, and both keep the right arrow. getBtn_flag must not be null.
      if (orderInfo.getBtn_flag().equals("1")) {
         tv_status.setTextColor(0xffdb1919);
         tv_status.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.bg_circle_db1919), null, ContextCompat.getDrawable(getContext(), R.mipmap.icon_enter_gray), null);
      } else {
         tv_status.setTextColor(getContext().getResources().getColor(R.color.co_gray_FF999999));
         tv_status.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.mipmap.icon_enter_gray), null);
      }
      TextView textView=holder.getView(R.id.tv_assets_name);

      // A new parser is built for each bind. Segments are appended in display order, the verb at
      // dp_15 and the asset name at dp_12, before parse is given the target view. getDimension
      // returns pixels as a float, and the cast truncates it.
      TextParser textParser=new TextParser();
      // Only "1" counts as a purchase; any other transaction type, including null, takes the sale
      // label and hint.
      if ("1".equals(orderInfo.getTransaction_type())){
         textParser.append("购买 ", (int) getContext().getResources().getDimension(R.dimen.dp_15), Color.parseColor("#0398F0"));
         holder.setText(R.id.tvHintPrice,"购买单价");
      }else {
         textParser.append("出售 ", (int) getContext().getResources().getDimension(R.dimen.dp_15), Color.parseColor("#0398F0"));
         holder.setText(R.id.tvHintPrice,"出售单价");
      }

      textParser.append(orderInfo.getAsset_name(), (int) getContext().getResources().getDimension(R.dimen.dp_12), Color.parseColor("#1D3F5C"));
      textParser.parse(textView);

      holder.setText(R.id.tv_time, DateUtils.ordertime(orderInfo.getCtime()));
      ((RelativeLayout) holder.getView(R.id.rlOrderCode)).setVisibility(View.VISIBLE);
      ((RelativeLayout) holder.getView(R.id.rrOrderTime)).setVisibility(View.GONE);
      holder.setText(R.id.tv_order_code, "订单号:" + orderInfo.getTrade_no());

      holder.setText(R.id.tv_number, BigDecimalUtils.doublenumber(orderInfo.getNumber()));
      if (!TextUtils.isEmpty(orderInfo.getPrice())) {
         holder.setText(R.id.tv_unitprice, "¥"+BigDecimalUtils.doublenumber(orderInfo.getPrice()));
      }

      // The total is computed even when the price is empty, whereas the unit price view is written
      // only for a non-empty price.
      holder.setText(R.id.tv_money, BigDecimalUtils.munltiplynumber(orderInfo.getPrice(), orderInfo.getNumber()));

      // setVisible(false) makes the views invisible but they still take space. getType must not be
      // null.
      if (orderInfo.getType().equals("1")) {
         holder.setVisible(R.id.tv_number, false);
         holder.setVisible(R.id.tv_number_title, false);
      }else {
         holder.setVisible(R.id.tv_number, true);
         holder.setVisible(R.id.tv_number_title, true);
      }
   }
}
