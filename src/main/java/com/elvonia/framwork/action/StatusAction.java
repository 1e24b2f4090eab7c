package com.elvonia.framwork.action;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.elvonia.framwork.R;
import com.elvonia.framwork.widget.StatusLayout;

/**
 * 状态布局意图: shows loading, empty and error pages over a screen's content through its StatusLayout.
 */
public interface StatusAction {

    /**
     * 获取状态布局
     */
    StatusLayout getStatusLayout();

    /**
     * 显示加载中
     */
    default void showLoading() {
        StatusLayout layout = getStatusLayout();
        layout.show();
        layout.setLoading(true);
        layout.setHint(layout.getContext().getString(R.string.status_layout_loading));
        layout.setOnRetryListener(null);
    }

    /**
     * 显示加载完成
     */
    default void showComplete() {
        StatusLayout layout = getStatusLayout();
        if (layout != null && layout.isShow()) {
            layout.hide();
        }
    }

    /**
     * 显示空提示
     */
    default void showEmpty() {
        showLayout(R.drawable.ic_status_empty, R.string.status_layout_no_data, null, null);
    }

    /**
     * 显示错误提示, retried by a click
     */
    default void showError(StatusLayout.OnRetryListener listener) {
        showLayout(R.drawable.ic_status_error, R.string.status_layout_error_request, listener, null);
    }

    /**
     * 显示自定义提示: an icon, a hint in colors[0] when given, and a retry click when listener is not null.
     */
    default void showLayout(@DrawableRes int drawableId, @StringRes int stringId,
                            StatusLayout.OnRetryListener listener, int[] colors) {
        StatusLayout layout = getStatusLayout();
        Drawable drawable = ContextCompat.getDrawable(layout.getContext(), drawableId);
        layout.show();
        layout.setLoading(false);
        layout.setIcon(drawable);
        layout.setHint(layout.getContext().getString(stringId));
        if (colors != null && colors.length > 0) {
            layout.setHintColor(colors[0]);
        }
        layout.setOnRetryListener(listener);
    }
}
