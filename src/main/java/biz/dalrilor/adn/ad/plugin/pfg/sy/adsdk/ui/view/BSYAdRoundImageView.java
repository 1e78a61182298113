/*
 * setCornerRadius fills a per-corner radius array and invalidates. Each onDraw rebuilds the clip
 * path from the view's current size, then lets ImageView draw inside that clip.
 */
package biz.dalrilor.adn.ad.plugin.pfg.sy.adsdk.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView clipped to rounded corners.
 */
public class BSYAdRoundImageView extends ImageView {

    /**
     * Path.addRoundRect layout: an x and y radius pair per corner. Both are set to the same value,
     * so each corner is a circular arc.
     */
    public final float[] radii = new float[8];
    /**
     * Reused across draws, like bounds, so onDraw allocates nothing.
     */
    public final Path clipPath = new Path();
    public final RectF bounds = new RectF();

    public BSYAdRoundImageView(Context context) {
        super(context);
    }

    public BSYAdRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Corner radii in px, in the order top-left, top-right, bottom-right, bottom-left.
     */
    public void setCornerRadius(float[] corners) {
        for (int i = 0; i < 4; i++) {
            // Missing entries count as 0, e.g. {8f} rounds only the top-left corner by 8 px;
            // entries past the fourth are ignored.
            radii[2 * i] = radii[2 * i + 1] = i < corners.length ? corners[i] : 0;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clipPath.reset();
        // Bounds follow the current size, so a resize needs no extra call.
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        // save and restore keep the clip from affecting anything drawn on this canvas after the
        // image.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
