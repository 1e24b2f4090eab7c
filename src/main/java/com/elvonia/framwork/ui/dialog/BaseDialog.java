/*
 * Abstract dialog that inflates a subclass layout in its constructor, shows it in onCreate and
 * lets subclasses style the window. The constructor calls getLayoutId and initView before any
 * subclass constructor body runs, so subclass fields are still unassigned inside initView.
 * onCreate sets the content and calls initWindow only when a layout was inflated. onStart calls
 * initData each time the dialog starts. Clicks on views registered through setOnClickListener go
 * to this dialog's onClick.
 */
package com.elvonia.framwork.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog的基类
 *
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {

    protected Context mContext; // 执行的上下文 没有必要的话 不要提供外部获取 容易内存泄漏
    protected View mView;       // Dialog上面的View
    /**
     * Read only inside setWindowAttributes, so it must be set before that call, for example early
     * in initWindow.
     */
    protected boolean isDimAmount = false;  // 为true时取消后面页面的变暗，默认false

    /** dialog 点击事件回调 */
    protected OnViewClickListener onViewClickListener;

    /**
     * 构造方法
     */
    public BaseDialog(Context context) {
        super(context);
        this.mContext = context;

        // 加载该层的布局
        if (getLayoutId() != 0) {
            // getLayoutId is called twice here, so it must return the same id each time; inflating
            // with a null parent drops the root view's layout params.
            mView = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
            // Runs from the base constructor, before subclass field initializers have run.
            initView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a layout id of 0 no content is set and initWindow is never called.
        if (mView != null) {
            setContentView(mView);
            initWindow();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the dialog is shown again, so initData repeats then.
        initData();
    }

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化窗口
     */
    protected abstract void initWindow();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 获取布局id
     */
    protected abstract int getLayoutId();

    /**
     * 设置windows属性
     * @param width : dialog的宽度，为0时WRAP_CONTENT
     * @param height : dialog的高度，为0时WRAP_CONTENT
     * @param gravity : gravity for the window
     * @param animations : The animation of the window
     */
    protected void setWindowAttributes(int width, int height, int gravity, int animations) {
        Window window = getWindow();
        // Clearing the decor padding lets the content fill the exact width and height set below.
        window.getDecorView().setPadding(0,0,0,0);
        WindowManager.LayoutParams wp = window.getAttributes();    // 获取该Window下的属性
        if (gravity != 0) wp.gravity = gravity;

        // 指定尺寸还是WRAP_CONTENT
        if (width==0) {
            wp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            wp.width = width;
        }
        if (height == 0) {
            wp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else {
            wp.height = height;
        }
        wp.horizontalMargin = 0.0f;
        window.setAttributes(wp);   // 设置更新window属性

        if (animations != 0) window.setWindowAnimations(animations);    // 添加动画

        // 把Dialog背景色设为透明
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        // A dim amount of 0 stops the activity behind from darkening; otherwise the window's
        // default dim stays.
        if (isDimAmount) window.setDimAmount(0f);

    }

    /** Dialog View的点击事件*/
    protected void setOnClickListener(View view) {
        // Sends this view's clicks to the dialog's onClick, which subclasses override.
        view.setOnClickListener(this);
    }

    // 点击事件回调接口
    protected interface OnViewClickListener {
        void onClick(View v);
    }

    @Override
    public void onClick(View view) {
        // 不做实现处理 只是作为一个基类
    }
}
