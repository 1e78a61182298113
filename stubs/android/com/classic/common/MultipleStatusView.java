// Stand-in for MultipleStatusView (com.classic.common): a container that switches between its content and an empty, error, loading or no-network view.
package com.classic.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class MultipleStatusView extends RelativeLayout {
    private static final String EMPTY = "empty", ERROR = "error", LOADING = "loading", NO_NETWORK = "no_network";
    /** Status views by kind; each is added once and then only shown or hidden. */
    private final Map<String, View> statusViews = new HashMap<>();
    private View.OnClickListener onRetryClickListener;

    public MultipleStatusView(Context context) {
        this(context, null);
    }

    /**
     * The stub reads no status layouts from the XML attributes, unlike the library, which takes
     * its default empty, error, loading and no-network layouts from them. Each status view here
     * comes from a layout passed to a show method or is a plain text view.
     */
    public MultipleStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        onRetryClickListener = listener;
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        // The default loading view here is centred text, where the library's default loading
        // layout shows a progress indicator.
        show(statusView(LOADING, 0, null, "加载中…"));
    }

    public void showEmpty() {
        show(statusView(EMPTY, 0, null, "暂无数据"));
    }

    public void showEmpty(int layoutId, ViewGroup.LayoutParams params) {
        show(statusView(EMPTY, layoutId, params, null));
    }

    public void showError() {
        show(statusView(ERROR, 0, null, "加载失败，点击重试"));
    }

    public void showNoNetwork(int layoutId, ViewGroup.LayoutParams params) {
        show(statusView(NO_NETWORK, layoutId, params, null));
    }

    /** A status view from the given layout, or a plain text view; its retry view gets the app's retry id. */
    private View statusView(String kind, int layoutId, ViewGroup.LayoutParams params, String text) {
        View old = statusViews.get(kind);
        Integer oldLayout = old == null ? null : (Integer) old.getTag();
        if (old != null && oldLayout == layoutId) {
            return old;
        }
        if (old != null) {
            removeView(old);
        }
        View view;
        if (layoutId != 0) {
            view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        } else {
            TextView textView = new TextView(getContext());
            textView.setText(text);
            textView.setGravity(Gravity.CENTER);
            view = textView;
        }
        view.setTag(layoutId);
        int retryId = getResources().getIdentifier(kind + "_retry_view", "id", getContext().getPackageName());
        View retry = retryId == 0 ? null : view.findViewById(retryId);
        if (retry == null && layoutId == 0 && retryId != 0) {
            view.setId(retryId);
            retry = view;
        }
        if (retry != null) {
            retry.setOnClickListener(v -> {
                if (onRetryClickListener != null) {
                    onRetryClickListener.onClick(v);
                }
            });
        }
        addView(view, params != null ? params : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        statusViews.put(kind, view);
        return view;
    }

    private void show(View statusView) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStatus = statusViews.containsValue(child);
            child.setVisibility((statusView == null ? !isStatus : child == statusView) ? VISIBLE : GONE);
        }
    }
}
