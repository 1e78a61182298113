package biz.dalrilor.adn.engine;

/**
 * What an ad view is built for: the ad's data.
 */
public class AdContext {

    public final AdData adData;

    public AdContext(AdData adData) {
        this.adData = adData;
    }

    public AdData getAdData() {
        return adData;
    }
}
