package biz.dalrilor.adn.ad.model.impl.resp;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.IBaseFromJsonModel;

/**
 * Base of the response models: the base constructor fills the JsonParseNode fields, and any field
 * that could not be read is reported by hasParseException.
 */
public class ASNPJsonResponseModel extends IBaseFromJsonModel {

    public ASNPJsonResponseModel(JSONObject jsonObject) {
        super(jsonObject);
    }

    public boolean hasParseException() {
        return mParseException;
    }
}
