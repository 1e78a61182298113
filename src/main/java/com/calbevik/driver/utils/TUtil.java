/*
 * Finds the first parameterized superclass in o's class hierarchy and creates an instance of its
 * i-th type argument through the no-argument constructor.
 */
package com.calbevik.driver.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 通过泛型参数反射创建Presenter
 */
public class TUtil {

    // 取o所属类(或其父类)第i个泛型参数并实例化，失败返回null
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        Class<?> cls = o.getClass();
        // Walks up from the runtime class and stops at the first parameterized superclass. An
        // index out of range, or an argument that is not a concrete Class such as a type variable,
        // yields null instead of searching further up.
        while (cls != null) {
            Type type = cls.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (i < args.length && args[i] instanceof Class) {
                    try {
                        return ((Class<T>) args[i]).newInstance();
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }
                return null;
            }
            cls = cls.getSuperclass();
        }
        return null;
    }
}
