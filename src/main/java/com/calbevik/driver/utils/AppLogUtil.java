/*
 * Flattens a JSON object into a string map and sends it through DataManager's addLog on an IO
 * thread. The call returns without waiting for the upload.
 */
package com.calbevik.driver.utils;

import com.calbevik.driver.core.manage.DataManager;
import com.calbevik.hfdlib.M;

import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * App日志上报(前端日志)
 */
public class AppLogUtil {

    public static void addAppLog(JSONObject jsonObject) {
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            // optString turns numbers, booleans and nested objects into their string form, so
            // every value in the map is a string.
            map.put(key, jsonObject.optString(key));
        }
        // There is no observeOn, so both callbacks run on an IO thread. Supplying an error
        // callback means a failed upload reaches that callback instead of being rethrown.
        DataManager.getInstance().addLog(map).subscribeOn(Schedulers.io())
                .subscribe(response -> M.log("AppLog", map), throwable -> M.log("AppLog", "上报失败: " + throwable.getMessage()));
    }
}
