// Stand-in for SmartRefreshLayout 1.x: a container that calls its refresh / load-more listeners on autoRefresh() and when the user pulls its content past the edge.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean noMoreData;
    private int state = IDLE;
    private float downY;
    private int dragDirection;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    /** Starts a refresh as if the user had pulled; the listener runs on the next main-loop turn. */
    public boolean autoRefresh() {
        if (state != IDLE) {
            return false;
        }
        state = REFRESHING;
        handler.post(() -> {
            if (state == REFRESHING && refreshListener != null) {
                refreshListener.onRefresh(this);
            }
        });
        return true;
    }

    public void finishRefresh() {
        finish(REFRESHING);
    }

    /**
     * The success flag is ignored and the state simply goes back to idle; in the library it
     * decides whether the header shows a finished or a failed state.
     */
    public void finishRefresh(boolean success) {
        finish(REFRESHING);
    }

    public void finishLoadMore() {
        finish(LOADING);
    }

    public void finishLoadMore(boolean success) {
        finish(LOADING);
    }

    public void closeHeaderOrFooter() {
        finish(state);
    }

    private void finish(int which) {
        if (state == which) {
            state = IDLE;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        track(e);
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        track(e);
        return true;
    }

    private void track(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getY() - downY;
                if (dragDirection == 0 && state == IDLE && Math.abs(dy) > touchSlop) {
                    if (dy > 0 && refreshListener != null && !canScroll(this, -1)) {
                        dragDirection = 1;
                    } else if (dy < 0 && loadMoreListener != null && enableLoadMore && !noMoreData && !canScroll(this, 1)) {
                        dragDirection = -1;
                    }
                }
                if (dragDirection != 0) {
                    setContentOffset(dy / 2);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release counts as a pull once the finger has moved more than four touch slops;
                // the library compares the drag with the header or footer height times its trigger
                // rate.
                boolean released = e.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(e.getY() - downY) > 4 * touchSlop;
                setContentOffset(0);
                if (released && dragDirection > 0) {
                    state = REFRESHING;
                    refreshListener.onRefresh(this);
                } else if (released && dragDirection < 0) {
                    state = LOADING;
                    loadMoreListener.onLoadMore(this);
                }
                dragDirection = 0;
                break;
        }
    }

    private void setContentOffset(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    private static boolean canScroll(ViewGroup group, int direction) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() == VISIBLE && (child.canScrollVertically(direction)
                    || child instanceof ViewGroup && canScroll((ViewGroup) child, direction))) {
                return true;
            }
        }
        return false;
    }
}
