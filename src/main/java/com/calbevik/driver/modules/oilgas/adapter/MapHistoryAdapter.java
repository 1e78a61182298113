/*
 * Shows saved route searches as "start-end" rows. Tapping a row passes the start and end addresses
 * and coordinates to an optional OnMapHistoryChangeListener. Tapping the remove icon deletes the
 * entry from the user's stored history and drops the row from the adapter's data. The constructor
 * takes no list, so the rows come through the base adapter's data methods.
 */
package com.calbevik.driver.modules.oilgas.adapter;

import com.amap.api.services.core.LatLonPoint;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.oilgas.bean.MapBean;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.UserUtils;

public class MapHistoryAdapter extends BaseQuickAdapter<MapBean, BaseViewHolder> {

    private OnMapHistoryChangeListener onMapHistoryChangeListener;

    public MapHistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MapBean item) {
        helper.setText(R.id.tv_search_content, StringUtils.getString(item.getStartAddress() + "-" + item.getEndAddress()));
        helper.getView(R.id.iv_remove).setOnClickListener(v -> {
            //数据库删除数据
            long userId = UserUtils.getInstance().getUserInfo().getUserId();
            // A zero user id skips the stored delete, but the row is still removed from the
            // screen.
            if (userId != 0) {
                UserUtils.getInstance().deleteMapHistoryItem(userId, item);
            }
            //list移除对象
            getData().remove(helper.getLayoutPosition());
            notifyDataSetChanged();
        });
        helper.itemView.setOnClickListener(v -> {
            // The listener is optional, and without one a row tap does nothing.
            if (null != onMapHistoryChangeListener) {
                onMapHistoryChangeListener.onItemClick(item.getStartAddress(), item.getEndAddress(), item.getStartLatLonPoint(), item.getEndLatLonPoint());
            }
        });
    }


    public void setOnMapHistoryChangeListener(OnMapHistoryChangeListener onMapHistoryChangeListener) {
        this.onMapHistoryChangeListener = onMapHistoryChangeListener;
    }

    public interface OnMapHistoryChangeListener {
        void onItemClick(String startAddress, String endAddress, LatLonPoint startLatLonPoint, LatLonPoint endLatLonPoint);

        void itemChange(boolean isRemove);
    }
}
