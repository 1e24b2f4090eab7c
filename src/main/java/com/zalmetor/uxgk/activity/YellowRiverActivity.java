/*
 * Shows two groups of figures: detail numbers from RequestServer.riverDetail and two index values
 * from winManageData. Both are requested together on entry and told apart by response code in
 * onSuccess. Buttons open JilhProfitListActivity with type 1 or 2, or open WinUpManageActivity. A
 * RESULT_OK from WinUpManageActivity re-fetches only the index values. The caller's title sets
 * both the screen title and the subtitle.
 */
package com.zalmetor.uxgk.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.net.RequestServer;
import com.elvonia.framwork.R;

import org.json.JSONObject;

public class YellowRiverActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_yellow_river;
    }

    @Override
    public boolean isEnterLoadView() {
        return true;
    }
    @BindView(R.id.tv_total_number)
    TextView tvTotalNumber;
    @BindView(R.id.tv_my_number)
    TextView tvMyNumber;
    @BindView(R.id.tv_ptabc_number)
    TextView tvPtabcNumber;
    @BindView(R.id.tv_frozen_ptabc_number)
    TextView tvFrozenPtabcNumber;
    @BindView(R.id.tv_dividend_income)
    TextView tvDividendIncome;
    @BindView(R.id.tv_total_income)
    TextView tvTotalIncome;
    @BindView(R.id.tv_subTitle)
    TextView tvSubtitle;
    @BindView(R.id.tv_dividend_income2)
    TextView tvDividendIncome2;
    @BindView(R.id.tv_total_income2)
    TextView tvTotalIncome2;
    @BindView(R.id.tv_lock_index)
    TextView tv_lock_index;
    @BindView(R.id.tv_usable_index)
    TextView tv_usable_index;

    @Override
    protected void initView() {
        // Requires a "title" extra; without one, replace is called on null and initView throws.
        // Newlines are stripped first, so a two-line title shows on one line.
        String title = getIntent().getStringExtra("title").replace("\n", "");
        setTitle(title);
        // For example, the title "X权益" gives the subtitle "X数据".
        tvSubtitle.setText(title.replace("权益","") + "数据");
    }

    @Override
    public void initData() {
        // The two requests go out with no ordering between them, and each response is handled on
        // its own in onSuccess.
        RequestServer.winManageData(this);
        RequestServer.riverDetail(this);
    }

    @OnClick({R.id.tv_find_recode, R.id.tv_find_recode2, R.id.tv_win_manager})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_find_recode:
                Intent intent = new Intent(this, JilhProfitListActivity.class);
                // Both record buttons pass flag 2; only type differs, 1 here and 2 for
                // tv_find_recode2.
                intent.putExtra("type", 1);
                intent.putExtra("flag", 2);
                ActivityUtils.startActivity(intent);
                break;
            case R.id.tv_find_recode2:
                Intent intent2 = new Intent(this, JilhProfitListActivity.class);
                intent2.putExtra("type", 2);
                intent2.putExtra("flag", 2);
                ActivityUtils.startActivity(intent2);
                break;
            case R.id.tv_win_manager:
                // Request code 100 matches the check in onActivityResult.
                startActivityForResult(new Intent(mInstances, WinUpManageActivity.class), 100);
                break;
        }
    }

    @Override
    public void onSuccess(int code, String msg) {
        // finishFirstLoad runs on whichever response arrives first.
        finishFirstLoad();
        super.onSuccess(code, msg);
        switch (code) {
            case RequestServer.RIVERDETAIL:
                try {
                    // org.json's getString throws on a missing key, and every setText comes after
                    // every read. So a single missing key leaves all eight views unchanged.
                    JSONObject jsonObject = new JSONObject(msg);
                    String totalNumber = jsonObject.getString("total_portion");
                    String myNumber = jsonObject.getString("my_portion");
                    String ptabcNumber = jsonObject.getString("quantity");
                    String frozenPtabcNumber = jsonObject.getString("lock_quantity");
                    String dividendIncome = jsonObject.getString("last_profit");
                    String totalIncome = jsonObject.getString("total_profit");
                    String dividend2 = jsonObject.getString("machine_last_profit");
                    String income2 = jsonObject.getString("machine_total_profit");
                    tvTotalNumber.setText(totalNumber);
                    tvMyNumber.setText(myNumber);
                    tvPtabcNumber.setText(ptabcNumber);
                    tvFrozenPtabcNumber.setText(frozenPtabcNumber);
                    tvDividendIncome.setText(dividendIncome);
                    tvTotalIncome.setText(totalIncome);
                    tvDividendIncome2.setText(dividend2);
                    tvTotalIncome2.setText(income2);
                } catch (Exception e) {
                }
                break;
            case RequestServer.WINMANAGEDATA:
                try {
                    // Unlike org.json above, fastjson returns null for a missing key instead of
                    // throwing, so a missing index blanks its view.
                    com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(msg);
                    String lock_index = jsonObject.getString("lock_index");
                    String usable_index = jsonObject.getString("usable_index");
                    tv_lock_index.setText(lock_index);
                    tv_usable_index.setText(usable_index);
                } catch (Exception e) {
                }
                break;

        }
    }

    @Override
    public boolean onFailure(int code, String msg) {
        finishFirstLoad();
        return super.onFailure(code, msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the index values are fetched again; the detail figures keep their current text.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {//修改数值后，重新请求数值
            showLoadingDialog();
            RequestServer.winManageData(this);
        }
    }
}
