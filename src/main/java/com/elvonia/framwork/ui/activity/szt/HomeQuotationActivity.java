/*
 * Shows a refreshable list of quotation rows and keeps it in step with messages from the EventBus.
 * initData asks the server for MQTT settings and starts a pull-to-refresh, whose onRefresh fetches
 * the home page list. Both replies arrive in onSuccess, which either fills the adapter or
 * initialises MqttSimpleClient. After that, onMessageEvent receives EventSZTMsg events and
 * updates, appends or removes rows in the same adapter data that the server list seeded. Tapping a
 * row opens NewCoinSwapActivity with the row's topic as its title, and onDestroy releases the bus
 * registration and the client.
 */
package com.elvonia.framwork.ui.activity.szt;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.face.utils.GsonUtils;
import com.elvonia.framwork.http.response.EventSZTMsg;
import com.elvonia.framwork.http.response.MqttConfigInfo;
import com.elvonia.framwork.http.response.SZTHomePageBean;
import com.elvonia.framwork.mqtt.MqttSimpleClient;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.widegather.YellowRiverChain.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HomeQuotationActivity extends AppActivity implements OnRefreshLoadMoreListener {

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Holds the rows for both server results and bus events; onMessageEvent edits its data list in
     * place, so every change to the rows goes through this adapter.
     */
    private BaseQuickAdapter<SZTHomePageBean.ListBean, BaseViewHolder> mAdapter;

    @Override
    protected int getLayoutId() {
        return com.elvonia.framwork.R.layout.activity_home_quotation;
    }

    @Override
    protected void initView() {
        setTitle(getIntent().getStringExtra("title"));
        // Paired with the unregister in onDestroy, so the activity stays a bus subscriber for its
        // whole life.
        EventBus.getDefault().register(this);
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<SZTHomePageBean.ListBean, BaseViewHolder>(com.elvonia.framwork.R.layout.adapter_item_quotation) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, SZTHomePageBean.ListBean itemBean) {
                // A percent string with a minus sign anywhere in it gets the first background
                // color; anything else, including "0", gets the second. getPercent must not return
                // null here.
                if (itemBean.getPercent().contains("-")) {
                    holder.setBackgroundColor(com.elvonia.framwork.R.id.tv_changed_data, 0xFFD60202);
                } else {
                    holder.setBackgroundColor(com.elvonia.framwork.R.id.tv_changed_data, 0xFF1560AD);
                }
                holder.setText(com.elvonia.framwork.R.id.tv_changed_data, itemBean.getPercent());
                holder.setText(com.elvonia.framwork.R.id.tv_current_data, itemBean.getAsset_num());
                String topic = itemBean.getTopic();
                // A topic such as "ABC/XYZ" is shown as "ABC" and "/XYZ" in two views. Without a
                // slash, the whole topic goes in the first view and the second is cleared, which
                // matters because holders are reused.
                if (topic.contains("/")) {
                    String[] split = topic.split("/");
                    holder.setText(com.elvonia.framwork.R.id.tv_coin_name1, split[0]);
                    holder.setText(com.elvonia.framwork.R.id.tv_coin_name2, "/" + split[1]);
                } else {
                    holder.setText(com.elvonia.framwork.R.id.tv_coin_name1, topic);
                    holder.setText(com.elvonia.framwork.R.id.tv_coin_name2, "");
                }

            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // The list arrives in one request, so paging is off and onLoadMore is left empty.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SZTHomePageBean.ListBean item = (SZTHomePageBean.ListBean) adapter.getItem(position);
                // The topic is what NewCoinSwapActivity reads as its title and splits on the
                // slash.
                ActivityUtils.startActivity(new Intent(HomeQuotationActivity.this, NewCoinSwapActivity.class).putExtra("title", item.getTopic()));
            }

        });
    }

    @Override
    protected void initData() {
        // Two requests go out: the MQTT settings here and, because autoRefresh fires onRefresh,
        // the list itself. onSuccess tells their replies apart by id.
        RequestServer.mqConfig(this);
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * Runs on the main thread so the adapter can be changed directly. Only messages whose source
     * is "home" are handled; type 1 adds or updates a row, and any other type removes one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventSZTMsg msg) {
        if (msg != null) {
            if ("home".equals(msg.getMsgSource())) {
                int type = msg.getType();
                String topic = msg.getTopic();
                List<SZTHomePageBean.ListBean> data = mAdapter.getData();
                if (data != null && data.size() > 0) {
                    boolean topicIsExist = false;
                    int topicPosition = 0;
                    // The scan keeps the last row whose topic contains the incoming topic as a
                    // substring. For example, with rows "BTC/USDT" and "ETH/USDT", an incoming
                    // "USDT" matches both and topicPosition ends at 1.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getTopic().contains(topic)) {
                            topicPosition = i;
                            topicIsExist = true;
                        }
                    }
                    if (type == 1) {
                        if (topicIsExist) {
                            // The stored topic is overwritten with the incoming one, and
                            // notifyDataSetChanged redraws every row because the list was edited
                            // directly.
                            mAdapter.getData().get(topicPosition).setType(msg.getType());
                            mAdapter.getData().get(topicPosition).setTopic(msg.getTopic());
                            mAdapter.getData().get(topicPosition).setPercent(msg.getPercent());
                            mAdapter.getData().get(topicPosition).setAsset_num(msg.getAsset_num());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            addItemData(msg);
                        }
                    } else {
                        // A non-1 type whose topic matches no row is ignored.
                        if (topicIsExist) {
                            mAdapter.remove(topicPosition);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // With an empty list, only type 1 adds a row, since a removal has nothing to
                    // remove.
                    if (type == 1) {
                        addItemData(msg);
                    }
                }
            }
        }
    }

    /**
     * Builds a row from the four message fields and appends it at the end of the adapter.
     */
    private void addItemData(EventSZTMsg msg) {
        SZTHomePageBean.ListBean listBean = new SZTHomePageBean.ListBean();
        listBean.setAsset_num(msg.getAsset_num());
        listBean.setPercent(msg.getPercent());
        listBean.setTopic(msg.getTopic());
        listBean.setType(msg.getType());
        mAdapter.addData(listBean);
    }

    @Override
    public void onSuccess(int id, String result) {
        super.onSuccess(id, result);
        try {
            // Closing the refresh first stops the spinner for every reply, including one whose
            // parsing then throws.
            SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
            if (id == RequestServer.SZTHOMEPAGE) {
                SZTHomePageBean bean = GsonUtils.fromJson(result, SZTHomePageBean.class);
                List<SZTHomePageBean.ListBean> list = bean.getList();
                // Replaces the whole list, which drops rows that bus events added earlier; the
                // empty view appears only when the reply has no rows.
                mAdapter.setNewInstance(list);
                if (mAdapter.getItemCount() == 0) {
                    mAdapter.setEmptyView(com.elvonia.framwork.R.layout.layout_empty_view2);
                }
            } else if (id == RequestServer.MQCONFIG) {
                // getString throws when a key is missing; the catch below then swallows it, and
                // the client is not initialised.
                JSONObject object = new JSONObject(result);
                MqttConfigInfo configInfo = new MqttConfigInfo();
                // The base topic is fixed here rather than taken from the reply.
                configInfo.setBaseTopic("add_or_del_topic");
                configInfo.setBrokerHost(object.getString("host"));
                configInfo.setBrokerPort(object.getString("port"));
                String user = object.getString("user");
                String pwd = object.getString("pwd");
                // An empty user or password falls back to a fixed value.
                configInfo.setSubscriber(TextUtils.isEmpty(user) ? "admin" : user);
                configInfo.setSubscriberPwd(TextUtils.isEmpty(pwd) ? "password" : pwd);
                // The client obtained through get() here is the one destroyed in onDestroy.
                MqttSimpleClient.get().init(configInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Each pull reloads the full list, and the reply replaces the rows in onSuccess.
        RequestServer.sztHomePage(this);
    }

    @Override
    protected void onDestroy() {
        // Teardown happens here, also when the system destroys the screen without finish(). It
        // undoes the register in initView and the client set up from the 817 response.
        EventBus.getDefault().unregister(this);
        MqttSimpleClient.get().destroy();
        super.onDestroy();
    }
}
