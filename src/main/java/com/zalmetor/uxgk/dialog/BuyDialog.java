/*
 * Builds and runs a purchase popup over a given Activity: builder inflates the layout, binds the
 * views, registers with EventBus and styles the tabs, and then show and dismiss control the popup.
 * An EventBus message fills in the asset name and id, and the confirm tap checks that price and
 * quantity are filled in before passing them to OTCMainActivity.applyTransaction. builder must run
 * before show or dismiss, since both use the Dialog it creates, and dismiss is where the EventBus
 * registration ends.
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
import com.elvonia.framwork.other.MoneyTextWatcher;
import com.zalmetor.uxgk.utils.Tools;
import com.elvonia.framwork.R;
import com.elvonia.framwork.other.Constant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyDialog {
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
    @BindView(R.id.etAssetNumber)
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

    private ViewHolder holder;
    Activity activity;
    String buyType = "1";//1 数值  2 资产
    private String asset_id;//购买资产id

    /**
     * asset_id starts from Constant.ASSET_ID and is replaced by each EventMsg; otcMainActivity is
     * set only when the host is an OTCMainActivity, and otherwise confirm submits nothing.
     */
    public BuyDialog(Activity activity) {
        this.activity = activity;
        asset_id = Constant.ASSET_ID;
        if(activity instanceof  OTCMainActivity){
           otcMainActivity= (OTCMainActivity) activity;
        }

    }

    private Dialog dialog;

    OTCMainActivity otcMainActivity;
    public BuyDialog builder() {
        View view = LayoutInflater.from(activity).inflate(R.layout.buy_dialog, null);
        // Binding comes first because setTabView and the text watchers below use the bound fields.
        ButterKnife.bind(this, view);
        dialog = Tools.setDialog(dialog, view, activity);
        // Registers this object with EventBus; builder should run only once per instance, because
        // EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
        setTabView();
        etAssetPrice.addTextChangedListener(new MoneyTextWatcher(etAssetPrice));
        etAssetNumber.addTextChangedListener(new MoneyTextWatcher(etAssetNumber));
        etAssetMoney.addTextChangedListener(new MoneyTextWatcher(etAssetMoney));
        return this;
    }

    private void setTabView() {
        holder=null;
        List<String> list = new ArrayList<>();
        list.add("按数值购买");
        // The list holds one title, so only tab 0 is styled; getTabAt reads a tab the layout
        // already defines, since none is added here.
        for (int i = 0; i < list.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);
            holder = new ViewHolder(tab.getCustomView());
            holder.tvTabName.setText(list.get(i));
            // The listener is added after this loop, and TabLayout selects the first tab without
            // calling it, so tab 0's selected look is set by hand here.
            if (i == 0) {
                holder.tvTabName.setSelected(true);
                holder.tvTabName.setTextSize(16);
                holder.ivTabIcon.setVisibility(View.VISIBLE);
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                holder.tvTabName.setSelected(true);
                holder.tvTabName.setTextSize(16);
                holder.ivTabIcon.setVisibility(View.VISIBLE);
                holder.ivTabIcon.setBackgroundColor(0xFF0398F0);
                // Position 0 shows the price and number rows and sets buyType to "1"; position 1
                // shows the money row and sets it to "2".
                if (tab.getPosition() == 0) {
                    llAssetPrice.setVisibility(View.VISIBLE);
                    llAssetNumber.setVisibility(View.VISIBLE);
                    buyType = "1";
                } else if (tab.getPosition() == 1) {
                    llAssetMoney.setVisibility(View.VISIBLE);
                    buyType = "2";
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
                    // INVISIBLE keeps the space of the number row, while the price row collapses
                    // with GONE.
                    llAssetNumber.setVisibility(View.INVISIBLE);
                } else if (tab.getPosition() == 1) {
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


    public void dismiss() {
        // The unregister sits inside the isShowing check, so a second dismiss call does nothing
        // and does not unregister twice.
        if (dialog.isShowing()) {
            dialog.dismiss();
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Delivered on the main thread because it writes to etAssetName; msg1 becomes the shown name
     * and msg2 becomes the asset id sent on confirm.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMsg eventMsg) {
        String msg1 = eventMsg.getMsg1();
        asset_id=eventMsg.getMsg2();
        etAssetName.setText(msg1);
    }

    @OnClick({R.id.llAssetName, R.id.btClose, R.id.btConfirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llAssetName:
                Bundle b = new Bundle();
                // Opens AssetsNameActivity with "type" set to "3" in the extras Bundle.
                b.putString("type", "3");
                ActivityUtils.startActivity(b, AssetsNameActivity.class);
                break;
            case R.id.btClose:
                dismiss();
                break;
            case R.id.btConfirm:
                String price = etAssetPrice.getText().toString();
                // Only emptiness is checked; price and number are passed on as text without being
                // parsed.
                if (TextUtils.isEmpty(price)) {
                    new DialogToastUtil().showDialogToast(activity, activity.getString(R.string.hint_please_enter_the_purchase_price));
                    return;
                }
                String number = etAssetNumber.getText().toString();
                if (TextUtils.isEmpty(number)) {
                    new DialogToastUtil().showDialogToast(activity, activity.getString(R.string.hint_please_enter_the_number_of_acquisitions));
                    return;
                }
                if(otcMainActivity!=null){
                    // Sends the fixed arguments "2", "4" and "1" together with asset_id, number
                    // and price.
                    otcMainActivity.applyTransaction("2",
                            "4",
                            asset_id,
                            "1",
                            number,
                            price);
                }

                // The dialog is dismissed even when otcMainActivity is null, so in that case it
                // closes without submitting anything.
                dismiss();
                break;

        }
    }
    /**
     * Wraps the custom view of a tab; a new instance is made on each select and unselect, so the
     * holder field keeps only the last tab touched.
     */
    class ViewHolder {
        TextView tvTabName;
        TextView ivTabIcon;
        public ViewHolder(View view) {
            tvTabName = view.findViewById(R.id.tv_tab_name);
            ivTabIcon = view.findViewById(R.id.ivTabicon);
        }
    }
}
