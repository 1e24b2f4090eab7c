/*
 * Shows details for one enterprise whose id comes in the "id" intent extra. It requests them from
 * the server on open and fills the logo, name, address and on-chain time when the response
 * arrives. When the "from" extra is true, it also shows an Edit action. That action opens the edit
 * screen with the enterprise id and the "asset_id" extra. The product and news rows open their own
 * screens for the same enterprise, passing the "from" flag on as "type".
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.glide.GlideApp;
import com.elvonia.framwork.http.response.EnterpriseDetailsBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.ui.activity.business.BusinessInfoEditActivity;

public final class ScenicSpotDetailsActivity extends AppActivity {

    private String enterprise_id = "";
    private ImageView imgIcon;
    private TextView tvBusinessName;
    private TextView tvBusinessAddress;
    private TextView tvBusinessChainTime;
    private ConstraintLayout clProduct;
    private ConstraintLayout clNews;
    private String assetsId = "";
    private boolean isFrom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scenic_spot_details;
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.str_company_details));
        // getStringExtra returns null when the extra is missing, which replaces the empty default;
        // initData checks for that.
        enterprise_id = getIntent().getStringExtra("id");
        isFrom = getIntent().getBooleanExtra("from", false);
        if (isFrom) {
            assetsId = getIntent().getStringExtra("asset_id");
            setRightTitle(getString(R.string.str_edit));
        }
        imgIcon = findViewById(R.id.img_icon);
        tvBusinessName = findViewById(R.id.tv_business_name);
        tvBusinessAddress = findViewById(R.id.tv_business_address);
        tvBusinessChainTime = findViewById(R.id.tv_business_chain_time);
        clProduct = findViewById(R.id.cl_product);
        clNews = findViewById(R.id.cl_news);
        setOnClickListener(clProduct);
        setOnClickListener(clNews);
    }

    @Override
    protected void initData() {
        // With no id, no request is made and the views keep their layout defaults.
        if (enterprise_id != null) {
            showDialog();
            RequestServer.enterpriseDetails(this, enterprise_id);
        }
    }

    @Override
    public void onRightClick(View view) {
        Intent intent = new Intent(this, BusinessInfoEditActivity.class);
        intent.putExtra("asset_id", assetsId);
        intent.putExtra("id", enterprise_id);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        Intent intent = null;
        if (view == clProduct) {
            // 产品
            intent = new Intent(this, ProductActivity.class);
        } else if (view == clNews) {
            // 新闻
            intent = new Intent(this, NewsActivity.class);
        }
        intent.putExtra("id", enterprise_id);
        // The flag passes on whether the screen was opened in the editable mode.
        intent.putExtra("type", isFrom);
        startActivity(intent);
    }

    @Override
    public void onSuccess(int code, String message) {
        super.onSuccess(code, message);
        if (code == RequestServer.ENTERPRISEDETAILS) {
            // The response body is JSON parsed into EnterpriseDetailsBean. The logo is drawn with
            // 5 dp rounded corners, converted to pixels with the current display density.
            EnterpriseDetailsBean bean = GsonUtil.fromJson(message, EnterpriseDetailsBean.class);
            GlideApp.with(getActivity()).load(bean.getLogo())
                    .transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getActivity().getResources().getDisplayMetrics())))
                    .into(imgIcon);
            // Shown as the full name followed by the asset name in parentheses, for example "Full
            // Name(Asset)".
            tvBusinessName.setText(bean.getFull_name() + "(" + bean.getAsset_name() + ")");
            tvBusinessAddress.setText(String.format(getString(R.string.str_at_location), bean.getLocation()));
            tvBusinessChainTime.setText(String.format(getString(R.string.str_up_chin_date), bean.getChain_time()));
        }
        // Hides the loading dialog after every successful response, not only the details request.
        hideDialog();
    }
}
