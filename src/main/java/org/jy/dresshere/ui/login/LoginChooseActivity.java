/*
 * Entry screen offering three paths: browse without logging in, phone login, or WeChat login
 * through ShareSDK. Browsing sends visitors with no KEY_SEX preference to a gender choice screen.
 * WeChat login reuses a still-valid authorization or asks for a new one, then exchanges the
 * platform token and user id with the server. On success the user is saved, the activity stack is
 * cleared and KEY_SEX is removed. The user then goes to phone binding or home.
 */
package org.jy.dresshere.ui.login;

import android.text.TextUtils;

import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.util.ActivityStack;
import jerry.framework.util.PreferenceUtil;
import jerry.framework.util.ToastUtil;

import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ActivityLoginChooseBinding;
import org.jy.dresshere.model.User;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.home.MainActivity;
import org.jy.dresshere.ui.user.BindPhoneActivity;

@ContentView(R.layout.activity_login_choose)
public class LoginChooseActivity extends BaseActivity<ActivityLoginChooseBinding> {

	private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();

	@Override
	protected void initViews() {
		super.initViews();
	}


	@OnClick(R.id.tv_look)
	public void toLook() {
		// Without a stored KEY_SEX this screen is finished after opening the gender screen;
		// otherwise it stays below the home screen.
		if (!PreferenceUtil.constains("KEY_SEX")) {
			GenderActivity.startFromJustLook(this);
			finish();
		} else {
			startActivity(MainActivity.class);
		}
	}


	@OnClick(R.id.tv_login)
	public void toLogin() {
		startActivity(LoginActivity.class);
	}


	@OnClick(R.id.tv_login_wx)
	public void toLoginWx() {
		Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
		if (wechat.isAuthValid()) {
			login(wechat.getDb().getToken(), wechat.getDb().getUserId());
		} else {
			// The dialog covers the authorization, and every listener callback dismisses it.
			loadingDialog.show(getSupportFragmentManager());
			wechat.setPlatformActionListener(new PlatformActionListener() {
				@Override
				public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
					loadingDialog.dismiss();
					// login() shows the dialog again through doOnSubscribe while the server call
					// runs.
					login(wechat.getDb().getToken(), wechat.getDb().getUserId());
				}

				@Override
				public void onError(Platform platform, int i, Throwable throwable) {
					loadingDialog.dismiss();
					System.out.println(i);
					ToastUtil.showToast("授权失败：" + i);
				}

				@Override
				public void onCancel(Platform platform, int i) {
					loadingDialog.dismiss();
					ToastUtil.showToast("取消授权");
				}
			});
			wechat.authorize();
		}
	}

	private void login(String token, String userId) {
		RemoteApi.getInstance().loginWx(token, userId)
			.doOnSubscribe(() -> loadingDialog.show(getSupportFragmentManager()))
			.subscribe(userData -> {
				loadingDialog.dismiss();
				userData.getUser().setToken(userData.getToken());
				UserManager.getInstance().saveUser(userData.getUser());
				ActivityStack.getInstance().finishAll();
				PreferenceUtil.remove("KEY_SEX");
				toNext(userData.getUser());
			}, e -> {
				loadingDialog.dismiss();
				ToastUtil.toastError(e.getMessage());
			});
	}

	private void toNext(User user) {
		// An empty or null phone means the account has none bound yet, so the user is sent to bind
		// one first.
		if (TextUtils.isEmpty(user.getPhone())) {
			startActivity(BindPhoneActivity.class);
		} else {
			startActivity(MainActivity.class);
		}
	}

}
