/*
 * The constructor builds two full-width views stacked vertically. setData must run before render,
 * which reads the material through BaseAdView, then AdContext, then AdData. AdViewFactory creates
 * this view only when that chain has ad data.
 */
package biz.dalrilor.adn.engine;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The template ad's view: the ad's first image above its title.
 */
public class AdView extends LinearLayout {

    public final ImageView imageView;
    public final TextView titleView;
    /**
     * Null until setData; render reads it without a check.
     */
    public BaseAdView data;

    public AdView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        imageView = new ImageView(context);
        // With a WRAP_CONTENT height, this lets the image's height follow its aspect ratio at full
        // width.
        imageView.setAdjustViewBounds(true);
        titleView = new TextView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(BaseAdView data) {
        this.data = data;
    }

    public void render() {
        NativeResponse.AdMaterial material = data.getAdContext().getAdData().getMaterial();
        titleView.setText(material.getTitle());
        List<NativeResponse.AdMaterial.MaterialItem> items = material.getItems();
        // With no items only the title changes, and the image view keeps what it showed before.
        if (!items.isEmpty()) {
            // Loading goes through the ImageLoader2 singleton, which is given the target view and
            // the first item's URL.
            ImageLoader2.getInstance().load(imageView).url(items.get(0).getImageUrl()).start();
        }
    }
}
