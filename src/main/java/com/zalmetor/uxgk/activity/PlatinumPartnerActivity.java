/*
 * Shows a partner summary loaded through RequestServer.partnerDetail and lets the user start one
 * of two actions on three asset rows. onSuccess handles responses by request code. A detail
 * response fills the numbers, keeps the dialog tips and the inviter, and calls setZYState to
 * choose which row buttons are enabled. A BECOMEDEALER response shows the message chosen in
 * showTip and reloads the details. A click on a _zy or _jc view goes through showTip, whose
 * confirm button sends becomeDealer. initView must run before the first detail response, because
 * setZYState restores styles that initView saved on the _jc views.
 */
package com.zalmetor.uxgk.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.dialog.TipsTitle2Dialog;
import com.zalmetor.uxgk.net.RequestServer;
import com.elvonia.framwork.R;

import org.json.JSONObject;

/**
 * 白金合伙人
 */
public class PlatinumPartnerActivity extends BaseActivity {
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
    @BindView(R.id.tv_distributor_no)
    TextView tv_distributor_no;
    @BindView(R.id.tv_ptabc_num)
    TextView tv_ptabc_num;
    @BindView(R.id.tv_ptabc_zy)
    TextView tv_ptabc_zy;
    @BindView(R.id.tv_ptabc_jc)
    TextView tv_ptabc_jc;
    @BindView(R.id.tv_uxgk_num)
    TextView tv_uxgk_num;
    @BindView(R.id.tv_uxgk_zy)
    TextView tv_uxgk_zy;
    @BindView(R.id.tv_uxgk_jc)
    TextView tv_uxgk_jc;
    @BindView(R.id.tv_win_num)
    TextView tv_win_num;
    @BindView(R.id.tv_win_zy)
    TextView tv_win_zy;
    @BindView(R.id.tv_win_jc)
    TextView tv_win_jc;
    @BindView(R.id.tv_bind_note)
    TextView tv_bind_note;

    /**
     * Row count labels: setZYState shows text1 on the one row that matches asset_type and text0 on
     * the others.
     */
    private final String text0 = "0份";
    private final String text1 = "1份";
    /**
     * These stay null until the first detail response, so a tip opened before then gets null
     * content. Each later detail response overwrites them.
     */
    private String ptabc_tip, uxgk_tip, win_tip, reduce_tip;
    /**
     * The last inviter sent by the server. When it is non-empty it is passed on to the invite
     * screen.
     */
    private String inviter;

    @Override
    protected void initView() {
        // The title extra becomes both the screen title and the prefix of the subtitle.
        String title = getIntent().getStringExtra("title");
        setTitle(title);

        tvSubtitle.setText(title + "数据");
        // Saves each _jc view's look from the layout before setZYState can change it, so
        // restoreJcStyle has something to put back.
        saveJcStyle(tv_ptabc_jc);
        saveJcStyle(tv_uxgk_jc);
        saveJcStyle(tv_win_jc);
    }

    private void saveJcStyle(TextView tv) {
        // The tag layout is fixed: index 0 is the text, 1 the text colours, 2 the background and 3
        // an int array of left, top, right and bottom padding. restoreJcStyle reads it by these
        // indexes.
        tv.setTag(new Object[]{tv.getText(), tv.getTextColors(), tv.getBackground(),
                new int[]{tv.getPaddingLeft(), tv.getPaddingTop(), tv.getPaddingRight(), tv.getPaddingBottom()}});
    }

    private void restoreJcStyle(TextView... views) {
        for (TextView tv : views) {
            // Assumes saveJcStyle already set this tag. Any other tag fails on the cast or on the
            // index lookups.
            Object[] style = (Object[]) tv.getTag();
            tv.setText((CharSequence) style[0]);
            tv.setTextColor((ColorStateList) style[1]);
            tv.setBackground((Drawable) style[2]);
            int[] pad = (int[]) style[3];
            tv.setPadding(pad[0], pad[1], pad[2], pad[3]);
        }
    }

    @Override
    public void initData() {
        RequestServer.partnerDetail(this);
    }

