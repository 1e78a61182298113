// Stand-in for indexlib IndexBar: a vertical letter bar; touching a letter shows it in the hint view and scrolls the list to the first item with that tag.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.mcxtzhang.indexlib.IndexBar.helper.IIndexBarDataHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexBar extends View {
    private static final List<String> ALL_INDEXES = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> indexDatas = ALL_INDEXES;
    private List<? extends BaseIndexPinyinBean> sourceDatas = new ArrayList<>();
    private TextView pressedShowTextView;
    private boolean needRealIndex;
    private boolean sourceDatasAlreadySorted;
    private IIndexBarDataHelper dataHelper;
    private LinearLayoutManager layoutManager;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public IndexBar setmPressedShowTextView(TextView view) {
        pressedShowTextView = view;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setDataHelper(IIndexBarDataHelper dataHelper) {
        this.dataHelper = dataHelper;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public IndexBar setSourceDatasAlreadySorted(boolean sorted) {
        sourceDatasAlreadySorted = sorted;
        return this;
    }

    /**
     * Nothing is converted, tagged or sorted while no data helper is set, and the bar keeps the
     * full A to Z plus # list, because this stub starts without a helper; the library's IndexBar
     * creates a default helper, so the items get converted without any setter call.
     */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        sourceDatas = datas;
        if (dataHelper != null) {
            if (!sourceDatasAlreadySorted) {
                dataHelper.convert(datas);
                dataHelper.fillInexTag(datas);
                dataHelper.sortSourceDatas(datas);
            }
            if (needRealIndex) {
                List<String> real = new ArrayList<>();
                dataHelper.getSortedIndexDatas(datas, real);
                indexDatas = real;
            }
        }
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (indexDatas.isEmpty()) {
            return;
        }
        float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / indexDatas.size();
        for (int i = 0; i < indexDatas.size(); i++) {
            float baseline = getPaddingTop() + cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2;
            canvas.drawText(indexDatas.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (indexDatas.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int height = Math.max(1, getHeight() - getPaddingTop() - getPaddingBottom());
                int index = (int) ((event.getY() - getPaddingTop()) * indexDatas.size() / height);
                String tag = indexDatas.get(Math.max(0, Math.min(indexDatas.size() - 1, index)));
                if (pressedShowTextView != null) {
                    pressedShowTextView.setVisibility(VISIBLE);
                    pressedShowTextView.setText(tag);
                }
                scrollTo(tag);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedShowTextView != null) {
                    pressedShowTextView.setVisibility(GONE);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void scrollTo(String tag) {
        if (layoutManager == null) {
            return;
        }
        for (int i = 0; i < sourceDatas.size(); i++) {
            if (tag.equals(sourceDatas.get(i).getBaseIndexTag())) {
                layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
