/*
 * Scans a QR code either live with the camera or from an image chosen in the gallery, and returns
 * the decoded text to the caller as a "scan_info" extra with RESULT_OK. The camera preview
 * fragment is created only after camera permission is granted. Until then captureFragment stays
 * null and the torch controls do nothing. Camera frames and picked images both go to the same
 * analyzeCallback. On success it waits one second, then sets the result and finishes.
 */
package com.elvonia.framwork.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.permissions.RxPermissions;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.other.PermissionUtil;
import com.elvonia.framwork.other.WalletUtil;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ScanQRActivity extends AppActivity {

    private CaptureFragment captureFragment;
    /**
     * Request code for the gallery pick; onActivityResult matches on this value to decode the
     * returned image.
     */
    public static final int REQUEST_CODE_IMAGE = 100;

    private FrameLayout scanContainer;
    private TextView lightImage;
    private TextView fromImage;

    /**
     * Static, so the torch flag is shared by every instance of this activity. onPause resets it to
     * false whenever the preview exists.
     */
    public static boolean isOpen = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan_qr;
    }

    @Override
    protected void initView() {
        scanContainer = findViewById(R.id.scan_container);
        lightImage = findViewById(R.id.light_image);
        fromImage = findViewById(R.id.from_image);
        setOnClickListener(lightImage);
        setOnClickListener(fromImage);
    }

    @Override
    protected void initData() {
        ZXingLibrary.initDisplayOpinion(this);
        // On permission success the preview fragment gets the scan layout and the shared callback,
        // then replaces the contents of scan_container. A denied permission leaves the screen
        // without a preview.
        PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                captureFragment = new CaptureFragment();
                CodeUtils.setFragmentArgs(captureFragment, R.layout.fragment_scan);
                captureFragment.setAnalyzeCallback(analyzeCallback);
                getSupportFragmentManager().beginTransaction().replace(R.id.scan_container, captureFragment).commit();
            }

            @Override
            public void onRequestPermissionFailure(List<String> permissions) {

            }

            @Override
            public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

            }
        }, new RxPermissions(this));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.from_image) {
            PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
                @Override
                public void onRequestPermissionSuccess() {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_CODE_IMAGE);
                }

                @Override
                public void onRequestPermissionFailure(List<String> permissions) {
                    Toast.makeText(ScanQRActivity.this, "没有读取媒体库的权限", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                }
            }, new RxPermissions(this));
        } else if (view.getId() == R.id.light_image) {
            if (captureFragment == null) {
                return;
            }
            // Toggles the torch and keeps isOpen in step, so the next tap does the opposite.
            if (isOpen == false) {
                CodeUtils.isLightEnable(true);
                isOpen = true;
            } else {
                CodeUtils.isLightEnable(false);
                isOpen = false;
            }
        } else {
            super.onClick(view);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (captureFragment == null) {
            return;
        }
        // Turns the torch off when the screen leaves the foreground and clears the flag, so the
        // next tap turns it back on.
        CodeUtils.isLightEnable(false);
        isOpen = false;
    }

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // The result is delivered after a 1000 ms timer on the io scheduler, observed on the
            // main thread so setResult and finish run there. The toast in onStart appears at
            // subscription, before the delay.
            Observable.timer(1000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DefaultObserver<Long>() {
                        @Override
                        protected void onStart() {
                            super.onStart();
                            toast("解析中...");
                        }

                        @Override
                        public void onNext(Long value) {
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("scan_info", result);
                            setResult(RESULT_OK, resultIntent);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            toast("解析二维码失败");
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        @Override
        public void onAnalyzeFailed() {
            toast("解析二维码失败");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only when the pick returned a URI. A cancelled pick gives null data and nothing
        // happens. The URI is turned into a file path before it is decoded.
        if (requestCode == REQUEST_CODE_IMAGE && data != null && data.getData() != null) {
            CodeUtils.analyzeBitmap(WalletUtil.getImageAbsolutePath(ScanQRActivity.this, data.getData()), analyzeCallback);
        }
    }
}
