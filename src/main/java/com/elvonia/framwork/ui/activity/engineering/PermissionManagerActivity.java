/*
 * Lets the user pick processes through cards of cascading choices: each card lists product lines,
 * then the goods of the chosen line, then the processes of the chosen good. initData requests the
 * jurisdiction list, and onSuccess parses it into resultData, which feeds the outer adapter. For
 * each card, initProductLines, initShop and initProcess each build a nested adapter, and a click
 * at one level rebuilds the level below. Process picks from every card collect in the shared
 * xp_id_list and xp_id_set, and the confirm button joins those ids with commas.
 */
package com.elvonia.framwork.ui.activity.engineering;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.face.utils.GsonUtils;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.http.response.PermissionListBean;
import com.elvonia.framwork.http.response.SelectPermissionBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.DigitalConversionUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Each row of mAdapter is one card, and its nested lists are rebuilt in convert whenever the row
 * is bound.
 */
public class PermissionManagerActivity extends AppActivity {

    private RecyclerView myRecyclerView;
    /**
     * Outer adapter whose rows are product lines. After onSuccess its data is resultData, and the
     * add button appends more cards to it.
     */
    private BaseQuickAdapter<PermissionListBean.ListBean, BaseViewHolder> mAdapter;
    private LinearLayout llAdd;
    private Button btnConfirm;

    /**
     * Product lines from the response, in response order. Every card's product-line list is built
     * from its first productLinesSize entries, so an index into that list is also an index into
     * resultData.
     */
    private List<PermissionListBean.ListBean> resultData = new ArrayList<>();

    private String phone = "";
    private String st_id = "";
    private String xm_id = "";
    /**
     * Ids of the chosen processes, in the order they were first chosen or bound as chosen; this
     * order becomes the confirm string.
     */
    private List<String> xp_id_list = new ArrayList<>();
    /**
     * Mirrors xp_id_list so that an id is added once, even when the same chosen row is bound again
     * or chosen on two cards.
     */
    private Set<String> xp_id_set = new HashSet<>();
    /**
     * How many entries of resultData each card's product-line list shows. It is also the index
     * base for copying: the add button copies entry productLinesSize - 1.
     */
    private int productLinesSize = 0;
    /**
     * Guards the single bump of productLinesSize on the first add that uses notSelectBean.
     */
    private boolean isFirst = true;

