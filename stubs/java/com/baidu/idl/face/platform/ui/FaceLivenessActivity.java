package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.HashMap;

/**
 * Stand-in for the Baidu face-liveness SDK's capture screen (a vendor SDK that can't be rebuilt).
 * There is no camera and no liveness check: the face is an image the user or a test supplies, from
 * the intent extra {@link #EXTRA_FACE_PATH}, else {@code getFilesDir()/face.jpg}, else picked with
 * the button. It is then reported through {@link #onLivenessCompletion} as a passed capture.
 */
public class FaceLivenessActivity extends Activity {

    /** Intent extra: path of an image file to report as the captured face. */
    public static final String EXTRA_FACE_PATH = "face_path";
    private static final int REQUEST_PICK = 1;
    /** Longest side of the reported image, in pixels. */
    private static final int MAX_SIDE = 640;

    /** Set once a capture has passed. */
    protected boolean mIsCompletion;
    /** The panel offering to pick an image. */
    protected LinearLayout mViewBg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewBg = new LinearLayout(this);
        mViewBg.setOrientation(LinearLayout.VERTICAL);
        mViewBg.setGravity(Gravity.CENTER);
        TextView hint = new TextView(this);
        hint.setText("此处不做活体检测，请选择一张人脸照片");
        Button pick = new Button(this);
        pick.setText("选择照片");
        pick.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK));
        mViewBg.addView(hint);
        mViewBg.addView(pick);
        setContentView(mViewBg);

        String path = getIntent().getStringExtra(EXTRA_FACE_PATH);
        File file = path != null ? new File(path) : new File(getFilesDir(), "face.jpg");
        if (file.isFile()) {
            // After the first layout, so that dialogs the subclass shows have a window.
            mViewBg.post(() -> complete(Uri.fromFile(file)));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            complete(data.getData());
        }
    }

    /** Reports the image as both the cropped and the source image, under a key "face_0_<score>". */
    private void complete(Uri uri) {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            bitmap = null;
        }
        if (bitmap == null) {
            Toast.makeText(this, "无法读取该图片", Toast.LENGTH_SHORT).show();
            return;
        }
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        HashMap<String, ImageInfo> images = new HashMap<>();
        images.put("face_0_1.0", new ImageInfo(Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)));
        onLivenessCompletion(FaceStatusNewEnum.OK, "", images, new HashMap<>(images), 0);
    }

    /** Called when a capture ends; a passed capture ({@code OK}) sets {@link #mIsCompletion}. */
    public void onLivenessCompletion(FaceStatusNewEnum status, String message,
                                     HashMap<String, ImageInfo> base64ImageCropMap,
                                     HashMap<String, ImageInfo> base64ImageSrcMap, int currentLiveness) {
        mIsCompletion = status == FaceStatusNewEnum.OK;
    }
}
