// Stand-in for RongCloud IM RongCoreClient: initialisation, message types and receive listeners of the IM client.
package io.rong.imlib;

import android.content.Context;

import java.util.List;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.InitOption;
import io.rong.imlib.model.MessageContent;

public class RongCoreClient {
    private static final RongCoreClient instance = new RongCoreClient();

    public static RongCoreClient getInstance() {
        return instance;
    }

    /**
     * This stub ignores its arguments; the library initialises the SDK with the app key here.
     */
    public static void init(Context context, String appKey, InitOption option) {
    }

    public void enableSingleProcess(boolean singleProcess) {
    }

    public static void registerMessageType(List<Class<? extends MessageContent>> types) {
        RongIMClient.registerMessageType(types);
    }

    public static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        RongIMClient.addOnReceiveMessageListener(listener);
    }
}
