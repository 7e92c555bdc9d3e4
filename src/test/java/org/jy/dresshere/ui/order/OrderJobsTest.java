/*
 * Drives the app's shopping flows end to end on Robolectric against the test server: a product's
 * detail to the cart, the cart to the order preview, the preview to payment, then the order list,
 * lease returns and damage compensation. Each test signs in, seeds state through RemoteApi where
 * the screens need it, then taps views and waits on toasts, texts or started activities. Payment
 * outcome is steered through BCPay's static paid field, set to true together with server.paid just
 * before a paying tap and reset after every test. The helpers build on each other:
 * cartWithASkirtChecked feeds checkOutASkirt, and openMain records the main screen in a field that
 * openOrders and the payment tests reuse.
 */
package org.jy.dresshere.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import cn.beecloud.BCPay;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.jy.dresshere.AppTestCase;
import org.jy.dresshere.R;
import org.jy.dresshere.model.Order;
import org.jy.dresshere.model.Product;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.network.model.ProductsReq;
import org.jy.dresshere.network.param.ConsigneeDto;
import org.jy.dresshere.network.param.CreateOrderDto;
import org.jy.dresshere.network.param.SizeDto;
import jerry.framework.core.SingleFragmentActivity;
import org.jy.dresshere.ui.home.MainActivity;
import org.jy.dresshere.ui.user.AddAddressActivity;
import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Cart, checkout, payment, orders, returns and compensation. */
public class OrderJobsTest extends AppTestCase {
    /**
     * Handle on BCPay's private static paid flag, looked up once when the class loads; because the
     * field is static, set(null, ...) needs no instance and the value lasts across tests until
     * unpaidAndLetGo resets it.
     */
    private static final Field paid;

    static {
        try {
            paid = BCPay.class.getDeclaredField("paid");
            paid.setAccessible(true);
        } catch (NoSuchFieldException e) {
            // A missing field fails class initialisation, so every test in the class errors
            // instead of running with payment left unpaid.
            throw new ExceptionInInitializerError(e);
        }
    }

    /** Opens a product's detail as a product cell does. */
    private SingleFragmentActivity openProduct(String name) {
        // Lists page 0 of all products with an empty request and picks the one with exactly this
        // name; findFirst().get() throws NoSuchElementException when no product on that page has
        // it.
        @SuppressWarnings("unchecked")
        List<Product> products = (List<Product>) call(RemoteApi.getInstance().getProducts(new ProductsReq(), 0));
        Product product = products.stream().filter(p -> name.equals(p.getName())).findFirst().get();
        MainActivity main = openMain();
        // Starts the detail fragment from the main screen with the product's bundle, then takes
        // the activity that start launched.
        SingleFragmentActivity.start(main, ProductDetailFragment.class, ProductDetailFragment.getBundle(product));
        SingleFragmentActivity detail = next(SingleFragmentActivity.class);
        // The detail is only usable once the size list has rows, since chooseSize taps a size
        // label inside it.
        waitUntil("the sizes", () -> ((RecyclerView) detail.findViewById(R.id.rv_sizes)).getChildCount() > 0);
        return detail;
    }

    /**
     * Taps the label showing this size inside the detail's size list; the first test shows that
     * this is what enables the lease button.
     */
    private static void chooseSize(Activity detail, String size) {
        RecyclerView sizes = detail.findViewById(R.id.rv_sizes);
        tap(findText(sizes, size));
    }

