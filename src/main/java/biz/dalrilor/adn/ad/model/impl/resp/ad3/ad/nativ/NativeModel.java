/*
 * Models the native content of an ad: interaction and scheme ids, a link, render schemes, assets,
 * download info and income data. AdItemModel.hasNativeAssets reads the asset list from here to
 * decide whether an ad carries native assets. The static setSchemes and the nested wrapper let
 * callers replace the scheme list after construction; the other fields are public, so they change
 * through parsing or direct field access.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.asset.AssetModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.down.DownloadInfoModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.income.IncomeModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.link.LinkModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render.RenderModel;

import java.util.List;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

public class NativeModel extends ASNPJsonResponseModel {

    // region member variable

    @JsonParseNode(key = "interactionId")
    public String interactionId;

    @JsonParseNode(key = "link")
    public LinkModel link;

    @JsonParseNode(key = "schemeId")
    public String schemeId;

    /**
     * setSchemes replaces this list as a whole; the list passed in is stored as given, not copied.
     */
    @JsonParseNode(key = "scheme")
    public List<RenderModel> schemes;

    /**
     * An empty or null list makes AdItemModel.hasNativeAssets return false.
     */
    @JsonParseNode(key = "asset")
    public List<AssetModel> assets;

    @JsonParseNode(key = "dwinfo")
    public DownloadInfoModel downloadInfo;

    @JsonParseNode(key = "income")
    public IncomeModel income;

    // endregion

    /**
     * 构造方法
     *
     * @param adJsonObj 对应协议的 JSONObject
     */
    public NativeModel(JSONObject adJsonObj) {
        super(adJsonObj);
    }

    // region get or set

    public DownloadInfoModel getDownloadInfo() {
        return downloadInfo;
    }

    public IncomeModel getIncome() {
        return income;
    }

    public String getInteractionId() {
        return interactionId;
    }

    public LinkModel getLink() {
        return link;
    }

    public List<RenderModel> getSchemes() {
        return schemes;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public List<AssetModel> getAssets() {
        return assets;
    }

    /**
     * Takes a raw List, so element types are not checked; it returns the list it stored.
     */
    public static List setSchemes(NativeModel model, List schemes) {
        model.schemes = schemes;
        return schemes;
    }

    /**
     * Subclass whose attachSchemes forwards to the static setter, applied to itself.
     */
    public static class NativeModelWrapper extends NativeModel {

        public NativeModelWrapper(JSONObject adJsonObj) {
            super(adJsonObj);
        }

        public void attachSchemes(List<RenderModel> schemes) {
            NativeModel.setSchemes(this, schemes);
        }
    }

}
