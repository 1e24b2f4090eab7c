/*
 * Shows a managed enterprise's details as two four-column grids of entries plus the certification
 * officer's name, with a loading state until the data arrives. initView reads the "asset_id" and
 * "id" extras and prepares the grids. initData builds empty adapters, wires item taps and sends
 * the enterprise-details request, and onSuccess fills both adapters from the parsed reply and ends
 * the loading state. Tapping an entry whose url is "products" or "news" opens ProductActivity or
 * NewsActivity for the same enterprise id with type true. Tapping tvManagerCheck opens
 * BusinessInfoEditActivity with both ids.
 */
package com.elvonia.framwork.ui.activity.business;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.action.StatusAction;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.EnterpriseDetailsBean;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.ui.activity.NewsActivity;
import com.elvonia.framwork.ui.activity.ProductActivity;
import com.elvonia.framwork.ui.adapter.BusinessManagerDetailAdapter;
import com.elvonia.framwork.widget.StatusLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理企业
 */
public final class BusinessManagerDetailActivity extends AppActivity implements StatusAction {

    private TextView tvManagerCheck;
    private RecyclerView recyBase;
    private RecyclerView recyChain;
    private TextView tvAuthName;
    private StatusLayout statusLayout;
    private BusinessManagerDetailAdapter baseAdapter;
    private BusinessManagerDetailAdapter chainAdapter;
    /**
     * Shared by every launch path in this class; each tap builds a fresh Intent and overwrites
     * this field, so nothing carries over from one launch to the next.
     */
    private Intent intent;
    /**
     * Taken from the "id" extra; it is the key of the details request and is passed on as "id" to
     * every screen opened from here.
     */
    private String enterprise_id;
    /**
     * Only forwarded as "asset_id" to BusinessInfoEditActivity; the details request does not use
     * it.
     */
    private String asset_id;
    @Override
    protected int getLayoutId() {
        return R.layout.business_manager_detail_activity;
    }

    @Override
    protected void initView() {
        asset_id = getString("asset_id");
        enterprise_id = getString("id");
        tvManagerCheck = findViewById(R.id.tv_manager_check);
        recyBase = findViewById(R.id.recy_base);
        recyChain = findViewById(R.id.recy_chain);
        tvAuthName = findViewById(R.id.tv_auth_name);
        statusLayout = findViewById(R.id.statusLayout);
        ViewHelper.initRecyGridView(this, recyBase, 4);
        ViewHelper.initRecyGridView(this, recyChain, 4);
        // Its text is emptied here, and nothing in this class sets it again.
        tvManagerCheck.setText("");
        // Puts the status layout into its loading state; only the ENTERPRISEDETAILS branch of
        // onSuccess calls showComplete to end it.
        showLoading();
    }

    @Override
    protected void initData() {
        // Adapters start on empty lists so the grids can be attached before the reply; onSuccess
        // later replaces those lists wholesale.
        baseAdapter = new BusinessManagerDetailAdapter(R.layout.business_manager_detail_adapter, new ArrayList<>());
        chainAdapter = new BusinessManagerDetailAdapter(R.layout.business_manager_detail_adapter, new ArrayList<>());
        // Relies on recyBase and recyChain having been found in initView before this runs.
        recyBase.setAdapter(this.baseAdapter);
        recyChain.setAdapter(this.chainAdapter);
        baseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast assumes every item is a BasicChainInfo, which holds because the
                // adapters only ever receive the basic_info and chain_info lists. Urls other than
                // "products" or "news", and empty or null ones, are ignored.
                EnterpriseDetailsBean.BasicChainInfo basicChainInfo = (EnterpriseDetailsBean.BasicChainInfo) adapter.getItem(position);
                if(!TextUtils.isEmpty(basicChainInfo.getUrl())){
                    if(basicChainInfo.getUrl().equals("products")){
                        intent = new Intent(BusinessManagerDetailActivity.this, ProductActivity.class);
                        intent.putExtra("id", enterprise_id);
                        intent.putExtra("type", true);
                        startActivity(intent);
                    }else if(basicChainInfo.getUrl().equals("news")){
                        intent= new Intent(BusinessManagerDetailActivity.this, NewsActivity.class);
                        intent.putExtra("id", enterprise_id);
                        intent.putExtra("type", true);
                        startActivity(intent);
                    }

                }
            }
        });
        // Same routing as the base grid, so an entry behaves alike in either list.
        chainAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                EnterpriseDetailsBean.BasicChainInfo basicChainInfo = (EnterpriseDetailsBean.BasicChainInfo) adapter.getItem(position);
                if(!TextUtils.isEmpty(basicChainInfo.getUrl())){
                    if(basicChainInfo.getUrl().equals("products")){
                        intent = new Intent(BusinessManagerDetailActivity.this, ProductActivity.class);
                        intent.putExtra("id", enterprise_id);
                        intent.putExtra("type", true);
                        startActivity(intent);
                    }else if(basicChainInfo.getUrl().equals("news")){
                        intent= new Intent(BusinessManagerDetailActivity.this, NewsActivity.class);
                        intent.putExtra("id", enterprise_id);
                        intent.putExtra("type", true);
                        startActivity(intent);
                    }
                }
            }
        });
    //业务信息 数据
        RequestServer.enterpriseDetails(BusinessManagerDetailActivity.this, enterprise_id);
    }

    /**
     * {@link View.OnClickListener}
     *
     * @param view 被点击的view
     */
    @Override
    public void onClick(View view) {
        // Compares references with the field, so only that exact view opens the editor and any
        // other click does nothing.
        if(view ==tvManagerCheck){
            intent= new Intent(BusinessManagerDetailActivity.this, BusinessInfoEditActivity.class);
            intent.putExtra("asset_id", asset_id);
            intent.putExtra("id", enterprise_id);
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess(int request, String json) {
        super.onSuccess(request, json);
        // 309: 企业详情请求
        if(request ==RequestServer.ENTERPRISEDETAILS){
            // The adapters were created in initData before the request was sent, so they exist
            // when this reply is handled.
            EnterpriseDetailsBean enterpriseDetailsBean= GsonUtil.fromJson(json, EnterpriseDetailsBean.class);
            List<EnterpriseDetailsBean.BasicChainInfo> baseList = enterpriseDetailsBean.getBasic_info();
            // The basic_info list goes to the top grid and chain_info to the second, each
            // replacing whatever the adapter held.
            baseAdapter.setNewInstance(baseList);
            List<EnterpriseDetailsBean.BasicChainInfo> chainList = enterpriseDetailsBean.getChain_info();
            chainAdapter.setNewInstance(chainList);
            tvAuthName.setText("认证专员: "+ enterpriseDetailsBean.getCertification());
            showComplete();
        }
    }


    @Override
    public StatusLayout getStatusLayout() {
        // Returns the layout this screen hands to StatusAction for its loading and complete
        // states.
        return statusLayout;
    }

}
