package biz.dalrilor.adn.ad.plugin.render;

/**
 * A plugin renderer of ad models of type T.
 */
public interface ISPRender<T extends ISPAdModel> {
}
