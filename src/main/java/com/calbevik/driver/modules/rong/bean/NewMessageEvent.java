/*
 * Pairs an arbitrary message object with a flag saying whether it arrived from a click. The fields
 * are public and also exposed through getters and setters.
 */
package com.calbevik.driver.modules.rong.bean;

import java.io.Serializable;

public class NewMessageEvent implements Serializable {
    /**
     * Java serialization of this event succeeds only if the object held here is itself
     * serializable.
     */
    public Object msg;
    public boolean fromClick;

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public boolean isFromClick() {
        return fromClick;
    }

    public void setFromClick(boolean fromClick) {
        this.fromClick = fromClick;
    }

    @Override
    public String toString() {
        return "NewMessageEvent{" +
                "msg=" + msg +
                ", fromClick=" + fromClick +
                '}';
    }
}
