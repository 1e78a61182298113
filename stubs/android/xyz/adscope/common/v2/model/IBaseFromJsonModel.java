// Stand-in for the adscope common library's base of models read from JSON (the reflection codec).
package xyz.adscope.common.v2.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import xyz.adscope.common.v2.log.SDKLog;
import xyz.adscope.common.v2.model.annotation.JsonParseNode;
import xyz.adscope.common.v2.tool.json.JsonUtil;
import xyz.adscope.common.v2.tool.reflect.ReflectUtil;

/**
 * Fills every JsonParseNode field of the subclass from the given object, in this constructor.
 * A field whose value cannot be read is left as it was and marks the model as having a parse
 * exception.
 */
public class IBaseFromJsonModel {

    public JSONObject mJsonObject;
    public boolean mParseException;

    public IBaseFromJsonModel(JSONObject jsonObject) {
        this.mJsonObject = jsonObject;
        if (jsonObject == null) {
            return;
        }
        for (Field field : ReflectUtil.getAllFields(getClass())) {
            JsonParseNode node = field.getAnnotation(JsonParseNode.class);
            if (node == null) {
                continue;
            }
            try {
                Object raw = node.key().isEmpty() ? jsonObject : jsonObject.opt(node.key());
                if (raw == null || raw == JSONObject.NULL) {
                    continue;
                }
                Object value = convert(raw, field.getType(), field.getGenericType());
                if (value != null) {
                    field.set(this, value);
                }
            } catch (Throwable throwable) {
                mParseException = true;
                SDKLog.stack(throwable);
            }
        }
    }

    public String toJsonString() {
        return mJsonObject != null ? mJsonObject.toString() : JsonUtil.parseEntry2Json(this).toString();
    }

    private static Object convert(Object raw, Class<?> type, Type genericType) throws Exception {
        if (type == String.class) {
            return raw.toString();
        }
        if (type.isPrimitive()) {
            if (type == boolean.class) {
                return raw instanceof Boolean ? raw : Boolean.valueOf(raw.toString());
            }
            Number number = raw instanceof Number ? (Number) raw : Double.valueOf(raw.toString());
            if (type == int.class) {
                return number.intValue();
            }
            if (type == long.class) {
                return number.longValue();
            }
            return type == float.class ? (Object) number.floatValue() : (Object) number.doubleValue();
        }
        if (type == long[].class) {
            JSONArray array = (JSONArray) raw;
            long[] values = new long[array.length()];
            for (int i = 0; i < values.length; i++) {
                values[i] = array.getLong(i);
            }
            return values;
        }
        if (List.class.isAssignableFrom(type)) {
            JSONArray array = (JSONArray) raw;
            Type element = ((ParameterizedType) genericType).getActualTypeArguments()[0];
            Class<?> elementType = element instanceof Class ? (Class<?>) element : Object.class;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                Object item = array.opt(i);
                if (item != null && item != JSONObject.NULL) {
                    list.add(elementType == Object.class ? item : convert(item, elementType, elementType));
                }
            }
            return list;
        }
        if (type.isInstance(raw)) {
            return raw;
        }
        if (raw instanceof JSONObject) {
            return type.getConstructor(JSONObject.class).newInstance(raw);
        }
        throw new IllegalArgumentException("cannot read " + raw.getClass().getSimpleName() + " as " + type.getName());
    }
}
