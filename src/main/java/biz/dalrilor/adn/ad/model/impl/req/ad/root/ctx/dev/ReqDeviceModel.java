/*
 * Device section of an ad request. The constructor copies the hardware, OS, screen, locale and
 * network values from an IDeviceInterface once. lmt, ext and geo are not read from that interface
 * and must be supplied through setters afterwards. If the interface is null, every copied field
 * keeps its Java default of 0, 0f or null.
 */
package biz.dalrilor.adn.ad.model.impl.req.ad.root.ctx.dev;

import biz.dalrilor.adn.ad.model.impl.req.ASNPJsonRequestModel;
import biz.dalrilor.adn.ad.model.impl.req.ad.root.ctx.dev.ext.ReqDeviceExtModel;
import biz.dalrilor.adn.ad.model.impl.req.ad.root.ctx.dev.geo.ReqDeviceGeoModel;

import xyz.adscope.common.v2.dev.IDeviceInterface;
import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public final class ReqDeviceModel extends ASNPJsonRequestModel {

    /**
     * lmt: 终端是否请求限制跟踪。
     */
    @JsonParseNode(key = "lmt")
    public int lmt;

    /**
     * ext: 扩展字段。
     */
    @JsonParseNode(key = "ext")
    public ReqDeviceExtModel ext;

    /**
     * geo: 用户地理信息。
     */
    @JsonParseNode(key = "geo")
    public ReqDeviceGeoModel geo;
    /**
     * type: 设备类型。
     */
    @JsonParseNode(key = "type")
    public int type;
    /**
     * ua: 用户浏览器用户代理。
     */
    @JsonParseNode(key = "ua")
    public String userAgent;
    /**
     * make: 设备厂商名称。
     */
    @JsonParseNode(key = "make")
    public String make;
    /**
     * brand: 设备品牌。
     */
    @JsonParseNode(key = "brand")
    public String brand;
    /**
     * model: 设备型号。
     */
    @JsonParseNode(key = "model")
    public String model;
    /**
     * os: 设备操作系统。
     */
    @JsonParseNode(key = "os")
    public int os;
    /**
     * osv: 操作系统的版本。
     */
    @JsonParseNode(key = "osv")
    public String osVersion;
    /**
     * w: 屏幕宽度（像素）。
     */
    @JsonParseNode(key = "w")
    public int width;
    /**
     * h: 屏幕高度（像素）。
     */
    @JsonParseNode(key = "h")
    public int height;
    /**
     * ppi: 屏幕像素密度。
     */
    @JsonParseNode(key = "ppi")
    public float ppi;
    /**
     * pxratio: 屏幕密度比。
     */
    @JsonParseNode(key = "pxratio")
    public float pxratio;
    /**
     * lang: 当前设备使用的语言。
     */
    @JsonParseNode(key = "lang")
    public String lang;
    /**
     * carrier: 运营商名称。
     */
    @JsonParseNode(key = "carrier")
    public String carrier;
    /**
     * contype: 联网类型。
     */
    @JsonParseNode(key = "contype")
    public String connectType;
    /**
     * tzone: 时区。
     */
    @JsonParseNode(key = "tzone")
    public String timeZone;
    /**
     * 国家
     */
    @JsonParseNode(key = "country")
    public String country;

    /**
     * This is the only constructor; passing null skips the device lookup and leaves the model
     * empty until the setters are used.
     */
    public ReqDeviceModel(IDeviceInterface iDeviceInterface) {
        if (iDeviceInterface != null) {
            this.type = iDeviceInterface.getDeviceType();
            this.userAgent = iDeviceInterface.getUserAgent();
            this.make = iDeviceInterface.getManufacturer();
            this.brand = iDeviceInterface.getBrand();
            this.model = iDeviceInterface.getModel();
            this.os = iDeviceInterface.getOs();
            this.osVersion = iDeviceInterface.getAndroidRelease();
            this.width = iDeviceInterface.getScreenWidthPX();
            this.height = iDeviceInterface.getScreenHeightPX();
            // ppi and pxratio are float fields, so the values returned by getDensityDpi and
            // getDensity are stored as floats.
            this.ppi = iDeviceInterface.getDensityDpi();
            this.pxratio = iDeviceInterface.getDensity();
            this.lang = iDeviceInterface.getLanguage();
            this.carrier = iDeviceInterface.getCarrier();
            // contype is a String field, so the connect type is passed through String.valueOf; a
            // return of 4 is stored as "4".
            this.connectType = String.valueOf(iDeviceInterface.getConnectType());
            this.timeZone = iDeviceInterface.getTimeZone();
            this.country = iDeviceInterface.getCountryCode();
        }
    }

    /**
     * lmt never comes from the device interface and stays 0 unless this setter is called.
     */
    public void setLmt(int lmt) {
        this.lmt = lmt;
    }

    /**
     * ext is built separately as a ReqDeviceExtModel and attached here after construction; it
     * stays null otherwise.
     */
    public void setExt(ReqDeviceExtModel ext) {
        this.ext = ext;
    }

    /**
     * geo is likewise supplied separately and stays null if this is not called.
     */
    public void setGeo(ReqDeviceGeoModel geo) {
        this.geo = geo;
    }
}
