/*
 * Shows one asset's total and wallet address, with a single transfer-in history tab, from the
 * AssetInfoBean passed as the coin_item extra. The whole screen is filled in initView from that
 * object, and onClick reuses its address for copying or for the QR code screen.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.flyco.tablayout.SlidingScaleTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elvonia.base.FragmentPagerAdapter;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.AssetInfoBean;
import com.zalmetor.uxgk.utils.BigDecimalUtils;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.ui.fragment.NewAssetTransactionDetailFragment;
import com.elvonia.framwork.widget.StatusLayout;

public final class NewAssetTransactionDetailActivity extends AppActivity{

    private TextView tvAssetName;
    private TextView tvAssetSum;
    private TextView tvWalletAddress;
    private SlidingScaleTabLayout slidingScaleTabLayout;
    public ViewPager viewpager;
    private FragmentPagerAdapter<Fragment> pagerAdapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerview;
    private StatusLayout statusLayout;
    /**
     * Set from the coin_item extra in initView and read again in onClick. It is dereferenced
     * without a null check, so callers must supply it.
     */
    private AssetInfoBean item;
    private ImageView imgCopy;
    private ImageView imgQr;
    String hashUrl = "https://app.example/dealDetail?hash=";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_asset_transaction_detail;
    }

    @Override
    protected void initView() {
        item = (AssetInfoBean) getIntent().getSerializableExtra("coin_item");
        tvAssetName = findViewById(R.id.tv_asset_name);
        tvAssetSum = findViewById(R.id.tv_asset_sum);
        tvWalletAddress = findViewById(R.id.tv_wallet_address);
        imgCopy = findViewById(R.id.img_copy);
        imgQr = findViewById(R.id.img_qr);
        slidingScaleTabLayout = findViewById(R.id.slidingScaleTabLayout);
        viewpager = findViewById(R.id.viewpager);
        pagerAdapter = new FragmentPagerAdapter<>(this);


        // The only tab; the fragment receives the same asset and the value 1.
        pagerAdapter.addFragment(NewAssetTransactionDetailFragment.newInstance(item,1), "转入");

        viewpager.setAdapter(pagerAdapter);
        // Bound after setAdapter because the tab layout reads its titles from the pager's adapter.
        slidingScaleTabLayout.setViewPager(viewpager);

        // The displayed total is the available quantity plus the locked quantity, combined by
        // BigDecimalUtils with 4 passed as the scale argument.
        String sum = BigDecimalUtils.addnumber(item.getList().getQuantity(), item.getList().getLock_quantity(), 4);
        tvAssetSum.setText(sum);
        tvWalletAddress.setText(item.getList().getAddress());
        tvAssetName.setText(item.getList().getAsset_name());

        // Clicks on these two ids reach onClick, which tells them apart by comparing the view with
        // the stored image fields.
        setOnClickListener(R.id.img_copy);
        setOnClickListener(R.id.img_qr);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        if(v==imgCopy){
            ViewHelper.copy(this,item.getList().getAddress());
        }else if(v==imgQr){
            // The QR screen receives the address under the wallet_address key.
            Intent intent = new Intent(getActivity(), ChainReformQrCodeActivity.class);
            intent.putExtra("wallet_address", item.getList().getAddress());
            ActivityUtils.startActivity(intent);
        }
    }


}
