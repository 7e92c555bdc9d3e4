/*
 * Covers MainActivity: the bottom tabs and the fragment each shows, the title bar and drawer
 * entries and the screen each opens, log-out and forced log-out, the gender filter, the city
 * choice, the update prompt, and the drawer's WeChat log-in. Robolectric records started intents
 * without launching them, so openNext takes the next started intent, starts that activity itself
 * and names it, using the hosted fragment's class for a SingleFragmentActivity. Dialog buttons are
 * pressed through button, which reads the latest dialog from ShadowDialog. Backend state, such as
 * the saved gender or whether the session still exists, is checked by calling RemoteApi directly.
 */
package org.jy.dresshere.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.List;


import jerry.framework.core.SingleFragmentActivity;
import jerry.framework.util.PreferenceUtil;
import org.jy.dresshere.AppTestCase;
import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.model.User;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.login.LoginChooseActivity;
import org.jy.dresshere.ui.order.ShoppingCartFragment;
import org.jy.dresshere.ui.user.BindPhoneActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The main screen: its tabs, title bar and drawer; log-out, gender filter, city, update prompt, WeChat log-in from the drawer. */
public class MainTest extends AppTestCase {

    @Test
    public void tabsSwitchTheirFragmentsAndEveryEntryOpensItsScreen() throws Exception {
        logIn(VIP_PHONE);
        MainActivity main = start(MainActivity.class);
        TextView badge = main.findViewById(R.id.tv_msg_count);
        // The badge becomes visible once the unread count loads, and its text must equal the count
        // the backend reports.
        waitUntil("the unread badge", () -> badge.getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(call(RemoteApi.getInstance().getNotificationsUnreadCount())), badge.getText().toString());

        // tabs, titles and fragments are parallel arrays; the last tab's title differs from its
        // label.
        String[] tabs = {"订阅", "社区", "购物车", "资讯", "首页"};
        String[] titles = {"订阅", "社区", "购物车", "资讯", "Dresshere"};
        Class<?>[] fragments = {SubscriptionFragment.class, CommunityFragment.class, ShoppingCartFragment.class,
                InformationFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            tap((View) findText(main.findViewById(R.id.ct_layout), tabs[i]).getParent());
            // The fragment visible in fl_content must be exactly the tab's class.
            assertEquals(fragments[i], shownFragment(main).getClass());
            assertEquals(titles[i], ((TextView) main.findViewById(R.id.tv_title)).getText().toString());
        }

        // entries and screens are parallel arrays, and both the message icon and its badge lead to
        // notifications; each tap is followed by openNext, so the intent read is always the one
        // that tap started.
        int[] entries = {R.id.iv_search, R.id.iv_message, R.id.tv_msg_count, R.id.tv_city, R.id.iv_setting,
                R.id.ll_user_info, R.id.tv_collect, R.id.tv_lease_manage, R.id.tv_wash, R.id.tv_unicorn,
                R.id.tv_normal_problem, R.id.tv_social, R.id.tv_order_manage, R.id.tv_discount_coupon,
                R.id.tv_login};
        String[] screens = {"SearchFragment", "NotificationsFragment", "NotificationsFragment", "ChooseCityFragment",
                "SettingActivity", "UserInfoActivity", "CollectManageActivity", "ReturnListFragment", "WashListFragment",
                "ServiceMessageActivity", "WebActivity", "MyHomeActivity", "OrderManageActivity", "MyCouponsFragment",
                "LoginActivity"};
        for (int i = 0; i < entries.length; i++) {
            tap(main.findViewById(entries[i]));
            assertEquals(screens[i], openNext());
        }
    }

