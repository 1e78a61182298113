/*
 * A partial-shadow popup that shows a list of titles in a RecyclerView and reports the one the
 * user picks. The constructor turns the titles into MenuEntity rows, with the first one checked.
 * onCreate binds those rows to a SearchMenuAdapter and installs the click handler. A click updates
 * the stored selection, marks only the matching row checked, calls the onCheckedListener,
 * refreshes the list and dismisses the popup.
 */
package com.calbevik.hfdlib.views;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.hfdlib.R;
import com.calbevik.hfdlib.adapter.MenuEntity;
import com.calbevik.hfdlib.adapter.SearchMenuAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class CustomSearchPopupView extends PartShadowPopupView {

    private SearchMenuAdapter adapter;
    private List<MenuEntity> listData;
    private RecyclerView rvSearch;
    private onCheckedListener onCheckedListener;
    private String nowSelect;
    private boolean isShowCheck;

    public CustomSearchPopupView(Context context, String[] titles, boolean isShowCheck, CustomSearchPopupView.onCheckedListener onCheckedListener) {
        super(context);
        this.onCheckedListener = onCheckedListener;
        this.isShowCheck = isShowCheck;
        listData = new ArrayList<>();
        // Null or empty titles are rejected with a NullPointerException, so titles[0] below always
        // exists.
        if (titles == null || titles.length == 0) {
            throw new NullPointerException("没有列表项");
        }
        nowSelect = titles[0];
        for (String title : titles) {
            // listData.size() is 0 only on the first pass, so only the first title starts checked;
            // e.g. {"A","B"} gives A checked and B unchecked.
            listData.add(new MenuEntity(title, listData.size() == 0));
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_part_shadow_popup;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        rvSearch = findViewById(R.id.rv_search);

        adapter = new SearchMenuAdapter(listData, isShowCheck);
        rvSearch.setAdapter(adapter);

        adapter.setOnItemClickCheckListener(title -> {
            // With check marks shown, clicking the title that is already selected does nothing and
            // leaves the popup open; without check marks every click is reported and closes it.
            if (isShowCheck) {
                if (title.equals(nowSelect)) {
                    return;
                }
            }

            nowSelect = title;
            // Rows are matched by their title text, so duplicate titles all become checked
            // together.
            for (MenuEntity data : listData) {
                data.setChecked(data.getTitle().equals(title));
            }
            if (onCheckedListener != null) {
                onCheckedListener.onCheck(title);
            }
            adapter.notifyDataSetChanged();
            dismiss();
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public interface onCheckedListener {
        public void onCheck(String title);
    }
}
