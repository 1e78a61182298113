// Stand-in for the keep-alive library's KeepAliveService: the base of the service kept running.
package com.boolbird.keepalive;

import android.app.Service;

public abstract class KeepAliveService extends Service {
}
