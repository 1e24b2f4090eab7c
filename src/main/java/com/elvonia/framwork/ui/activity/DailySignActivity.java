/*
 * Daily check-in screen: shows today's sign-in state and a month calendar of signed days, and lets
 * the user sign in. initData asks for today's state and the current month's record. Month changes
 * in the calendar either redraw from its cache or request that month's record. Replies from all
 * three requests go through onSuccess, which keys on the request code. Every reply hides the
 * loading dialog. The year and month fields are shared state: a record reply is drawn for whatever
 * month they hold when it arrives.
 */
package com.elvonia.framwork.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.IsSignBean;
import com.elvonia.framwork.net.RequestServer;
import com.zalmetor.uxgk.utils.DateUtils;
import com.elvonia.framwork.other.MultiClickUtils;
import com.elvonia.framwork.widget.signdate.SignDateLinearLayout;

import java.util.Arrays;
import java.util.List;

/**
 *    desc   : 每日签到
 */
public final class DailySignActivity extends AppActivity {

    private SignDateLinearLayout mSignDateLay;
    private LinearLayout llSign;
    private ImageView ivState;
    private TextView tvSign;
    private TextView tvSignReward;

    /**
     * Month currently shown in the calendar. onSuccess uses it to place the days of a SIGNRECORD
     * reply.
     */
    private int year;
    private int month;
    private List<Integer> dateForString;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daily_sign;
    }

    @Override
    protected void initView() {
        llSign=findViewById(R.id.ll_sign);
        ivState=findViewById(R.id.iv_state);
        tvSign=findViewById(R.id.tv_sign);
        mSignDateLay = findViewById(R.id.mSignDateLay);
        tvSignReward=findViewById(R.id.tv_sign_reward);

        ivState.setActivated(true);

        addListener();
    }

    private void addListener() {
        setOnClickListener(llSign);
        // Called when the calendar moves to another month. Integer.valueOf throws if either string
        // is not a number.
        mSignDateLay.setOnLastNestOnclickListener(new SignDateLinearLayout.OnSignDateClickListener() {
            @Override
            public void onLastNestOnclickListener(String year, String month) {
                DailySignActivity.this.year = Integer.valueOf(year);
                DailySignActivity.this.month = Integer.valueOf(month);
                String monthStr="";
                // Builds the yyyyMM key the record request expects. For example, month 7 is padded
                // to "07" and appended after the year.
                if (DailySignActivity.this.month<10){
                    monthStr="0"+DailySignActivity.this.month;
                }else {
                    monthStr=""+DailySignActivity.this.month;
                }
                String data=DailySignActivity.this.year+monthStr;

                // A month already held by the calendar's cache is redrawn locally with no request.
                if (mSignDateLay.isCache(DailySignActivity.this.year, DailySignActivity.this.month)) {
                    mSignDateLay.setDateAndData(DailySignActivity.this.year, DailySignActivity.this.month);
                } else {
                    RequestServer.signRecord(DailySignActivity.this,data);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // DateUtils returns today's date as a list whose first two entries are used as year and
        // month. They seed the fields before the first record request.
        dateForString = DateUtils.getDateForString(DateUtils.NowDate());
        year=dateForString.get(0);
        month=dateForString.get(1);
        String monthStr="";
        if (month<10){
            monthStr="0"+month;
        }else {
            monthStr=""+month;
        }
        String data=year+monthStr;
        RequestServer.isSign(this);
        RequestServer.signRecord(this,data);
        // One dialog covers both requests. The first reply to arrive hides it.
        showDialog();
    }

    @Override
    public void onClick(View view) {
        // The click goes on only when isFastClick returns true.
        if (!MultiClickUtils.isFastClick()){
            return;
        }
        if (view==llSign){
            showDialog();
            // Sends the sign-in request. The UI is updated only when the SIGN reply arrives.
            RequestServer.sign(this);
        }
    }

    @Override
    public void onSuccess(int requestCode,String responseJson) {
        super.onSuccess(requestCode,responseJson);
        switch (requestCode){
            // sign-in state
            case RequestServer.ISSIGN:
                IsSignBean isSignBean= GsonUtil.fromJson(responseJson, IsSignBean.class);
                // An is_sign of "0" means not yet signed today, so the button stays enabled. Any
                // other value disables it and shows the signed text in white.
                if (isSignBean.getIs_sign().equals("0")){
                    tvSign.setText(getString(R.string.str_sign));
                    llSign.setEnabled(true);
                    ivState.setActivated(true);
                }else {
                    tvSign.setText(getString(R.string.str_signed));
                    llSign.setEnabled(false);
                    ivState.setActivated(false);
                    tvSign.setTextColor(Color.WHITE);
                }
                tvSignReward.setText(isSignBean.getSign_tip());
                break;
            // sign-in record of a month
            case RequestServer.SIGNRECORD:
                IsSignBean isSignBean2= GsonUtil.fromJson(responseJson, IsSignBean.class);
                // sign_day is a comma-separated list of days. For example, "1,3,5" becomes
                // ["1","3","5"], and an empty string gives a one-element list holding an empty
                // string.
                String[] days = isSignBean2.getSign_day().split(",");
                mSignDateLay.setDateAndData(year, month, Arrays.asList(days));

                break;
            // signed in today
            case RequestServer.SIGN:
                toast(getString(R.string.str_sign_success));
                tvSign.setText(getString(R.string.str_signed));
                llSign.setEnabled(false);
                ivState.setActivated(false);
                // Marks today in the calendar locally instead of fetching the month record again.
                mSignDateLay.setSignCurrentDay();
                tvSign.setTextColor(Color.WHITE);
                break;
        }
       // Runs for every request code, including codes not handled above.
       hideDialog();
    }
}
