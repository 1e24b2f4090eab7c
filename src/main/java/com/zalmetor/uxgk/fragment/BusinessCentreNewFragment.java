/*
 * Drives a business-centre screen whose content is gated by an access check. Each onResume sends
 * an asset-info request, and the response's "is" value either reveals the data panel or shows a
 * no-permission panel with styled note text. On the first grant, pull-to-refresh is enabled and an
 * auto refresh runs, and onRefresh then requests the business list. That list fills two views: its
 * first group goes to FrameLayoutBusinessCentreView and its second to a two-column grid. Clicks
 * from both views go to one private onItemClick, which opens an activity chosen by the item's url.
 */
package com.zalmetor.uxgk.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalmetor.uxgk.activity.AssetManagementActivity;
import com.zalmetor.uxgk.activity.CreateAssetsActivity;
import com.zalmetor.uxgk.activity.JjlhFundActivity;
import com.zalmetor.uxgk.activity.PlatinumPartnerActivity;
import com.zalmetor.uxgk.activity.SuperMineActivity;
import com.zalmetor.uxgk.activity.WinActivity;
import com.zalmetor.uxgk.activity.YellowRiverActivity;
import com.zalmetor.uxgk.bean.BusinessCentreData;
import com.zalmetor.uxgk.net.RequestServer;
import com.zalmetor.uxgk.utils.DensityUtil;
import com.zalmetor.uxgk.widget.FrameLayoutBusinessCentreView;
import com.zalmetor.uxgk.widget.QiyuUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.TitleBarFragment;
import com.elvonia.framwork.http.AppEngine;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.ui.activity.FindLeadingCadreActivity;
import com.elvonia.framwork.ui.activity.HintActivity;
import com.elvonia.framwork.ui.activity.HomeActivity;
import com.elvonia.framwork.ui.activity.MineInfoActivity;
import com.elvonia.framwork.ui.activity.szt.HomeQuotationActivity;

import java.util.List;

import org.json.JSONObject;

/**
 * 商业中心
 */
public class BusinessCentreNewFragment extends TitleBarFragment<HomeActivity> implements OnRefreshLoadMoreListener, OnItemClickListener {

    public static final String TAG = BusinessCentreNewFragment.class.getSimpleName();
    @BindView(R.id.recyclerViewThree)
    RecyclerView recyclerViewThree;

    @BindView(R.id.tvTitleThree)
    TextView tvTitleThree;

    @BindView(R.id.mFrameLayoutBusinessCentreView)
    FrameLayoutBusinessCentreView mFrameLayoutBusinessCentreView;

    /**
     * Unlike the other bound views, this id comes from a different R class, and the binding class
     * looks it up by the same id.
     */
    @BindView(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.iv_leading_cadre)
    ImageView ivLeadingCadre;

    @BindView(R.id.ll_model_data)
    LinearLayout llModelData;
    @BindView(R.id.ll_not_permission)
    LinearLayout llNotPermission;
    @BindView(R.id.tv_note_content)
    TextView tvNoteContent;

    /**
     * Holds the second group of the business list, shown in the two-column grid.
     */
    private BaseQuickAdapter<BusinessCentreData.ListBean.BusinessCentreBean, BaseViewHolder> mAdapterThree;
    private String clickItemTitle = "";

    /**
     * 是否可以进入 0:不可以 1：可以
     */
    private int is = 0;
    /**
     * True means the next granted asset-info response takes the first-entry path: enable refresh,
     * auto refresh, swap panels. It is cleared after that and set again whenever access is denied,
     * so later grants only reload the list.
     */
    private boolean isReFresh = true;

