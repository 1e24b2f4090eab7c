/*
 * Binds an asset record to a row with its name, a signed amount, a formatted time and a background
 * that alternates by position.
 */
package com.zalmetor.uxgk.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalmetor.uxgk.bean.AssetRecordBean;
import com.zalmetor.uxgk.utils.DateUtils;
import com.elvonia.framwork.R;

import java.util.List;

public class ProfitDetailListAdapter extends BaseQuickAdapter<AssetRecordBean.ListBean, BaseViewHolder> {

    public ProfitDetailListAdapter(List<AssetRecordBean.ListBean> listBeans) {
        super(R.layout.activity_profit_detail_list_item, listBeans);

    }

    @Override
    protected void convert(BaseViewHolder helper, AssetRecordBean.ListBean item) {
        (helper).setText(R.id.beizhu,item.getName());
        // Type 1 prefixes "+" and type 2 prefixes "-"; any other type leaves y_balance as it was.
        if (item.getNum_type() == 1) {
            helper.setText(R.id.y_balance,"+"+ item.getNum());
        } else if (item.getNum_type() == 2) {
            helper.setText(R.id.y_balance,"-"+ item.getNum());
        }


        helper.setText(R.id.createtime, DateUtils.getStrTime(item.getCtime()+"", "yyyy-MM-dd HH:mm:ss"));

        // Odd layout positions get #fafafa and even ones white. For example, position 3 gives 3 %
        // 2 = 1 and so the grey tint.
        if ((helper.getLayoutPosition())%2 ==1 ){
            helper.setBackgroundColor(R.id.llbg, Color.parseColor("#fafafa"));
        }else {
            helper.setBackgroundColor(R.id.llbg, Color.parseColor("#ffffff"));

        }
    }
}
