/*
 * Shows the detail page of one downloadable app, built from a DownLoadCenterBean that initView
 * reads from the serializable "data" extra. initData fills the page from that bean: an optional
 * video player, the logo and title, a QR code of the download path, an optional applets image, a
 * star rating and a collapsible description. Clicks copy the download path, open it with
 * ACTION_VIEW, or open DownLoadHelperActivity with the download id. The video player follows the
 * activity's lifecycle: it pauses and resumes with it, and all GSY videos are released on back
 * press and on destroy.
 */
package com.elvonia.framwork.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.blankj.utilcode.util.SizeUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.DownLoadCenterBean;
import com.elvonia.framwork.manager.StringUtils;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.other.GlideAppLoadUtils;
import com.elvonia.framwork.other.ScreenUtils;
import com.elvonia.framwork.other.WalletUtil;
import com.elvonia.framwork.widget.SampleCoverVideo;

/**
 * 应用下载模块
 */
public final class DownLoadActivity extends AppActivity {

    private ImageView imgIcon;
    private TextView tvName;
    private TextView tvDownload;
    private TextView tvCopy;
    private ImageView imgQr;
    private TextView tvHelp;
    private LinearLayout llOther;
    private ImageView ivOther;
    private TextView tvAppDesc;
    /**
     * Set in initView and read by initData and onClick, which check it with StringUtils.isNotEmpty
     * before using it.
     */
    private DownLoadCenterBean data;
    private CardView playerBg;
    private TextView tvContent;
    /**
     * Five star images. initLevel swaps the first N of them to the filled blue star and leaves the
     * rest as the layout draws them.
     */
    private ImageView start;
    private ImageView start2;
    private ImageView start3;
    private ImageView start4;
    private ImageView start5;

    //视频播放
    private SampleCoverVideo player;
    private LinearLayout llPlayerBg;

    @Override
    protected int getLayoutId() {
        return R.layout.download_activity;
    }

    @Override
    protected void initView() {
        // initData reads the bean, so it must be in place first. DownLoadCenterActivity supplies
        // it under the "data" key.
        data = (DownLoadCenterBean) getSerializable("data");

        imgIcon = findViewById(R.id.iv_icon);
        tvName = findViewById(R.id.tv_title);
        tvDownload = findViewById(R.id.tv_download);
        tvCopy = findViewById(R.id.tv_install);
        imgQr = findViewById(R.id.img_qr);
        tvHelp = findViewById(R.id.tv_help);
        llOther = findViewById(R.id.ll_other);
        ivOther = findViewById(R.id.img_other);
        tvAppDesc = findViewById(R.id.tv_app_desc);
        playerBg = findViewById(R.id.card_view);
        tvContent = findViewById(R.id.tv_content);
        start = findViewById(R.id.iv_start);
        start2 = findViewById(R.id.iv_start2);
        start3 = findViewById(R.id.iv_start3);
        start4 = findViewById(R.id.iv_start4);
        start5 = findViewById(R.id.iv_start5);
        player = findViewById(R.id.detail_player);
        llPlayerBg = findViewById(R.id.ll_playerBg);

        setOnClickListener(tvDownload);
        setOnClickListener(tvCopy);
        setOnClickListener(tvHelp);
        tvCopy.setText(getString(R.string.str_copy_download_url));
    }

