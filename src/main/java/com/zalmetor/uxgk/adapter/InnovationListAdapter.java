/*
 * Binds one invitation record row as labelled text fields. The confirm time is drawn as a
 * two-colour span when op_status is "0" and as plain text otherwise.
 */
package com.zalmetor.uxgk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalmetor.uxgk.base.BaseAdapter;
import com.zalmetor.uxgk.bean.ActivationRecordBean;
import com.zalmetor.uxgk.utils.SystemInfo;
import com.elvonia.framwork.R;
import com.elvonia.framwork.other.TextParser;

import java.util.List;

public class InnovationListAdapter extends BaseAdapter<ActivationRecordBean.ListBean> {

    /**
     * One parser is shared by every bind, so it is cleared before each use.
     */
    private final TextParser parser;

    /**
     * The caller supplies the layout, which must contain every id set in convert.
     */
    public InnovationListAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<ActivationRecordBean.ListBean> data) {
        super(context, layoutResId, data);
        parser = new TextParser();
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivationRecordBean.ListBean item) {

        helper.setText(R.id.tvTime, "邀请时间：" + item.getCtime())
                .setText(R.id.tvPhone, "手机号：" + item.getPhone())
                .setText(R.id.tvName, "姓名：" + item.getReal_name())
                .setText(R.id.tvLpa, "LPA（10000UXGK+1000AGA）：" + item.getLpa_num())
                .setText(R.id.tvLpb, "LPB（20000UXGK）：" + item.getLpb_num())
                .setText(R.id.tvLpc, "LPC（25000UXGK）：" + item.getLpc_num());


        TextView tvConfirmTime = helper.getView(R.id.tvConfirmTime);

        // The call is made on op_status, so a null value throws. In the "0" case the label is grey
        // and the time red, both at 12dp converted to pixels by SystemInfo.dpToPx.
        if (item.getOp_status().equals("0")){
            parser.clearText();
            parser.append("确认时间：", SystemInfo.dpToPx(12), Color.parseColor("#979797"));
            parser.append(item.getConfirm_time(), SystemInfo.dpToPx(12), Color.parseColor("#D6102A"));
            parser.parse(tvConfirmTime);
        }else {
            // A plain setText replaces any styled text that a recycled view still holds.
            tvConfirmTime.setText("确认时间："+item.getConfirm_time());
        }
    }
}
