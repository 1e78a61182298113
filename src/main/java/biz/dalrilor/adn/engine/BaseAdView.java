package biz.dalrilor.adn.engine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * An ad shown in a view: initView builds the view, getView hands it out.
 */
public abstract class BaseAdView {

    public final AdContext adContext;
    public View boundView;

    public BaseAdView(AdContext adContext) {
        this.adContext = adContext;
    }

    public AdContext getAdContext() {
        return adContext;
    }

    public abstract void initView(Context context);

    public abstract View getView();

    public void bindView(View view) {
        this.boundView = view;
    }

    /**
     * Takes the bound view out of its parent and drops it.
     */
    public void destroy() {
        if (boundView != null && boundView.getParent() instanceof ViewGroup) {
            ((ViewGroup) boundView.getParent()).removeView(boundView);
        }
        boundView = null;
    }
}
