/*
 * Shows the city list beside FindOrderActivity. Each row shows a city name, and the row at
 * currentPotion is drawn selected in the theme color. Tapping a row makes it the selected row and
 * passes its index to setCountyDataNotify on the activity. Data arrives through setDatas, and both
 * setters redraw the whole list.
 */
package com.calbevik.driver.modules.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbevik.driver.R;
import com.calbevik.driver.modules.main.ui.FindOrderActivity;
import com.calbevik.driver.modules.self.bean.AllAreaBean;
import com.calbevik.driver.utils.StringUtils;

import java.util.List;

import me.grantland.widget.AutofitTextView;

/**
 * 自定义的全部城市适配器
 */
public class CityAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<AllAreaBean> datas;
    private FindOrderActivity homeFragment;

    /**
     * Index of the selected row. It starts at 0, so the first city is shown as selected before any
     * tap.
     */
    private int currentPotion;

    public CityAdapter(Context context, FindOrderActivity homeFragment) {
        this.mContext = context;
        this.homeFragment = homeFragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address_text, viewGroup, false);
        return new AddressHolder(view);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        AddressHolder holder = (AddressHolder) viewHolder;

        if (datas != null) {
            final AllAreaBean city = datas.get(i);

            // The text is cleared first, so a reused row whose city has a null or empty name shows
            // nothing instead of the previous city.
            holder.tvAddress.setText("");

            // 数据绑定
            if (city != null) {
                String name = city.getName();
                city.getChildren();
                if (StringUtils.isNotEmpty(name)) {
                    holder.tvAddress.setText(name);
                    // 切换选中item的样式
                    if (currentPotion == i) {
                        holder.tvAddress.setSelected(true);
                        holder.tvAddress.setTextColor(mContext.getResources().getColor(R.color.theme));
                    } else {
                        holder.tvAddress.setSelected(false);
                        holder.tvAddress.setTextColor(mContext.getResources().getColor(R.color.C_333333));
                    }

                }
            }

            // The listener keeps the index from bind time. This stays correct because each data or
            // selection change calls notifyDataSetChanged, which binds every row again.
            holder.itemView.setOnClickListener(v -> {
                setCurrentItem(i);
                homeFragment.setCountyDataNotify(i);
            });
        }
    }

    public void setCurrentItem(int position) {
        this.currentPotion = position;
        // Redraws every row, so the old and the new selection both change style. For example, with
        // currentPotion 0 and a tap on row 3, row 0 turns to C_333333 and row 3 takes the theme
        // color.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    public void setDatas(List<AllAreaBean> city) {
        this.datas = city;
        notifyDataSetChanged();
    }

    public class AddressHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_address)
        public AutofitTextView tvAddress;

        public AddressHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }

    }

}
