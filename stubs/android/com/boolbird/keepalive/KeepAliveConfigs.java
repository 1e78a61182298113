// Stand-in for the keep-alive library's KeepAliveConfigs: which service to keep running, in which process.
package com.boolbird.keepalive;

import android.content.Context;
import android.content.Intent;

/**
 * The battery flag, boot listener and process name are stored but unused here, since
 * KeepAlive.init in this stub only starts the named service.
 */
public class KeepAliveConfigs {
    public interface OnBootReceivedListener {
        void onReceive(Context context, Intent intent);
    }

    public static class Config {
        final String processName;
        final String serviceName;

        public Config(String processName, String serviceName) {
            this.processName = processName;
            this.serviceName = serviceName;
        }
    }

    final Config persistentConfig;
    boolean ignoreBatteryOptimization;
    OnBootReceivedListener bootReceivedListener;

    public KeepAliveConfigs(Config persistentConfig) {
        this.persistentConfig = persistentConfig;
    }

    public KeepAliveConfigs ignoreBatteryOptimization() {
        ignoreBatteryOptimization = true;
        return this;
    }

    public KeepAliveConfigs setOnBootReceivedListener(OnBootReceivedListener listener) {
        bootReceivedListener = listener;
        return this;
    }
}
