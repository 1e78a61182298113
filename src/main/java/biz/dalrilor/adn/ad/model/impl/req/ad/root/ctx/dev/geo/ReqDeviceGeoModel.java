/*
 * Builds the device location block of a JSON request from an ILocation. Latitude and longitude go
 * under "lat" and "lon". The location's timestamp and coordinate type string are nested under
 * "ext" through a GeoExtModel.
 */
package biz.dalrilor.adn.ad.model.impl.req.ad.root.ctx.dev.geo;

import biz.dalrilor.adn.ad.model.impl.req.ASNPJsonRequestModel;
import biz.dalrilor.adn.ad.model.impl.req.ad.root.ctx.dev.geo.ext.GeoExtModel;

import xyz.adscope.common.v2.location.ILocation;
import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class ReqDeviceGeoModel extends ASNPJsonRequestModel {
    @JsonParseNode(key = "lat")
    public float latitude;

    @JsonParseNode(key = "lon")
    public float longitude;

    @JsonParseNode(key = "ext")
    public GeoExtModel geoExt;

    public ReqDeviceGeoModel(ILocation iLocation) {
        // Both coordinates are cast to float before storing, so any finer precision in the source
        // is not carried into the request.
        this.latitude = (float) iLocation.getLatitude();
        this.longitude = (float) iLocation.getLongitude();
        geoExt = new GeoExtModel(iLocation.getLocationTimestamp(), iLocation.getCoordinateType().getType());
    }
}
