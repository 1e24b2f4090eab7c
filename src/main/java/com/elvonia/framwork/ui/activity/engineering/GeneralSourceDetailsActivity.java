/*
 * Shows the on-chain record of one production step: its pictures, time, device, address, hash,
 * operator, coordinates, chain code and block explorer link. initData fetches this with
 * RequestServer.getPrUpInfo for the pr_id extra, and onSuccess binds it. The company, shop, auth,
 * xm_id and position extras come from the list screen and decorate the header. Copying the hash,
 * opening the explorer link and opening the company auth details each depend on values set by that
 * response or by those extras.
 */
package com.elvonia.framwork.ui.activity.engineering;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.SourceDetailBean;
import com.elvonia.framwork.manager.StringUtils;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.DigitalConversionUtil;
import com.elvonia.framwork.other.GlideAppLoadUtils;
import com.elvonia.framwork.other.TextViewUtils;

import java.util.ArrayList;
import java.util.List;

public class GeneralSourceDetailsActivity extends AppActivity {
    private RecyclerView mRecyclerView;
    private TextView tvDate;
    private TextView tvLocation;
    private TextView tvDevice;
    private TextView tvHash;
    private TextView tvCopy;
    private TextView tvGps;
    private TextView tvOperator;
    private TextView tvCompanyTitle;
    private TextView tvShopTitle;
    private TextView tvProcessNumber;
    private TextView tvProcessTitle;
    private TextView tvChainNumber;
    private TextView tvBlockBrowser;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private String pr_id;
    private String companyTitle;
    private String shopTitle;
    /**
     * Null until the response arrives, so the copy action does nothing before then.
     */
    private String hash;
    private int auth = 0;
    /**
     * Holds the explorer link from the last response; while it is empty, taps on the explorer view
     * are ignored.
     */
    private String chainUrl = "";
    private String xm_id = "";
    /**
     * One-based step number from the list screen; a missing extra gives 1.
     */
    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_general_source_details;
    }

    @Override
    protected void initView() {
        pr_id = getIntent().getStringExtra("pr_id");
        companyTitle = getIntent().getStringExtra("companyTitle");
        shopTitle = getIntent().getStringExtra("shop");
        xm_id = getIntent().getStringExtra("xm_id");
        auth = getIntent().getIntExtra("auth", 0);
        position = getIntent().getIntExtra("position", 1);
        // A "type" value of 1 selects the up-chain info title; any other value selects the general
        // source title.
        setTitle(getInt("type", 0) == 1 ? R.string.str_up_chain_info : R.string.str_general_source);
        mRecyclerView = findViewById(com.widegather.YellowRiverChain.R.id.mRecyclerView);
        tvDate = findViewById(R.id.tv_date);
        tvLocation = findViewById(R.id.tv_location);
        tvDevice = findViewById(R.id.tv_device);
        tvHash = findViewById(R.id.tv_hash);
        tvCopy = findViewById(R.id.tv_copy);
        tvGps = findViewById(R.id.tv_gps);
        tvOperator = findViewById(R.id.tv_operator);
        tvCompanyTitle = findViewById(com.widegather.YellowRiverChain.R.id.tv_company_title);
        tvShopTitle = findViewById(com.widegather.YellowRiverChain.R.id.tv_shop_title);
        tvProcessNumber = findViewById(R.id.tv_process_number);
        tvProcessTitle = findViewById(R.id.tv_process_title);
        tvChainNumber = findViewById(R.id.tv_chain_number);
        tvBlockBrowser = findViewById(R.id.tv_block_browser);
        setOnClickListener(tvCopy);
        setOnClickListener(tvBlockBrowser);
        setOnClickListener(tvCompanyTitle);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_adapter_source_pic) {
            @Override
            protected void convert(BaseViewHolder holder, String s) {
                ImageView viewById = holder.getView(R.id.iv_source);
                // Each row's string is passed to GlideAppLoadUtils.loadNoCache as the image
                // source.
                GlideAppLoadUtils.getInstance().loadNoCache(GeneralSourceDetailsActivity.this, s, viewById);
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String item = (String) adapter.getItem(position);
                //图片预览
                LocalMedia media = new LocalMedia();
                // The tapped path is wrapped in a one-item list and previewed at index 0, so only
                // that picture is shown, not the whole set.
                media.setPath(item);
                List<LocalMedia> selectList = new ArrayList<>();
                selectList.add(media);
                PictureSelector.create(GeneralSourceDetailsActivity.this).themeStyle(R.style.picture_default_style).externalPicturePreview(0, selectList);
            }
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        if (view == tvCopy) {//哈希
            // An empty or missing hash returns early, so nothing is put on the clipboard.
            if (TextUtils.isEmpty(hash)) return;
            ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", hash);
            cm.setPrimaryClip(mClipData);
            toast("复制成功");
        } else if (view == tvBlockBrowser && !TextUtils.isEmpty(chainUrl)) {
            // Reached only once the response has set chainUrl; before that, taps on the explorer
            // view match no branch.
            Uri uri = Uri.parse(chainUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // Hands the URL to whatever app handles ACTION_VIEW for its scheme.
            startActivity(intent);
        } else if (view == tvCompanyTitle && auth == 1) {
            ActivityUtils.startActivity(new Intent(this, CompanyAuthDetailsActivity.class).putExtra("xm_id", xm_id));
        }
    }

    @Override
    protected void initData() {
        // Issued once when the screen is created; there is no refresh, so the views keep their
        // layout text until this response arrives.
        RequestServer.getPrUpInfo(this, pr_id);
    }

    /**
     * Responses with other request codes are only passed to the base class.
     */
    @Override
    public void onSuccess(int what, String message) {
        super.onSuccess(what, message);
        if (what == RequestServer.GETPRUPINFO) {//上传人详情
            try {
                SourceDetailBean bean = GsonUtil.fromJson(message, SourceDetailBean.class);
                // Stored apart from the text view so the copy action reads the raw value.
                hash = bean.getHash();
                List<String> list = bean.getPic_list();
                adapter.setNewInstance(list);
                tvDate.setText(bean.getTime());
                tvDevice.setText(bean.getMachine());
                tvLocation.setText(bean.getAddress());
                tvHash.setText(bean.getHash());
                tvOperator.setText(bean.getUser_name());
                tvGps.setText(bean.getLat_lng());
                // Same header rules as the list screen: hidden without a company, plain text when
                // auth is 0, and extra text with an icon when auth is 1.
                if (!TextUtils.isEmpty(companyTitle)) {
                    tvCompanyTitle.setVisibility(View.VISIBLE);
                    if (auth == 0) {
                        tvCompanyTitle.setText(companyTitle);
                    } else {
                        String title = companyTitle + "  替换";
                        TextViewUtils.textViewDrawableRight(this, tvCompanyTitle, title, R.mipmap.icon_v_auth_source);
                    }
                } else tvCompanyTitle.setVisibility(View.GONE);
                tvShopTitle.setText(shopTitle);
                // The shop view is hidden when the shop extra is empty.
                tvShopTitle.setVisibility(StringUtils.isNotEmpty(shopTitle) ? View.VISIBLE : View.GONE);
                // The step number is converted by DigitalConversionUtil.int2chineseNum and put
                // into the str_procedure_format string; tapping the third list row gives position
                // 3.
                String processNumber = DigitalConversionUtil.int2chineseNum(position);
                tvProcessNumber.setText(String.format(getString(R.string.str_procedure_format), processNumber));
                tvProcessTitle.setText(bean.getName());
                tvChainNumber.setText(bean.getChain_code());
                // The assignment inside setText stores the explorer link for onClick and displays
                // it in one step.
                tvBlockBrowser.setText(chainUrl = bean.getHttp_url());
            } catch (Exception e) {
            }
        }
    }
}
