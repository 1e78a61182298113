// Stand-in for the adscope common library's JSON field annotation (the library is served by no registry).
package xyz.adscope.common.v2.model.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Binds a model field to a JSON key. An empty key reads the field from the enclosing object itself.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonParseNode {
    String key();
}
