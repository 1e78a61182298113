/*
 * Describes one frequency cap from the strategy filter: the event code it applies to, a relative
 * time span, a sequence of absolute time points and a maximum count. Each public field carries the
 * JSON key it maps to, and the constructor passes the JSONObject to ASNPJsonResponseModel. The
 * getters return the fields as they stand, including the array reference itself.
 */
package biz.dalrilor.adn.ad.model.impl.resp.cfg.root.strategy.filter.frequency;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;

import org.json.JSONObject;

import xyz.adscope.common.v2.model.annotation.JsonParseNode;

/**
 *
 * 频控对象
 *
 */
public class StrategyFrequencyModel extends ASNPJsonResponseModel {

    /**
     * 需要频控的事件代码
     */
    @JsonParseNode(key = "eventCode")
    public String eventCode;
    /**
     * 相对频控的时长
     */
    @JsonParseNode(key = "relativeTime")
    public long relativeTime;
    /**
     * 绝对频控的时刻序列
     */
    @JsonParseNode(key = "absoluteTime")
    public long[] absoluteTime;
    /**
     * 最大次数
     */
    @JsonParseNode(key = "count")
    public int count;

    public StrategyFrequencyModel(JSONObject jsonObject) {
        super(jsonObject);
    }

    public long[] getAbsoluteTime() {
        return absoluteTime;
    }

    public int getCount() {
        return count;
    }

    public String getEventCode() {
        return eventCode;
    }

    public long getRelativeTime() {
        return relativeTime;
    }
}
