package biz.dalrilor.adn.engine;

import android.graphics.Canvas;

/**
 * Something drawn on a canvas between start and stop; draw returns whether it drew.
 */
public interface PaintConfig extends ChainConfig {

    void start();

    boolean draw(Canvas canvas);

    void stop();
}
