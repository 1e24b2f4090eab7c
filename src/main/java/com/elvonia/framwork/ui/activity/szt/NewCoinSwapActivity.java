/*
 * Shows the detail screen for one pair, named by the "title" extra that HomeQuotationActivity
 * passes in. initView builds a two-tab pager of NewCoinSwapFragment pages for that pair. initData
 * requests the pair's recent transfers, which onSuccess turns into either a line chart of prices
 * or a no-data label. A tap on the publicity view opens UxgkActivity for the same name.
 */
package com.elvonia.framwork.ui.activity.szt;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.LatelyTransferBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.CalcUtils;
import com.elvonia.framwork.other.MultiClickUtils;
import com.elvonia.framwork.ui.adapter.TabLayoutFragmentAdapter;
import com.elvonia.framwork.ui.fragment.NewCoinSwapFragment;
import com.elvonia.framwork.widget.chartview.LineChartView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NewCoinSwapActivity extends AppActivity {

    private TabLayout mTab;
    private ViewPager mVp;
    private TextView tv_see_publicity;
    private LineChartView chartView;
    private TextView tv_no_data;
    /**
     * initView replaces this with the "title" extra, which is null when the extra is absent. Every
     * later use, including the request and the publicity intent, reads this field.
     */
    private String transName = "";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_coin_swap;
    }

    @Override
    protected void initView() {
        transName = getIntent().getStringExtra("title");
        if (!StringUtils.isEmpty(transName)) {
            // A pair such as "ABC/XYZ" is shown with "ABC" in #333333 and "/XYZ" in #999999;
            // StringUtils.isEmpty also covers null.
            if (transName.contains("/")) {
                String[] split = transName.split("/");
                setTitle(Html.fromHtml("<font color='#333333'>" + split[0] + "</font><font color='#999999'>/" + split[1] + "</font>"));
            } else {
                setTitle(transName);
            }
        } else {
            setTitle(transName);
        }
        tv_see_publicity = findViewById(R.id.tv_see_publicity);
        chartView = findViewById(R.id.chart_view);
        tv_no_data = findViewById(R.id.tv_no_data);
        setOnClickListener(tv_see_publicity);
        mTab = findViewById(R.id.tab);
        mVp = findViewById(R.id.vp);
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // Both pages get the same pair. Indexes 0 and 1 match the two tab labels set below, which
        // must come after setupWithViewPager because that call creates the tabs.
        fragmentList.add(NewCoinSwapFragment.getInstance(0, transName));
        fragmentList.add(NewCoinSwapFragment.getInstance(1, transName));

        TabLayoutFragmentAdapter fragmentAdapter = new TabLayoutFragmentAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT, fragmentList);

        //viewPager 加载adapter
        mVp.setAdapter(fragmentAdapter);
        //TabLayout 加载viewPager
        mTab.setupWithViewPager(mVp);
        mTab.getTabAt(0).setText("数值换入");
        mTab.getTabAt(1).setText("数值换出");
    }

    @Override
    protected void initData() {
        RequestServer.latelyTransfer(this, transName);
    }

    @Override
    public void onSuccess(int id, String result) {
        super.onSuccess(id, result);
        // The dialog is hidden for every reply, before the id is checked.
        hideDialog();
        if (id == RequestServer.LATELYTRANSFER) {
            //最近转账
            try {
                LatelyTransferBean bean = GsonUtil.fromJson(result, LatelyTransferBean.class);
                List<LatelyTransferBean.ListBean> list = bean.getList();
                // An empty list shows the no-data text and hides the chart; a null list throws and
                // is caught below.
                if (list.size() > 0) {
                    tv_no_data.setVisibility(View.GONE);
                    chartView.setVisibility(View.VISIBLE);
                    // The maximum starts at the first price and is raised by any later, larger
                    // one. For example, prices "1.2", "3.5" and "2.0" give dataList [1.2, 3.5,
                    // 2.0], maxPrice 3.5 and three labels.
                    Double maxPrice = CalcUtils.strConvertDouble(list.get(0).getPrice());
                    LinkedList<Double> dataList = new LinkedList<>();
                    for (int i = 0; i < list.size(); i++) {
                        Double aDouble = CalcUtils.strConvertDouble(list.get(i).getPrice());
                        dataList.add(aDouble);
                        if (maxPrice < CalcUtils.strConvertDouble(list.get(i).getPrice())) {
                            maxPrice = CalcUtils.strConvertDouble(list.get(i).getPrice());
                        }
                    }
                    chartView.chartLabels(list.size());
                    chartView.chartDataSet(dataList, 5, maxPrice);
                } else {
                    tv_no_data.setVisibility(View.VISIBLE);
                    chartView.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onFailure(int id, String result) {
        // Failures also close the dialog and show the server text as a short toast.
        hideDialog();
        ToastUtils.showShort(result);
        return false;
    }

    @Override
    public void onClick(View v) {
        // The click goes ahead only when MultiClickUtils.isFastClick returns true; otherwise it is
        // dropped.
        if (!MultiClickUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_see_publicity) {
            //查看公示
            ActivityUtils.startActivity(new Intent(this, UxgkActivity.class).putExtra("name", transName));
        }
    }
}
