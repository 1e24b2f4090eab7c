/*
 * Shows a list of people fetched for a project key, with the screen layout chosen by an integer
 * mode set at creation. newInstance stores the mode and the key. initView binds the views and the
 * title. initData applies the mode through switchType, builds the adapter and then sends the
 * request through getData. The response arrives in onSuccess, which replaces the adapter contents.
 * In mode 0 each of three custom tabs maps to a project key, and selecting one swaps project_name
 * and requests again, so project_name holds the key last chosen and is what the image button
 * passes on.
 */
package com.elvonia.framwork.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.tabs.TabLayout;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.TitleBarFragment;
import com.elvonia.framwork.http.glide.GlideApp;
import com.elvonia.framwork.http.response.HintBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.ui.activity.FindLeadingCadreActivity;
import com.elvonia.framwork.ui.activity.HintActivity;
import com.elvonia.widget.view.RoundLinearLayout;

import java.util.ArrayList;
import java.util.List;

public final class HintFragment extends TitleBarFragment<HintActivity> {

    private TabLayout tabLayout;
    private RecyclerView recyclerview;
    private LinearLayout ll_header_layout;
    private TextView tv_header_title,tv_header_intro;
    private ImageView iv_leading_cadre;
    private String[] item = {"1"};
    /**
     * Default project key used when the fragment is built without newInstance; newInstance
     * overwrites it and, in mode 0, tab selection replaces it.
     */
    private String project_name = "hhl";
    /**
     * Display mode read by switchType and by the row binder; values 0 to 6 have branches, and any
     * other value leaves the layout as inflated.
     */
    private int type;
    private LinearLayout ll_empty_layout;
    private ConstraintLayout ll_parent;
    private ImageView ivNotice;
    private TextView tvNotice;

    /**
     * Writes mode and key straight into fields rather than into an arguments Bundle, so they exist
     * only on this instance object.
     */
    public static HintFragment newInstance(int type, String project_name) {
        HintFragment hintFragment = new HintFragment();
        hintFragment.type = type;
        hintFragment.project_name = project_name;
        return hintFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hint;
    }

    private BaseQuickAdapter<HintBean.ListDTO, BaseViewHolder> hintAdapter;
    private View lines;

    @Override
    protected void initView() {
        getStatusBarConfig()
                .statusBarDarkFont(true)
                .init();
        ll_parent = findViewById(R.id.ll_parent);
        ll_header_layout = findViewById(R.id.ll_header_layout);
        tv_header_title = findViewById(R.id.tv_header_title);
        tv_header_intro = findViewById(R.id.tv_header_intro);
        tabLayout = findViewById(R.id.tabLayout);
        ll_empty_layout = findViewById(R.id.ll_empty_layout);
        ivNotice = findViewById(R.id.ivNotice);
        tvNotice = findViewById(com.widegather.YellowRiverChain.R.id.tvNotice);
        recyclerview = findViewById(R.id.recyclerview);
        lines = findViewById(R.id.lines);
        iv_leading_cadre = findViewById(R.id.iv_leading_cadre);
        Log.d("devtag", "当前页面type类型是 " + type);
        // Takes the title from the host only when it is a HintActivity; any other host gets an
        // empty title. switchType later replaces it for modes 1, 5 and 6.
        setTitle(getAttachActivity() instanceof HintActivity ? ((HintActivity) getAttachActivity()).title : "");
        setOnClickListener(iv_leading_cadre);
    }

    @Override
    protected void initData() {
        // Runs before the adapter exists, so the mode's visibility and header text are in place
        // before the first request goes out.
        switchType();
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        hintAdapter = new BaseQuickAdapter<HintBean.ListDTO, BaseViewHolder>(R.layout.adapter_hint) {
            @Override
            protected void convert(BaseViewHolder holder, HintBean.ListDTO item) {
                GlideApp.with(getContext())
                        .load(item.getPic())
                        .circleCrop()
                        .into((ImageView) holder.getView(R.id.img_icon));
                holder.setText(R.id.tv_name, item.getName());
                holder.setText(R.id.tv_intro, item.getEmail());
                RoundLinearLayout ll_parent = holder.getView(R.id.ll_parent);
                // Mode 4 gives rows a white background to match the white page that switchType
                // sets; every other mode uses light gray.
                ll_parent.getDelegate().setBackgroundColor(Color.parseColor(type == 4 ? "#ffffff" : "#f4f4f4"));
            }
        };
        recyclerview.setAdapter(hintAdapter);
        getData();
    }

