/*
 * Shows the partner-center screen, filling two text views with a frozen number and a tip fetched
 * from the server. initData sends RequestServer.userFrozen, and the reply comes back through
 * onSuccess tagged with USERFROZEN. The reply is parsed as a fastjson object. isEnterLoadView
 * returns true, and finishFirstLoad is called on both success and failure.
 */
package com.zalmetor.uxgk.activity;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.net.RequestServer;
import com.elvonia.framwork.R;

/**
 * 合伙人中心
 */
public class PartnerCenterActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvTip)
    TextView tvTip;


    @Override
    protected void initView() {
        // The title is set in code, whatever tv_title holds in the layout.
        tvTitle.setText("有限合伙中心");

    }

    @Override
    public void initData() {
        RequestServer.userFrozen(this);
    }

    @Override
    public void onSuccess(int what, String result) {
        // Called before the what check, so any response ends the first-load state.
        finishFirstLoad();
        super.onSuccess(what, result);
        if (what == RequestServer.USERFROZEN){
            try {
                // If parsing fails, the exception is logged, a message is shown, and the views keep
                // their layout text.
                JSONObject jsonObject=JSONObject.parseObject(result);
                // fastjson's getString returns null for a missing key, and TextView.setText(null)
                // shows empty text.
                String frozenNumber = jsonObject.getString("frozen_number");
                String tip = jsonObject.getString("tip");
                tvNum.setText(frozenNumber);
                tvTip.setText(tip);

            } catch (Exception e) {
                Log.e("PartnerCenterActivity", "parse frozen info failed", e);
                Toast.makeText(this, "数据解析失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onFailure(int what, String result) {
        // Failure also ends the first-load state before the base class handles the error.
        finishFirstLoad();
        return super.onFailure(what, result);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_partner_center;
    }

    @Override
    public boolean isEnterLoadView() {
        return true;
    }
}