    @Test
    public void leaseAndBuyFromTheDetailThenSettleTheCart() throws Exception {
        logIn(VIP_PHONE);
        SingleFragmentActivity detail = openProduct("法式碎花连衣裙");
        View lease = detail.findViewById(R.id.tv_lease);
        // Leasing needs a size, so the lease button stays disabled until chooseSize picks one.
        assertFalse("no size chosen yet", lease.isEnabled());
        chooseSize(detail, "M");
        assertTrue(lease.isEnabled());
        tap(lease);
        waitUntil("added", () -> "添加购物车成功".equals(lastToast()));
        chooseSize(detail, "S");
        tap(detail.findViewById(R.id.tv_buy));
        // Two toasts so far: the lease's success toast and the answer to the buy; only the count
        // is checked, not the buy toast's text.
        waitUntil("bought", () -> ShadowToast.shownToastCount() == 2);

        // Adds one p5-S, the skirt 高腰A字半身裙 that later appears in ll_buy, straight through the API
        // so the cart has a second line to buy.
        call(RemoteApi.getInstance().addCart("购买", "p5-S", 1));
        tap(detail.findViewById(R.id.ab_cart));
        SingleFragmentActivity cart = next(SingleFragmentActivity.class);
        waitUntil("the cart", () -> findText(cart.findViewById(R.id.ll_buy), "法式碎花连衣裙") != null);
        assertNotNull(findText(cart.findViewById(R.id.ll_lease), "M"));
        // The first child of each section is its first line; tapping a line checks it, and the two
        // checked lines give ￥728.0.
        tap(((ViewGroup) cart.findViewById(R.id.ll_lease)).getChildAt(0));
        tap(((ViewGroup) cart.findViewById(R.id.ll_buy)).getChildAt(0));
        assertEquals("￥728.0", ((TextView) cart.findViewById(R.id.tv_total_price)).getText().toString());
        // findViewById returns the first tv_add_one inside ll_buy, the first line's; raising that
        // count to 2 adds 599 to the total, 728 + 599 = 1327.
        tap(cart.findViewById(R.id.ll_buy).findViewById(R.id.tv_add_one));
        waitUntil("two to buy", () -> "2".equals(((TextView) cart.findViewById(R.id.tv_count)).getText().toString()));
        assertEquals("￥1327.0", ((TextView) cart.findViewById(R.id.tv_total_price)).getText().toString());
        // a checked line removed by a long press no longer counts
        View skirt = row(cart, "高腰A字半身裙");
        // Checking the skirt adds its 259: 1327 + 259 = 1586; after the long-press removal the
        // total falls back to 1327.
        tap(skirt);
        assertEquals("￥1586.0", text(cart, R.id.tv_total_price));
        skirt.performLongClick();
        // The long press asks for confirmation before removing; confirmDialog accepts it.
        confirmDialog();
        waitUntil("the removal", () -> findText(cart.findViewById(R.id.ll_buy), "高腰A字半身裙") == null);
        assertEquals("￥1327.0", text(cart, R.id.tv_total_price));
        // tv_sure submits the checked lines; started() only peeks, so next can still take the
        // preview afterwards.
        tap(cart.findViewById(R.id.tv_sure));
        waitUntil("the preview", OrderJobsTest::started);
        OrderPreviewActivity preview = next(OrderPreviewActivity.class);
        // The preview loads the recent receiver by itself; the name appearing shows that load is
        // done.
        waitUntil("the recent receiver", () -> findText(preview.findViewById(R.id.tv_receiver_name), "李雅") != null);
        waitUntil("six-hour express in 上海市", () -> preview.findViewById(R.id.ll_six_arrive).isShown());
        long shown = System.currentTimeMillis();
        // the screen turns the express off on the server as it shows the row; its answer comes first
        waitUntil("the express reset", () -> System.currentTimeMillis() - shown > 500);
        // Ticking the six-hour express raises the total from 1327 to 1427, an express fee of 100.
        tap(preview.findViewById(R.id.ll_six_arrive));
        waitUntil("the express fee", () -> "￥1427.0".equals(text(preview, R.id.tv_total_price)));
        tap(preview.findViewById(R.id.tv_pay));
        waitUntil("the payment", OrderJobsTest::started);
        // Checked right after the pay screen starts, so the cart must already be finishing by
        // then.
        assertTrue("the cart screen closes on CreateOrderEvent", cart.isFinishing());
        PayActivity pay = next(PayActivity.class);
        assertEquals("￥1427.0", text(pay, R.id.tv_total_price));
        tap(pay.findViewById(R.id.tv_sure));
        // BCPay's paid flag is still false here, so the attempt answers with a 支付失败 toast and the
        // pay screen stays open for another try.
        waitUntil("the unpaid answer", () -> String.valueOf(lastToast()).startsWith("支付失败"));
        assertFalse(pay.isFinishing());
    }

