/*
 * A LinearLayout that inflates errorpage_layout into itself and switches between a loading spinner
 * and an error block made of an image, title, subtitle and button. Every constructor runs
 * initView, so the child references are set before any setter is called. The setters return this,
 * so a page can be set up in one chain through IErrorPage. Both setLoadingVisible variants keep
 * the spinner and the error block opposite: one is VISIBLE while the other is GONE.
 */
package com.elvonia.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.elvonia.base.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * desc   : 自定义错误提示view
 */
public class ErrorPageLayout extends LinearLayout implements IErrorPage {

    private AVLoadingIndicatorView loading;

    private LinearLayout llError;

    private ImageView errorTipImage;

    private TextView title, subTitle;

    private Button errorBtn;


    public ErrorPageLayout(Context context) {
        super(context);
        initView();
    }

    public ErrorPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ErrorPageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();

    }

    private void initView() {
        // With attachToRoot true, the inflated children are added straight to this layout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.errorpage_layout, this, true);
        loading = this.findViewById(R.id.loading);
        llError = this.findViewById(R.id.ll_error);
        errorTipImage = this.findViewById(R.id.errorTipImage);
        title = this.findViewById(R.id.title);
        subTitle = this.findViewById(R.id.subTitle);
        errorBtn = this.findViewById(R.id.errorBtn);
    }

    @Override
    public IErrorPage setErrorTitle(String text, @ColorRes int colorId) {
        if (title != null) {
            // colorId must be a color resource id; ContextCompat.getColor throws
            // Resources.NotFoundException for an id that does not resolve.
            title.setTextColor(ContextCompat.getColor(getContext(), colorId));
            title.setText(text);
        }
        return this;
    }

    @Override
    public IErrorPage setErrorSubTitle(String text, @ColorRes int colorId) {
        if (subTitle != null) {
            subTitle.setTextColor(ContextCompat.getColor(getContext(), colorId));
            subTitle.setText(text);
        }
        return this;
    }

    @Override
    public IErrorPage setErrorImage(@DrawableRes int resId) {
        if (errorTipImage != null) {
            errorTipImage.setImageResource(resId);
        }
        return this;
    }

    @Override
    public IErrorPage setErrorBtn(String text, int colorId, OnClickListener listener) {
        if (errorBtn != null) {
            errorBtn.setTextColor(ContextCompat.getColor(getContext(), colorId));
            errorBtn.setText(text);
            // A null listener leaves any listener set earlier on the button in place.
            if (listener != null) {
                errorBtn.setOnClickListener(listener);
            }
        }
        return this;
    }

    @Override
    public IErrorPage setLoadingVisible(boolean loadingVisible, boolean center) {
        if (loading != null) {
            loading.setVisibility(loadingVisible? VISIBLE: GONE);
            llError.setVisibility(loadingVisible? GONE: VISIBLE);
            if (center) {
                // The cast requires the spinner's parent in the layout to be a RelativeLayout; any
                // other parent type throws ClassCastException.
                RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) loading.getLayoutParams();
                // The rule is only added. Calling again with center false, or using the
                // one-argument variant, keeps a centering rule that was set before.
                rlp.addRule(RelativeLayout.CENTER_IN_PARENT, R.id.rl_container);
                loading.setLayoutParams(rlp);
            }
        }

        return this;
    }

    @Override
    public IErrorPage setLoadingVisible(boolean loadingVisible) {
        if (loading != null) {
            loading.setVisibility(loadingVisible? VISIBLE: GONE);
            llError.setVisibility(loadingVisible? GONE: VISIBLE);
        }
        return this;
    }
}
