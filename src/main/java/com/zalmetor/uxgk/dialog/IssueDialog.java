/*
 * Presents a sell-listing dialog with tab-driven input rows, an asset picker and per-mode
 * validation before submitting to an OTCMainActivity. The constructor only records the activity,
 * the default asset id and the OTCMainActivity cast. builder must run next: it inflates
 * issue_dialog, binds the views, builds the dialog, subscribes to EventBus and styles the tabs,
 * and show and dismiss rely on the dialog it creates. Tapping the asset row opens
 * AssetsNameActivity, and any EventMsg delivered while subscribed fills the asset name and id.
 * Confirm checks the fields that buyType needs, calls applyTransaction and dismisses, which also
 * unsubscribes.
 */
package com.zalmetor.uxgk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.material.tabs.TabLayout;
import com.zalmetor.uxgk.activity.otc.AssetsNameActivity;
import com.zalmetor.uxgk.activity.otc.OTCMainActivity;
import com.zalmetor.uxgk.bean.EventMsg;
import com.zalmetor.uxgk.utils.Tools;
import com.elvonia.framwork.R;
import com.elvonia.framwork.other.Constant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IssueDialog {

    @BindView(R.id.lvTitle)
    TextView lvTitle;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.etAssetName)
    TextView etAssetName;
    @BindView(R.id.llAssetName)
    LinearLayout llAssetName;
    @BindView(R.id.etAssetPrice)
    EditText etAssetPrice;
    @BindView(R.id.llAssetPrice)
    LinearLayout llAssetPrice;
    @BindView(R.id.etassetNumber)
    EditText etAssetNumber;
    @BindView(R.id.llAssetNumber)
    LinearLayout llAssetNumber;
    @BindView(R.id.etAssetMoney)
    EditText etAssetMoney;
    @BindView(R.id.llAssetMoney)
    LinearLayout llAssetMoney;
    @BindView(R.id.btClose)
    TextView btClose;
    @BindView(R.id.btConfirm)
    TextView btConfirm;

    /**
     * Set by the tab listener and read both on confirm and when the asset picker opens.
     */
    String buyType = "2";//2数值出售 1按固定金额出售
    private Dialog dialog;
    private ViewHolder holder;
    /**
     * Starts as Constant.ASSET_ID and is overwritten by each received EventMsg.
     */
    private String asset_id;
    /**
     * Null unless the host activity is an OTCMainActivity; in that case confirm skips submission
     * but still dismisses.
     */
    OTCMainActivity otcMainActivity;
    Activity activity;

    public IssueDialog(Activity activity) {
        this.activity = activity;
        asset_id = Constant.ASSET_ID;
        if (activity instanceof OTCMainActivity){
            otcMainActivity = (OTCMainActivity)activity;
        }
    }

    public IssueDialog builder() {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.issue_dialog, null);
        // Binding comes before setTabView, which reads tabLayout and the row fields.
        ButterKnife.bind(this, inflate);
        dialog = Tools.setDialog(dialog, inflate, activity);
        // Pairs with the unregister in dismiss, which only runs while the dialog is showing.
        EventBus.getDefault().register(this);

        setTabView();
        return this;
    }

    private void setTabView() {
        holder = null;
        List<String> titles = new ArrayList<>();
        titles.add("按数值售出");
        // getTabAt(i) needs a tab already defined in the layout for each title. The list holds one
        // title, so only tab 0 is styled here: selected, with 16sp text and a visible indicator.
        for (int i = 0; i < titles.size(); i++) {
            TabLayout.Tab layoutTab = tabLayout.getTabAt(i);
            layoutTab.setCustomView(R.layout.tab_item);
            holder = new ViewHolder(layoutTab.getCustomView());
            holder.tvTabName.setText(titles.get(i));
            if (i == 0) {
                holder.tvTabName.setSelected(true);
                holder.tvTabName.setTextSize(16);
                holder.ivTabIcon.setVisibility(View.VISIBLE);
            }
        }
        // Selection decides which input rows show. Position 0 reveals the price and number rows
        // and sets buyType "2", position 1 reveals the money row and sets buyType "1", and the
        // unselect handler hides the rows of the tab being left.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                holder.tvTabName.setSelected(true);
                holder.tvTabName.setTextSize(16);
                holder.ivTabIcon.setVisibility(View.VISIBLE);
                // Opaque ARGB colour for the newly selected tab's indicator.
                holder.ivTabIcon.setBackgroundColor(0xff0398f0);
                if (tab.getPosition() == 0) {
                    llAssetPrice.setVisibility(View.VISIBLE);
                    llAssetNumber.setVisibility(View.VISIBLE);
                    buyType = "2";
                } else if (tab.getPosition() == 1) {
                    llAssetMoney.setVisibility(View.VISIBLE);
                    buyType = "1";
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                holder.tvTabName.setSelected(false);
                holder.tvTabName.setTextSize(12);
                holder.ivTabIcon.setVisibility(View.GONE);
                if (tab.getPosition() == 0) {
                    llAssetPrice.setVisibility(View.GONE);
                    // INVISIBLE keeps the number row's space, while the price row collapses with
                    // GONE.
                    llAssetNumber.setVisibility(View.INVISIBLE);
                } else if (tab.getPosition() == 1){
                    llAssetMoney.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public void show() {
        dialog.show();
    }

    /**
     * The unregister sits inside the showing check, so dismissing a dialog that is already hidden
     * leaves the subscription in place.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsg eventMsg) {
        String msg1 = eventMsg.getMsg1();
        asset_id = eventMsg.getMsg2();
        etAssetName.setText(msg1);
    }

    @OnClick({R.id.btClose, R.id.btConfirm, R.id.llAssetName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btClose:
                dismiss();
                break;
            case R.id.btConfirm:
                // Each field is required only in its mode: price and number when buyType is "2",
                // money when it is "1". The first empty one shows a prompt and stops the confirm.
                String price = etAssetPrice.getText().toString();
                if (buyType.equals("2")){
                    if (TextUtils.isEmpty(price)){
                        new DialogToastUtil().showDialogToast(activity,"请输入售出单价");
                        return;
                    }
                }
                String number = etAssetNumber.getText().toString();
                if (buyType.equals("2")) {
                    if (TextUtils.isEmpty(number)) {
                        new DialogToastUtil().showDialogToast(activity,"请输入售出数量");
                        return;
                    }
                }
                String money = etAssetMoney.getText().toString();
                if (buyType.equals("1")){
                    if (TextUtils.isEmpty(money)){
                        new DialogToastUtil().showDialogToast(activity,"请输入售出价格");
                        return;
                    }
                }

                // After buyType, the call passes "4" for the numeric mode or "1" for the
                // fixed-amount mode, then asset_id, "2", the number text, and the price or money
                // text.
                if (otcMainActivity != null){
                    if (buyType.equals("2")){
                        otcMainActivity.applyTransaction(buyType,"4",asset_id,"2",
                                number,price);
                    }else {
                        otcMainActivity.applyTransaction(buyType,"1",asset_id,"2",
                                number,money);
                    }
                }
                dismiss();
                break;
            case R.id.llAssetName:
                Bundle bundle = new Bundle();
                // The picker receives type "4" when buyType is "1" and type "2" otherwise.
                if (buyType.equals("1")){
                    bundle.putString("type","4");
                }else {
                    bundle.putString("type","2");
                }
                ActivityUtils.startActivity(bundle,AssetsNameActivity.class);
                break;
        }
    }

    /**
     * Finds the label and the indicator inside a tab's custom view; each tab event builds a fresh
     * holder.
     */
    class ViewHolder {
        TextView ivTabIcon;
        TextView tvTabName;

        public ViewHolder(View convertView) {
            tvTabName = convertView.findViewById(R.id.tv_tab_name);
            ivTabIcon = convertView.findViewById(R.id.ivTabicon);
        }
    }
}