    /** The cart tab of the main screen with a skirt to buy, checked. */
    private MainActivity cartWithASkirtChecked() {
        logIn(VIP_PHONE);
        call(RemoteApi.getInstance().addCart("购买", "p5-S", 1));
        MainActivity main = openMain();
        // The cart tab is the parent of its 购物车 label, so the parent takes the tap.
        tap((View) findText(main.findViewById(R.id.ct_layout), "购物车").getParent());
        waitUntil("the cart", () -> findText(main.findViewById(R.id.ll_buy), "高腰A字半身裙") != null);
        tap(((ViewGroup) main.findViewById(R.id.ll_buy)).getChildAt(0));
        // Only the skirt line is checked, so the total is its own price.
        assertEquals("￥259.0", text(main, R.id.tv_total_price));
        return main;
    }

    /** The preview of the checked skirt, with the recent receiver. */
    private OrderPreviewActivity checkOutASkirt() {
        // Checks out the skirt from the cart tab; the recent receiver 李雅 appearing shows the
        // preview finished loading.
        tap(cartWithASkirtChecked().findViewById(R.id.tv_sure));
        waitUntil("the preview", OrderJobsTest::started);
        OrderPreviewActivity preview = next(OrderPreviewActivity.class);
        waitUntil("the recent receiver", () -> findText(preview.findViewById(R.id.tv_receiver_name), "李雅") != null);
        return preview;
    }

    @Test
    public void aCartReloadedAfterAnAdditionCountsNoLineAsChecked() throws Exception {
        MainActivity main = cartWithASkirtChecked();
        // tv_wash opens the laundry screen, where a garment is added while the skirt in the cart
        // is still checked.
        tap(main.findViewById(R.id.tv_wash));
        SingleFragmentActivity wash = next(SingleFragmentActivity.class);
        waitUntil("the garments", () -> findText(wash.getWindow().getDecorView(), "连衣裙") != null);
        // The 连衣裙 label's grandparent is the garment's row, which holds its own add-one and
        // add-to-cart buttons.
        View dress = (View) findText(wash.getWindow().getDecorView(), "连衣裙").getParent().getParent();
        tap(dress.findViewById(R.id.tv_add_one));
        tap(dress.findViewById(R.id.tv_add_cart));
        waitUntil("added", () -> "添加购物车成功".equals(lastToast()));
        back(wash);
        // the cart reloads on AddCartEvent, its lines unchecked
        waitUntil("the laundry in the cart", () -> findText(main.findViewById(R.id.ll_wash), "连衣裙") != null);
        // the cart's total, beside 合计 (the laundry line has a total of its own)
        TextView total = ((View) main.findViewById(R.id.tv_heji).getParent()).findViewById(R.id.tv_total_price);
        // The skirt checked before the addition no longer counts once the cart reloads, so the
        // cart's total is ￥0.0.
        assertEquals("￥0.0", total.getText().toString());
    }

    @Test
    public void aFailedSixHourExpressIsUntickedAndLeavesTheTotal() throws Exception {
        OrderPreviewActivity preview = checkOutASkirt();
        long shown = System.currentTimeMillis();
        // the row is shown from the start; the screen resets the express once the cities are in
        waitUntil("the express reset", () -> System.currentTimeMillis() - shown > 500);
        // Captured after the reset so the comparison below shows the failed express left the total
        // as it was.
        String total = text(preview, R.id.tv_total_price);
        // With the test server stopped the express request fails, which the screen reports with
        // the network-timeout toast.
        server.stop();
        tap(preview.findViewById(R.id.ll_six_arrive));
        CompoundButton express = preview.findViewById(R.id.cb_six_arrive);
        // The checkbox ticked by the tap goes back to unchecked once the request fails.
        waitUntil("the express unticked again", () -> !express.isChecked());
        assertEquals("网络连接超时，请稍后重试", lastToast());
        assertEquals(total, text(preview, R.id.tv_total_price));
    }

    @Test
    public void theRecentReceiverIsConfirmedWithItsSavedDetail() throws Exception {
        OrderPreviewActivity preview = checkOutASkirt();
        tap(preview.findViewById(R.id.ll_address));
        AddAddressActivity address = next(AddAddressActivity.class);
        // The recent receiver's saved detail is already in the form, so confirming without typing
        // closes the screen.
        tap(address.findViewById(R.id.btn_sure));
        assertTrue("no need to retype the detail", address.isFinishing());
        // A finishing activity's views can still be read; the detail field holds the saved
        // 3号楼1201.
        assertEquals("3号楼1201", text(address, R.id.et_address_extra));
    }

