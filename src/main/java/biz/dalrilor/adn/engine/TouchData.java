package biz.dalrilor.adn.engine;

/**
 * One click's touch points (view and screen coordinates), times and view geometry.
 */
public interface TouchData {

    int getDownX();

    int getDownY();

    int getDownRawX();

    int getDownRawY();

    long getDownTimestamp();

    int getUpX();

    int getUpY();

    int getUpRawX();

    int getUpRawY();

    long getUpTimestamp();

    int getViewHeight();

    int getViewWidth();

    int getViewX();

    int getViewY();
}
