/*
 * Shows the membership screen in one of two modes, chosen by the boolean extra that start() puts
 * on the intent. For a non-member it fetches the purchasable levels and any new-member coupon in
 * parallel, shows the levels as swipeable cards, and keeps the price text in step with the card on
 * screen and the coupon. Tapping buy asks the server for a price quote and hands it to the payment
 * screen. For a current member it shows a single card for the member's own level, plus expiry and
 * this month's remaining usage counts. A payment-success or purchase-success event closes the
 * screen.
 */
package org.jy.dresshere.ui.user;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import butterknife.OnClick;

import com.joker.pager.PagerOptions;
import com.joker.pager.holder.ViewHolder;
import com.joker.pager.transformer.ScaleTransformer;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.util.CommUtil;
import jerry.framework.util.StringUtil;
import jerry.framework.util.ToastUtil;

import org.jy.dresshere.R;
import org.jy.dresshere.context.VipManager;
import org.jy.dresshere.databinding.ActivityBuyVipBinding;
import org.jy.dresshere.databinding.ItemBuyVipBinding;
import org.jy.dresshere.event.BuyVipSuccessEvent;
import org.jy.dresshere.event.PaySuccessEvent;
import org.jy.dresshere.model.Coupon;
import org.jy.dresshere.model.VipInfo;
import org.jy.dresshere.model.VipLevel;
import org.jy.dresshere.model.VipPrice;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.order.PayActivity;

