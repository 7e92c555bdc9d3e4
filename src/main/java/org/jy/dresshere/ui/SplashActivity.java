/*
 * Start-up screen with two paths. A launch from a customer-service notification goes straight to
 * the Unicorn chat screen. Otherwise it shows a splash image picked at random from stored ads,
 * starts background loads of location, promo code data and VIP levels, and after a four-second
 * countdown moves on to phone binding, the main screen or login. Tapping the image sets jumpedToAd
 * and opens WebActivity in ad mode, which chooses the next screen when it closes.
 */
package org.jy.dresshere.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;

import butterknife.OnClick;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import java.io.File;
import java.util.List;
import java.util.Random;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;

import org.jy.dresshere.R;
import org.jy.dresshere.context.AppCookie;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.context.VipManager;
import org.jy.dresshere.databinding.ActivitySplashBinding;
import org.jy.dresshere.model.SplashAd;
import org.jy.dresshere.model.User;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.home.MainActivity;
import org.jy.dresshere.ui.login.LoginChooseActivity;
import org.jy.dresshere.ui.user.BindPhoneActivity;
import org.jy.dresshere.util.CollectionsUtil;
import org.jy.dresshere.util.SyncLocationManager;

@ContentView(R.layout.activity_splash)
public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    private boolean jumpedToAd;

    private CountDownTimer countDownTimer;

    @Override
    protected void initViews() {

        // A launch from a Unicorn notification skips the splash: the chat screen opens, the intent
        // is replaced with an empty one so the extra is not seen again, and this activity
        // finishes.
        if (getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
            openServiceActivity();
            setIntent(new Intent());
            finish();
        } else {

            super.initViews();

            SyncLocationManager.getInstance().requestOnceLocation(null);
            // Both loads run without waiting: their results are written to local stores whenever
            // they arrive, independent of the countdown.
            loadPromoCodeRangesAndTypes();
            loadVipLevels();

            if (getIntent().hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT.UNICORN")) {
                Unicorn.openServiceActivity(SplashActivity.this, getString(R.string.unicorn_title), null);
                setIntent(new Intent());
            } else {
                List<SplashAd> ads = AppCookie.getAds();
                if (CollectionsUtil.isNotEmpty(ads)) {
                    // nextInt(size) yields 0 to size-1, so with 3 stored ads index 0, 1 or 2 can
                    // be shown; the image is read from the ad's local file path.
                    SplashAd ad = ads.get(new Random().nextInt(ads.size()));// 随机图片开启
                    mViewBinding.image.setImageURI(Uri.fromFile(new File(ad.getPath())));
                    mViewBinding.image.setOnClickListener(view -> {
                        jumpedToAd = true;
                        WebActivity.startAd(this, ad.getTitle(), ad.getUrl());
                    });
                }

                // Runs 4000 ms with a tick every 1000 ms; integer division truncates, so with 3999
                // ms left the label shows 3.
                countDownTimer = new CountDownTimer(4000, 1000) {

                    @Override
                    public void onTick(long l) {
                        mViewBinding.tvCountdown.setText((l / 1000) + "秒跳过");
                    }

                    @Override
                    public void onFinish() {
                        toNext();
                    }
                };
                countDownTimer.start();
            }
        }
    }

    private void loadVipLevels() {
        RemoteApi.getInstance().getVipLevels()
                .subscribe(vipLevels -> {
                    // A failed request is ignored and nothing is saved.
                    VipManager.getInstance().saveVipLevels(vipLevels);
                }, throwable -> {
                });
    }

    private void loadPromoCodeRangesAndTypes() {
        RemoteApi.getInstance().getPromoCodeRanges()
                .subscribe(promoCodeRanges -> {
                    // Only non-empty lists are stored, so an empty response does not overwrite
                    // what AppCookie already holds.
                    if (CollectionsUtil.isNotEmpty(promoCodeRanges)) {
                        AppCookie.savePromoCodeRanges(promoCodeRanges);
                    }
                }, throwable -> {
                });
        RemoteApi.getInstance().getPromoCodeTypes()
                .subscribe(promoCodeTypes -> {
                    if (CollectionsUtil.isNotEmpty(promoCodeTypes)) {
                        AppCookie.savePromoCodeTypes(promoCodeTypes);
                    }
                }, throwable -> {
                });
    }

    private void openServiceActivity() {
        // 点击消息通知打开客户端聊天界面
        String title = getString(R.string.unicorn_title); // 开发者可以自定义聊天界面的标题
        String sourceUrl = "来源页面的url";
        String sourceTitle = "来源页面标题";
        String information = "来源页面额外信息";
        // Wraps the fixed source-page strings above into a ConsultSource and opens the Unicorn
        // chat screen titled from resources.
        ConsultSource source = new ConsultSource(sourceUrl, sourceTitle, information);
        Unicorn.openServiceActivity(this, title, source);
    }

    @Override
    protected void onDestroy() {
        // Null when the notification branch ran, because the timer is only created on the splash
        // path.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.layout_skip)
    public void toNext() {
        // After an ad tap, WebActivity in ad mode routes onward when it finishes, so this screen
        // only closes; if the timer fires first it also lands here, and onDestroy then cancels it.
        if (jumpedToAd) {
            finish();
        } else {
            // Cancelled first so that after a manual skip a later tick or onFinish cannot run this
            // navigation again.
            countDownTimer.cancel();
            if (UserManager.getInstance().isLogined()) {
                User user = UserManager.getInstance().getUser();
                // A logged-in user without a phone number is sent to bind one before reaching the
                // main screen.
                if (TextUtils.isEmpty(user.getPhone())) {
                    startActivity(BindPhoneActivity.class);
                } else {
                    startActivity(MainActivity.class);
                }
            } else {
                startActivity(LoginChooseActivity.class);
            }
            finish();
        }
    }
}
