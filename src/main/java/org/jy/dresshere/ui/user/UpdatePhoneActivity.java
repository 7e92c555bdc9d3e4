/*
 * Changes the user's phone number through SMS verification. sendCode asks the server for a code on
 * the current real phone, and on success starts a 60-second countdown that locks the send button
 * and marks the code as sent. changePhone then checks the new number, that flag and the code
 * before submitting old phone, new phone and code. On success the stored user gets the new number
 * in both phone fields, ChangePhoneSuccessEvent is posted and the screen closes.
 */
package org.jy.dresshere.ui.user;

import android.os.CountDownTimer;
import android.text.TextUtils;

import butterknife.OnClick;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.util.StringUtil;
import jerry.framework.util.ToastUtil;

import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ActivityUpdatePhoneBinding;
import org.jy.dresshere.model.User;
import org.jy.dresshere.network.RemoteApi;

import rx.functions.Action0;
import rx.functions.Action1;

@ContentView(R.layout.activity_update_phone)
public class UpdatePhoneActivity extends BaseActivity<ActivityUpdatePhoneBinding> {
    private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();
    /**
     * Set only after a code request succeeds and never reset, so a later failed request still lets
     * confirm go ahead.
     */
    private boolean sendCode;
    /**
     * Counts down 60 seconds with one tick per second; each tick shows the remaining whole
     * seconds, for example 45500 ms left shows 45s, and onFinish re-enables the button for another
     * request.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (millisUntilFinished >= 59) {
                mViewBinding.tvSendCode.setEnabled(false);
            }
            mViewBinding.tvSendCode.setText("已发送(" + millisUntilFinished / 1000 + "s" + ")");
        }

        @Override
        public void onFinish() {
            mViewBinding.tvSendCode.setEnabled(true);
            mViewBinding.tvSendCode.setText("重新获取");
        }
    };

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("修改手机号");
        // Shows getPhone here, while the network calls use getRealPhone instead.
        mViewBinding.tvOldPhone.setText(UserManager.getInstance().getUser().getPhone());
    }

    private void changePhone() {
        final String phone = mViewBinding.etPhone.getText().toString().trim();
        String code = mViewBinding.etCode.getText().toString().trim();
        if (!StringUtil.isCellPhone(phone)) {
            ToastUtil.showToast("请输入正确的手机号");
        } else if (!sendCode) {
            ToastUtil.showToast("请先获取验证码");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入验证码");
        } else {
            // The loading dialog is shown in doOnSubscribe so it appears when the request starts;
            // both callbacks dismiss it.
            RemoteApi.getInstance().changePhone(UserManager.getInstance().getUser().getRealPhone(), phone, code).doOnSubscribe(new Action0() {
                @Override
                public void call() {
                    loadingDialog.show(getSupportFragmentManager());
                }
            }).subscribe(new Action1<Object>() {
                @Override
                public void call(Object token) {
                    loadingDialog.dismiss();
                    User user = UserManager.getInstance().getUser();
                    user.setPhone(phone);
                    user.setRealPhone(phone);
                    UserManager.getInstance().saveUser(user);
                    mEventBus.post(new ChangePhoneSuccessEvent(phone));
                    ToastUtil.showToast("修改成功");
                    finish();
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable t) {
                    loadingDialog.dismiss();
                    ToastUtil.toastError(t.getMessage());
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks don't touch the binding after the activity is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        changePhone();
    }

    @OnClick(R.id.tv_send_code)
    public void sendCode() {
        // The code goes to the user's current real phone, not to the new number typed in etPhone.
        RemoteApi.getInstance().sendSmsCode(UserManager.getInstance().getUser().getRealPhone()).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                loadingDialog.show(getSupportFragmentManager());
            }
        }).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                loadingDialog.dismiss();
                ToastUtil.showToast("验证码发送成功");
                countDownTimer.start();
                sendCode = true;
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable t) {
                loadingDialog.dismiss();
                ToastUtil.toastError(t.getMessage());
            }
        });
    }
}