@ContentView(R.layout.activity_buy_vip)
public class BuyVipActivity extends BaseActivity<ActivityBuyVipBinding> {
    /**
     * Read once in initViews; it picks the layout, whether the banner loops, and how each card is
     * drawn.
     */
    private boolean isVip;
    /**
     * One dialog instance, shared by the level load and the price request.
     */
    private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();
    /**
     * Backing list for the card banner: onPageSelected uses the page position as an index into it,
     * so it must hold the pages in the same order.
     */
    private List<VipLevel> vipLevels = new ArrayList<>();
    /**
     * Null until setupViews runs; buy() refuses to continue while it is still null.
     */
    private VipLevel selectedLevel;
    /**
     * Stays null when the server returns no coupon or the request fails, in which case prices show
     * no deduction.
     */
    private Coupon coupon;

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("会员");
        // Defaults to the non-member mode when the extra is missing.
        isVip = getIntent().getBooleanExtra("isVip", false);
        if (isVip) {
            mViewBinding.svVip.setVisibility(View.VISIBLE);
            mViewBinding.svUnvip.setVisibility(View.GONE);
            mViewBinding.llBottom.setVisibility(View.GONE);
            // Member mode: the banner shows exactly one card, the member's current level.
            vipLevels.add(VipManager.getInstance().getVipInfo().getLevel());
            setBannerPager();
            loadVipExtraInfo();
        } else {
            mViewBinding.svVip.setVisibility(View.GONE);
            mViewBinding.svUnvip.setVisibility(View.VISIBLE);
            mViewBinding.llBottom.setVisibility(View.VISIBLE);
            // Levels and coupons load at the same time and may come back in either order, so each
            // callback works out the buy price from whatever has arrived.
            loadVipLevels();
            loadVipCoupons();
        }
    }

    /**
     * Called for the first level after loading and again on each page change, so it both records
     * the chosen level and redraws its details.
     */
    private void setupViews(VipLevel level) {
        selectedLevel = level;
        // The cast truncates, so a discount factor of 0.8 shows as 80.
        mViewBinding.tvPurchaseDiscount.setText((int) (level.getPurchaseDiscount() * 100) + "折");
        mViewBinding.tvModelling.setText("每月可咨询穿搭顾问" + level.getModelling() + "次");
        mViewBinding.tvMeasureCount.setText("每月可上门量体" + level.getMeasure() + "次");

        mViewBinding.tvVipPrice.setText(level.getDiscountPrice() + "元/季度");
        mViewBinding.tvDeposit.setText(level.getDeposit() + "元");

        double couponDiscount = 0;
        if (coupon != null) {
            couponDiscount = coupon.getDiscount();
        }
        // With a total of 300 and a 50 coupon the button reads 250, formatted by
        // StringUtil.formatDouble.
        mViewBinding.tvBuy.setText("立即订阅：" + StringUtil.formatDouble(level.getTotalPrice() - couponDiscount) + "元");
    }

    private void loadVipLevels() {
        RemoteApi.getInstance().getVipLevels()
                .doOnSubscribe(() -> loadingDialog.show(getSupportFragmentManager()))
                .subscribe(levels -> {
                    loadingDialog.dismiss();
                    vipLevels.clear();
                    vipLevels.addAll(levels);
                    // With an empty list nothing is selected and no banner is built, so buy()
                    // later reports that no level was fetched.
                    if (levels.size() > 0) {
                        setupViews(levels.get(0));
                        setBannerPager();
                    }
                }, e -> {
                    loadingDialog.dismiss();
                    ToastUtil.toastError(e.getMessage());
                });
    }

    private void loadVipCoupons() {
        RemoteApi.getInstance().getVipCoupons()
                .subscribe(coupon -> {
                    if (coupon != null) {
                        this.coupon = coupon;
                        mViewBinding.llCoupon.setVisibility(View.VISIBLE);
                        // The coupon row stays hidden in the layout until a coupon arrives.
                        mViewBinding.tvCouponPrice.setText("新购会员优惠券 -" + coupon.getDiscount() + " 元");

                        double couponDiscount = 0;
                        if (coupon != null) {
                            couponDiscount = coupon.getDiscount();
                        }
                        // the levels may not have arrived yet; setupViews applies the coupon later
                        if (selectedLevel != null) {
                            mViewBinding.tvBuy.setText("立即订阅：" + StringUtil.formatDouble(selectedLevel.getTotalPrice() - couponDiscount) + "元");
                        }
                    } else {
                        mViewBinding.llCoupon.setVisibility(View.GONE);
                    }
                }, throwable -> {
                });
    }

    private void setBannerPager() {
        // Neighbouring cards peek in by 50dp and pages are padded by 10dp, converted to pixels for
        // this screen. Looping is turned off in member mode, where there is only one card.
        PagerOptions options = new PagerOptions.Builder(this)
                .setPageTransformer(new ScaleTransformer())
                .setPrePagerWidth((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()))
                .setPagePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()))
                .setIndicatorVisibility(View.GONE)
                .setLoopEnable(!isVip)
                .build();
        mViewBinding.bpVipCards.setPagerOptions(options)
                .setPages(vipLevels, () -> new VipPagerHolder(ItemBuyVipBinding.inflate(getLayoutInflater())));

        mViewBinding.bpVipCards.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps selectedLevel and the price text on the card the user has swiped to.
                setupViews(vipLevels.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.tv_buy)
    public void buy() {
        // Guards against tapping before the levels have loaded.
        if (selectedLevel == null) {
            ToastUtil.showToast("没有获取到会员信息");
        } else {
            // The coupon id goes to the server only when a coupon is held; otherwise null is sent.
            RemoteApi.getInstance().getVipPrice(selectedLevel.getUuid(), coupon == null ? null : coupon.get_id())
                    .doOnSubscribe(() -> loadingDialog.show(getSupportFragmentManager()))
                    .subscribe(vipPrice -> {
                        loadingDialog.dismiss();
                        if (coupon != null) {
                            // The coupon amount is also stored on the returned quote so the
                            // payment screen can show the deduction.
                            vipPrice.setCouponPrice(coupon.getDiscount());
                        }
                        PayActivity.startBuyVip(this, vipPrice);
                    }, e -> {
                        loadingDialog.dismiss();
                        ToastUtil.toastError(e.getMessage());
                    });
        }
    }

    private void loadVipExtraInfo() {
        VipInfo vipInfo = VipManager.getInstance().getVipInfo();
        mViewBinding.tvExpireDate.setText(StringUtil.formatDate(vipInfo.getExpire(), "yyyy.MM.dd"));
        // The time left is divided by one day's length (24*3600*1000) and cast, which truncates:
        // with millisecond timestamps, 36 hours left shows as 1 day.
        int days = (int) ((StringUtil.getRealDate(vipInfo.getExpire()) - CommUtil.getCurrNetTime()) / (24 * 3600 * 1000));
        mViewBinding.tvRemainDays.setText("剩余" + days + "天");

        mViewBinding.tvDepositVip.setText(vipInfo.getLevel().getDeposit() + "元");
        mViewBinding.tvZhekou.setText((int) (vipInfo.getLevel().getPurchaseDiscount() * 100) + "折");

        // The three usage counts load independently; if one fails, its text keeps its layout
        // default.
        RemoteApi.getInstance().getLastLeaseTimes()
                .subscribe(count -> {
                    mViewBinding.tvRemainLeaseCount.setText("本月剩余" + count + "件服饰订阅数量");
                }, throwable -> {
                });

        RemoteApi.getInstance().getConsultTimes()
                .subscribe(count -> {
                    mViewBinding.tvRemainChuandaguwen.setText("本月剩余" + count + "次");
                }, throwable -> {
                });

        RemoteApi.getInstance().getMeasureTimes()
                .subscribe(count -> {
                    mViewBinding.tvRemainShangmenliangti.setText("本月剩余" + count + "次");
                }, throwable -> {
                });
    }

    /**
     * Card view for one level; it reads the outer activity's isVip to choose between the member
     * and the non-member look.
     */
    private class VipPagerHolder extends ViewHolder<VipLevel> {
        private ItemBuyVipBinding binding;

        private VipPagerHolder(ItemBuyVipBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        @Override
        public void onBindView(View itemView, VipLevel data, int position) {
            // Members see an in-use tag instead of the struck-through original price.
            if (isVip) {
                binding.tvUsing.setVisibility(View.VISIBLE);
                binding.tvOriginPrice.setVisibility(View.GONE);
            } else {
                binding.tvUsing.setVisibility(View.GONE);
                binding.tvOriginPrice.setVisibility(View.VISIBLE);
            }
            binding.tvDiscountPrice.setText(data.getDiscountPrice() + "元/季");
            binding.tvOriginPrice.setText(StringUtil.formatDouble(data.getPrice()) + "元/季  ");
            binding.tvName.setText(data.getName());
            // Sets the strike-through while keeping anti-aliasing. The flags are replaced rather
            // than added to.
            binding.tvOriginPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            if (isVip) {
                VipInfo vipInfo = VipManager.getInstance().getVipInfo();
                // A member's card shows their actual subscription span, not the level's own expiry
                // text.
                binding.tvExpireDate.setText(StringUtil.formatDate(vipInfo.getBegin(), "yyyy.MM.dd") + " - " +
                        StringUtil.formatDate(vipInfo.getExpire(), "yyyy.MM.dd"));
            } else {
                binding.tvExpireDate.setText(data.getExpireDateText());
            }

            // Picks the card background by the level's name string; any name not listed gets the
            // monthly background.
            switch (data.getName()) {
                case "租衣包月":
                    binding.rlRoot.setBackgroundResource(R.drawable.bg_vip_month);
                    break;
                case "租衣季卡":
                    binding.rlRoot.setBackgroundResource(R.drawable.bg_vip_three_month);
                    break;
                case "租衣半年卡":
                    binding.rlRoot.setBackgroundResource(R.drawable.bg_vip_year_half);
                    break;
                case "租衣年卡":
                    binding.rlRoot.setBackgroundResource(R.drawable.bg_vip_year);
                    break;
                default:
                    binding.rlRoot.setBackgroundResource(R.drawable.bg_vip_month);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(PaySuccessEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BuyVipSuccessEvent event) {
        finish();
    }

    /**
     * Puts the extra that initViews reads to choose member or non-member mode.
     */
    public static void start(Context context, boolean isVip) {
        Intent starter = new Intent(context, BuyVipActivity.class);
        starter.putExtra("isVip", isVip);
        context.startActivity(starter);
    }
}
