/*
 * Banner view whose only behaviour of its own is choosing a text-only layout resource; everything
 * else comes from BaseBannerView.
 */
package biz.dalrilor.adn.engine;

import android.content.Context;
import android.util.AttributeSet;

import biz.dalrilor.adn.R;

public class TextBannerView extends BaseBannerView {
    public TextBannerView(Context context) {
        // The shorter constructors chain down with null attributes and a default style of 0.
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextBannerView(Context context, AttributeSet attrs, int def) {
        super(context, attrs, def);
    }

    @Override
    public int getLayoutId() {
        return R.layout.stl_bsyad_plg_layout_banner_only_text;
    }
}
