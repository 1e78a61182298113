/*
 * Backs a classic ListView of city search results, showing only each City's name in a recycled
 * row. The list given to the constructor is kept by reference. changeData refills that same list
 * in place before telling the view to redraw.
 */
package com.calbevik.driver.modules.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calbevik.driver.R;
import com.calbevik.driver.modules.order.bean.City;

import java.util.List;

public class ResultListAdapter extends BaseAdapter{

    private Context mContext;

    private List<City> mCities;

    public ResultListAdapter(Context context, List<City> cities) {
        mCities = cities;
        mContext = context;
    }

    public void changeData(List<City> cities) {
        // When a list already exists, its contents are replaced rather than the reference, so the
        // caller's original list object is cleared and refilled.
        if(mCities == null) {
            mCities = cities;
        } else {
            mCities.clear();
            mCities.addAll(cities);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCities == null ? 0 : mCities.size();
    }

    @Override
    public City getItem(int position) {
        return mCities == null ? null : mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not follow a city when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResultViewHolder holder;
        // A new row is inflated and its name view cached in a tag holder once; recycled rows reuse
        // that holder and skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.cp_item_search_result_listview, parent, false);
            holder = new ResultViewHolder();
            holder.name = (TextView)convertView.findViewById(R.id.tv_item_result_listview_name);
            convertView.setTag(holder);
        } else {
            holder = (ResultViewHolder) convertView.getTag();
        }
        holder.name.setText(mCities.get(position).getName());
        return convertView;
    }

    public static class ResultViewHolder {
        TextView name;
    }

}
