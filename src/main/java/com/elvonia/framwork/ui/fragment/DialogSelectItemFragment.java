/*
 * Dialog that lists the child permissions of one permission group and lets the user select them
 * one by one or all at once. The group is chosen by the "type" index into the
 * EmployeesPermissionBean passed to newInstance. Each child becomes a SelectPermissionBean in
 * rightList, whose selectType is 0 for unselected, 1 for selected and 2 for disabled. Every change
 * made by the user posts a DialogSelectItemResultBean(type, anySelected) to the
 * "onPermissionSelect" LiveDataBus channel. onCreateView must run initView before initData,
 * because initView creates adapterRight and initData fills it.
 */
package com.elvonia.framwork.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.DialogSelectItemResultBean;
import com.elvonia.framwork.http.response.EmployeesPermissionBean;
import com.elvonia.framwork.http.response.SelectPermissionBean;
import com.elvonia.framwork.other.LiveDataBus;
import com.elvonia.framwork.ui.dialog.TipsSureDialog;

import java.util.ArrayList;
import java.util.List;

public final class DialogSelectItemFragment extends DialogFragment {

    private View view;
    private RecyclerView rvRight;
    private ImageView ivChecked;
    private TextView tvAll;

    /**
     * Select-all indicator state, mirrored in ivChecked and the tvAll color.
     */
    private boolean isSelAll;
    /**
     * Index of the permission group inside employeesPermissionBean.getList(); also sent back in
     * every result so listeners know which group changed.
     */
    private int type;
    /**
     * When false, resetSelect does nothing and initData disables the select-all row.
     */
    private boolean isClick = true;
    private LinearLayout llAll;

    private BaseQuickAdapter<SelectPermissionBean, BaseViewHolder> adapterRight;

    private EmployeesPermissionBean employeesPermissionBean;
    /**
     * Backing list shared with adapterRight and exposed by getRightList; it is kept across view
     * re-creation and only emptied by clear().
     */
    private List<SelectPermissionBean> rightList = new ArrayList<>();

