package biz.dalrilor.adn.ad.plugin.render;

import android.view.View;

/**
 * What a plugin renderer recorded about one click: sensor readings, touch times and points ([x, y]
 * relative to the click view).
 */
public interface ISPAdClickTrack {

    double getAccX();

    double getAccY();

    double getAccZ();

    double getAngleX();

    double getAngleY();

    double getAngleZ();

    long getSensorDuration();

    long getDownTs();

    long getUpTs();

    View getClickView();

    float[] getClickDownPoint();

    float[] getClickUpPoint();
}
