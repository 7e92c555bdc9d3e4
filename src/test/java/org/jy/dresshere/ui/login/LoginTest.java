/*
 * Tests log-in and first-run setup through the screens, against the test backend. They cover
 * SMS-code log-in, its checks and 60-second resend countdown, WeChat log-in that needs a phone
 * bound, a bind refused by the backend, and the profile steps from body to styles to gender to the
 * main screen. Codes come from server.smsCode, which reads what the backend issued for a phone.
 * Results are checked in UserManager, in toasts and in the user record fetched back through
 * RemoteApi.
 */
package org.jy.dresshere.ui.login;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import jerry.framework.core.SingleFragmentActivity;
import jerry.framework.util.PreferenceUtil;
import org.jy.dresshere.AppTestCase;
import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.model.User;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.home.MainActivity;
import org.jy.dresshere.ui.home.MainTest;
import org.jy.dresshere.ui.user.BindPhoneActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** SMS-code log-in, WeChat log-in, binding a phone, the first-run profile. */
public class LoginTest extends AppTestCase {
    /**
     * The phone binding accepts and whose account goes through the first-run profile in the later
     * tests.
     */
    private static final String NEW_PHONE = "13900000011";

    @Test
    public void smsCodeLogInClosesEveryScreenAndOpensTheMainScreen() throws Exception {
        LoginChooseActivity choose = start(LoginChooseActivity.class);
        tap(choose.findViewById(R.id.tv_login));
        LoginActivity login = next(LoginActivity.class);
        type(login, R.id.et_phone, VIP_PHONE);
        TextView send = login.findViewById(R.id.tv_send_code);
        tap(send);
        // Sending starts a countdown whose label begins "已发送(" and which disables the button while
        // it runs.
        waitUntil("the countdown", () -> send.getText().toString().startsWith("已发送("));
        assertFalse(send.isEnabled());
        type(login, R.id.et_code, server.smsCode(VIP_PHONE));
        tap(login.findViewById(R.id.tv_confirm));
        // The chooser screen must finish too, or it would stay below the main screen.
        waitUntil("every screen closed", () -> login.isFinishing() && choose.isFinishing());
        next(MainActivity.class);
        assertEquals(VIP_PHONE, UserManager.getInstance().getUser().getPhone());
    }

