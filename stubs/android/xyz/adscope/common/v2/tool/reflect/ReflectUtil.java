// Stand-in for the adscope common library's reflection helpers.
package xyz.adscope.common.v2.tool.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import xyz.adscope.common.v2.log.SDKLog;

public class ReflectUtil {

    /**
     * Instance fields of clz and its superclasses, subclass first.
     */
    public static List<Field> getAllFields(Class<?> clz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    public static Object getFieldValue(Object object, Field field) {
        try {
            field.setAccessible(true);
            return field.get(object);
        } catch (Exception e) {
            SDKLog.stack(e);
            return null;
        }
    }

    public static void setFieldValue(Object object, Field field, Object value) {
        try {
            field.setAccessible(true);
            field.set(object, value);
        } catch (Exception e) {
            SDKLog.stack(e);
        }
    }

    /**
     * Returns null when the class, the constructor or the construction fails.
     */
    public static Object createNewInstanceByConstructor(Class<?> clz, Class<?>[] paramTypes, Object[] params) {
        try {
            Constructor<?> constructor = clz.getDeclaredConstructor(paramTypes);
            constructor.setAccessible(true);
            return constructor.newInstance(params);
        } catch (Throwable e) {
            SDKLog.stack(e);
            return null;
        }
    }

    public static Object createNewBaseInstance(Class<?> clz) {
        return clz != null ? createNewInstanceByConstructor(clz, new Class[0], new Object[0]) : null;
    }

    public static boolean hasSdk(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
