/*
 * Notification preferences screen. The notification checkbox starts from the push flag stored in
 * AppCookie, and toggling it stops or resumes JPush and saves the new flag. Clicking a whole row
 * forwards to its checkbox, so rows and checkboxes share one change path.
 */
package org.jy.dresshere.ui.user;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;

import org.jy.dresshere.R;
import org.jy.dresshere.context.AppCookie;
import org.jy.dresshere.databinding.ActivityNotifySettingBinding;

@ContentView(R.layout.activity_notify_setting)
public class NotifySettingActivity extends BaseActivity<ActivityNotifySettingBinding> {

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("通知设置");
        mViewBinding.cbNotification.setChecked(AppCookie.getCanPush());
    }

    @OnClick({R.id.ll_notification, R.id.ll_voice})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_notification:
                // performClick toggles the checkbox, which then reaches onCheckChanged through its
                // change listener.
                mViewBinding.cbNotification.performClick();
                break;
            case R.id.ll_voice:
                mViewBinding.cbVoice.performClick();
                break;
        }
    }

    @OnCheckedChanged({R.id.cb_notification, R.id.cb_voice})
    public void onCheckChanged(CompoundButton button, boolean isChecked) {
        switch (button.getId()) {
            case R.id.cb_notification:
                // Push is stopped or resumed before the flag is saved, so the stored value matches
                // the state just applied.
                if (isChecked) {
                    JPushInterface.resumePush(getApplicationContext());
                } else {
                    JPushInterface.stopPush(getApplicationContext());
                }
                AppCookie.setCanPush(isChecked);
                break;
        }
    }
}
