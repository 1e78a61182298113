package biz.dalrilor.adn.engine;

import android.content.res.Resources;

public class DensityUtil {

    /**
     * dp to px at the screen's density, rounded.
     */
    public static int dp(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
