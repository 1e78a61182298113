/*
 * Shows freight payees with avatar, name and phone, a dial button, a role tag and a "use" marker
 * on the current payee. The current payee's ID comes in through the constructor and is compared
 * with each row's userId. A row tap is passed to the listener.
 */
package com.calbevik.driver.modules.order.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.order.bean.FreightPayeeEntity;
import com.calbevik.hfdlib.utils.GlideUtils;

import java.util.List;

public class FreightPayeeAdapter extends BaseQuickAdapter<FreightPayeeEntity, BaseViewHolder> {
    /**
     * Compared with each item's userId to decide which row shows the "use" marker.
     */
    private String selectPayeeId;
    private onItemClick onClickListener;

    public interface onItemClick {
        void onItemSelect(FreightPayeeEntity item);
    }


    public FreightPayeeAdapter(List<FreightPayeeEntity> data, String id,onItemClick listener) {
        super(R.layout.item_freight_payee, data);
        this.selectPayeeId = id;
        this.onClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, FreightPayeeEntity item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_number, item.getMobile());
        ImageView imgView = helper.getView(R.id.iv_user_icon);
        GlideUtils.glideImg(mContext, item.getAvatar(), imgView);
        helper.getView(R.id.iv_tel).setOnClickListener(view -> {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call.
                    mContext.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getMobile())));
                }
        );
        TextView tvType = helper.getView(R.id.tv_type);
        // Visibility is reset to visible first, because a recycled row may have been hidden by the
        // branch below.
        tvType.setVisibility(View.VISIBLE);
        // 3：司机，4：车队长
        if (item.getPayeeType() == 3) {
            tvType.setText("司机");
            tvType.setBackground(mContext.getResources().getDrawable(R.drawable.bg_theme_white_4round));
        } else if (item.getPayeeType() == 4) {
            tvType.setText("车队长");
            tvType.setBackground(mContext.getResources().getDrawable(R.drawable.bg_448ca_4round));
        } else{
            tvType.setVisibility(View.GONE);
        }
        // setGone shows tv_use when the condition is true, so only the row whose userId equals the
        // constructor ID shows it.
        helper.setGone(R.id.tv_use, selectPayeeId.equals(item.getUserId()));
        helper.itemView.setOnClickListener(view -> {
            // With no listener set, taps are ignored.
            if (onClickListener != null)
                onClickListener.onItemSelect(item);
        });
    }
}
