/*
 * Shows three mining figures from the server and lets the user open a trade screen or a record
 * list. initData sends RequestServer.superMine; onSuccess parses the JSON reply, fills the three
 * text views and keeps available_num, which the bottom row passes to SuperMineTradeActivity. When
 * that screen comes back with RESULT_OK under request code 100, the same request runs again behind
 * a loading dialog, so the figures refresh after a trade.
 */
package com.zalmetor.uxgk.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.net.RequestServer;
import com.elvonia.framwork.R;

public class SuperMineActivity extends BaseActivity {
    @BindView(R.id.tv_rough_num)
    TextView tv_rough_num;
    @BindView(R.id.tv_mineral_products_num)
    TextView tv_mineral_products_num;
    @BindView(R.id.tv_mining_index)
    TextView tv_mining_index;

    /**
     * Starts at "0.0" so the trade screen gets a value even if opened before the first reply.
     * After a reply it holds whatever available_num held, which is null when the key is missing.
     */
    private String availableNum="0.0";

    @Override
    public int getLayout() {
        return R.layout.activity_super_mine;
    }

    @Override
    protected void initView() {
        // The title comes from the caller's "title" extra, so a caller that omits it passes null.
        setToolBar(getIntent().getStringExtra("title"), "转换记录");
    }

    @Override
    public void initData() {
        RequestServer.superMine(this);
    }

    @Override
    public void onSuccess(int type, String data) {
        // Loading state is cleared before the type is checked, so it clears for every successful
        // reply type.
        finishFirstLoad();
        dismissDialog();
        super.onSuccess(type, data);
        switch (type){
            case RequestServer.SUPERMINE:
                try {
                    JSONObject object = JSONObject.parseObject(data);
                    String mineral_products_num = object.getString("mineral_products_num");
                    String mining_index = object.getString("mining_index");
                    String rough_num= object.getString("rough_num");
                    // Kept only to hand to the trade screen; it is not shown here.
                    availableNum = object.getString("available_num");
                    tv_rough_num.setText(rough_num);
                    tv_mineral_products_num.setText(mineral_products_num);
                    tv_mining_index.setText(mining_index);
                }catch (Exception e){
                    showSuccessDialog(e.getMessage(), true);
                }
                break;
        }
    }

    @Override
    public boolean onFailure(int type, String message) {
        // A failed request also clears the loading state, so the screen does not stay stuck
        // loading.
        dismissDialog();
        finishFirstLoad();
        showSuccessDialog(message, true);
        return super.onFailure(type, message);
    }

    @OnClick(R.id.rl_bottom)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.rl_bottom:
                Intent intent2 = new Intent(this, SuperMineTradeActivity.class);
                intent2.putExtra("AvailableNum", availableNum);
                // Request code 100 is the value onActivityResult checks before it reloads.
                startActivityForResult(intent2, 100);
                break;
        }
    }

    @Override
    public void onClickRight(View view) {
        Intent intent = new Intent(this, AssetsRecordListActivity.class);
        intent.putExtra("action", "1");
        intent.putExtra("title", "转换记录");
        // The "action" and "type" extras select what AssetsRecordListActivity lists. The trade
        // screen opens the same list with type "66".
        intent.putExtra("type", "67");
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled trade screen, or any other request code, leaves the figures as they are.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // A loading dialog is shown for the reload because the first-load view has already
            // finished.
            showLoadingDialog();
            RequestServer.superMine(this);
        }
    }

    @Override
    public boolean isEnterLoadView() {
        return true;
    }
}
