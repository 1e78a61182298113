/*
 * Common abstract base for the ad request models; it adds no members to IBaseToJsonModel.
 */
package biz.dalrilor.adn.ad.model.impl.req;

import xyz.adscope.common.v2.model.IBaseToJsonModel;

public abstract class ASNPJsonRequestModel extends IBaseToJsonModel {
}
