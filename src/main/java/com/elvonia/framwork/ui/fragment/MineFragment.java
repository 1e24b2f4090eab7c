/*
 * Builds the personal-center screen shown inside HomeActivity. initView binds the views, registers
 * every clickable one with the shared click handler and hides some entries when
 * Constant.APP_UNDER_REVIEW is 0. initData then calls isUserLogin. For a logged-in user, that
 * method first draws the cached UserInfo and then asks the server for fresh data; otherwise it
 * draws a logged-out state. All server replies come back through onSuccess and onFailure, keyed by
 * RequestServer request codes: the user-info refresh, the permission check and payment for the
 * confession-chain entry, and the recommend-relation check sent on every onResume. The userInfo
 * field is shared by isUserLogin, onSuccess and the copy button.
 */
package com.elvonia.framwork.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.zalmetor.uxgk.widget.QiyuUtils;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.base.view.ErrorPageLayout;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.TitleBarFragment;
import com.elvonia.framwork.http.AppEngine;
import com.elvonia.framwork.http.glide.GlideApp;
import com.elvonia.framwork.http.response.UserInfo;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.Constant;
import com.elvonia.framwork.other.MultiClickUtils;
import com.elvonia.framwork.ui.activity.AccountManagerActivity;
import com.elvonia.framwork.ui.activity.ChainAppActivity;
import com.elvonia.framwork.ui.activity.ChangeRecommendRelationActivity;
import com.elvonia.framwork.ui.activity.CommonNotOpenActivity;
import com.elvonia.framwork.ui.activity.DailySignActivity;
import com.elvonia.framwork.ui.activity.FeedblckActivity;
import com.elvonia.framwork.ui.activity.HintActivity;
import com.elvonia.framwork.ui.activity.HomeActivity;
import com.elvonia.framwork.ui.activity.MineInfoActivity;
import com.elvonia.framwork.ui.activity.ShareActivity;
import com.elvonia.framwork.ui.activity.SmallAppActivity;
import com.elvonia.framwork.ui.activity.business.BusinessManagerActivity;
import com.elvonia.framwork.ui.activity.common_center.CommonCenterActivity;
import com.elvonia.framwork.ui.activity.confession.ConfessionChainActivity;
import com.elvonia.framwork.ui.activity.engineering.EngineeringNewHomeActivity;
import com.elvonia.framwork.ui.dialog.TipsTitleDialog;
import com.elvonia.widget.layout.SettingBar;
import com.elvonia.widget.view.RTextView;

/**
 * 个人中心
 */
public final class MineFragment extends TitleBarFragment<HomeActivity> {

    //头像
    private ImageView imgIcon;
    //姓名
    private TextView tvNickname;
    //签到
    private RTextView tvSignIn;
    //复制
    private TextView tvCopy;
    //我的代理
    private TextView tvMyAgent;
    //账户管理
    private TextView sbMineAccount;
    //我的业务
    private TextView sbMineBusiness;
    //账户与安全
    private SettingBar sbMineSafe;
    //下载链
    private SettingBar sbMineDownload;
    //分享
    private RTextView sbMineShare;
    //邀请码
    private TextView tvInviteCode;
    //缘分链
    private SettingBar sbMineConfession;
    //个人中心的公共中心入口
    private TextView sbMineCommonCenter;
    //平台客服
    private SettingBar sbMineCollection;
    //意见反馈
    private SettingBar sbMineFeedback;
    //举报投诉
    private SettingBar sbMineComplaint;

    //我的服务
    private ConstraintLayout clMyService;

    //用户数据
    private UserInfo userInfo;

    /**
     * 页面是否已初始化
     */
    public boolean isInit = false;

    //加载页面
    private ErrorPageLayout errorPage;

