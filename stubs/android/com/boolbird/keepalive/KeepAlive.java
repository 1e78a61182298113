// Stand-in for the keep-alive library's KeepAlive: starts the configured service.
package com.boolbird.keepalive;

import android.content.Context;
import android.content.Intent;

public class KeepAlive {
    public static void init(Context context, KeepAliveConfigs configs) {
        context.startService(new Intent().setClassName(context, configs.persistentConfig.serviceName));
    }
}
