/*
 * Shows a detail page: a header holding an optional video, a title and an expandable description,
 * above a list of goods loaded with RequestServer.changShenDetail. The header views are looked up
 * inside the adapter's header layout. The page counter is advanced in onSuccess after each
 * response. Because of that, load-more simply requests the current value again, and refresh only
 * resets it to 0. The lifecycle overrides pause, resume and release the GSY video player. Back
 * first leaves window full-screen video before closing the screen.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.PlatinumChangShenBean;
import com.elvonia.framwork.manager.StringUtils;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.ui.adapter.PlatinumChangShenAdapter;
import com.elvonia.framwork.widget.ExpandableTextView;
import com.elvonia.framwork.widget.SampleCoverVideo;

import java.util.ArrayList;
import java.util.List;

public final class PlatinumChangShenActivity extends AppActivity
                                             implements OnRefreshLoadMoreListener, OnItemClickListener {
    
    private RecyclerView recyclerview;
    private PlatinumChangShenAdapter adapter;
    private SampleCoverVideo player;
    private CardView cardView;
    private PlatinumChangShenBean bean;
    private TextView tvTitle;
    private TextView tvContent;
    private ExpandableTextView expandableText;
    /**
     * Tracks the expandable text's last reported state and is passed back when the text is set on
     * page 0, so a refresh keeps the user's expand or collapse choice; it starts expanded.
     */
    private boolean isExpanded = true;
    private TextView expandTitle;
    
    /**
     * Index of the next page to request; only onSuccess advances it.
     */
    private int page = 0;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_platinum_changshen;
    }
    
    @Override
    protected void initView() {
        setTitle(getString("title"));
        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PlatinumChangShenAdapter(R.layout.adapter_platinum_changshen, new ArrayList<>());
        adapter.addHeaderView(LayoutInflater.from(this).inflate(R.layout.adapter_platinum_changshen_header, null));
        recyclerview.setAdapter(adapter);
        // The loading placeholder stays until the first response sets the data.
        adapter.setEmptyView(R.layout.include_loading);
        adapter.setOnItemClickListener(this);
        // The header views live in the inflated header, not in the activity content, so they are
        // found through the adapter's header layout.
        LinearLayout headerLayout = adapter.getHeaderLayout();
        cardView = headerLayout.findViewById(R.id.card_view);
        player = headerLayout.findViewById(R.id.player);
        tvTitle = headerLayout.findViewById(R.id.tv_title);
        expandableText = headerLayout.findViewById(R.id.expandable_text);
        tvContent = headerLayout.findViewById(R.id.tv_content);
        expandTitle = headerLayout.findViewById(R.id.id_expand_textview);
        Drawable top = getResources().getDrawable(R.mipmap.arrow_top_blue);
        Drawable bottom = getResources().getDrawable(R.mipmap.arrow_bottom_blue);
        // setCompoundDrawables draws with the drawable's own bounds, unlike the
        // WithIntrinsicBounds variant, so without these bounds the arrows would draw with zero
        // size.
        top.setBounds(0, 0, top.getMinimumWidth(), top.getMinimumHeight());
        bottom.setBounds(0, 0, bottom.getMinimumWidth(), bottom.getMinimumHeight());
        refreshLayout.setOnRefreshLoadMoreListener(this);
        expandableText.setListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(boolean isExpanded) {
                PlatinumChangShenActivity.this.isExpanded = isExpanded;
                // The expanded state shows the bottom arrow and the collapsed state shows the top
                // arrow.
                expandTitle.setCompoundDrawables(null, null, isExpanded ? bottom : top, null);
            }
        });
    }
    
    @Override
    protected void initData() {
        // Requests whatever page is current, which is 0 on first load and after a refresh.
        RequestServer.changShenDetail(this, page);
    }
    
    /**
     * Called only from onSuccess on page 0, and only when the response has a video URL. It sets
     * the cover image and the video source, hides the player's own title and back button, and
     * makes its full-screen button open window full screen.
     */
    private void initPlayer(PlatinumChangShenBean bean) {
        player.loadCoverImage(bean.getVideoPic(), R.drawable.ic_asset_detail_bg);
        player.setUp(bean.getVideoUrl(), true, bean.getTitle());
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                player.startWindowFullscreen(getContext(), false, true);
            }
        });
        player.setAutoFullWithSize(true);
        player.setReleaseWhenLossAudio(false);
        player.setShowFullAnimation(true);
        player.setIsTouchWiget(false);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        player.onVideoPause();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        player.onVideoResume();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every video held by the shared GSY manager, not just this player.
        GSYVideoManager.releaseAllVideos();
    }
    
    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it has just left window full screen, and then this
        // back press does not close the activity.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }
    
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page is not raised here because onSuccess has already moved it past the last loaded
        // page.
        initData();
    }
    
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 0;
        initData();
    }
    
    @Override
    public void onSuccess(int serverCode, String data) {
        super.onSuccess(serverCode, data);
        if (serverCode == RequestServer.CHANGSHEN) {
            bean = GsonUtil.fromJson(data, PlatinumChangShenBean.class);
            List<PlatinumChangShenBean.ChangshenGoodsDTO> changshenGoods = bean.getChangshenGoods();
            // The first page replaces the adapter contents; later pages are appended.
            if (page == 0) {
                adapter.setNewInstance(changshenGoods);
            } else if (changshenGoods != null) {
                adapter.addData(changshenGoods);
            }
            if (page==0){
                // The video card is hidden when there is no video URL, so the player is only set
                // up when there is something to play.
                if (!StringUtils.isNotEmpty(bean.getVideoUrl())){
                    cardView.setVisibility(View.GONE);
                }else{
                    cardView.setVisibility(View.VISIBLE);
                    initPlayer(bean);
                }
                expandableText.setText(bean.getChangshenDesc(), isExpanded);
                expandableText.setVisibility(StringUtils.isNotEmpty(bean.getChangshenDesc())?View.VISIBLE:View.GONE);
                tvTitle.setText(bean.getTitle());
                // Only when the video URL, description and goods are all empty are the title
                // hidden and an empty list shown with the empty layout; if any one of them is
                // present, the page is left as set above.
                if (StringUtils.isNotEmpty(bean.getVideoUrl())||
                        StringUtils.isNotEmpty(bean.getChangshenDesc())||
                        StringUtils.isNotEmpty(bean.getChangshenGoods())){
                }else{
                    tvTitle.setVisibility(View.GONE);
                    ArrayList<PlatinumChangShenBean.ChangshenGoodsDTO> list = new ArrayList<>();
                    adapter.setNewInstance(list);
                    adapter.setEmptyView(R.layout.include_empty);
                }
            }
            // Advances after every CHANGSHEN response: after the first load returns page 0, page
            // becomes 1 and the next load-more asks for page 1.
            page ++;
        }
    }
    
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Every item opens CommonNotOpenActivity with an empty title, whatever the position.
        startActivity(new Intent(getActivity(), CommonNotOpenActivity.class).putExtra("title", ""));
    }
}
