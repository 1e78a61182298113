/*
 * Binds map search results (PoiItem) to list rows, showing each result's title and a combined
 * address. A tapped row is reported to an optional OnChangeListener with a city-plus-title string
 * and the result's coordinates. The listener sits in one field and is read only at tap time, so it
 * can be set or replaced after the adapter is attached.
 */
package com.calbevik.driver.modules.order.adapter;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;

public class PoiAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    private OnChangeListener mOnChangeListener;

    public PoiAdapter(int layoutResId) {
        super(layoutResId);
    }

    public OnChangeListener getmOnChangeListener() {
        return mOnChangeListener;
    }

    public void setmOnChangeListener(OnChangeListener mOnChangeListener) {
        this.mOnChangeListener = mOnChangeListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, PoiItem item) {

        holder.setText(R.id.tv_name, item.getTitle());
        // Address parts are joined with no separator, in province, city, business area, snippet
        // order.
        holder.setText(R.id.tv_address, item.getProvinceName() + item.getCityName() + item.getBusinessArea() + item.getSnippet());
        holder.addOnClickListener(R.id.ll_item);

        holder.itemView.setOnClickListener(view ->{
            // With no listener set, a tap does nothing.
            if (mOnChangeListener != null) {
                mOnChangeListener.onItemClick(item.getCityName() + item.getTitle(), item.getLatLonPoint());
            }
        });

    }

    public interface OnChangeListener {

        void onItemClick(String address, LatLonPoint latLonPoint);

    }
}
