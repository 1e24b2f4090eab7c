/*
 * Shows one category's child permissions as a checkable list with a select-all toggle, built from
 * a serialized EmployeesPermissionBean and a category index passed in through newInstance.
 * onCreateView inflates the layout, then initView reads the arguments, wires the views and builds
 * the adapter through initRight, and initData fills rightList; initData depends on initView having
 * set employeesPermissionBean, rightList and adapterRight. rightList is the shared state: each
 * SelectPermissionBean carries selectType 0 (unselected), 1 (selected) or 2 (disabled), and
 * convert, both click handlers and resetSelect read or rewrite it. After a select-all tap or an
 * item toggle, the fragment reports the category index and the list to the registered
 * OnItemFragmentInterface and asks the hosting SelectPermissionDialogActivity to refresh its left
 * side.
 */
package com.elvonia.framwork.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.EmployeesPermissionBean;
import com.elvonia.framwork.http.response.SelectPermissionBean;
import com.elvonia.framwork.ui.activity.SelectPermissionDialogActivity;

import java.util.ArrayList;
import java.util.List;

public final class SelectItemFragment extends Fragment {

    private RecyclerView rvRight;
    /**
     * Index into employeesPermissionBean.getList() whose children this fragment lists; it is also
     * passed back as the first argument of the listener callback and of refreshLeft.
     */
    private int type;
    /**
     * The click handlers change beans in this list and then call notifyDataSetChanged to redraw
     * the rows.
     */
    private List<SelectPermissionBean> rightList;
    private BaseQuickAdapter<SelectPermissionBean, BaseViewHolder> adapterRight;
    private ImageView ivChecked;
    private TextView tvAll;
    private LinearLayout llAll;
    /**
     * Select-all state; it flips on each tap of llAll and is cleared by resetSelect or when an
     * item tap leaves any enabled item unselected.
     */
    private boolean isSelAll = false;
    private OnItemFragmentInterface onItemFragmentInterface;
    private EmployeesPermissionBean employeesPermissionBean;
    private View view;
    /**
     * Set only in onAttach when the host is a SelectPermissionDialogActivity; otherwise it stays
     * null.
     */
    private SelectPermissionDialogActivity selectPermissionDialogActivity;

    /**
     * Receives the category index and the current rightList after a select-all tap or an item
     * toggle.
     */
    public interface OnItemFragmentInterface {
        void onItemSelectListener(int leftIndex, List<SelectPermissionBean> rightList);
    }

    public void setOnItemFragmentInterface(OnItemFragmentInterface onItemFragmentInterface) {
        this.onItemFragmentInterface = onItemFragmentInterface;
    }

    /**
     * Packs the category index and the whole permission bean into arguments for initView; the bean
     * must hold the full list, since initData indexes it with type.
     */
    public static SelectItemFragment newInstance(int type, EmployeesPermissionBean employeesPermissionBean) {
        SelectItemFragment fragmentFirst = new SelectItemFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putSerializable("bean", employeesPermissionBean);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SelectPermissionDialogActivity) {
            selectPermissionDialogActivity = (SelectPermissionDialogActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_select_item, null);
        // initView must run before initData, because it reads the arguments and creates the
        // rightList and adapterRight that initData fills.
        initView();
        initData();
        return view;
    }

