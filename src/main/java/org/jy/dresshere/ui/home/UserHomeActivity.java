/*
 * Shows another user's profile page for an Owner passed in the intent extra "owner", which start()
 * packs. initViews reads that owner, shows its photo, and hides the follow button when the owner
 * is the logged-in user. It then embeds the user fragment and calls loadDetail, which fetches
 * social info to fill the cover, name and title behind a loading dialog. Following flips the
 * owner's flag at once and flips it back if the request fails. A user-info change event refreshes
 * name and title only when the page shows the current user.
 */
package org.jy.dresshere.ui.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;
import jerry.framework.util.ToastUtil;

import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ActivityUserHomeBinding;
import org.jy.dresshere.event.UserInfoChangedEvent;
import org.jy.dresshere.model.Owner;
import org.jy.dresshere.model.User;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.user.UserHomeFragment;
import org.jy.dresshere.util.ImageUtil;

@ContentView(R.layout.activity_user_home)
public class UserHomeActivity extends BaseActivity<ActivityUserHomeBinding> {
    private Owner owner;

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("TA的主页");

        // getParcelableExtra returns null when the extra is absent, so the next line needs an
        // intent built by start().
        owner = getIntent().getParcelableExtra("owner");
        ImageUtil.displayHead(this, mViewBinding.ivHead, owner.getPhoto());

        if (TextUtils.equals(UserManager.getInstance().getUserId(), owner.get_id())) {
            mViewBinding.tvFollow.setVisibility(View.GONE);
        } else {
            mViewBinding.tvFollow.setVisibility(View.VISIBLE);
        }
        // The label shows the subscribed state the owner carried when the page opened.
        mViewBinding.tvFollow.setText(owner.isSubscribed() ? "已关注" : "关注");
        mViewBinding.tvFollow.setOnClickListener(v -> subscribe(mViewBinding.tvFollow));

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_content, UserHomeFragment.getFragment(owner))
                .commit();

        loadDetail();
    }

    private void loadDetail() {
        RemoteApi.getInstance()
                .getUserSocialInfo(owner.get_id())
                .doOnSubscribe(() -> loadingDialog.show(getSupportFragmentManager()))
                .subscribe(result -> {
                    loadingDialog.dismiss();
                    ImageUtil.displayImage(this, mViewBinding.ivCover, result.getCover());
                    mViewBinding.tvName.setText(result.getNickname());
                    mViewBinding.tvTitle.setText(result.getTitle());
                }, e -> {
                    loadingDialog.dismiss();
                    ToastUtil.toastError(e.getMessage());
                });
    }

    private void subscribe(TextView textView) {
        // The flag is flipped before the request so the label changes at once; for example, not
        // subscribed becomes true, the label reads followed, and true is sent.
        owner.setSubscribed(!owner.isSubscribed());
        textView.setText(owner.isSubscribed() ? "已关注" : "关注");

        // The request carries the new desired state rather than a toggle, so the server receives
        // the value the label now shows.
        RemoteApi.getInstance()
                .subscribe(owner.get_id(), owner.isSubscribed())
                .subscribe(result -> {
                }, e -> {
                    // On failure the flag is flipped a second time, which restores both the flag
                    // and the label to their values before the tap.
                    owner.setSubscribed(!owner.isSubscribed());
                    textView.setText(owner.isSubscribed() ? "已关注" : "关注");
                    ToastUtil.toastError(e.getMessage());
                });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(UserInfoChangedEvent event) {
        // The event concerns the logged-in user, so it is ignored unless this page belongs to that
        // user.
        if (!TextUtils.equals(UserManager.getInstance().getUserId(), owner.get_id())) {
            return;
        }
        User user = UserManager.getInstance().getUser();
        mViewBinding.tvName.setText(user.getNickName());
        mViewBinding.tvTitle.setText(user.getTitle());
    }

    public static void start(Context context, Owner owner) {
        Intent starter = new Intent(context, UserHomeActivity.class);
        starter.putExtra("owner", owner);
        context.startActivity(starter);
    }
}
