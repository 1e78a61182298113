/*
 * Binds contact rows for an address-book list: name, number, a role badge chosen from the item's
 * type code, and a circular avatar loaded with Glide. The address type given at construction picks
 * one of two modes. In "type_add_driver" mode each row shows a check box, and a tap toggles the
 * item's select flag, updates a shared list of selected user ids and passes that list to the
 * registered listener. In any other mode the check box is hidden, a row tap opens
 * FriendInfoActivity with the item as an extra, and the call icon asks UserUtils to start a call
 * prompt.
 */
package com.calbevik.driver.modules.self.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.self.bean.AddressBookIndexBean;
import com.calbevik.driver.modules.self.ui.FriendInfoActivity;
import com.calbevik.driver.utils.GlideUtil;
import com.calbevik.driver.utils.ResourcesUtil;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class AddressBookAdapter extends BaseQuickAdapter<AddressBookIndexBean, BaseViewHolder> {

    /**
     * In add-driver mode every toggle calls this listener directly, so it has to be set before the
     * user can tap a row.
     */
    private OnClickItemInter onClickItemInter;
    private String mAddressType;
    /**
     * Selected ids in tap order, shared by all rows; the listener gets this same list object each
     * time, not a snapshot.
     */
    private ArrayList<Long> mSelectUserIds = new ArrayList<>();

    /**
     * Holds the id of the row tapped last; it is only used between reading the item and updating
     * the id list.
     */
    private long mSelectUserId;

    public AddressBookAdapter(List<AddressBookIndexBean> mData, String addressType) {
        super(R.layout.item_address_book, mData);
        mAddressType = addressType;
    }

    public OnClickItemInter getOnClickItemInter() {
        return onClickItemInter;
    }

    public void setOnClickItemInter(OnClickItemInter onClickItemInter) {
        this.onClickItemInter = onClickItemInter;
    }

    public interface OnClickItemInter {
        void getUserId(ArrayList<Long> userIdList);
    }

    @Override
    protected void convert(BaseViewHolder holder, AddressBookIndexBean item) {
        holder.setText(R.id.tv_name, StringUtils.getString(item.getName()));
        holder.setText(R.id.tv_number, StringUtils.getString(item.getNumber()));
        // Type codes 1 to 4 each set a label, a text colour and a frame background, with 3 and 4
        // sharing the yellow styling; no other code sets tv_type.
        if (1 == item.getType()) {
            holder.setText(R.id.tv_type, "货主").setTextColor(R.id.tv_type, ResourcesUtil.getColor(R.color.base_color)).setBackgroundRes(R.id.tv_type, R.drawable.bg_green_frame);
        } else if (2 == item.getType()) {
            holder.setText(R.id.tv_type, "调度员").setTextColor(R.id.tv_type, ResourcesUtil.getColor(R.color.secondary_blue_bg)).setBackgroundRes(R.id.tv_type, R.drawable.bg_blue_frame);
        } else if (3 == item.getType()) {
            holder.setText(R.id.tv_type, "司机").setTextColor(R.id.tv_type, ResourcesUtil.getColor(R.color.secondary_yellow_emphasize)).setBackgroundRes(R.id.tv_type, R.drawable.bg_yellow_frame);
        } else if (4 == item.getType()) {
            holder.setText(R.id.tv_type, "车队长").setTextColor(R.id.tv_type, ResourcesUtil.getColor(R.color.secondary_yellow_emphasize)).setBackgroundRes(R.id.tv_type, R.drawable.bg_yellow_frame);
        }
        ImageView imageView = holder.getView(R.id.iv_user_icon);
        Glide.with(imageView)
                .load(item.getAvatar())
                .apply(GlideUtil.getCircleOption())
                .into(imageView);
        // Only the exact string "type_add_driver" turns on selection mode; any other value, null
        // included, takes the contact-detail branch.
        if ("type_add_driver".equals(mAddressType)) {
            holder.getView(R.id.iv_check_box).setVisibility(View.VISIBLE);
            // The icon is drawn from the item's own select flag, so the checked state stays with
            // the data when views are recycled.
            if (item.isSelect()) {
                holder.setImageResource(R.id.iv_check_box, R.drawable.icon_checked);
            } else {
                holder.setImageResource(R.id.iv_check_box, R.drawable.icon_unchecked);
            }
            // Tapping an unselected row marks it, appends its id and reports the list. Tapping a
            // selected row clears the flag and removes the id by value, because the long is boxed
            // and remove(Object) is chosen. For example, with ids [5, 9], tapping the row for 9
            // leaves [5] and the listener receives [5].
            holder.itemView.setOnClickListener(v -> {
                if (!item.isSelect()) {
                    item.setSelect(true);
                    mSelectUserId = item.getUserId();
                    mSelectUserIds.add(mSelectUserId);
                    onClickItemInter.getUserId(mSelectUserIds);
                } else {
                    item.setSelect(false);
                    mSelectUserId = item.getUserId();
                    if (mSelectUserIds.size() > 0) {
                        for (int i = 0; i < mSelectUserIds.size(); i++) {
                            if(mSelectUserId == mSelectUserIds.get(i)){
                                mSelectUserIds.remove(mSelectUserId);
                                onClickItemInter.getUserId(mSelectUserIds);
                            }
                        }
                    }
                }
                // The whole list is rebound so the tapped row redraws its check icon from its new
                // flag.
                notifyDataSetChanged();
            });
        } else {
            holder.getView(R.id.iv_check_box).setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                //跳转朋友详细信息
                mContext.startActivity(new Intent(mContext, FriendInfoActivity.class)
                        .putExtra("addressBookIndexBean", item));
            });
            // The call prompt passes the item's number together with a confirmation message that
            // includes the contact's name.
            holder.getView(R.id.iv_car_call).setOnClickListener(v -> UserUtils.getInstance().callMember(mContext, item.getNumber(), "是否联系用户" + item.getName()));
        }
    }
}
