// Stand-in for BaseRecyclerViewAdapterHelper 2.x OnItemChildClickListener: a RecyclerView touch listener that reports taps on the child views registered with addOnClickListener.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class OnItemChildClickListener implements RecyclerView.OnItemTouchListener {
    private float downX, downY;

    public abstract void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        // A tap here is a down and an up that stay within touch slop of each other, however long
        // apart. The library's listener uses a gesture detector, so a long press there is not
        // reported as a tap.
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
            if (Math.abs(e.getX() - downX) <= slop && Math.abs(e.getY() - downY) <= slop) {
                dispatchTap(rv, (int) e.getX(), (int) e.getY());
            }
        }
        return false;
    }

    private void dispatchTap(RecyclerView rv, int x, int y) {
        View item = rv.findChildViewUnder(x, y);
        if (item == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseViewHolder holder = (BaseViewHolder) rv.getChildViewHolder(item);
        for (int id : holder.getChildClickViewIds()) {
            View child = holder.getView(id);
            if (child == null || !child.isShown()) {
                continue;
            }
            Rect bounds = new Rect(0, 0, child.getWidth(), child.getHeight());
            rv.offsetDescendantRectToMyCoords(child, bounds);
            if (bounds.contains(x, y)) {
                onSimpleItemChildClick((BaseQuickAdapter) rv.getAdapter(), child, holder.getLayoutPosition());
                return;
            }
        }
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
