/*
 * Supplies a fixed list of nine hot-city names to a grid. Each cell shows one name, and getItem
 * returns the name at a position, which the city list adapter passes on when a cell is tapped.
 */
package com.calbevik.driver.modules.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calbevik.driver.R;

import java.util.ArrayList;
import java.util.List;

public class HotCityGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mCities;

    /**
     * The order set here decides both grid order and what getItem returns: position 0 is "北京" and
     * position 8 is "重庆".
     */
    public HotCityGridAdapter(Context mContext) {
        this.mContext = mContext;
        mCities = new ArrayList<>();
        mCities.add("北京");
        mCities.add("上海");
        mCities.add("广州");
        mCities.add("深圳");
        mCities.add("杭州");
        mCities.add("南京");
        mCities.add("天津");
        mCities.add("武汉");
        mCities.add("重庆");
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public String getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HotCityViewHolder holder;

        // A recycled cell reuses the holder kept in its tag, so findViewById runs only once per
        // new cell.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cp_item_hot_city_gridview, parent, false);
            holder = new HotCityViewHolder();
            holder.name = convertView.findViewById(R.id.tv_hot_city_name);
            convertView.setTag(holder);
        } else {
            holder = (HotCityViewHolder) convertView.getTag();
        }

        holder.name.setText(mCities.get(position));

        return convertView;
    }

    public static class HotCityViewHolder {
        TextView name;
    }
}
