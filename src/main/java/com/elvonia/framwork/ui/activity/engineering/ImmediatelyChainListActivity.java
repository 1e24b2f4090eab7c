/*
 * Shows the chain status list for one record and lets the user open a certification code screen
 * once every item is done. initView reads the id, title and type values through getString.
 * onResume calls RequestServer.chainNow for that id each time the screen comes to the front.
 * onSuccess stores the parsed response in bean, fills the adapter and sets the commit button, top
 * tips and bottom tips from the all_done and code fields. Row taps open a detail screen or a
 * product line screen. The commit button acts only after a response has arrived.
 */
package com.elvonia.framwork.ui.activity.engineering;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.ImmediatelyChainListBean;
import com.elvonia.framwork.manager.StringUtils;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.ui.adapter.ImmediatelyChainListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 *  立即上链清单
 */
public final class ImmediatelyChainListActivity extends AppActivity implements OnItemChildClickListener {


    /**
     * xgId is sent with every chainNow request and passed on to ZxAuthCodeActivity; type goes to
     * the adapter and also controls the top tips.
     */
    private String xgId,title,type;
    private ImmediatelyChainListAdapter adapter;
    private RecyclerView recyclerview;
    private TextView tvTitle,tvTips;
    private Button btnCommit;
    private TextView tvBottomTips;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_immediately_chain_list;
    }

    @Override
    protected void initView() {
        xgId = getString("id");
        title = getString("title");
        type = getString("type");
        setTitle(R.string.str_immediately_up_chain);
        recyclerview = findViewById(R.id.recyclerview);
        tvTitle = findViewById(R.id.tv_title);
        tvTips = findViewById(R.id.tv_tips);
        btnCommit = findViewById(com.widegather.YellowRiverChain.R.id.btn_commit);
        tvBottomTips = findViewById(R.id.tv_bottom_tips);
        setOnClickListener(btnCommit);

    }

    @Override
    protected void initData() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with an empty list, and rows only arrive in onSuccess.
        adapter = new ImmediatelyChainListAdapter(R.layout.adapter_immediately_chain, new ArrayList<>());
        recyclerview.setAdapter(adapter);
        // Only these two child views call onItemChildClick; taps elsewhere on a row do nothing.
        adapter.addChildClickViewIds(R.id.ll_chain_detail, R.id.tv_chain_edit);
        adapter.setOnItemChildClickListener(this);
        tvTitle.setText(title);
    }

    /**
     * Stays null until the first CHAINNOW response, which is why onClick checks it before reading
     * its code.
     */
    ImmediatelyChainListBean bean;

    @Override
    public void onClick(View view) {
        if (view.getId() == com.widegather.YellowRiverChain.R.id.btn_commit) {
            if (StringUtils.isNotEmpty(bean)) {
                Intent intent = new Intent(this, ZxAuthCodeActivity.class);
                intent.putExtra("id",xgId);
                // The code field picks the mode: code "1" sends type "2", and any other code sends
                // "1".
                intent.putExtra("type", bean.getCode().equals("1") ? "2" : "1");
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again on every resume, including a return from the screens opened
        // here, so edits made there are shown.
        RequestServer.chainNow(this,xgId);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ImmediatelyChainListBean.ImmediatelyChainList beanList = (ImmediatelyChainListBean.ImmediatelyChainList) adapter.getItem(position);
        int id = view.getId();
        if (id == R.id.ll_chain_detail) {//详情
            Intent intent = new Intent(this, GeneralSourceDetailsActivity.class);
            intent.putExtra("pr_id",beanList.getXp_id()+"");
            // The later putExtra under the same "type" key replaces this value, so the detail
            // screen gets the int 1.
            intent.putExtra("type",beanList.getXp_id()+"");
            String companyTitle = tvTitle.getText().toString();
            if(TextUtils.isEmpty(companyTitle)){
                title = "";
            }
            intent.putExtra("companyTitle",companyTitle);
            intent.putExtra("type", 1);
            ActivityUtils.startActivity(intent);
        } else if (id == R.id.tv_chain_edit) {
            // nothing to open when the item is neither on chain nor chainable
            if("0".equals(beanList.getIs_chain()) && "0".equals(beanList.getCan_be_chain())){
                return;
            }
            Intent productLineDetailsIntent = new Intent(getActivity(), ProductLineDetailsActivity.class);
            // pr_id and xp_id are passed as their own types, not turned into strings as in the
            // detail branch.
            productLineDetailsIntent.putExtra("pr_id", beanList.getPr_id());
            productLineDetailsIntent.putExtra("xp_id", beanList.getXp_id());
            productLineDetailsIntent.putExtra("type", 0);
            ActivityUtils.startActivity(productLineDetailsIntent);
        }
    }

    @Override
    public void onSuccess(int requestCode, String data) {
        super.onSuccess(requestCode, data);
        // Other request codes are left to the superclass.
        if(requestCode==RequestServer.CHAINNOW){
            bean = GsonUtil.fromJson(data, ImmediatelyChainListBean.class);
            List<ImmediatelyChainListBean.ImmediatelyChainList> list = bean.getList();
            // With all_done "1", the button is enabled, the bottom tips show and the top tips
            // hide. With all_done "0" and type "0", the button is disabled and the top tips show.
            // With all_done "0" and any other type, both tips stay hidden.
            adapter.setAllDone(bean.getAll_done());
            adapter.setType(type);
            adapter.setNewInstance(list);
            btnCommit.setEnabled(bean.getAll_done().equals("1"));
            tvBottomTips.setVisibility(bean.getAll_done().equals("1") ? View.VISIBLE : View.GONE);
            tvTips.setVisibility(bean.getAll_done().equals("1") || !"0".equals(type) ? View.GONE : View.VISIBLE);
           // The label follows the same code test as onClick: code "1" means an existing number is
           // viewed, and anything else means one is generated.
           btnCommit.setText(bean.getCode().equals("1") ? "查看认证编号" : "生成认证编号");
        }
    }
}
