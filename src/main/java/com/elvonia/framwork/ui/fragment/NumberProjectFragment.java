/*
 * Shows a fixed list of three identical text rows, each with the same local icon, and makes no
 * network request and takes no action on tap. initView binds the refresh layout and the list.
 * initData builds the rows in code and then fills and attaches the adapter.
 */
package com.elvonia.framwork.ui.fragment;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elvonia.framwork.app.TitleBarFragment;
import com.elvonia.framwork.http.glide.GlideApp;
import com.elvonia.framwork.ui.activity.CopyActivity;
import com.widegather.YellowRiverChain.R;

import java.util.ArrayList;
import java.util.List;

public final class NumberProjectFragment extends TitleBarFragment<CopyActivity> {
    /**
     * The refresh layout is bound, but no refresh listener is set on it here.
     */
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<String, BaseViewHolder> mAdapter;

    public static NumberProjectFragment newInstance() {
        return new NumberProjectFragment();
    }

    @Override
    protected int getLayoutId() {
        return com.elvonia.framwork.R.layout.fragment_base_knowledge;
    }

    @Override
    protected void initView() {
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        mRecyclerView = findViewById(com.elvonia.framwork.R.id.rv_list);
    }

    @Override
    protected void initData() {
        // The rows are built in code, and each entry becomes the title of one row.
        List<String> list = new ArrayList<>();
        list.add("新闻联播");
        list.add("新闻联播");
        list.add("新闻联播");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(com.elvonia.framwork.R.layout.item_number_project) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(com.elvonia.framwork.R.id.tv_title, item);
                // Each row loads the same mipmap icon; the rounded corners use 5 dp converted to
                // pixels with the screen density, giving 10 px at density 2.0, and circleCrop is
                // applied as well.
                GlideApp.with(getActivity())
                        .load(com.elvonia.framwork.R.mipmap.icon_up_chain_data)
                        .transform(new RoundedCorners((int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 5, getActivity().getResources().getDisplayMetrics())))
                        .circleCrop()
                        .into((ImageView) helper.getView(com.elvonia.framwork.R.id.iv_cover));
            }
        };
        // The three entries are added before the adapter is attached to the list.
        mAdapter.addData(list);
        mRecyclerView.setAdapter(mAdapter);
        // The listener body is empty, so tapping a row does nothing.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });
    }

    @Override
    public boolean isStatusBarEnabled() {
        return !super.isStatusBarEnabled();
    }
}
