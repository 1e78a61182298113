/*
 * Holds the configuration response: update, beta plan, request URL, statistics, a list of keyed
 * strategies, log strategy and extra config, each tied to a JSON key. merge overlays a newer
 * model's non-null fields onto this instance, rebuilds mJsonObject from the same keys and marks
 * the cached copy stale. deepCopy rebuilds that copy from mJsonObject on its next call. Both
 * methods are synchronized on the instance, so a copy cannot be built while a merge is running.
 * findStrategy looks up a strategy string by its key.
 */
package biz.dalrilor.adn.ad.model.impl.resp.cfg.root;

import biz.dalrilor.adn.ad.model.impl.resp.ASNPJsonResponseModel;
import biz.dalrilor.adn.ad.model.impl.resp.cfg.root.beta.BetaPlanModel;
import biz.dalrilor.adn.ad.model.impl.resp.cfg.root.ext.ExtraConfigModel;
import biz.dalrilor.adn.ad.model.impl.resp.cfg.root.log2.Analyse2ConfigModel;
import biz.dalrilor.adn.ad.model.impl.resp.cfg.root.requrl.RequestUrlModel;
import biz.dalrilor.adn.ad.model.impl.resp.cfg.root.statistics.StatisticsModel;
import biz.dalrilor.adn.ad.model.impl.resp.cfg.root.strategy.StrategyModel;
import biz.dalrilor.adn.ad.model.impl.resp.cfg.root.update.UpdateModel;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

import xyz.adscope.common.v2.log.SDKLog;
import xyz.adscope.common.v2.model.IDeepCopyModel;
import xyz.adscope.common.v2.model.annotation.JsonParseNode;
import xyz.adscope.common.v2.tool.collection.CollectionFetch;
import xyz.adscope.common.v2.tool.collection.ICollectionFetchCompare;
import xyz.adscope.common.v2.tool.json.JsonUtil;
import xyz.adscope.common.v2.tool.reflect.ReflectUtil;

public class ConfigResponseModel extends ASNPJsonResponseModel implements IDeepCopyModel {

    @JsonParseNode(key = "update")
    public UpdateModel update;

    @JsonParseNode(key = "betaPlan")
    public BetaPlanModel betaPlan;

    @JsonParseNode(key = "requestUrl")
    public RequestUrlModel requestUrl;

    @JsonParseNode(key = "statistics")
    public StatisticsModel statistics;

    @JsonParseNode(key = "spaceStrategy")
    public List<StrategyModel> spaceStrategy;

    @JsonParseNode(key = "logStrategy")
    public Analyse2ConfigModel logStrategy;

    @JsonParseNode(key = "ext")
    public ExtraConfigModel ext;

    // 缓存的拷贝对象，以及合并后需要重新拷贝的标识
    public ConfigResponseModel copy;
    /**
     * Only deepCopy reads this flag and only merge sets it, so a stale copy survives until the
     * next deepCopy call.
     */
    public boolean copyStale = false;

    public ConfigResponseModel(JSONObject jsonObject) {
        super(jsonObject);
    }

    /**
     * The copy is constructed from mJsonObject rather than from this object's fields, so only
     * state also written back into the JSON reaches it. Every caller gets the same cached instance
     * until a merge marks it stale.
     */
    @Override
    public synchronized ConfigResponseModel deepCopy(){
        if(copy == null || copyStale){
            // The flag is cleared inside the lock before the rebuild, so a merge waiting on the
            // lock will mark the new copy stale again once it finishes.
            copyStale = false;
            copy = new ConfigResponseModel(mJsonObject);
        }
        return copy;
    }

    public Analyse2ConfigModel getLogStrategy(){
        return logStrategy;
    }

    public BetaPlanModel getBetaPlan(){
        return betaPlan;
    }

    public ExtraConfigModel getExt(){
        return ext;
    }

    public RequestUrlModel getRequestUrl() {
        return requestUrl;
    }

    /**
     * When the nested model is absent, an empty string is returned instead of null.
     * getStatisticsString and getUpdateString follow the same rule.
     */
    public String getRequestUrlString() {
        if(requestUrl != null){
            return requestUrl.getUrlString();
        }
        return "";
    }

    public StatisticsModel getStatistics() {
        return statistics;
    }

    public String getStatisticsString() {
        if(statistics != null){
            return statistics.getStatisticsString();
        }
        return "";
    }

    public List<StrategyModel> getSpaceStrategy() {
        return spaceStrategy;
    }

    public UpdateModel getUpdate() {
        return update;
    }

    public String getUpdateString() {
        if(update != null){
            return update.getUpdateString();
        }
        return "";
    }

    /**
     * Takes each non-null annotated field from model and keeps this object's value where model's
     * is null, then returns this. For example, if model has requestUrl set but update null, this
     * instance keeps its own update and JSON entry and takes model's requestUrl and its
     * "requestUrl" JSON entry.
     */
    public synchronized ConfigResponseModel merge(ConfigResponseModel model) {
        // The new JSON starts empty and receives only annotated keys, so any other entries in the
        // old mJsonObject are dropped by a merge.
        JSONObject objectRemainJSON = JsonUtil.emptyJSONObject();
        List<Field> configAllFields = ReflectUtil.getAllFields(this.getClass());
        if(!configAllFields.isEmpty()){
            try {
                for (Field configAllField : configAllFields) {
                    JsonParseNode jsonParseNode = configAllField.getAnnotation(JsonParseNode.class);
                    // Fields without the annotation, such as copy and copyStale, are never merged.
                    if(jsonParseNode == null){
                        continue;
                    }
                    String key = jsonParseNode.key();
                    // 还原原始JSON
                    Object objectOrigin = JsonUtil.getObject(mJsonObject, key);
                    JsonUtil.putObject(objectRemainJSON, key, objectOrigin);
                    // 对字段进行替换还原
                    Object fieldTemp = ReflectUtil.getFieldValue(model, configAllField);
                    if(fieldTemp == null){
                        continue;
                    }
                    // The field and its JSON entry are replaced together, so deepCopy, which reads
                    // only the JSON, sees the same value as the field.
                    ReflectUtil.setFieldValue(this, configAllField, fieldTemp);
                    Object valueTemp = JsonUtil.getObject(model.mJsonObject, key);
                    JsonUtil.putObject(objectRemainJSON, key, valueTemp);
                }
                // The JSON is swapped in and the copy marked stale only after the loop finishes. A
                // throw partway through leaves the fields set so far replaced, while mJsonObject
                // and copyStale keep their old values.
                this.mJsonObject = objectRemainJSON;
                copyStale = true;
            }catch (Throwable throwable) {
                SDKLog.stack(throwable);
            }
        }
        return this;
    }

    /**
     * 根据key去获取对应的策略
     * @param id 策略key
     * @return 策略配置
     */
    public String findStrategy(String id){
        // A null or empty list, or no element with a matching key, yields an empty string.
        if(spaceStrategy != null && !spaceStrategy.isEmpty()){
            StrategyModel strategyResponseModel = CollectionFetch.fetchFirstFromList(spaceStrategy, id, new ICollectionFetchCompare<StrategyModel, String>() {
                @Override
                public boolean fetch(StrategyModel strategyResponseModel, String s) {
                    // A null element never matches. An element matches when its getKey equals id,
                    // so for keys "a" and "b", the id "b" returns the strategy of the element with
                    // key "b".
                    return strategyResponseModel != null && s.equals(strategyResponseModel.getKey());
                }
            });
            if(strategyResponseModel != null){
                return strategyResponseModel.getStrategy();
            }
        }
        return "";
    }
}
