/*
 * Shows the current user's phone number and certification state, and opens the authentication,
 * phone-change or set-password screen when the matching row is tapped. EventBus events update the
 * phone text and the certification row in place, so the screen stays current after those flows
 * finish without re-reading the user.
 */
package org.jy.dresshere.ui.user;

import android.view.View;

import butterknife.OnClick;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;

import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ActivityAccountSettingsBinding;
import org.jy.dresshere.event.CertifySuccessEvent;
import org.jy.dresshere.model.User;

@ContentView(R.layout.activity_account_settings)
public class AccountSettingActivity extends BaseActivity<ActivityAccountSettingsBinding> {

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("账号设置");
        // Only a logged-in user reaches this screen; SettingActivity sends guests to the login chooser.
        User user = UserManager.getInstance().getUser();
        mViewBinding.tvPhone.setText(user.getPhone());
        if (user.isCertified()) {
            mViewBinding.ivAuthArrow.setVisibility(View.GONE);
            mViewBinding.tvAuthStatus.setText("已认证");
            // Once certified, the row stops accepting taps, so the authentication screen cannot be
            // reopened from here; the uncertified branch leaves clickability as the layout defines
            // it.
            mViewBinding.llAuthentication.setClickable(false);
        } else {
            mViewBinding.ivAuthArrow.setVisibility(View.VISIBLE);
            mViewBinding.tvAuthStatus.setText("未完成");
        }
    }

    @OnClick({R.id.ll_authentication, R.id.ll_update_phone, R.id.tv_set_password})
    public void onClick(View view) {
        // Ids not listed here fall through the switch with no effect.
        switch (view.getId()) {
            case R.id.ll_authentication:
                startActivity(AuthenticationActivity.class);
                break;
            case R.id.ll_update_phone:
                startActivity(UpdatePhoneActivity.class);
                break;
            case R.id.tv_set_password:
                startActivity(SetPasswordActivity.class);
                break;

        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(ChangePhoneSuccessEvent event) {
        // The phone text comes from the event rather than from UserManager.
        mViewBinding.tvPhone.setText(event.phone);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(CertifySuccessEvent event) {
        // These are the same three changes as the certified branch of initViews; keep the two in
        // step.
        mViewBinding.ivAuthArrow.setVisibility(View.GONE);
        mViewBinding.tvAuthStatus.setText("已认证");
        mViewBinding.llAuthentication.setClickable(false);
    }
}
