/*
 * Shows a listed enterprise's profile: logo, name with asset name, location, on-chain time, two
 * four-column grids of entries and the certification officer. initView reads the "id" extra and
 * finds the views. initData attaches empty adapters, wires taps and, only when the id is present,
 * shows a dialog and requests the enterprise details. onSuccess parses the reply, hands it to
 * setdata to fill every view, and hides the dialog. A "products" entry opens OnChainShopActivity
 * with the enterprise id as shop_id, and a "news" entry opens NewsActivity with type false.
 */
package com.elvonia.framwork.ui.activity.business_list;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.glide.GlideApp;
import com.elvonia.framwork.http.response.EnterpriseDetailsBean;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.ui.activity.NewsActivity;
import com.elvonia.framwork.ui.activity.OnChainShopActivity;
import com.elvonia.framwork.ui.adapter.BusinessManagerDetailAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务信息 列表 企业详情
 */
public final class BusinessListDetailActivity extends AppActivity {

    private ImageView imgIcon;
    private TextView tvBusinessName;
    private TextView tvBusinessAddress;
    private TextView tvBusinessChainTime;
    private RecyclerView recyBase;
    private RecyclerView recyChain;
    private TextView tvAuthName;

    private BusinessManagerDetailAdapter baseAdapter;
    private BusinessManagerDetailAdapter chainAdapter;
    /**
     * Null when the screen is started without an "id" extra; in that case no request is made and
     * the views stay unfilled.
     */
    private String enterprise_id;

    @Override
    protected int getLayoutId() {
        return R.layout.business_list_detail_activity;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.str_company_details));
        enterprise_id = getIntent().getStringExtra("id");
        imgIcon = findViewById(R.id.img_icon);
        tvBusinessName = findViewById(R.id.tv_business_name);
        tvBusinessAddress = findViewById(R.id.tv_business_address);
        tvBusinessChainTime = findViewById(R.id.tv_business_chain_time);
        recyBase = findViewById(R.id.recy_base);
        recyChain = findViewById(R.id.recy_chain);
        tvAuthName = findViewById(R.id.tv_auth_name);
        // 四列网格
        ViewHelper.initRecyGridView(this, recyBase, 4);
        ViewHelper.initRecyGridView(this, recyChain, 4);
    }

    @Override
    protected void initData() {
        // Empty lists let the grids attach before the reply arrives; setdata swaps in the real
        // lists.
        baseAdapter = new BusinessManagerDetailAdapter(R.layout.business_manager_detail_adapter, new ArrayList<>());
        chainAdapter = new BusinessManagerDetailAdapter(R.layout.business_manager_detail_adapter, new ArrayList<>());
        recyBase.setAdapter(this.baseAdapter);
        recyChain.setAdapter(this.chainAdapter);

        baseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast relies on the adapters holding only BasicChainInfo items from
                // basic_info or chain_info. Any other url, or an empty or null one, does nothing.
                EnterpriseDetailsBean.BasicChainInfo basicChainInfo = (EnterpriseDetailsBean.BasicChainInfo) adapter.getItem(position);
                if(!TextUtils.isEmpty(basicChainInfo.getUrl())){
                    if(basicChainInfo.getUrl().equals("products")){// 所有链上商品
                       // The title extra is fixed to "链上商品", and shop_id carries the enterprise id
                       // as a String.
                       ActivityUtils.startActivity(new Intent(getActivity(), OnChainShopActivity.class).putExtra("title","链上商品").putExtra("shop_id",""+enterprise_id));

                    }else if(basicChainInfo.getUrl().equals("news")){// 文章
                        Intent intent= new Intent(BusinessListDetailActivity.this, NewsActivity.class);
                        intent.putExtra("id", enterprise_id);
                        // Passes type false here, while the managed-enterprise screen passes true
                        // to the same NewsActivity.
                        intent.putExtra("type", false);
                        startActivity(intent);
                    }
                }
            }
        });

        chainAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads from chainAdapter directly instead of the callback's adapter; both are the
                // same object here, so no cast is needed.
                EnterpriseDetailsBean.BasicChainInfo basicChainInfo = chainAdapter.getItem(position);
                if(!TextUtils.isEmpty(basicChainInfo.getUrl())){
                    if(basicChainInfo.getUrl().equals("products")){// 所有链上商品
                        ActivityUtils.startActivity(new Intent(getActivity(), OnChainShopActivity.class).putExtra("title","链上商品").putExtra("shop_id",""+enterprise_id));
                    }else if(basicChainInfo.getUrl().equals("news")){// 文章
                        Intent intent= new Intent(BusinessListDetailActivity.this, NewsActivity.class);
                        intent.putExtra("id", enterprise_id);
                        intent.putExtra("type", false);
                        startActivity(intent);
                    }
                }
            }
        });

        //业务信息 数据
        if(enterprise_id!=null){
            // The dialog shown here is closed in onSuccess.
            showDialog();
            RequestServer.enterpriseDetails(BusinessListDetailActivity.this, enterprise_id);
        }
    }

    /**
     * {@link View.OnClickListener}
     *
     * @param view 被点击的view
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void onSuccess(int request, String json) {
        super.onSuccess(request, json);
        // 309: 企业详情请求
        if (request == RequestServer.ENTERPRISEDETAILS) {
            EnterpriseDetailsBean enterpriseDetailsBean = GsonUtil.fromJson(json, EnterpriseDetailsBean.class);
            setdata(enterpriseDetailsBean);
        }
        // Sits outside the request check, so any successful reply closes the dialog, not only the
        // details reply.
        hideDialog();
    }

    private void setdata(EnterpriseDetailsBean enterpriseDetailsBean) {
        // RoundedCorners takes pixels, so the 5 dp radius is converted for the current screen; at
        // a density of 3 it becomes 15 px.
        GlideApp.with(getActivity()).load(enterpriseDetailsBean.getLogo()).transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getActivity().getResources().getDisplayMetrics()))).into(imgIcon);
        // Joined as full name followed by the asset name in parentheses, so "A" and "B" display as
        // "A(B)".
        tvBusinessName.setText(enterpriseDetailsBean.getFull_name()+"("+enterpriseDetailsBean.getAsset_name()+")" );
        // Location and chain time are inserted into the format strings str_at_location and
        // str_up_chin_date rather than concatenated.
        tvBusinessAddress.setText(String.format(getString(R.string.str_at_location),enterpriseDetailsBean.getLocation()));
        tvBusinessChainTime.setText(String.format(getString(R.string.str_up_chin_date),enterpriseDetailsBean.getChain_time()));
        // 两个列表的数据
        List<EnterpriseDetailsBean.BasicChainInfo> baseList = enterpriseDetailsBean.getBasic_info();
        // setNewData replaces the adapter's list instead of appending, so a repeated reply does
        // not duplicate entries.
        baseAdapter.setNewData(baseList);
        List<EnterpriseDetailsBean.BasicChainInfo> chainList = enterpriseDetailsBean.getChain_info();
        chainAdapter.setNewData(chainList);
        // The certification officer is shown through the str_oca format string instead of a fixed
        // prefix.
        tvAuthName.setText(String.format(getString(R.string.str_oca),enterpriseDetailsBean.getCertification()));

    }
}
