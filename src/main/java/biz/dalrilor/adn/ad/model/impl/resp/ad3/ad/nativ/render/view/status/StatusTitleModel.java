/*
 * Groups two StatusParamModel parameter sets read from the JSON keys normal and download, and
 * returns them unchanged, so either getter may return null when its key was not filled. ViewModel
 * uses this type for its interactive title and subtitle.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render.view.status;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render.interaction.form.par.StatusParamModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class StatusTitleModel extends ASNPJsonResponseModel {

    @JsonParseNode(key = "normal")
    public StatusParamModel normalParam;
    @JsonParseNode(key = "download")
    public StatusParamModel downloadParam;
    public StatusTitleModel(JSONObject jsonObject) {
        super(jsonObject);
    }

    public StatusParamModel getDownloadParam() {
        return downloadParam;
    }
    public StatusParamModel getNormalParam() {
        return normalParam;
    }
}