    @OnClick({R.id.tv_ptabc_jc, R.id.tv_ptabc_zy, R.id.tv_uxgk_jc, R.id.tv_uxgk_zy, R.id.tv_win_jc, R.id.tv_win_zy, R.id.tv_find_recode,
            R.id.cl_invite})
    public void viewClick(View view) {
        // The first showTip argument picks the row (1, 2 or 3 for ptabc, uxgk or win) and the
        // second picks the action (1 for a _zy view, 2 for a _jc view). For example, tv_win_jc
        // gives showTip(3, 2).
        switch (view.getId()) {
            case R.id.tv_ptabc_jc:
                showTip(1, 2);
                break;
            case R.id.tv_ptabc_zy:
                showTip(1, 1);
                break;
            case R.id.tv_uxgk_jc:
                showTip(2, 2);
                break;
            case R.id.tv_uxgk_zy:
                showTip(2, 1);
                break;
            case R.id.tv_win_jc:
                showTip(3, 2);
                break;
            case R.id.tv_win_zy:
                showTip(3, 1);
                break;
            case R.id.tv_find_recode:
                Intent mIntent = new Intent(this, JilhProfitListActivity.class);
                mIntent.putExtra("flag", 1);
                ActivityUtils.startActivity(mIntent);
                break;
            case R.id.cl_invite:
                Intent intent = new Intent(this, AddInvitePersonActivity.class);
                // The inviter extra is added only when one is known, so the invite screen gets no
                // extra for a blank value.
                if (!TextUtils.isEmpty(inviter))
                    intent.putExtra("inviter", inviter);
                // Request code 200 is the code onActivityResult checks before it reloads.
                startActivityForResult(intent, 200);
                break;
        }
    }

    /**
     * Set by showTip just before becomeDealer is sent and read when that response arrives. While
     * it is empty, no success dialog is shown.
     */
    private String successMsg = "";

