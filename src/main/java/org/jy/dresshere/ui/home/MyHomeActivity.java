/*
 * Shows the signed-in user's profile page with a cover image, name, title and three tabs.
 * initViews wires the cover click, builds the photo picker, sets up the tabs and then fetches the
 * social info from RemoteApi under the shared loading dialog. A cover change runs in order: pick
 * from the gallery, upload the file through UpYunUtil, then send the returned URL to
 * RemoteApi.updateCover. The loading dialog stays up across the whole upload and update chain, and
 * each end of that chain dismisses it. Name and title are also refreshed from UserManager when a
 * UserInfoChangedEvent arrives on the main thread.
 */
package org.jy.dresshere.ui.home;

import android.net.Uri;
import android.support.v4.app.Fragment;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.socks.library.KLog;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;
import jerry.framework.util.ToastUtil;

import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ActivityMyHomeBinding;
import org.jy.dresshere.event.UserInfoChangedEvent;
import org.jy.dresshere.model.User;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.user.UpdateNameActivity;
import org.jy.dresshere.ui.user.UserPostFragment;
import org.jy.dresshere.util.ImageUtil;
import org.jy.dresshere.util.UpYunUtil;
import org.jy.dresshere.widget.SelectPhotoBottom;

@ContentView(R.layout.activity_my_home)
public class MyHomeActivity extends BaseActivity<ActivityMyHomeBinding> {

    /**
     * Created in initPhotoDialog, so the cover click listener set before it only reads the field
     * when a click happens.
     */
    private SelectPhotoBottom photoDialog;

    @Override
    protected void initViews() {
        super.initViews();
        mViewBinding.ivCover.setOnClickListener(v -> photoDialog.show());
        initPhotoDialog();
        initTab();
        loadDetail();
    }

    private void initTab() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity("我的", 0, 0));
        tabEntities.add(new TabEntity("关注", 0, 0));
        tabEntities.add(new TabEntity("粉丝", 0, 0));
        fragments.add(new UserPostFragment());
        fragments.add(new FollowListFragment());
        fragments.add(new FansListFragment());
        // Tab titles and fragments are matched by index, so the two lists must stay the same
        // length and in the same order.
        mViewBinding.tabLayout.setTabData(tabEntities, this, R.id.fl_content, fragments);
        mViewBinding.tabLayout.setIndicatorBounceEnable(true);
    }

    private void loadDetail() {
        // Keyed by the user id held in UserManager; the loading dialog is shown when the request
        // is subscribed to.
        RemoteApi.getInstance().getUserSocialInfo(UserManager.getInstance().getUserId())
                .doOnSubscribe(() -> loadingDialog.show(getSupportFragmentManager()))
                .subscribe(result -> {
                    loadingDialog.dismiss();
                    ImageUtil.displayImage(this, mViewBinding.ivCover, result.getCover());
                    mViewBinding.tvName.setText(result.getNickname());
                    mViewBinding.tvTitle.setText(result.getTitle());
                    // The name becomes clickable only after the details load, and only on success.
                    mViewBinding.tvName.setOnClickListener(v -> startActivity(UpdateNameActivity.class));
                }, e -> {
                    loadingDialog.dismiss();
                    ToastUtil.toastError(e.getMessage());
                });
    }

    private void initPhotoDialog() {
        photoDialog = new SelectPhotoBottom(this);
        // With the take option hidden and no bodies in onTakePhoto or onTakeVideo, picking from
        // the gallery is the only path that does anything.
        photoDialog.hideTake();
        photoDialog.setPickText("照片");
        photoDialog.setOnSelectListener(new SelectPhotoBottom.OnSelectedListener() {
            @Override
            public void onTakePhoto() {
            }

            @Override
            public void onPickPhoto() {
                RxGalleryFinal.with(MyHomeActivity.this)
                        .image()
                        .multiple()
                        .imageLoader(ImageLoaderType.FRESCO)
                        .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                            @Override
                            protected void onEvent(ImageMultipleResultEvent baseResultEvent) throws Exception {
                                // Multiple selection is allowed, but only the first picked image's
                                // original path is uploaded; a null or empty result does nothing.
                                if (baseResultEvent != null && baseResultEvent.getResult() != null && !baseResultEvent.getResult().isEmpty()) {
                                    uploadCover(baseResultEvent.getResult().get(0).getOriginalPath());
                                }
                            }
                        })
                        .openGallery();
            }

            @Override
            public void onTakeVideo() {

            }
        });
    }

    private void uploadCover(final String path) {
        // Dismissed on upload failure here, or otherwise in updateCover, so one upload ends with
        // one dismiss.
        loadingDialog.show(getSupportFragmentManager());
        UpYunUtil.upload(path, new UpYunUtil.OnUploadListener() {
            @Override
            public void onRequestProgress(int progress) {
                KLog.d("上传进度：" + progress);
            }

            @Override
            public void onComplete(boolean isSuccess, String url) {
                KLog.d("上传结果：" + isSuccess + "，" + url);
                if (isSuccess) {
                    // The local file is shown as soon as the upload succeeds, before the server
                    // has stored the new URL.
                    mViewBinding.ivCover.setImageURI(Uri.fromFile(new File(path)));
                    // The hosted URL goes to the server and the local path is kept for showing the
                    // image again.
                    updateCover(path, url);
                } else {
                    loadingDialog.dismiss();
                    ToastUtil.showToast("图片上传失败");
                }
            }
        });
    }

    private void updateCover(String path, String url) {
        RemoteApi.getInstance().updateCover(url)
                .subscribe(result -> {
                    loadingDialog.dismiss();
                    // Uses the local file rather than the uploaded URL, so no download is needed.
                    mViewBinding.ivCover.setImageURI(Uri.fromFile(new File(path)));
                }, e -> {
                    loadingDialog.dismiss();
                    ToastUtil.toastError(e.getMessage());
                });
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(UserInfoChangedEvent event) {
        // Reads the cached user from UserManager, not the event, so the event serves only as a
        // signal.
        User user = UserManager.getInstance().getUser();
        mViewBinding.tvName.setText(user.getNickName());
        mViewBinding.tvTitle.setText(user.getTitle());
    }

    /**
     * Adapts a title and two icon resource ids for the tab layout; initTab passes 0 for both
     * icons.
     */
    class TabEntity implements CustomTabEntity {
        private String title;
        private int selectedIcon;
        private int unSelectedIcon;

        TabEntity(String title, int selectedIcon, int unSelectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unSelectedIcon = unSelectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unSelectedIcon;
        }
    }
}
