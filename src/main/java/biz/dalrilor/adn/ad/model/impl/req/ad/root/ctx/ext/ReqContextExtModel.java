/*
 * Carries extra request context through JsonParseNode keys: a list of ReqAppInstallModel records
 * under "appInstall", a merge tag, and a blacklist version string. Each value is filled by its own
 * setter.
 */
package biz.dalrilor.adn.ad.model.impl.req.ad.root.ctx.ext;

import biz.dalrilor.adn.ad.model.impl.req.ASNPJsonRequestModel;
import biz.dalrilor.adn.ad.model.impl.req.ad.root.ctx.ext.install.ReqAppInstallModel;

import java.util.List;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class ReqContextExtModel extends ASNPJsonRequestModel {

    @JsonParseNode(key = "appInstall")
    public List<ReqAppInstallModel> appInstalls;

    /**
     * The field starts as "0", so it is non-null unless setMergeTag is given null.
     */
    @JsonParseNode(key = "mergeTag")
    public String mergeTag = "0";

    @JsonParseNode(key = "blackListVersion")
    public String blackListVersion;

    public void setAppInstalls(List<ReqAppInstallModel> appInstalls) {
        this.appInstalls = appInstalls;
    }

    public void setMergeTag(String mergeTag) {
        this.mergeTag = mergeTag;
    }

    public void setBlackListVersion(String blackListVersion) {
        this.blackListVersion = blackListVersion;
    }
}