    /**
     * no_select_bean
     */
    private PermissionListBean.ListBean notSelectBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission_manager;
    }

    @Override
    protected void initView() {
        setTitle(R.string.str_permission_manager);
        setRightTitle("添加流程");
        phone = getString("phone");
        // st_id decides the mode: when it is empty, every line keeps its own is_select. Otherwise
        // onSuccess splits the response, and each card preselects only the line at its own
        // position.
        st_id = getString("st_id");
        xm_id = getString("xm_id");

        myRecyclerView = findViewById(R.id.myRecyclerView);
        llAdd = findViewById(R.id.ll_add);
        btnConfirm = findViewById(R.id.btn_confirm);
        initRecyclerView();
        setOnClickListener(llAdd);
        setOnClickListener(btnConfirm);
    }

    @Override
    protected void initData() {
        // The answer arrives in onSuccess under RequestServer.GETJURISDICTIONLIST; until then
        // resultData is empty and the add button does nothing.
        RequestServer.getJurisdictionList(this, xm_id, st_id);
    }

    @Override
    public void onClick(View view) {

        if (view == llAdd) {
            // With no loaded lines there is nothing to copy, so the click is ignored.
            if (resultData.size() > 0) {
                // A copy of the last line, so resetting it leaves the existing row's choices alone.
                PermissionListBean.ListBean item = GsonUtil.fromJson(GsonUtil.toJson(resultData.get(productLinesSize - 1)),
                        PermissionListBean.ListBean.class);
                // With no unselected line kept, the copy is cleared for a fresh card: the line and
                // its goods get is_select 0, and every process except locked ones (disabled 1)
                // gets disabled 0. Preselected processes (disabled 2) therefore start unpicked,
                // while locked ones stay locked.
                if (null == notSelectBean) {
                    item.setIs_select(0);
                    for (int i = 0; i < item.getGoods().size(); i++) {
                        item.getGoods().get(i).setIs_select(0);
                        for (int j = 0; j < item.getGoods().get(i).getChildren().size(); j++) {
                            if (item.getGoods().get(i).getChildren().get(j).getDisabled() != 1) {
                                item.getGoods().get(i).getChildren().get(j).setDisabled(0);
                            }
                        }
                    }
                } else {
                    // The count is raised once to one past the current size, so every card's
                    // product list will include the row appended below. Later adds leave it
                    // unchanged.
                    if (isFirst) {
                        productLinesSize = resultData.size() + 1;
                        isFirst = false;
                    }
                    // The Gson copy is dropped here, and the same notSelectBean instance is
                    // appended on each such add, so cards added this way share one object.
                    item = notSelectBean;
                }
                mAdapter.addData(item);
            }
        } else if (view == btnConfirm) {
            // Only processes that were bound as chosen or clicked on are in the list, so the
            // confirm button needs at least one.
            if (xp_id_list.size() == 0) {
                toast("请选择流程");
                return;
            }
            // The ids are joined with commas in list order, e.g. ["12", "15"] gives "12,15", and
            // the result is logged and shown.
            StringBuffer xp = new StringBuffer();
            for (int i = 0; i < xp_id_list.size(); i++) {
                if (i != 0) {
                    xp.append(",");
                }
                xp.append(xp_id_list.get(i));
            }
            Log.i("permissionListBean", "流程ID：" + xp.toString());
            toast("流程ID：" + xp.toString());
        }

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        myRecyclerView.setLayoutManager(layoutManager);
        // Each bind rebuilds the card's three nested adapters from the model objects, so selection
        // state survives only in those beans and in the xp_id fields.
        mAdapter = new BaseQuickAdapter<PermissionListBean.ListBean, BaseViewHolder>(R.layout.item_adapter_permission_manager) {
            @Override
            protected void convert(BaseViewHolder holder, PermissionListBean.ListBean item) {
                // The card is labelled with its 1-based position, converted by
                // DigitalConversionUtil.int2chineseNum.
                holder.setText(R.id.tv_permission_name, "权限管理" + DigitalConversionUtil.int2chineseNum(holder.getLayoutPosition() + 1));
                //生产线
                TextView tvProductLineTitle = holder.getView(R.id.tv_product_line_title);
                //商品
                TextView tvShopTitle = holder.getView(com.widegather.YellowRiverChain.R.id.tv_shop_title);
                //生产线、商品、流程列表
                RecyclerView recyclerViewProduct = holder.getView(R.id.recycler_view_product);
                RecyclerView recyclerViewShop = holder.getView(R.id.recycler_view_shop);
                RecyclerView recyclerViewProcess = holder.getView(R.id.recycler_view_process);

                // The adapter position is passed down so that, when st_id is set, the matching
                // product line can be preselected in this card.
                initProductLines(holder.getLayoutPosition(), item, recyclerViewProduct, tvProductLineTitle, recyclerViewShop,
                        recyclerViewProcess, tvShopTitle);
            }

            private void initProductLines(int position, PermissionListBean.ListBean item, RecyclerView recyclerViewProduct,
                                          TextView tvProductLineTitle, RecyclerView recyclerViewShop, RecyclerView recyclerViewProcess,
                                          TextView tvShopTitle) {
                // The product list starts open only for a line marked selected, and the header
                // then shows its name.
                if (item.getIs_select() == 1) {
                    recyclerViewProduct.setVisibility(View.VISIBLE);
                    tvProductLineTitle.setText(item.getName());
                } else {
                    recyclerViewProduct.setVisibility(View.GONE);
                }

                // These goods belong to this card's own line. The click listener below clears
                // their is_select, even when the user picks a different line.
                List<PermissionListBean.ListBean.GoodsBean> goods = item.getGoods();
                recyclerViewProduct.setLayoutManager(new LinearLayoutManager(getContext()));
                BaseQuickAdapter<SelectPermissionBean, BaseViewHolder> productAdapter = new BaseQuickAdapter<SelectPermissionBean,
                        BaseViewHolder>(R.layout.item_adapter_permission_select) {
                    @Override
                    protected void convert(BaseViewHolder holder, SelectPermissionBean selectPermissionBean) {
                        holder.setText(R.id.tv_title, selectPermissionBean.getTitle());
                        TextView tvTitle = holder.getView(R.id.tv_title);
                        ImageView ivCheck = holder.getView(R.id.iv_check);
                        int selectType = selectPermissionBean.getSelectType();
                        itemSelected(ivCheck, tvTitle, selectType);
                    }
                };
                productAdapter.addChildClickViewIds(R.id.clBag);
                // Clicking a product line toggles it as a single choice. It then rebuilds the
                // goods list from the clicked line in resultData.
                productAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        SelectPermissionBean data = productAdapter.getItem(position);
                        int selectType = data.getSelectType();
                        //禁止点击
                        if (selectType == 2) {
                            return;
                        }
                        //修改商品状态
                        for (int i = 0; i < goods.size(); i++) {
                            // Clearing is_select on the card's goods means that, when the card is
                            // next bound, initShop finds no good selected and keeps the goods list
                            // hidden.
                            goods.get(i).setIs_select(0);
                        }

                        // Clicking the chosen row deselects it. Any other row becomes the only
                        // chosen one, and its title goes into the header.
                        if (selectType == 1) {
                            productAdapter.getData().get(position).setSelectType(0);
                        } else {
                            for (int j = 0; j < productAdapter.getData().size(); j++) {
                                productAdapter.getData().get(j).setSelectType(0);
                            }
                            productAdapter.getData().get(position).setSelectType(1);
                            tvProductLineTitle.setText(productAdapter.getData().get(position).getTitle());
                        }
                        // The inner click position is used as an index into resultData, which
                        // holds because the rows were built from resultData in the same order.
                        initShop(resultData.get(position).getGoods(), recyclerViewShop, tvShopTitle, recyclerViewProcess);

                        productAdapter.notifyDataSetChanged();
                        List<SelectPermissionBean> data1 = productAdapter.getData();
                        // If no row is left chosen, the headers are emptied and the goods and
                        // process lists are hidden. The empty headers make the later header clicks
                        // show a prompt instead.
                        boolean isClear = true;
                        for (int i = 0; i < data1.size(); i++) {
                            SelectPermissionBean selectPermissionBean = data1.get(i);
                            if (selectPermissionBean.getSelectType() == 1 && isClear) {
                                isClear = false;
                            }
                        }
                        if (isClear) {
                            tvProductLineTitle.setText("");
                            recyclerViewShop.setVisibility(View.GONE);
                            recyclerViewProcess.setVisibility(View.GONE);
                            tvShopTitle.setText("");
                        }
                    }
                });
                recyclerViewProduct.setAdapter(productAdapter);
                List<SelectPermissionBean> selectPermissionBeanList = new ArrayList<>();
                int selectDefaultIndex = 0;
                // Loops to productLinesSize, not resultData.size(), so lines appended later appear
                // only once productLinesSize has been raised.
                for (int i = 0; i < productLinesSize; i++) {
                    SelectPermissionBean selectPermissionBean = new SelectPermissionBean();
                    PermissionListBean.ListBean listBean = resultData.get(i);
                    selectPermissionBean.setTitle(listBean.getName());
                    selectPermissionBean.setSelectItem(-1);
                    // With st_id set, only the row at this card's position keeps its line's
                    // is_select. selectDefaultIndex records it for the goods lookup below.
                    if (TextUtils.isEmpty(st_id)) {
                        selectPermissionBean.setSelectType(listBean.getIs_select());
                    } else {
                        if (position == i) {
                            selectPermissionBean.setSelectType(listBean.getIs_select());
                            selectDefaultIndex = i;
                        } else {
                            selectPermissionBean.setSelectType(0);
                        }
                    }
                    selectPermissionBean.setId(listBean.getPl_id() + "");
                    selectPermissionBeanList.add(selectPermissionBean);
                }
                productAdapter.setNewInstance(selectPermissionBeanList);
                // A position of 0 falls back to the card's own goods. This is the same list when
                // the card at 0 is resultData's first line.
                if (selectDefaultIndex != 0)
                    initShop(resultData.get(selectDefaultIndex).getGoods(), recyclerViewShop, tvShopTitle, recyclerViewProcess);
                else
                    initShop(goods, recyclerViewShop, tvShopTitle, recyclerViewProcess);
            }

            private void initShop(List<PermissionListBean.ListBean.GoodsBean> goods, RecyclerView recyclerViewShop,
                                  TextView tvShopTitle, RecyclerView recyclerViewProcess) {

                // goods must not be empty, because goods.get(0) is read as the fallback before the
                // loop.
                PermissionListBean.ListBean.GoodsBean defaultItem = goods.get(0);
                // Every good with is_select 1 opens the goods list, and the last one found becomes
                // defaultItem. Its children feed the process list.
                for (int i = 0; i < goods.size(); i++) {
                    PermissionListBean.ListBean.GoodsBean innerItem = goods.get(i);
                    if (innerItem.getIs_select() == 1) {
                        defaultItem = innerItem;
                        recyclerViewShop.setVisibility(View.VISIBLE);
                        tvShopTitle.setText(defaultItem.getName());
                    }
                }

                // These children are captured by the click listener, which clears their
                // preselected flags on any goods click.
                List<PermissionListBean.ListBean.GoodsBean.ChildrenBean> children = defaultItem.getChildren();
                recyclerViewShop.setLayoutManager(new LinearLayoutManager(getContext()));
                BaseQuickAdapter<SelectPermissionBean, BaseViewHolder> shopAdapter = new BaseQuickAdapter<SelectPermissionBean,
                        BaseViewHolder>(R.layout.item_adapter_permission_select) {
                    @Override
                    protected void convert(BaseViewHolder holder, SelectPermissionBean selectPermissionBean) {
                        holder.setText(R.id.tv_title, selectPermissionBean.getTitle());
                        TextView tvTitle = holder.getView(R.id.tv_title);
                        ImageView ivCheck = holder.getView(R.id.iv_check);
                        int selectType = selectPermissionBean.getSelectType();
                        itemSelected(ivCheck, tvTitle, selectType);
                    }
                };
                shopAdapter.addChildClickViewIds(R.id.clBag);
                shopAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        SelectPermissionBean data = shopAdapter.getItem(position);
                        int selectType = data.getSelectType();
                        //禁止点击
                        if (selectType == 2) {
                            return;
                        }
                        //修改流程状态
                        for (int i = 0; i < children.size(); i++) {
                            // Locked processes (disabled 1) stay locked; all others go back to 0.
                            // A rebuilt card will then show no preselected processes for that
                            // good.
                            if (children.get(i).getDisabled() != 1) {
                                children.get(i).setDisabled(0);
                            }

                        }

                        // Same single-choice toggle as the product level, with the chosen good's
                        // name shown in the header.
                        if (selectType == 1) {
                            shopAdapter.getData().get(position).setSelectType(0);
                        } else {
                            for (int j = 0; j < shopAdapter.getData().size(); j++) {
                                shopAdapter.getData().get(j).setSelectType(0);
                            }
                            shopAdapter.getData().get(position).setSelectType(1);
                            tvShopTitle.setText(shopAdapter.getData().get(position).getTitle());
                        }
                        // The process list is rebuilt from the clicked good, indexed by the click
                        // position in this goods list.
                        initProcess(goods.get(position).getChildren(), recyclerViewProcess);

                        shopAdapter.notifyDataSetChanged();
                        List<SelectPermissionBean> data1 = shopAdapter.getData();
                        // If no good is left chosen, the goods header is emptied and the process
                        // list hidden.
                        boolean isClear = true;
                        for (int i = 0; i < data1.size(); i++) {
                            SelectPermissionBean selectPermissionBean = data1.get(i);
                            if (selectPermissionBean.getSelectType() == 1 && isClear) {
                                isClear = false;
                            }
                        }
                        if (isClear) {
                            tvShopTitle.setText("");
                            recyclerViewProcess.setVisibility(View.GONE);
                        }
                    }
                });
                recyclerViewShop.setAdapter(shopAdapter);

                List<SelectPermissionBean> selectPermissionBeanList = new ArrayList<>();
                // With st_id set, only the first good with is_select 1 is shown as chosen. Without
                // st_id, every good's is_select is copied through.
                boolean isFirstSelect = true;
                for (int i = 0; i < goods.size(); i++) {
                    SelectPermissionBean selectPermissionBean = new SelectPermissionBean();
                    selectPermissionBean.setTitle(goods.get(i).getName());
                    selectPermissionBean.setSelectItem(-1);
                    if (TextUtils.isEmpty(st_id)) {
                        selectPermissionBean.setSelectType(goods.get(i).getIs_select());
                    } else {
                        if (goods.get(i).getIs_select() == 1 && isFirstSelect) {
                            selectPermissionBean.setSelectType(goods.get(i).getIs_select());
                            isFirstSelect = false;
                        } else {
                            selectPermissionBean.setSelectType(0);
                        }
                    }
                    selectPermissionBean.setId(goods.get(i).getXg_id() + "");
                    selectPermissionBeanList.add(selectPermissionBean);
                }
                shopAdapter.setNewInstance(selectPermissionBeanList);
                // Builds the process list for defaultItem right away, so a card shows its
                // processes without a click.
                initProcess(children, recyclerViewProcess);
            }

            private void initProcess(List<PermissionListBean.ListBean.GoodsBean.ChildrenBean> children, RecyclerView recyclerViewProcess) {
                // The process list is opened only if some child is preselected (disabled 2);
                // otherwise it keeps whatever visibility it had.
                for (int i = 0; i < children.size(); i++) {
                    PermissionListBean.ListBean.GoodsBean.ChildrenBean innerItem = children.get(i);
                    if (innerItem.getDisabled() == 2) {
                        recyclerViewProcess.setVisibility(View.VISIBLE);
                    }
                }
                recyclerViewProcess.setLayoutManager(new LinearLayoutManager(getContext()));
                BaseQuickAdapter<SelectPermissionBean, BaseViewHolder> processAdapter = new BaseQuickAdapter<SelectPermissionBean,
                        BaseViewHolder>(R.layout.item_adapter_permission_select) {
                    @Override
                    protected void convert(BaseViewHolder holder, SelectPermissionBean selectPermissionBean) {
                        holder.setText(R.id.tv_title, selectPermissionBean.getTitle());
                        TextView tvTitle = holder.getView(R.id.tv_title);
                        ImageView ivCheck = holder.getView(R.id.iv_check);
                        int selectType = selectPermissionBean.getSelectType();
                        itemSelected(ivCheck, tvTitle, selectType);
                        if (selectType == 1) {
                            // A row bound as chosen registers its id. A preselected process
                            // therefore counts for confirm only once its row has been bound, and
                            // the set stops a rebind from adding it twice.
                            if (xp_id_set.add(selectPermissionBean.getId())) {
                                xp_id_list.add(selectPermissionBean.getId());
                            }
                        }
                    }
                };
                processAdapter.addChildClickViewIds(R.id.clBag);
                processAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        // Processes toggle independently; unlike the two levels above, several can
                        // be chosen at once.
                        SelectPermissionBean data = processAdapter.getItem(position);
                        int selectType = data.getSelectType();
                        if (selectType == 2) {
                            return;
                        }
                        ((SelectPermissionBean) processAdapter.getItem(position)).setSelectType(selectType == 1 ? 0 : 1);

                        // notifyDataSetChanged rebinds the rows, and convert re-adds ids for
                        // chosen rows. The list and set are still updated below, and the set keeps
                        // those two paths from adding a duplicate.
                        processAdapter.notifyDataSetChanged();
                        // selectType still holds the state before the toggle, so 1 means the row
                        // was just deselected.
                        if (selectType == 1) {
                            //取消
                            xp_id_list.remove(data.getId());
                            xp_id_set.remove(data.getId());
                        } else {
                            //选中
                            if (xp_id_set.add(data.getId())) {
                                xp_id_list.add(data.getId());
                            }
                        }
                    }
                });
                recyclerViewProcess.setAdapter(processAdapter);

                List<SelectPermissionBean> selectPermissionBeanList = new ArrayList<>();
                for (int i = 0; i < children.size(); i++) {
                    SelectPermissionBean selectPermissionBean = new SelectPermissionBean();
                    String s = DigitalConversionUtil.int2chineseNum(i + 1);
                    PermissionListBean.ListBean.GoodsBean.ChildrenBean childrenBean = children.get(i);
                    selectPermissionBean.setTitle("流程" + s + "：" + childrenBean.getName());
                    selectPermissionBean.setSelectItem(-1);
                    int disabled = childrenBean.getDisabled();
                    // disabled maps to the row state: 0 is unchosen, 1 is locked (selectType 2),
                    // and any other value is chosen.
                    if (disabled == 0) {
                        selectPermissionBean.setSelectType(0);
                    } else if (disabled == 1) {
                        selectPermissionBean.setSelectType(2);
                    } else {
                        selectPermissionBean.setSelectType(1);
                    }
                    selectPermissionBean.setId(childrenBean.getXp_id() + "");
                    selectPermissionBeanList.add(selectPermissionBean);
                }
                processAdapter.setNewInstance(selectPermissionBeanList);
            }
        };
        // The three card headers toggle their lists. The goods and process headers first require
        // the level above to have a chosen title.
        mAdapter.addChildClickViewIds(R.id.tv_product_line_title, com.widegather.YellowRiverChain.R.id.tv_shop_title, R.id.tv_process_title);
        myRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_product_line_title:
                        //生产线
                        RecyclerView recyclerViewProduct = (RecyclerView) PermissionManagerActivity.this.mAdapter.getViewByPosition(position, R.id.recycler_view_product);
                        // The product-line header opens or closes the product list without any
                        // precondition.
                        if (recyclerViewProduct.getVisibility() == View.GONE) {
                            recyclerViewProduct.setVisibility(View.VISIBLE);
                        } else {
                            recyclerViewProduct.setVisibility(View.GONE);
                        }
                        break;
                    case com.widegather.YellowRiverChain.R.id.tv_shop_title:
                        //商品
                        TextView tvShopTitle = (TextView) PermissionManagerActivity.this.mAdapter.getViewByPosition(position, R.id.tv_product_line_title);
                        String s = tvShopTitle.getText().toString();
                        if (TextUtils.isEmpty(s)) {
                            toast("请选择生产线");
                            return;
                        }
                        RecyclerView recyclerViewShop = (RecyclerView) PermissionManagerActivity.this.mAdapter.getViewByPosition(position, R.id.recycler_view_shop);
                        if (recyclerViewShop.getVisibility() == View.GONE) {
                            recyclerViewShop.setVisibility(View.VISIBLE);
                        } else {
                            recyclerViewShop.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.tv_process_title:
                        //流程
                        TextView tv_process_title = (TextView) PermissionManagerActivity.this.mAdapter.getViewByPosition(position, com.widegather.YellowRiverChain.R.id.tv_shop_title);
                        String sp = tv_process_title.getText().toString();
                        if (TextUtils.isEmpty(sp)) {
                            toast("请选择商品");
                            return;
                        }
                        RecyclerView recyclerViewProcess = (RecyclerView) PermissionManagerActivity.this.mAdapter.getViewByPosition(position, R.id.recycler_view_process);
                        if (recyclerViewProcess.getVisibility() == View.GONE) {
                            recyclerViewProcess.setVisibility(View.VISIBLE);
                        } else {
                            recyclerViewProcess.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Maps a row's selectType to its check mark and text color: 1 activates the check, 2 uses a
     * dimmed color, and any other value (0 included) shows the default unchecked style.
     */
    private void itemSelected(ImageView ivCheck, TextView tvTitle, int selectType) {
        switch (selectType) {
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
    }

    @Override
    public void onSuccess(int responseCode, String responseMsg) {
        super.onSuccess(responseCode, responseMsg);
        try {
            // Parsing and list handling sit in the try, so a malformed response ends in a log
            // entry and a toast.
            switch (responseCode) {
                // Code 809 reports success, returns RESULT_OK and closes the screen.
                case 809:
                    toast("成功");
                    setResult(RESULT_OK);
                    finish();
                    break;
                case RequestServer.GETJURISDICTIONLIST:
                    // Cleared before parsing, so a failed parse leaves no lines from an earlier
                    // response.
                    resultData.clear();
                    PermissionListBean permissionListBean = GsonUtils.fromJson(responseMsg, PermissionListBean.class);
                    List<PermissionListBean.ListBean> list = permissionListBean.getList();
                    // With st_id set, only selected lines become cards. If several lines are
                    // unselected, the last one kept in notSelectBean wins, and it is later offered
                    // by the add button.
                    if (!TextUtils.isEmpty(st_id)) {
                        for (int i = 0; i < list.size(); i++) {
                            PermissionListBean.ListBean item = list.get(i);
                            if (item.getIs_select() == 1) {
                                resultData.add(item);
                            } else {
                                notSelectBean = item;
                            }
                        }
                    } else {
                        resultData.addAll(list);
                    }
                    // Resets the product-list size to the loaded count. It is raised by one only
                    // on the first add that uses notSelectBean.
                    productLinesSize = resultData.size();
                    mAdapter.setNewInstance(resultData);
                    break;
            }
        } catch (Exception e) {
            Log.e("permissionListBean", "onSuccess", e);
            toast("数据加载失败");
        }
    }

}