    protected void initView() {
        type = getArguments().getInt("type");
        employeesPermissionBean = (EmployeesPermissionBean) getArguments().getSerializable("bean");

        rvRight = view.findViewById(R.id.rv_right);
        ivChecked = view.findViewById(R.id.iv_checked);
        tvAll = view.findViewById(R.id.tv_all);
        llAll = view.findViewById(R.id.ll_all);
        // Starts with the select-all box cleared and colors its label from isSelAll.
        ivChecked.setActivated(false);
        tvAll.setTextColor(isSelAll ? 0xFF1560AD : 0xFF666666);

        rightList = new ArrayList<>();
        initRight();

        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips select-all and pushes the new state onto every enabled item: for
                // example, [0, 2, 1] becomes [1, 2, 1] when turning on and [0, 2, 0] when turning
                // off, while disabled items keep 2.
                isSelAll = !isSelAll;
                ivChecked.setActivated(isSelAll);
                tvAll.setTextColor(isSelAll ? 0xFF1560AD : 0xFF666666);
                for (int i = 0; i < rightList.size(); i++) {
                    if (rightList.get(i).getSelectType() == 2) {

                    } else {
                        rightList.get(i).setSelectType(isSelAll ? 1 : 0);
                    }
                }
                adapterRight.notifyDataSetChanged();
                if (onItemFragmentInterface != null) {
                    onItemFragmentInterface.onItemSelectListener(type, rightList);
                }

                // Asks the host to refresh the left entry for this category, passing true whether
                // select-all was just turned on or off.
                selectPermissionDialogActivity.refreshLeft(type, true);
            }
        });
    }

    /**
     * Clears select-all and puts every enabled item back to 0, then redraws. It does not notify
     * the listener or the host, and it needs the view to exist already because it uses ivChecked
     * and adapterRight.
     */
    public void resetSelect() {
        isSelAll = false;
        ivChecked.setActivated(false);
        tvAll.setTextColor(isSelAll ? 0xFF1560AD : 0xFF666666);
        for (int i = 0; i < rightList.size(); i++) {
            if (rightList.get(i).getSelectType() == 2) {

            } else {
                rightList.get(i).setSelectType(0);
            }
        }
        adapterRight.notifyDataSetChanged();
    }

    protected void initData() {
        // Takes the children of the category at index type. Children whose getDisabled() is 1
        // start as 2, shown but not toggleable, and all others start as 0.
        List<EmployeesPermissionBean.ListBean.ChildrenBean> children = employeesPermissionBean.getList().get(type).getChildren();
        for (int i = 0; i < children.size(); i++) {
            SelectPermissionBean bean = new SelectPermissionBean();
            bean.setId(children.get(i).getId());
            bean.setTitle(children.get(i).getName());
            if (children.get(i).getDisabled() == 1) {
                bean.setSelectType(2);
            } else {
                bean.setSelectType(0);
            }
            rightList.add(bean);
        }
        // Hands the list to the adapter once, after every child has been converted.
        adapterRight.addData(rightList);
    }

    private void initRight() {
        rvRight.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Draws a row from its selectType: 1 activates the check and uses the selected text color,
        // and 2 leaves the row unchecked with a third text color. Any other value, including 0,
        // falls to default and is drawn unchecked.
        adapterRight = new BaseQuickAdapter<SelectPermissionBean, BaseViewHolder>(R.layout.item_adapter_select_permission) {
            @Override
            protected void convert(BaseViewHolder helper, SelectPermissionBean item) {
                ImageView ivCheck = helper.getView(R.id.iv_check);
                TextView tvTitle = helper.getView(R.id.tv_title);
                switch (item.getSelectType()) {
                    default:
                        tvTitle.setTextColor(0xFF666666);
                        ivCheck.setActivated(false);
                        break;
                    case 1:
                        ivCheck.setActivated(true);
                        tvTitle.setTextColor(0xFF1560AD);
                        break;
                    case 2:
                        tvTitle.setTextColor(0xFF999999);
                        ivCheck.setActivated(false);
                        break;
                }

                tvTitle.setText(item.getTitle());
            }
        };
        adapterRight.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // A tap turns 1 into 0 and any value other than 1 or 2 into 1. A disabled item
                // returns at once, so nothing is redrawn or reported.
                switch (rightList.get(position).getSelectType()) {
                    default:
                        rightList.get(position).setSelectType(1);
                        break;
                    case 1:
                        rightList.get(position).setSelectType(0);
                        break;
                    case 2:
                        return;
                }

                // The flag is true when any enabled item is unselected.
                // For example, states [1, 0] and [0, 1] both give true. Disabled items are
                // skipped.
                boolean isUnselAll = false;
                for (SelectPermissionBean bean : rightList) {
                    if (bean.getSelectType() != 2) {
                        if (bean.getSelectType() == 0) {
                            isUnselAll = true;
                            break;
                        } else {
                            isUnselAll = false;
                        }
                    }
                }

                // Select-all is only cleared here and never turned on, even when the last enabled
                // item becomes selected. Example: with select-all on and [1, 1], tapping the first
                // item gives [0, 1], so the box is cleared.
                if (isUnselAll) {
                    isSelAll = false;
                    ivChecked.setActivated(isSelAll);
                    tvAll.setTextColor(isSelAll ? 0xFF1560AD : 0xFF666666);
                }

                adapterRight.notifyDataSetChanged();

                //是否已经选择
                for (SelectPermissionBean bean : rightList) {
                    // Calls refreshLeft once for each enabled selected item, so [1, 1, 0] triggers
                    // two calls with true, and a list with nothing selected triggers none.
                    if (bean.getSelectType() != 2) {
                        if (bean.getSelectType() == 1) {
                            selectPermissionDialogActivity.refreshLeft(type, true);
                        }
                    }
                }

                if (onItemFragmentInterface != null) {
                    onItemFragmentInterface.onItemSelectListener(type, rightList);
                }
            }
        });
        rvRight.setAdapter(adapterRight);
    }

    /**
     * Returns the field itself rather than a copy, so callers see later toggles.
     */
    public List<SelectPermissionBean> getRightList() {
        return rightList;
    }
}
