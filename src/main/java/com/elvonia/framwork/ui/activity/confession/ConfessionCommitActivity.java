/*
 * Final step of a confession. It shows the two names from the Intent, lets the user type a message
 * and pick an image template, then submits after a payment confirmation. initData requests the
 * templates; the reply in onSuccess fills the horizontal picker, preselects the first template and
 * sets asset_num, the cost shown to the user. The OK button of TipsPayDialog sends
 * sayLoveToSomeOne with the names, phone, message and template_id. Success shows a status dialog
 * that, when dismissed, reopens ConfessionChainActivity and finishes this page; a failed
 * submission shows the same dialog type with the server message.
 */
package com.elvonia.framwork.ui.activity.confession;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.peldevia.retrofit.utils.GsonUtil;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.response.ConfessionImgModelBean;
import com.elvonia.framwork.net.RequestServer;
import com.elvonia.framwork.other.GlideAppLoadUtils;
import com.elvonia.framwork.other.MultiClickUtils;
import com.elvonia.framwork.ui.dialog.TipsConfessionStateDialog;
import com.elvonia.framwork.ui.dialog.TipsPayDialog;
import com.elvonia.framwork.widget.EmojiExcludeFilter;

import java.util.List;

/**
 * 表白提交页面
 */
public class ConfessionCommitActivity extends AppActivity {
    private ImageView imgBigIcon;
    private TextView tvFormName;
    private TextView tvToName;
    private EditText editContent;
    private TextView tvCurrentLength;
    private RecyclerView recyclerview;
    private TextView tvConsumeAsset;
    private TextView tvConfession;
    /**
     * These defaults are replaced in initView by the Intent extras; phone becomes null when the
     * previous screen left it out.
     */
    private String from = "";
    private String to = "";
    private String phone = "";
    /**
     * Template id sent with the submission; it stays "1" until the template reply arrives or the
     * user picks one.
     */
    private String template_id = "1";
    /**
     * Cost put into the confirmation text; it stays "1" until the template reply supplies the
     * server value.
     */
    private String asset_num = "1";
    private BaseQuickAdapter<ConfessionImgModelBean.ImgTemplateBean, BaseViewHolder> adapter;
    /**
     * Index of the template shown in the large image; -1 means none yet. It lets repeated taps on
     * the same template skip reloading.
     */
    private int selectPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confession_commit;
    }

    @Override
    protected void initView() {
        setLightStatusBar(false);
        imgBigIcon = findViewById(R.id.img_big_icon);
        tvFormName = findViewById(R.id.tv_form_name);
        tvToName = findViewById(R.id.tv_to_name);
        editContent = findViewById(R.id.edit_content);
        tvCurrentLength = findViewById(R.id.tv_current_length);
        recyclerview = findViewById(R.id.recyclerview);
        tvConsumeAsset = findViewById(R.id.tv_consume_asset);
        tvConfession = findViewById(R.id.tv_confession);

        from = getIntent().getStringExtra("from");
        to = getIntent().getStringExtra("to");
        phone = getIntent().getStringExtra("phone");

        //设置表白双方姓名
        tvFormName.setText(from);
        tvToName.setText(to);

        EmojiExcludeFilter emojiFilter = new EmojiExcludeFilter();
        editContent.setFilters(new InputFilter[]{emojiFilter});

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the message length from String.length, so "hello" shows 5; an empty field
                // shows a blank counter.
                if (s != null && s.toString().length() > 0) {
                    tvCurrentLength.setText("" + s.toString().length());
                } else {
                    tvCurrentLength.setText("");
                }
            }
        });
        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        adapter = new BaseQuickAdapter<ConfessionImgModelBean.ImgTemplateBean, BaseViewHolder>(R.layout.adapter_confession_pic_model) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ConfessionImgModelBean.ImgTemplateBean model) {
                ImageView view = holder.getView(R.id.iv_pic);
                GlideAppLoadUtils.
                        getInstance().loadOtherNoCache(ConfessionCommitActivity.this, model.getImg_url(), view);
            }
        };
        // Only taps on iv_pic reach the child-click listener below.
        adapter.addChildClickViewIds(R.id.iv_pic);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int i) {
                if (view.getId() == R.id.iv_pic) {
                    // Tapping the template already selected does nothing: after the first reply
                    // selectPosition is 0, so tapping item 0 reloads nothing.
                    if (selectPosition != i) {
                        selectPosition = i;
                        ConfessionImgModelBean.ImgTemplateBean item = (ConfessionImgModelBean.ImgTemplateBean) adapter.getItem(i);
                        template_id = item.getTemplate_id() + "";
                        //设置显示大图图片
                        GlideAppLoadUtils.getInstance()
                                .loadNoCache(ConfessionCommitActivity.this, item.getImg_url(), imgBigIcon);
                    }
                }
            }
        });

        recyclerview.setAdapter(adapter);

        setOnClickListener(tvConfession);
    }

    @Override
    protected void initData() {
        RequestServer.imgTemplate(this);
    }

    @Override
    public void onClick(View v) {
        //防止多次点击
        if (!MultiClickUtils.isFastClick()) {
            return;
        }
        if (tvConfession == v) {
            // The message is read here, so OK in the payment dialog sends this text even if the
            // field changes while the dialog is open.
            String content = editContent.getText().toString();
            if (TextUtils.isEmpty(content)) {
                toast(getString(R.string.str_hint_input_his_confession));
                return;
            }
            // asset_num is the value from the template reply, or "1" if that reply never arrived.
            String text = String.format(getString(R.string.str_confession_need_coin_number_format), asset_num);
            //表白输入完成,提交服务器前的提示付费准备
            TipsPayDialog tipsPayDialog = new TipsPayDialog(this, R.style.messageDialog,
                    text,
                    getString(R.string.str_is_up_chain_confession));
            tipsPayDialog.show();
            tipsPayDialog.tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The payment dialog closes before the progress dialog opens; hideDialog in
                    // onSuccess closes the progress dialog when the reply comes.
                    tipsPayDialog.dismiss();
                    showDialog();
                    //提交服务器
                    RequestServer.sayLoveToSomeOne(ConfessionCommitActivity.this
                            , from, to, phone, content, template_id);
                }
            });
        }
    }

    @Override
    public void onSuccess(int flag, String data) {
        super.onSuccess(flag, data);
        // hideDialog runs for every successful reply, whichever request it answers.
        hideDialog();
        try {
            switch (flag) {
                case RequestServer.IMGTEMPLATE://表白模板
                    ConfessionImgModelBean confessionImgModelBean = GsonUtil.fromJson(data, ConfessionImgModelBean.class);
                    List<ConfessionImgModelBean.ImgTemplateBean> img_template = confessionImgModelBean.getImg_template();
                    // asset_num is stored before the cost text is set, so later confirmations use
                    // the server value.
                    asset_num = confessionImgModelBean.getAsset_num();
                    tvConsumeAsset.setText(String.format(getString(R.string.str_up_chain_number_format), asset_num + ""));
                    // An empty template list leaves the picker empty and template_id at its
                    // previous value.
                    if (img_template.size() > 0) {
                        String img_url = img_template.get(0).getImg_url();
                        template_id = img_template.get(0).getTemplate_id() + "";
                        // Preselecting index 0 matches the picker state, so a tap on the first
                        // thumbnail does not reload the large image.
                        selectPosition = 0;
                        GlideAppLoadUtils.getInstance().loadNoCache(ConfessionCommitActivity.this, img_url, imgBigIcon);
                        adapter.setNewInstance(img_template);
                    }
                    break;
                case RequestServer.SAYLOVETOSOMEONE://表白
                    //弹窗关闭后回到表白上链页并关闭本页
                    TipsConfessionStateDialog ok = new TipsConfessionStateDialog(ConfessionCommitActivity.this, R.style.messageDialog,
                            getString(R.string.str_commit_after_to_recode_find), 1);
                    ok.show();
                    // The listener runs however the dialog closes, whether the user dismisses it
                    // or countTime does after three seconds.
                    ok.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // The check stops ConfessionChainActivity from starting again when
                            // this page is already finishing.
                            if (!ConfessionCommitActivity.this.isFinishing()) {
                                ActivityUtils.startActivity(ConfessionChainActivity.class);
                                finish();
                            }
                        }
                    });
                    countTime(ok);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onFailure(int flag, String msg) {
        // Only a failed submission shows a dialog; a failed template load goes only to the base
        // class.
        if (flag == RequestServer.SAYLOVETOSOMEONE) {
            try {
                TipsConfessionStateDialog fail = new TipsConfessionStateDialog(ConfessionCommitActivity.this, R.style.messageDialog, msg, 0);
                fail.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The base class result is returned in every case, whether or not a dialog was shown.
        return super.onFailure(flag, msg);
    }

    /**
     * 3秒后关闭传入的弹窗
     */
    private void countTime(Dialog dialog) {
        // Closes the given dialog after 3000 ms; for the success dialog, this closing runs its
        // dismiss listener and leaves the page.
        new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }.start();
    }


}
