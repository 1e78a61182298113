/*
 * Implements PaintConfig as a do-nothing renderer: start and stop are empty, draw leaves the
 * canvas untouched, and every setter returns this so chained calls still work.
 */
package biz.dalrilor.adn.engine;

import android.graphics.Canvas;

public class NoopRenderer implements PaintConfig {
    @Override
    public void start() {
    }

    @Override
    public boolean draw(Canvas canvas) {
        // Reports success without drawing anything.
        return true;
    }

    @Override
    public void stop() {
    }

    @Override
    public ChainConfig setRadius(float f) {
        return this;
    }

    @Override
    public ChainConfig setColor(int i) {
        return this;
    }

    @Override
    public ChainConfig setEnabled(boolean z) {
        return this;
    }

    @Override
    public ChainConfig setVisible(boolean z) {
        return this;
    }
}
