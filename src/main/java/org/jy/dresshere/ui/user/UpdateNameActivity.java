/*
 * Lets the user edit a nickname and a signature title, prefilled from the stored user. On confirm
 * it sends both trimmed values to the server, and on success writes only the non-empty ones into
 * the locally saved user, posts UserInfoChangedEvent so other screens can refresh, and closes.
 */
package org.jy.dresshere.ui.user;

import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;
import jerry.framework.util.ToastUtil;

import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ActivityUpdateNameBinding;
import org.jy.dresshere.event.UserInfoChangedEvent;
import org.jy.dresshere.model.User;
import org.jy.dresshere.network.RemoteApi;

import rx.functions.Action1;

@ContentView(R.layout.activity_update_name)
public class UpdateNameActivity extends BaseActivity<ActivityUpdateNameBinding> {
    @Override
    protected void initViews() {
        super.initViews();
        setTitle("修改昵称");
        User user = UserManager.getInstance().getUser();
        mViewBinding.etNickname.setText(user.getNickName());
        mViewBinding.etTitle.setText(user.getTitle());
    }

    @OnClick(R.id.tv_sure)
    public void onClick(View view) {
        final String nickename = mViewBinding.etNickname.getText().toString().trim();
        final String title = mViewBinding.etTitle.getText().toString().trim();
        // Rejects only when both fields are blank; one filled field is enough, for example a new
        // nickname with an empty title.
        if (TextUtils.isEmpty(nickename) && TextUtils.isEmpty(title)) {
            ToastUtil.showToast("请填写昵称或签名");
            return;
        }
        loadingDialog.show(getSupportFragmentManager());
        // Both values go to the server as typed after trimming, even an empty one; only the local
        // copy below skips blanks.
        RemoteApi.getInstance().updateNickname(nickename, title).subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                loadingDialog.dismiss();
                ToastUtil.showToast("修改成功");
                User user = UserManager.getInstance().getUser();
                // Blank fields keep their old local value, so clearing the title and saving a
                // nickname leaves the stored title unchanged.
                if (!TextUtils.isEmpty(nickename)) {
                    user.setNickName(nickename);
                }
                if (!TextUtils.isEmpty(title)) {
                    user.setTitle(title);
                }
                UserManager.getInstance().saveUser(user);
                mEventBus.post(new UserInfoChangedEvent());
                finish();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                loadingDialog.dismiss();
                ToastUtil.toastError(throwable.getMessage());
            }
        });
    }
}
