/*
 * Shows each weekday label string in the tvDate view of a header cell.
 */
package com.elvonia.framwork.widget.signdate;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;

import java.util.List;

public class SignDateWeekAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SignDateWeekAdapter(Context context, int layout, List data) {
        super(layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Sets the label text on the cell.
        helper.setText(R.id.tvDate, item);
    }
}
