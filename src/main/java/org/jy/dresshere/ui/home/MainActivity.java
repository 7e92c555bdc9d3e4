/*
 * Hosts the app's main screen: a five-tab bar whose fragments share one content frame, a header
 * whose title, city label and post button follow the tab, and a side drawer with the user's
 * profile, membership label, unread badge and links to other screens. initViews does the one-time
 * setup. It restores the sex radio buttons from the logged-in user or a stored guest preference,
 * registers push alias and tags, and fills the city from a cached fix or a fresh request. It also
 * starts network loads for membership, version and splash ads. Server calls are Rx subscriptions
 * whose success handlers write into the views, and most error handlers are empty. EventBus events
 * from other screens switch tabs, refresh the city, head image or membership, and on an invalid
 * token wipe the session as logout does.
 */
package org.jy.dresshere.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.util.ArraySet;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.amap.api.location.AMapLocation;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.core.SingleFragmentActivity;
import jerry.framework.event.InvalidTokenEvent;
import jerry.framework.util.ActivityStack;
import jerry.framework.util.AppUtil;
import jerry.framework.util.PreferenceUtil;
import jerry.framework.util.StringUtil;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.CommDialog;

import org.jy.dresshere.R;
import org.jy.dresshere.context.AppCookie;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.context.VipManager;
import org.jy.dresshere.databinding.ActivityMainBinding;
import org.jy.dresshere.event.BuyVipSuccessEvent;
import org.jy.dresshere.event.CartItemCountChangedEvent;
import org.jy.dresshere.event.ChangedHeadEvent;
import org.jy.dresshere.event.ChoosedCityEvent;
import org.jy.dresshere.event.FilterChangedEvent;
import org.jy.dresshere.event.JumpToBrandsEvent;
import org.jy.dresshere.event.JumpToInfoEvent;
import org.jy.dresshere.event.JumpToSpecialSellEvent;
import org.jy.dresshere.model.SplashAd;
import org.jy.dresshere.model.User;
import org.jy.dresshere.model.Version;
import org.jy.dresshere.model.VipInfo;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.WebActivity;
import org.jy.dresshere.ui.infomation.SendPostActivity;
import org.jy.dresshere.ui.login.BasicInfoActivity;
import org.jy.dresshere.ui.login.LoginActivity;
import org.jy.dresshere.ui.login.LoginChooseActivity;
import org.jy.dresshere.ui.order.OrderManageActivity;
import org.jy.dresshere.ui.order.ReturnListFragment;
import org.jy.dresshere.ui.order.ShoppingCartFragment;
import org.jy.dresshere.ui.user.BindPhoneActivity;
import org.jy.dresshere.ui.user.CollectManageActivity;
import org.jy.dresshere.ui.user.MyCouponsFragment;
import org.jy.dresshere.ui.user.SettingActivity;
import org.jy.dresshere.ui.user.UserInfoActivity;
import org.jy.dresshere.util.ImageUtil;
import org.jy.dresshere.util.SplashAdUtil;
import org.jy.dresshere.util.SyncLocationManager;

