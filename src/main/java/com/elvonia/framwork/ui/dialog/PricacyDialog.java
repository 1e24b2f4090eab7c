/*
 * Shows a centered consent dialog that touching outside does not close, built from the
 * dialog_privacy layout. Its message is assembled from colored text segments, two of which are
 * clickable and open WebActivity with a page url and title. Views are bound with ButterKnife
 * against the inflated view before it becomes the content, so the fields are ready in the
 * constructor. Callers chain setAgreeOnclick and setRefuseOnclick to attach handlers, and each
 * handler dismisses the dialog after it runs.
 */
package com.elvonia.framwork.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.elvonia.framwork.R;
import com.elvonia.framwork.other.TextParser;
import com.zalmetor.uxgk.activity.WebActivity;

public class PricacyDialog extends Dialog {


    @BindView(R.id.refuse)
    TextView btnCancel;
    @BindView(R.id.agree)
    TextView btnSubimt;
    @BindView(R.id.content6)
    TextView useInfo;



    public PricacyDialog(Context context) {
        super(context, R.style.messageDialog);
        setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_privacy,
                null);


        ButterKnife.bind(this, view);
        // Forces the content to be at least the full screen width.
        view.setMinimumWidth(ScreenUtils.getScreenWidth());
        this.setContentView(view);
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // Segments are appended in display order, and parse is called once after the last append
        // to hand them all to useInfo.
        TextParser textParser = new TextParser();
        textParser.append("我们将保障您的信息安全，您也可以随时查看、更正、删除您的个人信息。" +
                " 您可以阅读完整版，了解详细信息", 0, Color.parseColor("#333333"));
        textParser.append("《用户协议》", 0, Color.parseColor("#ff273789"), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The target page and its heading are passed in a Bundle under the keys url and
                // title, and ActivityUtils starts WebActivity with it.
                Bundle bundle=new Bundle();
                bundle.putString("url","http://agreements.example/Web/app_web/singPage/id/65.html");
                bundle.putString("title","用户协议");
                ActivityUtils.startActivity(bundle,WebActivity.class);
            }
        });
        textParser.append("和", 0, Color.parseColor("#333333"));
        textParser.append("《隐私保护协议》", 0, Color.parseColor("#ff273789"), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("url","http://agreements.example/Web/app_web/singPage/id/64.html");
                bundle.putString("title","隐私保护协议");
                ActivityUtils.startActivity(bundle,WebActivity.class);
            }
        });
        textParser.parse(useInfo);

    }


    /**
     * Wraps the caller's listener so that it runs first while the dialog is still showing, and the
     * dialog is dismissed afterwards; calling this again replaces the earlier wrapper, and
     * returning this allows chaining.
     */
    public PricacyDialog setAgreeOnclick(final View.OnClickListener onClickListener) {
            btnSubimt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickListener.onClick(view);
                    dismiss();
                }
            });
        return this;
    }

    /**
     * Mirrors setAgreeOnclick for the refuse button: the caller's listener runs, then the dialog
     * is dismissed.
     */
    public PricacyDialog setRefuseOnclick(final View.OnClickListener onClickListener) {
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickListener.onClick(view);
                    dismiss();
                }
            });
        return this;
    }

}
