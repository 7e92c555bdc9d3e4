/*
 * Drives the launcher screen the way a user does: each test starts a screen, lets its countdown
 * run out or taps it, then uses next to check which screen the app opened. The route depends on
 * the saved user. With no user the app opens the login choice, and a user with a phone lands on
 * main. A user without a phone goes to phone binding, and a guest who has chosen a gender goes
 * straight to main.
 */
package org.jy.dresshere;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.CompoundButton;

import java.time.Duration;

import org.jy.dresshere.context.AppCookie;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.network.model.UserData;
import org.jy.dresshere.ui.SplashActivity;
import org.jy.dresshere.ui.WebActivity;
import org.jy.dresshere.ui.home.MainActivity;
import org.jy.dresshere.ui.login.GenderActivity;
import org.jy.dresshere.ui.login.LoginChooseActivity;
import org.jy.dresshere.ui.user.BindPhoneActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The app starts from its launcher screen and routes by sign-in; a guest just looks. */
public class StartTest extends AppTestCase {
    @Test
    public void aNewUserLandsOnTheLoginChoiceAfterTheCountdownOrAtOnceOnSkip() {
        SplashActivity splash = start(SplashActivity.class);
        assertFalse(splash.isFinishing());
        // waitUntil moves the main looper ten milliseconds each round along with real time, so the
        // splash countdown fires without a fixed sleep; the splash finishing shows it has started
        // the next screen.
        waitUntil("the login choice", () -> splash.isFinishing());
        LoginChooseActivity choose = next(LoginChooseActivity.class);
        assertEquals(false, choose.isFinishing());

        SplashActivity skipped = start(SplashActivity.class);
        // Skip finishes the splash at once, with no time moved on, and still routes to the login
        // choice.
        tap(skipped.findViewById(R.id.layout_skip));
        assertTrue(skipped.isFinishing());
        next(LoginChooseActivity.class);
    }

    @Test
    public void backOnTheSplashBeforeItsCountdownEndsOpensNothingLater() {
        SplashActivity splash = start(SplashActivity.class);
        back(splash);
        // back lets settle destroy the finished splash; the idle below then checks that its
        // pending countdown starts no screen afterwards.
        assertTrue(splash.isDestroyed());
        // the 4 seconds run out with the splash gone
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aSignedInUserLandsOnMainWithAPhoneAndOnBindPhoneWithout() throws Exception {
        logIn(VIP_PHONE);
        tap(start(SplashActivity.class).findViewById(R.id.layout_skip));
        next(MainActivity.class);
        // Main keeps both splash ads; the next start shows one, and its page opens on a tap.
        waitUntil("the splash ads kept", () -> AppCookie.getAds().size() == 2);
        tap(start(SplashActivity.class).findViewById(R.id.image));
        WebView page = next(WebActivity.class).findViewById(R.id.web_content);
        // The ad page's address starts with this test's server url, so it was served by the
        // backend and not built into the app.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith(server.url()));

        // A new WeChat user has no phone yet.
        UserData data = (UserData) call(RemoteApi.getInstance().loginWx("wx-token", "wx-new-user"));
        // This is the same token copy and save that logIn does, but for a user the server created
        // through WeChat with no phone.
        data.getUser().setToken(data.getToken());
        UserManager.getInstance().saveUser(data.getUser());
        tap(start(SplashActivity.class).findViewById(R.id.layout_skip));
        next(BindPhoneActivity.class);
    }

    @Test
    public void aGuestWhoJustLooksPicksAGenderOnceAndMainKeepsIt() {
        LoginChooseActivity choose = start(LoginChooseActivity.class);
        tap(findText(choose.findViewById(android.R.id.content), "随便看看"));
        assertTrue(choose.isFinishing());
        // With no gender kept yet, the look-around button finishes the choice screen and opens
        // gender selection; the male choice then opens main with its man button checked.
        GenderActivity gender = next(GenderActivity.class);
        tap(findText(gender.findViewById(android.R.id.content), "男"));
        MainActivity main = next(MainActivity.class);
        assertTrue(((CompoundButton) main.findViewById(R.id.rb_man)).isChecked());

        // The gender is kept: looking again goes straight to the main screen.
        choose = start(LoginChooseActivity.class);
        // This time gender selection is skipped; next would fail if GenderActivity were opened
        // instead.
        tap(findText(choose.findViewById(android.R.id.content), "随便看看"));
        next(MainActivity.class);
    }
}
