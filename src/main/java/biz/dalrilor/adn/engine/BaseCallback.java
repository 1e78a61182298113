package biz.dalrilor.adn.engine;

/**
 * Marker of the SDK's callback interfaces.
 */
public interface BaseCallback {
}
