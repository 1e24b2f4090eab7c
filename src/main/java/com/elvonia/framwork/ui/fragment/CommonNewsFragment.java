/*
 * Displays a list of news items handed in by a caller through refreshData; it never requests data
 * itself. init lazily builds the adapter once, attaches it to the list and sets a click handler
 * that opens the details screen with a fixed type of "2" plus the item's id and title. Both
 * initData and refreshData call init, so whichever runs first creates the adapter; because init
 * attaches it to rvCommonNews, refreshData needs initView to have run.
 */
package com.elvonia.framwork.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.TitleBarFragment;
import com.elvonia.framwork.http.response.NewsDatasBean;
import com.elvonia.framwork.ui.activity.CopyActivity;
import com.elvonia.framwork.ui.activity.NewsDetailsActivity;

import java.util.List;

/**
 * desc   : 最新资讯
 */
public final class CommonNewsFragment extends TitleBarFragment<CopyActivity> {

    public static CommonNewsFragment newInstance() {
        return new CommonNewsFragment();
    }
    private RecyclerView rvCommonNews;
    private BaseQuickAdapter<NewsDatasBean, BaseViewHolder> mListAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_news;
    }

    @Override
    protected void initView() {
        rvCommonNews = findViewById(R.id.rv_common_news);
    }

    @Override
    protected void initData() {
        rvCommonNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        init();
    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }

    public void refreshData(List<NewsDatasBean> newsDatasBeanList) {
        // Creates the adapter if initData has not yet done so, so data given early is not lost.
        init();
        mListAdapter.setNewData(newsDatasBeanList);
    }

    private void init() {
        // Guards against building a second adapter and listener on repeated calls.
        if (mListAdapter == null) {
            mListAdapter = new BaseQuickAdapter<NewsDatasBean, BaseViewHolder>(R.layout.item_common_news_list) {
                @Override
                protected void convert(BaseViewHolder helper, NewsDatasBean item) {
                    // Title and ctime are shown as given, without formatting.
                    helper.setText(R.id.tv_title, item.getTitle())
                            .setText(R.id.tv_time, item.getCtime());
                }
            };
            rvCommonNews.setAdapter(mListAdapter);
            mListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                    // The adapter is looked up again here rather than using the callback's adapter
                    // argument; both refer to mListAdapter.
                    NewsDatasBean item = mListAdapter.getItem(i);
                    Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
                    // The details screen receives the fixed type "2" along with the item's id and
                    // title.
                    intent.putExtra("type", "2");
                    intent.putExtra("id", item.getId());
                    intent.putExtra("title", item.getTitle());
                    startActivity(intent);
                }
            });
        }
    }
}
