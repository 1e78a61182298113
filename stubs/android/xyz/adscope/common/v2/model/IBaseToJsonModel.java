// Stand-in for the adscope common library's base of models written to JSON.
package xyz.adscope.common.v2.model;

import xyz.adscope.common.v2.tool.json.JsonUtil;

/**
 * Writes every JsonParseNode field that is not null under its key.
 */
public abstract class IBaseToJsonModel {

    public IBaseToJsonModel() {
    }

    public String toJsonString() {
        return JsonUtil.parseEntry2Json(this).toString();
    }
}
