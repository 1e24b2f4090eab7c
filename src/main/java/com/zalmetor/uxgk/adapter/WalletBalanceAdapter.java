/*
 * Binds an asset record to a wallet balance row: remark, asset name, signed amount, the balance
 * before the change and a formatted time.
 */
package com.zalmetor.uxgk.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalmetor.uxgk.bean.AssetRecordBean;
import com.zalmetor.uxgk.utils.DateUtils;
import com.elvonia.framwork.R;

import java.util.List;

public class WalletBalanceAdapter extends BaseQuickAdapter<AssetRecordBean.ListBean, BaseViewHolder> {


    public WalletBalanceAdapter(List<AssetRecordBean.ListBean> listBeans) {
        super(R.layout.fragment_wallet_balance_item, listBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssetRecordBean.ListBean item) {
        helper.setText(R.id.beizhu, item.getName());
        helper.setText(R.id.bi_name, item.getAsset_name());

        // Num type 1 shows a plus sign and type 2 a minus sign; other types write nothing to
        // y_balance.
        if (item.getNum_type() == 1) {

            helper.setText(R.id.y_balance,"+"+item.getNum());
        } else if (item.getNum_type() == 2) {

            helper.setText(R.id.y_balance,"-"+item.getNum());
        }

        helper.setText(R.id.opt_money, item.getBefore_num());

        // ctime is turned into a string before being formatted with the yyyy-MM-dd HH:mm:ss
        // pattern.
        helper.setText(R.id.createtime, DateUtils.getStrTime(item.getCtime()+"", "yyyy-MM-dd HH:mm:ss"));
    }
}
