/*
 * Downloads a PDF from the "url" extra into a fixed file in the app's external cache, then shows
 * it in a PDFView once the download succeeds. A "type" extra of "0" hides the copy button;
 * otherwise tapping the button copies pdfUrl. The download is set up with HttpBuilder using
 * success, error and progress callbacks. Both a download error and an exception thrown while
 * building the request show the same toast.
 */
package com.zalmetor.uxgk.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.zalmetor.uxgk.AppContainer;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.utils.Logger;
import com.peldevia.retrofit.BaseModel;
import com.peldevia.retrofit.HttpBuilder;
import com.peldevia.retrofit.interfaces.Progress;
import com.peldevia.retrofit.interfaces.Success;
import com.elvonia.framwork.R;
import com.elvonia.framwork.other.Tools;

import java.io.File;
import java.io.IOException;

public class LookPdfActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.tvCopyUrl)
    TextView tvCopyUrl;

    /**
     * pdfUrl is kept so the copy button copies the same URL that was downloaded.
     */
    private String pdfUrl;
    private String type;

    @Override
    public int getLayout() {
        return R.layout.activity_look_pdf;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void initView() {
        setTitle("查看合同");
        pdfUrl = getStringExtra("url");
        type = getStringExtra("type");
        // Only the exact string "0" hides the button; a missing or different value leaves it
        // visible.
        if (type != null && "0".equals(type))
            tvCopyUrl.setVisibility(View.GONE);
        try {
            // Exceptions thrown before the request is built are only printed and show no toast.
            startDlown(pdfUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.tvCopyUrl)
    public void onViewClicked() {
        Tools.copy(this, pdfUrl);
    }

    public void startDlown(String url) throws IOException {
        // getExternalCacheDir can return null when shared storage is unavailable. In that case the
        // resulting exception reaches the catch in initView.
        File file = new File(getExternalCacheDir().getAbsoluteFile().getPath() + File.separator + "downloads");
        if (!file.exists())
            file.mkdirs();

        // Every download uses the same file name, so each one overwrites the previous file.
        File pdf = new File(file.getPath() + File.separator + "查看" + ".pdf");

        // An existing file is replaced with an empty one before the download starts.
        if (pdf.exists()) {
            pdf.delete();
            pdf.createNewFile();
        }

        try {
            new HttpBuilder(url)
                    .path(pdf.getPath())
                    .success(new Success() {
                        @Override
                        public void Success(BaseModel response) {
                            // The file is loaded only after a successful download, with annotation
                            // rendering enabled.
                            pdfView.fromFile(pdf)
                                    .enableAnnotationRendering(true)
                                    .load();
                        }
                    })
                    //下载失败回调
                    .error(response -> AppContainer.runUIThread(() -> {
                        Toast.makeText(LookPdfActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                    }))
                    //下载进度回调
                    .progress(new Progress() {
                        // tagProgress holds the highest whole percent logged so far, so a line is
                        // logged only when the percent rises. For example, 0.123 logs 12, and a
                        // later 0.125 is skipped because it also truncates to 12.
                        int tagProgress = 0;

                        @Override
                        public void progress(float progress) {
                            int progressInt = (int) (progress * 100);
                            if (progressInt > tagProgress) {
                                tagProgress = progressInt;
                                Logger.d("downloadApk   " + progress + "   进度" + tagProgress);
                            }
                        }
                    })
                    //启动下载
                    .download();
        } catch (Exception e) {
            // This catch covers exceptions thrown while building or starting the request, and
            // shows the same toast through the UI thread.
            e.printStackTrace();
            AppContainer.runUIThread(() ->
                    Toast.makeText(LookPdfActivity.this, "下载失败", Toast.LENGTH_SHORT).show());
        }
    }
}
