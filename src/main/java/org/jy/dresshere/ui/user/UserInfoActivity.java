/*
 * Runs the signed-in user's profile screen: it draws the user cached in UserManager at once, then
 * asks the server for fresh data and writes the answer back to the cache. initViews starts the
 * user, deposit, address and, when needed, VIP requests one after another without waiting, so each
 * answer updates only its own views, in whatever order they arrive. Taps on rows open other
 * screens, and the booking rows first check a remaining count on the server. A new head photo goes
 * from the gallery to UpYunUtil, then to the server as a URL, then into the cached user and out as
 * a ChangedHeadEvent. Main-thread event handlers redraw parts of the screen when other screens
 * report changes.
 */
package org.jy.dresshere.ui.user;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.socks.library.KLog;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.io.File;
import java.util.ArrayList;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.core.SingleFragmentActivity;
import jerry.framework.util.StringUtil;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.CommDialog;

import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.context.VipManager;
import org.jy.dresshere.databinding.ActivityUserInfoBinding;
import org.jy.dresshere.event.BuyVipSuccessEvent;
import org.jy.dresshere.event.CertifySuccessEvent;
import org.jy.dresshere.event.ChangedAddressCountEvent;
import org.jy.dresshere.event.ChangedHeadEvent;
import org.jy.dresshere.event.UserInfoChangedEvent;
import org.jy.dresshere.model.Style;
import org.jy.dresshere.model.User;
import org.jy.dresshere.model.VipInfo;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.login.BasicInfoActivity;
import org.jy.dresshere.ui.login.GenderActivity;
import org.jy.dresshere.ui.login.LikeStyleFragment;
import org.jy.dresshere.util.CollectionsUtil;
import org.jy.dresshere.util.ImageUtil;
import org.jy.dresshere.util.UpYunUtil;
import org.jy.dresshere.widget.SelectPhotoBottom;

