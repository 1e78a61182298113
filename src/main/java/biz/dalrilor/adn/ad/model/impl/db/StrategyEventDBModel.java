/*
 * Row model for recorded strategy events, mapping apiKey, eventCode, spaceId and eventTime to
 * database columns through DataBaseNode annotations on an IBaseDatabaseModel base. eventTime is
 * written as a String and read back as a long through getEventTime.
 */
package biz.dalrilor.adn.ad.model.impl.db;

import android.text.TextUtils;

import xyz.adscope.common.v2.model.annotation.DataBaseNode;
import xyz.adscope.common.v2.persistent.db.IBaseDatabaseModel;
import xyz.adscope.common.v2.tool.str.StringUtil;

public class StrategyEventDBModel extends IBaseDatabaseModel {

    @DataBaseNode(column = "apiKey")
    public String apiKey;
    @DataBaseNode(column = "eventCode")
    public String eventCode;
    @DataBaseNode(column = "spaceId")
    public String spaceId;
    /**
     * eventTime is the only column here that sets encode to false; the other three keep the
     * annotation's default.
     */
    @DataBaseNode(column = "eventTime", encode = false)
    public String eventTime;

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    public String getSpaceId() {
        return spaceId;
    }

    public void setSpaceId(String spaceId) {
        this.spaceId = spaceId;
    }

    public String getEventCode() {
        return eventCode;
    }

    /**
     * TextUtils.isEmpty covers both null and "", and both return 0. Any other text goes to
     * StringUtil.parseLong, so a stored "42" yields 42L.
     */
    public long getEventTime() {
        if (!TextUtils.isEmpty(eventTime)) {
            return StringUtil.parseLong(eventTime);
        }
        return 0;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }
}
