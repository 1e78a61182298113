/*
 * Renders a list of cars, showing each car's plate number and a status text whose colour depends
 * on the numeric state. When isShow is true, each row also shows a checkbox. Tapping the checkbox
 * flips the Car's select flag and then rescans the shared list to tell the OnItemAllClick listener
 * whether every car is now selected. Tapping anywhere else on a row opens CarManageActivity for
 * that car's id.
 */
package com.calbevik.driver.modules.self.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.main.bean.Car;
import com.calbevik.driver.modules.self.ui.CarManageActivity;
import com.calbevik.driver.utils.ResourcesUtil;

import java.util.List;

public class MyCarAdapter extends BaseQuickAdapter<Car, BaseViewHolder> {

  /**
   * This holds the same list reference given to super. The all-selected scan reads the cars' flags
   * through it.
   */
  private List<Car> data;
  /**
   * This value is fixed at construction, so selection mode cannot be switched afterwards on the
   * same adapter.
   */
  private boolean isShow;
  private OnItemAllClick onItemAllClick;

  public OnItemAllClick getOnItemAllClick() {
    return onItemAllClick;
  }

  public void setOnItemAllClick(OnItemAllClick onItemAllClick) {
    this.onItemAllClick = onItemAllClick;
  }

  public MyCarAdapter(List<Car> data, boolean isShow) {
    super(R.layout.item_my_car, data);
    this.isShow = isShow;
    this.data = data;
  }

  @Override
  protected void convert(BaseViewHolder helper, Car item) {
    if (item == null) {
      return;
    }
    ImageView ivSelect = helper.getView(R.id.iv_selected);
    if (isShow) {
      // In this library's BaseViewHolder, setGone(id, true) makes the view visible and setGone(id,
      // false) hides it.
      helper.setGone(R.id.rl_select, true);
      if (item.isSelect()) {
        ivSelect.setBackgroundResource(R.drawable.icon_checked);
      } else {
        ivSelect.setBackgroundResource(R.drawable.icon_unchecked);
      }
      helper.getView(R.id.rl_select).setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The icon is swapped from the old flag value before the flag is flipped, so no rebind
          // is needed to show the new state.
          if (item.isSelect()) {
            ivSelect.setBackgroundResource(R.drawable.icon_unchecked);
          } else {
            ivSelect.setBackgroundResource(R.drawable.icon_checked);
          }
          item.setSelect(!item.isSelect());

          // The scan starts as true only for a non-empty list. Take three cars where the third is
          // unselected: the scan reports isAll(false) on it and stops. If all three are selected,
          // isAll(true) is reported after the loop. An empty list reports nothing.
          boolean allSelected = !data.isEmpty();
          for (int i = 0; i < data.size(); i++) {
            if (!data.get(i).isSelect()) {
              onItemAllClick.isAll(false);
              allSelected = false;
              break;
            }
          }
          if (allSelected) {
            onItemAllClick.isAll(true);
          }
        }
      });
    } else {
      helper.setGone(R.id.rl_select, false);
    }
    helper.setText(R.id.tv_car_number, item.getPlateNumber());
    helper.setText(R.id.tv_car_use_status, item.getCurrentCarStateName());
    // State 0 uses base_color and state 4 uses text_address_name. States 1, 2, 3 and 5 use
    // text_black. Any other value leaves the colour unchanged.
    if (item.getCurrentCarState() == 0) {
      helper.setTextColor(R.id.tv_car_use_status, ResourcesUtil.getColor(R.color.base_color));
    } else if (item.getCurrentCarState() == 1) {
      helper.setTextColor(R.id.tv_car_use_status, ResourcesUtil.getColor(R.color.text_black));
    } else if (item.getCurrentCarState() == 2) {
      helper.setTextColor(R.id.tv_car_use_status, ResourcesUtil.getColor(R.color.text_black));
    } else if (item.getCurrentCarState() == 3) {
      helper.setTextColor(R.id.tv_car_use_status, ResourcesUtil.getColor(R.color.text_black));
    } else if (item.getCurrentCarState() == 4) {
      helper.setTextColor(R.id.tv_car_use_status, ResourcesUtil.getColor(R.color.text_address_name));
    } else if (item.getCurrentCarState() == 5) {
      helper.setTextColor(R.id.tv_car_use_status, ResourcesUtil.getColor(R.color.text_black));
    }

    helper.itemView.setOnClickListener(v -> {
      Intent intent = new Intent(mContext, CarManageActivity.class);
      // The CarManageActivity reads this extra key to identify the car.
      intent.putExtra("car_manage_id", item.getId());
      mContext.startActivity(intent);
    });
  }

  public interface OnItemAllClick {
    void isAll(boolean isAll);
  }

}
