package biz.dalrilor.adn.engine;

import android.content.Context;

public class AdViewFactory {

    /**
     * Returns null when the ad view has no ad data to show.
     */
    public static AdView create(Context context, BaseAdView baseAdView) {
        AdContext adContext = baseAdView.getAdContext();
        if (adContext == null || adContext.getAdData() == null) {
            return null;
        }
        return new AdView(context);
    }
}
