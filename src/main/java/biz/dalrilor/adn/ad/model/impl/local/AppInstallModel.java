/*
 * Holds an install record: an install flag, a link id and an update time. Each can be filled from
 * JSON under its JsonParseNode key and written back out through IBaseLocalModel. localData carries
 * no JsonParseNode key, unlike the other three fields.
 */
package biz.dalrilor.adn.ad.model.impl.local;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class AppInstallModel extends IBaseLocalModel {

    @JsonParseNode(key = "install")
    public boolean install;

    @JsonParseNode(key = "linkId")
    public String linkId;

    @JsonParseNode(key = "updateTime")
    public long updateTime;

    public String localData;

    /**
     * Passes a null JSONObject to the base constructor, so the record can be built in code and
     * then filled through the setters.
     */
    public AppInstallModel() {
       super(null);
    }

    public void setInstall(boolean install) {
        this.install = install;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getLinkId() {
        return linkId;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public boolean isInstall() {
        return install;
    }

    /**
     * Hands the parsed JSONObject to the base class, which reads it through the annotated keys.
     */
    public AppInstallModel(JSONObject jsonObject) {
        super(jsonObject);
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getLocalData() {
        return localData;
    }

    public void setLocalData(String localData) {
        this.localData = localData;
    }
}
