/*
 * Shows a full-width, bottom-anchored picker: a left RecyclerView of permission groups and, for
 * each group, a SelectItemFragment in R.id.fl_content, with one fragment visible at a time.
 * getData parses the JSON in testData and builds one SelectPermissionBean row and one fragment per
 * list entry in the same order, so leftList index i always pairs with fragments index i. Tapping a
 * row makes it current and switches the visible fragment. Save returns, for each checked group,
 * the ids checked in its fragment to the caller as JSON; reset clears both sides.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.response.EmployeesPermissionBean;
import com.elvonia.framwork.http.response.SelectPermissionBean;
import com.elvonia.framwork.other.ScreenUtils;
import com.elvonia.framwork.ui.activity.engineering.CreateEmployeesActivity;
import com.elvonia.framwork.ui.fragment.SelectItemFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the save/reset clicks itself and is the callback target of every fragment it creates.
 */
public class SelectPermissionDialogActivity extends AppCompatActivity implements View.OnClickListener, SelectItemFragment.OnItemFragmentInterface {
    /**
     * Parsed in getData; each entry of its list has an id, a name and children, and every entry
     * becomes one left row plus one fragment.
     */
    private String testData = "{\"list\":[{\"id\":14,\"name\":\"001\",\"children\":[{\"id\":29,\"name\":\"0001\",\"disabled\":0},{\"id\":30,\"name\":\"0002\",\"disabled\":0}]},{\"id\":15,\"name\":\"001\",\"children\":[{\"id\":31,\"name\":\"0003\",\"disabled\":0}]}]}";
    private String id = "";
    private TextView tvReset;
    private TextView tvSave;

    /**
     * Binds leftList rows; created in initLeft and filled in getData, so initView must run before
     * initData.
     */
    private BaseQuickAdapter<SelectPermissionBean, BaseViewHolder> adapterLeft;

    /**
     * 左侧recyclerView
     */
    private RecyclerView rvLeft;

    private List<SelectPermissionBean> leftList;
    /**
     * Layout position of the highlighted row; -1 means no row is highlighted, which is the case at
     * start even though fragment 0 is shown.
     */
    private int selectItem = -1;

