/*
 * Shows one held balance with its name, or an empty view, and opens an exchange dialog. When
 * isJion() is true, onResume asks for getMMYUserData with "2", so the data reloads each time the
 * screen comes back to the front. onSuccess parses the reply into info, and the exchange tap hands
 * info to ExchangeDialog. exchange sends htcToUXGK, and its HTCTOUXGK success shows a dialog. The
 * back icon and the system back both start HomeActivity.
 */
package com.zalmetor.uxgk.activity;

import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.bean.MmyUserInfo;
import com.zalmetor.uxgk.dialog.ExchangeDialog;
import com.zalmetor.uxgk.net.RequestServer;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.ui.activity.HomeActivity;

public class SzbActivity extends BaseActivity {


    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.tv_szbName)
    TextView tvSzbName;
    @BindView(R.id.tv_szbNumber)
    TextView tvSzbNumber;
    @BindView(R.id.tv_exchange)
    TextView tvExchange;
    @BindView(R.id.rel_htc)
    RelativeLayout relHtc;
    @BindView(R.id.view_empty)
    LinearLayout viewEmpty;

    /**
     * Null until the first user-data reply, so an exchange tap before then passes null to
     * ExchangeDialog.
     */
    private MmyUserInfo info;

    @Override
    public int getLayout() {
        return R.layout.activity_szb;
    }

    @Override
    public void initData() {


    }

    @Override
    protected void initView() {
        tvTitle.setText( getResources().getString(R.string.label_szb_details) );
        ivBack.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This starts HomeActivity without finishing the current screen, unlike
                // onBackPressed.
                ActivityUtils.startActivity( HomeActivity.class);
            }
        });



    }


    @Override
    public void onOptionsMenuClosed(Menu menu) {
        super.onOptionsMenuClosed( menu );
        ActivityUtils.startActivity( HomeActivity.class );
        showToast("返回");


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // HomeActivity is started after the default back handling, and finish is then called
        // explicitly.
        ActivityUtils.startActivity( HomeActivity.class );
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When isJion() is false, no request is sent and both views keep their layout defaults.
        if (isJion()) {
            showLoadingDialog();
            // Because this runs in onResume, a reload happens each time the activity comes back to
            // the front, including after the exchange dialog closes.
            RequestServer.getMMYUserData( this, "2" );

        }
    }

    @Override
    public void onSuccess(int type, String data) {
        super.onSuccess( type, data );

        switch (type){
            case RequestServer.GETMMYUSERDATA:
                try {
                // The loading dialog is dismissed only for this reply type.
                dismissDialog();
                // If the reply has no list, getList() returns null and the check below throws,
                // which ends in the empty view.
                info = GsonUtil.fromJson(data, MmyUserInfo.class);
                // A null balance becomes the string "null", which is not empty, so equals then
                // throws and the catch shows the empty view. "0" shows the empty view, but
                // "0.00" shows the balance row.
                if (TextUtils.isEmpty(""+info.getList().getHtc_balance())||info.getList().getHtc_balance().equals("0")){
                    viewEmpty.setVisibility( View.VISIBLE );
                    relHtc.setVisibility( View.GONE );
                }else {
                    viewEmpty.setVisibility( View.GONE );
                    relHtc.setVisibility( View.VISIBLE );

                    tvSzbName.setText(info.getList().getName());
                    tvSzbNumber.setText("拥有量："+info.getList().getHtc_balance());
                }
            } catch (Exception e) {
                // Any failure in parsing or reading fields shows the empty state rather than stale
                // values.
                viewEmpty.setVisibility( View.VISIBLE );
                relHtc.setVisibility( View.GONE );
            }
                break;

            case RequestServer.HTCTOUXGK:
                try {
                    showSuccessDialog("兑换成功", true);
                } catch (Exception e) {
                }
                break;

        }
    }
    public void exchange(String htc){
        // The result comes back to onSuccess as HTCTOUXGK.
        RequestServer.htcToUXGK( SzbActivity.this, htc );
    }



    @OnClick(R.id.tv_exchange)
    public void onViewClicked() {
        // A new dialog is built on every tap, using info as it is at that moment.
        ExchangeDialog  exchangeDialog =  new ExchangeDialog(this);
        exchangeDialog.setData( info ).show();
    }
}
