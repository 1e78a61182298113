package biz.dalrilor.adn.ad.plugin.pfg;

import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.AdItemModel;
import biz.dalrilor.adn.ad.plugin.render.ISPAdModel;

/**
 * An ad item of one request and ad space, as the FG plugin renderer takes it.
 */
public class SPFgAdModel implements ISPAdModel {

    public final AdItemModel adItemModel;
    public final String requestId;
    public final String spaceId;

    public SPFgAdModel(AdItemModel adItemModel, String requestId, String spaceId) {
        this.adItemModel = adItemModel;
        this.requestId = requestId;
        this.spaceId = spaceId;
    }
}