@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * Time of the last back press that only showed the exit hint. It starts at zero, so the first
     * press always falls outside the two-second window.
     */
    private long lastBackTime;
    /**
     * The location shown in the city label. It is set from the cached fix in initViews or later by
     * loadLocation's success callback, and stays null when both fail.
     */
    private AMapLocation mLocation;
    /**
     * One dialog is shared by WeChat authorization and the backend login. Each path that shows it
     * dismisses it in its own callbacks.
     */
    private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();
    /**
     * Kept as a field because the tab listener reloads this fragment each time the home tab is
     * selected.
     */
    private HomeFragment homeFragment;
    private ShoppingCartFragment shoppingCartFragment;

    @Override
    protected void initViews() {
        super.initViews();
        setBackDisabled();
        initTab();

        //获取用户性别
        String sex = null;
        // A logged-in user's profile sex takes priority over the guest preference KEY_SEX. When
        // neither exists, sex stays null.
        if (UserManager.getInstance().isLogined()) {
            sex = UserManager.getInstance().getUser().getSex();
        } else if (PreferenceUtil.constains("KEY_SEX")) {
            sex = PreferenceUtil.getString("KEY_SEX");
        }
        // Any value other than the male string, including null, checks the woman button, so a new
        // guest starts on female.
        if (TextUtils.equals(sex, "男")) {
            mViewBinding.rbMan.setChecked(true);
        } else {
            mViewBinding.rbWoman.setChecked(true);
        }
        // Listeners are attached after the initial setChecked calls, so restoring the saved choice
        // does not call setSex, send a server request or post FilterChangedEvent. Only a change to
        // checked acts; unchecking is ignored.
        mViewBinding.rbMan.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setSex("男");
            }
        });
        mViewBinding.rbWoman.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                setSex("女");
            }
        });

        // The null listener means this result is not handled here. getLastLocation below reads
        // whatever fix is cached at that moment, and loadLocation sends a second request with a
        // listener if there is none.
        SyncLocationManager.getInstance().requestOnceLocation(null);

        if (UserManager.getInstance().isLogined()) {
            // Push is resumed only if the stored push setting allows it. Alias and tags are set
            // for every logged-in user regardless.
            if (AppCookie.getCanPush()) {
                JPushInterface.resumePush(getApplicationContext());
            }
            // The alias is the user id and the tag set holds one platform tag, so pushes can
            // target either one user or all Android devices.
            JPushInterface.setAlias(this, 0, UserManager.getInstance().getUserId());
            Set<String> tags = new ArraySet<>();
            tags.add("ANDROID");
            JPushInterface.setTags(this, 0, tags);
        }

        mLocation = SyncLocationManager.getInstance().getLastLocation();
        if (mLocation != null) {
            mViewBinding.tvCity.setText(mLocation.getCity());
        } else {
            loadLocation();
        }

        // The drawer shows either the logged-in block or the login block. resetVipViews runs
        // before loadVipInfo, so the label first shows the membership already stored in VipManager
        // and is redrawn when the server answer is saved.
        if (UserManager.getInstance().isLogined()) {
            mViewBinding.llLogined.setVisibility(View.VISIBLE);
            mViewBinding.llUnlogin.setVisibility(View.GONE);
            setupUserInfo();
            resetVipViews();
            loadVipInfo();
        } else {
            mViewBinding.llLogined.setVisibility(View.GONE);
            mViewBinding.llUnlogin.setVisibility(View.VISIBLE);
        }

        // The version check and splash ads load for guests and users alike.
        loadVersionInfo();
        new SplashAdUtil().loadSplashAds();
    }


    /**
     * Tab entries and fragments are added in the same order, so a list position is the tab index
     * used by initTitle and setCurrentTab: 0 home, 1 subscription, 2 community, 3 cart, 4
     * information.
     */
    private void initTab() {
        shoppingCartFragment = new ShoppingCartFragment();
        homeFragment = new HomeFragment();
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new TabEntity("首页", R.drawable.ic_home_selected, R.drawable.ic_home));
        tabEntities.add(new TabEntity("订阅", R.drawable.ic_subscribe_selected, R.drawable.ic_subscribe));
        tabEntities.add(new TabEntity("社区", R.drawable.ic_shequ_selected, R.drawable.ic_shequ_normal));
        tabEntities.add(new TabEntity("购物车", R.drawable.ic_cart_selected, R.drawable.ic_cart));
        tabEntities.add(new TabEntity("资讯", R.drawable.ic_article_selected, R.drawable.ic_article));
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(homeFragment);
        fragments.add(new SubscriptionFragment());
        fragments.add(new CommunityFragment());
        fragments.add(shoppingCartFragment);
        fragments.add(new InformationFragment());
        // The tab layout gets the activity and the fl_content container, and swaps the fragment
        // shown there when a tab is selected.
        mViewBinding.ctLayout.setTabData(tabEntities, this, R.id.fl_content, fragments);

        mViewBinding.ctLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting the home tab reloads its data every time; the other tabs only change
                // the header. Reselecting the current tab does nothing.
                if (position == 0) {
                    homeFragment.loadDatas();
                }
                initTitle(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }


    /**
     * The local user is saved and FilterChangedEvent is posted only when the server call
     * succeeds. On error a message is shown.
     */
    private void setSex(String sex) {
        // 游客没有账号：性别存在 initViews 读取的 KEY_SEX 里
        if (!UserManager.getInstance().isLogined()) {
            // A guest's choice is stored locally and the event is posted at once, with no server
            // call.
            PreferenceUtil.set("KEY_SEX", sex);
            mEventBus.post(new FilterChangedEvent());
            return;
        }
        RemoteApi.getInstance().setSex(sex)
                .subscribe(data -> {
                    // The user is fetched inside the callback rather than before the request, so
                    // only the sex field of the current cached profile changes.
                    User user = UserManager.getInstance().getUser();
                    user.setSex(sex);
                    UserManager.getInstance().saveUser(user);
                    mEventBus.post(new FilterChangedEvent());
                }, throwable -> {
                    ToastUtil.toastError(throwable.getMessage());
                });
    }

    /**
     * Only the home tab shows the city label and only the community tab shows the add-post button.
     * A position outside 0 to 4 leaves the header unchanged.
     */
    private void initTitle(int position) {
        switch (position) {
            case 0:
                mViewBinding.tvCity.setVisibility(View.VISIBLE);
                mViewBinding.ivAddPost.setVisibility(View.GONE);
                mViewBinding.tvTitle.setText("Dresshere");
                break;
            case 1:
                mViewBinding.tvCity.setVisibility(View.GONE);
                mViewBinding.ivAddPost.setVisibility(View.GONE);
                mViewBinding.tvTitle.setText("订阅");
                break;
            case 2:
                mViewBinding.tvCity.setVisibility(View.GONE);
                mViewBinding.ivAddPost.setVisibility(View.VISIBLE);
                mViewBinding.tvTitle.setText("社区");
                break;
            case 3:
                mViewBinding.tvCity.setVisibility(View.GONE);
                mViewBinding.ivAddPost.setVisibility(View.GONE);
                mViewBinding.tvTitle.setText("购物车");
                break;
            case 4:
                mViewBinding.tvCity.setVisibility(View.GONE);
                mViewBinding.ivAddPost.setVisibility(View.GONE);
                mViewBinding.tvTitle.setText("资讯");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Counts are refreshed on every resume, so the badge catches up after other screens have
        // been in front. Guests skip both calls.
        if (UserManager.getInstance().isLogined()) {
            loadNotifyCount();
            loadCartItemCount();
        }
    }

    /**
     * Opens the Unicorn customer-service screen, titled from the unicorn_title string, with a
     * ConsultSource passed along for the session.
     */
    private void openServiceActivity() {
        String title = getString(R.string.unicorn_title);
        String sourceUrl = "来源页面的url";
        String sourceTitle = "来源页面标题";
        String information = "来源页面额外信息";
        ConsultSource source = new ConsultSource(sourceUrl, sourceTitle, information);
        Unicorn.openServiceActivity(this, title, source);
    }

    /**
     * The name falls back from nickname to real name to the user id passed through
     * formatSecretPhone. The head image is set only when a photo URL exists; otherwise the view
     * keeps its layout image.
     */
    private void setupUserInfo() {
        User user = UserManager.getInstance().getUser();
        if (!TextUtils.isEmpty(user.getPhoto())) {
            ImageUtil.displayHead(this, mViewBinding.ivHead, user.getPhoto());
        }
        if (!TextUtils.isEmpty(user.getNickName())) {
            mViewBinding.tvName.setText(user.getNickName());
        } else if (!TextUtils.isEmpty(user.getRealName())) {
            mViewBinding.tvName.setText(user.getRealName());
        } else {
            mViewBinding.tvName.setText(StringUtil.formatSecretPhone(user.getId()));
        }
    }

    private void loadNotifyCount() {
        RemoteApi.getInstance().getNotificationsUnreadCount()
                .subscribe(data -> {
                    // A count of zero or less hides the badge, and an error leaves the badge as it
                    // was.
                    if (data <= 0) {
                        mViewBinding.tvMsgCount.setVisibility(View.GONE);
                    } else {
                        // Appending an empty string turns the integer into its decimal text; for
                        // example, 3 becomes "3".
                        mViewBinding.tvMsgCount.setText(data + "");
                        mViewBinding.tvMsgCount.setVisibility(View.VISIBLE);
                    }
                }, throwable -> {
                });
    }

    /**
     * On success the label shows the new fix's city. On failure it shows the choose-city prompt,
     * and the error code is not shown.
     */
    private void loadLocation() {
        SyncLocationManager.getInstance().requestOnceLocation(new SyncLocationManager.OnceLocationListener() {
            @Override
            public void onSuccess(AMapLocation location) {
                mLocation = location;
                mViewBinding.tvCity.setText(mLocation.getCity());
            }

            @Override
            public void onFail(int errorCode) {
                mViewBinding.tvCity.setText("选择城市");
            }
        });
    }

    private void loadCartItemCount() {
    }

    private void setCartCount(int count) {
    }

    /**
     * The result is saved in VipManager first because resetVipViews reads only from there. A
     * failure keeps the previously stored info on screen.
     */
    private void loadVipInfo() {
        RemoteApi.getInstance().getVip()
                .subscribe(data -> {
                    VipManager.getInstance().saveVipInfo(data);
                    resetVipViews();
                }, throwable -> {
                });
    }

    /**
     * With no stored info the label is left untouched. Members get their level name and everyone
     * else gets the non-member text.
     */
    private void resetVipViews() {
        VipInfo vipInfo = VipManager.getInstance().getVipInfo();
        if (vipInfo != null) {
            if (vipInfo.isVip()) {
                mViewBinding.tvVipName1.setText(vipInfo.getLevel().getName());
            } else {
                mViewBinding.tvVipName1.setText("非会员");
            }
        }
    }

    /**
     * The only check is string equality. Any server version text that differs from the installed
     * version name, for example "1.2.0" against "1.1.0", shows the prompt. Errors are ignored.
     */
    private void loadVersionInfo() {
        RemoteApi.getInstance().getVersion()
                .subscribe(data -> {
                    if (!TextUtils.equals(data.getVersion(), AppUtil.getVersionName())) {
                        showUpdate(data);
                    }
                }, throwable -> {
                });
    }

    /**
     * Confirming opens the redirect URL with ACTION_VIEW, leaving the choice of app to the system.
     * Cancelling only closes the dialog.
     */
    private void showUpdate(Version version) {
        new CommDialog.Builder(this)
                .setTitle("版本提示")
                .setMessage("有" + version.getVersion() + "新版本，是否升级？")
                .setCancelButton("取消", null)
                .setConfirmButton("确定", dialog -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(version.getRedirect()));
                    startActivity(intent);
                }).show();
    }

    /**
     * One ButterKnife handler covers the drawer, header and badge views. The badge and the message
     * icon both open the notifications screen.
     */
    @OnClick({R.id.iv_search, R.id.iv_menu, R.id.iv_message, R.id.tv_collect, R.id.tv_city,
            R.id.tv_lease_manage, R.id.tv_normal_problem, R.id.tv_login, R.id.tv_social,
            R.id.ll_user_info, R.id.tv_wash, R.id.tv_unicorn,
            R.id.iv_setting, R.id.tv_login_wx, R.id.tv_order_manage, R.id.iv_add_post,
            R.id.tv_fashion_looks, R.id.tv_discount_coupon, R.id.tv_msg_count})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                SingleFragmentActivity.start(this, SearchFragment.class);
                break;
            case R.id.iv_menu:
                mViewBinding.drawerLayout.openDrawer(mViewBinding.navigationView);
                break;
            case R.id.iv_message:
            case R.id.tv_msg_count:
                SingleFragmentActivity.start(this, NotificationsFragment.class);
                break;
            case R.id.tv_collect:
                startActivity(CollectManageActivity.class);
                break;
            case R.id.tv_city:
                SingleFragmentActivity.start(this, ChooseCityFragment.class);
                break;
            case R.id.tv_lease_manage:
                SingleFragmentActivity.start(this, ReturnListFragment.class);
                break;
            case R.id.tv_normal_problem:
                WebActivity.startWithUrl(this, "常见问题", "http://app.shop.example/questions/index.html");
                break;
            case R.id.tv_social:
                startActivity(MyHomeActivity.class);
                break;
            case R.id.ll_user_info:
                startActivity(UserInfoActivity.class);
                break;
            case R.id.tv_wash:
                SingleFragmentActivity.start(this, WashListFragment.class);
                break;
            case R.id.tv_unicorn:
                openServiceActivity();
                break;
            case R.id.iv_setting:
                startActivity(SettingActivity.class);
                break;
            case R.id.tv_login:
                startActivity(LoginActivity.class);
                break;
            case R.id.tv_login_wx:
                toLoginWx();
                break;
            case R.id.tv_order_manage:
                startActivity(OrderManageActivity.class);
                break;
            // Posting needs an account, so a guest is sent to the login chooser instead.
            case R.id.iv_add_post:
                if (UserManager.getInstance().isLogined()) {
                    startActivity(SendPostActivity.class);
                } else {
                    startActivity(LoginChooseActivity.class);
                }
                break;
            case R.id.tv_fashion_looks:
                // ArticleListFragment.fromType with an empty type is built only to borrow its
                // arguments Bundle for the fragment host.
                SingleFragmentActivity.start(this, ArticleListFragment.class, ArticleListFragment.fromType("").getArguments());
                break;
            case R.id.tv_discount_coupon:
                SingleFragmentActivity.start(this, MyCouponsFragment.class);
                break;
        }
    }

    @OnClick(R.id.tv_logout)
    public void logout() {
        // Nothing happens until the user confirms in the dialog.
        new CommDialog.Builder(this)
                .setTitle("登出账户")
                .setMessage("您确定要登出账户？Dresshere会不定期提供特惠惊喜哦！")
                .setCancelButton("取消", null)
                .setConfirmButton("登出", dialog -> {
                    // Ends the session on the backend; the answer's cookie leaves the cookie jar.
                    RemoteApi.getInstance().logout().subscribe(o -> {
                    }, e -> {
                    });
                    // The logout request is not awaited, so the local cleanup below runs at once.
                    // Splash ads are read before clearAll and written back after it, so wiping
                    // preferences keeps them for the next launch.
                    List<SplashAd> ads = AppCookie.getAds();
                    PreferenceUtil.clearAll();
                    for (SplashAd ad : ads) {
                        AppCookie.saveLocalAd(ad);
                    }
                    // After the user is cleared and push is stopped, every stacked activity is
                    // finished, including this one, and the login chooser becomes the only screen.
                    UserManager.getInstance().clear();
                    JPushInterface.stopPush(this);
                    ActivityStack.getInstance().finishAll();
                    startActivity(LoginChooseActivity.class);
                })
                .show();
    }

    /**
     * With a still-valid WeChat authorization, the stored token and user id go straight to the
     * backend login. Otherwise authorization runs first and login follows in onComplete.
     */
    public void toLoginWx() {
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        if (wechat.isAuthValid()) {
            login(wechat.getDb().getToken(), wechat.getDb().getUserId());
        } else {
            loadingDialog.show(getSupportFragmentManager());
            // The listener is set before authorize so that its callbacks are in place when the
            // result arrives. An error toast shows the SDK's action code.
            wechat.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    loadingDialog.dismiss();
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

    /**
     * doOnSubscribe shows the loading dialog when the request starts, so the already-authorized
     * path shows it too.
     */
    private void login(String token, String userId) {
        RemoteApi.getInstance().loginWx(token, userId)
                .doOnSubscribe(() -> loadingDialog.show(getSupportFragmentManager()))
                .subscribe(data -> {
                    loadingDialog.dismiss();
                    // The session token comes beside the user in the response and is put onto the
                    // User before it is saved.
                    data.getUser().setToken(data.getToken());
                    UserManager.getInstance().saveUser(data.getUser());
                    // All activities are finished and the guest sex preference is removed, because
                    // initViews now reads the logged-in profile's sex instead. toNext then opens
                    // the next screen.
                    ActivityStack.getInstance().finishAll();
                    PreferenceUtil.remove("KEY_SEX");
                    toNext(data.getUser());
                }, throwable -> {
                    loadingDialog.dismiss();
                    ToastUtil.toastError(throwable.getMessage());
                });
    }

    /**
     * Onboarding order is fixed: a missing phone goes to phone binding first, then a zero height,
     * weight or age goes to basic info, and a complete profile starts a fresh MainActivity. For
     * example, a user with a phone, height 170 and weight 0 goes to BasicInfoActivity.
     */
    private void toNext(User user) {
        if (TextUtils.isEmpty(user.getPhone())) {
            startActivity(BindPhoneActivity.class);
        } else if (user.getHeight() == 0 || user.getWeight() == 0 || user.getAge() == 0) {
            startActivity(BasicInfoActivity.class);
        } else {
            startActivity(MainActivity.class);
        }
    }

    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. Presses at t and t+1500 finish the stack, while a
        // second press at t+2500 only shows the hint again and restarts the window.
        if (System.currentTimeMillis() - lastBackTime < 2000) {
            ActivityStack.getInstance().finishAll();
            super.onBackPressed();
        } else {
            ToastUtil.showToast("再按一次退出程序");
            lastBackTime = System.currentTimeMillis();
        }
    }

    /**
     * The handler runs on the main thread, so the label is set directly. mLocation is left
     * unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(ChoosedCityEvent event) {
        mViewBinding.tvCity.setText(event.city);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BuyVipSuccessEvent event) {
        loadVipInfo();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(CartItemCountChangedEvent event) {
        setCartCount(AppCookie.getCartCount());
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(ChangedHeadEvent event) {
        // Shows the new head image at once, without reloading the user.
        ImageUtil.displayHead(this, mViewBinding.ivHead, event.url);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(JumpToInfoEvent event) {
        // Index 4 is the information tab in initTab's order.
        mViewBinding.ctLayout.setCurrentTab(4);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(JumpToSpecialSellEvent event) {
        mViewBinding.drawerLayout.closeDrawers();
        // The drawer is closed first so the subscription tab, position 1, is visible behind it;
        // SubscriptionFragment turns to its special-sale page.
        mViewBinding.ctLayout.setCurrentTab(1);
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(JumpToBrandsEvent event) {
        // Brands and special sale both go to the subscription tab; only special sale also closes
        // the drawer.
        mViewBinding.ctLayout.setCurrentTab(1);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(InvalidTokenEvent event) {
        // An invalid token ends the session the same way a confirmed logout does, but without a
        // dialog or server call. Splash ads are kept across the preference wipe.
        List<SplashAd> ads = AppCookie.getAds();
        PreferenceUtil.clearAll();
        for (SplashAd ad : ads) {
            AppCookie.saveLocalAd(ad);
        }
        UserManager.getInstance().clear();
        JPushInterface.stopPush(this);
        ActivityStack.getInstance().finishAll();
        startActivity(LoginChooseActivity.class);
    }

    /**
     * Tab entry holding a title and the two drawable ids that the tab layout shows for the
     * selected and unselected states.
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
