/*
 * Lets the user draw a signature in landscape, then either hands it back to the caller as PNG
 * bytes or uploads it and signs a contract on the server. initView runs findViews, which looks up
 * the views, sizes the status-bar placeholder and forces landscape, then init, which wires the
 * image buttons and the pad listener. The pad listener keeps isSign current, and both submit paths
 * refuse to continue while it is false. The iv_commit path saves a copy to the gallery and returns
 * the bytes through setResult. The tvSign path uploads to OSS and then calls
 * RequestServer.signContract. A SIGN_CONTRACT response opens PdfTrialActivity, closes this screen
 * and two earlier ones, and posts a sticky "action_convert" event.
 */
package com.zalmetor.uxgk.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.bean.EventMsg;
import com.zalmetor.uxgk.bean.PreviewContractBean;
import com.zalmetor.uxgk.net.RequestServer;
import com.zalmetor.uxgk.utils.FitStateUI;
import com.zalmetor.uxgk.utils.SaveUtils;
import com.zalmetor.uxgk.utils.SharePreferenceUtil;
import com.zalmetor.uxgk.widget.SignatureView;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.oss.OssImageUtil;

import java.io.ByteArrayOutputStream;

import org.greenrobot.eventbus.EventBus;

public class NewSignActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_commit)
    ImageView ivCommit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(com.luck.picture.lib.R.id.toolbar)
    Toolbar toolbar;
    /**
     * Starts false, so an untouched pad cannot be submitted. onSigned sets it true and onClear
     * sets it false again.
     */
    private Boolean isSign = false;
    @BindView(R.id.signature_pad)
    SignatureView signaturePad;
    private ImageView iv_clear;
    private ImageView iv_commit;
    private SignatureView mSignaturePad;
    @BindView(R.id.ll_bar)
    LinearLayout llBar;
    @BindView(R.id.tvClear)
    TextView tvClear;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.tvQuit)
    TextView tvQuit;
    /**
     * Must run before init, which dereferences iv_clear, iv_commit and mSignaturePad. initState
     * needs llBar, which is assigned just above it.
     */
    protected void findViews() {
        iv_clear = findViewById(R.id.iv_clear);
        iv_commit = findViewById(R.id.iv_commit);
        mSignaturePad = findViewById(R.id.signature_pad);
        llBar = findViewById(R.id.ll_bar);
        tvClear = findViewById(R.id.tvClear);

        initState();
        // Any fixed orientation is cleared first, then ScreenUtils switches the screen to
        // landscape.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);//不指定Activity方向
        ScreenUtils.setLandscape(this); // 设置横屏


    }

    /**
     * 设置标题
     */
    protected void init() {
        setTitle("签名");
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSignaturePad.clear();
            }
        });
        iv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same isSign gate as the tvSign branch of onViewClicked.
                if (isSign == false) {
                    Toast.makeText(NewSignActivity.this, "请重新签字", Toast.LENGTH_SHORT).show();
                } else {
                    // The gallery copy is rendered from the pad view itself, while the returned
                    // bytes come from getSignatureBitmap.
                    saveUtma(v);

                    Bitmap bitmap = mSignaturePad.getSignatureBitmap();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // PNG is lossless, so Bitmap.compress ignores the quality value of 100.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] b = baos.toByteArray();

                    Bundle bundle = new Bundle();
                    bundle.putByteArray("bitmap", b);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    // Result code 0 is the value of Activity.RESULT_CANCELED, so a caller must
                    // read the "bitmap" extra without checking for RESULT_OK.
                    setResult(0, intent);
                    finish();
                }
            }
        });

        mSignaturePad.setOnSignedListener(new SignatureView.OnSignedListener() {
            @Override
            public void onSigned() {
                isSign = true;
                iv_clear.setEnabled(true);
            }

            @Override
            public void onClear() {
                isSign = false;
                mSignaturePad.setVisibility(View.VISIBLE);
                // Clear is disabled while the pad is empty and enabled again by onSigned.
                iv_clear.setEnabled(false);
            }
        });
    }

    @Override
    public int getLayout() {
        FitStateUI.getStatusBarHeight(this);
        FitStateUI.setStatusBar(this, false, false);
        return R.layout.activity_new_sign;
    }


    @Override
    protected void initView() {
        findViews();
        init();
        // Read after init has wired the buttons, which is fine because contractId is only used
        // when tvSign is clicked.
        contractId = getIntent().getStringExtra("convert_contract_id");
    }

    /**
     * 保存到本地
     */
    private void saveUtma(View v) {
        Bitmap mBitmap = SaveUtils.makeViewToBitmap(mSignaturePad);
        SaveUtils.saveImageToGallery(NewSignActivity.this, mBitmap);
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void initData() {

    }

    private void initState() {
        // Sets the placeholder bar to the status bar's height so the content below starts under
        // the status bar. The cast requires llBar's parent in the layout to be a RelativeLayout.
        llBar.setVisibility(View.VISIBLE);
        int statusHeight = FitStateUI.getStatusBarHeight(this);
        // 设置状态栏占位的高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llBar.getLayoutParams();
        layoutParams.height = statusHeight;
        llBar.setLayoutParams(layoutParams);
    }

    /**
     * contractId is the contract that the tvSign branch asks the server to sign.
     */
    private String password;
    private String contractId;

    /**
     * Reached through the listeners attached in NewSignActivity_ViewBinding.
     */
    @OnClick({R.id.tvClear, R.id.tvSign,R.id.tvQuit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvClear:
                mSignaturePad.clear();
                break;
            case R.id.tvQuit:
                finish();
                break;
            case R.id.tvSign:
                if (!isSign) {
                    Toast.makeText(NewSignActivity.this, "请重新签字", Toast.LENGTH_SHORT).show();
                } else {
                    // The quality argument of 0 has no effect on PNG output.
                    byte[] bytes = ImageUtils.bitmap2Bytes(mSignaturePad.getSignatureBitmap(), Bitmap.CompressFormat.PNG, 0);
                    // Each upload gets a unique object key from the stored userId and the current
                    // time in milliseconds. For userId "42" at 1700000000123 ms the key is
                    // "UXGK/ProjectContracts/Sign/42-1700000000123.png".
                    String path = "UXGK/ProjectContracts/Sign/" + SharePreferenceUtil.getPrefString("userId", "") + "-" + TimeUtils.getNowMills() + ".png";
                    // The upload runs asynchronously. The contract request goes out from its
                    // success callback, so the server gets the path of an uploaded image; a
                    // failure closes the loading dialog and shows a toast.
                    OssImageUtil.uploadPic(path, bytes, new OSSCompletedCallback() {
                        @Override
                        public void onSuccess(OSSRequest request, OSSResult result) {
                            // The same path is sent to the server, and the reply arrives in
                            // onSuccess with what == SIGN_CONTRACT.
                            RequestServer.signContract(NewSignActivity.this, contractId, path);
                        }

                        @Override
                        public void onFailure(OSSRequest request, ClientException clientExcepion, ServiceException serviceException) {
                            dismissDialog();
                            ToastUtils.showShort("上传失败，请重新签署");
                        }
                    });
                    // Called right after the upload call, and dismissed by onSuccess, onFailure or
                    // the upload's failure callback.
                    showLoadingDialog();
                }
                break;
        }
    }

    @Override
    public void onSuccess(int what, String result) {
        // The loading dialog from the tvSign branch is dismissed on every response, both here and
        // in onFailure (and by a failed upload).
        dismissDialog();
        super.onSuccess(what, result);
        // what identifies which RequestServer call this response belongs to.
        if (what == RequestServer.SIGN_CONTRACT) {
            try {
                PreviewContractBean data = GsonUtil.fromJson(result, PreviewContractBean.class);
                Intent intent = new Intent(this, PdfTrialActivity.class);
                intent.putExtra("url", data.getUrl());
                startActivity(intent);
                // Finishes this screen and the PdfActivity and ConvertActivity instances, so going
                // back from the preview skips the signing flow.
                finish();
                ActivityUtils.finishActivity(PdfActivity.class);
                ActivityUtils.finishActivity(ConvertActivity.class);

                EventMsg eventMsg = new EventMsg();
                eventMsg.setAction("action_convert");
                // A sticky post is also delivered to subscribers that register after it is sent.
                EventBus.getDefault().postSticky(eventMsg);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public boolean onFailure(int what, String result) {
        dismissDialog();
        return super.onFailure(what, result);
    }
}
