package biz.dalrilor.adn.engine;

public class AdSdkType {
    /**
     * Connection type unknown.
     */
    public static final int DEFAULT_CONNECT_TYPE = 0;
}
