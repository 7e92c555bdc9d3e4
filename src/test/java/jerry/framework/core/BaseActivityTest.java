/*
 * Checks that BaseActivity inflates the layout of the nearest @ContentView up the class chain. A
 * subclass without the annotation inherits its parent's layout, while one with its own annotation
 * replaces it. The overriding layout is also expected to leave mViewBinding null.
 */
package jerry.framework.core;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jerry.framework.R;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    @ContentView(R.layout.widget_recycler_more)
    public static class AnnotatedActivity extends BaseActivity {
    }

    public static class SubActivity extends AnnotatedActivity {
    }

    @ContentView(R.layout.layout_loading)
    public static class OverridingActivity extends AnnotatedActivity {
    }

    @Test
    public void takesItsLayoutFromTheNearestContentView() {
        // SubActivity has no annotation of its own, so finding tv_text shows it took
        // AnnotatedActivity's layout.
        TextView text = Robolectric.buildActivity(SubActivity.class).setup().get().findViewById(R.id.tv_text);
        assertNotNull(text);

        OverridingActivity overriding = Robolectric.buildActivity(OverridingActivity.class).setup().get();
        assertNull(overriding.findViewById(R.id.tv_text));
        assertNull(overriding.mViewBinding);
    }
}