    public static DialogSelectItemFragment newInstance(int type, EmployeesPermissionBean employeesPermissionBean) {
        DialogSelectItemFragment fragment = new DialogSelectItemFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("bean", employeesPermissionBean);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout params from a container are not applied.
        view = inflater.inflate(R.layout.fragment_select_item, null);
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
        // Applies the stored isSelAll on every view creation, because the field can outlive the
        // view.
        ivChecked.setActivated(isSelAll);
        tvAll.setTextColor(isSelAll ? 0xFF1560AD : 0xFF666666);
        initRight();
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggling select-all changes only items whose selectType is not 2, so disabled
                // items keep their state.
                isSelAll = !isSelAll;
                ivChecked.setActivated(isSelAll);
                tvAll.setTextColor(isSelAll ? 0xFF1560AD : 0xFF666666);
                for (int i = 0; i < rightList.size(); i++) {
                    if (rightList.get(i).getSelectType() != 2) {
                        rightList.get(i).setSelectType(isSelAll ? 1 : 0);
                    }
                }
                adapterRight.notifyDataSetChanged();
                DialogSelectItemResultBean dialogSelectItemResultBean = new DialogSelectItemResultBean(type, isSelAll);
                // Here the result carries isSelAll itself rather than a scan of the list.
                LiveDataBus.getInstance().get("onPermissionSelect").setValue(dialogSelectItemResultBean);
            }
        });
    }

    /**
     * Unchecks every selectable item and the select-all indicator without posting to LiveDataBus;
     * requires the view to exist because it touches ivChecked and adapterRight.
     */
    public void resetSelect() {
        if (!isClick) {
            return;
        }
        isSelAll = false;
        ivChecked.setActivated(false);
        tvAll.setTextColor(isSelAll ? 0xFF1560AD : 0xFF666666);
        for (int i = 0; i < rightList.size(); i++) {
            if (rightList.get(i).getSelectType() != 2) {
                rightList.get(i).setSelectType(0);
            }
        }
        adapterRight.notifyDataSetChanged();
    }

    protected void initData() {
        // Throws if type is not a valid index into the group list or the group has no children
        // list.
        List<EmployeesPermissionBean.ListBean.ChildrenBean> childrenBeans = employeesPermissionBean.getList().get(type).getChildren();
        // The list is only built when empty, so reopening the dialog keeps earlier selections;
        // call clear() to make the next initData rebuild from the bean.
        if (rightList.size() == 0) {
            for (int i = 0; i < childrenBeans.size(); i++) {
                SelectPermissionBean selectPermissionBean = new SelectPermissionBean();
                selectPermissionBean.setId(childrenBeans.get(i).getId());
                selectPermissionBean.setTitle(childrenBeans.get(i).getName());
                // A child with disabled == 1 becomes selectType 2, which the adapter greys out and
                // item clicks ignore.
                if (childrenBeans.get(i).getDisabled() == 1) {
                    isClick = false;
                    selectPermissionBean.setSelectType(2);
                } else {
                    isClick = true;
                    selectPermissionBean.setSelectType(0);
                }
                rightList.add(selectPermissionBean);
            }
        }

        adapterRight.setNewInstance(rightList);
        if (!isClick) {
            // Disabling the row stops its click listener, so select-all cannot change anything.
            llAll.setEnabled(false);
            tvAll.setTextColor(0xFF999999);
        }

    }

    private void initRight() {
        rvRight.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapterRight = new BaseQuickAdapter<SelectPermissionBean, BaseViewHolder>(R.layout.item_adapter_select_permission) {

            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, SelectPermissionBean item) {
                ImageView ivChecked = baseViewHolder.getView(R.id.iv_check);
                TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
                // Unknown selectType values fall through to the unselected style together with 0.
                switch (item.getSelectType()) {
                    case 0:
                    default:
                        tvTitle.setTextColor(0xFF666666);
                        ivChecked.setActivated(false);
                        break;
                    case 1:
                        ivChecked.setActivated(true);
                        tvTitle.setTextColor(0xFF1560AD);
                        break;
                    case 2:
                        tvTitle.setTextColor(0xFF999999);
                        ivChecked.setActivated(false);
                        break;
                }

                tvTitle.setText(item.getTitle());
            }
        };

        adapterRight.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                int selectType = rightList.get(position).getSelectType();
                if (selectType == 2) {
                    return;
                }
                // Flips 1 to 0 and 0 to 1; type 2 returned above.
                selectType = selectType == 1 ? 0 : 1;
                rightList.get(position).setSelectType(selectType);
                // Reflects whether any selectable item is unselected
                boolean isHaveSelect = false;
                for (SelectPermissionBean bean : rightList) {
                    if (bean.getSelectType() != 2) {
                        if (bean.getSelectType() == 0) {
                            isHaveSelect = true;
                        }
                    }
                }
                adapterRight.notifyDataSetChanged();
                // This only clears the select-all indicator; it is turned on through the
                // select-all row.
                if (isHaveSelect) {
                    isSelAll = false;
                    ivChecked.setActivated(false);
                    tvAll.setTextColor(isSelAll ? 0xFF1560AD : 0xFF666666);
                }
                // Example: with items [1, 0, 2] isSelect is true; after the first item is tapped
                // to 0 it becomes false and listeners get (type, false).
                boolean isSelect = false;
                for (int i = 0; i < rightList.size(); i++) {
                    if (rightList.get(i).getSelectType() == 1) {
                        isSelect = true;
                    }
                }
                DialogSelectItemResultBean dialogSelectItemFragmenteemResultBean = new DialogSelectItemResultBean(type, isSelect);
                LiveDataBus.getInstance().get("onPermissionSelect").setValue(dialogSelectItemFragmenteemResultBean);
            }
        });
        rvRight.setAdapter(adapterRight);
    }

    /**
     * Returns the live list, not a copy, so callers see and can change the current selection
     * states.
     */
    public List<SelectPermissionBean> getRightList() {
        return rightList;
    }


    @Override
    public void show(FragmentManager manager, String tag) {
        // Any fragment already added under this tag is removed first, so showing again does not
        // stack a second copy.
        Fragment fragmentByTag = manager.findFragmentByTag(tag);
        if (fragmentByTag != null) {
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.remove(fragmentByTag);
            fragmentTransaction.commitAllowingStateLoss();
        }
        // DialogFragment.show commits a transaction, which throws IllegalStateException after the
        // host has saved its state; the exception is logged instead of crashing.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 提示
     */
    private void showTip(String content) {
        // Shows a non-cancellable-by-outside-touch tip dialog whose OK button only dismisses it.
        TipsSureDialog dialog = new TipsSureDialog(getActivity(), content, true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // 给按钮设置点击事件
        dialog.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Empties the shared rightList so the next initData builds it again from the bean; the adapter
     * is not notified here.
     */
    public void clear() {
        if (rightList != null) {
            rightList.clear();
        }
    }


}