    /**
     * Passes an empty argument bundle, so the fragment reads no arguments.
     */
    public static BusinessCentreNewFragment newInstance() {
        Bundle args = new Bundle();
        BusinessCentreNewFragment fragment = new BusinessCentreNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in initView and released in onDestroyView.
     */
    private Unbinder bind;

    @Override
    protected void initView() {
        // Must run before any bound view is touched, since the next lines already use
        // mSmartRefreshLayout.
        bind = ButterKnife.bind(this, mRootView);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Both gestures start off; refresh is enabled only once access is granted, and load more
        // is never enabled here.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(false);

        int space = DensityUtil.dp2px(9.0F);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerViewThree.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // A view with no adapter position gives -1, and since -1 % 2 is -1 in Java, it
                // falls to the else branch.
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                // Even positions form the left column and get a right inset of space/2, while odd
                // positions get a left inset of space/2. The two halves form the gap between
                // columns; if space were 27 px, each half is 13 and the gap 26.
                if (childAdapterPosition % 2 == 0) {
                    outRect.set(0, 0, space / 2, 0);
                } else {
                    outRect.set(space / 2, 0, 0, 0);
                }
            }
        });

        recyclerViewThree.setLayoutManager(gridLayoutManager);
        mAdapterThree = new BaseQuickAdapter<BusinessCentreData.ListBean.BusinessCentreBean, BaseViewHolder>(R.layout.fragment_business_centre_new_item_three) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, BusinessCentreData.ListBean.BusinessCentreBean itemBean) {
                // Binds the item's name and loads its icon URL into the image with Glide.
                holder.setText(R.id.tvTitle, itemBean.name);
                ImageView imageView = holder.getView(R.id.imageView);
                Glide.with(getActivity())
                        .load(itemBean.icon)
                        .apply(new RequestOptions())
                        .into(imageView);
                // Positions 0, 1 and 2 each get their own background, and position 3 onward reuses
                // position 0's drawable.
                if (holder.getLayoutPosition() == 0) {
                    holder.setBackgroundResource(R.id.rlBg, R.drawable.bg_road_show_center);
                } else if (holder.getLayoutPosition() == 1) {
                    holder.setBackgroundResource(R.id.rlBg, R.drawable.bg_project_center);
                } else if (holder.getLayoutPosition() == 2) {
                    holder.setBackgroundResource(R.id.rlBg, R.drawable.bg_asset_barter);
                } else {
                    holder.setBackgroundResource(R.id.rlBg, R.drawable.bg_road_show_center);
                }
            }
        };

        recyclerViewThree.setAdapter(mAdapterThree);
        // Grid clicks and frame-layout clicks below both end in the same private onItemClick
        // routing.
        mAdapterThree.setOnItemClickListener(this);

        mFrameLayoutBusinessCentreView.setOnFrameLayoutItemClickListener(new FrameLayoutBusinessCentreView.OnFrameLayoutItemClickListener() {
            @Override
            public void onFrameLayoutItemClick(BusinessCentreData.ListBean.BusinessCentreBean itemBean) {
                onItemClick(itemBean);
            }
        });

    }

    /**
     * Runs on a user pull and also on the autoRefresh call in the asset-info handling; its result
     * arrives in onSuccess as BUSINESSLIST.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        RequestServer.businessList(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }


    /**
     * ButterKnife wires these three ids to this method, and the switch picks the action by the
     * clicked view's id.
     */
    @OnClick({R.id.iv_leading_cadre, R.id.tv_know_data, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_leading_cadre:
                startActivity(new Intent(getActivity(), FindLeadingCadreActivity.class).putExtra("project_name", "hhl"));
                break;
            case R.id.tv_right:
                QiyuUtils.wyqy(getActivity());
                break;
            case R.id.tv_know_data:
                HintActivity.start(getActivity(), 2, "", "djt", "大讲堂", "INSTITUTE OF CHAIN");
                break;
        }
    }

    /**
     * Each response first hides the loading dialog and ends any running refresh, then is handled
     * by request code. Any exception (bad JSON, missing key, too few groups) is printed and
     * swallowed, so the screen keeps its previous state.
     */
    @Override
    public void onSuccess(int requestCode, String data) {
        try {
            hideDialog();
            super.onSuccess(requestCode, data);
            SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
            switch (requestCode) {
                case RequestServer.ASSETINFO:
                    // getInt throws if "is" is missing, and the catch below then leaves the panels
                    // unchanged.
                    JSONObject jsonObject = new JSONObject(data);
                    is = jsonObject.getInt("is");
                    if (is == 1) { //可以
                        if (isReFresh) {
                            isReFresh = false;
                            mSmartRefreshLayout.setEnableRefresh(true);
                            // autoRefresh calls onRefresh, so on first entry the list is loaded
                            // through the refresh listener, with its animation.
                            mSmartRefreshLayout.autoRefresh();
                            llModelData.setVisibility(View.VISIBLE);
                            llNotPermission.setVisibility(View.GONE);
                        } else {
                            // Access was already granted on an earlier pass, so the list reloads
                            // directly with no refresh animation.
                            RequestServer.businessList(this);
                        }

                    } else {
                        // Any value other than 1 counts as denied. Resetting the flag makes the
                        // next grant repeat the first-entry path.
                        isReFresh = true;
                        mSmartRefreshLayout.setEnableRefresh(false);
                        llModelData.setVisibility(View.GONE);
                        llNotPermission.setVisibility(View.VISIBLE);
                        ivLeadingCadre.setVisibility(View.VISIBLE);
                        setTextData();
                    }
                    break;
                case RequestServer.BUSINESSLIST:
                    // Expects at least two groups. With only one, the frame view is filled and
                    // made visible before list.get(1) throws, so the grid and its title keep their
                    // old content.
                    BusinessCentreData business = GsonUtil.fromJson(data, BusinessCentreData.class);
                    List<BusinessCentreData.ListBean> list = business.list;
                    mFrameLayoutBusinessCentreView.setData(list.get(0).list);
                    mFrameLayoutBusinessCentreView.setVisibility(View.VISIBLE);
                    BusinessCentreData.ListBean mThreeData = list.get(1);
                    mAdapterThree.setNewData(mThreeData.list);
                    tvTitleThree.setText(mThreeData.name);
                    // The leading-cadre icon is made visible in both the granted and the denied
                    // state.
                    ivLeadingCadre.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Repeats the success path's cleanup so a failed request doesn't leave a dialog or refresh
     * spinner showing.
     */
    @Override
    public boolean onFailure(int requestCode, String data) {
        hideDialog();
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
        return super.onFailure(requestCode, data);
    }


    /**
     * Left empty because loading happens in onResume, where access is checked again on every
     * return to the fragment.
     */
    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        getAttachActivity()
                .getStatusBarConfig()
                .statusBarDarkFont(true)
                .init();
        // Sends the asset-info request on every resume, so access is checked again each time the
        // screen returns.
        RequestServer.assetInfo(this);
    }

    /**
     * Builds a dialog whose OK button dismisses it and then opens MineInfoActivity. It is called
     * only when the asset-management item is chosen without a recommend flag of "1".
     */
    private void showMessageTipDialog(String message) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.dialog_convert_tip);

        TextView tvTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvTip = dialog.findViewById(R.id.tvTip);
        Button btnOk = dialog.findViewById(R.id.btnOk);

        tvTitle.setText("提示");
        btnOk.setText("去绑定");

        tvTip.setText(message);

        // Back presses and outside taps don't close it; only the two buttons do.
        dialog.setCancelable(false);

        dialog.findViewById(R.id.btnBack).setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.btnOk).setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            ActivityUtils.startActivity(MineInfoActivity.class);
        });

        // The transparent window lets the layout's own background show. The 40 dp side padding
        // with MATCH_PARENT width leaves the centred dialog inset from both screen edges.
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getDecorView().setPadding(SizeUtils.dp2px(40.0F), 0, SizeUtils.dp2px(40.0F), 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        dialog.show();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_business_centre_new;
    }

    /**
     * Show and hide don't trigger onResume, so the status-bar style is applied again here when the
     * fragment becomes visible. The access check is not repeated.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getAttachActivity()
                    .getStatusBarConfig()
                    .statusBarDarkFont(true)
                    .init();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks up the tapped item by its position and casts it to the bean type the grid holds.
        BusinessCentreData.ListBean.BusinessCentreBean itemBean = (BusinessCentreData.ListBean.BusinessCentreBean) adapter.getItem(position);
        onItemClick(itemBean);
    }

    /**
     * Routes by exact url match, and an unmatched url does nothing. Every branch passes the item's
     * name as the "title" extra, two urls lead to the same activity, and the WinActivity branch
     * uses the fragment's own startActivity.
     */
    private void onItemClick(BusinessCentreData.ListBean.BusinessCentreBean itemBean) {
        clickItemTitle = "";
        Intent intent = new Intent();
        intent.putExtra("title", itemBean.name);
        if ("uxgk://router/assetManage".equals(itemBean.url)) {
            // The flag is compared as "1".equals, so a null flag counts as not bound and shows the
            // dialog.
            if ("1".equals(AppEngine.findUserCertificate().getRecommend_flag())) {
                intent.setClass(getActivity(), AssetManagementActivity.class);
                ActivityUtils.startActivity(intent);
            } else {
                showMessageTipDialog("您还没有绑定过推荐关系");
            }

        } else if ("uxgk://router/superMine".equals(itemBean.url)) {
            intent.setClass(getActivity(), SuperMineActivity.class);
            ActivityUtils.startActivity(intent);
        } else if ("uxgk://router/createAsset".equals(itemBean.url)) {
            //创造财富
            intent.setClass(getActivity(), CreateAssetsActivity.class);
            ActivityUtils.startActivity(intent);
        } else if ("uxgk://router/assetWinManage".equals(itemBean.url)) {
            startActivity(new Intent(getActivity(), WinActivity.class).putExtra("title", itemBean.name));
        } else if ("uxgk://router/whale".equals(itemBean.url)) {
            intent.setClass(getActivity(), JjlhFundActivity.class);
            ActivityUtils.startActivity(intent);
        } else if ("uxgk://router/partner".equals(itemBean.url)) {
            intent.setClass(getActivity(), PlatinumPartnerActivity.class);
            ActivityUtils.startActivity(intent);

        } else if ("uxgk://router/yellowRiver".equals(itemBean.url) || "uxgk://router/winIndex".equals(itemBean.url)) {
            intent.setClass(getActivity(), YellowRiverActivity.class);
            ActivityUtils.startActivity(intent);
        } else if ("uxgk://router/szt".equals(itemBean.url)) {
            intent.setClass(getActivity(), HomeQuotationActivity.class);
            ActivityUtils.startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the bound view fields before the view is destroyed; a second unbind would throw.
        bind.unbind();
        super.onDestroyView();
    }

    /**
     * 设置字体颜色
     */
    private void setTextData() {
        // Clears the text first because the rest of the method appends, and repeated denials would
        // otherwise stack copies.
        tvNoteContent.setText("");
        SpannableString spannableString = new SpannableString("您未持有共工经济体的核心数值");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // getResources needs the fragment to be attached, which holds while a response is
                // being handled.
                ds.setColor(getResources().getColor(R.color.co_blue_FF1560AD));
                ds.setFakeBoldText(false);//不加粗
                ds.setUnderlineText(false);//无下划线
            }
        };
        // The range 0 to 14 is the full length of the 14-character phrase, so the whole phrase
        // gets the span. Its onClick is empty, so the span only restyles the text.
        spannableString.setSpan(clickableSpan, 0, 14, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The coloured phrase is added first, then the plain explanatory sentence after it.
        tvNoteContent.append(spannableString);
        tvNoteContent.append("，本板块为UXGK、WIN数值用户专享区，持有后自动激活开通");
    }


}
