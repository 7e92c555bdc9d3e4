package org.jy.dresshere;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import jerry.framework.core.SingleFragmentActivity;
import jerry.framework.network.request.CustomClient;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.model.User;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.network.model.UserData;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import rx.Observable;

/**
 * Base of the job tests: a fresh backend replacement for each test, the app pointed at it through its
 * host setting, no user signed in, and the few moves a user makes (start a screen, follow the screen
 * the app opens, tap, read what shows).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public abstract class AppTestCase {
    /** Seed users of stubs/server/seed.json. */
    protected static final String VIP_PHONE = "13800000001";
    protected static final String WECHAT_PHONE = "13800000002";

    protected BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        // The client and RemoteApi outlive a test; the host setting moves them to this server.
        CustomClient.initialize(true).setHost(server.url());
        UserManager.getInstance().clear();
        // A session cookie kept from an earlier test's server would be an unknown token here.
        call(RemoteApi.getInstance().logout());
    }

    /**
     * The screens a test started, the top last: only the top runs, those below are stopped, as on
     * Android. All are closed after the test, so that none stays subscribed to the app's events.
     */
    private static final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /** A screen started for a result: the screen that asked, and its request code. */
    private static final Map<Activity, Activity> callers = new HashMap<>();
    private static final Map<Activity, Integer> requestCodes = new HashMap<>();

    @After
    public void stopBackend() {
        if (!started.isEmpty()) {
            started.get(started.size() - 1).pause().stop();
        }
        for (int i = started.size() - 1; i >= 0; i--) {
            started.get(i).destroy();
        }
        started.clear();
        callers.clear();
        requestCodes.clear();
        server.stop();
    }

    /**
     * Lets the main thread and the network threads run until the condition holds; the main thread's
     * clock moves on with the real one, so timers fire as a user waits.
     */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
            settle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Subscribes as a screen does and returns the value or the error delivered on the main thread. */
    protected static Object call(Observable<?> observable) {
        AtomicReference<Object> result = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        observable.subscribe(value -> {
            result.set(value);
            done.countDown();
        }, error -> {
            result.set(error);
            done.countDown();
        });
        try {
            for (int i = 0; i < 1000 && !done.await(10, TimeUnit.MILLISECONDS); i++) {
                shadowOf(getMainLooper()).idle();
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        assertEquals("no answer", 0, done.getCount());
        return result.get();
    }

    /** Signs in by SMS code and keeps the user as LoginActivity does. */
    protected User logIn(String phone) {
        call(RemoteApi.getInstance().sendSmsCode(phone));
        UserData data = (UserData) call(RemoteApi.getInstance().loginWithSmsCode(phone, server.smsCode(phone)));
        data.getUser().setToken(data.getToken());
        UserManager.getInstance().saveUser(data.getUser());
        return data.getUser();
    }

    protected static <A extends Activity> A start(Class<A> activity) {
        return start(activity, null);
    }

    /** Opens the screen on top of the others; the one below pauses, then stops once it is covered. */
    protected static <A extends Activity> A start(Class<A> activity, Intent intent) {
        settle();
        ActivityController<? extends Activity> below = started.isEmpty() ? null : started.get(started.size() - 1);
        if (below != null) {
            below.pause();
        }
        ActivityController<A> controller = Robolectric.buildActivity(activity, intent).setup();
        if (below != null) {
            below.stop();
        }
        started.add(controller);
        return controller.get();
    }

    /**
     * Closes the screens that finished; when the top one did, the screen below comes back, as on Android,
     * and a finished screen's result reaches the screen that asked for it before that one resumes.
     */
    private static void settle() {
        int top = started.size() - 1;
        boolean topFinished = top >= 0 && started.get(top).get().isFinishing();
        List<Activity> finishedScreens = new ArrayList<>();
        for (int i = top; i >= 0; i--) {
            if (started.get(i).get().isFinishing()) {
                ActivityController<? extends Activity> finished = started.remove(i);
                if (i == top) {
                    finished.pause().stop();
                }
                finished.destroy();
                finishedScreens.add(finished.get());
            }
        }
        ActivityController<? extends Activity> back = topFinished && !started.isEmpty()
                ? started.get(started.size() - 1).restart() : null;
        for (Activity finished : finishedScreens) {
            Activity caller = callers.remove(finished);
            if (caller != null && !caller.isDestroyed()) {
                shadowOf(caller).callOnActivityResult(requestCodes.remove(finished), shadowOf(finished).getResultCode(),
                        shadowOf(finished).getResultIntent());
            }
        }
        if (back != null) {
            back.resume();
        }
    }

    /** Opens the screen that the app started last, as Android would, and checks its class. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A next(Class<A> expected) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity caller = started.isEmpty() ? null : started.get(started.size() - 1).get();
        // the caller's own list of what it started tells whether it asked for a result
        ShadowActivity.IntentForResult asked = caller == null ? null : shadowOf(caller).getNextStartedActivityForResult();
        while (asked != null && !asked.intent.filterEquals(intent)) {
            asked = shadowOf(caller).getNextStartedActivityForResult();
        }
        A screen = start(expected, intent);
        if (asked != null && asked.requestCode >= 0) {
            callers.put(screen, caller);
            requestCodes.put(screen, asked.requestCode);
        }
        return screen;
    }

    protected static void tap(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
        settle();
    }

    /** Taps the text as a user does: on the nearest clickable view that holds it. */
    protected static void tapText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no text " + text, view);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        tap(view);
    }

    /** Opens the place search from a form, searches and taps the place, which goes back to the form. */
    protected static void choosePlace(Activity form, String keyword, String place) {
        tap(form.findViewById(R.id.ll_address));
        SingleFragmentActivity search = next(SingleFragmentActivity.class);
        ((TextView) search.findViewById(R.id.et_search)).setText(keyword);
        waitUntil("the places", () -> findText(search.getWindow().getDecorView(), place) != null);
        tapText(search.getWindow().getDecorView(), place);
        assertTrue(search.isFinishing());
    }

    /** Confirms the dialog shown last. */
    protected static void confirmDialog() {
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The live threads running code of the class or its inner classes, as a banner's pager. */
    protected static long threadsOf(Class<?> type) {
        return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().startsWith(type.getName()))).count();
    }

    /** The row of a list that holds the view. */
    protected static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Presses back on the screen; when it closes, the screen below comes back. */
    protected static void back(Activity activity) {
        activity.onBackPressed();
        shadowOf(getMainLooper()).idle();
        settle();
    }

    /** The first shown view under root whose text is exactly the given one. */
    protected static TextView findText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
