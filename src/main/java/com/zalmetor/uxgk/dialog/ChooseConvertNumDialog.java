/*
 * Shows a list of strings in a full-width dialog anchored at the bottom-left of the screen. A tap
 * on a row stores the row's index in the static currPosition, rebinds every row and passes the
 * string to an optional listener. setNumberList must be called before the dialog is first created,
 * because onCreate gives the list to the adapter only at that point. The close text dismisses the
 * dialog.
 */
package com.zalmetor.uxgk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;

import java.util.List;

public class ChooseConvertNumDialog extends Dialog implements View.OnClickListener {
    private RecyclerView mRecyclerView;
    private TextView tvClose;
    private ChoosePayWayAdapter mAdapter;
    private List<String> mNumberList;
    private OnClickItemListener mOnClickItemListener;
    /**
     * Static, so all instances share it; -1 means no row has been tapped yet. Inside this class it
     * is only written, never read.
     */
    public static int currPosition = -1;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.mOnClickItemListener = onClickItemListener;
    }

    /**
     * Takes effect only if called before onCreate; after that the adapter keeps the list it was
     * given then.
     */
    public void setNumberList(List<String> numberList) {
        this.mNumberList = numberList;
    }

    public ChooseConvertNumDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_convert_num);
        tvClose = findViewById(R.id.tvClose);
        // The id comes from the R class of the com.luck.picture.lib library, so
        // dialog_choose_convert_num must use that same id.
        mRecyclerView = findViewById(com.luck.picture.lib.R.id.recyclerView);
        tvClose.setOnClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new ChoosePayWayAdapter(R.layout.dialog_choose_convert_num_item,mNumberList);
        mRecyclerView.setAdapter(mAdapter);
        // Example: tapping the third row sets currPosition to 2 and passes that row's string to
        // the listener, if one is set.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            String number = mAdapter.getItem(position);
            currPosition = position;
            // Rebinds every row, not only the tapped one, after the index changes.
            mAdapter.notifyDataSetChanged();
            if (mOnClickItemListener != null) {
                mOnClickItemListener.OnClickItem(number);
            }
        });
        /*设置点击返回键是否消失*/
        setCancelable(true);
        // Applied after setContentView so the window is already set up; the width override makes
        // the sheet span the screen.
        Window win = this.getWindow();
        win.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvClose:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Binds each string to tvNumber; convert does not use currPosition, so the selected row looks
     * the same as the others.
     */
    static class ChoosePayWayAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ChoosePayWayAdapter(int id, List<String> data) {
            super(id, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tvNumber, item);
        }
    }

    public interface OnClickItemListener {
        void OnClickItem(String number);
    }
}
