package biz.dalrilor.adn.engine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import biz.dalrilor.adn.R;

/**
 * A banner built from the layout getLayoutId names; every banner layout has the title view.
 */
public abstract class BaseBannerView extends FrameLayout {

    public TextView titleView;
    public AdData adData;

    public BaseBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        bindViews();
    }

    public abstract int getLayoutId();

    public void bindViews() {
        titleView = findViewById(R.id.bsyad_plg_tv_banner_ad_title);
    }

    /**
     * Shows the ad's title. Null data leaves the view as it is.
     */
    public void setData(AdData data) {
        this.adData = data;
        if (data != null) {
            titleView.setText(data.getMaterial().getTitle());
        }
    }
}
