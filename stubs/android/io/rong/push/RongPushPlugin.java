// Stand-in for RongCloud push RongPushPlugin: registers the app for pushes.
package io.rong.push;

import android.content.Context;

public class RongPushPlugin {
    public static void init(Context context) {
        RongPushClient.register(context);
    }
}
