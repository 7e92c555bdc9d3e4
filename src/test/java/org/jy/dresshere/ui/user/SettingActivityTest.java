/*
 * Drives the drawer's settings entry and the help rows through Robolectric. Each test signs in or
 * stays a guest, taps drawer views, and checks the activity each tap starts, the toasts shown, and
 * state read back from the backend or app storage. openSettings sets the shared field main, so
 * only tests that call it may read main afterwards. The phone test follows the change screen's
 * checks in order: the number's format, then that a code was sent, then a wrong code, then a fresh
 * correct one.
 */
package org.jy.dresshere.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import com.qiyukf.unicorn.ui.activity.ServiceMessageActivity;

import org.jy.dresshere.AppTestCase;
import org.jy.dresshere.R;
import org.jy.dresshere.context.AppCookie;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.model.User;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.WebActivity;
import org.jy.dresshere.ui.home.MainActivity;
import org.jy.dresshere.ui.login.LoginChooseActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The settings and the help that open from the drawer. */
public class SettingActivityTest extends AppTestCase {
    /**
     * Set by openSettings. The help test taps the FAQ row on it after leaving the settings screen,
     * so it must hold the MainActivity the settings were opened from.
     */
    private MainActivity main;

    /**
     * Signs in with the member phone before starting MainActivity, so the settings screen sees a
     * logged-in user. next then takes the SettingActivity that the tap on the settings icon
     * started.
     */
    private SettingActivity openSettings() throws Exception {
        logIn(VIP_PHONE);
        main = start(MainActivity.class);
        tap(main.findViewById(R.id.iv_setting));
        return next(SettingActivity.class);
    }

