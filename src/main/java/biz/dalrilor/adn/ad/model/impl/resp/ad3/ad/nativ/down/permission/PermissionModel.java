/*
 * Holds one entry of DownloadInfoModel's permission list: a title, a describe text and a
 * permissionType. Each is kept as a string exactly as read, and the getters return them unchanged.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.down.permission;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

/**
 * describe：权限
 */
public class PermissionModel extends ASNPJsonResponseModel {


    @JsonParseNode(key = "title")
    public String title;

    @JsonParseNode(key = "describe")
    public String describe;

    /**
     * A string rather than a number, so any comparison of types is done on text.
     */
    @JsonParseNode(key = "permissionType")
    public String permissionType;


    public PermissionModel(JSONObject responseObject) {
        super(responseObject);
    }

    public String getDescribe() {
        return describe;
    }

    public String getPermissionType() {
        return permissionType;
    }

    public String getTitle() {
        return title;
    }
}
