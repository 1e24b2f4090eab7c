/*
 * Ends whichever SmartRefreshLayout action is running after a load completes, treating a null
 * layout as nothing to do.
 */
package com.elvonia.framwork.other;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 功能描述：SmartRefreshLayout刷新工具类
 */
public class SmartRefreshLayoutUtil {

    /**
     * 根据条件关闭刷新
     *
     * @param mRefreshLayout SmartRefreshLayout 刷新管理器
     */
    public static final void closeRefresh(SmartRefreshLayout mRefreshLayout) {
        if (mRefreshLayout != null) {
            if (mRefreshLayout.isRefreshing()) {
                mRefreshLayout.finishRefresh();
            } else {
                // Any state that is not refreshing is treated as a load-more to finish.
                mRefreshLayout.finishLoadMore();
            }
        }
    }

}
