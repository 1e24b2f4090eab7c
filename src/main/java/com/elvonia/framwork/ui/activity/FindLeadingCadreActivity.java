/*
 * Shows cards of the project's leads in a horizontal BannerRecyclerView. The adapter starts empty.
 * initData shows a dialog and requests personCharge for the "project_name" extra. On success the
 * list replaces the adapter's data and a BannerScaleHelper is attached. Any success or failure
 * hides the dialog.
 */
package com.elvonia.framwork.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.HintBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.ui.adapter.CardLeadingCadreAdapter;
import com.elvonia.framwork.widget.rv.BannerRecyclerView;
import com.elvonia.framwork.widget.rv.BannerScaleHelper;

import java.util.ArrayList;

/**
 * 领导指路: swipeable cards of the leads in charge of the project named by the "project_name" extra
 * (personCharge); a card's button closes the page.
 */
public final class FindLeadingCadreActivity extends AppActivity {

    private BannerRecyclerView recyclerview;
    private CardLeadingCadreAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_leading_cadre;
    }

    @Override
    protected void initView() {
        setTitle("领导指路");
        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The adapter starts with an empty list, so the RecyclerView has an adapter before the
        // data arrives.
        adapter = new CardLeadingCadreAdapter(new ArrayList<>(), this);
        recyclerview.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        showDialog();
        RequestServer.personCharge(this, getString("project_name"));
    }

    @Override
    public void onSuccess(int requestCode, String data) {
        super.onSuccess(requestCode, data);
        // The dialog is hidden for every request code, not only PERSONCHARGE.
        hideDialog();
        if (requestCode == RequestServer.PERSONCHARGE) {
            HintBean bean = GsonUtil.fromJson(data, HintBean.class);
            // A missing list becomes an empty one, so the adapter never receives null.
            adapter.setList(bean.getList() == null ? new ArrayList<>() : bean.getList());
            adapter.notifyDataSetChanged();
            // Attached once the cards exist, so the first one is centred.
            new BannerScaleHelper().attachToRecyclerView(recyclerview);
        }
    }

    @Override
    public boolean onFailure(int requestCode, String msg) {
        // Every failure hides the dialog before the default handling.
        hideDialog();
        return super.onFailure(requestCode, msg);
    }
}
