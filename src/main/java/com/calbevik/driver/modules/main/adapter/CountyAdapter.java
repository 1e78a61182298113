/*
 * Shows the county list for FindOrderActivity, using the same selected styling as the city list.
 * The first row also shows how many rows come after it. A tap only sends the index to
 * setCountyClick on the activity, so the highlight moves only when the activity calls
 * setCurrentItem.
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
 *
 * 县的列表
 */
public class CountyAdapter extends RecyclerView.Adapter {
  private Context mContext;
  private FindOrderActivity findOrderActivity;
  private List<AllAreaBean> datas;

  /**
   * Starts at 0, so the first row is drawn selected until setCurrentItem picks another row.
   */
  private int currentPotion;

  public CountyAdapter(Context context, FindOrderActivity findOrderActivity) {
    this.mContext = context;
    this.findOrderActivity = findOrderActivity;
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

      // Cleared first, so a reused row whose entry has no name shows nothing.
      holder.tvAddress.setText("");

      // 数据绑定
      if (city != null) {
        String name = city.getName();
        if (StringUtils.isNotEmpty(name)) {
          // Row 0 adds a count of the rows that follow it. With five entries, it shows its name
          // followed by (4).
          if (i == 0) {
            holder.tvAddress.setText(name + "(" + (datas.size() - 1) + ")");
          } else {
            holder.tvAddress.setText(name);
          }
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

      // The index comes from bind time, and it stays current because setDatas and setCurrentItem
      // both bind every row again.
      holder.itemView.setOnClickListener(v -> findOrderActivity.setCountyClick(i));
    }
  }

  @Override
  public int getItemCount() {
    return datas != null ? datas.size() : 0;
  }

  public void setCurrentItem(int position) {
    this.currentPotion = position;
    // Binds every row again, so the old and the new selected rows both change style.
    notifyDataSetChanged();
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
