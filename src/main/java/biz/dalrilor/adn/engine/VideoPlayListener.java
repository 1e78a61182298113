/*
 * Callbacks that a video player reports to: prepared, playing, progress, completed and failed.
 */
package biz.dalrilor.adn.engine;

public interface VideoPlayListener extends BaseCallback {
    void onVideoPlayCompleted();

    void onVideoPlayFailed();

    void onVideoPlayProcess(int progress);

    void onVideoPlay();

    void onVideoPrepared();
}
