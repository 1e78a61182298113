package biz.dalrilor.adn.ad.plugin.render;

/**
 * An ad item wrapped for a plugin renderer.
 */
public interface ISPAdModel {
}