    /**
     * Called only when the bean has a video path. It sets the cover image, the video source and
     * the player controls.
     */
    private void initPlayer() {
        //增加封面
        player.loadCoverImage(data.getVideo_pic(), R.drawable.ic_asset_detail_bg);
        // The second argument enables GSY's play-while-caching. Concatenating with "" turns a null
        // title into the text "null" instead of passing null.
        player.setUp(data.getVideo_path(), true, "" + data.getTitle());
        player.getTitleTextView().setVisibility(View.GONE);
        player.getBackButton().setVisibility(View.GONE);
        //设置全屏按键功能
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stock fullscreen button is rewired to open GSY's window fullscreen over this
                // activity's context.
                player.startWindowFullscreen(getContext(), false, true);
            }
        });

        //根据视频尺寸自动选择全屏方向
        player.setAutoFullWithSize(true);
        //音频焦点冲突时是否释放
        player.setReleaseWhenLossAudio(false);
        //全屏动画
        player.setShowFullAnimation(true);
        //小屏时不触摸滑动
        player.setIsTouchWiget(false);
    }

    @Override
    protected void initData() {
        // Without a bean, nothing is filled in and the layout keeps its defaults.
        if (!StringUtils.isNotEmpty(data)) {
            return;
        }

        // The video block is shown and the player configured only when a video path exists;
        // otherwise the block is hidden.
        if (!TextUtils.isEmpty(data.getVideo_path())) {
            llPlayerBg.setVisibility(View.VISIBLE);
            initPlayer();
        } else {
            llPlayerBg.setVisibility(View.GONE);
        }

        //设置详情数据
        GlideAppLoadUtils.getInstance().loadSmallPic(this, data.getLogo(), imgIcon);
        tvName.setText(data.getTitle());

        if (!TextUtils.isEmpty(data.getDown_path())) {
            // Encodes the download path as a 195dp-square QR bitmap through
            // WalletUtil.createImage. Without a path, the QR view keeps whatever the layout gives
            // it.
            Bitmap qrCodeBit = WalletUtil.createImage(data.getDown_path(), SizeUtils.dp2px(195), SizeUtils.dp2px(195), null);
            imgQr.setImageBitmap(qrCodeBit);
        }

        // The applets row is made visible only when there is an image path for it. loadNoCache
        // fetches that image without using the cache.
        if (!TextUtils.isEmpty(data.getApplets_path())) {
            llOther.setVisibility(View.VISIBLE);
            GlideAppLoadUtils.getInstance().loadNoCache(this, data.getApplets_path(), ivOther);
        }

        // The asset name is appended in parentheses, so title "Foo" with asset "BAR" becomes
        // "Foo(BAR)". A blank asset name leaves the bare title, which replaces the one set above.
        String assetName = "";
        if (!TextUtils.isEmpty(data.getAsset_name().trim())) {
            assetName = "(" + data.getAsset_name() + ")";
        }
        tvName.setText(data.getTitle() + assetName);
        tvContent.setText(data.getAp_describe());
        // A star level outside 1 to 5 matches no case, so the star images stay unchanged.
        initLevel(data.getStar_level());

        // Converts 10dp to pixels for this display and uses it as the copy button's left and right
        // padding.
        int padding = ScreenUtils.dpToPx(this, 10);
        tvCopy.setPadding(padding, 0, padding, 0);

        // The description starts collapsed. Its toggle link calls initDesc again with the flag
        // inverted.
        initDesc(data.getDesc_details(), false);
    }

    @Override
    public void onClick(View v) {
        if (v == tvCopy) {
            if (StringUtils.isNotEmpty(data)) {
                // Appending "" means a missing path is copied as the text "null" rather than
                // passing null.
                ViewHelper.copy(this, data.getDown_path() + "");
            }
        } else if (v == tvDownload) {
            if (StringUtils.isNotEmpty(data) && !TextUtils.isEmpty(data.getDown_path())) {
                // ACTION_VIEW hands the download URI to an app that can open it. If none is
                // installed, the ActivityNotFoundException is caught and the click does nothing.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(data.getDown_path());
                intent.setData(content_url);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        } else if (v == tvHelp) {
            if (!StringUtils.isNotEmpty(data)) {
                return;
            }
            // The help screen loads its article list for this download id.
            Intent intent = new Intent(this, DownLoadHelperActivity.class);
            intent.putExtra("id", data.getDownload_id());
            startActivity(intent);
        }
    }

    /**
     * Stars fill cumulatively: level 3 sets start, start2 and start3 and leaves start4 and start5
     * as drawn. Zero, negative values and values above 5 change nothing.
     */
    private void initLevel(int level) {
        switch (level) {
            case 1:
                start.setImageResource(R.mipmap.icon_five_star_blue);
                break;
            case 2:
                start.setImageResource(R.mipmap.icon_five_star_blue);
                start2.setImageResource(R.mipmap.icon_five_star_blue);
                break;
            case 3:
                start.setImageResource(R.mipmap.icon_five_star_blue);
                start2.setImageResource(R.mipmap.icon_five_star_blue);
                start3.setImageResource(R.mipmap.icon_five_star_blue);
                break;
            case 4:
                start.setImageResource(R.mipmap.icon_five_star_blue);
                start2.setImageResource(R.mipmap.icon_five_star_blue);
                start3.setImageResource(R.mipmap.icon_five_star_blue);
                start4.setImageResource(R.mipmap.icon_five_star_blue);
                break;
            case 5:
                start.setImageResource(R.mipmap.icon_five_star_blue);
                start2.setImageResource(R.mipmap.icon_five_star_blue);
                start3.setImageResource(R.mipmap.icon_five_star_blue);
                start4.setImageResource(R.mipmap.icon_five_star_blue);
                start5.setImageResource(R.mipmap.icon_five_star_blue);
                break;
        }
    }

    /**
     * Builds the description as a bold label, then the text, then a toggle link for long text.
     * Text over 70 characters is cut to its first 60 plus "..." when flag is false and shown whole
     * when it is true. For example, a 100-character text first shows 60 characters, "..." and the
     * expand link. Text of 70 characters or fewer is shown whole with no link.
     */
    private void initDesc(String msg, boolean flag) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // The parts below are appended, so clearing first stops each toggle from adding another
        // copy of the description.
        tvAppDesc.setText("");
        final int length = msg.length();
        String finalMsg;
        String lookMore = "";
        if (length > 70) {
            if (!flag) {
                finalMsg = msg.substring(0, 60) + "...";
                lookMore = "  展开";
            } else {
                finalMsg = msg;
                lookMore = "  收起";
            }
        } else {
            finalMsg = msg;
        }
        SpannableString nRigSpan = new SpannableString("应用详情：");
        SpannableString nFraSpan = new SpannableString(lookMore);

        final String finalLookMore = lookMore;

        // The label's ClickableSpan does nothing on tap and serves only to restyle the label: dark
        // color, fake bold, no underline.
        nRigSpan.setSpan(new ClickableSpan() {
                             @Override
                             public void onClick(@NonNull View widget) {
                             }

                             @Override
                             public void updateDrawState(@NonNull TextPaint ds) {
                                 super.updateDrawState(ds);
                                 ds.setColor(getResources().getColor(R.color.co_black_FF333333));
                                 ds.setFakeBoldText(true);
                                 ds.setUnderlineText(false);
                             }
                         }, 0, "应用详情：".length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        nFraSpan.setSpan(new ClickableSpan() {
                             @Override
                             public void onClick(@NonNull View widget) {
                                 if (length < 70) {
                                     return;
                                 }
                                 // Redraws from the bean's full text with the flag flipped,
                                 // toggling between the collapsed and expanded views.
                                 initDesc(data.getDesc_details(), !flag);
                             }

                             @Override
                             public void updateDrawState(@NonNull TextPaint ds) {
                                 super.updateDrawState(ds);
                                 ds.setColor(getResources().getColor(R.color.co_blue_FF1560AD));
                                 ds.setUnderlineText(false);
                             }
                         }, 0, finalLookMore.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvAppDesc.append(nRigSpan);
        tvAppDesc.append(finalMsg);
        if (length > 70) {
            tvAppDesc.append(nFraSpan);
        }
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        tvAppDesc.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player view is looked up in initView whether or not a video is set up, so playback
        // pauses and resumes with the activity.
        if (player != null) {
            player.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (player != null) {
            player.onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // releaseAllVideos releases every GSY player, not just this screen's.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Playback is released before super finishes the activity, and onDestroy releases it
        // again.
        GSYVideoManager.releaseAllVideos();
        super.onBackPressed();
    }

}
