/*
 * Binds car-transfer applications: the content text, the applicant's name and phone number, and a
 * circular avatar loaded with Glide. A row tap opens CarTransferApplyDetailActivity with the
 * record id. The agree and cancel buttons pass the id, user name and mobile number to the
 * registered OnClickItemInter, which handles the decision.
 */
package com.calbevik.driver.modules.self.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.self.bean.CarTransferApplyListBean;
import com.calbevik.driver.modules.self.ui.CarTransferApplyDetailActivity;
import com.calbevik.driver.utils.GlideUtil;

import java.util.List;

/**
 * 转车列表 Adapter
 */
public class CarTransferApplyListAdapter extends BaseQuickAdapter<CarTransferApplyListBean, BaseViewHolder> {

    /**
     * Both button handlers call this listener directly, so it must be set before any agree or
     * cancel tap.
     */
    private OnClickItemInter onClickItemInter;

    public CarTransferApplyListAdapter(List<CarTransferApplyListBean> data) {
        super(R.layout.item_car_transfer_apply_list, data);
    }

    public OnClickItemInter getOnClickItemInter() {
        return onClickItemInter;
    }

    public void setOnClickItemInter(OnClickItemInter onClickItemInter) {
        this.onClickItemInter = onClickItemInter;
    }

    /**
     * Both callbacks receive the same three values from the bound row; refuse is wired to the
     * tv_cancel button.
     */
    public interface OnClickItemInter {
        void agree(long id, String userName, String mobile);
        void refuse(long id, String userName, String mobile);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarTransferApplyListBean item) {
        if (item == null) return;
        holder.setText(R.id.tv_car_count,item.getContent());
        holder.setText(R.id.tv_name, item.getUserName());
        holder.setText(R.id.tv_phone, item.getMobile());

        ImageView imageView = holder.getView(R.id.iv_avatar);
        Glide.with(imageView)
                .load(item.getHead())
                .apply(GlideUtil.getCircleOption())
                .into(imageView);
        //转车详情
        holder.itemView.setOnClickListener(v->{
           // The detail screen receives the application id under the key "intent_id".
           mContext.startActivity(new Intent(mContext,CarTransferApplyDetailActivity.class)
           .putExtra("intent_id",item.getId()));
        });

        // The button listeners are replaced on every bind, so each button always acts on the item
        // currently bound to that holder.
        TextView tvAgree = holder.getView(R.id.tv_agree);
        TextView tvCancel = holder.getView(R.id.tv_cancel);

        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItemInter.agree(item.getId(), item.getUserName(), item.getMobile());
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickItemInter.refuse(item.getId(), item.getUserName(), item.getMobile());
            }
        });
    }
}
