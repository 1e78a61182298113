/*
 * Shows a banner of three rounded ad images laid out in a row and fills them from an ad's material
 * items. After each size change it posts a resize that splits the group's measured width into
 * three equal slots at a 4:3 ratio. setData loads up to three image URLs in item order and leaves
 * unused slots untouched. Both rely on the view fields that bindViews assigns.
 */
package biz.dalrilor.adn.engine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import biz.dalrilor.adn.R;
import biz.dalrilor.adn.ad.plugin.pfg.sy.adsdk.ui.view.BSYAdRoundImageView;

import java.util.List;

/**
 * BannerImageGroup: banner view showing up to three ad images in a row
 */
public class BannerImageGroup extends BaseBannerView {

    public BSYAdRoundImageView image1;
    public BSYAdRoundImageView image2;
    public BSYAdRoundImageView image3;

    public LinearLayout group;

    public BannerImageGroup(Context context) {
        this(context, null);
    }

    public BannerImageGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerImageGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.stl_bsyad_plg_layout_banner_group_image;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Posting defers the resize to the UI thread's queue, after the current layout pass, so
        // group's measured width reflects the new size.
        post(new Runnable() {
            @Override
            public void run() {
                try{
                    // three images share the group width minus 10dp of spacing, each at a 4:3 ratio
                    int width = (int) ((group.getMeasuredWidth() - DensityUtil.dp(10)) / 3f);
                    Logger.log("onSizeChanged w="+w+", h="+h+", oldW="+oldw+", oldh="+oldh+", width="+width+", groupWidth="+group.getMeasuredWidth());
                    ViewGroup.LayoutParams layoutParams1 = image1.getLayoutParams();
                    // Only MarginLayoutParams get resized; any other params type leaves that image
                    // at its current size.
                    if (layoutParams1 instanceof ViewGroup.MarginLayoutParams){
                        layoutParams1.width = width;
                        // Height is width divided by 4/3, so 206 / 1.3333 = 154.5, truncated to
                        // 154.
                        layoutParams1.height = (int) (width/1.3333333333f);
                        image1.setLayoutParams(layoutParams1);
                    }

                    ViewGroup.LayoutParams layoutParams2 = image2.getLayoutParams();
                    if (layoutParams2 instanceof ViewGroup.MarginLayoutParams){
                        layoutParams2.width = width;
                        layoutParams2.height = (int) (width/1.3333333333f);
                        image2.setLayoutParams(layoutParams2);
                    }

                    ViewGroup.LayoutParams layoutParams3 = image3.getLayoutParams();
                    if (layoutParams3 instanceof ViewGroup.MarginLayoutParams){
                        layoutParams3.width = width;
                        layoutParams3.height = (int) (width/1.3333333333f);
                        image3.setLayoutParams(layoutParams3);
                    }
                }catch (Throwable throwable){
                    // Any failure here, such as an unbound view field, is only logged, and the
                    // remaining images keep their old size.
                    Logger.log(throwable);
                }

            }
        });

    }

    @Override
    public void bindViews() {
        super.bindViews();
        image1 = findViewById(R.id.bsyad_plg_iv_banner_ad_icon1);
        // image1 and image3 get mirrored radius arrays, 5dp at the first and last or middle two
        // positions, while image2 gets no setCornerRadius call here.
        float[] radii1 = {DensityUtil.dp(5), 0, 0, DensityUtil.dp(5)};
        image1.setCornerRadius(radii1);

        image2 = findViewById(R.id.bsyad_plg_iv_banner_ad_icon2);
        float[] radii3 = {0, DensityUtil.dp(5), DensityUtil.dp(5), 0};
        image3 = findViewById(R.id.bsyad_plg_iv_banner_ad_icon3);
        image3.setCornerRadius(radii3);

        group = findViewById(R.id.bsyad_plg_ll_group);
    }

    @Override
    public void setData(AdData data) {
        super.setData(data);
        try {
            // A null data or material throws here, and the catch below logs it.
            List<NativeResponse.AdMaterial.MaterialItem> images = data.getMaterial().getItems();
            // With no items, all three images keep whatever they showed before.
            if(images == null || images.isEmpty()){
                return;
            }
            int size = images.size();
            // Items past the third are ignored. With two items image3 is not loaded, and with one
            // item only image1 is loaded.
            if(size >= 3){
                // A null image URL is replaced by the empty string before loading.
                ImageLoader2.getInstance().load(image1).url(images.get(0).getImageUrl()!=null?images.get(0).getImageUrl():"").start();
                ImageLoader2.getInstance().load(image2).url(images.get(1).getImageUrl()!=null?images.get(1).getImageUrl():"").start();
                ImageLoader2.getInstance().load(image3).url(images.get(2).getImageUrl()!=null?images.get(2).getImageUrl():"").start();
            }else{
                if(size >= 2){
                    ImageLoader2.getInstance().load(image1).url(images.get(0).getImageUrl()!=null?images.get(0).getImageUrl():"").start();
                    ImageLoader2.getInstance().load(image2).url(images.get(1).getImageUrl()!=null?images.get(1).getImageUrl():"").start();
                }else{
                    ImageLoader2.getInstance().load(image1).url(images.get(0).getImageUrl()!=null?images.get(0).getImageUrl():"").start();
                }
            }
        }catch (Throwable throwable){
            // Errors from a missing material or from the image loader are logged, not rethrown.
            Logger.log(throwable);
        }
    }
}
