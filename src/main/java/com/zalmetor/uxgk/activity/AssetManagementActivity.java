/*
 * Shows the user's hashrate figures and star assessment status. The data is requested on start and
 * again after a successful assessment. initData sends the ASSETMANAGEMENTDATA request, and
 * onSuccess parses the reply's "list" object into AssetManagementData. From it, onSuccess sets the
 * three hashrate texts and the visibility of the recommend row, the countdown, the start button,
 * the rule row and the qualification row. Tapping tvStart sends the COMMUNITYASSESS request; its
 * success shows a toast and re-requests the summary, so the screen is rebuilt from the server
 * reply after an assessment.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.bean.AssetManagementData;
import com.zalmetor.uxgk.net.RequestServer;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;

/**
 * 资产管理界面
 */
public class AssetManagementActivity extends BaseActivity {


    /**
     * View fields are filled by AssetManagementActivity_ViewBinding by id; they are null before
     * binding and after unbind, so the reply handlers rely on the activity still being bound.
     */
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tv_self_hashrate)
    TextView tv_self_hashrate;
    @BindView(R.id.tv_hashrate)
    TextView tv_hashrate;
    @BindView(R.id.tv_recommend_hashrate)
    TextView tv_recommend_hashrate;
    @BindView(R.id.rl_recommend_hashrate)
    RelativeLayout rl_recommend_hashrate;

    @BindView(R.id.tvLevelTitle)
    TextView tvLevelTitle;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.llDate)
    LinearLayout llDate;
    @BindView(R.id.rlQualification)
    RelativeLayout rlQualification;
    @BindView(R.id.rlRule)
    RelativeLayout rlRule;
    @BindView(R.id.tvQualification)
    TextView tvQualification;


    @Override
    protected void initView() {
        // The title comes from the "title" intent extra of the starting activity; if the caller
        // passes no such extra, the string is null.
        setTitle(getIntent().getStringExtra("title"));
    }


    @Override
    public void initData() {
        RequestServer.assetManagementData(this);
    }

    @Override
    public boolean isEnterLoadView() {
        // Returning true opts into the base class's enter-load view; onSuccess and onFailure each
        // call finishFirstLoad so that state ends whichever way the first request goes.
        return true;
    }

    @Override
    public void onSuccess(int type, String response) {
        // The first-load state and any loading dialog are cleared before the reply type is
        // checked, so both request types close them.
        finishFirstLoad();
        dismissDialog();
        super.onSuccess(type, response);
        switch (type) {
            case RequestServer.ASSETMANAGEMENTDATA:
                try {
                    AssetManagementData assetManagementData = null;
                    // The payload sits under the "list" key; a body that is not JSON, or a parse
                    // that leaves the data null, ends in the outer catch, which shows the
                    // exception message in a dialog.
                    JSONObject jsonObject = JSONObject.parseObject(response);
                    assetManagementData = GsonUtil.fromJson(jsonObject.getString("list"), AssetManagementData.class);

                    try {
                        // Each hashrate string is parsed as a double and shown with four decimals,
                        // e.g. "12.5" becomes "12.5000"; if any of the three fails to parse, the
                        // catch shows all three raw values instead, overwriting those already
                        // formatted.
                        tv_self_hashrate.setText(String.format("%.4f", Double.valueOf(assetManagementData.self_hashrate)));
                        tv_hashrate.setText(String.format("%.4f", Double.valueOf(assetManagementData.hashrate)));
                        tv_recommend_hashrate.setText(String.format("%.4f", Double.valueOf(assetManagementData.recommend_hashrate)));
                    } catch (Exception e) {
                        tv_self_hashrate.setText(assetManagementData.self_hashrate + "");
                        tv_hashrate.setText(assetManagementData.hashrate + "");
                        tv_recommend_hashrate.setText(assetManagementData.recommend_hashrate + "");
                    }

                    // Only a flag of exactly 1 shows the recommend row; any other value hides it.
                    if (assetManagementData.recommend_hashrate_flag == 1) {
                        rl_recommend_hashrate.setVisibility(View.VISIBLE);
                    } else {
                        rl_recommend_hashrate.setVisibility(View.GONE);
                    }
                    // 当前考核星级
                    int currentLevel = assetManagementData.ing_level;
                    // Level 0 means no assessment is running: the countdown hides, the start
                    // button shows, and the rule row follows the rule flag.
                    if (currentLevel == 0) {
                        //当前没有考核
                        llDate.setVisibility(View.GONE);
                        tvStart.setVisibility(View.VISIBLE);
                        if (assetManagementData.rule) {
                            rlRule.setVisibility(View.VISIBLE);
                        } else {
                            rlRule.setVisibility(View.GONE);
                        }
                    } else {
                        //当前星级不为零。判断是否还在倒计时
                        if (assetManagementData.day > 0) {
                            //还在考核中
                            rlRule.setVisibility(View.VISIBLE);
                            // Reached when a level is set and day is above 0, i.e. still counting
                            // down; the remaining days are shown and the rule row above is shown
                            // whatever the rule flag says.
                            llDate.setVisibility(View.VISIBLE);
                            tvStart.setVisibility(View.GONE);
                            tvDate.setText(assetManagementData.day + "");
                        } else {
                            //考核结束
                            llDate.setVisibility(View.GONE);
                            // A level is set but day is 0 or below: same layout as the
                            // no-assessment branch, with the start button back and the rule row
                            // following the flag.
                            tvStart.setVisibility(View.VISIBLE);
                            if (assetManagementData.rule) {
                                rlRule.setVisibility(View.VISIBLE);
                            } else {
                                rlRule.setVisibility(View.GONE);
                            }
                        }
                    }
                    // 已完成星级（0未考核1一星2二星3三星4四星）
                    int complateLevel = assetManagementData.finish_level;

                    // finish_level picks the honour shown and the next level offered: 0 hides the
                    // qualification row and offers one star, 1 to 3 show that star and offer the
                    // next, and 4 shows four stars and still offers four. A value outside 0–4
                    // leaves both views as they were.
                    switch (complateLevel) {
                        case 0:
                            //未考核
                            rlQualification.setVisibility(View.GONE);
                            tvLevelTitle.setText("考核一星荣誉");
                            break;
                        case 1:
                            //一星
                            tvQualification.setText("一星荣誉");
                            rlQualification.setVisibility(View.VISIBLE);
                            tvLevelTitle.setText("考核二星荣誉");
                            break;
                        case 2:
                            //二星
                            tvQualification.setText("二星荣誉");
                            rlQualification.setVisibility(View.VISIBLE);
                            tvLevelTitle.setText("考核三星荣誉");
                            break;
                        case 3:
                            //三星
                            tvQualification.setText("三星荣誉");
                            rlQualification.setVisibility(View.VISIBLE);
                            tvLevelTitle.setText("考核四星荣誉");
                            break;
                        case 4:
                            //四星
                            tvQualification.setText("四星荣誉");
                            rlQualification.setVisibility(View.VISIBLE);
                            tvLevelTitle.setText("考核四星荣誉");
                            break;
                    }


                } catch (Exception e) {
                    showSuccessDialog(e.getMessage(), true);
                }
                break;
            // A successful assessment shows a toast, reopens the loading dialog and re-requests
            // the summary, whose reply is then handled by the case above.
            case RequestServer.COMMUNITYASSESS:
                try {
                    showToast("考核成功");
                    showLoadingDialog();
                    RequestServer.assetManagementData(this);
                } catch (Exception e) {
                    // ignored
                }
                break;
        }

    }

    @Override
    public boolean onFailure(int type, String response) {
        finishFirstLoad();
        dismissDialog();
        // Only the summary request shows its failure text in a dialog; a failed assessment just
        // closes the dialog before the base class handles it.
        switch (type) {
            case RequestServer.ASSETMANAGEMENTDATA:
                showSuccessDialog(response, true);
                break;
        }

        return super.onFailure(type, response);
    }



    @Override
    public int getLayout() {
        return R.layout.activity_assets_management;
    }


    /**
     * tvStart sends an assessment request behind a loading dialog; rlAssetsManage opens
     * AssetsManageActivity with no extras.
     */
    @OnClick({R.id.rlAssetsManage, R.id.tvStart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvStart:
                showLoadingDialog();
                RequestServer.communityAssess(this);
                break;
            case R.id.rlAssetsManage:
                ActivityUtils.startActivity(AssetsManageActivity.class);
                break;
            default:
        }
    }

}
