/*
 * Binds a profit entry to a row, showing its time and amount exactly as given, and alternates the
 * row background between #fafafa on odd layout positions and white on even ones.
 */
package com.zalmetor.uxgk.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalmetor.uxgk.bean.ProfitData;
import com.elvonia.framwork.R;

public class WalletProfitAdapter extends BaseQuickAdapter<ProfitData.Profit, BaseViewHolder> {

    public WalletProfitAdapter() {
        super(R.layout.activity_wallet_profit_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitData.Profit item) {
        helper.setText(R.id.tvTIme, item.ctime).setText(R.id.tvProfitMoney, item.num);
        if ((helper.getLayoutPosition())%2 ==1 ){
            helper.setBackgroundColor(R.id.llbg, Color.parseColor("#fafafa"));
        }else {
            helper.setBackgroundColor(R.id.llbg, Color.parseColor("#ffffff"));
        }
    }
}
