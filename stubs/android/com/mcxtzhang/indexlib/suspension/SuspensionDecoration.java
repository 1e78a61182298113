// Stand-in for indexlib SuspensionDecoration: draws a title row (the item's index tag) above the first item of each group and keeps the current group's title pinned at the top.
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import java.util.List;
import java.util.Objects;

public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private final Paint bgPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<? extends BaseIndexPinyinBean> mDatas;
    private int titleHeight;

    public SuspensionDecoration(Context context, List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        float density = context.getResources().getDisplayMetrics().density;
        titleHeight = (int) (30 * density);
        bgPaint.setColor(Color.LTGRAY);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(15 * density);
    }

    public SuspensionDecoration setmTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
        return this;
    }

    public SuspensionDecoration setTitleFontSize(int size) {
        textPaint.setTextSize(size);
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int color) {
        bgPaint.setColor(color);
        return this;
    }

    public SuspensionDecoration setmDatas(List<? extends BaseIndexPinyinBean> datas) {
        mDatas = datas;
        return this;
    }

    private String tagAt(int position) {
        return position >= 0 && position < mDatas.size() ? mDatas.get(position).getBaseIndexTag() : null;
    }

    private boolean startsGroup(int position) {
        String tag = tagAt(position);
        return tag != null && (position == 0 || !Objects.equals(tag, tagAt(position - 1)));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, startsGroup(parent.getChildAdapterPosition(view)) ? titleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (startsGroup(position)) {
                drawTitle(c, parent, child.getTop() - titleHeight, tagAt(position));
            }
        }
    }

    /**
     * The pinned title always stays at the top padding, whatever is scrolling under it; the
     * library's decoration instead pushes it up as the next group's first item reaches it.
     */
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildCount() > 0) {
            String tag = tagAt(parent.getChildAdapterPosition(parent.getChildAt(0)));
            if (tag != null) {
                drawTitle(c, parent, parent.getPaddingTop(), tag);
            }
        }
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String tag) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + titleHeight, bgPaint);
        float baseline = top + titleHeight / 2f - (textPaint.ascent() + textPaint.descent()) / 2;
        c.drawText(tag, parent.getPaddingLeft() + titleHeight / 2f, baseline, textPaint);
    }
}
