/*
 * Shows a single-choice list of drivers, storing the id of the tapped member and redrawing every
 * row so only that member shows the checked icon. A member whose id equals SELF_DRIVER_ID is drawn
 * without a phone number. Other members show a phone field that, when tapped, asks through
 * UserUtils to call that member.
 */
package com.calbevik.driver.modules.order.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.main.bean.Member;
import com.calbevik.driver.utils.UserUtils;

import java.util.List;

public class ReceiveOrderSelectDriverAdapter extends BaseQuickAdapter<Member, BaseViewHolder> {

    /**
     * Sentinel member id, compared against Member.getId() in convert to hide the phone field for
     * that row.
     */
    public static final long SELF_DRIVER_ID = -1;

    private Long mSelectDriverId;

    public ReceiveOrderSelectDriverAdapter(List<Member> data) {
        super(R.layout.item_receive_order_select_driver, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Member t) {

        if (null == t) return;

        long memberId = t.getId();

        // The boxed id is unboxed for this comparison, so the null check must come first.
        if (mSelectDriverId != null && mSelectDriverId == memberId) {
            holder.setImageResource(R.id.iv_check_box, R.drawable.icon_checked);
        } else {
            holder.setImageResource(R.id.iv_check_box, R.drawable.icon_unchecked);
        }

        holder.setText(R.id.tv_driver_name, t.getName());

        if (memberId == SELF_DRIVER_ID) {
            holder.getView(R.id.tv_driver_phone).setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because rows are recycled and a row may last have
            // been bound to the sentinel member.
            holder.getView(R.id.tv_driver_phone).setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_driver_phone, t.getMobile());

            holder.getView(R.id.tv_driver_phone).setOnClickListener(view -> {
                UserUtils.getInstance().callMember(mContext, t.getMobile(), "是否拨打电话给" + t.getName());
            });
        }

        holder.itemView.setOnClickListener(view -> setCheckedCarId(t));
    }

    public Long getCheckedCarId() {
        return mSelectDriverId;
    }

    public void setCheckedCarId(Member t) {
        this.mSelectDriverId = t.getId();
        notifyDataSetChanged();
    }
}
