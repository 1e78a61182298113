// Stand-in for RongCloud IMKit RongIM: connection entry of the IM kit.
package io.rong.imkit;

import io.rong.imlib.RongIMClient;

public class RongIM {
    private static final RongIM instance = new RongIM();

    public static RongIM getInstance() {
        return instance;
    }

    /**
     * Does nothing here; in IMKit it turns the unread-message icon in conversations on or off.
     */
    public void enableUnreadMessageIcon(boolean enable) {
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }
}
