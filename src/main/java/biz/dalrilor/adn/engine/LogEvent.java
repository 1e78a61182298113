package biz.dalrilor.adn.engine;

/**
 * An SDK event to report; plugins map its code to their own.
 */
public interface LogEvent {
    String getEventCode();
}
