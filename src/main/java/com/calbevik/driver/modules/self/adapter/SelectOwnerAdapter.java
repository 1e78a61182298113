/*
 * Shows a contact list where at most one user is selected at a time, with a check icon drawn from
 * each bean's selected flag. A tap on an unselected row selects it, reports its id, name and
 * mobile to the registered OnClickItemInter, and clears every other row. A tap on a selected row
 * only unselects it, without a callback.
 */
package com.calbevik.driver.modules.self.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.self.bean.AddressBookBean;
import com.calbevik.driver.utils.GlideUtil;
import com.calbevik.driver.utils.StringUtils;

import java.util.List;

    //选择车主
public class SelectOwnerAdapter extends BaseQuickAdapter<AddressBookBean, BaseViewHolder> {

    /**
     * Holds the list given to the constructor. The click handler walks this list to clear the
     * other selections.
     */
    private List<AddressBookBean> addressBookIndexBeanList;
    private long mSelectUserId;
    /**
     * Must be set before any unselected row is tapped, since it is called without a null check.
     */
    private OnClickItemInter onClickItemInter;

    public OnClickItemInter getOnClickItemInter() {
        return onClickItemInter;
    }

    public void setOnClickItemInter(OnClickItemInter onClickItemInter) {
        this.onClickItemInter = onClickItemInter;
    }

    public SelectOwnerAdapter(List<AddressBookBean> data) {
        super(R.layout.item_address_book, data);
        this.addressBookIndexBeanList = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, AddressBookBean addressBookBean) {

        helper.setText(R.id.tv_name, StringUtils.getString(addressBookBean.getName()));
        helper.setText(R.id.tv_number, StringUtils.getString(addressBookBean.getMobile()));
        helper.setVisible(R.id.tv_type,false);
        helper.setVisible(R.id.iv_car_call,false);
        ImageView view = helper.getView(R.id.iv_user_icon);
        Glide.with(view)
                .load(addressBookBean.getAvater())
                .apply(GlideUtil.getCircleOption())
                .into(view);

        // The check box is forced visible, and the role tag and call icon are hidden, because this
        // layout is shared with other address-book rows.
        helper.getView(R.id.iv_check_box).setVisibility(View.VISIBLE);

        if (addressBookBean.isSelected()) {
            helper.setImageResource(R.id.iv_check_box, R.drawable.icon_checked);
        } else {
            helper.setImageResource(R.id.iv_check_box, R.drawable.icon_unchecked);
        }

        helper.itemView.setOnClickListener(v -> {
            if (!addressBookBean.isSelected()) {
                addressBookBean.setSelected(true);
                mSelectUserId = addressBookBean.getUserId();
                onClickItemInter.getUserId(mSelectUserId,addressBookBean.getName(),addressBookBean.getMobile());
                // Items are compared by userId. Every entry with the chosen id ends up selected,
                // even if it appears more than once.
                for (int i = 0; i < addressBookIndexBeanList.size(); i++) {
                    if (addressBookIndexBeanList.get(i).getUserId() != mSelectUserId) {
                        addressBookIndexBeanList.get(i).setSelected(false);
                    } else {
                        addressBookIndexBeanList.get(i).setSelected(true);
                    }
                }
            } else {
                addressBookBean.setSelected(false);
            }
            // Rebinds every row so the check icons match the updated flags.
            notifyDataSetChanged();
        });
    }

    public interface OnClickItemInter{
        void getUserId(long selectUserId,String name,String phone);
    }
}
