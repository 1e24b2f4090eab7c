/*
 * Lists cities in a two-column staggered grid that is filled by pull-to-refresh. initData builds
 * the adapter and calls autoRefresh, which runs onRefresh; the city request it sends is answered
 * in onSuccess with the new list. The header greets the user with a stored city name, or asks a
 * shared location helper for one. Tapping a city opens OnChainCityDetailsActivity with the city's
 * id, code and name as string extras.
 */
package com.elvonia.framwork.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.OnChainCityBean;
import com.elvonia.framwork.location.CityModel;
import com.elvonia.framwork.location.LocationUtils;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.net.constant.Constants;
import com.elvonia.framwork.other.GlideAppLoadUtils;
import com.elvonia.framwork.other.ScreenUtils;
import com.elvonia.framwork.other.SmartRefreshLayoutUtil;
import com.elvonia.framwork.ui.fragment.NewHomeFragment;
import com.elvonia.framwork.widget.StaggeredDividerItemDecoration;

import java.util.List;

public class OnChainCityActivity extends AppActivity implements OnRefreshListener {

    private ImageView ivTop, ivTopLocation;
    private TextView tvTopWelcome, tvTopNotice;
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Holds the "title" extra, which also becomes the screen title.
     */
    private String title = "";
    private BaseQuickAdapter<OnChainCityBean.ListBean, BaseViewHolder> adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_on_chain_city;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        setTitle(title);

        ivTop = findViewById(R.id.iv_top);
        ivTopLocation = findViewById(R.id.iv_top_location);
        tvTopWelcome = findViewById(R.id.tv_top_welcome);
        tvTopNotice = findViewById(R.id.tv_top_notice);
        recyclerView = findViewById(R.id.recyclerView);
        smartRefreshLayout = findViewById(com.widegather.YellowRiverChain.R.id.mSmartRefreshLayout);

        // Two vertical spans; the item heights set in convert produce the stagger.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Lets the layout move items between spans to close gaps left by the uneven heights.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new StaggeredDividerItemDecoration(this, 14));
        smartRefreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is offered; the city list comes from one request with no paging.
        smartRefreshLayout.setEnableLoadMore(false);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        adapter = new BaseQuickAdapter<OnChainCityBean.ListBean, BaseViewHolder>(R.layout.adapter_on_chain_city) {
            @Override
            protected void convert(BaseViewHolder helper, OnChainCityBean.ListBean item) {
                ImageView imageView = helper.getView(R.id.iv_bg);
                // Picks an image height by adapter position. Positions 1 and 5 get 170dp; past 5,
                // even positions get 170dp and odd ones 210dp; positions 0, 2, 3 and 4 get 210dp.
                // So positions 0 to 7 run 210, 170, 210, 210, 210, 170, 170, 210.
                int layoutPosition = helper.getLayoutPosition();
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                if (layoutPosition == 1 || layoutPosition == 5) {
                    layoutParams.height = ScreenUtils.dpToPx(OnChainCityActivity.this, 170);
                } else {
                    if (layoutPosition > 5) {
                        if (layoutPosition % 2 == 0) {
                            layoutParams.height = ScreenUtils.dpToPx(OnChainCityActivity.this, 170);
                        } else {
                            layoutParams.height = ScreenUtils.dpToPx(OnChainCityActivity.this, 210);
                        }
                    } else {
                        layoutParams.height = ScreenUtils.dpToPx(OnChainCityActivity.this, 210);
                    }
                }
                // The height is fixed in pixels here, so the cell size follows the position rather
                // than the loaded picture.
                imageView.setLayoutParams(layoutParams);


                GlideAppLoadUtils.getInstance().loadNoCache(getContext(), item.getCity_back(), imageView);
                helper.setText(R.id.tv_city, item.getCity_name())
                        .setText(R.id.tv_name, item.getCity_describe());
            }

            @Override
            public void onViewRecycled(@NonNull BaseViewHolder holder) {
                super.onViewRecycled(holder);
                // Clears the cell's image when its holder is recycled; any failure is only logged
                // so recycling goes on.
                try {
                    ImageView imageView = holder.getView(R.id.iv_bg);
                    GlideAppLoadUtils.getInstance().clearImageView(getContext(), imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // The adapter is in place before autoRefresh starts the request whose reply fills it.
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.autoRefresh();
        // A city name already stored in Constants is used directly; otherwise the location lookup
        // may set the greeting later.
        if (!TextUtils.isEmpty(Constants.locationCityName)) {
            tvTopWelcome.setText("welcome  " + Constants.locationCityName);
        } else {
            getLocationCity();
        }

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                OnChainCityBean.ListBean listBean = (OnChainCityBean.ListBean) adapter.getItem(position);
                Intent intent = new Intent(OnChainCityActivity.this, OnChainCityDetailsActivity.class);
                // The + "" turns each value into a String, with null giving "null"; the details
                // screen reads these three keys with getStringExtra.
                intent.putExtra("city_id", listBean.getCity_id() + "");
                intent.putExtra("city_code", listBean.getCity_code() + "");
                intent.putExtra("title", listBean.getCity_name() + "");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onSuccess(int requestNo, String data) {
        super.onSuccess(requestNo, data);
        if (requestNo == RequestServer.CHAINCITYS) {
            try {
                // Any exception while parsing or applying the reply is only logged, leaving the
                // grid as it was.
                OnChainCityBean systemBean = GsonUtil.fromJson(data, OnChainCityBean.class);
                List<OnChainCityBean.ListBean> listBeans = systemBean.getList();
                // An empty list clears the adapter's old data and sets the empty view.
                if (listBeans.size() > 0) {
                    adapter.setNewInstance(listBeans);
                } else {
                    adapter.setNewInstance(listBeans);
                    adapter.setEmptyView(R.layout.layout_empty_view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs for every reply, whatever its request number, so the refresh indicator closes even
        // when parsing failed.
        SmartRefreshLayoutUtil.closeRefresh(smartRefreshLayout);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Requests the city list; its answer arrives in onSuccess under CHAINCITYS.
        RequestServer.chainCitys(this);
    }

    private void getLocationCity() {
        // Uses the location helper held by NewHomeFragment; if there is none, the greeting keeps
        // its layout text.
        if (NewHomeFragment.locationUtils == null) {
            return;
        }
        NewHomeFragment.locationUtils.locationCity(new LocationUtils.LocationCityListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onCity(CityModel city) {
                // A null city leaves the greeting unchanged.
                if (city != null) {
                    tvTopWelcome.setText("welcome  " + city.getName());
                }
            }
        });
    }

}
