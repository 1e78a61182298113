package biz.dalrilor.adn.engine;

/**
 * Drawing settings whose setters can be chained.
 */
public interface ChainConfig {

    ChainConfig setRadius(float radius);

    ChainConfig setColor(int color);

    ChainConfig setEnabled(boolean enabled);

    ChainConfig setVisible(boolean visible);
}