/*个人信息*/
@ContentView(R.layout.activity_user_info)
public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding>{

    /**
     * Set to true in the bundle that opens LikeStyleFragment from this screen; being public, other
     * classes can read the same key.
     */
    public static final String KEY_USER_INFO = "KEY_USER_INFO";

    private SelectPhotoBottom photoDialog;
    /**
     * Starts as the cached user and is replaced by the server copy in loadBasicInfo; refreshViews
     * and the click handlers read it without a null check, so a cached user must exist before
     * initViews runs.
     */
    private User currUser;
    /**
     * One dialog instance is shared by every request here, so each request's callbacks dismiss the
     * same dialog.
     */
    private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("用户管理");
        currUser = UserManager.getInstance().getUser();
        VipInfo vipInfo = VipManager.getInstance().getVipInfo();
        // VIP data is fetched only when nothing is cached or the level is missing, because
        // refreshVipView reads the level's name for members.
        if (vipInfo == null || vipInfo.getLevel() == null) loadVipInfo();
        else refreshVipView(vipInfo);
        initPhotoDialog();
        // Shows the cached values until loadBasicInfo answers and draws again.
        refreshViews();

        loadBasicInfo();
        loadDeposit();
        loadAddressCount();
    }

    @OnClick({R.id.iv_head, R.id.ll_size, R.id.ll_authentication, R.id.ll_like_style, R.id.ll_gender,
        R.id.ll_book_measure, R.id.ll_book_consult, R.id.ll_address, R.id.ll_vip, R.id.ll_return_deposit,
            R.id.tv_update_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                photoDialog.show();
                break;
            case R.id.ll_size:
                BasicInfoActivity.startFromUserInfo(this);
                break;
            case R.id.ll_like_style: {
                Bundle bundle = new Bundle();
                bundle.putBoolean(KEY_USER_INFO, true);
                // The current styles are copied into an ArrayList because putParcelableArrayList
                // needs one; with no styles the key is left out.
                if (CollectionsUtil.isNotEmpty(currUser.getStyles())) {
                    ArrayList<Style> list = new ArrayList<>();
                    list.addAll(currUser.getStyles());
                    bundle.putParcelableArrayList("KEY_CHECKED_LIST", list);
                }
                SingleFragmentActivity.start(this, LikeStyleFragment.class, bundle);
                break;
            }
            case R.id.ll_gender:
                GenderActivity.startFromUserInfo(this);
                break;
            case R.id.ll_authentication:
                // A certified user gets no action here; refreshViews also makes this row
                // unclickable.
                if (!currUser.isCertified()) startActivity(AuthenticationActivity.class);
                break;
            case R.id.ll_book_measure:
                checkMeasureTimes();
                break;
            case R.id.ll_book_consult:
                checkConsultTimes();
                break;
            case R.id.ll_address:
                SingleFragmentActivity.start(this, AddressFragment.class);
                break;
            case R.id.ll_vip:
                BuyVipActivity.start(this, VipManager.getInstance().isVip());
                break;
            case R.id.ll_return_deposit:
                showReturnDepositDialog();
                break;
            case R.id.tv_update_name:
                startActivity(UpdateNameActivity.class);
                break;
        }
    }

    private void loadAddressCount() {
        // Errors are ignored, so the label keeps whatever refreshViews last wrote.
        RemoteApi.getInstance().getAddresses().subscribe(addresses -> {
            mViewBinding.tvAddressCount.setText(addresses.size() + "个");
        }, e -> {
        });
    }

    private void initPhotoDialog() {
        photoDialog = new SelectPhotoBottom(this);
        // Only gallery picking is offered, which is why onTakePhoto and onTakeVideo do nothing.
        photoDialog.hideTake();
        photoDialog.setPickText("照片");
        photoDialog.setOnSelectListener(new SelectPhotoBottom.OnSelectedListener() {
            @Override
            public void onTakePhoto() {
            }

            @Override
            public void onPickPhoto() {
                RxGalleryFinal.with(UserInfoActivity.this)
                        .image()
                        .multiple()
                        .imageLoader(ImageLoaderType.FRESCO)
                        .subscribe(new RxBusResultDisposable<ImageMultipleResultEvent>() {
                            @Override
                            protected void onEvent(ImageMultipleResultEvent baseResultEvent) throws Exception {
                                // Multiple mode returns a list; only the first picture's original
                                // path is uploaded, and a null or empty result does nothing.
                                if (baseResultEvent != null && baseResultEvent.getResult() != null && !baseResultEvent.getResult().isEmpty()) {
                                    uploadHead(baseResultEvent.getResult().get(0).getOriginalPath());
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

    private void uploadHead(final String path) {
        // The dialog stays up across the upload and updateHead; it is dismissed here on upload
        // failure or in updateHead's callbacks.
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
                    // Shows the local file as soon as the upload succeeds, before the server has
                    // stored the URL.
                    mViewBinding.ivHead.setImageURI(Uri.fromFile(new File(path)));
                    updateHead(path, url);
                } else {
                    loadingDialog.dismiss();
                    ToastUtil.showToast("图片上传失败");
                }
            }
        });
    }

    private void updateHead(final String path, final String url) {
        RemoteApi.getInstance().updateHead(url).subscribe(result -> {
            loadingDialog.dismiss();
            mViewBinding.ivHead.setImageURI(Uri.fromFile(new File(path)));
            // Takes the user from UserManager rather than currUser, stores the new photo URL and
            // saves it; the event lets other screens show the new head.
            User user = UserManager.getInstance().getUser();
            user.setPhoto(url);
            UserManager.getInstance().saveUser(user);
            mEventBus.post(new ChangedHeadEvent(url));
        }, e -> {
            loadingDialog.dismiss();
            ToastUtil.toastError(e.getMessage());
        });
    }

    private void loadDeposit() {
        RemoteApi.getInstance().getDeposit().subscribe(deposit -> {
            // Divides by 100 as a double and adds the unit, so 12345 shows "123.45元" and 100 shows
            // "1.0元".
            mViewBinding.tvDeposit.setText(deposit / 100d + "元");
        }, e -> {
        });
    }

    private void loadBasicInfo() {
        // doOnSubscribe shows the dialog when the request starts; this runs at screen start and
        // again on every UserInfoChangedEvent.
        RemoteApi.getInstance().getUserInfo()
                .doOnSubscribe(() -> loadingDialog.show(getSupportFragmentManager()))
                .subscribe(userInfo -> {
                    loadingDialog.dismiss();
                    // Copies the cached token onto the server copy before it replaces currUser, so
                    // the saved user keeps the token the cached one had.
                    userInfo.setToken(currUser.getToken());
                    currUser = userInfo;
                    refreshViews();
                    UserManager.getInstance().saveUser(currUser);
                }, e -> {
                    loadingDialog.dismiss();
                    ToastUtil.toastError(e.getMessage());
                });
    }

    private void loadVipInfo() {
        RemoteApi.getInstance().getVip().subscribe(vipInfo -> {
            // Caching here lets the next opening skip this fetch when the cached data has a level.
            VipManager.getInstance().saveVipInfo(vipInfo);
            refreshVipView(vipInfo);
        }, e -> {
        });
    }

    private void refreshViews() {
        if (!TextUtils.isEmpty(currUser.getPhoto())) ImageUtil.displayHead(this, mViewBinding.ivHead, currUser.getPhoto());
        // Name falls back from nickname to real name to formatSecretPhone of the user id; with an
        // empty nickname and a real name, the real name is shown.
        if (!TextUtils.isEmpty(currUser.getNickName())) mViewBinding.tvName.setText(currUser.getNickName());else if (!TextUtils.isEmpty(currUser.getRealName()))
            mViewBinding.tvName.setText(currUser.getRealName());else mViewBinding.tvName.setText(StringUtil.formatSecretPhone(currUser.getId()));
        mViewBinding.tvPhone.setText(currUser.getPhone());
        mViewBinding.tvSize.setText(String.format("%d / %d / %d", currUser.getHeight(), currUser.getWeight(), currUser.getAge()));
        // A null list shows "0种"; three styles show "3种".
        mViewBinding.tvStyleCount.setText(currUser.getStyles() == null ? "0种" : currUser.getStyles().size() + "种");
        mViewBinding.tvSex.setText(currUser.getSex());
        if (currUser.isCertified()){
            mViewBinding.ivAuthArrow.setVisibility(View.GONE);
            mViewBinding.tvAuthStatus.setText("已认证");
            // Unclickable in addition to the guard in onClick; the not-certified branch does not
            // set clickable back.
            mViewBinding.llAuthentication.setClickable(false);
        }else{
            mViewBinding.ivAuthArrow.setVisibility(View.VISIBLE);
            mViewBinding.tvAuthStatus.setText("未完成");
        }
        // Same format as loadAddressCount, whose answer may come before or after this one.
        mViewBinding.tvAddressCount.setText(CollectionsUtil.isEmpty(currUser.getAddresses()) ? "" : currUser.getAddresses().size() + "个");
    }

    private void refreshVipView(VipInfo vipInfo) {
        if (vipInfo.isVip()){
            // The expiry label is left unchanged when the date string is empty.
            if (!TextUtils.isEmpty(vipInfo.getExpire()))
                mViewBinding.tvExpireDate.setText(StringUtil.formatDate(vipInfo.getExpire(), "yyyy/MM/dd到期"));
            mViewBinding.tvVipType.setText(vipInfo.getLevel().getName());
            mViewBinding.ivVipFlag.setVisibility(View.VISIBLE);
        }else{
            mViewBinding.tvExpireDate.setText("开通会员");
            mViewBinding.ivVipFlag.setVisibility(View.GONE);
        }
    }

    private void showReturnDepositDialog() {
        // The refund request is sent only after confirming; cancelling just closes the dialog.
        new CommDialog.Builder(this).setTitle("温馨提示").setMessage("您是否要退还押金？").setCancelButton("取消", null)
                .setConfirmButton("确定", dialog -> refundDeposit()).show();
    }

    private void refundDeposit() {
        RemoteApi.getInstance().refundDeposit().doOnSubscribe(() -> loadingDialog.show(getSupportFragmentManager()))
                .subscribe(result -> {
                    loadingDialog.dismiss();
                    // Success only shows a toast; the deposit label is not reloaded.
                    ToastUtil.showToast("申请成功");
                }, e -> {
                    loadingDialog.dismiss();
                    ToastUtil.toastError(e.getMessage());
                });
    }

    private void checkMeasureTimes(){
        RemoteApi.getInstance().getMeasureTimes()
                .doOnSubscribe(() -> loadingDialog.show(getSupportFragmentManager()))
                .subscribe(count -> {
                    loadingDialog.dismiss();
                    // A count of zero or less blocks booking with a toast; any positive count
                    // opens BookMeasureActivity.
                    if (count <= 0) {
                        ToastUtil.showToast("您当月剩余预约次数为0");
                    }else{
                        startActivity(BookMeasureActivity.class);
                    }
                }, e -> {
                    loadingDialog.dismiss();
                    ToastUtil.toastError(e.getMessage());
                });
    }

    private void checkConsultTimes() {
        RemoteApi.getInstance().getConsultTimes()
                .doOnSubscribe(() -> loadingDialog.show(getSupportFragmentManager()))
                .subscribe(count -> {
                    loadingDialog.dismiss();
                    // Same rule as checkMeasureTimes: zero or less shows a toast, more opens
                    // BookConsultActivity.
                    if (count <= 0) {
                        ToastUtil.showToast("您当月剩余预约次数为0");
                    }else{
                        startActivity(BookConsultActivity.class);
                    }
                }, e -> {
                    loadingDialog.dismiss();
                    ToastUtil.toastError(e.getMessage());
                });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BuyVipSuccessEvent event){
        // Reloads from the server, which also replaces the cached VIP data.
        loadVipInfo();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(UserInfoChangedEvent event){
        // Reloads the whole user, showing the dialog and saving the result as at start.
        loadBasicInfo();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(ChangePhoneSuccessEvent event){
        // Updates only the phone label; currUser keeps its old phone until the next loadBasicInfo.
        mViewBinding.tvPhone.setText(event.phone);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(CertifySuccessEvent event){
        // Repeats the certified branch of refreshViews without reloading the user, so currUser's
        // certified flag is unchanged until the next load.
        mViewBinding.ivAuthArrow.setVisibility(View.GONE);
        mViewBinding.tvAuthStatus.setText("已认证");
        mViewBinding.llAuthentication.setClickable(false);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(ChangedAddressCountEvent event){
        // Zero shows an empty label as refreshViews does; a size of 2 shows "2个".
        mViewBinding.tvAddressCount.setText(event.size == 0 ? "" : event.size + "个");
    }
}
