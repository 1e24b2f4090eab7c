/*
 * Shows an invite screen built around a QR code made from a server parameter. initData shows
 * loading and requests "share_download_url"; onSuccess renders a 195 dp QR into imgQr, snapshots
 * the clShareBg layout into bitmap, sets isRequestSuccess and reveals the title bar and bottom
 * bar. Clicks do nothing until that has happened. Save writes the snapshot once write permission
 * is granted; share checks that an app is installed, then opens a chooser whose RESULT_OK return
 * triggers a toast.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.permissions.RxPermissions;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.Constant;
import com.elvonia.framwork.other.MultiClickUtils;
import com.elvonia.framwork.other.PermissionUtil;
import com.elvonia.framwork.other.PlatformUtil;
import com.elvonia.framwork.other.ShareUtil;
import com.elvonia.framwork.other.ToolsUtils;
import com.elvonia.framwork.other.WalletUtil;

import java.util.List;

/**
 * 邀请好友
 */
public final class ShareActivity extends AppActivity {
    /**
     * Request code of the share chooser; onActivityResult uses it to pick out that result.
     */
    private static final int REQUEST_FILE_SELECT_CODE = 100;
    private ImageView imgQr;
    private TextView tvShareWechat;
    private TextView tvSaveQr;
    private LinearLayout llSharePart;
    private TitleBar titleBar;
    private ConstraintLayout clShareBg;
    private LinearLayout llBottom;
    /**
     * Snapshot of the whole share layout, not just the QR image; it stays null until the parameter
     * request succeeds.
     */
    private Bitmap bitmap;
    private TextView tv_top_title;
    private TextView tv_top_title2;
    /**
     * Set only in onSuccess for the share-url response; until then every button click is ignored.
     */
    private boolean isRequestSuccess;

    @Override
    protected int getLayoutId() {
        return R.layout.share_activity;
    }

    @Override
    protected void initView() {
        imgQr = findViewById(R.id.img_qr);
        tvShareWechat = findViewById(R.id.tv_share_wechat);
        tvSaveQr = findViewById(R.id.tv_save_qr);
        llSharePart = findViewById(R.id.ll_qr_bg);
        titleBar = findViewById(R.id.title_bar);
        clShareBg = findViewById(R.id.cl_share_bg);
        llBottom = findViewById(R.id.ll_bottom);
        tv_top_title = findViewById(R.id.tv_top_title);
        tv_top_title2 = findViewById(R.id.tv_top_title2);

        setOnClickListener(tvShareWechat);
        setOnClickListener(tvSaveQr);

        // When Constant.APP_UNDER_REVIEW is 0, the right title is cleared, the top text is
        // replaced and the second line is made INVISIBLE, so it still keeps its space.
        if (Constant.APP_UNDER_REVIEW == 0){
            setRightTitle("");
            tv_top_title.setText("邀请您来体验");
            tv_top_title2.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void initData() {
        showDialog();
        RequestServer.getSysParams(this, "share_download_url");
    }

    @Override
    public void onClick(View view) {
        // Clicks go through only when MultiClickUtils.isFastClick() returns true.
        if (!MultiClickUtils.isFastClick()) {
            return;
        }
        if (!isRequestSuccess) {
            return;
        }
        if (view == tvSaveQr) {
            if (bitmap == null) {
                return;
            }
            // The snapshot is saved only after the permission is granted; both denial callbacks
            // leave the screen unchanged.
            PermissionUtil.writeFile(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    ToolsUtils.saveBitmap(ShareActivity.this, bitmap);
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {

                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                }
            }, new RxPermissions(this));
        } else if (view == tvShareWechat) {
            // Checks the package is installed before sharing, and shows a toast otherwise.
            boolean installApp = PlatformUtil.isInstallApp(ShareActivity.this, "com.tencent.mm");
            if (!installApp) {
                toast("您需要安装微信客户端");
                return;
            }
            if (bitmap != null) {
                try {
                    Intent shareIntent = ShareUtil.shareWechatFriend(ShareActivity.this, bitmap);
                    // The chooser is started for a result; any exception while building or
                    // starting the share intent leaves the screen unchanged.
                    startActivityForResult(Intent.createChooser(shareIntent, "分享"), REQUEST_FILE_SELECT_CODE);
                } catch (Exception e) {

                }
            }
        }
    }

    @Override
    public void onRightClick(View view) {
        // The title bar's right button opens ActivityShareRecode.
        ActivityUtils.startActivity(ActivityShareRecode.class);
    }

    @Override
    public void onSuccess(int code, String str) {
        super.onSuccess(code, str);
        if (code == RequestServer.SYSPARAMS) {
            // The response body is read as a JSON object, and the QR is built from its
            // "share_download_url" value.
            JSONObject jsonObject = JSONObject.parseObject(str);
            String url = jsonObject.getString("share_download_url");
            Bitmap bitmap = WalletUtil.createImage(url, SizeUtils.dp2px(195), SizeUtils.dp2px(195), null);
            imgQr.setImageBitmap(bitmap);
            isRequestSuccess = true;
            // The snapshot is taken after the QR image is set, so it includes the code; the colour
            // value is passed along to makeViewToBitmap.
            this.bitmap = ToolsUtils.makeViewToBitmap(clShareBg, Color.parseColor("#014B98"));
            titleBar.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onFailure(int code, String str) {
        // The bars are revealed on failure too, but isRequestSuccess stays false, so save and
        // share still do nothing.
        titleBar.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.VISIBLE);
        return super.onFailure(code, str);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The success toast appears only for the chooser's request code and only when it returns
        // RESULT_OK.
        if (requestCode == REQUEST_FILE_SELECT_CODE) {
            if (resultCode == RESULT_OK) {
                toast("分享成功");
            }
        }
    }
}
