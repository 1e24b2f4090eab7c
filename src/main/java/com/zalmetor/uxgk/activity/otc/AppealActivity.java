/*
 * Collects an appeal for the record whose id arrives as "detail_id" in the launch bundle. The
 * appeal is a typed reason plus images picked from the gallery or camera. Picked media live in
 * selectList, which the grid adapter shows and which is replaced each time the picker returns;
 * tapping a tile previews it. On submit, each image's compressed file is uploaded to OSS under a
 * new key, the keys are joined with commas, and RequestServer.entrustComplain sends them with the
 * reason. The server reply comes back through onSuccess, which shows a success message and closes
 * the screen.
 */
package com.zalmetor.uxgk.activity.otc;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.zalmetor.uxgk.adapter.GridImageAdapter;
import com.zalmetor.uxgk.base.BaseActivity;
import com.zalmetor.uxgk.net.RequestServer;
import com.zalmetor.uxgk.widget.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.elvonia.framwork.R;
import com.elvonia.framwork.http.oss.OssImageUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class AppealActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.etReason)
    EditText etReason;
    @BindView(R.id.tvNumber)
    TextView tvNumber;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    private GridImageAdapter adapter;
    /**
     * Shared with the grid adapter, the preview handler and submit, which all index into it;
     * onActivityResult replaces it and must hand the new list to the adapter so tiles and
     * positions stay in step.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private int themeId;
    /**
     * Tile limit passed to the grid adapter through setSelectMax.
     */
    private int maxSelectNum = 9;
    private String headPath;
    /**
     * Read once in initView and sent with every appeal request, with or without images.
     */
    String detail_id;

    @Override
    protected void initView() {
        detail_id = getBundle().getString("detail_id");
        setTitle(getString(R.string.label_appeal));
        final TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the current length, e.g. 120 characters gives "120/500"; past
                // 500 only a toast appears and the counter keeps its last value, since the watcher
                // never changes the text itself.
                String str = s.toString();
                int nub = str.length();
                if (nub > 500) {
                    Toast.makeText(mInstances, getString(R.string.library_enter_up_to_500_words), Toast.LENGTH_SHORT).show();
                } else {
                    tvNumber.setText(nub + "/500");
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        etReason.addTextChangedListener(textWatcher);
        // Four columns per row for the image tiles.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(AppealActivity.this, 4, GridLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(gridLayoutManager);
        // The add-tile listener is a field initialised at construction, so it already exists when
        // initView runs.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        recycler.setAdapter(adapter);
        themeId = R.style.picture_default_style;
        adapter.setOnItemClickListener((position, v) -> {
            // The guard skips preview while nothing is picked; position comes from the adapter and
            // indexes the same selectList.
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getPictureType();
                // pictureToVideo maps the picture type to 1, 2 or 3, handled below as image, video
                // or audio; any other value matches no case and nothing opens.
                int mediaType = PictureMimeType.pictureToVideo(pictureType);
                switch (mediaType) {
                    case 1:
                        // 预览图片
                        PictureSelector.create(AppealActivity.this).themeStyle(themeId).openExternalPreview(position, selectList);
                        break;
                    case 2:
                        // 预览视频
                        PictureSelector.create(AppealActivity.this).externalPictureVideo(media.getPath());
                        break;
                    case 3:
                        // 预览音频
                        PictureSelector.create(AppealActivity.this).externalPictureAudio(media.getPath());
                        break;
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.activity_appeal;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                // Only a fully empty field is rejected; a reason of spaces alone passes this
                // check.
                String etReasonStr = etReason.getText().toString();
                if(TextUtils.isEmpty(etReasonStr)){
                    Toast.makeText(mInstances,getString(R.string.library_you_have_not_filled_in_the_reason_yet), Toast.LENGTH_SHORT).show();
                    return;
                }

                // pics gathers the remote keys in selection order, comma-separated, e.g. two
                // images give "key1,key2"; uploaded counts finished uploads across callbacks.
                StringBuilder pics= new StringBuilder();
                AtomicInteger uploaded = new AtomicInteger();
                // With no images selected the request is sent at once with no keys.
                if (selectList.isEmpty()) {
                    RequestServer.entrustComplain(AppealActivity.this, detail_id, etReasonStr, pics.toString());
                    return;
                }
                for (int i = 0; i < selectList.size(); i++) {
                    if(pics.length()>0){
                        pics.append(",");
                    }
                    // Each image gets its own fresh key under the same remote folder, appended to
                    // pics before its upload starts.
                    String netPath="android/usgk/entrustComplain/"+OssImageUtil.getUUIDFileName();
                    pics.append(netPath);
                    // The compressed path is uploaded; the picker fills it because compress(true)
                    // is set in the add-picture listener.
                    OssImageUtil.uploadPic(netPath, selectList.get(i).getCompressPath(), new OSSCompletedCallback() {
                        @Override
                        public void onSuccess(OSSRequest request, OSSResult result) {
                            // The request is sent from the success callback that completes the
                            // last outstanding upload. A failed upload is never counted, so then
                            // nothing is sent.
                            if(uploaded.incrementAndGet() ==selectList.size()){
                                dismissDialog();
                                // The reason sent is the one read at click time, so edits made
                                // while uploads run are not included.
                                RequestServer.entrustComplain(AppealActivity.this, detail_id, etReasonStr, pics.toString());
                            }

                        }

                        @Override
                        public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
                            // Called once per failed upload, so several failures show the dialog
                            // several times.
                            showErrorDialog(getString(R.string.labe_submission_failed));
                        }
                    }, null);
                }
                break;
            default:
                break;
        }
    }

    // 调用相机接口
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(AppealActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageSpanCount(4)
                    .selectionMode(9)
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .compress(true)
                    .enableCrop(false)
                    .cropWH(160, 160)
                    .withAspectRatio(1, 1)
                    .synOrAsy(true)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(false)
                    .glideOverride(160, 160)
                    .minimumCompressSize(100)
                    .selectionMedia(selectList)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns a result other than RESULT_OK and leaves the current
        // selection as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，已取压缩路径为准，因为是先裁剪后压缩的
                    adapter.setList(selectList);
                    // setList swaps the adapter's list; this call redraws the grid with it.
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }



    @Override
    public void onSuccess(int code, String result) {
        // Runs the base handling first, then dismisses the dialog for any reply; only the appeal
        // reply shows success and finishes the screen, and exceptions here are swallowed.
        super.onSuccess(code, result);
        try {
            dismissDialog();
            if (code == RequestServer.ENTRUSTCOMPLAIN) {
                showSuccessDialog(getString(R.string.labe_successful_appeal));
                finish();
            }
        } catch (Exception e) {
        }
    }
}
