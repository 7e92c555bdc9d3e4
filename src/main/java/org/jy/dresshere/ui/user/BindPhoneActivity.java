/*
 * Binds a phone number to the logged-in user through SMS verification. sendCode checks the number,
 * asks the server for a code, and on success starts a 60-second countdown and sets the sendCode
 * flag. confirm runs supplementPhone, which needs a valid number, an earlier successful send and a
 * non-empty code before calling the server. On success the returned token and the phone are saved
 * into the stored user, the activity stack is cleared, and toNext picks the next screen by how
 * complete the profile is.
 */
package org.jy.dresshere.ui.user;

import android.os.CountDownTimer;
import android.text.TextUtils;

import butterknife.OnClick;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.util.ActivityStack;
import jerry.framework.util.StringUtil;
import jerry.framework.util.ToastUtil;

import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ActivityBindPhoneBinding;
import org.jy.dresshere.model.User;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.home.MainActivity;
import org.jy.dresshere.ui.login.BasicInfoActivity;

@ContentView(R.layout.activity_bind_phone)
public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding> {
    private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();
    /**
     * Set to true only after a code request succeeds and never reset, so one successful send keeps
     * confirm unlocked for the life of this screen.
     */
    private boolean sendCode;

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("绑定手机号码");
    }

    private void supplementPhone() {
        String phone = mViewBinding.etPhone.getText().toString().trim();
        String smsCode = mViewBinding.etCode.getText().toString().trim();
        if (!StringUtil.isCellPhone(phone)) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }
        // The check uses the send flag, not the number the code went to, so the phone field may
        // have been edited since the code was sent.
        if (!sendCode) {
            ToastUtil.showToast("请先获取验证码");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtil.showToast("请输入验证码");
            return;
        }
        // The loading dialog opens when the request is subscribed, and both the success and the
        // error callbacks dismiss it.
        RemoteApi.getInstance().supplementPhone(phone,smsCode)
                .doOnSubscribe(() -> loadingDialog.show(getSupportFragmentManager()))
                .subscribe(s -> {
                    loadingDialog.dismiss();
                    User user = UserManager.getInstance().getUser();
                    // The server's string result is stored as the user's new token, replacing the
                    // old one before the user is persisted.
                    user.setToken(s);
                    user.setPhone(phone);
                    UserManager.getInstance().saveUser(user);
                    // Clearing the stack before starting the next screen means back navigation
                    // cannot return to this flow.
                    ActivityStack.getInstance().finishAll();
                    toNext(user);
                }, throwable -> {
                    loadingDialog.dismiss();
                    ToastUtil.toastError(throwable.getMessage());
                });
    }

    @OnClick(R.id.tv_sendCode)
    public void sendCode() {
        String phone = mViewBinding.etPhone.getText().toString().trim();
        if (!StringUtil.isCellPhone(phone)) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }
        RemoteApi.getInstance().sendSmsCode(phone)
                .doOnSubscribe(() -> loadingDialog.show(getSupportFragmentManager()))
                .subscribe(s -> {
                    loadingDialog.dismiss();
                    ToastUtil.showToast("验证码发送成功");
                    // The countdown starts only on success, so after a failed request the send
                    // button stays enabled for an immediate retry.
                    countDownTimer.start();
                    sendCode = true;
                }, e -> {
                    loadingDialog.dismiss();
                    ToastUtil.toastError(e.getMessage());
                });
    }

    @OnClick(R.id.btn_confirm)
    public void confirm() {
        supplementPhone();
    }

    /**
     * Runs for 60000 ms in total and ticks about every 1000 ms, updating the send button each
     * time.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            if (l >= 59) {
                mViewBinding.tvSendCode.setEnabled(false);
            }
            // The remaining time is in milliseconds and integer division truncates it, e.g. 42700
            // / 1000 gives "已发送(42s)".
            mViewBinding.tvSendCode.setText("已发送(" + l / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            mViewBinding.tvSendCode.setEnabled(true);
            mViewBinding.tvSendCode.setText("重新获取");
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelled before the view is torn down so later ticks do not touch the binding of a
        // destroyed activity.
        countDownTimer.cancel();
        super.onDestroy();
    }

    private void toNext(User user) {
        // The profile counts as complete only when height, weight and age are all non-zero; any
        // zero value sends the user to the basic-info screen instead of the main screen.
        if (user.getHeight() != 0 && user.getWeight() != 0 && user.getAge() != 0) {
            startActivity(MainActivity.class);
        } else {
            startActivity(BasicInfoActivity.class);
        }
    }
}
