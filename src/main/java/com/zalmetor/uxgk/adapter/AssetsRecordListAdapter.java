/*
 * Binds one asset record row: record name, asset name, signed amount, balance before the change,
 * and creation time. The time comes from ctime, formatted by DateUtils.
 */
package com.zalmetor.uxgk.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalmetor.uxgk.bean.AssetRecordBean;
import com.zalmetor.uxgk.utils.DateUtils;
import com.elvonia.framwork.R;

import java.util.List;

public class AssetsRecordListAdapter extends BaseQuickAdapter<AssetRecordBean.ListBean, BaseViewHolder> {

    public AssetsRecordListAdapter(List<AssetRecordBean.ListBean> data) {
        super(R.layout.y_adapter_balancedetails, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AssetRecordBean.ListBean item) {
        helper.setText(R.id.beizhu, item.getName());
        helper.setText(R.id.bi_name, item.getAsset_name());

        // An amount that already starts with a sign is shown as it is. Otherwise num_type 1 adds
        // "+" and num_type 2 adds "-", so "5" with type 2 shows "-5". Any other type leaves
        // opt_money untouched, and a recycled view keeps the previous row's amount.
        if (item.getNum().startsWith("+") || item.getNum().startsWith("-")){
            helper.setText(R.id.opt_money,item.getNum());
        }else {
            if (item.getNum_type() == 1){
                helper.setText(R.id.opt_money,"+"+item.getNum());
            }else if (item.getNum_type() == 2){
                helper.setText(R.id.opt_money,"-"+item.getNum());
            }
        }

        helper.setText(R.id.y_balance, item.getBefore_num());
        // ctime is turned into a string by concatenation before it reaches DateUtils.getStrTime
        // with the full date-time pattern.
        helper.setText(R.id.createtime, DateUtils.getStrTime(""+item.getCtime(), "yyyy-MM-dd HH:mm:ss"));
    }
}
