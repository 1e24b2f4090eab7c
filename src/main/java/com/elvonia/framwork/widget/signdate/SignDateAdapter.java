/*
 * Draws one sign-in calendar cell per SignDateModel as a day number in a TextView, and picks its
 * background and text colour from two tests: is the cell today, and is its status "1". The
 * constructor only reads today's year, month and day from a list ordered [year, month, day].
 */
package com.elvonia.framwork.widget.signdate;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.SignDateModel;
import com.zalmetor.uxgk.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class SignDateAdapter extends BaseQuickAdapter<SignDateModel, BaseViewHolder> {
    //当前日
    private final String day;
    //当前年
    private final String year;
    //当前月
    private final String month;


    /**
     * currentDate must hold at least three entries, read as index 0 year, 1 month, 2 day.
     */
    public SignDateAdapter(Context context, int layout, ArrayList data, List<Integer> currentDate) {
        super(layout, data);
        day = String.valueOf(currentDate.get(2));
        year = String.valueOf(currentDate.get(0));
        month = String.valueOf(currentDate.get(1));

    }


    @Override
    protected void convert(BaseViewHolder helper, SignDateModel item) {
        final TextView tvDate = helper.getView(R.id.tvDate);
        tvDate.setText(item.getCurrent_day());
        // Today is found by joining the item's own year, month and day with "-" and comparing to
        // DateUtils.NowDate(), so the item's parts must be formatted the way NowDate formats them.
        if (DateUtils.NowDate().equals(item.getCurrent_year() + "-" + item.getCurrent_month() + "-" + item.getCurrent_day())) {
            // Status "1" means the day is signed, and getStatus must not be null here.
            if (item.getStatus().equals("1")) {
                tvDate.setBackgroundResource(R.mipmap.icon_sign_date_sign);
                tvDate.setTextColor(Color.WHITE);
            } else {
                tvDate.setBackgroundResource(R.mipmap.icon_sign_current_date);
                tvDate.setTextColor(Color.BLACK);
            }
        } else {
            //如果天数在已签到的list里面就设置已签到背景
            if (item.getStatus().equals("1")) {
                tvDate.setBackgroundResource(R.mipmap.icon_sign_date_sign);
                tvDate.setTextColor(Color.WHITE);
            } else {
                // Resource 0 clears the background, so a recycled view does not keep the image of
                // the cell it showed before.
                tvDate.setBackgroundResource(0);
                tvDate.setTextColor(Color.BLACK);
            }
        }
    }
}
