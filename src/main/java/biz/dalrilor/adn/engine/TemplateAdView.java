/*
 * Wraps an AdView made by AdViewFactory in the BaseAdView contract: initView creates and binds it,
 * getView renders it before returning it, and destroy drops the reference.
 */
package biz.dalrilor.adn.engine;

import android.content.Context;
import android.view.View;

public class TemplateAdView extends BaseAdView {
    public AdView adView;

    public TemplateAdView(AdContext adContext) {
        super(adContext);
    }

    @Override
    public void initView(Context context) {
        AdView createAdView = AdViewFactory.create(context, this);
        this.adView = createAdView;
        if (createAdView != null) {
            createAdView.setData(this);
        }
        // bindView runs even when the factory returned null.
        bindView(this.adView);
    }

    @Override
    public View getView() {
        AdView adView = this.adView;
        if (adView != null) {
            adView.render();
        }
        return this.adView;
    }

    @Override
    public void destroy() {
        super.destroy();
        this.adView = null;
    }
}
