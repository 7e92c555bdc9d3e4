package org.jy.dresshere;

import static org.junit.Assert.assertEquals;

import org.jy.dresshere.ui.SplashActivity;
import org.jy.dresshere.ui.login.LoginChooseActivity;
import org.junit.Test;

/** J1: the app starts from its launcher screen. */
public class StartTest extends AppTestCase {
    @Test
    public void aNewUserLandsOnTheLoginChoiceAfterTheCountdown() {
        SplashActivity splash = start(SplashActivity.class);
        waitUntil("the login choice", () -> splash.isFinishing());
        LoginChooseActivity choose = next(LoginChooseActivity.class);
        assertEquals(false, choose.isFinishing());
    }
}
