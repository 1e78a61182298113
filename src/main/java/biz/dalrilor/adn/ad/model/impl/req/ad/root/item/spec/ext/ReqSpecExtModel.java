/*
 * Adds two values to an item spec: a list of scheme ids sent under the singular key "schemeId",
 * and a request tag under "dspReqTag". ReqSpecModel holds this object under its "ext" key.
 */
package biz.dalrilor.adn.ad.model.impl.req.ad.root.item.spec.ext;

import biz.dalrilor.adn.ad.model.impl.req.ASNPJsonRequestModel;

import java.util.List;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public final class ReqSpecExtModel extends ASNPJsonRequestModel {

    @JsonParseNode(key = "schemeId")
    public List<String> schemeIds;

    @JsonParseNode(key = "dspReqTag")
    public String dspReqTag;

    public void setSchemeIds(List<String> schemeIds) {
        this.schemeIds = schemeIds;
    }

    public void setDspReqTag(String dspReqTag) {
        this.dspReqTag = dspReqTag;
    }
}
