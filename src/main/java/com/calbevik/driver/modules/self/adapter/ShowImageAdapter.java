/*
 * Shows a grid or list of image URLs. Each tap opens that image in a popup through ImageUtils.
 */
package com.calbevik.driver.modules.self.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.utils.ImageUtils;

import java.util.List;

public class ShowImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ShowImageAdapter(List<String> data) {
        super(R.layout.item_show_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        final ImageView ivImage = helper.getView(R.id.iv_image);

        // Integer.MIN_VALUE is Glide's original-size marker, so each image is loaded at full
        // resolution instead of the view's size.
        Glide.with(mContext).load(item).apply(new RequestOptions().override(Integer.MIN_VALUE)).into(ivImage);

        ivImage.setOnClickListener(view -> {
            // The tapped view and its URL are passed so the popup can open from that image.
            ImageUtils.showImageViewPopup(mContext, ivImage, item);
        });

    }
}
