// Stand-in for SmartRefreshLayout 1.x RefreshLayout: the type the refresh and load-more callbacks receive.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