    /**
     * Holds SelectItemFragment instances only, in leftList order; onClick and showFragment cast
     * each element and index it alongside leftList.
     */
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(initLayout());
        // initView creates leftList, fragments and the adapter, which getData in initData fills,
        // so these calls must keep this order.
        initView();
        initData();
        addListener();
    }

    protected void initView() {
        id = getIntent().getStringExtra("id");
        tvReset = findViewById(R.id.tv_reset);
        tvSave = findViewById(R.id.tv_save);
        rvLeft = findViewById(R.id.rv_left);

        leftList = new ArrayList<>();
        rvLeft.setLayoutManager(new LinearLayoutManager(this));
        initLeft();

        // Must exist before initData runs, because getData appends a fragment per group here.
        fragments = new ArrayList<>();
    }

    private void addListener() {
        tvReset.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    protected void initData() {
        getData();
    }

    public void getData() {
        EmployeesPermissionBean bean = GsonUtil.fromJson(testData, EmployeesPermissionBean.class);
        List<EmployeesPermissionBean.ListBean> list = bean.getList();
        // Every group starts in state 0, and each fragment gets its index plus the whole parsed
        // bean, so it can find its own children.
        for (int i = 0; i < list.size(); i++) {
            EmployeesPermissionBean.ListBean listBean = list.get(i);
            SelectPermissionBean value = new SelectPermissionBean();
            value.setId(listBean.getId());
            value.setTitle(listBean.getName());
            value.setSelectType(0);
            leftList.add(value);
            SelectItemFragment selectItemFragment = SelectItemFragment.newInstance(i, bean);
            selectItemFragment.setOnItemFragmentInterface(this);
            fragments.add(selectItemFragment);
        }
        // Transactions on the same manager run in commit order, so these adds take effect before
        // the hide/show committed by showFragment(0).
        addFragment(fragments);
        adapterLeft.setNewInstance(leftList);
        // Assumes the parsed list has at least one entry; the first group's fragment is shown
        // while no row is highlighted.
        showFragment(0);
    }

    private void initLeft() {
        (adapterLeft = new BaseQuickAdapter<SelectPermissionBean, BaseViewHolder>(R.layout.item_adapter_select_permission) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, SelectPermissionBean o) {
                ImageView ivCheck = baseViewHolder.getView(R.id.iv_check);
                TextView tvTitle = baseViewHolder.getView(R.id.tv_title);
                ConstraintLayout clBag = baseViewHolder.getView(R.id.clBag);
                int selectType = o.getSelectType();
                // Only the row whose layout position equals selectItem gets the tinted background;
                // all others are painted white, so each rebind moves the highlight.
                if (baseViewHolder.getLayoutPosition() == selectItem) {
                    clBag.setBackgroundColor(0xFFF4F7FE);
                } else {
                    clBag.setBackgroundColor(0xffffffff);
                }
                // State 1 activates the check image and uses the accent title colour, state 2 uses
                // a lighter grey title, and any other value (including 0) shows an unchecked image
                // with the default grey.
                switch (selectType) {
                    default:
                        tvTitle.setTextColor(0XFF666666);
                        ivCheck.setActivated(false);
                        break;
                    case 1:
                        ivCheck.setActivated(true);
                        tvTitle.setTextColor(0xFF1560AD);
                        break;
                    case 2:
                        tvTitle.setTextColor(0XFF999999);
                        ivCheck.setActivated(false);
                        break;
                }

                tvTitle.setText(o.getTitle());
            }
        }).addChildClickViewIds(R.id.iv_check);
        adapterLeft.addChildClickViewIds(R.id.clBag);
        adapterLeft.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int selectType = leftList.get(position).getSelectType();
                // Rows in state 2 ignore every tap: they can't be highlighted, checked or opened.
                if (selectType == 2) {
                    return;
                }
                if (view.getId() == R.id.iv_check) {
                    selectItem = position;
                    // Toggles between 0 and 1; e.g. tapping the check of row 1 in state 0 sets it
                    // to 1, highlights row 1 and shows fragment 1.
                    leftList.get(position).setSelectType(selectType == 1 ? 0 : 1);
                    // A full refresh is used because the row that loses the highlight must be
                    // rebound too, not only the tapped one.
                    adapterLeft.notifyDataSetChanged();
                    showFragment(position);
                } else if (view.getId() == R.id.clBag) {
                    selectItem = position;
                    // Tapping the body only highlights and opens the group; selectType is
                    // unchanged, so the group counts on save only once its check is on.
                    leftList.get(position).setSelectItem(position);
                    adapterLeft.notifyDataSetChanged();
                    showFragment(position);
                }
            }
        });
        rvLeft.setAdapter(adapterLeft);
    }

    @Override
    public void onAttachedToWindow() {//窗口出现前调用
        super.onAttachedToWindow();
        View view = getWindow().getDecorView();
        WindowManager.LayoutParams lp = (WindowManager.LayoutParams) view.getLayoutParams();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ScreenUtils.getScreenWidth(this);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindowManager().updateViewLayout(view, lp);
    }

    @Override
    public void onClick(View v) {
        if (v == tvSave) { // 确定选择
            List<ResultBean> resultList = new ArrayList<>();
            // Walks fragments and leftList by the same index, relying on their one-to-one pairing
            // from getData.
            for (int i = 0; i < fragments.size(); i++) {
                SelectPermissionBean leftSelectPermissionBean = leftList.get(i);
                // 0：未选择 1 已经选中 2 不可选择状态
                int leftSelectType = leftSelectPermissionBean.getSelectType();
                ResultBean resultBean = new ResultBean();
                SelectItemFragment selectItemFragment = (SelectItemFragment) fragments.get(i);
                List<SelectPermissionBean> rightSelectPermissionBeanList = selectItemFragment.getRightList();
                StringBuffer idBuilder = new StringBuffer();
                for (int i1 = 0; i1 < rightSelectPermissionBeanList.size(); i1++) {
                    SelectPermissionBean selectPermissionBean = rightSelectPermissionBeanList.get(i1);
                    // 0：未选择 1 已经选中 2 不可选择状态
                    if (selectPermissionBean.getSelectType() == 1) {
                        // Ids of items in state 1 are joined with a trailing comma, e.g. checked
                        // items 29 and 30 give "29,30,".
                        idBuilder.append(selectPermissionBean.getId() + ",");
                    }
                }
                String id = idBuilder.toString();
                // Only groups in state 1 produce a result; ticks inside an unchecked group are
                // ignored.
                if (leftSelectType == 1) {
                    // Strips the trailing comma, so "29,30," becomes "29,30"; with no ticked items
                    // the string stays "" and the contains check skips the substring.
                    if (id.contains(",")) {
                        id = id.substring(0, id.length() - 1);
                    }
                    resultBean.setPl_id(leftSelectPermissionBean.getId());
                    resultBean.setPr_id(id);
                    resultList.add(resultBean);
                }
            }
            // No checked group at all: a toast is shown and the picker stays open.
            if (resultList.size() == 0) {
                ToastUtils.showLong("请选择权限管理");
                return;
            }
            boolean selectOk = true;
            // Any checked group whose pr_id is empty blocks the save, because every chosen group
            // needs at least one ticked item.
            for (int i = 0; i < resultList.size(); i++) {
                if (TextUtils.isEmpty(resultList.get(i).getPr_id())) {
                    selectOk = false;
                }
            }
            if (!selectOk) {
                ToastUtils.showLong("请选择权对应的流程");
                return;
            }
            // The result list goes under "json", select is 1 and the whole left list under "list";
            // setResult delivers it to whichever activity started this one for a result.
            String jsonResult = JSON.toJSONString(resultList);
            Intent intent = new Intent(this, CreateEmployeesActivity.class);
            intent.putExtra("json", jsonResult);
            intent.putExtra("select", 1);
            intent.putExtra("list", JSON.toJSONString(getLeftList()));
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        if (v == tvReset) {// 重置
            // Every fragment's selection is reset, and every row goes back to 0 except state 2
            // rows, which keep their state.
            for (int i = 0; i < fragments.size(); i++) {
                SelectItemFragment selectItemFragment = (SelectItemFragment) fragments.get(i);
                selectItemFragment.resetSelect();
                if (leftList.get(i).getSelectType() != 2) {
                    leftList.get(i).setSelectType(0);
                }
            }
            adapterLeft.notifyDataSetChanged();
        }
    }

    /**
     * 切换显示指定的fragment
     */
    private void showFragment(final int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hides all fragments and shows the chosen one in a single transaction, so exactly one is
        // visible afterwards.
        for (int i = 0; i < fragments.size(); i++) {
            transaction.hide(fragments.get(i));
        }
        transaction.show(fragments.get(index));
        transaction.commit();
        // commit is asynchronous, so the check runs after a 200 ms delay; if the shown group is
        // unchecked, its fragment's ticks are cleared.
        rvLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                int leftSelectType = leftList.get(index).getSelectType();
                if (leftSelectType == 0) {
                    SelectItemFragment selectItemFragment = (SelectItemFragment) fragments.get(index);
                    selectItemFragment.resetSelect();
                }
            }
        }, 200);
    }

    //初始化，加载到容器中
    private void addFragment(ArrayList<Fragment> fragments) {
        // Removes any SelectItemFragment the manager already holds, e.g. ones restored after
        // recreation, so fl_content doesn't end up holding both old and new copies.
        FragmentManager restoredManager = getSupportFragmentManager();
        FragmentTransaction removeTransaction = restoredManager.beginTransaction();
        for (Fragment restored : restoredManager.getFragments()) {
            if (restored instanceof SelectItemFragment) {
                removeTransaction.remove(restored);
            }
        }
        removeTransaction.commit();
        // Each fragment is added in its own transaction, in list order, to the same container.
        for (int i = 0; i < fragments.size(); i++) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fl_content, fragments.get(i));
            transaction.commit();
        }
    }

    @Override
    public void onItemSelectListener(int position, List<SelectPermissionBean> rightSelectPermissionBeanList) {
    }

    /**
     * 刷新左侧页面状态
     */
    public void refreshLeft(int position, boolean isSelected) {
        // Overwrites the row's state whatever it was (including 2) and rebinds just that row; e.g.
        // refreshLeft(1, false) puts row 1 back to 0.
        if (isSelected) {
            leftList.get(position).setSelectType(1);
            adapterLeft.notifyItemChanged(position);
        } else {
            leftList.get(position).setSelectType(0);
            adapterLeft.notifyItemChanged(position);

        }
    }

    //    获取数据源
    public List<SelectPermissionBean> getLeftList() {
        // Returns the live list itself, so changes made by the caller affect the rows and the next
        // save.
        return leftList;
    }

    protected int initLayout() {
        return R.layout.activity_dialog_select_permission;
    }

    /**
     * One entry per checked group: pl_id is the group id and pr_id the comma-joined ids of its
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
