/*
 * Produces the body of a config request as JSON text.
 */
package biz.dalrilor.adn.engine;

public interface ConfigRequestProvider {
    String buildRequestJson();
}