    @Test
    public void anEditRightAfterThePlacesCameIsSearchedOnceTheWaitIsOver() throws Exception {
        tap(checkOutASkirt().findViewById(R.id.ll_address));
        AddAddressActivity address = next(AddAddressActivity.class);
        tap(address.findViewById(R.id.ll_address));
        SingleFragmentActivity search = next(SingleFragmentActivity.class);
        View root = search.getWindow().getDecorView();
        TextView keyword = search.findViewById(R.id.et_search);
        // The first keyword fills the list with places of 外 before the edit below.
        keyword.setText("外");
        waitUntil("the places of 外", () -> findText(root, "中山东一路") != null);
        // typed at once, within 300 ms of the first search
        keyword.setText("新天地");
        // Both conditions are needed: the new places could show while a search is still running,
        // so the loading spinner must also be gone.
        waitUntil("the places of 新天地, loaded", () -> findText(root, "太仓路181弄") != null
                && search.findViewById(R.id.pb_loading).getVisibility() == View.GONE);
    }

    /** An order to pay, made as the cart and the preview make it. */
    private Order unpaidOrder() {
        // Pre-creates an order for one unit of p2-S; the returned order's id ties the calls that
        // follow to it.
        Order order = (Order) call(RemoteApi.getInstance().preCreateOrder(
                new CreateOrderDto(null, Collections.singletonList(new SizeDto("p2-S", 1)), null)));
        // Uses the account's recent address as receiver, attaches it to the order by id, then
        // confirms, which leaves the order unpaid in the order list.
        ConsigneeDto receiver = (ConsigneeDto) call(RemoteApi.getInstance().getRecentAddress());
        receiver.setOrder_id(order.get_id());
        call(RemoteApi.getInstance().setOrderReceiver(receiver));
        call(RemoteApi.getInstance().confirmOrder(order.get_id()));
        return order;
    }

    /** The main screen of a test; it stays registered for events unless let go (its logout would clear the next test's host). */
    private MainActivity main;

    private MainActivity openMain() {
        // Kept in the field so payAnUnpaidOrderFromTheOrderList can check afterwards that paying
        // leaves the main screen running.
        main = start(MainActivity.class);
        return main;
    }

    /** The main screen's cart tab, then its order list. */
    private OrderManageActivity openOrders() {
        openMain();
        // Order management is reached from the cart tab, so that tab is opened first.
        tap((View) findText(main.findViewById(R.id.ct_layout), "购物车").getParent());
        tap(main.findViewById(R.id.tv_order_manage));
        return next(OrderManageActivity.class);
    }

    /** The payment service settles the bill and tells the backend, as only a test may make it do. */
    private void settle(PayActivity pay, Order order) throws Exception {
        // Both the flag and the server's record for this ORDER id are set before the tap, so that
        // tap is answered as paid and the pay screen finishes.
        paid.set(null, true);
        server.paid("ORDER", order.get_id());
        tap(pay.findViewById(R.id.tv_sure));
        waitUntil("the paid answer", pay::isFinishing);
    }

    @After
    public void unpaidAndLetGo() throws Exception {
        // The flag is static and outlives the test, so it goes back to false and the next test's
        // first pay attempt gets the unpaid answer again.
        paid.set(null, false);
    }

    @Test
    public void payAnUnpaidOrderFromTheOrderList() throws Exception {
        logIn(VIP_PHONE);
        Order order = unpaidOrder();
        OrderManageActivity orders = openOrders();
        // 待支付 in the pager shows the unpaid order is listed; tv_pay found from the activity is the
        // first pay button, this order's.
        waitUntil("the order", () -> findText(orders.findViewById(R.id.vp_content), "待支付") != null);
        tap(orders.findViewById(R.id.tv_pay));
        PayActivity pay = next(PayActivity.class);
        // ￥459.0 is the total of the single order made by unpaidOrder.
        assertEquals("￥459.0", text(pay, R.id.tv_total_price));

        settle(pay, order);
        assertEquals("支付成功", lastToast());
        assertFalse("the main screen stays", main.isFinishing());
        // After payment the order's detail opens, and the list behind it reloads to show the order
        // as 待收货.
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        waitUntil("the paid order", () -> "待收货".equals(text(detail, R.id.tv_pay)));
        assertEquals("李雅", text(detail, R.id.tv_receiver_name));
        waitUntil("the list reloaded", () -> findText(orders.findViewById(R.id.vp_content), "待收货") != null);
    }

