/*
 * Screen where a phone number is invited for activation with counts for three LP kinds. initData
 * shows a loading dialog and requests activation info, whose tip text fills both tip views. The
 * confirm button checks the inputs and sends activationWhale, and its success reply shows a
 * success dialog. Clicks reach onClick through the listeners set by the binding class, and
 * onSuccess tells the two replies apart by request code.
 */
package com.zalmetor.uxgk.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.bean.ActivationInfoBean;
import com.zalmetor.uxgk.net.RequestServer;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;

/**
 * 激活 LP-A/B/C；
 */
public class JihuoJIlhActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.llTipsText)
    LinearLayout llTipsText;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etLpaNum)
    EditText etLpaNum;
    @BindView(R.id.etLpbNum)
    EditText etLpbNum;
    @BindView(R.id.tvTipsText)
    TextView tvTipsText;
    @BindView(R.id.tvTipsText2)
    TextView tvTipsText2;
    @BindView(R.id.etLpcNum)
    EditText etLpcNum;
    @BindView(R.id.btConfirm)
    TextView btConfirm;

    @BindView(R.id.tvInvitaionRecord)
    TextView tvInvitaionRecord;

    @Override
    protected void initView() {
        tvTitle.setText("激活新LP");
    }

    @Override
    public void initData() {
        // The loading dialog is dismissed in onSuccess under ACTIVATIONINFO.
        showLoadingDialog();
        RequestServer.activationInfo(this);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        switch (requestCode) {

            case RequestServer.ACTIVATIONWHALE: // 邀请
                try {
                    showSuccessDialog("邀请成功", true);
                } catch (Exception e) {
                }
                break;

            case RequestServer.ACTIVATIONINFO: // 信息
                try {
                    // Dismissed before parsing, so the dialog closes even when parsing fails and
                    // the failure toast is shown.
                    dismissDialog();
                    ActivationInfoBean bean = GsonUtil.fromJson(response, ActivationInfoBean.class);
                    // The same tip string fills both tip views.
                    tvTipsText.setText(bean.getTip());
                    tvTipsText2.setText(bean.getTip());
                } catch (Exception e) {
                    showToast("获取激活信息失败");
                }
                break;
        }
    }

    @OnClick({R.id.imgClose, R.id.iv_back, R.id.btConfirm, R.id.tvInvitaionRecord})
    @Override
    public void onClick(View view) {
        // Handles only the four ids listed in the OnClick annotation; any other id does nothing.
        switch (view.getId()) {

            case R.id.imgClose: // 关闭提示
                // Hides the tip box; nothing on this screen shows it again.
                llTipsText.setVisibility(View.GONE);
                break;

            case R.id.iv_back:
                finish();
                break;

            case R.id.btConfirm: // 确定
                // trim makes input that is only spaces count as empty.
                String phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                String lpA = etLpaNum.getText().toString().trim();
                String lpB = etLpbNum.getText().toString().trim();
                String lpC = etLpcNum.getText().toString().trim();

                // At least one of the three counts is required; the others are sent as empty
                // strings, and none are checked for being numeric here.
                if (TextUtils.isEmpty(lpA) && TextUtils.isEmpty(lpB) && TextUtils.isEmpty(lpC)) {
                    showToast("请输入邀请激活份数");
                    return;
                }

                // Shown before the request; the ACTIVATIONWHALE case in onSuccess then shows the
                // success dialog.
                showLoadingDialog();
                RequestServer.activationWhale(JihuoJIlhActivity.this,phone, lpA, lpB, lpC);
                break;

            case R.id.tvInvitaionRecord: // 邀请记录
                ActivityUtils.startActivity(InvitationListActivity.class);
                break;

        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_jihuojilh;
    }
}
