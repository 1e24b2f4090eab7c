/*
 * Shows a three-page banner, each page holding one quantity, above a paged list of records.
 * initView fills mBannerList with three fixed beans and sets up the banner and the record adapter.
 * initData requests the three quantities and the first record page. Each reply reaches onSuccess
 * under its request code: OREASSET_1, OREASSET_2 and OREASSET_3 write a quantity into beans 0, 1
 * and 2, and ASSETRECORDLIST replaces or extends the list according to page. A page's transfer
 * icon opens TransferWinFactoryActivity with request code 101, 102 or 103, and a RESULT_OK return
 * re-requests only that page's quantity.
 */
package com.zalmetor.uxgk.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.bean.AssetRecordBean;
import com.zalmetor.uxgk.bean.WinFactoryBean;
import com.zalmetor.uxgk.net.RequestServer;
import com.zalmetor.uxgk.utils.DateUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 原矿厂区
 */
public class WinFactoryActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.convenientBanner)
    ConvenientBanner<WinFactoryBean> convenientBanner;
    /**
     * The order is fixed: OREASSET_1, 2 and 3 in onSuccess write to index 0, 1 and 2. Adding or
     * reordering beans changes which page gets which quantity.
     */
    List<WinFactoryBean> mBannerList = new ArrayList<>();
    BaseQuickAdapter<AssetRecordBean.ListBean, BaseViewHolder> mAdapter;
    /**
     * The last record page requested; 0 means the next ASSETRECORDLIST reply replaces the list
     * rather than appending to it.
     */
    int page = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_win_factory;
    }

    @Override
    protected void initView() {
        tvTitle.setText("原矿厂区");
        // The titles double as switch keys in the transfer handler below, so any change to this
        // text needs the same change in the case labels.
        mBannerList.add(new WinFactoryBean("WIN冻结", R.mipmap.bg_win_factory_banner));
        mBannerList.add(new WinFactoryBean("UXGK", R.mipmap.bg_win_factory_banner));
        mBannerList.add(new WinFactoryBean("WIN可用", R.mipmap.bg_win_factory_banner));
        convenientBanner.setPages(new CBViewHolderCreator() {
            @Override
            public WinFactoryHolderView createHolder(View itemView) {
                // The lambda is the holder's OnBondListener and is called with the bean of the
                // page whose transfer icon was tapped.
                return new WinFactoryHolderView(itemView, bean -> {
                    switch (bean.title) {

                        case "WIN冻结":
                            // Every page opens the same screen. They differ in asset_name, the
                            // operate value and the request code that onActivityResult maps back
                            // to a quantity request; asset_id is always empty.
                            Intent intent = new Intent(mInstances, TransferWinFactoryActivity.class);
                            intent.putExtra("asset_id", "");
                            intent.putExtra("asset_name", "WIN");
                            intent.putExtra("operate", "1");
                            startActivityForResult(intent, 101);
                            break;
                        case "UXGK":
                            Intent app = new Intent(mInstances, TransferWinFactoryActivity.class);
                            app.putExtra("asset_id", "");
                            app.putExtra("asset_name", "UXGK");
                            app.putExtra("operate", "2");
                            startActivityForResult(app, 102);
                            break;
                        case "WIN可用":
                            Intent intent1 = new Intent(mInstances, TransferWinFactoryActivity.class);
                            intent1.putExtra("asset_id", "");
                            intent1.putExtra("asset_name", "WIN");
                            intent1.putExtra("operate", "3");
                            startActivityForResult(intent1, 103);
                            break;
                    }
                });
            }

            @Override
            public int getLayoutId() {
                return R.layout.activity_win_factory_banner_item;
            }

        }, mBannerList).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // Pull-down restarts at page 0, and load-more fetches the next page; both go through
        // assetRecordList.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<AssetRecordBean.ListBean, BaseViewHolder>(R.layout.activity_win_factory_item) {
            @Override
            protected void convert(BaseViewHolder helper, AssetRecordBean.ListBean item) {
                helper.setText(R.id.beizhu, item.getName())
                        .setText(R.id.bi_name, item.getAsset_name());
                // A num that already carries a sign is shown as it is. Otherwise num_type 1 adds
                // "+" and 2 adds "-". For example, num "5" with num_type 2 shows "-5", while "+5"
                // stays "+5".
                if (item.getNum().startsWith("+") || item.getNum().startsWith("-")) {
                    helper.setText(R.id.opt_money, item.getNum());
                } else if (item.getNum_type() == 1) {
                    helper.setText(R.id.opt_money, "+" + item.getNum());
                } else if (item.getNum_type() == 2) {
                    helper.setText(R.id.opt_money, "-" + item.getNum());
                }
                helper.setText(R.id.y_balance, item.getBefore_num())
                        .setText(R.id.createtime, DateUtils.getStrTime(item.getCtime() + "", "yyyy-MM-dd HH:mm:ss"));
            }
        };
        mRecyclerView.setAdapter(mAdapter);

    }


    @Override
    public void initData() {
        // One loading dialog covers four requests, and the first reply of any kind dismisses it in
        // onSuccess.
        showLoadingDialog();
        RequestServer.oreAsset1(this);
        RequestServer.oreAsset2(this);
        RequestServer.oreAsset3(this);
        // onRefresh is called directly to request record page 0.
        onRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onSuccess(int requestCode, String string) {
        dismissDialog();
        super.onSuccess(requestCode, string);
        switch (requestCode) {
            case RequestServer.OREASSET_1: //win冻结
                try {
                    JSONObject json = JSONObject.parseObject(string);
                    String number = json.getString("quantity");
                    mBannerList.get(0).number = number;
                    // notifyDataSetChanged redraws the pages so the new quantity appears.
                    convenientBanner.notifyDataSetChanged();
                } catch (Exception e) {
                    // On a parse failure the bean keeps its earlier number, and only a toast is
                    // shown.
                    Toast.makeText(this, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case RequestServer.OREASSET_2://UXGK
                try {
                    JSONObject json = JSONObject.parseObject(string);
                    String number = json.getString("quantity");
                    mBannerList.get(1).number = (number);
                    convenientBanner.notifyDataSetChanged();
                } catch (Exception e) {
                    Toast.makeText(this, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case RequestServer.OREASSET_3://WIN可用
                try {
                    JSONObject json = JSONObject.parseObject(string);
                    String number = json.getString("quantity");
                    mBannerList.get(2).number = (number);
                    convenientBanner.notifyDataSetChanged();
                } catch (Exception e) {
                    Toast.makeText(this, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
                break;

            case RequestServer.ASSETRECORDLIST:
                try {
                    AssetRecordBean assetRecordBean = GsonUtil.fromJson(string, AssetRecordBean.class);
                    List<AssetRecordBean.ListBean> list = assetRecordBean.getList();
                    // page is read when the reply arrives, so page 0 replaces the data and later
                    // pages are appended to it.
                    if (page == 0) {
                        mAdapter.setNewData(list);
                    } else
                        mAdapter.addData(list);
                    // The empty view is set after each load and shows whenever the adapter holds
                    // no items.
                    mAdapter.setEmptyView(R.layout.layout_empty_view2);
                } catch (Exception e) {
                    Toast.makeText(this, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @Override
    public boolean onFailure(int requestCode, String error) {
        return super.onFailure(requestCode, error);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        // Uses the same arguments as onLoadMore, except that the page number is fixed at 0.
        RequestServer.assetRecordList(this, 0, "", "", "", "106");
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page rises before the request, so onSuccess sees the new value and appends.
        page++;
        RequestServer.assetRecordList(this, page, "", "", "", "106");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result triggers a reload, and only for the page that opened the screen. For
        // example, 102 calls oreAsset2, whose OREASSET_2 reply updates bean 1.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    showLoadingDialog();
                    RequestServer.oreAsset1(this);
                    break;
                case 102:
                    showLoadingDialog();
                    RequestServer.oreAsset2(this);
                    break;
                case 103:
                    showLoadingDialog();
                    RequestServer.oreAsset3(this);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Banner page view that shows a bean's title, image and number and reports taps on its
     * transfer icon.
     */
    public static class WinFactoryHolderView extends Holder<WinFactoryBean> {
        private ImageView ivBanner;
        private ImageView ivTransfer;
        private TextView quantityTv;
        private TextView tvTitle;
        private OnBondListener mOnBondListener;

        public WinFactoryHolderView(View itemView, OnBondListener onBondListener) {
            super(itemView);
            this.mOnBondListener = onBondListener;
        }


        @Override
        protected void initView(View itemView) {
            ivBanner = itemView.findViewById(R.id.ivBanner);
            ivTransfer = itemView.findViewById(R.id.ivTransfer);
            quantityTv = itemView.findViewById(R.id.quantityTv);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        @Override
        public void updateUI(WinFactoryBean data) {
            tvTitle.setText(data.title);
            ivBanner.setImageResource(data.resid);
            quantityTv.setText(data.number);
            // The listener is set again on each update, so a tap passes the bean currently shown
            // rather than one from an earlier bind.
            ivTransfer.setOnClickListener(view -> {
                if (mOnBondListener != null) {
                    mOnBondListener.onBond(data);
                }
            });
        }

        /**
         * Callback given the bean whose transfer icon was tapped.
         */
        public interface OnBondListener {
            void onBond(WinFactoryBean bean);
        }
    }

}
