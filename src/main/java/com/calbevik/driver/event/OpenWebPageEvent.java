/*
 * Event pairing a page name with a map of parameters; the map is stored as given, not copied.
 */
package com.calbevik.driver.event;

import java.util.Map;

public class OpenWebPageEvent {
    private String page;
    private Map<String, Object> map;

    public OpenWebPageEvent(String page, Map<String, Object> map) {
        this.page = page;
        this.map = map;
    }

    public String getPage() {
        return page;
    }

    public Map<String, Object> getMap() {
        return map;
    }
}
