/*
 * Builds the rows of a settings-style menu from string keys. Each key selects an icon and title,
 * and a row's place in the list selects its top, middle or bottom shadow background. An optional
 * map from key to text supplies a badge for the row. Taps are reported through the base adapter's
 * child-click mechanism on the fll_contains view.
 */
package com.calbevik.driver.modules.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.DebugUtils;
import com.calbevik.driver.R;
import com.calbevik.driver.utils.StringUtils;

import java.util.HashMap;

public class SelfFragmentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
	/**
	 * Read only while a row is bound. After changing the map, or replacing it through
	 * setExtraDescribeMap, the rows must be refreshed for the change to show.
	 */
	private HashMap<String, String> extraDescribeMap;

	public SelfFragmentAdapter(int layoutResId) {
		super(layoutResId);
		extraDescribeMap = new HashMap<>();
	}

	@Override
	protected void convert(BaseViewHolder helper, String item) {
		ImageView ivItemIcon = (ImageView) helper.getView(R.id.iv_item_icon);
		TextView tvItemTitle = (TextView) helper.getView(R.id.tv_item_title);
		int position = helper.getLayoutPosition();

		// The first position wins over the last one. In a one-item list, row 0 gets the top
		// background and keeps its bottom line.
		if (position == 0) {
			helper.itemView.setBackgroundResource(R.drawable.bg_base_shadow_top);
			helper.setVisible(R.id.view_bottom_line, true);
		} else if (position == getData().size() - 1) {
			helper.itemView.setBackgroundResource(R.drawable.bg_base_shadow_bottom);
			helper.setVisible(R.id.view_bottom_line, false);
		} else {
			helper.itemView.setBackgroundResource(R.drawable.bg_base_shadow_center);
			helper.setVisible(R.id.view_bottom_line, true);
		}

		// Keys with no matching case leave the icon and title as the recycled view had them.
		switch (item) {
			case "car_owner_auth":
				ivItemIcon.setImageResource(R.drawable.ic_self_car_owner_auth);
				tvItemTitle.setText(R.string.SelfItemCarOwnerAuth);
				break;
			case "driver_auth":
				ivItemIcon.setImageResource(R.drawable.ic_self_driver_auth);
				tvItemTitle.setText(R.string.SelfItemDriverAuth);
				break;
			case "driver":
				ivItemIcon.setImageResource(R.drawable.ic_self_my_driver);
				tvItemTitle.setText(R.string.SelfItemMyDriver);
				break;
			case "car":
				ivItemIcon.setImageResource(R.drawable.ic_self_my_car);
				tvItemTitle.setText(R.string.SelfItemMyCar);
				break;
			case "address_book":
				ivItemIcon.setImageResource(R.drawable.ic_self_address_book);
				tvItemTitle.setText(R.string.SelfItemAddressBook);
				break;
			case "setting":
				ivItemIcon.setImageResource(R.drawable.ic_self_setting);
				tvItemTitle.setText(R.string.SelfItemSetting);
				break;
			case "customer_server":
				ivItemIcon.setImageResource(R.drawable.ic_self_customer_service_center);
				tvItemTitle.setText(R.string.SelfItemCustomerServer);
				break;
			case "evaluation":
				ivItemIcon.setImageResource(R.drawable.ic_self_evaluation);
				tvItemTitle.setText(R.string.SelfItemEvaluation);
				break;
			case "Received_order_item":
				ivItemIcon.setImageResource(R.drawable.ic_self_received_orderitem);
				tvItemTitle.setText(R.string.SelfItemReceivedOrderItem);
				break;
			case "change_phone":
				ivItemIcon.setImageResource(R.drawable.ic_self_change_phone);
				tvItemTitle.setText(R.string.SelfItemChangePhone);
				break;
			case "discount_add_oil":
				ivItemIcon.setImageResource(R.drawable.ic_self_discount_add_oil);
				tvItemTitle.setText(R.string.SelfItemDiscountAddOil);
				break;
			case "regular_running_route":
				ivItemIcon.setImageResource(R.drawable.ic_self_often_route);
				tvItemTitle.setText(R.string.SelfItemRegularRunningRoute);
				break;
			case "operation_manual": //操作手册
				ivItemIcon.setImageResource(R.drawable.ic_operation_manual);
				tvItemTitle.setText(R.string.operation_manual);
				break;
			// Uses the same icon as the settings row, with a title built at runtime rather than
			// from a string resource.
			case "debug":
				ivItemIcon.setImageResource(R.drawable.ic_self_setting);
				tvItemTitle.setText(DebugUtils.getDeubgVersionName());
				break;
			case "order_item_handover":
				ivItemIcon.setImageResource(R.drawable.ic_self_waybill_handover);
				tvItemTitle.setText(R.string.SelfItemOrderItemHandover);
				break;
			default:
				break;
		}
		String describe = extraDescribeMap.get(item);
		// The badge is hidden when the key has no entry, when the text is empty, or when it is
		// exactly "0". For example, "3" shows a badge and "0" hides it.
		if (!StringUtils.isNotEmpty(describe) || describe.equals("0")) {
			helper.getView(R.id.tv_extra_memo).setVisibility(View.GONE);
		} else {
			TextView tv = (TextView) helper.getView(R.id.tv_extra_memo);
			tv.setVisibility(View.VISIBLE);
			tv.setText(describe);
		}

		// Tapping fll_contains raises the base adapter's item-child click callback for this
		// position rather than a row click.
		helper.addOnClickListener(R.id.fll_contains);

	}

	/**
	 * Returns the live map, so callers may change badge texts in place and then refresh the
	 * adapter.
	 */
	public HashMap<String, String> getExtraDescribeMap() {
		return extraDescribeMap;
	}

	public void setExtraDescribeMap(HashMap<String, String> extraDescribeMap) {
		this.extraDescribeMap = extraDescribeMap;
	}
}
