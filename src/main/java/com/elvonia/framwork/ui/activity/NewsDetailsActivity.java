/*
 * Shows a single enterprise product record: its description, chain address link, chain time and
 * optional picture. initView reads the "type", "id" and "title" extras and wires the link and
 * image clicks. initData shows the loading state and calls RequestServer.enterpriseProInfo when an
 * id is present, and onSuccess fills the views and ends the loading state. The chain_address and
 * imgAddress fields are set in onSuccess and read by the click listeners, so taps that come before
 * a response find them empty and do nothing.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.action.StatusAction;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.glide.GlideApp;
import com.elvonia.framwork.http.response.EnterpriseProInfoBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.ScreenUtils;
import com.elvonia.framwork.widget.StatusLayout;

import java.util.ArrayList;

public final class NewsDetailsActivity extends AppActivity implements StatusAction {

    private TextView tvAddress;
    private TextView tvTime;

    private TitleBar titleBar;
    private TextView tvDescribe;
    private ImageView rivImg;

    /**
     * Both values come from the intent. Without an id, initData sends no request.
     */
    private String pro_id, type;
    private StatusLayout statusLayout;
    private String chain_address;
    private String imgAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_details;
    }

    @Override
    protected void initView() {
        type = getIntent().getStringExtra("type");
        pro_id = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        // Falls back to the generic details title when the caller passes none.
        if (title != null) {
            setTitle(title);
        } else {
            setTitle(getString(R.string.str_details));
        }

        titleBar = findViewById(R.id.title_bar);
        tvDescribe = findViewById(R.id.tvDescribe);
        rivImg = findViewById(R.id.riv_Img);
        tvAddress = findViewById(R.id.tvAddress);
        tvTime = findViewById(R.id.tvTime);
        statusLayout = findViewById(R.id.statusLayout);

        //下划线
        tvAddress.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        //抗锯齿
        tvAddress.getPaint().setAntiAlias(true);

        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // An empty or null address returns before anything starts, so the tap is ignored.
                if (TextUtils.isEmpty(chain_address)) {
                    return;
                }
                // The address is handed to whichever app handles ACTION_VIEW for that URI.
                Uri content_url = Uri.parse(chain_address);     //接收超链接,并转换成Uri
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        // Opens a full-screen preview of the one loaded picture, at index 0, using
        // PictureSelector. Any exception from the picker is printed and otherwise ignored.
        rivImg.setOnClickListener(view -> {
            try {
                if (!TextUtils.isEmpty(imgAddress)) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(imgAddress);
                    ArrayList<LocalMedia> list = new ArrayList<>();
                    list.add(media);
                    PictureSelector selector = PictureSelector.create(this);
                    selector.themeStyle(R.style.picture_default_style);
                    selector.externalPicturePreview(0, list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        });
    }

    @Override
    protected void initData() {
        if (pro_id != null) {
            // The loading state covers the page until onSuccess calls showComplete.
            showLoading();
            RequestServer.enterpriseProInfo(this, type, pro_id);
        }
    }

    @Override
    public void onSuccess(int code, String result) {
        super.onSuccess(code, result);
        switch (code) {
            case RequestServer.ENTERPRISEPROINFO://企业最新产品信息
                try {
                    EnterpriseProInfoBean enterpriseProInfoBean = GsonUtil.fromJson(result, EnterpriseProInfoBean.class);
                    String[] strings = enterpriseProInfoBean.getDesc().split("\\n");
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < strings.length; i++) {
                        if (i > 0) {
                            stringBuilder.append("\n　　" + strings[i]);
                        } else {
                            stringBuilder.append("　　" + strings[i]);
                        }
                    }
                    chain_address = enterpriseProInfoBean.getChain_address();
                    tvDescribe.setText(stringBuilder.toString());
                    tvAddress.setText(enterpriseProInfoBean.getChain_address());
                    tvTime.setText(enterpriseProInfoBean.getChain_time());
                    // The picture is handled only when a URL is present. Otherwise rivImg keeps
                    // the visibility it has in the layout.
                    if (!TextUtils.isEmpty(enterpriseProInfoBean.getPic())) {
                        imgAddress = enterpriseProInfoBean.getPic();
                        // The load runs through Glide. rivImg is made visible right away and gets
                        // its size when onResourceReady fires.
                        GlideApp.with(getActivity()).load(enterpriseProInfoBean.getPic()).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                                // Only bitmap drawables are measured and resized. Any other
                                // drawable is set as it is, with the existing layout params.
                                if (resource instanceof BitmapDrawable) {

                                    Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();

                                    float density = ScreenUtils.getDensity(NewsDetailsActivity.this);

                                    int originalHeight = bitmap.getHeight();
                                    int originalWidth = bitmap.getWidth();
                                    // The height-to-width ratio, used to scale the height when the
                                    // width is capped.
                                    float ratio = (float) originalHeight / (float) originalWidth;//比例,即高宽比例

                                    // Example: a 1080px screen at density 3 gives margin 96 and
                                    // width 984. An 800px-wide image fits within 984 and keeps its
                                    // size; a 1200x900 one is shown 984 wide and ceil(984 × 0.75) = 738 high.
                                    int margin = ScreenUtils.dpToPx(NewsDetailsActivity.this, 16) * 2;
                                    int width = ScreenUtils.getScreenWidth(NewsDetailsActivity.this) - margin;//屏幕宽度减去左右边距
                                    // The cast requires rivImg's parent to be a LinearLayout; any
                                    // other parent would throw ClassCastException here.
                                    LinearLayout.LayoutParams parm = (LinearLayout.LayoutParams) rivImg.getLayoutParams();
                                    if (originalWidth > width) {//如果实际宽度比 view宽度 大则按照view宽度显示并且调节高度
                                        parm.width = width;
                                        parm.height = (int) (Math.ceil(width * ratio));
                                    } else {
                                        parm.width = originalWidth;
                                        parm.height = originalHeight;
                                    }


                                    // Centres the image in its parent whether it was scaled down
                                    // or kept at its own size.
                                    parm.gravity = Gravity.CENTER;
                                    rivImg.setLayoutParams(parm); //通过图片大小来设置layout值
                                    rivImg.setAdjustViewBounds(true); //设置ImageView可以调整边界
                                    rivImg.setImageBitmap(bitmap);
                                } else {
                                    rivImg.setImageDrawable(resource);
                                }

                            }
                        });
                        rivImg.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {

                }
                break;
        }
        // Runs for every success code, so the loading state clears even when parsing fails inside
        // the try.
        showComplete();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }
}
