/*
 * Presents reject reasons as a checklist and tracks which ones are ticked in a map keyed by reason
 * id, so the choice survives view recycling. Each tap flips the stored flag and the checkbox
 * together. getSelectIds later collects the ids whose flag is true.
 */
package com.calbevik.driver.modules.order.adapter;

import android.util.LongSparseArray;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.order.bean.Reason;
import com.calbevik.driver.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class RejectReasonAdapter extends BaseQuickAdapter<Reason,BaseViewHolder> {

    private LongSparseArray<Boolean> selectMap = new LongSparseArray<>();

    public RejectReasonAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, Reason reason) {
        holder.setText(R.id.tv_reject_reason, StringUtils.getString(reason.getReason()));

        long id = reason.getId();
        ((CheckBox) holder.getView(R.id.cb_check)).setChecked(Boolean.TRUE.equals(selectMap.get(id)));
        holder.itemView.setOnClickListener(view -> {
            Boolean aBoolean = selectMap.get(id);
            CheckBox box = holder.getView(R.id.cb_check);
            // The first tap stores true and later taps invert the stored value, so an id toggled
            // off keeps a false entry rather than being removed.
            if (aBoolean == null) {
                selectMap.put(id, true);
                box.setChecked(true);
            } else {
                selectMap.put(id, !aBoolean);
                box.setChecked(!aBoolean);
            }
        });

    }

    public List<Long> getSelectIds() {
        List<Long> ids = new ArrayList<>();
        // LongSparseArray keeps its keys sorted, so the ids come back in ascending order.
        for (int i = 0; i < selectMap.size(); i++) {
            long key = selectMap.keyAt(i);
            if(Boolean.TRUE.equals(selectMap.get(key))) {
                ids.add(key);
            }
        }
        return ids;
    }
}
