/*
 * Models one native asset: an id plus video, image and title parts, each read from its own key
 * into its own model type. The constructor only passes the JSON to the base model, and the getters
 * return the fields unchanged, so a caller checks each part for null to see which ones an asset
 * carries.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.asset;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.asset.type.ImageModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.asset.type.TitleModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.asset.type.VideoModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class AssetModel extends ASNPJsonResponseModel {

    // region member variable

    @JsonParseNode(key = "id")
    public String assetId;

    @JsonParseNode(key = "video")
    public VideoModel video;

    @JsonParseNode(key = "image")
    public ImageModel image;

    @JsonParseNode(key = "title")
    public TitleModel title;

    // endregion

    /**
     * 构造方法
     *
     * @param adJsonObj 对应协议的 JSONObject
     */
    public AssetModel(JSONObject adJsonObj) {
        super(adJsonObj);
    }

    // region get or set

    public String getAssetId() {
        return assetId;
    }

    public ImageModel getImage() {
        return image;
    }

    public TitleModel getTitle() {
        return title;
    }

    public VideoModel getVideo() {
        return video;
    }

    // endregion

}
