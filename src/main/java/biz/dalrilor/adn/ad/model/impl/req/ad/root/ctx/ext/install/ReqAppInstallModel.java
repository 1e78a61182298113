/*
 * Describes one entry of the "appInstall" list in ReqContextExtModel. It holds a link id, an
 * install flag and an update time as a long. All three are filled by setters and keep Java
 * defaults until then (null, false, 0).
 */
package biz.dalrilor.adn.ad.model.impl.req.ad.root.ctx.ext.install;

import biz.dalrilor.adn.ad.model.impl.req.ASNPJsonRequestModel;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class ReqAppInstallModel extends ASNPJsonRequestModel {

    @JsonParseNode(key = "linkId")
    public String linkId;

    @JsonParseNode(key = "install")
    public boolean install;

    @JsonParseNode(key = "updateTime")
    public long updateTime;

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public void setInstall(boolean install) {
        this.install = install;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
