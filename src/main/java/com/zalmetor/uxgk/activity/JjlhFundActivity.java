/*
 * Shows one of three panels for the user's whale info and lets the user confirm an invite or open
 * related screens. The server's is_power value picks the panel. initData sends the info request.
 * onSuccess parses the reply into MyWhaleInfoBean and hands it to setDataInfo, which fills the
 * chosen panel. Confirming an invite, or a hold screen finishing with RESULT_OK, sends the same
 * info request again, so the panels are refilled from fresh data. The view fields are filled by
 * JjlhFundActivity_ViewBinding, whose click listeners all call onClick.
 */
package com.zalmetor.uxgk.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.bean.MyWhaleInfoBean;
import com.zalmetor.uxgk.net.RequestServer;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;

public class JjlhFundActivity extends BaseActivity {


    /**
     * Views filled by JjlhFundActivity_ViewBinding and set to null by its unbind, so reading any
     * of them after unbind throws NullPointerException.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvTipsText)
    TextView tvTipsText;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.llTipsText)
    LinearLayout llTipsText;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvLpaNum)
    TextView tvLpaNum;
    @BindView(R.id.tvLpbNum)
    TextView tvLpbNum;
    @BindView(R.id.btConfirm)
    TextView btConfirm;
    /**
     * The panels for is_power "1", "2" and "3" are this layout, llConfirmView and llJihuoView.
     * setDataInfo only switches them between visible and gone and never creates them.
     */
    @BindView(R.id.llJilhEmpty)
    LinearLayout llJilhEmpty;
    @BindView(R.id.llConfirmView)
    LinearLayout llConfirmView;
    @BindView(R.id.tvRatioNum)
    TextView tvRatioNum;
    @BindView(R.id.llRatioNum)
    LinearLayout llRatioNum;
    /**
     * Second copies of the LP counts, filled only for is_power "3" from the same invite_info
     * values the confirm panel uses.
     */
    @BindView(R.id.tvLpaNum2)
    TextView tvLpaNum2;
    @BindView(R.id.llLpaNum)
    LinearLayout llLpaNum;
    @BindView(R.id.tvLpbNum2)
    TextView tvLpbNum2;
    @BindView(R.id.llLpbNum)
    LinearLayout llLpbNum;
    @BindView(R.id.tvTodatProfit)
    TextView tvTodatProfit;
    @BindView(R.id.llTodayProfit)
    LinearLayout llTodayProfit;
    @BindView(R.id.tvTotleProfit)
    TextView tvTotleProfit;
    @BindView(R.id.tvTotleProfitNum)
    TextView tvTotleProfitNum;
    @BindView(R.id.tvRecords)
    TextView tvRecords;
    @BindView(R.id.tvJihuo)
    TextView tvJihuo;
    @BindView(R.id.tvOther)
    TextView tvOther;
    @BindView(R.id.tvUserNum)
    TextView tvUserNum;
    @BindView(R.id.llJihuoView)
    NestedScrollView llJihuoView;
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R.id.tvLpcNum)
    TextView tvLpcNum;
    @BindView(R.id.tvLpcNum2)
    TextView tvLpcNum2;
    /**
     * For is_power "3" these show the other_info win values, last and total, next to the
     * tvRecords2 link.
     */
    @BindView(R.id.tvTodatProfit2)
    TextView tvTodatProfit2;
    @BindView(R.id.tvTotleProfit2)
    TextView tvTotleProfit2;
    @BindView(R.id.tvTotleProfitNum2)
    TextView tvTotleProfitNum2;
    @BindView(R.id.tvRecords2)
    TextView tvRecords2;

    @Override
    public int getLayout() {
        return R.layout.activity_jilhfund;
    }

    @Override
    protected void initView() {
        // Both titles come from the "title" extra of the starting intent, and the subtitle adds a
        // fixed suffix to it.
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvSubTitle.setText(getIntent().getStringExtra("title")+"数据");
    }

    @Override
    public void initData() {
            // The dialog stays up until onSuccess handles the MYWHALEIINFO reply, which dismisses
            // it before parsing.
            showLoadingDialog();
           RequestServer.myWhaleInfo(this);
    }


    @Override
    public void onSuccess(int requestCode, String result) {
        // The base handler runs first for every request code, and codes other than the two below
        // are ignored here.
        super.onSuccess(requestCode, result);
        try {

            switch (requestCode){
                // whale info loaded
                case RequestServer.MYWHALEIINFO:
                    // Dismissed before parsing, so an exception from the JSON or from setDataInfo,
                    // caught below, does not leave the dialog showing.
                    dismissDialog();
                    setDataInfo(GsonUtil.fromJson(result, MyWhaleInfoBean .class));

                    break;
                // invite confirmed, reload the info
                case RequestServer.CONFIRMINVITE:
                    // After a confirmed invite the info is fetched again and the panels are
                    // refilled. The loading dialog shown by btConfirm is dismissed only by that
                    // second reply.
                    RequestServer.myWhaleInfo(this);
                    break;
            }
        }catch (Exception e){
            // Any parse or view error ends here, and the screen keeps whatever panel state it had
            // reached.
            Log.e("JjlhFundActivity", "onSuccess failed for request " + requestCode, e);
        }
    }

    /**
     * "1" shows the empty panel, "2" the confirm panel with the inviter's details, and "3" the
     * activated panel. Any other value changes nothing. A null is_power or a missing nested object
     * throws, and onSuccess catches and logs it. By then the panel may already be visible.
     */
    private void setDataInfo(MyWhaleInfoBean itemData) {
        if(itemData.getIs_power().equals("1")){
            llJilhEmpty.setVisibility(View.VISIBLE);
        }else if(itemData.getIs_power().equals("2")){
            llConfirmView.setVisibility(View.VISIBLE);
            MyWhaleInfoBean.InviteInfoBean inviteInfo = itemData.getInvite_info();
            tvName.setText(inviteInfo.getReal_name());
            tvPhone.setText(inviteInfo.getPhone());
            tvLpaNum.setText(inviteInfo.getLpa());
            tvLpbNum.setText(inviteInfo.getLpb());
            tvLpcNum.setText(inviteInfo.getLpc());
        }else if(itemData.getIs_power().equals("3")){
            // Only this branch hides another panel: a reload that moves from "2" to "3" does not
            // leave the confirm and activated panels both showing. The empty panel is never hidden
            // here.
            llConfirmView.setVisibility(View.GONE);
            llJihuoView.setVisibility(View.VISIBLE);
            MyWhaleInfoBean.InviteInfoBean inviteInfo = itemData.getInvite_info();
            MyWhaleInfoBean.OtherInfoBean otherInfo = itemData.getOther_info();
            // Ratio, profits and people count come from other_info, while the LP counts still come
            // from invite_info, so both objects must be present for this state.
            tvRatioNum.setText(otherInfo.getPercentage());
            tvLpaNum2.setText(inviteInfo.getLpa());
            tvLpbNum2.setText(inviteInfo.getLpb());
            tvLpcNum2.setText(inviteInfo.getLpc());


            tvTodatProfit.setText(otherInfo.getToday_profit());
            tvTotleProfitNum.setText(otherInfo.getTotal_profit());
            tvUserNum.setText(otherInfo.getPeopleNum());

            tvTodatProfit2.setText(otherInfo.getLast_profit_win());
            tvTotleProfitNum2.setText(otherInfo.getTotal_profit_win());


        }

    }

    @Override
    @OnClick({R.id.iv_back, R.id.imgClose, R.id.btConfirm, R.id.tvRecords, R.id.tvJihuo, R.id.tvOther,
            R.id.tvRecords2, R.id.tvLPAhold, R.id.tvLPBhold, R.id.tvLPChold})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvRecords:
                // Both records links open the same list. tvRecords passes no type extra, and only
                // tvRecords2 passes type 2.
                ActivityUtils.startActivity(JilhProfitListActivity.class);
                break;
            case R.id.tvRecords2:
                ActivityUtils.startActivity(new Intent(this,JilhProfitListActivity.class).putExtra("type",2));
                break;
            case R.id.imgClose:
                // Only hides the tips row, and nothing in this class shows it again.
                llTipsText.setVisibility(View.GONE);
                break;
            case R.id.tvJihuo:
                ActivityUtils.startActivity(JihuoJIlhActivity.class);
                break;
            case R.id.btConfirm:
                // The dialog shown here is dismissed by the MYWHALEIINFO reply that onSuccess
                // requests after CONFIRMINVITE succeeds.
                showLoadingDialog();
                 RequestServer.confirmInvite(this);
                break;
            case R.id.tvOther:
                // Request 100: when JjlhOtherActivity returns RESULT_OK, onActivityResult closes
                // this screen too.
                startActivityForResult(new Intent(mInstances, JjlhOtherActivity.class),100);

                break;
            case R.id.tvLPAhold:
                // All three hold types share request 101. JjlhHoldActivity sets RESULT_OK after a
                // successful scale-in, and onActivityResult then reloads the info.
                startActivityForResult(new Intent(mInstances, JjlhHoldActivity.class)
                        .putExtra("type",JjlhHoldActivity.TYPE_LPA),101
                );

                break;
            case R.id.tvLPBhold:
                startActivityForResult(new Intent(mInstances, JjlhHoldActivity.class)
                        .putExtra("type",JjlhHoldActivity.TYPE_LPB),101
                );

                break;
            case R.id.tvLPChold:
                startActivityForResult(new Intent(mInstances, JjlhHoldActivity.class)
                        .putExtra("type",JjlhHoldActivity.TYPE_LPC),101
                );
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result, such as a cancel, leaves the screen as it is.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finish();
        }
        if (requestCode == 101 && resultCode == RESULT_OK) {
            showLoadingDialog();
            RequestServer.myWhaleInfo(this);
        }
    }

}