    @Test
    public void logOutAsksFirstThenLeavesOnlyTheLoginChoice() throws Exception {
        logIn(VIP_PHONE);
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.tv_logout));
        // The negative button keeps the user; only the positive one clears the user and finishes
        // main.
        button(DialogInterface.BUTTON_NEGATIVE);
        assertNotNull(UserManager.getInstance().getUser());
        tap(main.findViewById(R.id.tv_logout));
        button(DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
        assertNull(UserManager.getInstance().getUser());
        next(LoginChooseActivity.class);
        // the session ends too: a guest gets no answer meant for the old user
        waitUntil("the session ended", () -> {
            // After log-out, a call that needs a user fails; call hands back the Throwable instead
            // of throwing, so the wait checks its type.
            return call(RemoteApi.getInstance().getReturnProducts()) instanceof Throwable;
        });
    }

    @Test
    public void aTokenTheBackendNoLongerKnowsLogsTheUserOut() throws Exception {
        logIn(VIP_PHONE);
        // Logging out directly on the backend leaves the app holding a token the server rejects;
        // starting main then forces a log-out with no dialog.
        call(RemoteApi.getInstance().logout());
        MainActivity main = start(MainActivity.class);
        waitUntil("the forced log-out", main::isFinishing);
        assertNull(UserManager.getInstance().getUser());
        assertNull(ShadowDialog.getLatestDialog());
        next(LoginChooseActivity.class);
    }

    @Test
    public void theDrawersGenderIsSavedAndReloadsHomeAndSpecialSale() throws Exception {
        logIn(VIP_PHONE);
        MainActivity main = start(MainActivity.class);
        Fragment home = shownFragment(main);
        tap((View) findText(main.findViewById(R.id.ct_layout), "订阅").getParent());
        // SpecialSaleFragment sits under the subscription tab's fragments, so find searches child
        // managers; the tab is tapped first so that it exists.
        Fragment specialSale = find(main.getSupportFragmentManager().getFragments(), SpecialSaleFragment.class);
        tap(main.findViewById(R.id.navigation_view).findViewById(R.id.rb_man));
        // sex() reads the gender back from the backend, so this waits until the server has stored
        // the choice.
        waitUntil("the gender saved", () -> "男".equals(sex()));
        waitUntil("the lists filtered", () -> checked(home) && checked(specialSale));
    }

    @Test
    public void aGuestsGenderStaysOnTheDeviceAndReloadsHome() {
        MainActivity main = start(MainActivity.class);
        Fragment home = shownFragment(main);
        tap(main.findViewById(R.id.navigation_view).findViewById(R.id.rb_man));
        // A guest's choice is stored in preferences under KEY_SEX, and main stays open.
        assertEquals("男", PreferenceUtil.getString("KEY_SEX"));
        waitUntil("home filtered", () -> checked(home));
        assertFalse(main.isFinishing());
    }

    @Test
    public void aChosenCityShowsInTheTitle() {
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.tv_city));
        SingleFragmentActivity cities = next(SingleFragmentActivity.class);
        waitUntil("the cities", () -> findText(cities.getWindow().getDecorView(), "上海") != null);
        tap((View) findText(cities.getWindow().getDecorView(), "上海").getParent());
        // Tapping a city finishes the chooser at once, and main's title then shows that city.
        assertTrue(cities.isFinishing());
        assertEquals("上海", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
    }

    @Test
    public void aNewerVersionOnTheBackendOffersItsDownload() {
        // Setting the installed version name to 0.9 makes main show the update dialog for the
        // backend's 1.0 when it starts.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9";
        start(MainActivity.class);
        waitUntil("the update prompt", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "有1.0新版本，是否升级？"));
        button(DialogInterface.BUTTON_POSITIVE);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The positive button starts a VIEW intent for the apk under the test server's url.
        assertEquals(server.url() + "files/app.apk", download.getDataString());
    }

    @Test
    public void weChatLogInFromTheDrawerBindsAPhoneFirst() {
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.tv_login_wx));
        // The WeChat log-in finishes main and leads to BindPhoneActivity with a user already set.
        waitUntil("the WeChat log-in", main::isFinishing);
        next(BindPhoneActivity.class);
        assertNotNull(UserManager.getInstance().getUser());
    }

    /** Starts the screen the app asked for and names it: the activity, or the fragment it hosts. */
    private static String openNext() {
        // getNextStartedActivity consumes the intent it returns, so each call sees the next one
        // the app started; null means the tap opened nothing.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened", intent);
        // The screen must stay open after it starts; for a SingleFragmentActivity, the fragment in
        // fl_content names it.
        Activity screen = start(activityClass(intent), intent);
        assertFalse(screen.isFinishing());
        if (screen instanceof SingleFragmentActivity) {
            return ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.fl_content).getClass().getSimpleName();
        }
        return screen.getClass().getSimpleName();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // ClassNotFoundException is wrapped in an AssertionError, an unchecked error, so
            // callers need no throws clause and the test fails with the cause attached.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static Fragment shownFragment(MainActivity main) {
        // Several fragments can share fl_content, so the shown one is the first that is not
        // hidden; null is returned when none matches.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_content && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    private static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment fragment : fragments) {
            // Unlike ArticlesTest.fragment, this search descends into every fragment's child
            // manager, whether or not the fragment is added.
            Fragment found = type.isInstance(fragment) ? fragment : find(fragment.getChildFragmentManager().getFragments(), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static boolean checked(Fragment fragment) {
        // Reads the male radio button inside the fragment's own view, so that view must already
        // exist.
        return ((CompoundButton) fragment.getView().findViewById(R.id.rb_man)).isChecked();
    }

    private String sex() {
        return ((User) call(RemoteApi.getInstance().getUserInfo())).getSex();
    }

    private static void button(int which) {
        // The latest dialog is cast to AlertDialog; any other kind of dialog fails the cast.
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(((AlertDialog) dialog).getButton(which));
    }
}
