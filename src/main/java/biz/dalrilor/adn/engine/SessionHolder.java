package biz.dalrilor.adn.engine;

import java.util.UUID;

/**
 * One session id per holder, made when the holder is created.
 */
public class SessionHolder {

    public final String sessionId = UUID.randomUUID().toString();

    public String getSessionId() {
        return sessionId;
    }
}