    /**
     * Takes no arguments, and the fragment reads no Bundle, so a plain constructor call is enough.
     */
    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment;
    }

    @Override
    protected void initView() {
        // Set before any view work, so the public flag already reads true while the rest of
        // initView runs.
        isInit = true;
        //设置标题是否为深色
        setStatusBarDarkTextFont(false);
        imgIcon = findViewById(R.id.img_icon);
        tvNickname = findViewById(R.id.tv_nickname);
        tvSignIn = findViewById(R.id.tv_sign_in);
        tvCopy = findViewById(R.id.tv_copy);
        tvMyAgent = findViewById(R.id.tv_my_agent);
        sbMineAccount = findViewById(R.id.sb_mine_account);
        sbMineBusiness = findViewById(R.id.sb_mine_business);
        sbMineSafe = findViewById(R.id.sb_mine_safe);
        sbMineDownload = findViewById(R.id.sb_mine_download);
        sbMineShare = findViewById(R.id.sb_mine_share);
        tvInviteCode = findViewById(R.id.tv_invite_code);
        sbMineConfession = findViewById(R.id.sb_mine_confession);
        sbMineCommonCenter = findViewById(R.id.sb_common_center);
        sbMineCollection = findViewById(R.id.sb_mine_collection);
        sbMineFeedback = findViewById(R.id.sb_mine_feedback);
        sbMineComplaint = findViewById(R.id.sb_mine_complaint);
        clMyService = findViewById(R.id.cl_my_service);
        // Runs only after every field above is bound, because initListener passes these fields to
        // setOnClickListener one by one.
        initListener();
        //设置分割线样式
        setBottomLineMargin();
        //操作是否展示
        if (Constant.APP_UNDER_REVIEW == 0) {
            //我的订单/我的服务
            clMyService.setVisibility(View.GONE);
            //举报
            sbMineComplaint.setVisibility(View.GONE);
            // The service block, the complaint entry and sign-in are hidden only when
            // Constant.APP_UNDER_REVIEW equals 0; any other value leaves them as the layout
            // defines. Their click listeners stay attached either way.
            tvSignIn.setVisibility(View.GONE);
        }
    }

    /**
     * 设置分割线样式
     */
    private void setBottomLineMargin() {
        // All four setting bars get the same divider margins: 50dp and 20dp, converted to pixels
        // for the device density.
        sbMineCollection.setLineMargin(SmartUtil.dp2px(50f), SmartUtil.dp2px(20f));
        sbMineFeedback.setLineMargin(SmartUtil.dp2px(50f), SmartUtil.dp2px(20f));
        sbMineComplaint.setLineMargin(SmartUtil.dp2px(50f), SmartUtil.dp2px(20f));
        sbMineSafe.setLineMargin(SmartUtil.dp2px(50f), SmartUtil.dp2px(20f));
    }

    /**
     * 设置点击事件监听器
     */
    private void initListener() {
        //头像
        setOnClickListener(imgIcon);
        //姓名
        setOnClickListener(tvNickname);
        //签到
        setOnClickListener(tvSignIn);
        //复制
        setOnClickListener(tvCopy);
        //账户管理
        setOnClickListener(sbMineAccount);
        //我的业务
        setOnClickListener(sbMineBusiness);
        //账户与安全
        setOnClickListener(sbMineSafe);
        //下载
        setOnClickListener(sbMineDownload);
        //分享
        setOnClickListener(sbMineShare);
        //缘分链
        setOnClickListener(sbMineConfession);
        //公共中心
        setOnClickListener(sbMineCommonCenter);
        //平台客服
        setOnClickListener(sbMineCollection);
        //意见反馈
        setOnClickListener(sbMineFeedback);
        //举报投诉
        setOnClickListener(sbMineComplaint);
        //我的代理
        setOnClickListener(tvMyAgent);
    }

    @Override
    protected void initData() {
        //根据登录状态展示用户信息
        isUserLogin();
    }

    @Override
    public void onClick(View view) {
        // isFastClick returns false for a tap that comes too soon after the previous one, so that
        // tap is dropped before any branch runs and a rapid second tap opens nothing.
        if (!MultiClickUtils.isFastClick()) {
            return;
        }
        // Taps are routed by view id. The nickname branch takes no action, and an id that matches
        // no branch does nothing.
        int id = view.getId();
        if (id == R.id.img_icon) {
            //我的资料
            Intent intent = new Intent(getActivity(), MineInfoActivity.class);
            // Started for a result under request code 100, not as a plain launch.
            startActivityForResult(intent, 100);
        } else if (id == R.id.tv_nickname) {
        } else if (id == R.id.tv_sign_in) {
            //签到
            startActivity(DailySignActivity.class);
        } else if (id == R.id.tv_copy) {
            //复制
            if (userInfo != null)
                ViewHelper.copy(getActivity(), userInfo.getInvite_code());
        } else if (id == R.id.sb_mine_account) {
            //账户管理
            startActivity(EngineeringNewHomeActivity.class);
        } else if (id == R.id.sb_mine_business) {
            //我的业务,小程序
            startActivity(SmallAppActivity.class);
        } else if (id == R.id.sb_mine_safe) {
            //账户与安全
            startActivity(AccountManagerActivity.class);
        } else if (id == R.id.sb_mine_download) {
            //下载链
            startActivity(ChainAppActivity.class);
        } else if (id == R.id.sb_mine_share) {
            //分享
            startActivity(ShareActivity.class);
        } else if (id == R.id.sb_mine_confession) {
            //缘分链
            RequestServer.isCanSayLove(this);
        } else if (id == R.id.sb_common_center) {
            //公共中心
            startActivity(CommonCenterActivity.class);
        } else if (id == R.id.sb_mine_collection) {
            //平台客服
            QiyuUtils.wyqy(getActivity());
        } else if (id == R.id.sb_mine_feedback) {
            //意见反馈
            startActivity(new Intent(getActivity(), FeedblckActivity.class).putExtra("flag", 1));
        } else if (id == R.id.sb_mine_complaint) {
            //举报投诉
            HintActivity.start(getActivity(), 4, "举报投诉", "jb");
        } else if (id == R.id.tv_my_order) {
            //我的订单
            startActivity(new Intent(getActivity(), CommonNotOpenActivity.class).putExtra("title", getString(R.string.str_my_order)));
        } else if (id == R.id.tv_my_agent) {
            //我的代理
            startActivity(BusinessManagerActivity.class);
        }
    }

    /**
     * 展示用户数据
     */
    @SuppressLint("SetTextI18n")
    private void showDetail(UserInfo userInfo) {
        //头像
        GlideApp.with(getActivity())
                .load(AppEngine.getFaceHead())
                .error(userInfo.getPic())
                .circleCrop()
                .into(imgIcon);

        //昵称
        if ("0".equals(userInfo.getApprove_status())) {
            // The avatar loads AppEngine.getFaceHead() and falls back to the user's own picture
            // only if that load fails. For the name, approve status "0" shows the real name, or a
            // set-nickname prompt when it is empty; "1" and "2" show fixed texts. Any other status
            // leaves the previous text in place.
            if (TextUtils.isEmpty(userInfo.getReal_name())) {
                tvNickname.setText("点击设置昵称");
            } else {
                tvNickname.setText(userInfo.getReal_name());
            }
        } else if ("1".equals(userInfo.getApprove_status())) {
            tvNickname.setText("未实名");
        } else if ("2".equals(userInfo.getApprove_status())) {
            tvNickname.setText("审核中");
        }

        //邀请码
        tvInviteCode.setText("邀请码：" + userInfo.getInvite_code());
        // The invite code and copy button are made visible here because the logged-out branch of
        // isUserLogin hides the copy button, and a later login must bring it back.
        tvInviteCode.setVisibility(View.VISIBLE);
        tvCopy.setVisibility(View.VISIBLE);
    }

    /**
     * 根据登录状态刷新页面
     */
    public void isUserLogin() {
        //查询用户
        if (AppEngine.isUserLogin()) {
            //获取本地用户信息
            userInfo = AppEngine.findUserCertificate();
            //展示用户信息
            showDetail(userInfo);

            //请求用户信息
            RequestServer.getUserInfoById(this);
        } else {
            // Logged-out state: placeholder texts, copy hidden and the default avatar. No request
            // is sent, so both the loading page and the loading dialog are dismissed here.
            tvNickname.setText("登录");
            tvInviteCode.setText("欢迎来到黄河链");
            tvCopy.setVisibility(View.GONE);
            //头像默认
            imgIcon.setImageResource(R.drawable.ic_mine_default_header);
            //隐藏加载
            hidePage();
            //隐藏加载中
            hideDialog();
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        // The loading dialog is hidden for every request code before dispatch, including the one
        // shown while payment is pending.
        hideDialog();
        // Any parse error or missing key is caught and only printed, so a malformed reply leaves
        // the screen as it was.
        try {
            switch (requestCode) {
                // Fresh data replaces the field and the local copy before redrawing, so the copy
                // button and the next cached display both use the server values.
                case RequestServer.GERUSERINFO:
                    //获取用户信息并保存到本地
                    userInfo = GsonUtil.fromJson(result, UserInfo.class);
                    AppEngine.saveOrUpdateUserCertificate(userInfo);
                    //展示信息、刷新
                    showDetail(userInfo);
                    break;
                case RequestServer.ISCANSAYLOVE:
                    //判断是否可以使用缘分链
                    JSONObject object = JSONObject.parseObject(result);
                    // fastjson's getIntValue gives 0 when is_power is absent, which lands in the
                    // refusal branch below.
                    int is_power = object.getIntValue("is_power");
                    String tip = object.getString("tip");
                    // Only the value 1 opens the feature at once. Anything else shows the server's
                    // tip, and confirming that tip starts the payment request whose PAYFORSAYLOVE
                    // reply opens the same activity.
                    if (is_power == 1) {
                        //可以使用
                        ActivityUtils.startActivity(ConfessionChainActivity.class);
                    } else {
                        //不可以使用
                        TipsTitleDialog tipsTitleDialog = new TipsTitleDialog(getActivity(), R.style.messageDialog, tip, "提示");
                        tipsTitleDialog.show();
                        // Confirm dismisses the tip, shows the loading dialog and then requests
                        // payment. The reply hides the dialog again at the top of onSuccess.
                        tipsTitleDialog.tvOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tipsTitleDialog.dismiss();
                                //开通
                                showDialog();
                                RequestServer.payForSayLove(MineFragment.this);
                            }
                        });
                    }
                    break;
                case RequestServer.PAYFORSAYLOVE:
                    //开通缘分链后进入
                    ActivityUtils.startActivity(ConfessionChainActivity.class);
                    break;
                case RequestServer.CANMODIFYRECOMMONED:
                    //是否能修改推荐关系
                    org.json.JSONObject canUpdate = new org.json.JSONObject(result);
                    int can_update = canUpdate.getInt("can_update");
                    if (can_update == 1) {
                        String up_text = canUpdate.getString("up_text");
                        //需要修改推荐关系。弹出提示框
                        showRecommendRelationDialog(up_text);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onFailure(int requestCode, String message) {
        // Only a payment failure is toasted here. Every code is still passed on to the base class,
        // and its return value is what this method returns.
        if (requestCode == RequestServer.PAYFORSAYLOVE) {
            try {
                toast(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.onFailure(requestCode, message);
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class setting for this fragment.
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onResume() {
        // Sent on every resume, so the recommend-relation check repeats each time the screen comes
        // back and may show its dialog again.
        super.onResume();
        //判断是否能修改推荐关系
        RequestServer.canModifyRecommend(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again after being hidden, the status-bar text setting from
        // initView is applied once more.
        if (!hidden) {
            //设置标题是否为深色
            setStatusBarDarkTextFont(false);
        }
    }

    /**
     * 修改推荐关系
     */
    private void showRecommendRelationDialog(String msg) {
        // Empty title, with buttons labelled "correct" and "not correct" around the server
        // message. The last two arguments are passed to TipsTitleDialog as they stand.
        TipsTitleDialog tipsTitleDialog = new TipsTitleDialog(
                getActivity(),
                R.style.messageDialog,
                msg,
                "", "正确", "不正确",
                0,
                0xFFFB0641);

        // Touching outside cannot close it, so the user must choose one of the two buttons.
        tipsTitleDialog.setCanceledOnTouchOutside(false);
        tipsTitleDialog.show();

        //确定：提交推荐关系
        tipsTitleDialog.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsTitleDialog.dismiss();
                // Confirming submits three empty strings. The reply's code has no case in
                // onSuccess and falls to default.
                RequestServer.subRecommendInfo(MineFragment.this, "", "", "");
            }
        });

        tipsTitleDialog.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Denying opens the change screen. When the user returns, onResume sends the check
                // again.
                tipsTitleDialog.dismiss();
                //去修改推荐关系
                startActivity(ChangeRecommendRelationActivity.class);
            }
        });
    }
}
