package biz.dalrilor.adn.engine;

/**
 * A result code and its message.
 */
public class CodeMessage<K, V> {

    public final K code;
    public final V message;

    public CodeMessage(K code, V message) {
        this.code = code;
        this.message = message;
    }
}