    @Test
    public void logInChecksThePhoneTheSentCodeAndShowsTheBackendsRefusal() throws Exception {
        // The checks come in a fixed order: a valid phone first, then a requested code, then an
        // entered code, and only then the backend's verdict.
        LoginActivity login = start(LoginActivity.class);
        tap(login.findViewById(R.id.tv_confirm));
        assertEquals("请输入正确的手机号", lastToast());
        type(login, R.id.et_phone, VIP_PHONE);
        tap(login.findViewById(R.id.tv_confirm));
        assertEquals("请先获取验证码", lastToast());
        TextView send = login.findViewById(R.id.tv_send_code);
        tap(send);
        waitUntil("the code sent", () -> "验证码发送成功".equals(lastToast()));
        tap(login.findViewById(R.id.tv_confirm));
        assertEquals("请输入验证码", lastToast());
        // Always a wrong code: if the real one is 000000, 000001 is typed, otherwise 000000.
        type(login, R.id.et_code, "000000".equals(server.smsCode(VIP_PHONE)) ? "000001" : "000000");
        tap(login.findViewById(R.id.tv_confirm));
        waitUntil("the refusal", () -> "验证码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertNull(UserManager.getInstance().getUser());
        // the button comes back once the 60 seconds are over
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", send.getText().toString());
        assertTrue(send.isEnabled());
    }

    @Test
    public void weChatLogInWithoutAPhoneBindsOneThenAsksForTheBody() throws Exception {
        LoginChooseActivity choose = start(LoginChooseActivity.class);
        tap(choose.findViewById(R.id.tv_login_wx));
        // The test backend accepts the WeChat log-in, but the user it returns has no phone, so
        // binding opens next.
        waitUntil("the WeChat log-in", choose::isFinishing);
        BindPhoneActivity bind = next(BindPhoneActivity.class);
        assertTrue(TextUtils.isEmpty(UserManager.getInstance().getUser().getPhone()));
        type(bind, R.id.et_phone, NEW_PHONE);
        tap(bind.findViewById(R.id.tv_sendCode));
        waitUntil("the code sent", () -> "验证码发送成功".equals(lastToast()));
        type(bind, R.id.et_code, server.smsCode(NEW_PHONE));
        tap(bind.findViewById(R.id.btn_confirm));
        waitUntil("the phone bound", bind::isFinishing);
        next(BasicInfoActivity.class);
        // The bound phone is read back from the server, not from the local user.
        assertEquals(NEW_PHONE, ((User) call(RemoteApi.getInstance().getUserInfo())).getPhone());
    }

    @Test
    public void bindingAPhoneOfAnotherAccountShowsTheBackendsRefusal() throws Exception {
        // Signs in straight through the API with a WeChat account, so the screen starts already
        // signed in.
        call(RemoteApi.getInstance().loginWx("token", "wx-new"));
        BindPhoneActivity bind = start(BindPhoneActivity.class);
        // The VIP phone already belongs to another account, so the backend must refuse the bind.
        type(bind, R.id.et_phone, VIP_PHONE);
        tap(bind.findViewById(R.id.btn_confirm));
        assertEquals("请先获取验证码", lastToast());
        tap(bind.findViewById(R.id.tv_sendCode));
        waitUntil("the code sent", () -> "验证码发送成功".equals(lastToast()));
        type(bind, R.id.et_code, server.smsCode(VIP_PHONE));
        tap(bind.findViewById(R.id.btn_confirm));
        waitUntil("the refusal", () -> "该手机号已绑定其他账号".equals(lastToast()));
        assertFalse(bind.isFinishing());
    }

    @Test
    public void firstRunProfileGoesFromBodyToStylesToGenderToTheMainScreen() throws Exception {
        logIn(NEW_PHONE);
        BasicInfoActivity basic = start(BasicInfoActivity.class);
        tap(basic.findViewById(R.id.tv_sure));
        assertEquals("请先完整选择完信息", lastToast());
        tap(basic.findViewById(R.id.ll_choose));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = views(picker, NumberPicker.class);
        // Wheel values sit one below what is saved: 169, 49 and 24 become height 170, weight 50
        // and age 25, in that wheel order.
        wheels.get(0).setValue(169);
        wheels.get(1).setValue(49);
        wheels.get(2).setValue(24);
        tap(findText(picker, "确定"));
        assertEquals("身高(170)", ((TextView) basic.findViewById(R.id.tv_height)).getText().toString());
        tap(basic.findViewById(R.id.tv_sure));
        waitUntil("the body saved", basic::isFinishing);

        SingleFragmentActivity styles = next(SingleFragmentActivity.class);
        waitUntil("the styles", () -> styles.findViewById(R.id.cb_checked) != null);
        tap(styles.findViewById(R.id.tv_confirm));
        assertEquals("请先至少选择一个喜好风格", lastToast());
        // The style is picked by tapping the checkbox's parent row.
        tap((View) styles.findViewById(R.id.cb_checked).getParent());
        tap(styles.findViewById(R.id.tv_confirm));
        waitUntil("the styles saved", styles::isFinishing);

        GenderActivity gender = next(GenderActivity.class);
        // Choosing female is saved as "女", and the screen finishes on its own.
        tap(gender.findViewById(R.id.tv_female));
        waitUntil("the gender saved", gender::isFinishing);
        next(MainActivity.class);
        User saved = (User) call(RemoteApi.getInstance().getUserInfo());
        assertEquals(170, saved.getHeight());
        assertEquals(50, saved.getWeight());
        assertEquals(25, saved.getAge());
        assertEquals(1, saved.getStyles().size());
        assertEquals("女", saved.getSex());
    }

    @Test
    public void stylesSendTheGenderAGuestPickedEarlierAndSkipTheGenderScreen() throws Exception {
        // A guest's earlier sex choice is kept under this preference key.
        PreferenceUtil.set("KEY_SEX", "男");
        logIn(NEW_PHONE);
        SingleFragmentActivity styles = start(SingleFragmentActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                SingleFragmentActivity.class).putExtra("name", LikeStyleFragment.class.getName()));
        waitUntil("the styles", () -> styles.findViewById(R.id.cb_checked) != null);
        tap(styles.findViewById(R.id.cb_checked));
        tap(styles.findViewById(R.id.tv_confirm));
        // Removing the key shows the sex went out with the styles; MainActivity then opens with no
        // gender screen in between.
        waitUntil("the gender sent", () -> !PreferenceUtil.constains("KEY_SEX"));
        next(MainActivity.class);
        assertEquals("男", ((User) call(RemoteApi.getInstance().getUserInfo())).getSex());
    }

    /**
     * Sets the text directly without key events, so any text listeners on the field see only the
     * final value.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Walks depth first, root before children, so results come in layout order and the first wheel
     * in the dialog is element 0.
     */
    private static <V extends View> List<V> views(View root, Class<V> type) {
        List<V> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
