/*
 * Compound view that inflates an image-upload card and switches among several visual states. These
 * are an empty upload prompt, an upload in progress with a progress bar over the preview, a
 * finished image with review and reload actions, and a bare preview. Each state method sets the
 * visibility of the same four child views. Where a URL is given, it loads the image through Glide
 * with the same rounded-corner options and wires taps to a full-size popup via `ImageUtils`. Taps
 * on the prompt area and the reload label go to an optional `OnImageUpLoadClickListener`.
 */
package com.calbevik.driver.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.calbevik.driver.R;
import com.calbevik.driver.utils.GlideRoundTransform;
import com.calbevik.driver.utils.ImageUtils;
import com.calbevik.hfdlib.CommonUtils2;

public class ImageUpLoadView extends RelativeLayout {

    private RelativeLayout rlImageUpload;
    private ImageView ivImage;
    private ImageUpdateProgress imageProgress;
    private LinearLayout llShow;
    private TextView tvReview, tvReload,tvHint;


    private OnImageUpLoadClickListener mOnImageUpLoadClickListener;

    public ImageUpLoadView(Context context) {
        this(context, null);
    }

    public ImageUpLoadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated without a parent and added to fill this view. `initView` must run
     * before the hint is set because `tvHint` comes from that layout. Attribute index 0 supplies
     * the hint, and the default label is used when `checkNullEmpty` reports it empty. The
     * `TypedArray` is recycled after reading.
     */
    public ImageUpLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ImageUpLoadView);
        View view = LayoutInflater.from(context).inflate(R.layout.base_image_upload, null);
        addView(view, LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        initView(context);

        if (null != tvHint) {
            String hint = a.getString(0);
            tvHint.setText(CommonUtils2.checkNullEmpty(hint)? "点击上传":hint);
        }
        a.recycle();
    }

    public void setTvHint(String content) {
        tvHint.setText(content);
    }

    /**
     * Listeners check for null, so taps before `setOnUploadClickListener` is called are ignored.
     */
    private void initView(Context context) {

        rlImageUpload = (RelativeLayout) findViewById(R.id.rl_pic);
        ivImage = (ImageView) findViewById(R.id.iv_pic);
        imageProgress = (ImageUpdateProgress) findViewById(R.id.image_progress);
        llShow = (LinearLayout) findViewById(R.id.ll_show);
        tvReview = (TextView) findViewById(R.id.tv_review);
        tvReload = (TextView) findViewById(R.id.tv_reload);
        tvHint = (TextView) findViewById(R.id.tv_hint);

        rlImageUpload.setOnClickListener(v -> {
            if (mOnImageUpLoadClickListener != null) {
                mOnImageUpLoadClickListener.onUploadClick();
            }
        });

        tvReload.setOnClickListener(v -> {

            if (mOnImageUpLoadClickListener != null) {
                mOnImageUpLoadClickListener.onReloadClick();
            }
        });


    }

    /**
     * `true` shows the image and action row, and `false` shows only the upload prompt. Neither
     * branch loads or clears an image, so `ivImage` keeps whatever was loaded before.
     */
    public void setUploadStatus(boolean isUpload) {
        if (isUpload) {
            ivImage.setVisibility(VISIBLE);
            llShow.setVisibility(VISIBLE);
            rlImageUpload.setVisibility(GONE);
            imageProgress.setVisibility(GONE);
        } else {
            rlImageUpload.setVisibility(VISIBLE);
            ivImage.setVisibility(GONE);
            llShow.setVisibility(GONE);
            imageProgress.setVisibility(GONE);
        }
    }

    /**
     * 显示上传了的图片
     */
    public void checkOrSetUpImg(String url) {
        ivImage.setVisibility(VISIBLE);
        llShow.setVisibility(VISIBLE);
        rlImageUpload.setVisibility(GONE);
        imageProgress.setVisibility(GONE);

        RequestOptions options = RequestOptions.bitmapTransform(new GlideRoundTransform(8));
        Glide.with(getContext()).load(url).apply(options).into(ivImage);
        ivImage.setOnClickListener(v -> ImageUtils.showImageViewPopup(getContext(), ivImage, url));
        tvReview.setOnClickListener(v -> ImageUtils.showImageViewPopup(getContext(), ivImage, url));
    }

    /**
     * 查看图片,只展示界面
     */
    public void setOnlyShowImg(String url) {
        ivImage.setVisibility(VISIBLE);
        llShow.setVisibility(GONE);
        rlImageUpload.setVisibility(GONE);
        imageProgress.setVisibility(GONE);

        RequestOptions options = RequestOptions.bitmapTransform(new GlideRoundTransform(8));
        Glide.with(getContext()).load(url).apply(options).into(ivImage);
        ivImage.setOnClickListener(v -> ImageUtils.showImageViewPopup(getContext(), ivImage, url));
    }


    /**
     * Progress is reset to 0 before the bar is shown, so a value from a previous upload does not
     * appear. `ivImage` gets no new click listener here, so any earlier one remains. The review
     * listener is set now but only becomes reachable once a later state shows the action row.
     */
    public void startUpload(String url) {
        imageProgress.setProgress(0);
        imageProgress.setVisibility(VISIBLE);
        rlImageUpload.setVisibility(GONE);
        ivImage.setVisibility(VISIBLE);
        llShow.setVisibility(GONE);

        RequestOptions options = RequestOptions.bitmapTransform(new GlideRoundTransform(8));
        Glide.with(getContext()).load(url).apply(options).into(ivImage);

        tvReview.setOnClickListener(v -> ImageUtils.showImageViewPopup(getContext(), ivImage, url));
    }


    /**
     * 设置进度条
     */
    public void setProgress(int i) {
        if (i <= 100 && i >= 0) {
            imageProgress.setProgress(i);
        }
    }

    public void setOnUploadClickListener(OnImageUpLoadClickListener onUploadClickListener) {
        mOnImageUpLoadClickListener = onUploadClickListener;
    }

    /**
     * `onUploadClick` comes from the empty prompt area and `onReloadClick` from the reload label.
     */
    public interface OnImageUpLoadClickListener {
        void onUploadClick();

        void onReloadClick();
    }
}
