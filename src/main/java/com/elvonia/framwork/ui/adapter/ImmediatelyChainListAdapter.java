/*
 * Lists the process steps for putting an item on chain. Each row is numbered in Chinese from its
 * position, and the row's flags choose between a detail block and an edit button and decide
 * whether a shield marker shows. The row flags are Is_chain and Can_be_chain. The shield also
 * depends on two adapter-wide strings, all_done and type, which callers set through setAllDone and
 * setType before the list binds.
 */
package com.elvonia.framwork.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.ImmediatelyChainListBean;
import com.elvonia.framwork.other.DigitalConversionUtil;

import java.util.List;

/**
 * 功能：即刻上链适配器
 */
public final class ImmediatelyChainListAdapter extends BaseQuickAdapter<ImmediatelyChainListBean.ImmediatelyChainList, BaseViewHolder> {
    /**
     * Is compared with "0" on every bind where type is not "1", so it must be set before such rows
     * bind.
     */
    private String all_done;
    private String type;

    public ImmediatelyChainListAdapter(int layoutResId, List<ImmediatelyChainListBean.ImmediatelyChainList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Keeps the edit button's own background (none in this layout), so a recycled row can
        // drop the gray one again.
        TextView tv_edit = viewHolder.getView(R.id.tv_chain_edit);
        // The drawable is stored as a tag keyed by the edit button's own id, and convert reads it
        // back under that same key.
        tv_edit.setTag(R.id.tv_chain_edit, tv_edit.getBackground());
    }

    @Override
    protected void convert(BaseViewHolder helper, ImmediatelyChainListBean.ImmediatelyChainList item) {
        helper.setText(R.id.tv_name, item.getName());
        LinearLayout ll_detail = helper.getView(R.id.ll_chain_detail);
        TextView tv_edit = helper.getView(R.id.tv_chain_edit);
        TextView tv_can = helper.getView(R.id.tv_can);
        // The position is zero based, so the first row gets the Chinese numeral for 1, which is
        // then placed into str_procedure_format.
        String chineseNumber = DigitalConversionUtil.int2chineseNum(helper.getAdapterPosition() + 1);
        //工序排列
        helper.setText(R.id.tv_number, String.format(getContext().getString(R.string.str_procedure_format), chineseNumber));

        // A row already on chain shows its details and has no edit button; any other row hides the
        // details and shows the button.
        if ("1".equals(item.getIs_chain())) {
            ll_detail.setVisibility(View.VISIBLE);
            tv_edit.setVisibility(View.GONE);
        } else {
            if ("1".equals(item.getCan_be_chain())) {
                ll_detail.setVisibility(View.GONE);
                tv_edit.setVisibility(View.VISIBLE);
                // This puts back the background saved when the holder was created, undoing the
                // gray one that a recycled row may still carry.
                tv_edit.setBackground((Drawable) tv_edit.getTag(R.id.tv_chain_edit));
            } else {
                //不可上链
                ll_detail.setVisibility(View.GONE);
                tv_edit.setVisibility(View.VISIBLE);
                //按钮颜色
                tv_edit.setBackground(getContext().getDrawable(R.drawable.shape_button_apply_gray));
            }
        }

        //盾牌是否显示
        if ("1".equals(type)) {
            // With type "1", the shield depends only on all_done. INVISIBLE rather than GONE keeps
            // its space in the row.
            tv_can.setVisibility("0".equals(all_done) ? View.VISIBLE : View.INVISIBLE);
        } else {
            if (all_done.equals("0")) {
                // For example, with all_done "0", a row whose Can_be_chain is "1" shows the shield
                // and any other row hides it.
                tv_can.setVisibility(!"1".equals(item.getCan_be_chain()) ? View.INVISIBLE : View.VISIBLE);
            } else {
                tv_can.setVisibility(View.INVISIBLE);
            }
        }
    }

    public void setAllDone(String all_done) {
        this.all_done = all_done;
    }

    public void setType(String type) {
        this.type = type;
    }
}
