/*
 * Marks a class with the layout resource id its base class inflates, kept at run time for
 * reflection.
 */
package jerry.framework.core;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 页面布局注解：BaseActivity、BaseFragment 运行时读取 value 作为布局
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContentView {
    /**
     * A layout resource id; there is no default, so every use must supply it.
     */
    int value();
}
