/*
 * Wraps SmartRefreshLayout paging: it ends either the pull-to-refresh or the load-more animation
 * and sets the no-more-data flag from the page count.
 */
package com.calbevik.driver.utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RefreshLayoutUtil {
    // 设置刷新加载状态
    public static void setRefreshlayoutStatus(SmartRefreshLayout srl, boolean isReresh, Boolean total) {
        if (isReresh) {
            srl.finishRefresh(); //传入false表示刷新失败
        } else {
            srl.finishLoadMore();
        }
        // A null total leaves the no-more-data state unchanged. True means more pages exist, so
        // the flag is cleared.
        if (total == null) return;
        if (total) {
            srl.setNoMoreData(false);
        } else {
            srl.setNoMoreData(true);
        }
    }

    public static boolean isHaveMoreData(int page, int pageSize, int total) {
        // For example, page 2, pageSize 10 and total 25 give 25 > 20, which is true. The page 1
        // branch is the same test with pageSize × 1.
        return (page == 1 && total > pageSize) || (page != 1 && total > pageSize * page);
    }

}
