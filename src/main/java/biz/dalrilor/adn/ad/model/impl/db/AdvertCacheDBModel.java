/*
 * Row model for an ad cache table; each public field carries a DataBaseNode annotation that names
 * its column, and the IBaseDatabaseModel base class persists the row. Every value is held as a
 * String, including the times and ecpm. Callers must therefore turn numbers into text before they
 * call the setters.
 */
package biz.dalrilor.adn.ad.model.impl.db;

import xyz.adscope.common.v2.model.annotation.DataBaseNode;
import xyz.adscope.common.v2.persistent.db.IBaseDatabaseModel;

public class AdvertCacheDBModel extends IBaseDatabaseModel {

    @DataBaseNode(column = "cacheKey", encode = false)
    public String cacheKey;
    @DataBaseNode(column = "cacheTime", encode = false)
    public String cacheTime;
    @DataBaseNode(column = "expireTime", encode = false)
    public String expireTime;
    /**
     * cacheData is the only column here that leaves the annotation's encode flag at its default;
     * every other column sets it to false.
     */
    @DataBaseNode(column = "cacheData")
    public String cacheData;
    @DataBaseNode(column = "ecpm", encode = false)
    public String ecpm;
    @DataBaseNode(column = "status", encode = false)
    public String status;

    public String getCacheData() {
        return cacheData;
    }

    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCacheTime(String cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setCacheData(String cacheData) {
        this.cacheData = cacheData;
    }
}
