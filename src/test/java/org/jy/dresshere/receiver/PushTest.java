/*
 * Signs a user in and starts the main screen, which registers the push alias and tags. Push
 * intents are then fed to the app through JPushInterface.deliver. Opening a notification while
 * signed in leads to the notifications screen; with no user signed in it starts nothing.
 */
package org.jy.dresshere.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;
import jerry.framework.core.SingleFragmentActivity;
import org.jy.dresshere.AppTestCase;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.model.User;
import org.jy.dresshere.ui.home.MainActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** A push message reaches the signed-in user, who opens it. */
public class PushTest extends AppTestCase {
    private static final String OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    private static void push(String action) {
        Bundle extras = new Bundle();
        extras.putString("cn.jpush.android.ALERT", "Mia 关注了你");
        JPushInterface.deliver(RuntimeEnvironment.getApplication(), action, extras);
        // Idling runs the work that delivery posted to the main thread before the test looks for a
        // started screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void openingAPushShowsTheNotificationsOfTheUserItIsAddressedTo() throws Exception {
        User user = logIn(VIP_PHONE);
        start(MainActivity.class);
        SharedPreferences push = RuntimeEnvironment.getApplication().getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE);
        // The alias is the signed-in user's id, which is how a push is tied to this user.
        assertEquals(user.getId(), push.getString("alias", null));
        assertEquals(Collections.singleton("ANDROID"), push.getStringSet("tags", null));
        // Clearing the screens queued so far leaves only those the push opens for next to read.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED");
        push(OPENED);
        View root = next(SingleFragmentActivity.class).getWindow().getDecorView();
        // The list fills from the server after the screen opens, so the test waits for the text to
        // appear.
        waitUntil("the notifications", () -> findText(root, "Mia 关注了你") != null);

        // Signed out, opening a push opens nothing.
        UserManager.getInstance().clear();
        push(OPENED);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
