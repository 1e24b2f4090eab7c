/*
 * Activity shown as a bottom sheet that spans the screen width. onCreate sets the layout from
 * initLayout, then calls initView, addListener and initData in that order. Once the window is
 * attached, its decor view is moved to the bottom with the screen width and a wrapped height.
 */
package com.elvonia.framwork.ui.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.elvonia.framwork.other.ScreenUtils;

/**
 * DialogActivity的基类 -- 窗口显示在屏幕底部，宽度为屏幕宽度
 */
public abstract class BaseDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set first so initView can find its views and addListener can attach
        // to them.
        setContentView(initLayout());
        initView();
        addListener();
        initData();
    }

    /**
     * 获取布局文件
     */
    protected abstract int initLayout();

    /**
     * 初始化视图 -- View Id
     */
    protected abstract void initView();

    /**
     * 添加监听器
     */
    protected abstract void addListener();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /** 关闭窗口 */
    protected void back() {
        finish();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        View rootView = getWindow().getDecorView();
        // The top-level decor view of a window carries WindowManager.LayoutParams, so this cast
        // holds.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) rootView.getLayoutParams();
        params.gravity = Gravity.BOTTOM;    // 设置对齐方式
        params.width = ScreenUtils.getScreenWidth(this);    // 设置宽度 -- 为屏幕宽度
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;    // 设置高度根据Layout来自适应变化
        // Changing the params object alone does not relayout the window; updateViewLayout applies
        // it.
        getWindowManager().updateViewLayout(rootView, params);
    }
}
