// Stand-in for the adscope common library's JSON helpers (null-safe access and the model writer).
package xyz.adscope.common.v2.tool.json;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Collection;

import xyz.adscope.common.v2.log.SDKLog;
import xyz.adscope.common.v2.model.annotation.JsonParseNode;
import xyz.adscope.common.v2.tool.reflect.ReflectUtil;

public class JsonUtil {

    public static JSONObject emptyJSONObject() {
        return new JSONObject();
    }

    public static Object getObject(JSONObject jsonObject, String key) {
        return jsonObject != null ? jsonObject.opt(key) : null;
    }

    public static JSONArray getJSONArray(JSONObject jsonObject, String key) {
        return jsonObject != null ? jsonObject.optJSONArray(key) : null;
    }

    /**
     * A null value removes the key.
     */
    public static void putObject(JSONObject jsonObject, String key, Object value) {
        if (jsonObject == null || key == null) {
            return;
        }
        try {
            jsonObject.put(key, value);
        } catch (Exception e) {
            SDKLog.stack(e);
        }
    }

    /**
     * Writes the JsonParseNode fields of entry; null values are left out, nested models, lists and
     * arrays are written recursively.
     */
    public static JSONObject parseEntry2Json(Object entry) {
        JSONObject jsonObject = new JSONObject();
        if (entry == null) {
            return jsonObject;
        }
        for (Field field : ReflectUtil.getAllFields(entry.getClass())) {
            JsonParseNode node = field.getAnnotation(JsonParseNode.class);
            if (node != null) {
                putObject(jsonObject, node.key(), toJsonValue(ReflectUtil.getFieldValue(entry, field)));
            }
        }
        return jsonObject;
    }

    private static Object toJsonValue(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof JSONObject || value instanceof JSONArray) {
            return value;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object item : (Collection<?>) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        if (value.getClass().isArray()) {
            JSONArray array = new JSONArray();
            for (int i = 0; i < Array.getLength(value); i++) {
                array.put(toJsonValue(Array.get(value, i)));
            }
            return array;
        }
        return parseEntry2Json(value);
    }
}
