/*
 * Declares one method that returns a device-information interface object to callers.
 */
package biz.dalrilor.adn.engine;

import xyz.adscope.common.v2.dev.IDeviceInterface;

public interface DeviceInfoProvider {
    IDeviceInterface getDeviceInterface();
}
