/*
 * Binds each driver (a Member) to a row showing name, phone and a circular avatar. The call button
 * asks for confirmation before dialing, and tapping the row opens the driver detail screen keyed
 * by the driver's id.
 */
package com.calbevik.driver.modules.driver.adapter;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.application.MyApplicationLike;
import com.calbevik.driver.modules.driver.ui.DriverInfoActivity;
import com.calbevik.driver.modules.main.bean.Member;
import com.calbevik.driver.utils.GlideUtil;
import com.calbevik.driver.utils.StringUtils;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.utils.ToastUtil;

import java.util.List;

public class MyDriverAdapter extends BaseQuickAdapter<Member, BaseViewHolder> {
    public MyDriverAdapter(List<Member> data) {
        super(R.layout.item_my_driver, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Member item) {
        if (item == null) return;

        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_phone, item.getMobile());

        ImageView imageView = helper.getView(R.id.iv_avatar);
        Glide.with(imageView)
                .load(item.getAvatar())
                .apply(GlideUtil.getCircleOption())
                .into(imageView);

        // An empty mobile number shows a warning toast with the application context instead of
        // starting a call.
        helper.getView(R.id.iv_call).setOnClickListener(v->{
            if(StringUtils.isEmpty(item.getMobile())){
                ToastUtil.showWarning("获取司机信息失败", MyApplicationLike.getContext());
                return;
            }

            // The prompt passed to callMember is the confirmation text followed by the driver's
            // name.
            UserUtils.getInstance().callMember(mContext, item.getMobile(), "是否打电话给" + item.getName());
        });

        // The detail screen receives the id under the "driver_id" extra.
        helper.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, DriverInfoActivity.class)
                .putExtra("driver_id", item.getId())));
    }
}
