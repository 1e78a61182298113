// Stand-in for RongCloud IM RongIMClient: the IM connection. There is no IM server here; deliver() is the one entry point through which the server side hands the client a message.
package io.rong.imlib;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.listener.OnReceiveMessageWrapperListener;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.ReceivedProfile;

public class RongIMClient {
    private static final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private static final List<OnReceiveMessageWrapperListener> receiveListeners = new ArrayList<>();
    private static ConnectionStatusListener statusListener;
    private static String connectedUserId;

    public enum DatabaseOpenStatus {DATABASE_OPEN_SUCCESS}

    public enum ConnectionErrorCode {RC_CONN_TOKEN_INCORRECT}

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);

        public abstract void onError(ConnectionErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {CONNECTED, TOKEN_INCORRECT, KICKED_OFFLINE_BY_OTHER_CLIENT}

        void onChanged(ConnectionStatus status);
    }

    static void registerMessageType(List<Class<? extends MessageContent>> types) {
        for (Class<? extends MessageContent> type : types) {
            messageTypes.put(type.getAnnotation(MessageTag.class).value(), type);
        }
    }

    static void addOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListeners.add(listener);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    /** Connects with a non-empty token; this stand-in has no token service, so the token names the user. */
    public static void connect(String token, ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            changeStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
            return;
        }
        connectedUserId = token;
        callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
        changeStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        callback.onSuccess(connectedUserId);
    }

    private static void changeStatus(ConnectionStatusListener.ConnectionStatus status) {
        if (statusListener != null) {
            statusListener.onChanged(status);
        }
    }

    /**
     * The IM server's side: the same user connected from another device, so this client is put offline.
     * Returns false when no client is connected.
     */
    public static boolean kickedOffline() {
        if (connectedUserId == null) {
            return false;
        }
        connectedUserId = null;
        changeStatus(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        return true;
    }

    /**
     * The IM server's side: hands the connected client a message of the given object name and encoded
     * content. It is decoded with the registered message class of that name and passed to every receive
     * listener. Returns false when no client is connected.
     */
    public static boolean deliver(String objectName, byte[] content) {
        if (connectedUserId == null) {
            return false;
        }
        MessageContent decoded = null;
        Class<? extends MessageContent> type = messageTypes.get(objectName);
        if (type != null) {
            try {
                decoded = type.getConstructor(byte[].class).newInstance((Object) content);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot decode " + objectName, e);
            }
        }
        Message message = new Message(objectName, decoded);
        for (OnReceiveMessageWrapperListener listener : new ArrayList<>(receiveListeners)) {
            listener.onReceivedMessage(message, new ReceivedProfile(0));
        }
        return true;
    }
}