    @Test
    public void theFirstOrderTabStillReloadsAfterASwipeToTheLastTabAndBack() throws Exception {
        logIn(VIP_PHONE);
        Order order = unpaidOrder();
        OrderManageActivity orders = openOrders();
        // swiped page by page to the last tab and back, the first tab's view is built again
        ViewPager pager = orders.findViewById(R.id.vp_content);
        // Moving one page at a time lets the pager drop the first tab's view as it goes out of
        // range and build it again on the way back.
        for (int page : new int[] {1, 2, 3, 4, 3, 2, 1, 0}) pager.setCurrentItem(page);
        // Taken after returning to page 0, so this is the rebuilt view that must reload after
        // payment.
        View all = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(0).getView();
        waitUntil("the order", () -> findText(all, "待支付") != null);
        tap(all.findViewById(R.id.tv_pay));
        PayActivity pay = next(PayActivity.class);
        settle(pay, order);
        waitUntil("the first tab reloaded", () -> findText(all, "待收货") != null);
    }

    @Test
    public void orderLaundryWithAReturnAddressFoundByPoiSearch() throws Exception {
        // This account has no recent address, so the preview fills the return address from the
        // location.
        logIn(WECHAT_PHONE);
        MainActivity main = openMain();
        tap(main.findViewById(R.id.tv_wash));
        SingleFragmentActivity wash = next(SingleFragmentActivity.class);
        waitUntil("the garments", () -> findText(wash.getWindow().getDecorView(), "连衣裙") != null);
        View dress = (View) findText(wash.getWindow().getDecorView(), "连衣裙").getParent().getParent();
        tap(dress.findViewById(R.id.tv_add_one));
        // The garment row prints its total with a space after ￥, unlike the cart's total; after
        // one add-one it reads 50.0.
        assertEquals("￥ 50.0", ((TextView) dress.findViewById(R.id.tv_total_price)).getText().toString());
        tap(dress.findViewById(R.id.tv_add_cart));
        waitUntil("added", () -> "添加购物车成功".equals(lastToast()));
        back(wash);

        // the cart tab reloads on AddCartEvent
        tap((View) findText(main.findViewById(R.id.ct_layout), "购物车").getParent());
        waitUntil("the laundry in the cart", () -> findText(main.findViewById(R.id.ll_wash), "连衣裙") != null);
        tap(((ViewGroup) main.findViewById(R.id.ll_wash)).getChildAt(0));
        // Only the laundry line is checked, so the cart total equals that row's 50.0.
        assertEquals("￥50.0", text(main, R.id.tv_total_price));
        tap(main.findViewById(R.id.tv_sure));
        waitUntil("the preview", OrderJobsTest::started);
        OrderPreviewActivity preview = next(OrderPreviewActivity.class);
        // no recent address: the receiver comes from the location (上海市)
        waitUntil("the located receiver", () -> text(preview, R.id.tv_return_address).startsWith("上海市"));

        tap(preview.findViewById(R.id.ll_return_address));
        AddAddressActivity address = next(AddAddressActivity.class);
        choosePlace(address, "外滩", "中山东一路");
        // The form shows the chosen place's name, 外滩, not its street.
        assertEquals("外滩", text(address, R.id.tv_address));
        tap(address.findViewById(R.id.btn_sure));
        // A place without a detail is refused with 请先填写详细地址, and the screen stays until the detail
        // is filled in.
        assertEquals("请先填写详细地址", lastToast());
        ((TextView) address.findViewById(R.id.et_address_extra)).setText("2号门");
        tap(address.findViewById(R.id.btn_sure));
        waitUntil("the return address", () -> text(preview, R.id.tv_return_address).endsWith("外滩"));

        tap(preview.findViewById(R.id.tv_pay));
        waitUntil("the payment", OrderJobsTest::started);
        // The pay screen shows the cart's 50.0 unchanged.
        assertEquals("￥50.0", text(next(PayActivity.class), R.id.tv_total_price));
    }

