/*
 * Shows an app update prompt, downloads the new package into the app's external cache and hands it
 * to the system installer. The constructor stores the version text, message, update flag, logout
 * flag and download address. initView builds a fixed-width window and picks the buttons from the
 * update flag. A confirm click may first clear stored user info, then initDownload streams the
 * file while the progress callback swaps the buttons for a progress bar. On success setDowned
 * shows an install button and launches the intent from getInstallAppIntent, falling back to a
 * fixed web page if that launch throws.
 */
package com.elvonia.framwork.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.peldevia.retrofit.HttpBuilder;
import com.peldevia.retrofit.interfaces.Progress;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.AppEngine;

import java.io.File;
import java.io.IOException;

public class UpdateDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    public TextView tvVersionCode;
    public TextView tvMessage;
    public TextView tvCancel;
    public TextView tvConfirm;
    private View line;
    private LinearLayout btLL;
    public TextView tvOKConfirm;
    private ProgressBar progress;
    public TextView tvProgress;
    private LinearLayout llProgress;
    public TextView tvInstall;
    /**
     * Set by each initDownload call and reused by the install button, so it refers to the target
     * of the latest download.
     */
    private File file;
    private String path;
    private String version;
    private String message;
    /**
     * 0 means an optional update with a cancel and confirm row; any other value shows only the
     * single confirm button.
     */
    private int update;
    /**
     * When 1, confirming clears stored user info through AppEngine before the download starts.
     */
    private int is_logout;

    public UpdateDialog(Context context, String version, String message, int update, int is_logout, String path) {
        super(context);
        mContext = context;
        this.version = version;
        this.message = message;
        this.update = update;
        this.is_logout = is_logout;
        this.path = path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_layout);
        setCanceledOnTouchOutside(false);
        // Back presses and outside touches are both ignored, so the dialog stays until code
        // dismisses it.
        setCancelable(false);
        initView();
    }

    private void initView() {
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is three quarters of the app screen width, e.g. 1080 px gives 810 px.
        lp.width = (int) (0.75 * ScreenUtils.getAppScreenWidth());
        window.setAttributes(lp);
        tvVersionCode = findViewById(R.id.tvVersionCode);
        tvMessage = findViewById(R.id.tvMessage);

        tvCancel = findViewById(R.id.tvCancel);
        tvConfirm = findViewById(R.id.tvConfirm);
        line = findViewById(R.id.line);
        btLL = findViewById(R.id.btLL);

        tvOKConfirm = findViewById(R.id.tvOKConfirm);

        progress = findViewById(R.id.progress);
        tvProgress = findViewById(R.id.tvProgress);
        llProgress = findViewById(R.id.llProgress);
        tvInstall = findViewById(R.id.tvInstall);
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvOKConfirm.setOnClickListener(this);
        tvInstall.setOnClickListener(this);
        // Null or empty version and message leave the layout's default text in place.
        if (!TextUtils.isEmpty(version))
            tvVersionCode.setText(version);
        if (!TextUtils.isEmpty(message))
            tvMessage.setText(message);
        if (update == 0) {
            line.setVisibility(View.VISIBLE);
            btLL.setVisibility(View.VISIBLE);
            tvOKConfirm.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.GONE);
            btLL.setVisibility(View.GONE);
            tvOKConfirm.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvOKConfirm || id == R.id.tvConfirm) {
            // Any failure here, including an IOException from preparing the file, is only printed,
            // and the dialog keeps its current buttons.
            try {
                if (is_logout == 1) {
                    AppEngine.clearUserEvidenceInfo();
                }
                initDownload();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.tvInstall) {
            // Re-launches the installer for the file from the last download.
            setDowned(file);
        }
    }

    private void initDownload() throws IOException {
        // Downloads go to a downloads folder under the external cache dir, created on first use.
        File folder = new File(mContext.getExternalCacheDir().getAbsoluteFile() .getPath()+ File.separator + "downloads");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        // The current time in milliseconds makes each name unique; if a file with that name exists
        // anyway, it is replaced by an empty one.
        file = new File(folder.getPath() + File.separator + System.currentTimeMillis() + "uxgk.apk");
        if (file.exists()) {
            file.delete();
            file.createNewFile();
        }
        new HttpBuilder(path).path(file.getPath())
                .success(model -> {
                    setDowned(file);
                })
                .error(model -> {
                    // The toast is posted to the main thread through ThreadUtils, whatever thread
                    // delivers the error.
                    ThreadUtils.runOnUiThread(() -> {
                        Toast.makeText(mContext,"下载失败",Toast.LENGTH_SHORT).show();
                    });
                })
                .progress(new Progress() {
                    int tagProgress = 0;

                    @Override
                    public void progress(float progress) {
                        // Every callback hides the button rows and shows the progress area, so the
                        // dialog switches to download mode once progress is reported.
                        line.setVisibility(View.GONE);
                        btLL.setVisibility(View.GONE);
                        tvOKConfirm.setVisibility(View.GONE);
                        llProgress.setVisibility(View.VISIBLE);
                        tvInstall.setVisibility(View.GONE);
                            // progress is a 0 to 1 fraction turned into a whole percent; the bar
                            // and label change only when that percent rises, so 0.456 and then
                            // 0.459 both give 45 and the second call is skipped.
                            int pro = (int) (100 * progress);
                        if (pro > tagProgress) {
                            tagProgress = pro;
                            Log.d("xiazai", "downloadApk   "+progress+"   进度"+tagProgress);
                            UpdateDialog.this.progress.setProgress(tagProgress);
                            tvProgress.setText(String.valueOf(tagProgress) + "%");
                        }
                    }
                }).download();

    }

    private void setDowned(File file) {

        // Switches the dialog to the install-only state before launching the installer.
        tvInstall.setVisibility(View.VISIBLE);
        line.setVisibility(View.GONE);
        btLL.setVisibility(View.GONE);
        tvOKConfirm.setVisibility(View.GONE);
        llProgress.setVisibility(View.GONE);
        try {
            // isNewTask is false, so no new-task flag is added and the intent starts from the
            // dialog's context as is.
            Intent intent = getInstallAppIntent(file,false);
            mContext.startActivity(intent);
        }catch (Exception e){
            // If the installer intent cannot be built or started, a view intent for a fixed
            // download web page is opened instead.
            Intent intent2 = new Intent();
            intent2.setAction("android.intent.action.VIEW");
            Uri url = Uri.parse("https://download.example/Api/Share/download.html");
            intent2.setData(url);
            mContext.startActivity(intent2);
        }
    }

    /**
     * Builds an ACTION_VIEW intent typed as an Android package archive.
     */
    private static Intent getInstallAppIntent(File file, boolean isNewTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri data;
        // 判读版本是否大于等于 7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 临时设置读写权限
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // getUriForFile fails unless a FileProvider with this authority is declared and covers
            // the cache downloads folder.
            String authority = Utils.getApp().getPackageName() + ".utilcode.provider";
            // 通过 FileProvider 获取安装包的 Uri
            data = FileProvider.getUriForFile(Utils.getApp(), authority, file);
        } else {
            // Before API 24, a plain file Uri is handed to the installer.
            data = Uri.fromFile(file);
        }
        // 设置 Uri 和类型
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        // FLAG_ACTIVITY_NEW_TASK is added only on request, for starting from a context outside an
        // activity.
        return isNewTask ? intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) : intent;
    }

}
