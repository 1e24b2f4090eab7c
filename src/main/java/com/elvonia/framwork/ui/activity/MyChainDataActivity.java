/*
 * Builds a tabbed pager of news category pages. initData shows a progress dialog and asks
 * RequestServer for the categories. onSuccess turns each returned category into a NewsSortFragment
 * tab titled with its name, then binds the pager to the tab layout.
 */
package com.elvonia.framwork.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.base.FragmentPagerAdapter;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.ChainNewsCateBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.ui.fragment.NewsSortFragment;

import java.util.List;

public final class MyChainDataActivity extends AppActivity {
    private SlidingScaleTabLayout slidingScaleTabLayout;
    private ViewPager viewpager;
    private FragmentPagerAdapter<Fragment> mPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_chain_data;
    }

    @Override
    protected void initView() {
        slidingScaleTabLayout = findViewById(R.id.slidingScaleTabLayout);
        viewpager = findViewById(R.id.viewpager);
        mPagerAdapter = new FragmentPagerAdapter<>(this);
    }

    @Override
    protected void initData() {
        showDialog();
        RequestServer.enterpriseNewsCate(this);
    }

    @Override
    public void onSuccess(int requestCode, String str) {
        super.onSuccess(requestCode, str);
        if (requestCode == RequestServer.ENTERPRISENESCATE) {
            ChainNewsCateBean bean = GsonUtil.fromJson(str, ChainNewsCateBean.class);
            List<ChainNewsCateBean.ListBean> data = bean.getList();
            // One page per category, in response order, each built from the category id.
            for (ChainNewsCateBean.ListBean bean1 : data) {
                //链动资讯
                mPagerAdapter.addFragment(NewsSortFragment.newInstance(bean1.getCate_id()), bean1.getCate_name());
            }
            // All fragments are added before the adapter is set. The tab layout is bound last
            // because it takes its titles from the pager's adapter.
            viewpager.setAdapter(mPagerAdapter);
            // Keeping every category page alive means swiping back does not recreate fragments.
            viewpager.setOffscreenPageLimit(data.size());//按标题数量来
            slidingScaleTabLayout.setViewPager(viewpager);
        }
        // Runs for every success code, closing the dialog opened in initData.
        hideDialog();
    }
}
