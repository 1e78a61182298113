/*
 * Describes the host app in a request: bundle, version, name, app id and the install and update
 * values, each sent under its JsonParseNode key. The class has only setters, so whoever assembles
 * the context must push every value in.
 */
package biz.dalrilor.adn.ad.model.impl.req.ad.root.ctx.app;

import biz.dalrilor.adn.ad.model.impl.req.ASNPJsonRequestModel;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public final class ReqAppModel extends ASNPJsonRequestModel {

    /**
     * 包名。
     */
    @JsonParseNode(key = "bundle")
    public String bundle;
    /**
     * 应用版本号。
     */
    @JsonParseNode(key = "ver")
    public String ver;
    /**
     * 应用名。
     */
    @JsonParseNode(key = "name")
    public String name;
    /**
     * 安装时间戳。
     */
    @JsonParseNode(key = "install")
    public long install;
    /**
     * 更新时间戳。
     */
    @JsonParseNode(key = "update")
    public long update;
    /**
     * 应用 ID。
     */
    @JsonParseNode(key = "appId")
    public String appId;

    /**
     * install and update are longs while the other fields are strings; this class does no
     * conversion or validation of them.
     */
    public void setInstall(long install) {
        this.install = install;
    }

    public void setBundle(String bundle) {
        this.bundle = bundle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setUpdate(long update) {
        this.update = update;
    }
}
