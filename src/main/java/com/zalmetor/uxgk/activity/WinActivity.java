/*
 * Shows the change_index value on entry and offers three rows. The factory row opens
 * WinFactoryActivity, the transfer row fetches a number and opens WinTradeActivity with it, and
 * the exponent row does nothing. Requests go through RequestServer with this activity as the
 * callback, and onSuccess tells the replies apart by request code.
 */
package com.zalmetor.uxgk.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.net.RequestServer;
import com.elvonia.framwork.R;

public class WinActivity extends BaseActivity {

    @BindView(R.id.tv_change_index)
    TextView tv_change_index;

    @Override
    protected void initView() {
        // The title comes from an Intent extra, not from getBundle as in WebActivity.
        tvTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    public void initData() {
        RequestServer.winAllIndex(this);
    }

    @OnClick({R.id.rlWinFactory, R.id.rlWinTransfer, R.id.rlWinExponent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlWinExponent:
                break;
            case R.id.rlWinFactory:
                ActivityUtils.startActivity(WinFactoryActivity.class);
                break;
            case R.id.rlWinTransfer:
                // The loading dialog shown here is dismissed at the top of onSuccess when the
                // reply arrives.
                showLoadingDialog();
                RequestServer.ownerWinNumber(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, String string) {
        // finishFirstLoad and dismissDialog run for every reply, before the request code is
        // checked.
        finishFirstLoad();
        dismissDialog();
        super.onSuccess(requestCode, string);
        switch (requestCode) {
            case RequestServer.WINALLINDEX:
                // A reply that fails to parse is ignored, and the previous text stays.
                try {
                    JSONObject json = JSONObject.parseObject(string);
                    String change_index = json.getString("change_index");
                    tv_change_index.setText(change_index);
                } catch (Exception e) {
                }
                break;
            case RequestServer.OWNERWINNUMBER:
                try {
                    JSONObject json = JSONObject.parseObject(string);
                    String number = json.getString("number");
                    Intent intent = new Intent(this, WinTradeActivity.class);
                    // The number is passed on as a String extra under "AvailableNum", exactly as
                    // read from the reply.
                    intent.putExtra("AvailableNum", number);
                    startActivity(intent);
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_win;
    }

    @Override
    public boolean isEnterLoadView() {
        return true;
    }

    @Override
    public boolean onFailure(int requestCode, String error) {
        // finishFirstLoad runs on failure too, as it does in onSuccess.
        finishFirstLoad();
        return super.onFailure(requestCode, error);
    }
}
