/*
 * Shows a half-screen bottom dialog with two lists of permission rows: the left list keeps at most
 * one row selected, and the right list allows many rows plus a select-all toggle. initView finds
 * the views, builds both adapters and fills both lists, and initData then hands those lists to the
 * adapters, so initData depends on initView having run first. A click on the left list schedules
 * refreshRight 200 ms later through the handler, which clears the right-hand rows. Rows use
 * selectType 1 for selected and 0 for unselected; rows at 2 are skipped by clicks and select-all
 * and draw as unselected.
 */
package com.elvonia.framwork.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.SelectPermissionBean;
import com.elvonia.framwork.other.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectPermissionDialog extends BaseDialog {
    private RecyclerView rvLeft;
    private RecyclerView rvRight;
    /**
     * Both adapters bind the same row layout; each click handler edits its own list and then calls
     * notifyDataSetChanged on the matching adapter.
     */
    private BaseQuickAdapter<SelectPermissionBean, BaseViewHolder> adapterLeft;
    private BaseQuickAdapter<SelectPermissionBean, BaseViewHolder> adapterRight;
    private List<SelectPermissionBean> leftList;
    private List<SelectPermissionBean> rightList;
    private TextView tvReset;
    private TextView tvSave;
    private ConstraintLayout clAll;
    private ImageView ivChecked;
    private String id = "";
    private String subId = "";
    /**
     * Mirrors the select-all row, where true shows ivChecked activated and tvAll in the selected
     * color. The select-all row flips it, a right-hand row left unselected clears it, and it is
     * always false after refreshRight.
     */
    private boolean isSelAll = false;
    private TextView tvAll;

    private OnTextViewClickListener onTextViewClickListener;

    public void setOnTextViewClickListener(OnTextViewClickListener onTextViewClickListener) {
        this.onTextViewClickListener = onTextViewClickListener;
    }

    /**
     * Defers refreshRight after a left-list click; every message, whatever its what value, runs
     * it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refreshRight();
        }
    };

    public SelectPermissionDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        rvLeft = mView.findViewById(R.id.rv_left);
        rvRight = mView.findViewById(R.id.rv_right);
        tvReset = mView.findViewById(R.id.tv_reset);
        tvSave = mView.findViewById(R.id.tv_save);
        clAll = mView.findViewById(R.id.cl_all);
        ivChecked = mView.findViewById(R.id.iv_checked);
        tvAll = mView.findViewById(R.id.tv_all);
        initLeft();
        initRight();
        // Routes these three views to onClick below.
        setOnClickListener(tvReset);
        setOnClickListener(tvSave);
        setOnClickListener(clAll);
        // Sample data: five rows with ids "0" to "4" and titles numbered 1 to 5, and only the
        // first starts selected. Each list gets its own beans, so clearing the right-hand list
        // leaves the left selection alone.
        leftList = new ArrayList<>();
        rightList = new ArrayList<>();

        for (int i = 0; i < 5; i++) {
            SelectPermissionBean selectPermissionBean = new SelectPermissionBean();
            selectPermissionBean.setId(i+ "");
            selectPermissionBean.setTitle("生产线名称 " + (i + 1));
            if (i == 0) {
                selectPermissionBean.setSelectType(1);
            }else {
                selectPermissionBean.setSelectType(0);
            }
            leftList.add(selectPermissionBean);
            SelectPermissionBean rightBean = new SelectPermissionBean();
            rightBean.setId(selectPermissionBean.getId());
            rightBean.setTitle(selectPermissionBean.getTitle());
            rightBean.setSelectType(selectPermissionBean.getSelectType());
            rightList.add(rightBean);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Save reports to the listener, when one is set, and closes the dialog; reset only reports
        // and leaves both lists and the dialog as they are.
        if (v == tvSave) {
            if (onTextViewClickListener != null) {
                onTextViewClickListener.onTvSave(id, subId);
            }
            dismiss();
        } else if (v == tvReset) {
            if (onTextViewClickListener != null) {
                onTextViewClickListener.onTvReset();
            }
        } else if (clAll == v) {
            isSelAll = !isSelAll;
            ivChecked.setActivated(isSelAll);
            tvAll.setTextColor(isSelAll ? 0xff1560AD : 0xff666666);
            // Only rows not at 2 follow the new state; e.g. selectTypes [1, 0, 2] become [1, 1, 2]
            // when turning on and [0, 0, 2] when turning off.
            for (int i = 0; i < rightList.size(); i++) {
                if (rightList.get(i).getSelectType() != 2) {
                    rightList.get(i).setSelectType(isSelAll ? 1 : 0);
                }
            }
            adapterRight.notifyDataSetChanged();
        }
    }

    @Override
    protected void initData() {
        adapterLeft.setNewInstance(leftList);
        adapterRight.setNewInstance(rightList);

    }

    /**
     * This branch only ever turns isSelAll from true to false, so it is false afterward in every
     * case; the method then clears the select-all row and sets every right-hand row, including any
     * at 2, to 0.
     */
    private void refreshRight() {
        if (isSelAll) {
            isSelAll = !isSelAll;
        }
        ivChecked.setActivated(isSelAll);
        tvAll.setTextColor(isSelAll ? 0xff1560AD : 0xff666666);
        for (int i = 0; i < rightList.size(); i++) {
            rightList.get(i).setSelectType(isSelAll ? 1 : 0);
        }
        adapterRight.notifyDataSetChanged();
    }

    private void initLeft(){
        rvLeft.setLayoutManager(new LinearLayoutManager(mContext));
        (adapterLeft = new BaseQuickAdapter<SelectPermissionBean, BaseViewHolder>(R.layout.item_adapter_select_permission) {
            @Override
            protected void convert(BaseViewHolder helper, SelectPermissionBean item) {
                // Any selectType other than 1 counts as unselected, so rows at 0 and at 2 both
                // draw grey with the check off.
                ImageView ivCheck = helper.getView(R.id.iv_check);
                TextView tv = helper.getView(R.id.tv_title);
                if (item.getSelectType() != 1) {
                    tv.setTextColor(0xff666666);
                    ivCheck.setActivated(false);
                }else {
                    ivCheck.setActivated(true);
                    tv.setTextColor(0xff1560AD);
                }
                tv.setText(item.getTitle());
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Toggles the clicked row and clears every other one; e.g. with row 0 selected,
                // clicking row 2 gives [0, 0, 1, 0, 0], and clicking row 2 again gives all zeros.
                for (int i = 0; i < leftList.size(); i++) {
                    SelectPermissionBean selectPermissionBean = leftList.get(i);
                    if (position == i) {
                        selectPermissionBean.setSelectType(selectPermissionBean.getSelectType() == 1 ? 0 : 1);
                        leftList.set(i, selectPermissionBean);
                    }else {
                        selectPermissionBean.setSelectType(0);
                        leftList.set(i, selectPermissionBean);
                    }
                }
                adapterLeft.notifyDataSetChanged();
                // Runs refreshRight about 200 ms later, so the right list is cleared after each
                // left click.
                handler.sendEmptyMessageDelayed(1, 200);
            }
        });
        rvLeft.setAdapter(adapterLeft);
    }


    private void initRight(){
        rvRight.setLayoutManager(new LinearLayoutManager(mContext));
        (adapterRight = new BaseQuickAdapter<SelectPermissionBean, BaseViewHolder>(R.layout.item_adapter_select_permission) {
            @Override
            protected void convert(BaseViewHolder helper, SelectPermissionBean item) {
                ImageView ivCheck = helper.getView(R.id.iv_check);
                TextView tv = helper.getView(R.id.tv_title);
                if (item.getSelectType() != 1) {
                    tv.setTextColor(0xff666666);
                    ivCheck.setActivated(false);
                }else {
                    ivCheck.setActivated(true);
                    tv.setTextColor(0xff1560AD);
                }
                tv.setText(item.getTitle());
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Rows at 2 ignore clicks, so neither their state nor the select-all row changes.
                if (rightList.get(position).getSelectType() == 2) {
                    return;
                }
                rightList.get(position).setSelectType(rightList.get(position).getSelectType() == 1 ? 0 : 1);
                // Ends true when any row not at 2 is 0, scanning past rows at 2; e.g. [1, 2, 0]
                // gives true and [1, 2, 1] gives false.
                boolean isUnSelIndex = false;
                for (SelectPermissionBean selectPermissionBean : rightList) {
                    if (selectPermissionBean.getSelectType() == 2) {
                        continue;
                    }
                    if (selectPermissionBean.getSelectType() == 0) {
                        isUnSelIndex = true;
                        break;
                    }else {
                        isUnSelIndex = false;
                    }
                }
                // Only clears the select-all row; selecting every row by hand leaves isSelAll as
                // it was.
                if (isUnSelIndex) {
                    isSelAll = false;
                    ivChecked.setActivated(false);
                    tvAll.setTextColor(isSelAll ? 0xff1560AD : 0xff666666);
                }
                adapterRight.notifyDataSetChanged();
            }
        });
        rvRight.setAdapter(adapterRight);
    }





    @Override
    protected void initWindow() {
        // Casts mContext to Activity, so the dialog must be built with an Activity context or this
        // throws ClassCastException. The window spans the full width and half the screen height at
        // the bottom, e.g. 720 px tall on a 1440 px screen.
        int w = ScreenUtils.getScreenWidth((Activity) mContext);
        int h = ScreenUtils.getScreenHeight((Activity) mContext);
        setWindowAttributes(w, h / 2, Gravity.BOTTOM, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_select_permission;
    }

    public void showDialog() {
        show();
    }

    /**
     * Receives the save and reset taps from onClick; onTvSave gets the id and subId fields as they
     * stand at the moment of the tap.
     */
    public interface OnTextViewClickListener {

        void onTvSave(String billListIdNum, String billListMeasureId);

        void onTvReset();
    }
}
