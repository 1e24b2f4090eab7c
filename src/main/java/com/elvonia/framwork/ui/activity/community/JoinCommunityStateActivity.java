/*
 * Fetches the user's application record once in initData and renders it on the views bound in
 * initView. onSuccess handles only the reply of type 651: it parses it into a PresidentInfoBean
 * and picks one of three layouts by the status string, which are pending, approved and rejected.
 * In the approved and rejected layouts the bottom text becomes a button. It closes this screen and
 * opens either CreateCommunityActivity or ApplyPresidentActivity. A failed request is shown as a
 * short toast before the base class handles it.
 */
package com.elvonia.framwork.ui.activity.community;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.PresidentInfoBean;
import com.elvonia.framwork.net.RequestServer;

/**
 * @Description 申请社长类
 */
public final class JoinCommunityStateActivity extends AppActivity {
    /**
     * Holds the rejection reason and time; only the rejected branch makes it visible, otherwise it
     * keeps the visibility set in the layout.
     */
    private LinearLayout ll_refuse;
    private TextView tv_refuse_des;
    private TextView tv_refuse_date;
    private ImageView ivState;
    private TextView tvDate;
    /**
     * Bottom text reused as the action button: hidden while pending, and given a different label,
     * background and click target when approved or rejected.
     */
    private TextView tvComnunityBottom;
    private TextView tvState;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_community_state;
    }

    @Override
    protected void initView() {
        setTitle("申请社长");
        ivState = findViewById(R.id.ivState);
        tvState = findViewById(R.id.tvState);
        ll_refuse = findViewById(R.id.ll_refuse);
        tv_refuse_des = findViewById(R.id.tv_refuse_des);
        tv_refuse_date = findViewById(R.id.tv_refuse_date);
        tvDate = findViewById(R.id.tvDate);
        tvComnunityBottom = findViewById(R.id.tvComnunityBottom);
    }

    @Override
    protected void initData() {
        // Sends the request with this activity as the callback; its reply arrives in onSuccess or
        // onFailure below.
        RequestServer.presidentInfo(this);
    }

    @Override
    public void onSuccess(int type, @NonNull String result) {
        super.onSuccess(type, result);
        // Replies of any other type are left to the base class only.
        if (651 == type) {
            PresidentInfoBean bean = GsonUtil.fromJson(result, PresidentInfoBean.class);
            // If parsing yields null, the screen keeps its layout defaults.
            if (bean != null) {
                //0=> 待审核 1=>审核成功 2=>审核被拒
                String status = bean.getStatus();
                String ctime = bean.getCtime();
                // The status is compared with the literal on the left, so a null status matches no
                // branch. Any value other than "0", "1" or "2" also leaves the views unchanged.
                if ("0".equals(status)) {
                    //待审核
                    ivState.setImageResource(R.mipmap.apply_president_checking);
                    tvDate.setVisibility(View.VISIBLE);
                    tvDate.setText(ctime);
                    tvState.setText("审核中");
                    tvState.setTextColor(Color.parseColor("#ED6400"));
                    tvComnunityBottom.setVisibility(View.GONE);
                } else if ("1".equals(status)) {
                    //成功
                    ivState.setImageResource(R.mipmap.apply_president_sucess);
                    tvState.setText("恭喜您,通过审核成为社长!");
                    tvState.setTextColor(Color.parseColor("#1560AD"));
                    tvDate.setVisibility(View.VISIBLE);
                    tvDate.setText(ctime);
                    tvComnunityBottom.setVisibility(View.VISIBLE);
                    tvComnunityBottom.setBackground(getResources().getDrawable(R.drawable.business_button_1560ad_28_bg));
                    tvComnunityBottom.setText("创建社区");
                    tvComnunityBottom.setTextColor(Color.parseColor("#ffffff"));
                    tvComnunityBottom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // finish runs before startActivity; the intent still uses this
                            // instance as its context, which works because finishing only takes
                            // effect later.
                            finish();
                            //跳转到创建社区
                            Intent intent = new Intent(JoinCommunityStateActivity.this, CreateCommunityActivity.class);
                            // The extra is a String, so the receiving screen has to read it with
                            // getStringExtra.
                            intent.putExtra("type", "0");
                            startActivity(intent);
                        }
                    });
                } else if ("2".equals(status)) {
                    //失败
                    ivState.setImageResource(R.mipmap.apply_president_failure);
                    tvState.setText("很遗憾，由于您未达到成为社长的条件\n审核未通过～");
                    tvState.setTextColor(Color.parseColor("#F43232"));
                    ll_refuse.setVisibility(View.VISIBLE);
                    // The creation date is hidden here; the rejection time in ll_refuse is shown
                    // instead.
                    tvDate.setVisibility(View.GONE);
                    // Plain string concatenation, so a null reason or time would appear as the
                    // text "null".
                    tv_refuse_des.setText("驳回理由：" + bean.getRefuse_reason());
                    tv_refuse_date.setText("驳回时间：" + bean.getRefuse_time());
                    tvComnunityBottom.setVisibility(View.VISIBLE);
                    tvComnunityBottom.setBackground(getResources().getDrawable(R.drawable.button_white_28_bg));
                    tvComnunityBottom.setText("重新申请");
                    tvComnunityBottom.setTextColor(Color.parseColor("#1560AD"));
                    tvComnunityBottom.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                            //跳转到申请社长
                            Intent intent = new Intent(JoinCommunityStateActivity.this, ApplyPresidentActivity.class);
                            // Same close-then-open order as the approved branch, with the string
                            // "1" as the type extra.
                            intent.putExtra("type", "1");
                            startActivity(intent);
                        }
                    });
                }

            }
        }
    }

    @Override
    public boolean onFailure(int type, @NonNull String message) {
        // The toast comes first, then the base class decides the return value.
        ToastUtils.showShort(message);
        return super.onFailure(type, message);
    }

}
