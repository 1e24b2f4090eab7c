/*
 * Asks the server to generate a code for the item whose id and type come from the launch data,
 * then shows the returned code, title, finish time and QR image. The code can be copied from its
 * text view. A long press on the QR image saves a bitmap drawn from that view to the gallery.
 * Until the reply arrives the code text is empty, so copying does nothing.
 */
package com.elvonia.framwork.ui.activity.engineering;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elvonia.framwork.R;
import com.elvonia.framwork.app.AppActivity;
import com.elvonia.framwork.http.glide.GlideApp;
import com.elvonia.framwork.manager.ViewHelper;
import com.elvonia.framwork.net.RequestServer;

public final class ZxAuthCodeActivity extends AppActivity implements View.OnLongClickListener{
    private TextView tvCode,tvCopy,tvTime,tvName;
    private ImageView imgQr;
    private String xgId,type;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_zx_auth_code;
    }

    @Override
    protected void initView() {
        xgId = getString("id");
        type = getString("type");

        setTitle("\u667a\u4fe1\u8ba4\u8bc1\u7f16\u53f7");
        tvCode=findViewById(R.id.tv_code);
        tvCopy=findViewById(R.id.tv_copy);
        tvTime=findViewById(R.id.tv_time);
        tvName=findViewById(R.id.tv_name);
        imgQr=findViewById(R.id.img_qr);
        setOnClickListener(tvCopy);
        imgQr.setOnLongClickListener(this);
    }

    @Override
    protected void initData() {
        // The reply is handled in onSuccess under GENERATECODE.
        RequestServer.generateCode(this,xgId,type);//生成编号
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_copy){
            if (TextUtils.isEmpty(tvCode.getText().toString())) return;
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", tvCode.getText().toString());
            cm.setPrimaryClip(mClipData);
            toast("\u590d\u5236\u6210\u529f");
        }
    }

    @Override
    public void onSuccess(int action, String result) {
        super.onSuccess(action, result);
        if (action == RequestServer.GENERATECODE) {
            // fastjson returns null for any key the reply lacks, so a missing field leaves its
            // view without text.
            JSONObject jsonObject = JSONObject.parseObject(result);
            jsonObject.getString("xg_id");
            String goods_title = jsonObject.getString("goods_title");
            String finish_time = jsonObject.getString("finish_time");
            String img = jsonObject.getString("img");
            String code = jsonObject.getString("code");
            GlideApp.with(this).load(img).into(imgQr);
            tvCode.setText(code);
            tvName.setText(goods_title);
            tvTime.setText(finish_time);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Saves what the view draws at that moment, so a long press before the image loads saves
        // an empty view; returning true consumes the long press.
        ViewHelper.saveImageToGallery(this, ViewHelper.makeViewToBitmap(imgQr));
        return true;
    }
}
