/*
 * Runs SingleFragmentActivity the way a caller would. start builds an intent naming a fragment
 * class and carrying a params bundle. The activity built from that intent must put that fragment
 * into fl_content with the bundle as its arguments. Without a name, it finishes at once.
 */
package jerry.framework.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jerry.framework.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SingleFragmentActivityTest {

    /**
     * Public, static and with the default constructor, so the fragment can be created from its
     * class name.
     */
    public static class NamedFragment extends Fragment {
    }

    @Test
    public void opensTheFragmentNamedInItsExtrasWithItsParams() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle params = new Bundle();
        params.putString("id", "42");
        SingleFragmentActivity.start(caller, NamedFragment.class, params);
        // Robolectric records the started intent instead of launching it, so the test reads it
        // back and builds the activity from it by hand.
        Intent intent = shadowOf(caller).getNextStartedActivity();

        SingleFragmentActivity activity = Robolectric.buildActivity(SingleFragmentActivity.class, intent).setup().get();

        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(fragment instanceof NamedFragment);
        assertEquals("42", fragment.getArguments().getString("id"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void finishesWithoutAFragmentName() {
        SingleFragmentActivity activity = Robolectric.buildActivity(SingleFragmentActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
