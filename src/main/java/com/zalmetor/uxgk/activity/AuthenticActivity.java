/*
 * Real-name verification screen the user cannot leave by going back. The toolbar back icon is
 * hidden, the right action logs out, and pressing back sends the app to the home screen. The
 * stored approval status picks one of two fragments for rl_content: "1" shows RealNameFragment,
 * and any other value shows VerifyResultFragment.
 */
package com.zalmetor.uxgk.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.fragment.RealNameFragment;
import com.zalmetor.uxgk.fragment.VerifyResultFragment;
import com.zalmetor.uxgk.utils.SharePreferenceInfo;
import com.zalmetor.uxgk.utils.SharePreferenceUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.ui.activity.login.BindIdCardActivity;

public class AuthenticActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;

    /**
     * The fragments are created lazily and kept here, so later switches show the same instances
     * instead of adding new ones.
     */
    private FragmentManager fragmentManager;
    private RealNameFragment realNameFragment;
    private VerifyResultFragment verifyResultFragment;


    @Override
    protected void initView() {
        setTitle(getString(R.string.str_real_name));
        setTitleRight(R.string.str_logout);
        // Hidden so the bound iv_back click handler cannot be reached from this screen.
        ivBack.setVisibility(View.GONE);
        fragmentManager = getSupportFragmentManager();
        // Any status other than "1", including null, leads to the verification result fragment.
        if ("1".equals(SharePreferenceInfo.APPROVE_STATUS())){
            onShowFragment(1);
        }else{
            onShowFragment(2);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_authentic;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onClickRight(View v) {
        super.onClickRight(v);
        // Logging out wipes the stored preferences, opens BindIdCardActivity and closes this
        // screen.
        SharePreferenceUtil.clearPreference();
        ActivityUtils.startActivity(BindIdCardActivity.class);
        finish();
    }

    /**
     * Action 1 or 2 first hides both fragments, then adds or shows the chosen one under a fixed
     * tag; any other value commits an empty transaction. An existing VerifyResultFragment is also
     * told to refresh its user info.
     */
    public void onShowFragment(int Action) {
        FragmentTransaction beginTransaction = this.fragmentManager.beginTransaction();
        if (Action != 0) {
            if (Action == 1) {
                onHintFragment(beginTransaction);
                if (this.realNameFragment == null) {
                    this.realNameFragment = new RealNameFragment();
                    beginTransaction.add(R.id.rl_content, this.realNameFragment, "realNameFragment");
                } else {
                    beginTransaction.show(this.realNameFragment);
                }
            } else if (Action == 2) {
                onHintFragment(beginTransaction);
                if (this.verifyResultFragment == null) {
                    this.verifyResultFragment = new VerifyResultFragment();
                    beginTransaction.add(R.id.rl_content, this.verifyResultFragment, "verifyResultFragment");
                } else {
                    beginTransaction.show(this.verifyResultFragment);
                    if (verifyResultFragment != null)
                        verifyResultFragment.reFreshUserInfo();
                }
            }
        }
        // Allows committing after the state has been saved, at the cost of possibly losing this
        // change if the activity is restored.
        beginTransaction.commitAllowingStateLoss();
    }

    /**
     * Hides whichever fragments exist so only one is visible after the transaction.
     */
    private void onHintFragment(FragmentTransaction transaction) {
        if (this.realNameFragment != null) {
            transaction.hide(this.realNameFragment);
        }
        if (this.verifyResultFragment != null) {
            transaction.hide(this.verifyResultFragment);
        }
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        super.onSuccess(requestCode, json);
    }

    /**
     * Opens the launcher home screen instead of finishing, so back never returns to the previous
     * activity.
     */
    @Override
    public void onBackPressed() {
        Intent home = new Intent();
        home.setAction(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }
}
