// Stand-in for the adscope common library's database column annotation.
package xyz.adscope.common.v2.model.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DataBaseNode {
    String column();

    boolean encode() default true;
}
