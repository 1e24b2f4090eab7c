/*
 * Lets the user grant process permissions through a three-level cascade: product lines, then the
 * goods of the chosen line, then the processes of the chosen good. initData sends one list
 * request. onSuccess resets every selection flag and builds the first list in initProductLines;
 * clicks there call initShop, and clicks and row binding in initShop call initProcess. All three
 * levels share xp_id_list and xp_id_set, which hold the chosen process ids, and clicks higher up
 * prune or clear them. The confirm button sends the ids joined by commas, either binding new
 * permissions or updating an existing staff member when st_id was passed, and onSuccess closes the
 * screen with RESULT_OK when that call returns.
 */
package com.elvonia.framwork.ui.activity.engineering;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AddChildAccountPermissionActivity extends AppActivity {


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
    private String phone="";
    private String xm_id="";
    /**
     * Ids the staff member already holds; on the update path they are appended after the newly
     * chosen ids.
     */
    private String xp_ids="";
    /**
     * Decides the submit path: empty or missing means bindJurisdiction, otherwise
     * updateStaffJurisdiction for this staff id.
     */
    private String st_id="";
  /**
   * Chosen process ids in click order; this is what gets joined and sent on confirm.
   */
  private    List<String> xp_id_list=new ArrayList();
    /**
     * Mirrors xp_id_list so that an id is added to the list only when set.add reports it new;
     * every removal and clear touches both collections.
     */
    private Set<String> xp_id_set=new HashSet<>();

    /**
     * Backing list handed to the product-line adapter; it is cleared and refilled on each list
     * response, so the adapter reads the refilled contents.
     */
    private List<PermissionListBean.ListBean> listBeanData=new ArrayList<>();



    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_child_account_permission;
    }

    @Override
    protected void initView() {
        setTitle("添加权限");
        // getStringExtra gives null for a missing extra, which the TextUtils.isEmpty checks in
        // onClick treat the same as empty.
        phone=getIntent().getStringExtra("phone");
        xm_id=getIntent().getStringExtra("xm_id");
        xp_ids=getIntent().getStringExtra("xp_ids");
        st_id=getIntent().getStringExtra("st_id");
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
        // Confirm and the three section titles all go to onClick; the titles act as expand and
        // collapse toggles.
        setOnClickListener(btnConfirm);
        setOnClickListener(tvProductLineTitle);
        setOnClickListener(tvShopTitle);
        setOnClickListener(tvProcessTitle);
    }

    @Override
    protected void initData() {
        // The reply comes back through onSuccess under GETJURISDICTIONLIST and drives the rest of
        // the screen.
        RequestServer.getJurisdictionList(this,xm_id,"");

    }

    @Override
    public void onClick(View view) {
       if(view==btnConfirm){
           // Joins the ids with commas and no trailing separator, e.g. ["5","9"] gives "5,9".
           StringBuffer sb=new StringBuffer();
           for (int i = 0; i <xp_id_list.size() ; i++) {
               if (i!=0){
                   sb.append(",");
               }
               sb.append(   xp_id_list.get(i));
           }

           // The string is built first, but with no ids chosen the method returns here before the
           // dialog or any request.
           if (xp_id_list.size()==0){
               toast("请选择流程");
               return;
           }
           showDialog();
           // Bind sends only the new ids; update appends xp_ids, e.g. "5,9" plus "3,4" gives
           // "5,9,3,4".
           if (TextUtils.isEmpty(st_id)){
               RequestServer.bindJurisdiction(this,xm_id,phone,sb.toString());
           }else {
               if (!TextUtils.isEmpty(xp_ids)){
                   sb.append(","+xp_ids);

               }
               RequestServer.updateStaffJurisdiction(this,xm_id,st_id,sb.toString());
           }

       }else if (view==tvProductLineTitle){
           // Toggles between GONE and VISIBLE, so each tap opens or closes the product list.
           if (recyclerViewProduct.getVisibility()== View.GONE){
               recyclerViewProduct.setVisibility(View.VISIBLE);
           }else {
               recyclerViewProduct.setVisibility(View.GONE);
           }
       }else if (view==tvShopTitle) {
           // The product-line title text doubles as the chosen marker: it is set on selection and
           // cleared when nothing is selected, so an empty title blocks opening the goods list.
           String serviceTitle =  tvProductLineTitle.getText().toString();
           if (TextUtils.isEmpty(serviceTitle)) {
               toast("未选择任何生产线");
               return;
           }
           if (recyclerViewShop.getVisibility()== View.GONE){
               recyclerViewShop.setVisibility(View.VISIBLE);
           }else {
               recyclerViewShop.setVisibility(View.GONE);
           }
       }else if(view ==tvProcessTitle){
           // Same gate one level down: the goods title must hold a chosen good's name before the
           // process list can open.
           String serviceTitle = tvShopTitle.getText().toString();
           if (TextUtils.isEmpty(serviceTitle)) {
               toast("未选择任何商品");
               return;
           }
           if (recyclerViewProcess.getVisibility()== View.GONE){
               recyclerViewProcess.setVisibility(View.VISIBLE);
           }else {
               recyclerViewProcess.setVisibility(View.GONE);
           }

       }
    }

    /**
     * Builds the single-choice product-line list over listBeanData. A click on a row with
     * is_select 2 does nothing; otherwise it clears that line's goods, toggles the row (deselect,
     * or select it alone and reset everything below), rebuilds the goods list with initShop, and
     * clears all lower state if no line remains selected.
     */
    private void initProductLines( ) {
        recyclerViewProduct.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<PermissionListBean.ListBean, BaseViewHolder> adapter = new BaseQuickAdapter<PermissionListBean.ListBean, BaseViewHolder>(R.layout.item_adapter_permission_select) {
            @Override
            protected void convert(BaseViewHolder helper, PermissionListBean.ListBean item) {
                helper.setText(R.id.tv_title, item.getName());
                TextView tv_title = helper.getView(R.id.tv_title);
                ImageView iv_check = helper.getView(R.id.iv_check);
                int is_select = item.getIs_select();
                // Product-line rows draw straight from is_select through itemSelected: 1 checked,
                // 2 greyed, anything else plain.
                itemSelected(iv_check,tv_title,is_select);
            }


        };
        recyclerViewProduct.setAdapter(adapter);
        adapter.setNewInstance(listBeanData);
        adapter.addChildClickViewIds(R.id.clBag);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.clBag) {
                    PermissionListBean.ListBean item = adapter.getItem(position);
                    List<PermissionListBean.ListBean.GoodsBean> goods = item.getGoods();
                    int isSelect = item.getIs_select();
                    // A value of 2 marks a row that cannot be toggled; the click is ignored.
                    if (isSelect==2){
                        return;
                    }
                    // Resetting goods first means the goods list built below shows no good chosen,
                    // both after a new choice and after a deselection.
                    for (int i = 0; i <  goods.size(); i++) {
                        goods.get(i).setIs_select(0);
                    }

                    if (isSelect==1){
                        adapter.getData().get(position).setIs_select(0);
                    }else {


                        // Single choice: every row is cleared before the tapped one is set to 1.
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            adapter.getData().get(i).setIs_select(0);
                        }
                        adapter.getData().get(position).setIs_select(1);
                        //用于显示选中项
                        tvProductLineTitle.setText(adapter.getData().get(position).getName());
                        tvShopTitle.setText("");
                        // Dropping the adapter empties the process list of the previous line's
                        // processes, and the chosen ids are discarded with it.
                        recyclerViewProcess.setAdapter(null);
                        xp_id_list.clear();
                        xp_id_set.clear();
                    }
                        //执行选中后的 加载选中子项
                        initShop(goods);

                    // Redraws every row, since the single-choice loop may have changed rows other
                    // than the tapped one.
                    adapter.notifyDataSetChanged();
                    List<PermissionListBean.ListBean> data = adapter.getData();
                    // Stays true only if no row has is_select 1, i.e. the tap deselected the only
                    // chosen line.
                    boolean isAllNoSelect = true;
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getIs_select()==1&&isAllNoSelect){
                            isAllNoSelect=false;
                        }
                    }
                    // Nothing chosen: both lower lists hide, both titles empty and all chosen ids
                    // are dropped, which also re-locks the two title toggles in onClick.
                    if (isAllNoSelect){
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
     * @param goods 给父布局匹配子布局数据  这里具体作为  商品列表
     */
    private void initShop(List<PermissionListBean.ListBean.GoodsBean> goods) {
        // Builds the goods list for one product line. It only forces the list visible when some
        // good is already at 1; after a product-line click all goods are 0, so visibility is left
        // as it was.
        recyclerViewShop.setLayoutManager(new LinearLayoutManager(getContext()));
        for (int i = 0; i < goods.size(); i++) {
            if (goods.get(i).getIs_select() == 1) {
                recyclerViewShop.setVisibility(View.VISIBLE);
            }
        }
        // Binding a good with is_select 1 also writes its name into the goods title and rebuilds
        // the process list from its children, so each redraw of the selected row rebuilds that
        // list.
        BaseQuickAdapter<PermissionListBean.ListBean.GoodsBean, BaseViewHolder> shopAdapter = new BaseQuickAdapter<PermissionListBean.ListBean.GoodsBean, BaseViewHolder>(R.layout.item_adapter_permission_select) {
            @Override
            protected void convert(BaseViewHolder helper, PermissionListBean.ListBean.GoodsBean item) {
                helper.setText(R.id.tv_title, item.getName());
                TextView tv_title = helper.getView(R.id.tv_title);
                ImageView iv_check = helper.getView(R.id.iv_check);

                int is_select = item.getIs_select();
                if (is_select==1) {
                    tvShopTitle.setText(item.getName());
                    initProcess(item.getChildren());
                   itemSelected(iv_check,tv_title,is_select);

                } else {
                    itemSelected(iv_check,tv_title,0);

                }
            }

        };
        recyclerViewShop.setAdapter(shopAdapter);
        shopAdapter.setNewInstance(goods);
        shopAdapter.addChildClickViewIds(R.id.clBag);
        shopAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.clBag) {
                    PermissionListBean.ListBean.GoodsBean item = shopAdapter.getItem(position);
                    int isSelect = item.getIs_select();
                    // Locked goods (value 2) ignore clicks, as at the product-line level.
                    if (isSelect==2){
                        return;
                    }
                    List<PermissionListBean.ListBean.GoodsBean.ChildrenBean> children = item.getChildren();
                    // Before toggling, every child of the tapped good that is not locked (disabled
                    // 1) loses its chosen state and its id; the id is turned into a string to
                    // match the stored keys.
                    for (int i = 0; i < children.size(); i++) {
                        if (children.get(i).getDisabled()!=1){
                            xp_id_set.remove(children.get(i).getXp_id()+"");
                            xp_id_list.remove(children.get(i).getXp_id()+"");
                            children.get(i).setDisabled(0);

                        }
                    }

                    // Same toggle and single-choice rule as the product-line list, here on goods.
                    if (isSelect==1){
                        shopAdapter.getData().get(position).setIs_select(0);
                    }else {
                        for (int i = 0; i < shopAdapter.getData().size(); i++) {
                            shopAdapter.getData().get(i).setIs_select(0);
                        }
                        shopAdapter.getData().get(position).setIs_select(1);
                        //用于显示选中项
                        tvShopTitle.setText(shopAdapter.getData().get(position).getName());
                    }

                    //执行选中后的 加载选中子项
                     initProcess(  children);


                    // The redraw also reruns binding for the selected row, which in turn calls
                    // initProcess for it.
                    shopAdapter.notifyDataSetChanged();
                    List<PermissionListBean.ListBean.GoodsBean> data = shopAdapter.getData();
                    // True only when no good is left at 1, i.e. the tapped good was the selected
                    // one and got deselected.
                    boolean isAllNoSelect = true;
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getIs_select()==1&&isAllNoSelect){
                            isAllNoSelect=false;
                        }
                    }
                    // With no good chosen the goods title clears, which blocks the process toggle
                    // in onClick, and all chosen ids are dropped.
                    if (isAllNoSelect){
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
     * Builds the process list for one good. Here the disabled field carries the state: 1 greyed
     * and unclickable, 2 chosen, 0 or anything else unchosen. The list is forced visible only when
     * some process is already chosen.
     */
    private void initProcess(List<PermissionListBean.ListBean.GoodsBean.ChildrenBean> childrenbean) {


        for (int i = 0; i < childrenbean.size(); i++) {
            if (childrenbean.get(i).getDisabled() == 2) {
                recyclerViewProcess.setVisibility(View.VISIBLE);
            }
        }
        recyclerViewProcess.setLayoutManager(new LinearLayoutManager(getContext()));
        BaseQuickAdapter<PermissionListBean.ListBean.GoodsBean.ChildrenBean, BaseViewHolder> processAdapter = new BaseQuickAdapter<PermissionListBean.ListBean.GoodsBean.ChildrenBean, BaseViewHolder>(R.layout.item_adapter_permission_select) {
            @Override
            protected void convert(BaseViewHolder helper, PermissionListBean.ListBean.GoodsBean.ChildrenBean item) {
                helper.setText(R.id.tv_title, item.getName());
                TextView tv_title = helper.getView(R.id.tv_title);
                ImageView iv_check = helper.getView(R.id.iv_check);

                // Reads disabled, not is_select, so processes use their own state values rather
                // than itemSelected's.
                int is_select = item.getDisabled();
                switch (is_select) {
                    case 1:
                        tv_title.setTextColor(0xFF999999);
                        iv_check.setActivated(false);
                        break;
                    case 2:
                        iv_check.setActivated(true);
                        tv_title.setTextColor(0xFF1560AD);
                        break;
                    case 0:
                    default:
                        tv_title.setTextColor(0xFF666666);
                        iv_check.setActivated(false);
                        break;
                }
            }

        };
        recyclerViewProcess.setAdapter(processAdapter);
        processAdapter.setNewInstance(childrenbean);
        processAdapter.addChildClickViewIds(R.id.clBag);
        processAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.clBag) {
                    PermissionListBean.ListBean.GoodsBean.ChildrenBean item = processAdapter.getItem(position);

                    int disabled = item.getDisabled();
                    // A process with disabled 1 keeps its state and never enters the chosen ids.
                    if (disabled==1){
                        return;
                    }
                    // Flips 2 to 0 and any other value to 2, e.g. 0 becomes 2 on the first tap and
                    // 0 again on the second.
                    processAdapter.getItem(position).setDisabled(disabled==2?0:2);
                    processAdapter.notifyDataSetChanged();
                    // Branches on the value before the flip: 2 means the tap removed the process,
                    // so its id leaves both collections.
                    if (disabled==2){
                        xp_id_set.remove(item.getXp_id()+"");
                        xp_id_list.remove(item.getXp_id()+"");
                    }else {
                       // Adds to the list only when the set did not already hold the id, so
                       // repeated taps never duplicate an id in the submitted string.
                       if(xp_id_set.add(item.getXp_id()+"")){
                           xp_id_list.add(item.getXp_id()+"");
                       }
                    }

                }
            }
        });
    }

    /**
     * Shared row styling for product lines and goods: 1 activates the check and uses the selected
     * text color, 2 uses the greyed color unchecked, and all other values use the default color
     * unchecked.
     */
    private void itemSelected(ImageView iv_check, TextView tv_title, int isSelect) {
        switch (isSelect) {
            case 1:
                iv_check.setActivated(true);
                tv_title.setTextColor(0xFF1560AD);
                break;
            case 2:
                tv_title.setTextColor(0xFF999999);
                iv_check.setActivated(false);
                break;
            case 0:
            default:
                tv_title.setTextColor(0xFF666666);
                iv_check.setActivated(false);
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        // Closes the progress dialog opened by confirm; the list reply passes through here too.
        hideDialog();
        switch (requestCode) {
            //获取员工权限
            case  RequestServer.GETJURISDICTIONLIST:
                try {
                    // Cleared before addAll so a repeated response replaces the data instead of
                    // appending to it.
                    listBeanData.clear( );
                    PermissionListBean bean = GsonUtils.fromJson(response, PermissionListBean.class);
                    List<PermissionListBean.ListBean> list = bean.getList();

                    listBeanData.addAll(list);
                    // Overrides whatever flags the server sent: every line and good becomes 0 and
                    // every process not locked with 1 becomes 0, so the screen always opens with
                    // nothing chosen.
                    for (int num1 = 0; num1 < listBeanData.size(); num1++) {
                        listBeanData.get(num1).setIs_select(0);
                        for (int num2 = 0; num2 < listBeanData.get(num1).getGoods().size(); num2++) {
                            listBeanData.get(num1).getGoods().get(num2).setIs_select(0);
                            for (int num3 = 0; num3 < listBeanData.get(num1).getGoods().get(num2).getChildren().size(); num3++) {
                                if (listBeanData.get(num1).getGoods().get(num2).getChildren().get(num3).getDisabled()!=1) {
                                    listBeanData.get(num1).getGoods().get(num2).getChildren().get(num3).setDisabled(0);
                                }
                            }
                        }
                    }
                    // The product-line adapter is built only once the reset data is in place.
                    initProductLines();
                  }catch (Exception e){}
                break;
            //添加或者修改权限
            case  RequestServer.BINDJURISDICTION:
            // Bind and update replies are handled the same way: report success, set RESULT_OK for
            // the caller, and close.
            case RequestServer.UPDATESTAFFJURISDICTION:
                try {
                    toast("成功");
                    setResult(RESULT_OK);
                    finish();
                    break;
                }catch (Exception e){}

        }
    }
}