    @Override
    public void onSuccess(int code, String data) {
        // finishFirstLoad runs in both onSuccess and onFailure, so the first load ends whichever
        // way the request turns out.
        finishFirstLoad();
        super.onSuccess(code, data);
        dismissDialog();
        try {
            if (code == RequestServer.PARTNERDETAIL) {
                // Every key below is required. getString or getInt throws on a missing key, which
                // skips the remaining updates, and the catch ends the method with no message.
                JSONObject object = new JSONObject(data);

                String total_portion = object.getString("total_portion");
                String my_portion = object.getString("my_portion");
                String ptabc_number = object.getString("quantity");
                String frozen_ptabc_number = object.getString("lock_quantity");
                String dividend_income = object.getString("last_profit");
                String total_income = object.getString("total_profit");

                tvTotalNumber.setText(total_portion);
                tvMyNumber.setText(my_portion);
                tvPtabcNumber.setText(ptabc_number);
                tvFrozenPtabcNumber.setText(frozen_ptabc_number);
                tvDividendIncome.setText(dividend_income);
                tvTotalIncome.setText(total_income);

                // asset_type and status are read here but applied only after the tips and the
                // dealer number. A failure on one of those keys therefore leaves the row buttons
                // unchanged.
                int asset_type = object.getInt("asset_type");
                ptabc_tip = object.getString("ptabc_tip");
                uxgk_tip = object.getString("uxgk_tip");
                win_tip = object.getString("win_tip");
                reduce_tip = object.getString("reduce_tip");

                String dealer_number = object.getString("dealer_number");
                tv_distributor_no.setText(dealer_number);

                int asset_types_status = object.getInt("status");
                setZYState(asset_type, asset_types_status);
                // If inviter comes back empty, tv_bind_note keeps its earlier text.
                // onActivityResult clears the note before it reloads, so an empty value then
                // leaves it blank.
                inviter = object.getString("inviter");
                if (!TextUtils.isEmpty(inviter)) //不为空，就是已邀请
                    tv_bind_note.setText(inviter);

            } else if (code == RequestServer.BECOMEDEALER) {
                // successMsg is still the value showTip set for this action, so the dialog matches
                // the action that was confirmed.
                if (!TextUtils.isEmpty(successMsg))
                    showSuccessDialog(successMsg);
                // Reloads the details so the rows reflect the asset type and status after the
                // action.
                RequestServer.partnerDetail(this);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public boolean onFailure(int code, String msg) {
        finishFirstLoad();
        return super.onFailure(code, msg);
    }

    /**
     * 设置质押 减持的状态
     *
     * @param asset_type   资产类型
     * @param asset_status 资产状态，1 表示减持中
     */
    private void setZYState(int asset_type, int asset_status) {
        //0：正常,1:PTABC,2：UXGK：3：WIN
        switch (asset_type) {
            // Type 0 enables all three _zy views, disables every _jc view, sets every count to
            // text0 and ignores status. An asset_type outside 0 to 3 matches no case, so all row
            // views keep their previous state.
            case 0: //正常
                restoreJcStyle(tv_ptabc_jc, tv_uxgk_jc, tv_win_jc);
                tv_ptabc_zy.setEnabled(true);
                tv_uxgk_zy.setEnabled(true);
                tv_win_zy.setEnabled(true);
                tv_ptabc_jc.setEnabled(false);
                tv_uxgk_jc.setEnabled(false);
                tv_win_jc.setEnabled(false);
                tv_ptabc_num.setText(text0);
                tv_uxgk_num.setText(text0);
                tv_win_num.setText(text0);
                break;
            // Types 1 to 3 follow one pattern: all _zy views are disabled, only that row's _jc
            // view is enabled and its count is set to text1. For example, asset_type 2 with status
            // 1 shows 1份 on the uxgk row and leaves every row button disabled.
            case 1://PTABC
                // Restoring all three _jc views first undoes any in-progress look that an earlier
                // response left on another row.
                restoreJcStyle(tv_ptabc_jc, tv_uxgk_jc, tv_win_jc);
                tv_ptabc_zy.setEnabled(false);
                tv_uxgk_zy.setEnabled(false);
                tv_win_zy.setEnabled(false);
                tv_ptabc_jc.setEnabled(true);
                tv_uxgk_jc.setEnabled(false);
                tv_win_jc.setEnabled(false);
                tv_ptabc_num.setText(text1);
                tv_uxgk_num.setText(text0);
                tv_win_num.setText(text0);

                if (asset_status == 1) {
                    //减持中，禁用减持按钮
                    tv_ptabc_jc.setEnabled(false);
                    tv_ptabc_jc.setTextColor(0xFF0077F1);
                    tv_ptabc_jc.setText("减持中");
                    // Without a background or padding, the button shows as plain blue text. Each
                    // case first restores the text, colour, background and padding saved in
                    // initView, so a later reload clears this look.
                    tv_ptabc_jc.setBackground(null);
                    tv_ptabc_jc.setPadding(0, 0, 0, 0);
                }
                break;
            case 2://UXGK
                restoreJcStyle(tv_ptabc_jc, tv_uxgk_jc, tv_win_jc);
                tv_ptabc_zy.setEnabled(false);
                tv_uxgk_zy.setEnabled(false);
                tv_win_zy.setEnabled(false);
                tv_ptabc_jc.setEnabled(false);
                tv_uxgk_jc.setEnabled(true);
                tv_win_jc.setEnabled(false);
                tv_ptabc_num.setText(text0);
                tv_uxgk_num.setText(text1);
                tv_win_num.setText(text0);
                if (asset_status == 1) {
                    //减持中，禁用减持按钮
                    tv_uxgk_jc.setEnabled(false);
                    tv_uxgk_jc.setTextColor(0xFF0077F1);
                    tv_uxgk_jc.setText("减持中");
                    tv_uxgk_jc.setBackground(null);
                    tv_uxgk_jc.setPadding(0, 0, 0, 0);
                }
                break;
            case 3: //win
                restoreJcStyle(tv_ptabc_jc, tv_uxgk_jc, tv_win_jc);
                tv_ptabc_zy.setEnabled(false);
                tv_uxgk_zy.setEnabled(false);
                tv_win_zy.setEnabled(false);
                tv_ptabc_jc.setEnabled(false);
                tv_uxgk_jc.setEnabled(false);
                tv_win_jc.setEnabled(true);
                tv_ptabc_num.setText(text0);
                tv_uxgk_num.setText(text0);
                tv_win_num.setText(text1);
                if (asset_status == 1) {
                    //减持中，禁用减持按钮
                    tv_win_jc.setEnabled(false);
                    tv_win_jc.setTextColor(0xFF0077F1);
                    tv_win_jc.setText("减持中");
                    tv_win_jc.setBackground(null);
                    tv_win_jc.setPadding(0, 0, 0, 0);
                }
                break;
        }
    }

    private void showTip(final int asset_type, final int type) {
        String title = "";
        // Type 1 picks the first title and message pair. Any other type, including 2, picks the
        // second pair.
        if (type == 1) {  //质押
            successMsg = "质押成功";
            title = "质押提示";
        } else {  //减持
            successMsg = "提交成功";
            title = "减持提示";
        }
        String content = "";
        // An asset_type outside 1 to 3 leaves content as the empty string.
        switch (asset_type) {
            case 1: //ptabc
                content = ptabc_tip;
                break;
            case 2: //uxgk
                content = uxgk_tip;
                break;
            case 3: //WIN
                content = win_tip;
                break;
        }
        // For any type but 1, the row tip is replaced by reduce_tip, so the row only matters for
        // type 1. For example, showTip(2, 2) shows reduce_tip and showTip(2, 1) shows uxgk_tip.
        if (type != 1)
            content = reduce_tip;
        // The last argument is true exactly when type is not 1.
        final TipsTitle2Dialog tipsTitleDialog = new TipsTitle2Dialog(this, R.style.messageDialog,
                content, title, type != 1);
        tipsTitleDialog.show();
        // becomeDealer is sent only from this confirm listener, with the row and action captured
        // when the tip was opened.
        tipsTitleDialog.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipsTitleDialog.dismiss();
                // onSuccess calls dismissDialog when the response arrives.
                showLoadingDialog();
                // 调用接口
                RequestServer.becomeDealer(PlatinumPartnerActivity.this, asset_type, type);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the invite screen opened with request 200 clears the note and
        // reloads, so the new inviter from the server can fill the note.
        if (resultCode == RESULT_OK && requestCode == 200) {
            tv_bind_note.setText("");
            RequestServer.partnerDetail(this);
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_platinum_partnerr;
    }

    @Override
    public boolean isEnterLoadView() {
        return true;
    }
}
