package biz.dalrilor.adn.engine;

import android.view.View;

/**
 * ViewActionListener: listener for view action
 */
public interface ViewActionListener {
    /**
     * isSkip is a boxed Boolean, so check it for null before unboxing.
     */
    void onAction(View view, Boolean isSkip, int type);
}