    /** The row of a list that shows the text: its nearest ancestor that takes taps. */
    private static View row(Activity activity, String text) {
        View view = findText(activity.getWindow().getDecorView(), text);
        // Climbs from the text's view to the first ancestor with a click listener; the loop
        // expects such an ancestor to exist.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private SingleFragmentActivity openLeases() {
        logIn(VIP_PHONE);
        tap(openMain().findViewById(R.id.tv_lease_manage));
        SingleFragmentActivity leases = next(SingleFragmentActivity.class);
        // 缎面晚礼服 in the list marks the leases as loaded.
        waitUntil("the leases", () -> findText(leases.getWindow().getDecorView(), "缎面晚礼服") != null);
        return leases;
    }

    @Test
    public void returnALeasedItem() throws Exception {
        SingleFragmentActivity leases = openLeases();
        // ab_return switches the list into choosing items to return; tv_return submits the choice.
        tap(leases.findViewById(R.id.ab_return));
        tap(leases.findViewById(R.id.tv_return));
        assertEquals("请至少选择一件服饰", lastToast());
        tap(row(leases, "缎面晚礼服"));
        tap(leases.findViewById(R.id.tv_return));
        // 缎面晚礼服 alone still gets the toast, so it does not count as an item to return; 羊毛双面呢大衣
        // does.
        assertEquals("only items to return are chosen", "请至少选择一件服饰", lastToast());
        tap(row(leases, "羊毛双面呢大衣"));
        tap(leases.findViewById(R.id.tv_return));
        ReturnActivity back = next(ReturnActivity.class);
        tap(back.findViewById(R.id.tv_sure));
        // Applying needs an address first.
        assertEquals("请先选择地址", lastToast());

        tap(back.findViewById(R.id.tv_address));
        AddAddressActivity address = next(AddAddressActivity.class);
        tap(address.findViewById(R.id.btn_sure));
        // The address form refuses to confirm before a place is chosen, with its own toast.
        assertEquals("清先选择地址", lastToast());
        choosePlace(address, "新天地", "太仓路181弄");
        ((TextView) address.findViewById(R.id.et_address_extra)).setText("1号楼");
        tap(address.findViewById(R.id.btn_sure));
        // Confirming the address hands the place's name back to the return screen.
        assertEquals("新天地", text(back, R.id.tv_receiver_address));
        tap(back.findViewById(R.id.tv_sure));
        waitUntil("applied", back::isFinishing);
        assertEquals("申请成功", lastToast());
        // After the application the lease list reloads with the item marked 归还中.
        waitUntil("the list reloaded", () -> findText(leases.getWindow().getDecorView(), "归还中") != null);
    }

    @Test
    public void payADamageCompensation() throws Exception {
        SingleFragmentActivity leases = openLeases();
        // The compensation button sits inside the 缎面晚礼服 row, so it is looked up from that row.
        tap(row(leases, "缎面晚礼服").findViewById(R.id.tv_look_compensate));
        CompensateActivity compensate = next(CompensateActivity.class);
        assertEquals("200.0元", text(compensate, R.id.tv_compensate_price));
        tap(compensate.findViewById(R.id.tv_compensate));
        PayActivity pay = next(PayActivity.class);
        assertEquals("￥200.0", text(pay, R.id.tv_total_price));
        // ll_alipay picks another payment channel; while paid is false the first attempt still
        // fails.
        tap(pay.findViewById(R.id.ll_alipay));
        tap(pay.findViewById(R.id.tv_sure));
        waitUntil("the unpaid answer", () -> String.valueOf(lastToast()).startsWith("支付失败"));

        paid.set(null, true);
        // Records the payment of the compensation cpn1 on the server, with the flag set, before
        // the second tap.
        server.paid("COMPENSATE", "cpn1");
        tap(pay.findViewById(R.id.tv_sure));
        waitUntil("the paid answer", pay::isFinishing);
        assertEquals("赔偿成功", lastToast());
        // A successful compensation closes both the pay and the compensation screens and reloads
        // the lease list with 已归还.
        assertTrue(compensate.isFinishing());
        waitUntil("the list reloaded", () -> findText(leases.getWindow().getDecorView(), "已归还") != null);
    }

    private static boolean started() {
        // Peeks at the next started activity without taking it, so next can still claim it after a
        // wait on this.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
