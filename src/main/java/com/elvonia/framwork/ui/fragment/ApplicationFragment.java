/*
 * Shows a paged, pull-to-refresh list of items from RequestServer.xmList and opens a detail screen
 * for a tapped item. page holds the last requested page: refresh resets it to 0 and replaces the
 * data, load-more increments it and appends, and a failed load-more steps it back. initData starts
 * with an automatic refresh, and onSuccess closes the refresh indicator and parses the JSON into
 * ApplicationModelBean. Each row shows a name, a count, a logo and a four-column picture grid
 * whose taps are passed on as a row click.
 */
package com.elvonia.framwork.ui.fragment;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.app.TitleBarFragment;
import com.elvonia.framwork.http.response.ApplicationModelBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.GlideAppLoadUtils;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.ui.activity.HomeActivity;
import com.elvonia.framwork.ui.activity.NewBusinessDetailActivity;
import com.widegather.YellowRiverChain.R;

import java.util.List;

public final class ApplicationFragment extends TitleBarFragment<HomeActivity> implements OnRefreshLoadMoreListener {
    private RecyclerView mRecyclerView;
    private BaseQuickAdapter<ApplicationModelBean.ListBean, BaseViewHolder> mAdapter;
    private SmartRefreshLayout mSmartRefreshLayout;

    /**
     * 0 means the first page; onSuccess uses it to choose between replacing and appending the
     * list.
     */
    private int page = 0;

    public static ApplicationFragment newInstance() {
        return new ApplicationFragment();
    }

    @Override
    protected int getLayoutId() {
        return com.elvonia.framwork.R.layout.fragment_application;
    }

    @Override
    protected void initView() {
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        mAdapter = new BaseQuickAdapter<ApplicationModelBean.ListBean, BaseViewHolder>(com.elvonia.framwork.R.layout.adapter_item_application) {

            @Override
            protected void convert(BaseViewHolder baseViewHolder, ApplicationModelBean.ListBean listBean) {
                baseViewHolder.setText(com.elvonia.framwork.R.id.tv_title, listBean.getName());
                baseViewHolder.setText(com.elvonia.framwork.R.id.tv_up_number, "已上链"+listBean.getNum());
                GlideAppLoadUtils.getInstance().loadSmallPic(getActivity(),listBean.getLogo(),((ImageView) baseViewHolder.getView(com.elvonia.framwork.R.id.iv_logo)));
                RecyclerView recyclerView = baseViewHolder.getView(com.elvonia.framwork.R.id.rv_img);
                // Rows with no pictures hide the grid and stop binding here.
                if (listBean.getPro_pics().size()>0){
                    recyclerView.setVisibility(View.VISIBLE);
                }else {
                    recyclerView.setVisibility(View.GONE);
                    return;
                }
                // A new layout manager and image adapter are set on every bind, so a recycled row
                // shows only the current item's pictures.
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
                // 图片列表会拦截触摸，抬起时转交给整行的点击
                recyclerView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Returning false leaves the event to the grid itself; the row click fires
                        // on finger lift, so tapping a picture opens the same detail screen as
                        // tapping the row.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            baseViewHolder.itemView.performClick();
                        }
                        return false;
                    }
                });
                BaseQuickAdapter<String,BaseViewHolder>  imgAdapter = new BaseQuickAdapter<String, BaseViewHolder>(com.elvonia.framwork.R.layout.adapter_item_img) {
                    @Override
                    protected void convert(BaseViewHolder baseViewHolder, String s) {
                        GlideAppLoadUtils.getInstance().loadOtherNoCache(getActivity(),s,((ImageView) baseViewHolder.getView(com.elvonia.framwork.R.id.iv_img)));
                    }
                };
                recyclerView.setAdapter(imgAdapter);
                imgAdapter.setNewInstance(listBean.getPro_pics());
            }
        };
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped bean is passed whole as the bean extra, so ListBean must be
                // Parcelable or Serializable for putExtra to accept it.
                ApplicationModelBean.ListBean item = mAdapter.getItem(position);
                Intent intent = new Intent(getActivity(), NewBusinessDetailActivity.class);
                intent.putExtra("bean",item);
                ActivityUtils.startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        // autoRefresh triggers onRefresh, which sends the first-page request.
        mSmartRefreshLayout.autoRefresh();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Reverses the base class setting for this fragment.
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dark status bar text is applied again every time the fragment resumes.
        getAttachActivity().getStatusBarConfig()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onSuccess(int id, String result) {
        super.onSuccess(id, result);
        // The indicator is closed for every response id, before any parsing.
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
        if (id==RequestServer.XM_LIST){
            try {
                ApplicationModelBean applicationModelBean = GsonUtil.fromJson(result, ApplicationModelBean.class);
                List<ApplicationModelBean.ListBean> bean = applicationModelBean.getList();
                // Page 0 replaces the list; later pages are appended.
                if (page==0){
                    mAdapter.setNewInstance(bean);
                }else {
                    mAdapter.addData(bean);
                }
                // The empty view is set only when nothing is left after replacing or appending.
                if (mAdapter.getItemCount()==0){
                    mAdapter.setEmptyView(com.elvonia.framwork.R.layout.layout_empty_view2);
                }
            }catch (Exception e){
                // A parse failure is printed and leaves the current list unchanged.
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onFailure(int id, String result) {
        SmartRefreshLayoutUtil.closeRefresh(mSmartRefreshLayout);
        // Only a failed load-more is rolled back: at page 3 a failure returns to 2, so the next
        // load-more asks for 3 again; a failed refresh stays at 0.
        if (id==RequestServer.XM_LIST && page>0){
            page = page-1;
        }
        return super.onFailure(id, result);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page = page+1;
        RequestServer.xmList(this,page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        RequestServer.xmList(this,page);
    }
}
