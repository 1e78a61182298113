/*
 * Builds a city picker list with a location row at position 0, a hot-city grid at position 1, and
 * city rows from position 2 on, each city row showing a letter header where its first letter
 * changes. The constructor inserts the two placeholder entries into the given list and builds a
 * map from first letter to position, which getLetterPosition uses to jump to a section.
 * updateLocateState stores the location result and redraws the list. Taps in all three row kinds
 * go to one OnCityClickListener.
 */
package com.calbevik.driver.modules.order.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calbevik.driver.R;
import com.calbevik.driver.modules.order.bean.City;
import com.calbevik.driver.utils.PinyinUtils;
import com.calbevik.driver.utils.WrapHeightGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityListAdapter extends BaseAdapter {
    /**
     * 定位状态
     */
    private int locateState = 111;
    /**
     * view type：定位布局、热门布局、普通item布局
     */
    private static final int VIEW_TYPE_COUNT = 3;
    private Context mContext;
    private LayoutInflater inflater;
    private List<City> mCities;
    /**
     * Shown in the location row only when the state is 888.
     */
    private String locatedCity;

    /**
     * 选中监听器
     */
    private OnCityClickListener onCityClickListener;

    /**
     * Maps each first letter to the position where its run of cities starts; sections holds that
     * letter at the same index and null at every other index.
     */
    private HashMap<String, Integer> letterIndexes;
    private String[] sections;

    /**
     * The two placeholders go into the caller's own list. Example: given cities with pinyin
     * "beijing", "baoding" and "chengdu", the list grows to 5, B maps to 2 and C to 4, and
     * sections[3] stays null. Runs work only if the list is already grouped by letter, because a
     * letter that appears again later is mapped to its last run. The placeholders also get entries
     * for whatever letter PinyinUtils returns for their values.
     */
    public CityListAdapter(Context mContext, List<City> mCities) {
        this.mContext = mContext;
        this.mCities = mCities;
        this.inflater = LayoutInflater.from(mContext);
        if (mCities == null) {
            // Both the field and the parameter are reassigned, so the inserts below go into the
            // new list.
            this.mCities = mCities = new ArrayList<>();
        }
        City locateCity = new City("定位", "0");
        mCities.add(0, locateCity);
        City hotCity = new City("热门", "1");
        mCities.add(1, hotCity);

        int size = mCities.size();

        letterIndexes = new HashMap<>();
        sections = new String[size];
        for (int i = 0; i < size; i++) {
            // 当前城市拼音首字母
            String currentLetter = PinyinUtils.getFirstLetter(mCities.get(i).getPinyin());

            // 上个首字母，如果不存在设为""
            String previousLetter = i >= 1 ? PinyinUtils.getFirstLetter(mCities.get(i - 1).getPinyin()) : "";

            if (!TextUtils.equals(currentLetter, previousLetter)) {
                letterIndexes.put(currentLetter, i);
                sections[i] = currentLetter;
            }
        }
    }

    /**
     * 666 shows "定位失败" and 888 shows the city; any other state leaves the text as the layout has
     * it.
     */
    public void updateLocateState(int state, String city) {
        locateState = state;
        locatedCity = city;
        notifyDataSetChanged();
    }

    /**
     * 获取字母索引的位置
     *
     * @param letter 字母
     * @return 字母在ListView中位置，没有找到返回-1
     */
    public int getLetterPosition(String letter) {
        Integer integer = letterIndexes.get(letter);
        // Returns -1 for a letter with no entry, for example one that no city starts with.
        return integer == null ? -1 : integer;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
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
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 use their own view types and everything else uses type 2, which
        // matches the count of 3 above.
        if (position < 2) {
            return position;
        } else {
            return 2;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        CityViewHolder cityViewHolder;
        switch (getItemViewType(position)) {
            case 0://定位
                // Types 0 and 1 inflate a fresh view on every call and ignore convertView; only
                // type 2 reuses views.
                v = inflater.inflate(R.layout.cp_view_locate_city, parent, false);
                ViewGroup layoutLocate = v.findViewById(R.id.layout_locate);
                TextView tvLocateCity = v.findViewById(R.id.tv_located_city);

                // 666：定位失败，888：定位成功
                switch (locateState) {
                    case 666:
                        tvLocateCity.setText("定位失败");
                        break;
                    case 888:
                        tvLocateCity.setText(locatedCity);
                        break;
                }

                // In state 666 a tap calls onLocateClick, in 888 it calls onCityClick with the
                // located city, and in any other state it does nothing.
                layoutLocate.setOnClickListener(v1 -> {
                    if (locateState == 666) {
                        if (onCityClickListener != null) {
                            onCityClickListener.onLocateClick();
                        }
                    } else if (locateState == 888) {
                        if (onCityClickListener != null) {
                            onCityClickListener.onCityClick(locatedCity);
                        }
                    }
                });

                break;

            case 1://热门城市
                v = inflater.inflate(R.layout.cp_view_hot_city, parent, false);
                WrapHeightGridView gridView = v.findViewById(R.id.gridview_hot_city);
                HotCityGridAdapter adapter;
                // A new grid adapter is created on each bind; its list is fixed, so the grid
                // always shows the same cities.
                adapter = new HotCityGridAdapter(mContext);
                gridView.setAdapter(adapter);

                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (onCityClickListener != null) {
                            onCityClickListener.onCityClick(adapter.getItem(position));
                        }
                    }
                });

                break;

            case 2:

                // City rows reuse a view together with the holder kept in its tag.
                if (convertView == null) {
                    v = inflater.inflate(R.layout.cp_item_city_listview, parent, false);
                    cityViewHolder = new CityViewHolder();
                    cityViewHolder.letter = v.findViewById(R.id.tv_item_city_listview_letter);
                    cityViewHolder.name = v.findViewById(R.id.tv_item_city_listview_name);
                    v.setTag(cityViewHolder);
                } else {
                    v = convertView;
                    cityViewHolder = (CityViewHolder) v.getTag();
                }

                if (position >= 1) {
                    City city = mCities.get(position);
                    final String cityStr = city.getName();
                    cityViewHolder.name.setText(cityStr);

                    // 当前城市拼音首字母
                    String currentLetter = PinyinUtils.getFirstLetter(mCities.get(position).getPinyin());

                    // 上个首字母，如果不存在设为""
                    String previousLetter = position >= 1 ? PinyinUtils.getFirstLetter(mCities.get(position - 1).getPinyin()) : "";

                    // The header shows only when this row's first letter differs from the previous
                    // row's. At position 2 the previous row is the hot-city placeholder.
                    if (!TextUtils.equals(currentLetter, previousLetter)) {
                        cityViewHolder.letter.setVisibility(View.VISIBLE);
                        cityViewHolder.letter.setText(currentLetter);
                    } else {
                        cityViewHolder.letter.setVisibility(View.GONE);
                    }

                    // The listener is set again on each bind, so a reused row reports its current
                    // city and not the one it showed before.
                    cityViewHolder.name.setOnClickListener(view -> {
                        if (onCityClickListener != null) {
                            onCityClickListener.onCityClick(cityStr);
                        }
                    });
                }
                break;
        }

        return v;
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }

    public interface OnCityClickListener {
        void onCityClick(String name);

        void onLocateClick();
    }

    public static class CityViewHolder {
        TextView name;
        TextView letter;
    }
}
