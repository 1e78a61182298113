// Stand-in for SmartRefreshLayout 1.x OnRefreshLoadMoreListener.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * This stub extends only OnRefreshListener; in the library it also extends OnLoadMoreListener,
 * which declares onLoadMore.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
