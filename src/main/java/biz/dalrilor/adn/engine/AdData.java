package biz.dalrilor.adn.engine;

import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.AdItemModel;

/**
 * One parsed ad item and the material the views show from it.
 */
public class AdData {

    public final AdItemModel adItemModel;
    public final NativeResponse.AdMaterial material;

    public AdData(AdItemModel adItemModel) {
        this.adItemModel = adItemModel;
        this.material = new NativeResponse.AdMaterial(adItemModel.getNativeModel());
    }

    public NativeResponse.AdMaterial getMaterial() {
        return material;
    }
}
