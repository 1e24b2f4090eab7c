/*
 * Builds a learning-hub screen with a banner, a list of courses, a horizontal strip of apps and a
 * horizontal strip of anti-fraud lessons, all filled from one network request. initData triggers
 * the pull-to-refresh layout. Its onRefresh callback sends RequestServer.chainSchool, and the JSON
 * reply comes back through onSuccess. onSuccess parses it into ChainSchoolBean, binds the banner
 * and the three adapters, and closes the refresh indicator. Each adapter's item click opens either
 * a web page or a download screen, using fields of the tapped item.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.ext.LocalImageHolderView;
import com.elvonia.framwork.http.response.ChainSchoolBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.GlideAppLoadUtils;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.widegather.YellowRiverChain.R;
import com.zalmetor.uxgk.activity.WebActivity;

import java.util.List;

public class ChainSchoolActivity extends AppActivity implements OnRefreshListener {
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Set in onSuccess from the banner count: true when there is more than one image.
     */
    private boolean isAutomaticPlay = true;
    private ConvenientBanner homeHanner;
    private TextView tvMore;
    private RecyclerView rvClass;
    private RecyclerView rvUse;
    private RecyclerView rvAnti;
    private TextView tvTitle;
    private TextView tvSubtitle;
    private ConstraintLayout clWoClass;
    private TextView tvAntiClass;
    private TextView tvUseClass;

    @Override
    protected int getLayoutId() {
        return com.elvonia.framwork.R.layout.activity_chain_school;
    }

    @Override
    protected void initView() {
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        homeHanner = findViewById(com.elvonia.framwork.R.id.home_banner);
        tvMore = findViewById(com.elvonia.framwork.R.id.tv_more);
        rvClass = findViewById(com.elvonia.framwork.R.id.rv_class);
        rvUse = findViewById(com.elvonia.framwork.R.id.rv_use);
        rvAnti = findViewById(com.elvonia.framwork.R.id.rv_anti);
        tvTitle= findViewById(com.elvonia.framwork.R.id.tv_note_title);
        tvSubtitle= findViewById(com.elvonia.framwork.R.id.tv_note_title_en);
        clWoClass= findViewById(com.elvonia.framwork.R.id.cl_wo_class);
        tvAntiClass= findViewById(com.elvonia.framwork.R.id.tv_anti_class);
        tvUseClass= findViewById(com.elvonia.framwork.R.id.tv_use_class);

        // Heading text comes from the "title" and "title_en" intent extras.
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvSubtitle.setText(getIntent().getStringExtra("title_en"));

        // Only pull-to-refresh is used, because the whole page arrives in a single response with
        // no paging.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
        setOnClickListener(tvMore);
        // The adapters must exist before the first response arrives, since onSuccess calls
        // setNewInstance on all three.
        initRvClass();
        initUseFunction();
        initAntiFraudClass();
    }

    @Override
    protected void initData() {
        // Shows the refresh animation and fires onRefresh, which sends the first request. Data
        // loading therefore goes through the same path as a manual pull.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View view) {
        if (tvMore==view){
            ActivityUtils.startActivity(MoreClassContentActivity.class);
        }
    }


    private BaseQuickAdapter<ChainSchoolBean.WonderfulClassBean, BaseViewHolder> adapterClass;


    /**
     * Vertical list of courses. Each row shows a picture, a title and a study count, and a tap
     * opens the course URL in WebActivity.
     */
    private void initRvClass() {
        rvClass.setLayoutManager(new LinearLayoutManager(this));
        adapterClass = new BaseQuickAdapter<ChainSchoolBean.WonderfulClassBean, BaseViewHolder>(com.elvonia.framwork.R.layout.item_wonderful_class) {

            @Override
            protected void convert(BaseViewHolder helper, ChainSchoolBean.WonderfulClassBean item) {
                GlideAppLoadUtils.getInstance().loadOtherNoCache(getContext(), item.getPic(), helper.getView(com.elvonia.framwork.R.id.iv_left));
                // The study count is put into the str_many_people_study_format string resource
                // with String.format.
                helper.setText(com.elvonia.framwork.R.id.tv_title, item.getTitle())
                        .setText(com.elvonia.framwork.R.id.tv_number, String.format(ChainSchoolActivity.this.getString(com.elvonia.framwork.R.string.str_many_people_study_format),item.getStudy_num()))
                ;
            }

            @Override
            public void onViewRecycled(BaseViewHolder holder) {
                super.onViewRecycled(holder);
                final ImageView imageView = holder.getView(com.elvonia.framwork.R.id.iv_left);
                GlideAppLoadUtils.getInstance().clearImageView(getContext(), imageView);
            }
        };
        rvClass.setAdapter(adapterClass);
        adapterClass.setOnItemClickListener((adapter, view, position) -> {
            ChainSchoolBean.WonderfulClassBean item = adapterClass.getItem(position);
            Bundle bundle=new Bundle();
            bundle.putString("title",item.getTitle());
            bundle.putString("url",item.getUrl());
            // WebActivity receives the course's "title" and "url" in a Bundle.
            ActivityUtils.startActivity(bundle,WebActivity.class);
        });
    }


    private BaseQuickAdapter<ChainSchoolBean.AppListBean, BaseViewHolder> adapterFunction;

    /**
     * Horizontal strip of apps showing logo and name. A tap opens DownLoadHelperActivity for that
     * app.
     */
    private void initUseFunction() {
        rvUse.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        adapterFunction = new BaseQuickAdapter<ChainSchoolBean.AppListBean, BaseViewHolder>(com.elvonia.framwork.R.layout.item_use_function) {

            @Override
            protected void convert(BaseViewHolder helper, ChainSchoolBean.AppListBean item) {
                GlideAppLoadUtils.getInstance().loadSmallPic(getContext(), item.getLogo(), helper.getView(com.elvonia.framwork.R.id.imageView));
                helper.setText(com.elvonia.framwork.R.id.tvTitle, item.getApp_name())
                        ;
            }

            @Override
            public void onViewRecycled(BaseViewHolder holder) {
                super.onViewRecycled(holder);
                final ImageView imageView = holder.getView(com.elvonia.framwork.R.id.imageView);
                GlideAppLoadUtils.getInstance().clearImageView(getContext(), imageView);
            }
        };

        rvUse.setAdapter(adapterFunction);
        adapterFunction.setOnItemClickListener((adapter, view, position) -> {
            ChainSchoolBean.AppListBean item = adapterFunction.getItem(position);
            Intent intent = new Intent(this, DownLoadHelperActivity.class);
            // Appending an empty string turns the download id into text, so it travels as a String
            // extra under "id".
            intent.putExtra("id", item.getDownload_id()+"");
            startActivity(intent);

        });
    }


    private BaseQuickAdapter<ChainSchoolBean.AntiFraudClassBean, BaseViewHolder> adapterAntiFraudClass;

    /**
     * Horizontal strip of anti-fraud lessons showing picture, title and time. Taps open
     * WebActivity in the same way as the course list.
     */
    private void initAntiFraudClass() {
         rvAnti.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));
        adapterAntiFraudClass = new BaseQuickAdapter<ChainSchoolBean.AntiFraudClassBean, BaseViewHolder>(com.elvonia.framwork.R.layout.item_anti_fraud_class) {

            @Override
            protected void convert(BaseViewHolder helper, ChainSchoolBean.AntiFraudClassBean item) {
                GlideAppLoadUtils.getInstance().loadOtherNoCache(getContext(), item.getPic(), helper.getView(com.elvonia.framwork.R.id.imageView));
                helper.setText(com.elvonia.framwork.R.id.tvTitle, item.getTitle())
                        .setText(com.elvonia.framwork.R.id.tvTime, item.getCtime())
                        ;
            }

            @Override
            public void onViewRecycled(BaseViewHolder holder) {
                super.onViewRecycled(holder);
                final ImageView imageView = holder.getView(com.elvonia.framwork.R.id.imageView);
                GlideAppLoadUtils.getInstance().clearImageView(getContext(), imageView);
            }
        };

         rvAnti.setAdapter(adapterAntiFraudClass);
        adapterAntiFraudClass.setOnItemClickListener((adapter, view, position) -> {
            ChainSchoolBean.AntiFraudClassBean item = adapterAntiFraudClass.getItem(position);
            Bundle bundle=new Bundle();
            bundle.putString("title",item.getTitle());
            bundle.putString("url",item.getUrl());
            ActivityUtils.startActivity(bundle,WebActivity.class);
        });
    }

    /**
     * Handles replies from the base activity's request layer. Only the CHAINSCHOOL code is parsed
     * here, but the refresh indicator is closed for every code.
     */
    @Override
    public void onSuccess(int requestCode, String responseJson) {
        super.onSuccess(requestCode, responseJson);
        // chain school page data
        if (requestCode == RequestServer.CHAINSCHOOL) {
            // Any exception while parsing or binding is caught here, so control still reaches
            // closeRefresh below.
            try {
                ChainSchoolBean chainSchoolBean= GsonUtil.fromJson(responseJson,ChainSchoolBean.class);
                List<String> bannerData = chainSchoolBean.getBanner();
                // An empty banner list hides the banner. One or more images show it.
                if (bannerData.size() == 0) {
                    homeHanner.setVisibility(View.GONE);
                } else {
                    homeHanner.setVisibility(View.VISIBLE);
                }
                // With a single image, turning is stopped so the banner does not slide to the same
                // page again.
                if (bannerData.size() > 1) {
                    isAutomaticPlay = true;
                } else {
                    isAutomaticPlay = false;
                    homeHanner.stopTurning();
                }
                homeHanner.setPages(new CBViewHolderCreator() {
                    @Override
                    public Holder createHolder(View itemView) {
                        // Banner pages are made by LocalImageHolderView with an empty click
                        // handler, so tapping a banner does nothing.
                        return new LocalImageHolderView(getContext(), itemView, v -> {
                        });

                    }

                    @Override
                    public int getLayoutId() {
                        return com.elvonia.framwork.R.layout.item_home_banner;
                    }
                }, bannerData)
                        //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的IndicatorView,不需要圆点指示器可用不设
                        .setPageIndicator(new int[]{com.elvonia.framwork.R.drawable.shape_indicator_false, com.elvonia.framwork.R.drawable.shape_indicator_true})
                        //设置指示器的方向，左、中、右
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);


                List<ChainSchoolBean.AppListBean> app_list = chainSchoolBean.getApp_list();
                // setNewInstance swaps in the reply's list. Each section header is made visible
                // only once its adapter holds at least one item.
                adapterFunction.setNewInstance(app_list);
                if (adapterFunction.getItemCount()>0){
                    tvUseClass.setVisibility(View.VISIBLE);
                }

                List<ChainSchoolBean.WonderfulClassBean> wonderful_class = chainSchoolBean.getWonderful_class();
                adapterClass.setNewInstance(wonderful_class);
                if (adapterClass.getItemCount()>0){
                    clWoClass.setVisibility(View.VISIBLE);
                }
                List<ChainSchoolBean.AntiFraudClassBean> anti_fraud_class = chainSchoolBean.getAnti_fraud_class();
                adapterAntiFraudClass.setNewInstance(anti_fraud_class);
                if (adapterAntiFraudClass.getItemCount()>0){
                    tvAntiClass.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }

        }
        // Runs whether or not parsing succeeded, so a failed or empty reply still ends the refresh
        // animation.
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Each pull or autoRefresh sends one chainSchool request. The reply arrives in onSuccess.
        RequestServer.chainSchool(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The banner is only touched if initView has assigned it.
        if (homeHanner != null) {
            homeHanner.destroyDrawingCache();
        }
    }


}
