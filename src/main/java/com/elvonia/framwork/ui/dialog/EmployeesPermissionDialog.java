/*
 * Shows a bottom-sheet dialog for choosing employee permissions, with a list of permission groups
 * on the left and a child fragment for each group's items on the right. getData loads the groups
 * through RequestServer and builds two lists in step: one row in leftList and one
 * DialogSelectItemFragment in fragments for each group. Clicking a row shows that group's
 * fragment, and the child fragments report select-all changes back through the LiveDataBus key
 * "onPermissionSelect". Save walks both lists by index, checks that every ticked group has at
 * least one ticked item, and passes the result as JSON to OnSelectPermissionResult.
 */
package com.elvonia.framwork.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.DialogSelectItemResultBean;
import com.elvonia.framwork.http.response.EmployeesPermissionBean;
import com.elvonia.framwork.http.response.SelectPermissionBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.net.listener.ResponseListener;
import com.elvonia.framwork.other.LiveDataBus;
import com.elvonia.framwork.other.ScreenUtils;
import com.elvonia.framwork.ui.fragment.DialogSelectItemFragment;

import java.util.ArrayList;
import java.util.List;

public class EmployeesPermissionDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Save and reset buttons; onClick tells them apart by comparing view references.
     */
    private TextView tvReset, tvSave;
    private RecyclerView rvLeft;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Adapter backing the left list; it shows leftList and highlights the row whose position
     * equals selectItem.
     */
    private BaseQuickAdapter<SelectPermissionBean, BaseViewHolder> adapterLeft;
    /**
     * Must hold exactly as many entries as fragments, in the same order, because onClick and
     * showFragment read both lists with one index.
     */
    private List<SelectPermissionBean> leftList = new ArrayList<>();
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private View mView;
    private OnSelectPermissionResult onSelectPermissionResult;
    /**
     * Position of the focused left row, or -1 before any row has been clicked; getData uses it to
     * restore scroll and the visible fragment.
     */
    private int selectItem = -1;

    public EmployeesPermissionDialog() {
    }

    /**
     * Creates a new instance of this dialog.
     */
    public static EmployeesPermissionDialog getInstance() {
        return new EmployeesPermissionDialog();
    }

    public void setOnSelectPermissionResult(OnSelectPermissionResult onSelectPermissionResult) {
        this.onSelectPermissionResult = onSelectPermissionResult;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: initView must create the adapter and layout manager before initData
        // starts the request whose callback uses them.
        mView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_dialog_select_permission, null);
        initWindow();
        initView();
        addListener();
        initData();

        return mView;
    }

    private void initWindow() {
        Dialog dialog = getDialog();
        Window window = dialog.getWindow();
        dialog.setCanceledOnTouchOutside(true);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ScreenUtils.getScreenWidth(getActivity());
        // Height is four ninths of the screen in integer arithmetic, so a 1920 px screen gives
        // 1920 * 4 / 9 = 853 px.
        layoutParams.height = ScreenUtils.getScreenHeight(getActivity()) * 4 / 9;
        layoutParams.horizontalMargin = 0f;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.dialog_bottom);
        window.getDecorView().setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }


    protected void initView() {
        tvReset = mView.findViewById(R.id.tv_reset);
        tvSave = mView.findViewById(R.id.tv_save);
        rvLeft = mView.findViewById(R.id.rv_left);

        linearLayoutManager = new LinearLayoutManager(getActivity());
        rvLeft.setLayoutManager(linearLayoutManager);

        initLeft();

        // Observing with this fragment as owner ties the subscription to the dialog's lifecycle.
        // Any payload that is not a DialogSelectItemResultBean fails the cast and is only printed.
        LiveDataBus.getInstance().get("onPermissionSelect").observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                try {
                    DialogSelectItemResultBean selectItemResultBean = (DialogSelectItemResultBean) o;
                    refreshLeft(selectItemResultBean.getPosition(), selectItemResultBean.isSelectAll());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void addListener() {
        tvReset.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    protected void initData() {
        getData();
    }

    public void getData() {
        // Only the two-argument onSuccess acts on the response; the other callbacks ignore it, and
        // the failure callbacks return false.
        RequestServer.getPP(new ResponseListener() {

            @Override
            public void onSuccess(int flag, String response, Bundle bundle) {

            }

            @Override
            public boolean onFailure(int flag, String response, Bundle bundle) {
                return false;
            }

            @Override
            public boolean onFailure(int flag, String response) {
                return false;
            }

            @Override
            public void onSuccess(int flag, String response) {

                switch (flag) {
                    case RequestServer.GETPP:
                        try {
                            EmployeesPermissionBean employeesPermissionBean = GsonUtil.fromJson(response, EmployeesPermissionBean.class);

                            List<EmployeesPermissionBean.ListBean> list = employeesPermissionBean.getList();
                            // Rows and fragments are built only while leftList is empty, so a
                            // repeated load reuses the existing ones until setEmpty clears them.
                            // Each new row starts with selectType 0, and each fragment receives
                            // its index and the whole response.
                            if (leftList.size() == 0) {
                                for (int i = 0; i < list.size(); i++) {
                                    EmployeesPermissionBean.ListBean dataBean = list.get(i);

                                    SelectPermissionBean left = new SelectPermissionBean();
                                    left.setId(dataBean.getId());
                                    left.setTitle(dataBean.getName());
                                    left.setSelectType(0);
                                    leftList.add(left);

                                    DialogSelectItemFragment dialogSelectItem = DialogSelectItemFragment.newInstance(i, employeesPermissionBean);
                                    fragments.add(dialogSelectItem);
                                }
                            }
                            // addFragment runs on every successful load, including one that reuses
                            // the existing fragments.
                            addFragment(fragments);
                            adapterLeft.setNewInstance(leftList);


                            // A focused row from earlier is scrolled to the top and its fragment
                            // shown; otherwise the first group is shown. An empty response makes
                            // showFragment(0) throw, and the catch below handles it.
                            if (selectItem != -1) {
                                linearLayoutManager.scrollToPositionWithOffset(selectItem, 0);
                                showFragment(selectItem);
                            } else {
                                showFragment(0);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                }
            }
        });
    }

    private void testData() {
    }

    private void initLeft() {
        (adapterLeft = new BaseQuickAdapter<SelectPermissionBean, BaseViewHolder>(R.layout.item_adapter_select_permission) {
            @Override
            protected void convert(BaseViewHolder holder, SelectPermissionBean bean) {
                ImageView iv_check = holder.getView(R.id.iv_check);
                TextView tv_title = holder.getView(R.id.tv_title);
                int selectType = bean.getSelectType();

                ConstraintLayout clBag = holder.getView(R.id.clBag);
                // Padding is converted from dp on each bind, so it scales with screen density: 27
                // dp on the left and 10 dp on the right.
                clBag.setPadding(ScreenUtils.dpToPx(getActivity(), 27), 0, ScreenUtils.dpToPx(getActivity(), 10), 0);

                // Only the row at selectItem gets the light-blue background. This is why click
                // handling calls notifyDataSetChanged rather than updating a single item: the
                // previously highlighted row also has to be repainted.
                if (holder.getLayoutPosition() == selectItem) {
                    clBag.setBackgroundColor(0xFFF4F7FE);
                } else {
                    clBag.setBackgroundColor(0xFFFFFFFF);
                }

                switch (selectType) {
                    default:
                        tv_title.setTextColor(0xFF666666);
                        iv_check.setActivated(false);
                        break;
                    case 1:
                        iv_check.setActivated(true);
                        tv_title.setTextColor(0xFF1560AD);
                        break;
                    case 2:
                        tv_title.setTextColor(0xFF999999);
                        iv_check.setActivated(false);
                        break;
                }
                tv_title.setText(bean.getTitle());
            }
        }).addChildClickViewIds(R.id.clBag);
        adapterLeft.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int selectType = leftList.get(position).getSelectType();

                // Rows with selectType 2 ignore clicks, so such a group can be neither toggled nor
                // focused.
                if (selectType == 2) {
                    return;
                }

                if (view.getId() == R.id.iv_check) {
                    selectItem = position;
                    // Toggles between 1 and 0; a row never becomes 2 through a click.
                    leftList.get(position).setSelectType(selectType == 1 ? 0 : 1);

                    adapterLeft.notifyDataSetChanged();
                    showFragment(position);
                } else if (view.getId() == R.id.clBag) {
                    selectItem = position;
                    // Records the position on the bean and moves the highlight to this row before
                    // showing its fragment.
                    leftList.get(position).setSelectItem(position);
                    adapterLeft.notifyDataSetChanged();
                    showFragment(position);
                }

            }
        });
        rvLeft.setAdapter(adapterLeft);
    }

    @Override
    public void onClick(View v) {
        if (v == tvSave) {
            List<ResultBean> resultList = new ArrayList<>();
            // Loops over fragments.size() but also reads leftList.get(i), which depends on the two
            // lists having the same length.
            for (int i = 0; i < fragments.size(); i++) {
                SelectPermissionBean selectPermissionBean = leftList.get(i);
                int selectType = selectPermissionBean.getSelectType();

                ResultBean resultBean = new ResultBean();

                DialogSelectItemFragment fragment = ((DialogSelectItemFragment) fragments.get(i));
                List<SelectPermissionBean> selectItems = fragment.getRightList();
                // Collects the ids of the right-hand items ticked in this group, each followed by
                // a comma. For example, ids 3 and 7 give "3,7,".
                StringBuffer idSb = new StringBuffer();

                for (int j = 0; j < selectItems.size(); j++) {
                    SelectPermissionBean selectPermissionItem = selectItems.get(j);
                    if (selectPermissionItem.getSelectType() == 1) {
                        idSb.append(selectPermissionItem.getId() + ",");
                    }
                }
                String ids = idSb.toString();
                // Only groups ticked on the left produce a ResultBean; the contains check keeps
                // substring off an empty string, so "3,7," becomes "3,7" and "" stays empty.
                if (selectType == 1) {//已选择
                    if (ids.contains(",")) {
                        ids = ids.substring(0, ids.length() - 1);
                    }

                    resultBean.setPl_id(selectPermissionBean.getId());
                    resultBean.setPr_id(ids);
                    resultList.add(resultBean);
                }
            }

            // Nothing ticked on the left shows a tip, and the dialog stays open.
            if (resultList.size() == 0) {
                showTip("请选择权限管理");
                return;
            }
            // A ticked group with no ticked items leaves an empty pr_id, which clears this flag
            // and blocks saving with a second tip.
            boolean isNoSelectItem = true;//为false时存在未选择流程的主体
            for (int i = 0; i < resultList.size(); i++) {
                if (TextUtils.isEmpty(resultList.get(i).getPr_id())) {
                    isNoSelectItem = false;
                }
            }

            if (!isNoSelectItem) {
                showTip("请选择权对应的流程");
                return;
            }

            // The result list is serialized with fastjson and passed as a single string; the
            // dialog closes even when no listener is set.
            String jsonString = JSON.toJSONString(resultList);
            if (onSelectPermissionResult != null) {
                onSelectPermissionResult.onSaveResult(jsonString);
            }

            dismissAllowingStateLoss();
        } else if (v == tvReset) {
            // Reset clears each fragment's selection and returns every left row to 0, except rows
            // with selectType 2, which keep their state.
            for (int i = 0; i < fragments.size(); i++) {
                DialogSelectItemFragment fragment = ((DialogSelectItemFragment) fragments.get(i));
                fragment.resetSelect();

                if (leftList.get(i).getSelectType() != 2) {
                    leftList.get(i).setSelectType(0);
                }
            }
            adapterLeft.notifyDataSetChanged();

        }
    }

    private void showTip(String msg) {
        // Opens a TipsSureDialog that cannot be dismissed by an outside touch. Its OK button is
        // wired after show() and only closes the tip.
        TipsSureDialog tipsSureDialog = new TipsSureDialog(getActivity(), msg, true);
        tipsSureDialog.setCanceledOnTouchOutside(false);
        tipsSureDialog.show();

        tipsSureDialog.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsSureDialog.dismiss();
            }
        });

    }

    private void showFragment(int index) {
        // All fragments are hidden and only the one at index is shown, in a single transaction. An
        // index outside fragments throws.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();

        for (int i = 0; i < fragments.size(); i++) {
            transaction.hide(fragments.get(i));
        }
        transaction.show(fragments.get(index));
        transaction.commitAllowingStateLoss();

        // The commit is asynchronous, so the check is posted 100 ms later. If the row is still 0
        // at that point, the shown fragment's selection is cleared to match the unticked row.
        rvLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (leftList.get(index).getSelectType() == 0) {
                    try {
                        if (fragments.get(index) instanceof DialogSelectItemFragment) {
                            ((DialogSelectItemFragment) fragments.get(index)).resetSelect();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }, 100);
    }

    /**
     * Each fragment is added in its own transaction into fl_content, tagged "fragments" plus its
     * index. Nothing is added while the dialog is not attached.
     */
    private void addFragment(ArrayList<Fragment> fragments) {
        for (int i = 0; i < fragments.size(); i++) {
            if (isAdded()) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.add(R.id.fl_content, fragments.get(i), "fragments" + i);
                transaction.commitAllowingStateLoss();
            }

        }
    }

    /**
     * Called from the LiveDataBus observer. It sets the left row to 1 when the child reports
     * select-all and to 0 otherwise, and redraws only that row.
     */
    private void refreshLeft(int position, boolean isSelectItem) {
        if (isSelectItem) {
            leftList.get(position).setSelectType(1);
            adapterLeft.notifyItemChanged(position);
        } else {
            leftList.get(position).setSelectType(0);
            adapterLeft.notifyItemChanged(position);
        }


    }

    /**
     * Returns the same list the dialog edits, not a copy.
     */
    public List<SelectPermissionBean> getLeftList() {
        return leftList;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any fragment already registered under the tag is removed first, so only one dialog with
        // that tag is shown. An IllegalStateException from super.show, for example after the host
        // has saved its state, is caught and printed instead of crashing.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            FragmentTransaction beginTransaction = manager.beginTransaction();
            beginTransaction.remove(fragment);
            beginTransaction.commitAllowingStateLoss();
        }
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears every child fragment, then both lists, so the next getData rebuilds rows and
     * fragments from the new response.
     */
    public void setEmpty() {
        try {
            if (leftList != null) leftList.clear();

            for (int i = 0; i < fragments.size(); i++) {
                DialogSelectItemFragment dialogSelectItemFragment = (DialogSelectItemFragment) fragments.get(i);
                dialogSelectItemFragment.clear();
            }

            if (fragments != null) fragments.clear();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Receives the JSON array built on save, with one object per ticked group.
     */
    public interface OnSelectPermissionResult {
        void onSaveResult(String message);
    }

    /**
     * One saved group: pl_id is the left row's id, and pr_id is the comma-separated ids of its
     * ticked items.
     */
    private static class ResultBean {
        String pl_id;
        String pr_id;

        public String getPl_id() {
            return pl_id;
        }

        public void setPl_id(String pl_id) {
            this.pl_id = pl_id;
        }

        public String getPr_id() {
            return pr_id;
        }

        public void setPr_id(String pr_id) {
            this.pr_id = pr_id;
        }
    }
}
