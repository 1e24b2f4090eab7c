/*
 * Shows the details of one project, loaded by id, and sends clicks on its controls to the
 * exchange, subscribe, copy and white-paper actions. initData opens a loading dialog and requests
 * the details, and both onSuccess and onFailure close it. A parsed detail is kept in item and
 * drawn by refreshUi. Each click branch returns early while item is still null, which is the case
 * before the first successful response. When the authentication screen started from the convert
 * button returns RESULT_OK, onActivityResult calls initData to load the details again.
 */
package com.zalmetor.uxgk.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalmetor.uxgk.activity.AuthenticActivity;
import com.zalmetor.uxgk.activity.ConvertWebActivity;
import com.zalmetor.uxgk.activity.ProjectSubscribeActivity;
import com.zalmetor.uxgk.activity.WebActivity;
import com.zalmetor.uxgk.base.BaseFragment;
import com.zalmetor.uxgk.bean.ProjectDetailData;
import com.zalmetor.uxgk.net.RequestServer;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.zalmetor.uxgk.utils.DateUtils;
import com.elvonia.framwork.other.Tools;

public class MineProjectSubscribeFragment extends BaseFragment {
    /**
     * onActivityResult checks this value to tell that a result comes from the AuthenticActivity
     * started in the convert branch.
     */
    private static final int AUTHENTIC_REQUEST_CODE = 200;//进行实名认证请求码

    public static MineProjectSubscribeFragment newInstance(String project_id) {
        Bundle bundle = new Bundle();
        MineProjectSubscribeFragment fragment = new MineProjectSubscribeFragment();
        bundle.putString("project_id",project_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.tv_asset_name)
    TextView tv_asset_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_user_code)
    TextView tv_user_code;
    @BindView(R.id.tv_ctime)
    TextView tv_ctime;
    @BindView(R.id.tv_quantity)
    TextView tv_quantity;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_white_paper_url)
    TextView tv_white_paper_url;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.btn_convert)
    TextView btnConvert;
    @BindView(R.id.rl_user_code)
    RelativeLayout rl_user_code;
    /**
     * Stays null until a details response with a non-null list arrives. If a later response has no
     * list, item keeps its previous value.
     */
    ProjectDetailData.ProjectDetail item;
    String project_id;
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        project_id = getArguments().getString("project_id");
    }

    @Override
    public void initData() {
        // The dialog opened here is closed in onSuccess or in onFailure, whichever one the request
        // ends in.
        showLoadingDialog();
        RequestServer.projectDetails(this, project_id);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // The dialog is closed before the request code is checked, so it also closes for a
        // response to any other request.
        dismissDialog();
        super.onSuccess(requestCode, result);
        // 319: project details request
        if (requestCode == RequestServer.PROJECTDETAILS) {
            try {
                ProjectDetailData bean = GsonUtil.fromJson(result, ProjectDetailData.class);
                // If the body or its list is null, nothing is stored and the views keep what they
                // showed before.
                if (bean != null&&bean.list!=null) {
                    item=bean.list;
                    refreshUi();
                }
            } catch (Exception e) {
                Log.d("", "onSuccess: ");
            }
        }
    }

    @Override
    public boolean onFailure(int requestCode, String result) {
        dismissDialog();
        return super.onFailure(requestCode, result);
    }

    /**
     * Called only after item has been set to a non-null detail. Every text it shows comes straight
     * from that object.
     */
    private void refreshUi() {
        if (item.exchange_flag==1){
            btnConvert.setVisibility(View.GONE);
        }else {
            btnConvert.setVisibility(View.GONE);
        }
        tv_asset_name.setText(item.asset_name);
        tv_name.setText(item.name);
        tv_user_code.setText("申购码："+item.user_code);
        // ctime must be a numeric string. Long.parseLong throws NumberFormatException otherwise,
        // and because refreshUi runs inside onSuccess's try block, that exception ends up in its
        // catch and the remaining fields are not filled.
        tv_ctime.setText(DateUtils.ordertime(Long.parseLong(item.ctime)));
        tv_quantity.setText(item.quantity);
        // Price and symbol are joined with one space; for example, "12.5" and "ABC" give "12.5
        // ABC".
        tv_price.setText(item.price+" "+item.symbol);
        tv_white_paper_url.setText(item.white_paper_url);
        tv_intro.setText(item.intro);

        // TextUtils.isEmpty treats null as empty, so the code row is hidden when user_code is null
        // or "".
        if (TextUtils.isEmpty(item.user_code)) {
            rl_user_code.setVisibility(View.GONE);
        } else {
            rl_user_code.setVisibility(View.VISIBLE);
        }

    }

    /**
     * One handler serves four view ids. The binding class attaches a listener to each of them that
     * calls this method.
     */
    @OnClick({R.id.btn_convert, R.id.btn_subscribe, R.id.tv_copy, R.id.tv_white_paper_url})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_convert:
                //兑换
                if (item == null) {
                    return;
                }
                // An approve_status of "1" sends the user to authentication first and stops there.
                // Calling equals on the literal also handles a null status.
                if ("1".equals(item.approve_status)) {
                    Intent intent = new Intent(mActivity, AuthenticActivity.class);
                    startActivityForResult(intent, AUTHENTIC_REQUEST_CODE);
                    return;
                }
                // With no exchange_url the click does nothing. Otherwise the web screen gets the
                // project name as its title, along with the url and the project id.
                if (!TextUtils.isEmpty(item.exchange_url)) {
                    Bundle b1 = new Bundle();
                    b1.putString("title", item.name);
                    b1.putString("url", item.exchange_url);
                    b1.putString("project_id", item.project_id);
                    ActivityUtils.startActivity(b1, ConvertWebActivity.class);
                }
                break;
            case R.id.btn_subscribe:
                //申购
                if (item == null) {
                    return;
                }
                Intent intent = new Intent(mActivity, ProjectSubscribeActivity.class);
                // The whole detail object is passed to the subscribe screen as the "project_item"
                // extra.
                intent.putExtra("project_item", item);
                startActivity(intent);
                break;
            case R.id.tv_copy:
                if (item == null) {
                    return;
                }
                Tools.copy(mActivity, item.user_code);
                showToast("已复制");
                break;
            case R.id.tv_white_paper_url:
                if (item == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", item.white_paper_url);
                bundle.putString("title", item.asset_name);
                ActivityUtils.startActivity(bundle, WebActivity.class);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions must hold, so cancelling authentication leaves the page as it is.
        if (requestCode == AUTHENTIC_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            //认证通过后刷新页面
            initData();
        }
    }
    @Override
    public int getLayout() {
        return R.layout.fragment_mine_project_subscribe;
    }

}
