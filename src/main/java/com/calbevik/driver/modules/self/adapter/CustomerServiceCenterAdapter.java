/*
 * Binds customer-service category rows with a circular icon and a type name. A tap opens
 * AirtcleListActivity with the category id under "intent_article_id". The caller supplies the
 * layout, which must contain iv_type_icon and iv_type_name.
 */
package com.calbevik.driver.modules.self.adapter;

import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.modules.self.bean.CustomerServiceBean;
import com.calbevik.driver.modules.self.ui.AirtcleListActivity;
import com.calbevik.driver.utils.StringUtils;

import java.util.List;

/**
 * 客服中心Adapter
 */
public class CustomerServiceCenterAdapter extends BaseQuickAdapter<CustomerServiceBean, BaseViewHolder> {
    public CustomerServiceCenterAdapter(@LayoutRes int layoutResId, @Nullable List<CustomerServiceBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerServiceBean item) {

        ImageView view = helper.getView(R.id.iv_type_icon);
        // With no icon URL, any pending Glide load on the view is cleared and its drawable
        // removed. This stops a recycled row from showing another category's icon, or from having
        // a late image arrive on it.
        if (StringUtils.isNotEmpty(item.getIcon())) {
            Glide.with(mContext)
                    .load(item.getIcon())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(view);
        } else {
            Glide.with(mContext).clear(view);
            view.setImageDrawable(null);
        }
        helper.setText(R.id.iv_type_name, item.getTypeName());
        helper.itemView.setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, AirtcleListActivity.class).
                    putExtra("intent_article_id",item.getId()));
        });
    }
}
