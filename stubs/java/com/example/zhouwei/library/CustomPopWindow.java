package com.example.zhouwei.library;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Stand-in for zhouwei's CustomPopWindow (not served by any reachable registry): a PopupWindow
 * built with {@link PopupWindowBuilder}; it closes on a touch outside and may dim the activity
 * behind it while shown.
 */
public class CustomPopWindow {

    private final PopupWindow mPopupWindow;
    private final Window mWindow;
    private final float mDarkAlpha;

    private CustomPopWindow(PopupWindowBuilder builder) {
        mPopupWindow = new PopupWindow(builder.mView, builder.mWidth, builder.mHeight, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
        mWindow = builder.mDark && builder.mContext instanceof Activity ? ((Activity) builder.mContext).getWindow() : null;
        mDarkAlpha = builder.mDarkAlpha;
        mPopupWindow.setOnDismissListener(() -> {
            if (mWindow != null) {
                setWindowAlpha(1f);
            }
            if (builder.mOnDismissListener != null) {
                builder.mOnDismissListener.onDismiss();
            }
        });
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        if (mWindow != null) {
            setWindowAlpha(mDarkAlpha);
        }
        mPopupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dissmiss() {
        mPopupWindow.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.alpha = alpha;
        mWindow.setAttributes(params);
    }

    /** Collects the settings of a CustomPopWindow. */
    public static class PopupWindowBuilder {

        private final Context mContext;
        private View mView;
        private int mWidth;
        private int mHeight;
        private boolean mDark;
        private float mDarkAlpha = 0.7f;
        private PopupWindow.OnDismissListener mOnDismissListener;

        public PopupWindowBuilder(Context context) {
            mContext = context;
        }

        public PopupWindowBuilder setView(View view) {
            mView = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        /** Whether the activity behind is dimmed (to the alpha of setBgDarkAlpha) while shown. */
        public PopupWindowBuilder enableBackgroundDark(boolean dark) {
            mDark = dark;
            return this;
        }

        public PopupWindowBuilder setBgDarkAlpha(float alpha) {
            mDarkAlpha = alpha;
            return this;
        }

        public PopupWindowBuilder setOnDissmissListener(PopupWindow.OnDismissListener listener) {
            mOnDismissListener = listener;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
