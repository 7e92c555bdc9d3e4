/*
 * Tests coupons and VIP buying: claiming a coupon from the order preview and using it, browsing
 * coupons from the drawer, and a non-member offered VIP when leasing, then paying for it. The
 * settle helper signs in, adds one line to the cart through RemoteApi, opens the cart tab, checks
 * the line and taps tv_sure; tests then wait for the started screen. Payment success is steered by
 * BCPay's private static paid flag, set true with server.paid before a paying tap and reset after
 * each test.
 */
package org.jy.dresshere.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.reflect.Field;

import cn.beecloud.BCPay;
import jerry.framework.core.SingleFragmentActivity;

import org.jy.dresshere.AppTestCase;
import org.jy.dresshere.R;
import org.jy.dresshere.model.Cost;
import org.jy.dresshere.model.Order;
import org.jy.dresshere.model.VipPrice;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.home.MainActivity;
import org.jy.dresshere.ui.order.OrderPreviewActivity;
import org.jy.dresshere.ui.order.PayActivity;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Claiming coupons, my coupons and one used at checkout, buying VIP from the cart's offer. */
public class CouponVipTest extends AppTestCase {
    /**
     * The main screen opened by settle or the drawer test, kept so helpers and checks can reach
     * it.
     */
    private MainActivity main;

    @After
    public void unpaidAndLetGo() throws Exception {
        // paid is static and survives between tests, so it is set back to false after each one.
        paid().set(null, false);
    }

    private static Field paid() throws NoSuchFieldException {
        // Looked up anew on each call; setAccessible lets the private field be written.
        Field paid = BCPay.class.getDeclaredField("paid");
        paid.setAccessible(true);
        return paid;
    }

    private static boolean started() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Signs in, puts one item of the kind in the cart and settles it from the cart tab. */
    private void settle(String phone, String type, String sizeId) {
        logIn(phone);
        call(RemoteApi.getInstance().addCart(type, sizeId, 1));
        main = start(MainActivity.class);
        tap((View) findText(main.findViewById(R.id.ct_layout), "购物车").getParent());
        // 购买 lines live in ll_buy and every other kind in ll_lease, so 订阅 goes to the lease
        // section.
        int section = type.equals("购买") ? R.id.ll_buy : R.id.ll_lease;
        // Waits until the section has a line, then checks its first one; tv_sure then submits the
        // checked line.
        waitUntil("the cart", () -> ((ViewGroup) main.findViewById(section)).getChildCount() > 0);
        tap(((ViewGroup) main.findViewById(section)).getChildAt(0));
        tap(main.findViewById(R.id.tv_sure));
    }

    @Test
    public void claimACouponAtCheckoutAndUseIt() throws Exception {
        settle(WECHAT_PHONE, "购买", "p5-S");
        waitUntil("the preview", CouponVipTest::started);
        OrderPreviewActivity preview = next(OrderPreviewActivity.class);
        waitUntil("the total", () -> "￥259.0".equals(text(preview, R.id.tv_total_price)));
        // Without a claimed coupon the coupon row stays hidden.
        assertFalse("no coupon yet", preview.findViewById(R.id.ll_coupon).isShown());

        tap(preview.findViewById(R.id.tv_get_coupon));
        SingleFragmentActivity coupons = next(SingleFragmentActivity.class);
        waitUntil("the coupons", () -> findText(coupons.getWindow().getDecorView(), "￥30.0") != null);
        View row = (View) findText(coupons.getWindow().getDecorView(), "￥30.0").getParent();
        // Climbs from the ￥30.0 label until an ancestor contains a tv_get button, so take is the
        // claim button of that coupon's row.
        while (row.findViewById(R.id.tv_get) == null) {
            row = (View) row.getParent();
        }
        View take = row.findViewById(R.id.tv_get);
        tap(take);
        waitUntil("claimed", () -> "领取成功".equals(lastToast()));
        tap(take);
        // A second claim of the same coupon is refused with its own toast.
        waitUntil("claimed once only", () -> "您已领取过该优惠券".equals(lastToast()));
        back(coupons);

        // GetCouponSuccessEvent: the preview counts the coupons it may use
        waitUntil("the usable coupon", () -> "1张".equals(text(preview, R.id.tv_coupon_count)));
        tap(preview.findViewById(R.id.ll_coupon));
        SingleFragmentActivity mine = next(SingleFragmentActivity.class);
        waitUntil("my coupon", () -> findText(mine.getWindow().getDecorView(), "￥30.0") != null);
        tapText(mine.getWindow().getDecorView(), "￥30.0");
        assertTrue(mine.isFinishing());
        // The ￥30.0 coupon brings 259 down to 229.
        waitUntil("the discount", () -> "￥229.0".equals(text(preview, R.id.tv_total_price)));
        assertEquals("-￥30.0", text(preview, R.id.tv_coupon_discount));

        // picked again, it replaces itself: the order holds one coupon, as the backend's order shows
        tap(preview.findViewById(R.id.ll_coupon));
        SingleFragmentActivity again = next(SingleFragmentActivity.class);
        waitUntil("my coupon", () -> findText(again.getWindow().getDecorView(), "￥30.0") != null);
        tapText(again.getWindow().getDecorView(), "￥30.0");
        android.support.v4.app.FragmentManager fragments = preview.getSupportFragmentManager();
        // Runs pending fragment transactions so the loading fragment the pick adds can be found by
        // its tag at once.
        fragments.executePendingTransactions();
        assertNotNull("the pick is sent", fragments.findFragmentByTag("loading"));
        waitUntil("the pick's answer", () -> fragments.findFragmentByTag("loading") == null);
        // The order id comes from the preview's own obj extra; its detail is read back from the
        // backend after the pick.
        Order order = (Order) call(RemoteApi.getInstance().getOrderDetail(((Order) preview.getIntent().getParcelableExtra("obj")).get_id()));
        // The sum of the order's cost values, printed as a Java double, must equal the shown
        // total, so the order carries one ￥30.0 discount, not two.
        assertEquals("￥" + order.getCost().stream().mapToDouble(Cost::getValue).sum(), text(preview, R.id.tv_total_price));
        assertEquals("￥229.0", text(preview, R.id.tv_total_price));
    }

