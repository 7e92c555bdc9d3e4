/*
 * Sets the user's sex from one of two buttons, with three behaviours chosen by the intent that
 * started the screen. In "just look" mode the value goes only into preferences and MainActivity
 * opens, with no request. Otherwise RemoteApi.setSex is called; on success the cached User is
 * updated and saved, and then either the profile is refreshed through events (edit mode) or
 * MainActivity opens (first-time flow). The screen finishes after a successful save.
 */
package org.jy.dresshere.ui.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.util.PreferenceUtil;
import jerry.framework.util.ToastUtil;

import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ActivityGenderBinding;
import org.jy.dresshere.event.FilterChangedEvent;
import org.jy.dresshere.event.UserInfoChangedEvent;
import org.jy.dresshere.model.User;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.home.MainActivity;

@ContentView(R.layout.activity_gender)
public class GenderActivity extends BaseActivity<ActivityGenderBinding> {
    /**
     * Mode markers kept in type; the default 0 means neither flag was passed, which is the
     * first-time flow.
     */
    private final int TYPE_FROM_USER_INFO = 1;
    private final int TYPE_JUST_LOOK = 2;
    private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();
    private int type;
    public static final String KEY_JUST_LOOK = "KEY_JUST_LOOK";

    @Override
    protected void initViews() {
        super.initViews();
        // KEY_USER_INFO is checked first, so it wins if an intent carries both flags.
        if (haveIntentParam("KEY_USER_INFO")) {
            type = TYPE_FROM_USER_INFO;
        } else if (haveIntentParam(KEY_JUST_LOOK)) {
            type = TYPE_JUST_LOOK;
        }
    }

    /**
     * Both buttons share this handler; the view id picks the value passed to setSex.
     */
    @OnClick({R.id.tv_female, R.id.tv_male})
    public void confirm(View v) {
        switch (v.getId()) {
            case R.id.tv_female:
                setSex("女");
                break;
            case R.id.tv_male:
                setSex("男");
                break;
        }
    }

    private void setSex(String sex) {
        // Just-look mode stores the choice locally under KEY_SEX and skips the network, so the
        // cached User stays unchanged, and this screen is not finished.
        if (type == TYPE_JUST_LOOK) {
            PreferenceUtil.set("KEY_SEX", sex);
            startActivity(MainActivity.class);
        } else {
            // The loading dialog shows on subscribe and is dismissed in both the success and error
            // handlers.
            RemoteApi.getInstance().setSex(sex).doOnSubscribe(() -> {loadingDialog.show(getSupportFragmentManager());})
                    .subscribe(result -> {
                        loadingDialog.dismiss();
                        User user = UserManager.getInstance().getUser();
                        user.setSex(sex);
                        UserManager.getInstance().saveUser(user);
                        // In edit mode both the profile and the filters are notified, since a
                        // change of sex affects both.
                        if (type == TYPE_FROM_USER_INFO) {
                            mEventBus.post(new UserInfoChangedEvent());
                            ToastUtil.showToast("保存成功");
                            mEventBus.post(new FilterChangedEvent());
                        } else {
                            startActivity(MainActivity.class);
                        }
                        // Reached only on success; on error the screen stays open so the user can
                        // try again.
                        finish();
                    }, e -> {loadingDialog.dismiss(); ToastUtil.toastError(e.getMessage());});
        }
    }

    /**
     * Carries the same KEY_USER_INFO extra that initViews checks to enter edit mode.
     */
    public static void startFromUserInfo(Context context) {
        Intent intent = new Intent(context, GenderActivity.class);
        intent.putExtra("KEY_USER_INFO", true);
        context.startActivity(intent);
    }

    /**
     * Opens the screen in local-only mode keyed by KEY_JUST_LOOK.
     */
    public static void startFromJustLook(Context context) {
        Intent intent = new Intent(context, GenderActivity.class);
        intent.putExtra(KEY_JUST_LOOK, true);
        context.startActivity(intent);
    }
}
