/*
 * Checks every layout that the generated data-binding mapper claims, by inflating it with
 * DataBindingUtil and inspecting the binding it returns. Failures are collected rather than
 * thrown, so one run reports every broken layout. The number of mapped layouts is pinned as well.
 */
package org.jy.dresshere.databinding;

import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jy.dresshere.AppTestCase;
import org.jy.dresshere.R;
import org.junit.Test;

/** Every layout of DataBinderMapper inflates and binds to its class with all its views: a broken one shuts its screen. */
public class DataBindingLayoutsTest extends AppTestCase {
    @Test
    public void everyMappedLayoutBindsToItsClassWithItsViews() throws Exception {
        // The mapper is package-private; its own tag table says which layouts it binds.
        Class<?> mapperClass = Class.forName("android.databinding.DataBinderMapper");
        Constructor<?> constructor = mapperClass.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object mapper = constructor.newInstance();
        Method getLayoutId = mapperClass.getDeclaredMethod("getLayoutId", String.class);
        getLayoutId.setAccessible(true);

        // A started activity supplies the inflation context; the FrameLayout supplies layout
        // params, and attachToRoot false keeps the inflated view out of it.
        AppCompatActivity activity = start(AppCompatActivity.class);
        LayoutInflater inflater = LayoutInflater.from(activity);
        FrameLayout parent = new FrameLayout(activity);
        int mapped = 0;
        List<String> broken = new ArrayList<>();
        for (Field layout : R.layout.class.getFields()) {
            String name = layout.getName();
            // A layout counts as mapped only when the mapper's id for the tag layout/<name>_0
            // equals the R field's id; any other answer skips it.
            if ((int) getLayoutId.invoke(mapper, "layout/" + name + "_0") != layout.getInt(null)) {
                continue;
            }
            mapped++;
            StringBuilder expected = new StringBuilder();
            // The expected class name capitalizes each underscore-separated word, so activity_main
            // becomes ActivityMainBinding.
            for (String word : name.split("_")) {
                expected.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            expected.append("Binding");
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), parent, false);
                if (binding == null || !binding.getClass().getSimpleName().equals(expected.toString())) {
                    broken.add(name + " bound to " + binding);
                    continue;
                }
                for (Field view : binding.getClass().getFields()) {
                    boolean held = View.class.isAssignableFrom(view.getType())
                            || ViewDataBinding.class.isAssignableFrom(view.getType());
                    // Every public instance field of a view or nested-binding type must be filled
                    // after inflation; static fields are skipped.
                    if (held && !Modifier.isStatic(view.getModifiers()) && view.get(binding) == null) {
                        broken.add(name + "." + view.getName());
                    }
                }
            } catch (RuntimeException e) {
                // A layout that throws while inflating or reading its fields is recorded, and the
                // loop goes on to the next one.
                broken.add(name + ": " + e);
            }
        }
        assertEquals(130, mapped);
        // Comparing against an empty list makes the failure message print every broken entry.
        assertEquals(Collections.emptyList(), broken);
    }
}