    @Test
    public void browseMyCouponsFromTheDrawer() throws Exception {
        logIn(VIP_PHONE);
        main = start(MainActivity.class);
        tap(main.findViewById(R.id.tv_discount_coupon));
        SingleFragmentActivity mine = next(SingleFragmentActivity.class);
        waitUntil("my coupon", () -> findText(mine.getWindow().getDecorView(), "￥30.0") != null);
        assertTrue(findText(mine.getWindow().getDecorView(), "用户抵扣租赁或购买订单金额-满200.0可用") != null);
        // with no order to price, a cash coupon leads back to shopping instead of being chosen
        tapText(mine.getWindow().getDecorView(), "￥30.0");
        assertTrue(mine.isFinishing());
        // Finishing with no result intent means no coupon was handed back to a caller.
        assertEquals(null, shadowOf(mine).getResultIntent());
    }

    @Test
    public void aNonMemberLeasingIsOfferedVipAndPays() throws Exception {
        settle(WECHAT_PHONE, "订阅", "p2-S");
        // The offer comes as a dialog while no screen starts, so started() must stay false.
        waitUntil("the offer", () -> !started() && findTextInDialogs("您当前还不是会员，是否需要购买会员？"));
        android.support.v7.app.AlertDialog offer = (android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(offer.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        BuyVipActivity buy = next(BuyVipActivity.class);
        // The price text is ready once it contains the full-width colon and the coupon row is
        // shown.
        waitUntil("the level and the coupon", () -> buy.findViewById(R.id.ll_coupon).isShown() && text(buy, R.id.tv_buy).contains("："));
        assertEquals("立即订阅：519.1元", text(buy, R.id.tv_buy));
        tap(buy.findViewById(R.id.tv_buy));
        waitUntil("the payment", CouponVipTest::started);
        PayActivity pay = next(PayActivity.class);
        assertEquals("￥519.1", text(pay, R.id.tv_total_price));
        tap(pay.findViewById(R.id.tv_sure));
        waitUntil("the unpaid answer", () -> String.valueOf(lastToast()).startsWith("支付失败"));

        // The payment service settles the bill and tells the backend, as only a test may make it do.
        paid().set(null, true);
        // The VIP purchase is recorded on the server under the id of the VipPrice the pay screen
        // was started with.
        server.paid("VIP", ((VipPrice) pay.getIntent().getParcelableExtra(PayActivity.KEY_BUY_VIP)).get_id());
        tap(pay.findViewById(R.id.tv_sure));
        waitUntil("the membership", pay::isFinishing);
        assertEquals("购买成功", lastToast());
        // Success closes both the pay and the buy screens and opens UserInfoActivity.
        assertTrue(buy.isFinishing());
        next(UserInfoActivity.class);
    }

    private static boolean findTextInDialogs(String text) {
        // Only the latest dialog is searched, and only while it is still showing.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null;
    }
}
