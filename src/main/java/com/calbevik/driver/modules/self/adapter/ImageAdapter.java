/*
 * Shows a grid of picture cells where each string is either an image URL or an empty slot. A
 * non-empty string loads the image and shows a delete button, and an empty string shows an upload
 * placeholder instead. Delete and add taps are not handled here; they are passed to the
 * OnDelectClick listener, which must be set through setmOnDelectClick before the user taps.
 */
package com.calbevik.driver.modules.self.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calbevik.driver.R;
import com.calbevik.driver.utils.ImageUtils;
import com.calbevik.driver.utils.StringUtils;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
  private OnDelectClick mOnDelectClick;
  private List<String> data;

  public OnDelectClick getmOnDelectClick() {
    return mOnDelectClick;
  }

  public void setmOnDelectClick(OnDelectClick mOnDelectClick) {
    this.mOnDelectClick = mOnDelectClick;
  }

  public ImageAdapter(int layoutResId, @Nullable List<String> data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, String item) {
    ImageView ivImage = helper.getView(R.id.iv_image);
    ImageView ivDelete = helper.getView(R.id.iv_delete);
    RelativeLayout rlPic = helper.getView(R.id.rl_pic);
    ImageView ivImgAdd = helper.getView(R.id.iv_img_add);
    TextView tvImgAdd = helper.getView(R.id.tv_img_add);

    // A null or empty entry becomes the upload tile. Putting an empty string at the end of the
    // list gives the grid a trailing add cell.
    if (StringUtils.isNotEmpty(item)) {
      ivImage.setVisibility(View.VISIBLE);
      ivDelete.setVisibility(View.VISIBLE);
      rlPic.setVisibility(View.GONE);

      // Target.SIZE_ORIGINAL makes Glide decode at the image's own size rather than shrinking it
      // to the ImageView.
      Glide.with(mContext).load(item).apply(new RequestOptions().override(Target.SIZE_ORIGINAL))
          .into(ivImage);
      ivImage.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          //选择图片查看
          ImageUtils.showImageViewPopup(mContext, ivImage, item);
        }
      });
      ivDelete.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The listener receives the bound string itself, not the position, so it has to locate
          // the entry by value.
          mOnDelectClick.delect(item);
        }
      });
    } else {
      ivImage.setVisibility(View.GONE);
      ivDelete.setVisibility(View.GONE);
      rlPic.setVisibility(View.VISIBLE);

      // The placeholder background and label are set again on every bind, because this cell may
      // have been recycled from an image cell.
      ivImgAdd.setBackgroundResource(R.drawable.ic_auth_img_bg);
      tvImgAdd.setText("点击上传");
      rlPic.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // This only signals the request to add an image; this adapter never inserts anything
          // into its list.
          mOnDelectClick.add();
        }
      });
    }
  }

  public interface OnDelectClick {
    void delect(String url);

    void add();
  }

}
