/*
 * Shows a list of AllAreaBean names in which one row, tracked by index, is highlighted. setDatas
 * replaces the list and redraws it. Tapping a row moves the highlight through setCurrentItem and
 * then passes the same index to FindOrderActivity.setDataNotify so the activity can react.
 */
package com.calbevik.driver.modules.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbevik.driver.R;
import com.calbevik.driver.modules.main.ui.FindOrderActivity;
import com.calbevik.driver.modules.self.bean.AllAreaBean;
import com.calbevik.driver.utils.StringUtils;

import java.util.List;

import me.grantland.widget.AutofitTextView;

public class ProvinceAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<AllAreaBean> datas;
    private FindOrderActivity findOrderActivity;
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted before any tap
     * and is not reset when setDatas loads a new list.
     */
    private int currentPotion;

    public ProvinceAdapter(Context context, FindOrderActivity findOrderActivity) {
        this.mContext = context;
        this.findOrderActivity = findOrderActivity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address_text, parent, false);
        return new AddressHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AddressHolder addressHolder = (AddressHolder) holder;
        // With no data, getItemCount returns 0, so this branch guards a bind that should not
        // happen.
        if (datas != null) {
            AllAreaBean bean = datas.get(position);
            // Clears the text first because holders are recycled. A row whose bean or name is
            // empty would otherwise show an old name.
            addressHolder.tvAddress.setText("");
            if (bean != null) {
                String name = bean.getName();
                bean.getChildren();
                // Selection styling is applied only when the name is non-empty: the selected state
                // and the theme color for the current index, and unselected with gray otherwise.
                if (StringUtils.isNotEmpty(name)) {
                    addressHolder.tvAddress.setText(name);
                    if (currentPotion == position){
                        addressHolder.tvAddress.setSelected(true);
                        addressHolder.tvAddress.setTextColor(mContext.getResources().getColor(R.color.theme));
                    }else {
                        addressHolder.tvAddress.setSelected(false);
                        addressHolder.tvAddress.setTextColor(mContext.getResources().getColor(R.color.C_333333));
                    }
                }
            }

            // The position is captured at bind time. Because setCurrentItem rebinds every row, the
            // captured index stays current after each tap.
            addressHolder.itemView.setOnClickListener(v -> {
                setCurrentItem(position);
                findOrderActivity.setDataNotify(position);
            });
        }
    }

    /**
     * Calls notifyDataSetChanged so that both the old and the new highlighted rows are redrawn.
     */
    public void setCurrentItem(int position) {
        currentPotion = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    public void setDatas(List<AllAreaBean> list) {
        datas = list;
        notifyDataSetChanged();
    }

    public class AddressHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_address)
        public AutofitTextView tvAddress;

        public AddressHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
