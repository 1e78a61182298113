package biz.dalrilor.adn.ad.plugin.pfg.sy.adsdk;

import android.content.Context;

import biz.dalrilor.adn.ad.plugin.render.ISPAdModel;
import biz.dalrilor.adn.ad.plugin.render.ISPRender;

/**
 * The FG plugin's renderer. Its presence on the class path is what makes the FG platform available.
 */
public class AdxPlgSPRender implements ISPRender<ISPAdModel> {

    public final Context context;

    public AdxPlgSPRender(Context context) {
        this.context = context;
    }
}
