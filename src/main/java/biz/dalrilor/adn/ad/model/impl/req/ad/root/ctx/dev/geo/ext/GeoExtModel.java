/*
 * Holds the location timestamp and coordinate type string that ReqDeviceGeoModel nests under its
 * "ext" key. The constructor takes the timestamp first, then the type.
 */
package biz.dalrilor.adn.ad.model.impl.req.ad.root.ctx.dev.geo.ext;

import biz.dalrilor.adn.ad.model.impl.req.ASNPJsonRequestModel;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class GeoExtModel extends ASNPJsonRequestModel {

    @JsonParseNode(key = "coordinate")
    public String coordinateType;

    @JsonParseNode(key = "timestamp")
    public long timestamp;

    public GeoExtModel(long timestamp, String coordinateType) {
        this.coordinateType = coordinateType;
        this.timestamp = timestamp;
    }
}
