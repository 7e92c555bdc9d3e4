/*
 * Logs a user in by phone number and SMS code. sendCode() checks the number, requests a code,
 * starts a 60-second cooldown on the send button and sets the sendCode flag, which confirm()
 * requires before it submits phone and code. On success the token is copied onto the user, the
 * user is saved, every activity on the stack is finished and the home screen opens.
 */
package org.jy.dresshere.ui.login;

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
import org.jy.dresshere.databinding.ActivityLoginBinding;
import org.jy.dresshere.model.User;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.home.MainActivity;

/**
 * 手机号登录
 */

@ContentView(R.layout.activity_login)
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {


	private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();

	/**
	 * Set true only after a code is sent successfully, and never reset.
	 */
	private boolean sendCode;

	/**
	 * Ticks once a second for 60 s while the send button shows the remaining time; onDestroy
	 * cancels it so ticks stop after the screen is gone.
	 */
	private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
		@Override
		public void onTick(long millisUntilFinished) {
			if (millisUntilFinished >= 59) {
				mViewBinding.tvSendCode.setEnabled(false);
			}
			// Integer division truncates, so 42500 ms left shows 42s.
			mViewBinding.tvSendCode.setText("已发送(" + millisUntilFinished / 1000 + "s)");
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
	}

	@Override
	protected void onDestroy() {
		countDownTimer.cancel();
		super.onDestroy();
	}

	@OnClick(R.id.tv_confirm)
	public void confirm() {
		String phone = mViewBinding.etPhone.getText().toString().trim();
		String code = mViewBinding.etCode.getText().toString().trim();

		// Only the first failing check shows a message: phone format, then whether a code was
		// sent, then a non-empty code.
		if (!StringUtil.isCellPhone(phone)) {
			ToastUtil.showToast("请输入正确的手机号");
		} else if (!sendCode) {
			ToastUtil.showToast("请先获取验证码");
		} else if (TextUtils.isEmpty(code)) {
			ToastUtil.showToast("请输入验证码");
		} else {
			RemoteApi.getInstance().loginWithSmsCode(phone, code)
				.doOnSubscribe(() -> loadingDialog.show(getSupportFragmentManager()))
				.subscribe(userData -> {
					loadingDialog.dismiss();
					// The token comes beside the user, so it is copied onto the user before
					// saving.
					userData.getUser().setToken(userData.getToken());
					UserManager.getInstance().saveUser(userData.getUser());
					ActivityStack.getInstance().finishAll();
					toNext(userData.getUser());
				}, e -> {
					loadingDialog.dismiss();
					ToastUtil.toastError(e.getMessage());
				});
		}
	}

	private void toNext(User user) {
		startActivity(MainActivity.class);
	}

	@OnClick(R.id.tv_send_code)
	public void sendCode() {
		String phone = mViewBinding.etPhone.getText().toString().trim();
		if (!StringUtil.isCellPhone(phone)) {
			ToastUtil.showToast("请输入正确的手机号");
			return;
		}
		RemoteApi.getInstance().sendSmsCode(phone)
			.doOnSubscribe(() -> loadingDialog.show(getSupportFragmentManager()))
			.subscribe(result -> {
				loadingDialog.dismiss();
				ToastUtil.showToast("验证码发送成功");
				countDownTimer.start();
				sendCode = true;
			}, e -> {
				loadingDialog.dismiss();
				ToastUtil.toastError(e.getMessage());
			});
	}

}