    /**
     * Casts without checking, so an id whose view is not a TextView fails the test with a
     * ClassCastException.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theBoundPhoneIsChangedWithACodeSentToTheOldOne() throws Exception {
        tap(openSettings().findViewById(R.id.tv_account_setting));
        AccountSettingActivity account = next(AccountSettingActivity.class);
        assertEquals(VIP_PHONE, text(account, R.id.tv_phone));
        tap(account.findViewById(R.id.ll_update_phone));
        UpdatePhoneActivity update = next(UpdatePhoneActivity.class);
        ((EditText) update.findViewById(R.id.et_phone)).setText("1390000");
        tap(update.findViewById(R.id.tv_confirm));
        assertEquals("请输入正确的手机号", lastToast());
        ((EditText) update.findViewById(R.id.et_phone)).setText("13900000009");
        tap(update.findViewById(R.id.tv_confirm));
        assertEquals("请先获取验证码", lastToast());
        tap(update.findViewById(R.id.tv_send_code));
        waitUntil("the code", () -> "验证码发送成功".equals(lastToast()));
        assertFalse(update.findViewById(R.id.tv_send_code).isEnabled());
        // The code is looked up under the old, bound number, not the new number typed above.
        String code = server.smsCode(VIP_PHONE);
        ((EditText) update.findViewById(R.id.et_code)).setText("000000".equals(code) ? "111111" : "000000");
        tap(update.findViewById(R.id.tv_confirm));
        waitUntil("the refusal", () -> "验证码错误".equals(lastToast()));
        tap(update.findViewById(R.id.tv_send_code));
        // Waits until the server holds a code other than the first, so the code typed next is the
        // fresh one and not the refused attempt's.
        waitUntil("a new code", () -> !code.equals(server.smsCode(VIP_PHONE)));
        ((EditText) update.findViewById(R.id.et_code)).setText(server.smsCode(VIP_PHONE));
        tap(update.findViewById(R.id.tv_confirm));
        // The update screen finishing is the sign of success. After it, both the account screen
        // and the backend show the new number.
        waitUntil("the change", () -> update.isFinishing());
        assertEquals("13900000009", text(account, R.id.tv_phone));
        assertEquals("13900000009", ((User) call(RemoteApi.getInstance().getUserInfo())).getPhone());
        // the next change and its code start from the new number
        assertEquals("13900000009", UserManager.getInstance().getUser().getRealPhone());
    }

    @Test
    public void aGuestIsSentToTheLoginChoiceForTheAccount() {
        // With no logIn the user is a guest, so the account row must lead to the login choice
        // instead of the account screen. This main is local and leaves the field unset.
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.iv_setting));
        tap(next(SettingActivity.class).findViewById(R.id.tv_account_setting));
        next(LoginChooseActivity.class);
    }

    @Test
    public void theSetPasswordScreenOpensFromTheAccount() throws Exception {
        tap(openSettings().findViewById(R.id.tv_account_setting));
        AccountSettingActivity account = next(AccountSettingActivity.class);
        tap(account.findViewById(R.id.tv_set_password));
        SetPasswordActivity password = next(SetPasswordActivity.class);
        assertNotNull(findText(password.getWindow().getDecorView(), "设置密码"));
    }

    @Test
    public void pushIsStoppedAndResumedFromTheNotifySettings() throws Exception {
        tap(openSettings().findViewById(R.id.tv_notify_setting));
        NotifySettingActivity notify = next(NotifySettingActivity.class);
        CheckBox box = notify.findViewById(R.id.cb_notification);
        // Push starts enabled. Tapping the row, not the box, toggles both the box and the stored
        // flag.
        assertTrue(box.isChecked());
        tap(notify.findViewById(R.id.ll_notification));
        assertFalse(box.isChecked());
        assertFalse(AppCookie.getCanPush());
        // With push stopped, the test expects a received-message broadcast not to be delivered.
        assertFalse(JPushInterface.deliver(RuntimeEnvironment.getApplication(), "cn.jpush.android.intent.MESSAGE_RECEIVED", new Bundle()));
        // A freshly started screen must read the stored flag and show the box unchecked, rather
        // than keep the first screen's state.
        NotifySettingActivity again = start(NotifySettingActivity.class);
        assertFalse(((CheckBox) again.findViewById(R.id.cb_notification)).isChecked());
        tap(again.findViewById(R.id.ll_notification));
        assertTrue(AppCookie.getCanPush());
        assertTrue(JPushInterface.deliver(RuntimeEnvironment.getApplication(), "cn.jpush.android.intent.MESSAGE_RECEIVED", new Bundle()));
    }

    @Test
    public void helpLegalAndAboutPagesOpenTheirAddresses() throws Exception {
        SettingActivity settings = openSettings();
        // The three arrays run in parallel. Index i pairs a row with the title its web page shows
        // and the page name that ends the loaded URL; for example, i = 1 is the about row, its
        // title and about.html.
        int[] rows = {R.id.tv_vip_function, R.id.tv_about, R.id.tv_user_guide, R.id.tv_law_rule};
        String[] titles = {"订阅会员权益说明", "关于DRESSHERE", "用户指南", "法律条款与隐私政策"};
        String[] pages = {"vip.html", "about.html", "user.html", "protocol.html"};
        for (int i = 0; i < rows.length; i++) {
            tap(settings.findViewById(rows[i]));
            WebActivity web = next(WebActivity.class);
            // titles[i] is the assertion message, so a failure names the title that is missing.
            assertNotNull(titles[i], findText(web.getWindow().getDecorView(), titles[i]));
            assertEquals("http://app.example/" + pages[i], shadowOf((WebView) web.findViewById(R.id.web_content)).getLastLoadedUrl());
        }
        // The FAQ row sits on the drawer, not on the settings screen, so it is tapped on the main
        // that openSettings kept.
        tap(main.findViewById(R.id.tv_normal_problem));
        WebActivity faq = next(WebActivity.class);
        assertNotNull(findText(faq.getWindow().getDecorView(), "常见问题"));
    }

    @Test
    public void customerServiceOpensFromTheDrawer() throws Exception {
        logIn(VIP_PHONE);
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.tv_unicorn));
        ServiceMessageActivity chat = next(ServiceMessageActivity.class);
        assertNotNull(findText(chat.getWindow().getDecorView(), "在线客服"));
    }
}
