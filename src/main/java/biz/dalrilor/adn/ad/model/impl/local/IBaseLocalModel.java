/*
 * Base for local models that are built from a JSONObject and serialized back. toJsonString returns
 * the stored mJsonObject when there is one, and otherwise builds JSON from the object's current
 * fields.
 */
package biz.dalrilor.adn.ad.model.impl.local;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.IBaseFromJsonModel;
import xyz.adscope.common.v2.tool.json.JsonUtil;

public class IBaseLocalModel extends IBaseFromJsonModel {

    public IBaseLocalModel(JSONObject jsonObject) {
        super(jsonObject);
    }

    public final String buildJsonString() {
        JSONObject jsonObject = JsonUtil.parseEntry2Json(this);
        return jsonObject.toString();
    }

    @Override
    public String toJsonString() {
        // A non-null mJsonObject takes priority, so setter changes made after construction are
        // missing from this output; buildJsonString reflects them.
        if (mJsonObject != null) {
            return mJsonObject.toString();
        }
        return buildJsonString();
    }
}
