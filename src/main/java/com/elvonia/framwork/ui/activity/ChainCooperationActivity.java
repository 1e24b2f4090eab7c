/*
 * Shows three cooperation models (types 2, 1, 3, in that order) as a horizontal card banner and
 * keeps three indicator images in step with the card in view. initView looks up the views and
 * builds only the banner, through initBannerRv. The banner's page callback reduces its position
 * modulo the list size and passes it to selectorPosition, which highlights one of iv1 to iv3.
 * initVp and initRv build the same three types as a ViewPager of fragments or as a scalable
 * RecyclerView, and they also route page changes into selectorPosition. The title bar's right
 * button opens the apply-record screen.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.CooperationModelBean;
import com.elvonia.framwork.other.GlideAppLoadUtils;
import com.elvonia.framwork.other.ScalableCardHelper;
import com.elvonia.framwork.other.ScreenUtils;
import com.elvonia.framwork.ui.adapter.CardAdapter;
import com.elvonia.framwork.ui.fragment.ChainCooperationFragment;
import com.elvonia.framwork.widget.rv.BannerRecyclerView;
import com.elvonia.framwork.widget.rv.BannerScaleHelper;
import com.elvonia.framwork.widget.vp.ZoomOutPageTransformer;

import java.util.ArrayList;
import java.util.List;

public class ChainCooperationActivity extends AppActivity implements ScalableCardHelper.OnPageChangeListener {
    private ViewPager mViewPager;
    /**
     * Fragments for initVp's pager, held in display order; the adapter's getItem and getCount read
     * this list directly.
     */
    private List<Fragment> list;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<CooperationModelBean, BaseViewHolder> adapter;
    private BannerRecyclerView bannerRecyclerView;
    /**
     * Indicator images; selectorPosition gives one of the three the blue shape and the other two
     * the gray one.
     */
    private ImageView iv1;
    private ImageView iv2;
    private ImageView iv3;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_chain_cooperation;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.str_commit_model));
        setRightTitle(getString(R.string.str_apply_recode));
        mViewPager = findViewById(R.id.viewpager);
        mRecyclerView = findViewById(R.id.recyclerView);
        bannerRecyclerView = findViewById(R.id.bannerRecyclerView);
        iv1 = findViewById(R.id.iv_1);
        iv2 = findViewById(R.id.iv_2);
        iv3 = findViewById(R.id.iv_3);

        initBannerRv();
    }

    @Override
    public void onRightClick(View v) {
        // Started without extras, so the record screen reads type 0 and shows the apply-record
        // title.
        ActivityUtils.startActivity(ChainCooperationApplyRecodeActivity.class);
    }


    private void initVp() {
        list = new ArrayList<>();
        list.add(ChainCooperationFragment.newInstance(2));
        list.add(ChainCooperationFragment.newInstance(1));
        list.add(ChainCooperationFragment.newInstance(3));
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        // Starts on the middle page (type 1). The offscreen limit equals the page count (3), so
        // all three fragments stay alive while swiping.
        mViewPager.setCurrentItem(1);
        mViewPager.setOffscreenPageLimit(list.size());
        //缩小效果的动画
        ZoomOutPageTransformer zoomOutPageTransformer = new ZoomOutPageTransformer();
        mViewPager.setPageTransformer(true, zoomOutPageTransformer);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //position当前选中的页面 positionOffset:当前页面滑动比例，positionOffsetPixels:当前页面滑动像素
                selectorPosition(position);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //state滑动状态
            }
        });
    }

    private void initRv() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // The helper receives this activity, whose onPageSelected forwards the page index to
        // selectorPosition.
        ScalableCardHelper mScalableCardHelper = new ScalableCardHelper(this);
        mScalableCardHelper.attachToRecyclerView(mRecyclerView);

        adapter = new BaseQuickAdapter<CooperationModelBean, BaseViewHolder>(R.layout.fragment_chain_cooperation) {
            @Override
            protected void convert(BaseViewHolder holder, CooperationModelBean item) {
                // Each card is forced to 80% of the screen width and full height; on a 1080 px
                // wide screen that is (int)(1080 * 0.8) = 864 px.
                holder.itemView.setLayoutParams(new ViewGroup.LayoutParams((int)(ScreenUtils.getScreenWidth(ChainCooperationActivity.this)*0.8), ViewGroup.LayoutParams.MATCH_PARENT));
                holder.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_title_en, item.getTitleEn());
                GlideAppLoadUtils.getInstance().loadNoCacheResId(getContext(), item.getResId(), holder.getView(R.id.iv_center));
            }

            @Override
            public void onViewRecycled(@NonNull BaseViewHolder holder) {
                super.onViewRecycled(holder);

                // Clearing the image when a holder is recycled stops a reused holder from showing
                // the previous card's picture while convert loads the next one.
                ImageView iv = holder.getView(R.id.iv_center);
                GlideAppLoadUtils.getInstance().clearImageView(getContext(), iv);
            }
        };
        // Only ids registered here reach the child-click listener, so without this the iv_bottom
        // branch below never runs.
        adapter.addChildClickViewIds(R.id.iv_bottom);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CooperationModelBean itemData = (CooperationModelBean)adapter.getItem(position);
                if (view.getId() == R.id.iv_bottom) {
                    Intent intent = new Intent(getActivity(), ChainCooperationEditActivity.class);
                    // The edit screen receives the model's type and title; the record screen opens
                    // the same activity with the same keys plus fromRecode, apply_id and from.
                    intent.putExtra("type", itemData.getType());
                    intent.putExtra("title", itemData.getTitle());
                    ActivityUtils.startActivity(intent);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);
        List<CooperationModelBean> list = new ArrayList<>();

        CooperationModelBean cooperationModelBean4 = new CooperationModelBean(getString(R.string.str_city_design), getString(R.string.str_city_design_en), R.mipmap.img_city_design, 2);
        CooperationModelBean cooperationModelBean3 = new CooperationModelBean(getString(R.string.str_single_apply), getString(R.string.str_single_apply_en), R.mipmap.img_single_apply, 1);
        CooperationModelBean cooperationModelBean5 = new CooperationModelBean(getString(R.string.str_government_cooperation), getString(R.string.str_government_cooperation_en), R.mipmap.img_procy_coopration, 3);
        list.add(cooperationModelBean4);
        list.add(cooperationModelBean3);
        list.add(cooperationModelBean5);
        // The order 2, 1, 3 puts the single-apply model (type 1) at position 1, the middle card
        // that moveToPosition targets next.
        adapter.setNewInstance(list);

        // Right after setNewInstance the list may not be laid out yet, so the visible positions
        // can be RecyclerView.NO_POSITION (-1), and moveToPosition then falls through to
        // smoothScrollToPosition(1).
        moveToPosition(mRecyclerView,1);


    }

    private void initBannerRv() {
        List<CooperationModelBean> list = new ArrayList<>();
        CooperationModelBean cooperationModelBean4 = new CooperationModelBean(getString(R.string.str_city_design), getString(R.string.str_city_design_en), R.mipmap.img_city_design, 2);
        CooperationModelBean cooperationModelBean3 = new CooperationModelBean(getString(R.string.str_single_apply), getString(R.string.str_single_apply_en), R.mipmap.img_single_apply, 1);
        CooperationModelBean cooperationModelBean5 = new CooperationModelBean(getString(R.string.str_government_cooperation), getString(R.string.str_government_cooperation_en), R.mipmap.img_procy_coopration, 3);
        list.add(cooperationModelBean4);
        list.add(cooperationModelBean3);
        list.add(cooperationModelBean5);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        bannerRecyclerView.setLayoutManager(layoutManager);
        CardAdapter cardAdapter = new CardAdapter( list, this);
        bannerRecyclerView.setAdapter(cardAdapter);
        BannerScaleHelper mBannerScaleHelper = new BannerScaleHelper();
        // Positions reported by the banner are folded with modulo in the callback below; a
        // reported position of 1000 gives 1000 % 3 = 1, lighting iv2 for the middle, type-1 card.
        mBannerScaleHelper.setFirstItemPos(1000);
        mBannerScaleHelper.attachToRecyclerView(bannerRecyclerView);
        bannerRecyclerView.setOnPageChangeListener(new BannerRecyclerView.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The banner's position can run far past the list size, so modulo maps it back
                // onto 0..2; for example, 1001 % 3 = 2 lights iv3.
                selectorPosition(position % list.size());
            }
        });
    }

    /**
     * 滑动某一个item置顶
     * @param recyclerView
     * @param n
     */
    public  void moveToPosition(RecyclerView recyclerView, int n) {
        // 取得layoutManager
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a LinearLayoutManager is handled; with any other manager the call does nothing.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager mLinearLayoutManager = (LinearLayoutManager) layoutManager;
            // 取出当前显示的项的索引
            int firstItem = mLinearLayoutManager.findFirstVisibleItemPosition();
            int lastItem = mLinearLayoutManager.findLastVisibleItemPosition();

            // 判断n是否在屏幕显示的项之内
            if (n >= firstItem && n <= lastItem) {
                // get那个n的item的top相对于RecyclerView顶部的距离
                int top = mRecyclerView.getChildAt(n - firstItem).getTop();
                // getChildAt takes a child index rather than an adapter position, so n - firstItem
                // converts it; with firstItem 0 and n 1 the second attached child is measured and
                // its top offset is scrolled on the vertical axis.
                mRecyclerView.smoothScrollBy(0, top);
            } else {
                // Items that are off screen, including the case where nothing is laid out and
                // first and last are -1, are reached by letting the layout manager smooth-scroll
                // until n becomes visible.
                mRecyclerView.smoothScrollToPosition(n);
            }
        }
    }


    private void selectorPosition(int position) {
        // There is no default branch, so any position outside 0..2 leaves all three indicators
        // unchanged.
        switch (position) {
            case 0:
                iv1.setBackgroundResource(R.drawable.shape_indicator_blue);
                iv2.setBackgroundResource(R.drawable.shape_indicator_gray);
                iv3.setBackgroundResource(R.drawable.shape_indicator_gray);
                break;
            case 1:
                iv1.setBackgroundResource(R.drawable.shape_indicator_gray);
                iv2.setBackgroundResource(R.drawable.shape_indicator_blue);
                iv3.setBackgroundResource(R.drawable.shape_indicator_gray);
                break;
            case 2 :
                iv1.setBackgroundResource(R.drawable.shape_indicator_gray);
                iv2.setBackgroundResource(R.drawable.shape_indicator_gray);
                iv3.setBackgroundResource(R.drawable.shape_indicator_blue);
                break;
        }
    }



    /**
     * Callback from ScalableCardHelper.OnPageChangeListener. pos is passed on without modulo, so
     * only values 0..2 change the indicators.
     */
    @Override
    public void onPageSelected(int pos) {
        selectorPosition(pos);
    }
}
