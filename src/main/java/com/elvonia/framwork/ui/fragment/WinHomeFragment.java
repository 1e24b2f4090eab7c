/*
 * Fills one screen from a single server call: initData calls RequestServer.winDetails, and
 * onSuccess parses the JSON into WinDetailsBean to set a banner, a description, a more link and a
 * two-column grid of function tiles. initView must have built the views and mAdapter before the
 * response arrives, because onSuccess writes to them directly. Tapping a tile with one of four
 * known url keys opens CommonNotOpenActivity with that tile's titles. Tapping the more text opens
 * WebActivity with the win_url saved from the response.
 */
package com.elvonia.framwork.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.TitleBarFragment;
import com.elvonia.framwork.http.response.WinDetailsBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.DpUtils;
import com.elvonia.framwork.other.GlideAppLoadUtils;
import com.elvonia.framwork.ui.activity.CommonNotOpenActivity;
import com.elvonia.framwork.ui.activity.CopyActivity;
import com.zalmetor.uxgk.activity.WebActivity;
import com.elvonia.framwork.widget.GridItemDecoration;

import java.util.List;

public final class WinHomeFragment extends TitleBarFragment<CopyActivity> {


    public static WinHomeFragment newInstance() {
        return new WinHomeFragment();
    }

    private BaseQuickAdapter<WinDetailsBean.FuncListBean, BaseViewHolder> mAdapter;
    private ImageView ivBanner;
    private CardView cardBanner;
    private TextView tvContent;
    private RecyclerView mRecyclerView;
    private String win_url;
    private TextView tvMore;

    @Override
    protected void initView() {
        ivBanner = findViewById(R.id.iv_banner);
        cardBanner = findViewById(R.id.card_banner);
        tvContent = findViewById(R.id.tv_content);
        tvMore = findViewById(R.id.tv_content_more);
        mRecyclerView = findViewById(R.id.recyclerView);
        // Converts 15 dp of spacing to pixels for two columns, the same span count given to the
        // GridLayoutManager.
        GridItemDecoration decoration = new GridItemDecoration(DpUtils.dp2px(getActivity(), 15.0F), 2);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRecyclerView.addItemDecoration(decoration);
        mAdapter = new BaseQuickAdapter<WinDetailsBean.FuncListBean, BaseViewHolder>(R.layout.item_win_guide) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, WinDetailsBean.FuncListBean item) {
                // Each tile shows only its picture, loaded without cache through
                // GlideAppLoadUtils.
                GlideAppLoadUtils.getInstance().loadNoCache(getContext(), item.getPic_url(),
                        (ImageView) helper.getView(R.id.iv_bg));
            }

            @Override
            public void onViewRecycled(@NonNull BaseViewHolder holder) {
                // Clears the recycled tile's image view through GlideAppLoadUtils before the
                // holder is reused.
                super.onViewRecycled(holder);
                ImageView ivBg = holder.getView(R.id.iv_bg);
                GlideAppLoadUtils.getInstance().clearImageView(getContext(), ivBg);
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                WinDetailsBean.FuncListBean item = mAdapter.getItem(position);
                String url = item.getUrl();//noviceGuide  noviceCourtesy iWantBuy iWantSell
                // Maps the four known url keys to 0 through 3. Any other key leaves -1, which the
                // second switch ignores, so the tap does nothing. All four keys open the same
                // screen with the tile's title and English title.
                int i = -1;
                switch (url) {
                    case "noviceGuide":
                        //新手指引
                        i = 0;
                        break;
                    case "noviceCourtesy":
                        //新手优惠
                        i = 1;
                        break;
                    case "iWantBuy":
                        //我要买入
                        i = 2;
                        break;
                    case "iWantSell":
                        //我要卖出
                        i = 3;
                        break;
                }

                switch (i) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                        startActivity(new Intent(getActivity(), CommonNotOpenActivity.class)
                                .putExtra("subTitle", item.getTitle())
                                .putExtra("subTitleEn", item.getEnglish_title()));
                        break;
                }
            }
        });
        // Routes taps on the more text to this fragment's onClick.
        setOnClickListener(tvMore);
    }

    @Override
    protected void initData() {
        RequestServer.winDetails(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.win_home_fragment;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onClick(View v) {
        if (v == tvMore) {
            // Does nothing until onSuccess has stored a non-empty win_url.
            if (!TextUtils.isEmpty(win_url)) {
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.str_what_is_win));
                bundle.putString("url", win_url);
                ActivityUtils.startActivity(bundle, WebActivity.class);
            }
        }
    }

    @Override
    public void onSuccess(int what, String result) {
        // super.onSuccess runs first for every request; only the WINDETAILS response is handled
        // below.
        super.onSuccess(what, result);
        if (what == RequestServer.WINDETAILS) {
            try {
                WinDetailsBean winDetailsBean = GsonUtil.fromJson(result, WinDetailsBean.class);
                String banner = winDetailsBean.getBanner();
                // win_url is stored even when empty, and an empty value leaves the more text
                // without effect in onClick.
                win_url = winDetailsBean.getWin_url();
                if (!TextUtils.isEmpty(banner)) {
                    cardBanner.setVisibility(View.VISIBLE);
                    GlideAppLoadUtils.getInstance().loadNoCache(getContext(),
                            banner, ivBanner);
                }

                // The description and the more link are shown only when the banner is non-empty,
                // the same test as above. With an empty banner they keep the visibility set by the
                // layout.
                if (!TextUtils.isEmpty(banner)) {
                    String describe_text = winDetailsBean.getDescribe_text();
                    tvContent.setText(describe_text);
                    tvMore.setVisibility(View.VISIBLE);
                }
                List<WinDetailsBean.FuncListBean> func_list = winDetailsBean.getFunc_list();
                // Replaces the grid's data with the response's function list.
                mAdapter.setNewInstance(func_list);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
