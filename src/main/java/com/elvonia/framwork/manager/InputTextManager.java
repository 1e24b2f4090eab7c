/*
 * Keeps a main view enabled only while every input in a set is non-empty. A Builder collects the
 * inputs and the main view, then build() registers one shared watcher on each input and sets the
 * initial state. After that, any text change re-checks all inputs, not just the one that changed.
 */
package com.elvonia.framwork.manager;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：输入框联动管理，所有输入框都有内容时主按钮才可点击
 */
public final class InputTextManager implements TextWatcher {

    /** 主按钮 */
    private final View mMainView;
    /** 需要检查的输入框 */
    private final List<TextView> mViewList;

    private InputTextManager(View mainView, List<TextView> viewList) {
        mMainView = mainView;
        mViewList = viewList;
    }

    public static Builder with(Activity activity) {
        return new Builder();
    }

    /**
     * Enables the main view only while every registered input holds at least one character.
     */
    private void notifyChanged() {
        // With no inputs registered the loop is skipped and the main view is enabled.
        for (TextView view : mViewList) {
            // Only length is tested, so an input holding just spaces counts as filled.
            if (view.getText().length() == 0) {
                mMainView.setEnabled(false);
                return;
            }
        }
        mMainView.setEnabled(true);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The changed Editable alone cannot tell whether the other inputs are empty, so every
        // input is checked again.
        notifyChanged();
    }

    public static final class Builder {

        private View mMainView;
        private final List<TextView> mViewList = new ArrayList<>();

        public Builder addView(TextView view) {
            mViewList.add(view);
            return this;
        }

        /**
         * Must be set before build(); with no main view, the check that build() runs calls
         * setEnabled on null and throws NullPointerException.
         */
        public Builder setMain(View view) {
            mMainView = view;
            return this;
        }

        /**
         * Attaches one watcher to every input and applies the state right away, so the main view
         * starts disabled while any input is empty.
         */
        public InputTextManager build() {
            InputTextManager manager = new InputTextManager(mMainView, mViewList);
            for (TextView view : mViewList) {
                view.addTextChangedListener(manager);
            }
            manager.notifyChanged();
            return manager;
        }
    }
}
