/*
 * Wraps one string under the JSON key version. getVersion returns null while the field is
 * unassigned, like any unset object field.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.bl;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class BlackListModel extends ASNPJsonResponseModel {

    @JsonParseNode(key = "version")
    public String version;

    public BlackListModel(JSONObject jsonObject) {
        super(jsonObject);
    }

    public String getVersion() {
        return version;
    }
}
