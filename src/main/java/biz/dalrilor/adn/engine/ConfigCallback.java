/*
 * Declares one callback that hands a parsed ConfigResponseModel to its implementer.
 */
package biz.dalrilor.adn.engine;

import biz.dalrilor.adn.ad.model.impl.resp.cfg.root.ConfigResponseModel;

public interface ConfigCallback {
    void onConfigResponse(ConfigResponseModel configResponseModel);
}
