/*
 * Models one ad from the response: ids, bid, events, report, creative and native content, each
 * tagged with its protocol key. Construction records the current clock time, and getExpireTime
 * adds that time to the exp value. The raw "event" array of the JSON is hashed with MD5 and cached
 * on the first request. Static setters and the nested wrapper let callers replace the native
 * model, events, notify data, bind id and category after construction.
 */
package biz.dalrilor.adn.ad.model.impl.resp.ad3.ad;

import android.text.TextUtils;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.bid.BiddingModel3;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.creative.CreativeModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.event.EventModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.NativeModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.notify.NotifyPropModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.report.ReportModel3;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.reward.RewardPropModel;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import xyz.adscope.common.v2.encrypt.impl.MD5Util;
import xyz.adscope.common.v2.model.annotation.JsonParseNode;
import xyz.adscope.common.v2.tool.json.JsonUtil;

public class AdItemModel extends ASNPJsonResponseModel {

    // region member variable
    @JsonParseNode(key = "reqId")
    public String requestId;
    @JsonParseNode(key = "bidId")
    public String bidId;
    @JsonParseNode(key = "orderId")
    public String orderId;
    @JsonParseNode(key = "dspId")
    public String dspId;
    @JsonParseNode(key = "cur")
    public String currency;
    @JsonParseNode(key = "parseTime")
    public long parseTime = 0;
    @JsonParseNode(key = "exp")
    public long expireTime;

    @JsonParseNode(key = "bid")
    public BiddingModel3 bidding;
    @JsonParseNode(key = "event")
    public List<EventModel> events;
    @JsonParseNode(key = "report")
    public ReportModel3 report;
    @JsonParseNode(key = "creative")
    public CreativeModel creative;
    @JsonParseNode(key = "native")
    public NativeModel nativeModel;
    @JsonParseNode(key = "bindId")
    public String bindId;
    @JsonParseNode(key = "category")
    public String category;
    @JsonParseNode(key = "childAds")
    public List<AdItemModel> childAds;
    @JsonParseNode(key = "notify")
    public NotifyPropModel notify;
    @JsonParseNode(key = "rw")
    public RewardPropModel reward;

    @JsonParseNode(key = "pluginExt")
    public String pluginExt;
    @JsonParseNode(key = "dspPluginTag")
    public String dspPluginTag;

    /**
     * Not tagged for parsing; getEventsHash fills it lazily and keeps it until something replaces
     * it.
     */
    public String eventsHash;

    // endregion

    /**
     * 构造方法
     *
     * @param adJsonObj 对应协议的 JSONObject
     */
    public AdItemModel(JSONObject adJsonObj) {
        super(adJsonObj);
        // Runs after super, so parseTime holds the moment this object was built, in epoch
        // milliseconds.
        parseTime = System.currentTimeMillis();
    }

    // region get or set

    public String getBidId() {
        return bidId;
    }

    public BiddingModel3 getBidding() {
        return bidding;
    }

    public String getBindId() {
        return bindId;
    }

    public String getCategory() {
        return category;
    }

    public List<AdItemModel> getChildAds() {
        return childAds;
    }

    public CreativeModel getCreative() {
        return creative;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDspId() {
        return dspId;
    }

    public String getDspPluginTag() {
        return dspPluginTag;
    }

    public List<EventModel> getEvents() {
        return events;
    }

    public long getExpireTime() {
        // Sum of the exp offset and the construction time; for example, built at 1,700,000 ms with
        // exp 60,000 gives 1,760,000. The sum is an absolute time only if exp is in milliseconds.
        return expireTime + parseTime;
    }

    public NativeModel getNativeModel() {
        return nativeModel;
    }

    public NotifyPropModel getNotify() {
        return notify;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPluginExt() {
        return pluginExt;
    }

    public ReportModel3 getReport() {
        return report;
    }

    public String getRequestId() {
        return requestId;
    }

    public RewardPropModel getReward() {
        return reward;
    }

    /**
     * True only when a native model exists and its asset list is non-null and non-empty.
     */
    public boolean hasNativeAssets() {
        return nativeModel != null
                && nativeModel.getAssets() != null
                && !nativeModel.getAssets().isEmpty();
    }

    // endregion

    public String getEventsHash() {
        // Null or empty means the hash is not computed yet; the first call stores it, and later
        // calls return it without rehashing, even if the events were replaced.
        if (TextUtils.isEmpty(eventsHash)) {
            eventsHash = computeEventsHash();
        }
        return eventsHash;
    }

    public final String computeEventsHash() {
        // Hashes the raw JSON "event" array text, not the events list field, so two items with
        // identical event arrays get the same hash.
        if (mJsonObject != null) {
            JSONArray rawEvents = JsonUtil.getJSONArray(mJsonObject, "event");
            if (rawEvents != null) {
                return MD5Util.md5(rawEvents.toString());
            }
        }
        // Used when there is no JSON or no event array, so every such item gets the same constant
        // hash.
        return MD5Util.md5("DEFAULT_EVENT");
    }

    /**
     * Each static setter assigns the field on the given model and returns the value it set.
     */
    public static NativeModel setNativeModel(AdItemModel model, NativeModel nativeModel) {
        model.nativeModel = nativeModel;
        return nativeModel;
    }

    public static String setBindId(AdItemModel model, String bindId) {
        model.bindId = bindId;
        return bindId;
    }

    public static String setCategory(AdItemModel model, String category) {
        model.category = category;
        return category;
    }

    /**
     * Takes a raw List, so element types are not checked here; the wrapper's attachEvents passes a
     * List of EventModel.
     */
    public static List setEvents(AdItemModel model, List events) {
        model.events = events;
        return events;
    }

    public static NotifyPropModel setNotify(AdItemModel model, NotifyPropModel notify) {
        model.notify = notify;
        return notify;
    }

    /**
     * Subclass whose instance attach methods forward to the static setters, applied to itself.
     */
    public static class AdItemModelWrapper extends AdItemModel {

        public AdItemModelWrapper(JSONObject adJsonObj) {
            super(adJsonObj);
        }

        public void attachNativeModel(NativeModel nativeModel) {
            AdItemModel.setNativeModel(this, nativeModel);
        }

        public void attachEvents(List<EventModel> events) {
            AdItemModel.setEvents(this, events);
        }

        public void attachNotify(NotifyPropModel notify) {
            AdItemModel.setNotify(this, notify);
        }

        /**
         * Sets both fields in one call, bind id first.
         */
        public void attachBindAndCategory(String bindId, String category) {
            AdItemModel.setBindId(this, bindId);
            AdItemModel.setCategory(this, category);
        }

    }

}
