package com.elvonia.base;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

/**
 * desc   : Dialog 基类，由 {@link Builder} 创建
 */
public class BaseDialog extends AppCompatDialog {

    /** 缩放渐显动画（iOS 风格） */
    public static final int ANIM_IOS = android.R.style.Animation_Dialog;
    /** 从底部弹出的动画 */
    public static final int ANIM_BOTTOM = R.style.BottomSheetAnimation;

    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * Collects the settings and builds the dialog on the first create() or show(). The content
     * view is inflated by setContentView, so findViewById works from then on. Subclasses declare
     * themselves as B, so every setter can be chained with their own setters.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {

        private final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;

        private int mAnimStyle;
        private int mGravity = Gravity.CENTER;
        private boolean mCancelable = true;
        private boolean mBackgroundDimEnabled = true;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * The layout is inflated against a throwaway parent, so its root keeps its
         * layout_width/layout_height, which later size the dialog window.
         */
        public B setContentView(@LayoutRes int id) {
            mContentView = LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false);
            return (B) this;
        }

        public B setAnimStyle(@StyleRes int id) {
            mAnimStyle = id;
            if (mDialog != null) {
                mDialog.getWindow().setWindowAnimations(id);
            }
            return (B) this;
        }

        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        public B setCancelable(boolean cancelable) {
            mCancelable = cancelable;
            if (mDialog != null) {
                mDialog.setCancelable(cancelable);
            }
            return (B) this;
        }

        public B setBackgroundDimEnabled(boolean enabled) {
            mBackgroundDimEnabled = enabled;
            return (B) this;
        }

        /**
         * Routes the clicks of the given views to this builder's {@link #onClick(View)}.
         */
        public B setOnClickListener(View... views) {
            for (View view : views) {
                view.setOnClickListener(this);
            }
            return (B) this;
        }

        public B setVisibility(@IdRes int id, int visibility) {
            findViewById(id).setVisibility(visibility);
            return (B) this;
        }

        /**
         * Searches the content set by setContentView, so that must be called first.
         */
        public <V extends View> V findViewById(@IdRes int id) {
            return mContentView.findViewById(id);
        }

        /**
         * 点击事件，默认不处理，由子类覆写
         */
        @Override
        public void onClick(View view) {}

        public Context getContext() {
            return mContext;
        }

        public Resources getResources() {
            return mContext.getResources();
        }

        public String getString(@StringRes int id) {
            return mContext.getString(id);
        }

        @ColorInt
        public int getColor(@ColorRes int id) {
            return ContextCompat.getColor(mContext, id);
        }

        /**
         * Null until create() or show() has run.
         */
        public BaseDialog getDialog() {
            return mDialog;
        }

        /**
         * Builds the dialog once; later calls return the same dialog, so a kept builder can be
         * shown again after a dismiss.
         */
        public BaseDialog create() {
            if (mDialog != null) {
                return mDialog;
            }
            mDialog = new BaseDialog(mContext, R.style.messageDialog);
            ViewGroup.LayoutParams params = mContentView.getLayoutParams();
            mDialog.setContentView(mContentView);
            mDialog.setCancelable(mCancelable);
            Window window = mDialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = params.width;
            attributes.height = params.height;
            attributes.gravity = mGravity;
            window.setAttributes(attributes);
            if (mAnimStyle != 0) {
                window.setWindowAnimations(mAnimStyle);
            }
            if (mBackgroundDimEnabled) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            return mDialog;
        }

        public BaseDialog show() {
            create().show();
            return mDialog;
        }

        public void dismiss() {
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }
}
