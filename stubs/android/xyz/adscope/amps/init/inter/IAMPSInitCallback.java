// Stand-in for the AMPS ad SDK's IAMPSInitCallback.
package xyz.adscope.amps.init.inter;

import xyz.adscope.amps.common.AMPSError;

public interface IAMPSInitCallback {
    void successCallback();

    void failCallback(AMPSError error);
}
