/*
 * Lets the user edit one permission group of a child account by working through three levels: a
 * product line, then one of its goods, then that good's processes. The chosen process IDs are kept
 * in xp_id_list, with xp_id_set holding the same strings to check membership. They start from the
 * incoming xp_ids extra and change as processes are toggled or a parent level loses its selection.
 * initData fills the product level from the views found in initView, and each level's click
 * handler rebuilds the level below it. Confirming joins the IDs and sends them to the server, and
 * a successful reply closes the screen with RESULT_OK.
 */
package com.elvonia.framwork.ui.activity.engineering;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.PermissionListBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.DigitalConversionUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EditChildAccountPermissionActivity extends AppActivity {
    private TextView tvPermissionName;
    private TextView tvSelProductLine;
    private TextView tvProductLineTitle;
    private ImageView ivOpen;
    private RecyclerView recyclerViewProduct;
    private TextView tvSelShop;
    private TextView tvShopTitle;
    private ImageView ivOpen2;
    private RecyclerView recyclerViewShop;
    private TextView tvSelProcess;
    private TextView tvProcessTitle;
    private ImageView ivOpen3;
    private RecyclerView recyclerViewProcess;
    private Button btnConfirm;
    private String phone = "";
    /**
     * Intent extras: st_id and xm_id go back unchanged with the update request, and xp_ids is the
     * comma-separated selection the screen starts from.
     */
    private String st_id = "";
    private String xm_id = "";
    private String xp_ids = "";
    /**
     * Index of the group being edited in the static product-line list; the heading shows it
     * 1-based.
     */
    private int currentPosition = 0;

    /**
     * Selected process IDs in the order they were picked, which is also the order they are joined
     * in on confirm. xp_id_set mirrors these strings so a duplicate is rejected before it reaches
     * the list, and every add and remove below updates both.
     */
    private List<String> xp_id_list = new ArrayList<>();
    private Set<String> xp_id_set = new HashSet<>();
    /**
     * Holds the same element objects as the manager screen's static list, so selection flags
     * changed here also change those shared models.
     */
    private List<PermissionListBean.ListBean> listBeanData = new ArrayList<>();
    /**
     * The entry passed in the intent; it only sets the product list's starting visibility and
     * title.
     */
    private PermissionListBean.ListBean listBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_child_account_permission;
    }

    @Override
    protected void initView() {
        // xp_ids must be present, because initData splits it without a null check.
        phone = getIntent().getStringExtra("phone");
        st_id = getIntent().getStringExtra("st_id");
        xm_id = getIntent().getStringExtra("xm_id");
        xp_ids = getIntent().getStringExtra("xp_ids");
        currentPosition = getIntent().getIntExtra("currentPosition", 0);
        listBean = (PermissionListBean.ListBean) getIntent().getSerializableExtra("listBean");
        tvPermissionName = findViewById(R.id.tv_permission_name);
        tvSelProductLine = findViewById(R.id.tv_sel_product_line);
        tvProductLineTitle = findViewById(R.id.tv_product_line_title);
        ivOpen = findViewById(R.id.iv_open);
        recyclerViewProduct = findViewById(R.id.recycler_view_product);
        tvSelShop = findViewById(R.id.tv_sel_shop);
        tvShopTitle = findViewById(com.widegather.YellowRiverChain.R.id.tv_shop_title);
        ivOpen2 = findViewById(R.id.iv_open2);
        recyclerViewShop = findViewById(R.id.recycler_view_shop);
        tvSelProcess = findViewById(R.id.tv_sel_process);
        tvProcessTitle = findViewById(R.id.tv_process_title);
        ivOpen3 = findViewById(R.id.iv_open3);
        recyclerViewProcess = findViewById(R.id.recycler_view_process);
        btnConfirm = findViewById(R.id.btn_confirm);
        recyclerViewProduct.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewShop.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewProcess.setLayoutManager(new LinearLayoutManager(this));

        // The three titles only expand or collapse their lists; the button submits.
        setOnClickListener(btnConfirm);
        setOnClickListener(tvProductLineTitle);
        setOnClickListener(tvShopTitle);
        setOnClickListener(tvProcessTitle);
    }

    @Override
    protected void initData() {
        // Seeds the selection from the saved value, dropping repeats but keeping first-seen order:
        // "5,9,5" gives the list [5, 9].
        String[] split = this.xp_ids.split(",");
        for (int i = 0; i < split.length; i++) {
            if (xp_id_set.add(split[i])) {
                xp_id_list.add(split[i]);
            }
        }
        // currentPosition is 0-based, so position 0 is converted as 1 and shown as the first
        // group.
        String s = DigitalConversionUtil.int2chineseNum(currentPosition + 1);
        tvPermissionName.setText("权限管理" + s);
        // resultData must already be filled when this screen opens, because initProductLines reads
        // it with get(currentPosition).
        listBeanData.addAll(ChildAccountPermissionManagerActivity.resultData);
        initProductLines(currentPosition, listBean);
    }

    @Override
    public void onClick(View view) {
        if (view == btnConfirm) {
            // Joins the IDs with commas in selection order, so [3, 7] becomes "3,7".
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < xp_id_list.size(); i++) {
                if (i != 0) {
                    stringBuffer.append(",");
                }
                stringBuffer.append(xp_id_list.get(i));
            }
            // An empty selection stops here, before the dialog and the request, so nothing is
            // sent.
            if (xp_id_list.size() == 0) {
                toast("请选择流程");
                return;
            }
            // The dialog stays up until onSuccess hides it.
            showDialog();
            RequestServer.updateStaffJurisdiction(this, xm_id, st_id, stringBuffer.toString());
        } else if (view == tvProductLineTitle) {
            // Only collapses or expands the list; no selection flag changes.
            if (recyclerViewProduct.getVisibility() == View.GONE) {
                recyclerViewProduct.setVisibility(View.VISIBLE);
            } else {
                recyclerViewProduct.setVisibility(View.GONE);
            }
        } else if (view == tvShopTitle) {
            // The product-line title records whether a line is selected: it is set when a line is
            // picked and cleared when none is, so an empty title blocks opening the goods list.
            if (TextUtils.isEmpty(tvProductLineTitle.getText().toString())) {
                toast("未选择任何生产线");
                return;
            }
            if (recyclerViewShop.getVisibility() == View.GONE) {
                recyclerViewShop.setVisibility(View.VISIBLE);
            } else {
                recyclerViewShop.setVisibility(View.GONE);
            }
        } else if (view == tvProcessTitle) {
            // In the same way, an empty goods title means no good is selected, which blocks
            // opening the process list.
            if (TextUtils.isEmpty(tvShopTitle.getText().toString())) {
                toast("未选择任何商品");
                return;
            }
            if (recyclerViewProcess.getVisibility() == View.GONE) {
                recyclerViewProcess.setVisibility(View.VISIBLE);
            } else {
                recyclerViewProcess.setVisibility(View.GONE);
            }
        }

    }

    private void initProductLines(int position, PermissionListBean.ListBean listBean) {
        // is_select is 0 for unselected, 1 for selected and 2 for disabled; only a selected entry
        // opens the list and fills the title.
        if (listBean.getIs_select() == 1) {
            recyclerViewProduct.setVisibility(View.VISIBLE);
            tvProductLineTitle.setText(listBean.getName());
        } else {
            recyclerViewProduct.setVisibility(View.GONE);
        }
        recyclerViewProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<PermissionListBean.ListBean, BaseViewHolder> adapter = new BaseQuickAdapter<PermissionListBean.ListBean, BaseViewHolder>(R.layout.item_adapter_permission_select) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, PermissionListBean.ListBean bean) {
                holder.setText(R.id.tv_title, bean.getName());
                TextView title = holder.getView(R.id.tv_title);
                ImageView ivCheck = holder.getView(R.id.iv_check);
                //0未选中 1已选中 2禁用
                int is_select = bean.getIs_select();
                itemSelected(ivCheck, title, is_select);
            }
        };
        recyclerViewProduct.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.clBag);
        // Only the group at position is added, so this adapter holds a single product line and its
        // click index is always 0.
        PermissionListBean.ListBean listBean1 = this.listBeanData.get(position);
        adapter.addData(listBean1);
        // Builds the goods level from the flags stored in the model, before any tap.
        initShop(listBean1.getGoods());
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                if (view.getId() == R.id.clBag) {
                    PermissionListBean.ListBean item = adapter.getItem(i);
                    List<PermissionListBean.ListBean.GoodsBean> goods = item.getGoods();


                    int is_select = item.getIs_select();
                    // Taps on a disabled line are ignored.
                    if (is_select == 2) {
                        return;
                    }
                    // Every accepted tap clears all goods of this line, so the goods level starts
                    // unselected whichever way the line toggles.
                    for (int j = 0; j < goods.size(); j++) {
                        goods.get(j).setIs_select(0);
                    }
                    // A second tap on a selected line deselects it. Otherwise this is a single
                    // choice: every line is cleared, then this one is selected and its name goes
                    // into the title.
                    if (is_select == 1) {
                        adapter.getData().get(i).setIs_select(0);
                    } else {
                        for (int j = 0; j < adapter.getData().size(); j++) {
                            adapter.getData().get(j).setIs_select(0);
                        }
                        adapter.getData().get(i).setIs_select(1);
                        tvProductLineTitle.setText(adapter.getData().get(i).getName());
                    }
                    // Rebuilds the goods list from the goods that were just cleared.
                    initShop(goods);
                    adapter.notifyDataSetChanged();

                    //不选中之后
                    List<PermissionListBean.ListBean> data = adapter.getData();
                    //是否全是未选中
                    boolean isNoSelected = true;
                    // If no line is selected, both lower lists are hidden, both titles are cleared
                    // and every chosen process ID is dropped, so confirm will refuse to submit.
                    for (int j = 0; j < data.size(); j++) {
                        if (data.get(j).getIs_select() != 1) {
                            continue;
                        }
                        if (isNoSelected) {
                            isNoSelected = false;
                        }
                    }
                    if (isNoSelected) {
                        recyclerViewShop.setVisibility(View.GONE);
                        recyclerViewProcess.setVisibility(View.GONE);
                        tvShopTitle.setText("");
                        tvProductLineTitle.setText("");
                        xp_id_list.clear();
                        xp_id_set.clear();
                    }
                }
            }
        });

    }

    /**
     * Rebuilds the goods level for one product line. It shows the list when any good is selected
     * but never hides it; only the product-line handler hides it.
     */
    private void initShop(List<PermissionListBean.ListBean.GoodsBean> goods) {
        recyclerViewShop.setLayoutManager(new LinearLayoutManager(getContext()));
        for (int i = 0; i < goods.size(); i++) {
            if (goods.get(i).getIs_select() == 1) {
                recyclerViewShop.setVisibility(View.VISIBLE);
            }
        }
        // Binding a selected good also writes its name into the goods title and rebuilds the
        // process list from its children, so the process level follows the selected good that was
        // bound last.
        BaseQuickAdapter<PermissionListBean.ListBean.GoodsBean, BaseViewHolder> shopAdapter = new BaseQuickAdapter<PermissionListBean.ListBean.GoodsBean, BaseViewHolder>(R.layout.item_adapter_permission_select) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, PermissionListBean.ListBean.GoodsBean goodsBean) {
                holder.setText(R.id.tv_title, goodsBean.getName());
                TextView title = holder.getView(R.id.tv_title);
                ImageView ivCheck = holder.getView(R.id.iv_check);

                int is_select = goodsBean.getIs_select();
                if (is_select == 1) {
                    tvShopTitle.setText(goodsBean.getName());
                    initProcess(goodsBean.getChildren());
                    itemSelected(ivCheck, title, is_select);
                } else {
                    itemSelected(ivCheck, title, 0);
                }
            }
        };
        recyclerViewShop.setAdapter(shopAdapter);
        // setNewInstance makes the adapter use this list object as its data, so the flag changes
        // made on click land in the product line's own goods.
        shopAdapter.setNewInstance(goods);
        shopAdapter.addChildClickViewIds(R.id.clBag);
        shopAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int i) {
                if (view.getId() == R.id.clBag) {
                    PermissionListBean.ListBean.GoodsBean item = shopAdapter.getItem(i);
                    int is_select = item.getIs_select();
                    // Taps on a disabled good are ignored.
                    if (is_select == 2) {
                        return;
                    }
                    // Resets every child that is not locked (1) to unselected (0) and drops its
                    // ID, so picking or dropping a good starts its processes fresh. Locked
                    // children keep their state.
                    List<PermissionListBean.ListBean.GoodsBean.ChildrenBean> children = item.getChildren();
                    for (int j = 0; j < children.size(); j++) {
                        if (children.get(j).getDisabled() != 1) {
                            xp_id_set.remove("" + children.get(j).getXp_id());
                            xp_id_list.remove("" + children.get(j).getXp_id());
                            children.get(j).setDisabled(0);
                        }
                    }
                    // The same single-choice toggle as the product lines: a second tap deselects,
                    // otherwise all goods are cleared and this one is selected.
                    if (is_select == 1) {
                        shopAdapter.getData().get(i).setIs_select(0);
                    } else {
                        for (int j = 0; j < shopAdapter.getData().size(); j++) {
                            shopAdapter.getData().get(j).setIs_select(0);
                        }
                        shopAdapter.getData().get(i).setIs_select(1);
                        tvShopTitle.setText(shopAdapter.getData().get(i).getName());
                    }
                    // Shows the reset children. The rebind that follows calls convert again, and a
                    // good that is still selected rebuilds the process list there once more.
                    initProcess(children);
                    shopAdapter.notifyDataSetChanged();

                    //不选中之后
                    List<PermissionListBean.ListBean.GoodsBean> data = shopAdapter.getData();
                    //是否全是未选中
                    boolean isNoSelected = true;
                    // If no good is left selected, the title is cleared, the process list is
                    // hidden and every chosen ID is dropped, including IDs of locked children that
                    // the reset above left in place.
                    for (int j = 0; j < data.size(); j++) {
                        if (data.get(j).getIs_select() != 1) {
                            continue;
                        }
                        if (isNoSelected) {
                            isNoSelected = false;
                        }
                    }
                    if (isNoSelected) {
                        tvShopTitle.setText("");
                        recyclerViewProcess.setVisibility(View.GONE);
                        xp_id_list.clear();
                        xp_id_set.clear();
                    }
                }
            }
        });

    }

    /**
     * Builds the process level. It shows the list when at least one child holds state 2 and never
     * hides it; hiding is left to the two parent handlers.
     */
    private void initProcess(List<PermissionListBean.ListBean.GoodsBean.ChildrenBean> children) {

        for (int i = 0; i < children.size(); i++) {
            if (children.get(i).getDisabled() == 2) {
                recyclerViewProcess.setVisibility(View.VISIBLE);
            }
        }
        recyclerViewProcess.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<PermissionListBean.ListBean.GoodsBean.ChildrenBean, BaseViewHolder> processAdapter = new BaseQuickAdapter<PermissionListBean.ListBean.GoodsBean.ChildrenBean, BaseViewHolder>(R.layout.item_adapter_permission_select) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, PermissionListBean.ListBean.GoodsBean.ChildrenBean childrenBean) {
                holder.setText(R.id.tv_title, childrenBean.getName());
                TextView title = holder.getView(R.id.tv_title);
                ImageView ivCheck = holder.getView(R.id.iv_check);

                int disabled = childrenBean.getDisabled();//1禁用 禁用       2启用选中 0 启用未选中
                // Uses the same colours as itemSelected, but here 2 means chosen and 1 is greyed
                // out, the reverse of the is_select codes.
                switch (disabled) {
                    case 1:
                        title.setTextColor(0xff999999);
                        ivCheck.setActivated(false);
                        break;
                    case 2:
                        ivCheck.setActivated(true);
                        title.setTextColor(0xff1560ad);
                        break;
                    default:
                        title.setTextColor(0xff666666);
                        ivCheck.setActivated(false);
                        break;
                }
            }
        };
        recyclerViewProcess.setAdapter(processAdapter);
        processAdapter.setNewInstance(children);
        processAdapter.addChildClickViewIds(R.id.clBag);
        processAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                if (view.getId() == R.id.clBag) {
                    PermissionListBean.ListBean.GoodsBean.ChildrenBean item = processAdapter.getItem(i);
                    int disabled = item.getDisabled();
                    if (disabled == 1) {
                        return;
                    }
                    // Any state except locked flips: 2 becomes 0, and anything else becomes 2.
                    processAdapter.getItem(i).setDisabled(disabled == 2 ? 0 : 2);
                    processAdapter.notifyDataSetChanged();
                    // The ID list follows the new state. The set guard stops an ID that is already
                    // selected, for example one seeded from xp_ids, from being added a second
                    // time.
                    if (disabled == 2) {
                        xp_id_set.remove("" + item.getXp_id());
                        xp_id_list.remove("" + item.getXp_id());
                    } else {
                        if (xp_id_set.add("" + item.getXp_id())) {
                            xp_id_list.add("" + item.getXp_id());
                        }
                    }
                }
            }
        });
    }

    /**
     * Paints an item's check and title from is_select: 1 gives an activated check and a blue
     * title, 2 a grey title, and any other value a dark grey title with no check.
     */
    private void itemSelected(ImageView ivCheck, TextView title, int is_select) {
        switch (is_select) {
            case 1:
                ivCheck.setActivated(true);
                title.setTextColor(0xff1560ad);
                break;
            case 2:
                title.setTextColor(0xff999999);
                ivCheck.setActivated(false);
                break;
            default:
                title.setTextColor(0xff666666);
                ivCheck.setActivated(false);
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        hideDialog();
        // Only the permission-update reply ends the screen, and it reports RESULT_OK to the
        // caller.
        if (requestCode == RequestServer.UPDATESTAFFJURISDICTION) {
            try {
                toast("修改成功");
                setResult(RESULT_OK);
                finish();
            } catch (Exception e) {
            }
        }
    }
}