    /**
     * Toggles the tab strip, the header block and the divider per mode, and for some modes
     * replaces the title and removes the back icon; modes without a branch keep the inflated
     * visibility.
     */
    private void switchType() {
        if (type == 0) {
            tabLayout.setVisibility(View.VISIBLE);
            ll_header_layout.setVisibility(View.GONE);
            setTabLayout();
        } else if (1 == type) {
            setLeftIcon(null);
            setTitle(R.string.str_live);
            ll_header_layout.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            lines.setVisibility(View.VISIBLE);
        } else if (2 == type) {
            ll_header_layout.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            // Unlike initView, this casts the host without a check, so mode 2 requires a
            // HintActivity host; the empty-string prefix turns a null value into the text "null"
            // rather than throwing.
            tv_header_title.setText("" + ((HintActivity) getAttachActivity()).describe);
            tv_header_intro.setText("" + ((HintActivity) getAttachActivity()).remark);
        } else if (3 == type) {
            ll_header_layout.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        } else if (4 == type) {
            ll_header_layout.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            ll_parent.setBackgroundColor(Color.parseColor("#ffffff"));
        } else if (5 == type) {
            setLeftIcon(null);
            setTitle(R.string.str_chain_come);
            ll_header_layout.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            lines.setVisibility(View.VISIBLE);
            tv_header_title.setText(R.string.str_chain_come);
            tv_header_intro.setText("The chains to");
        } else if (6 == type) {
            setLeftIcon(null);
            setTitle(R.string.str_short_video);
            ll_header_layout.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Each call sends a new request with the current project_name; results come back through
     * onSuccess under the PERSONCHARGE code.
     */
    private void getData() {
        RequestServer.personCharge(this, project_name);
    }

    @Override
    public void onSuccess(int requestCode, String json) {
        super.onSuccess(requestCode, json);
        // Other request codes go to the parent only. The parsed list replaces whatever the adapter
        // held, so rows from a previous tab are dropped.
        if (requestCode == RequestServer.PERSONCHARGE) {
            HintBean hintMode = GsonUtil.fromJson(json, HintBean.class);
            List<HintBean.ListDTO> list = hintMode.getList();
            hintAdapter.setNewInstance(list);
        }
    }


    /**
     * Scratch holder reused by the tab callbacks; each callback rebuilds it from the tab's custom
     * view, so it points only at the last tab touched.
     */
    private ViewHolder holder;

    /**
     * Looks up the label and the underline inside one tab's custom view.
     */
    class ViewHolder {
        TextView tvTabName;
        View lineTab;

        public ViewHolder(View rootView) {
            tvTabName = rootView.findViewById(R.id.tvTabname);
            lineTab = rootView.findViewById(R.id.lineTab);
        }
    }

    /**
     * Adds the selection listener, then gives each of the three tabs a custom view and styles the
     * first as selected; adding the listener does not call it, so this initial styling is done by
     * hand.
     */
    private void setTabLayout() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                holder.tvTabName.setSelected(true);
                holder.tvTabName.setTextColor(getResources().getColor(R.color.color_333333));
                holder.tvTabName.setTextSize(25);
                holder.tvTabName.getPaint().setFakeBoldText(true);
                // 设置line
                holder.lineTab.setVisibility(View.VISIBLE);
                // Position 0 and position 1 each map to their own key, and any other position maps
                // to the third; the list is then fetched again for that key.
                project_name = (tab.getPosition() == 0 ? "ksrm_qkl" : (tab.getPosition() == 1 ? "ksrm_hhl" : "ksrm_ygs"));
                getData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                holder = new ViewHolder(tab.getCustomView());
                holder.tvTabName.setSelected(false);
                holder.tvTabName.setTextSize(15);
                holder.tvTabName.setTextColor(getResources().getColor(R.color.co_gray_FF999999));
                // 设置line
                holder.lineTab.setVisibility(View.INVISIBLE);
                holder.tvTabName.getPaint().setFakeBoldText(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        holder = null;
        List<String> tabNames = new ArrayList<>();
        tabNames.add("区块链");
        tabNames.add("黄河链");
        tabNames.add("一根参");
        for (int i = 0; i < tabNames.size(); i++) {
            // Assumes the tab strip already holds at least three tabs, since getTabAt returns null
            // for a missing index and setCustomView would then fail.
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_tab_layout);
            holder = new ViewHolder(tab.getCustomView());
            holder.tvTabName.setText(tabNames.get(i));
            if (i == 0) {
                holder.tvTabName.setSelected(true);
                holder.tvTabName.setTextColor(getResources().getColor(R.color.color_333333));
                holder.tvTabName.setTextSize(25);
                holder.tvTabName.getPaint().setFakeBoldText(true);
                // 设置line
                holder.lineTab.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Inverts the parent's setting, so status bar handling is on here exactly when the base
        // class default is off.
        return !super.isStatusBarEnabled();
    }

    @Override
    public void onClick(View view) {
        if (view == iv_leading_cadre) {
            // Passes the current project_name, which in mode 0 follows the selected tab.
            startActivity(new Intent(getActivity(), FindLeadingCadreActivity.class).putExtra("project_name", project_name));
        }
    }

    @Override
    public void onLeftClick(View v) {
        finish();
    }
}
