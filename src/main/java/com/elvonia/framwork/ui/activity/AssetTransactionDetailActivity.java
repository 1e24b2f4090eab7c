/*
 * Shows an asset's header (name, total of quantity plus locked quantity, and wallet address) above
 * three swipeable transaction lists. The asset comes from the "coin_item" extra and is handed to
 * three AssetTransactionDetailFragment pages created with types 0, 1 and 2, labelled all, transfer
 * in and transfer out. The tab strip follows the ViewPager. Header values are computed once from
 * the extra and never refreshed here, and the copy and QR icons both act on that address.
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
import com.elvonia.framwork.http.response.AllWalletIndexBean;
import com.zalmetor.uxgk.utils.BigDecimalUtils;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.ui.fragment.AssetTransactionDetailFragment;
import com.elvonia.framwork.widget.StatusLayout;

/**
 *    desc   : 资产详情  交易详情
 */
public final class AssetTransactionDetailActivity extends AppActivity {

    String hashUrl = "https://explorer.example/dealDetail?hash=";
    public ViewPager viewpager;
    private AllWalletIndexBean item;
    private ImageView imgCopy;
    private TextView tvWalletAddress;
    private ImageView imgQr;
    private SlidingScaleTabLayout slidingScaleTabLayout;
    private TextView tvAssetSum;
    private TextView tvAssetName;
    private RecyclerView recyclerview;
    private SmartRefreshLayout refreshLayout;
    private StatusLayout statusLayout;
    private FragmentPagerAdapter<Fragment> pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.asset_transaction_detail_activity;
    }

    @Override
    protected void initView() {
        // Read directly from the intent; item is dereferenced below without a null check, so the
        // extra must be present.
        item = (AllWalletIndexBean) getIntent().getSerializableExtra("coin_item");
        tvAssetName = findViewById(R.id.tv_asset_name);
        tvAssetSum = findViewById(R.id.tv_asset_sum);
        tvWalletAddress = findViewById(R.id.tv_wallet_address);
        imgCopy = findViewById(R.id.img_copy);
        imgQr = findViewById(R.id.img_qr);
        slidingScaleTabLayout = findViewById(R.id.slidingScaleTabLayout);
        viewpager = findViewById(R.id.viewpager);

        pagerAdapter = new FragmentPagerAdapter<>(this);
        // Page order matters: tab positions 0, 1 and 2 map to fragment types 0, 1 and 2, titled
        // All, Transfer in and Transfer out.
        pagerAdapter.addFragment(AssetTransactionDetailFragment.newInstance(item, 0), "全部");
        pagerAdapter.addFragment(AssetTransactionDetailFragment.newInstance(item, 1), "转入");
        pagerAdapter.addFragment(AssetTransactionDetailFragment.newInstance(item, 2), "转出");
        viewpager.setAdapter(pagerAdapter);
        // The adapter is set first because the tab strip takes its tabs from the pager's adapter.
        slidingScaleTabLayout.setViewPager(viewpager);
        String sum = BigDecimalUtils.addnumber(item.getQuantity(), item.getLock_quantity(), 4);
        tvAssetSum.setText(sum);
        tvWalletAddress.setText(item.getAddress());
        tvAssetName.setText(item.getAsset_name());
        // Listeners are registered by id, and onClick still matches by view identity because
        // imgCopy and imgQr were found with these same ids.
        setOnClickListener(R.id.img_copy);
        setOnClickListener(R.id.img_qr);
    }

    /**
     * Left empty, since everything shown here is set up in initView from the extra.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        if (view == imgCopy) {
            ViewHelper.copy(this, item.getAddress());
        } else if (view == imgQr) {
            Intent intent = new Intent(getActivity(), QrCodeActivity.class);
            intent.putExtra("wallet_address", item.getAddress());
            ActivityUtils.startActivity(intent);
        }
    }



}
