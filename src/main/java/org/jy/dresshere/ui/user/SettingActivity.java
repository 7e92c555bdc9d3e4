/*
 * Settings screen that sets its title and routes each of six tappable rows to its destination,
 * opening the notify and account settings screens directly and four information pages in
 * WebActivity with a title and a fixed URL.
 */
package org.jy.dresshere.ui.user;

import android.view.View;

import butterknife.OnClick;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;

import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ActivitySettingBinding;
import org.jy.dresshere.ui.WebActivity;
import org.jy.dresshere.ui.login.LoginChooseActivity;

@ContentView(R.layout.activity_setting)
public class SettingActivity extends BaseActivity<ActivitySettingBinding> {
    @Override
    protected void initViews() {
        super.initViews();
        setTitle("APP设置");
    }

    /**
     * Butter Knife binds all six ids to this one handler, so a new row needs its id both here and
     * as a case below; an id listed here without a case falls to default and does nothing.
     */
    @OnClick({ R.id.tv_notify_setting, R.id.tv_vip_function, R.id.tv_about, R.id.tv_account_setting, R.id.tv_user_guide, R.id.tv_law_rule })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_notify_setting:
                startActivity(NotifySettingActivity.class);
                break;
            case R.id.tv_vip_function:
                // Each web entry passes the page title shown by WebActivity, followed by the URL
                // to load.
                WebActivity.startWithUrl(this, "订阅会员权益说明", "http://app.example/vip.html");
                break;
            case R.id.tv_about:
                WebActivity.startWithUrl(this, "关于DRESSHERE", "http://app.example/about.html");
                break;
            case R.id.tv_user_guide:
                WebActivity.startWithUrl(this, "用户指南", "http://app.example/user.html");
                break;
            case R.id.tv_law_rule:
                WebActivity.startWithUrl(this, "法律条款与隐私政策", "http://app.example/protocol.html");
                break;
            case R.id.tv_account_setting:
                // Account settings need a logged-in user. Guests are sent to the login chooser.
                if (UserManager.getInstance().isLogined()) {
                    startActivity(AccountSettingActivity.class);
                } else {
                    startActivity(LoginChooseActivity.class);
                }
                break;
            default:
                break;
        }
    }
}
