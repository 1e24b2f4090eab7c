/*
 * Lists a sub-account's permission groups for the xm_id and st_id extras and opens screens to add
 * a group or edit one. initData sends getJurisdictionListing. onSuccess copies the reply into the
 * static resultData and rebuilds the whole nested list through initRecyclerView, where each group
 * row gets three inner lists (product line, goods, process) built anew on every bind. Title taps
 * toggle those inner lists: the goods list needs a chosen product line, and the process list needs
 * a chosen goods item. The add and edit screens both start with request code 200 and the
 * comma-joined id string from getXpIds, and an OK result reloads the listing.
 */
package com.elvonia.framwork.ui.activity.engineering;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.face.utils.GsonUtils;
import com.elvonia.framwork.http.response.PermissionListBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.DigitalConversionUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ChildAccountPermissionManagerActivity extends AppActivity {

    private RecyclerView myRecyclerView;
    private String phone = "";
    private String st_id = "";
    private String xm_id = "";

    /**
     * Scratch buffers for getXpIds: the set drops repeated ids while the list keeps them in
     * first-seen order. Both are cleared at the start of each call.
     */
    private List<String> xp_id_list = new ArrayList<>();
    private Set<String> xp_id_set = new HashSet<>();

    /**
     * Static, so it is shared beyond this instance. It is the single source for the outer adapter,
     * for getXpIds and for the by-position lookup in initProductLines. onSuccess refills it in
     * place.
     */
    public static List<PermissionListBean.ListBean> resultData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_child_account_permission_manager;
    }

    @Override
    protected void initView() {
        setTitle(R.string.str_permission_manager);
        // These three extras scope the listing request and are forwarded unchanged to both the add
        // and the edit screen.
        phone = getString("phone");
        st_id = getString("st_id");
        xm_id = getString("xm_id");
        myRecyclerView = findViewById(R.id.myRecyclerView);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(ChildAccountPermissionManagerActivity.this));

    }

    @Override
    protected void initData() {
        RequestServer.getJurisdictionListing(ChildAccountPermissionManagerActivity.this, xm_id, st_id);
    }

    /**
     * 添加  权限  跳转
     *
     * @param view
     */
    @Override
    public void onRightClick(View view) {
        Intent intent = new Intent(ChildAccountPermissionManagerActivity.this, AddChildAccountPermissionActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("xm_id", xm_id);
        intent.putExtra("st_id", st_id);
        intent.putExtra("xp_ids", getXpIds());
        // Request code 200 is the one onActivityResult checks before reloading the listing.
        startActivityForResult(intent, 200);
    }

    private void initRecyclerView() {
        // A new outer adapter is built on every successful load and replaces the one the
        // RecyclerView held.
        BaseQuickAdapter mAdapter = new BaseQuickAdapter<PermissionListBean.ListBean, BaseViewHolder>(R.layout.item_adapter_child_account_permission_manager) {

            @Override
            protected void convert(BaseViewHolder helper, PermissionListBean.ListBean listBean) {
                // The heading number is the layout position plus one passed through
                // int2chineseNum, so the first row is numbered one.
                int layoutPosition = helper.getLayoutPosition();
                helper.setText(R.id.tv_permission_name, "权限管理" + DigitalConversionUtil.int2chineseNum(layoutPosition + 1));
                TextView tvProductLineTitle = helper.getView(R.id.tv_product_line_title);
                RecyclerView recyclerViewProduct = helper.getView(R.id.recycler_view_product);

                TextView tvShopTitle = helper.getView(com.widegather.YellowRiverChain.R.id.tv_shop_title);
                RecyclerView recyclerViewShop = helper.getView(R.id.recycler_view_shop);

                RecyclerView recyclerViewProcess = helper.getView(R.id.recycler_view_process);

                initProductLines(helper.getLayoutPosition(), listBean, recyclerViewProduct, tvProductLineTitle, recyclerViewShop, recyclerViewProcess, tvShopTitle);
            }

            private void initProductLines(int position1, PermissionListBean.ListBean item
                    , RecyclerView recyclerViewProduct
                    , TextView tvProductLineTitle
                    , RecyclerView recyclerViewShop
                    , RecyclerView recyclerViewProcess
                    , TextView tvShopTitle) {
                // When is_select is 1, the product-line list shows and the title takes the group
                // name. Otherwise the title is emptied, and that empty title is what later blocks
                // the goods toggle in the click handler.
                if (item.getIs_select() == 1) {
                    recyclerViewProduct.setVisibility(View.VISIBLE);
                    tvProductLineTitle.setText(item.getName());
                } else {
                    recyclerViewProduct.setVisibility(View.GONE);
                    tvProductLineTitle.setText("");
                }

                recyclerViewProduct.setLayoutManager(new LinearLayoutManager(getContext()));
                // The product-line list holds exactly one entry, the group itself, drawn through
                // itemSelected from its is_select value.
                BaseQuickAdapter<PermissionListBean.ListBean, BaseViewHolder> productAdapter = new BaseQuickAdapter<PermissionListBean.ListBean, BaseViewHolder>(R.layout.item_adapter_permission_select) {
                    @Override
                    protected void convert(BaseViewHolder helper, PermissionListBean.ListBean item) {
                        helper.setText(R.id.tv_title, item.getName());
                        TextView tvTitle = helper.getView(R.id.tv_title);
                        ImageView ivCheck = helper.getView(R.id.iv_check);
                        int is_select = item.getIs_select();
                        itemSelected(ivCheck, tvTitle, is_select);
                    }
                };
                recyclerViewProduct.setAdapter(productAdapter);

                // The entry is looked up in resultData by layout position rather than taken from
                // the bound item. The two match because the outer adapter's data is resultData
                // itself.
                PermissionListBean.ListBean listBean = resultData.get(position1);
                productAdapter.addData(listBean);

                initShop(listBean.getGoods(), recyclerViewShop, tvShopTitle, recyclerViewProcess);
            }

            private void initShop(List<PermissionListBean.ListBean.GoodsBean> values, RecyclerView recyclerViewShop, TextView tvShopTitle, RecyclerView recyclerViewProcess) {
                recyclerViewShop.setLayoutManager(new LinearLayoutManager(getContext()));
                // The goods list starts visible, and the goods title and process adapter are reset
                // first, so a reused row view does not keep the previous group's goods choice.
                recyclerViewShop.setVisibility(View.VISIBLE);
                tvShopTitle.setText("");
                recyclerViewProcess.setAdapter(null);
                BaseQuickAdapter<PermissionListBean.ListBean.GoodsBean, BaseViewHolder> shopAdapter = new BaseQuickAdapter<PermissionListBean.ListBean.GoodsBean, BaseViewHolder>(R.layout.item_adapter_permission_select) {
                    @Override
                    protected void convert(BaseViewHolder helper, PermissionListBean.ListBean.GoodsBean item) {
                        helper.setText(R.id.tv_title, item.getName());
                        TextView tvTitle = helper.getView(R.id.tv_title);
                        ImageView ivCheck = helper.getView(R.id.iv_check);
                        int is_select = item.getIs_select();
                        // Each goods item with is_select 1 writes its name into the goods title
                        // and rebuilds the process list from its children. If several are
                        // selected, the one bound last decides the title and the process rows.
                        if (is_select == 1) {
                            tvShopTitle.setText(item.getName());
                            List<PermissionListBean.ListBean.GoodsBean.ChildrenBean> children = item.getChildren();
                            initProcess(children,recyclerViewProcess);
                            itemSelected(ivCheck, tvTitle, is_select);
                        } else {
                            itemSelected(ivCheck, tvTitle, 0);
                        }
                    }
                };
                recyclerViewShop.setAdapter(shopAdapter);
                shopAdapter.setNewInstance(values);
            }

            private void initProcess(List<PermissionListBean.ListBean.GoodsBean.ChildrenBean> values, RecyclerView recyclerViewProcess) {
                // This loop only turns the process list visible when some child has disabled 2. It
                // never hides the list; hiding is left to the title toggle in the click handler.
                for (int i = 0;i < values.size(); i++){
                    int disabled = values.get(i).getDisabled();
                    if (disabled == 2){
                        recyclerViewProcess.setVisibility(View.VISIBLE);
                    }
                }
                recyclerViewProcess.setLayoutManager(new LinearLayoutManager(getContext()));
                BaseQuickAdapter<PermissionListBean.ListBean.GoodsBean.ChildrenBean,BaseViewHolder> mAdapter = new BaseQuickAdapter<PermissionListBean.ListBean.GoodsBean.ChildrenBean, BaseViewHolder>(R.layout.item_adapter_permission_select) {
                    @Override
                    protected void convert(BaseViewHolder helper, PermissionListBean.ListBean.GoodsBean.ChildrenBean item) {
                        helper.setText(R.id.tv_title,item.getName());
                        TextView tvTitle = helper.getView(R.id.tv_title);
                        ImageView ivCheck = helper.getView(R.id.iv_check);
                        int disabled = item.getDisabled();
                        // Process rows map the value the other way round from itemSelected: 2 is
                        // the active, highlighted state and 1 the grey, inactive one.
                        switch (disabled) {
                            case 1:
                                tvTitle.setTextColor(0xff999999);
                                ivCheck.setActivated(false);
                                break;
                            case 2:
                                ivCheck.setActivated(true);
                                tvTitle.setTextColor(0xff1560ad);
                                break;
                            default:
                                tvTitle.setTextColor(0xff666666);
                                ivCheck.setActivated(false);
                                break;
                        }
                    }
                };
                recyclerViewProcess.setAdapter(mAdapter);
                mAdapter.setNewInstance(values);
            }
        };
        // Only these four views raise the child-click listener below.
        mAdapter.addChildClickViewIds(R.id.tv_product_line_title, com.widegather.YellowRiverChain.R.id.tv_shop_title, R.id.tv_process_title,R.id.tv_edit_permission);
        myRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_product_line_title:
                        // Each of the three title taps flips its inner list between VISIBLE and
                        // GONE.
                        RecyclerView recyclerViewProduct = (RecyclerView) mAdapter.getViewByPosition(position, R.id.recycler_view_product);
                        if (recyclerViewProduct.getVisibility() == View.GONE) {
                            recyclerViewProduct.setVisibility(View.VISIBLE);
                        } else {
                            recyclerViewProduct.setVisibility(View.GONE);
                        }
                        break;
                    case com.widegather.YellowRiverChain.R.id.tv_shop_title:
                        // The goods list can be toggled only when the product-line title is
                        // non-empty, and initProductLines fills it only for groups with is_select
                        // 1.
                        String productTitle = ((TextView) mAdapter.getViewByPosition(position, R.id.tv_product_line_title)).getText().toString();
                        if (TextUtils.isEmpty(productTitle)) {
                            toast("未选择任何生产线");
                            return;
                        }
                        RecyclerView recyclerViewShop = (RecyclerView) mAdapter.getViewByPosition(position, R.id.recycler_view_shop);
                        if (recyclerViewShop.getVisibility() == View.GONE) {
                            recyclerViewShop.setVisibility(View.VISIBLE);
                        } else {
                            recyclerViewShop.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.tv_process_title:
                        // Likewise, the process list needs a non-empty goods title, which initShop
                        // sets only when a goods item with is_select 1 has been bound.
                        String shopTitle = ((TextView) mAdapter.getViewByPosition(position,com.widegather.YellowRiverChain.R.id.tv_shop_title)).getText().toString();
                        if (TextUtils.isEmpty(shopTitle)){
                            toast("未选择任何商品");
                            return;
                        }
                        RecyclerView recyclerViewProcess = (RecyclerView) mAdapter.getViewByPosition(position,R.id.recycler_view_process);
                        if (recyclerViewProcess.getVisibility() == View.GONE){
                            recyclerViewProcess.setVisibility(View.VISIBLE);
                        }else {
                            recyclerViewProcess.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.tv_edit_permission:
                        Intent intent = new Intent(ChildAccountPermissionManagerActivity.this, EditChildAccountPermissionActivity.class);
                        intent.putExtra("phone", phone);
                        intent.putExtra("xm_id", xm_id);
                        intent.putExtra("st_id", st_id);
                        intent.putExtra("xp_ids", getXpIds());
                        // The row bean is passed whole as a Serializable extra together with its
                        // position, so the edit screen receives the group as shown here.
                        Object listBean = mAdapter.getItem(position);
                        intent.putExtra("listBean", (Serializable) listBean);
                        intent.putExtra("currentPosition",position);
                        startActivityForResult(intent, 200);
                        break;
                    default:
                        break;
                }
            }
        });
        // The adapter is handed resultData itself, not a copy, which keeps the position lookup in
        // initProductLines in step with the rows.
        mAdapter.setNewInstance(resultData);
    }

    /**
     * 获取xp_ids
     * @return
     */
    private String getXpIds() {
        // Walks every group, goods item and child and collects the xp_id of children whose
        // disabled value is 2. The set's add result decides whether the id goes into the list, so
        // each id appears once, in first-seen order. For example, ids 4, 7, 4 among such children
        // give "4,7", and no such children give an empty string.
        xp_id_set.clear();
        xp_id_list.clear();
        for (PermissionListBean.ListBean listBean : resultData) {
            List<PermissionListBean.ListBean.GoodsBean> goods = listBean.getGoods();
            for (PermissionListBean.ListBean.GoodsBean goodsBean : goods) {
                List<PermissionListBean.ListBean.GoodsBean.ChildrenBean> children = goodsBean.getChildren();
                for (PermissionListBean.ListBean.GoodsBean.ChildrenBean childrenBean : children) {
                    if (childrenBean.getDisabled() == 2){
                        if (xp_id_set.add(childrenBean.getXp_id()+"")){
                            xp_id_list.add(childrenBean.getXp_id()+"");
                        }
                    }
                }
            }
        }
        // A comma is appended before every id except the first, so the result has no leading or
        // trailing separator.
        StringBuffer xpIds = new StringBuffer();
        for (int i = 0; i < xp_id_list.size(); i++){
            if (i != 0){
                xpIds.append(",");
            }
            xpIds.append(xp_id_list.get(i));
        }
        return xpIds.toString();
    }

    /**
     * 权限选择
     *
     * @param view
     * @param tvTitle
     * @param i
     */
    private void itemSelected(ImageView view, TextView tvTitle, int i) {
        // Value 1 is the selected state (check activated, highlight color), 2 is drawn grey and
        // unchecked, and any other value is plain and unchecked.
        switch (i) {
            case 1:
                view.setActivated(true);
                tvTitle.setTextColor(0xff1560ad);
                break;
            case 2:
                tvTitle.setTextColor(0xff999999);
                view.setActivated(false);
                break;
            default:
                tvTitle.setTextColor(0xff666666);
                view.setActivated(false);
                break;
        }
    }

    @Override
    public void onSuccess(int requestSign, String result) {
        super.onSuccess(requestSign, result);
        if (requestSign == RequestServer.GETJURISDICTIONLISTING) {
            try {
                PermissionListBean permissionListBean = GsonUtils.fromJson(result, PermissionListBean.class);
                // The reply list is copied before resultData is refilled.
                List<PermissionListBean.ListBean> list = new ArrayList<>(permissionListBean.getList());
                // Cleared before adding, so a reload never appends to the old rows.
                resultData.clear();
                resultData.addAll(list);
                initRecyclerView();
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with request code 200, from either the add or the edit screen, sends a
        // fresh listing request, which rebuilds the list through onSuccess.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 200:
                    RequestServer.getJurisdictionListing(ChildAccountPermissionManagerActivity.this, xm_id, st_id);
                    break;
                default:
                    break;
            }
        }
    }

}
