/*
 * Calls RemoteApi through AppTestCase.call, which returns the delivered value or the error, and
 * asserts what the seeded server answers. Each InvalidTokenEvent on the default EventBus adds a
 * semaphore permit, so a test can check that none came or wait for one posted from another thread.
 * Tests that need a session call login first; later calls pass no token and rely on the session
 * that login opened.
 */
package org.jy.dresshere.network;

import org.jy.dresshere.AppTestCase;

import org.jy.dresshere.model.Cart;
import org.jy.dresshere.model.Cost;
import org.jy.dresshere.model.Order;
import org.jy.dresshere.model.User;
import org.jy.dresshere.network.model.UserData;
import org.jy.dresshere.network.param.ConsigneeDto;
import org.jy.dresshere.network.param.CreateOrderDto;
import org.jy.dresshere.network.param.SizeDto;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;
import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import jerry.framework.event.InvalidTokenEvent;
import jerry.framework.network.request.CustomClient;
import jerry.framework.network.request.ErrorResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * RemoteApi as the screens call it, against the backend replacement: the SMS login and its session,
 * the cart, an order's costs, and refused calls reaching the subscriber as ErrorResponse and
 * InvalidTokenEvent.
 */
public class RemoteApiTest extends AppTestCase {

    private static final String PHONE = "13800000001";
    /**
     * Starts with no permits: each event adds one and each tryAcquire takes one, so every wait
     * consumes exactly one event.
     */
    private final Semaphore invalidTokens = new Semaphore(0);
    private RemoteApi api;

    @Subscribe
    public void onEvent(InvalidTokenEvent event) {
        invalidTokens.release();
    }

    @Before
    public void setUp() {
        api = RemoteApi.getInstance();
        // JUnit runs the base class's startBackend first, so any event from its logout call comes
        // before registration and is not counted.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregistering keeps the bus from holding and calling a finished test instance.
        EventBus.getDefault().unregister(this);
    }

    private void login() {
        call(api.sendSmsCode(PHONE));
        assertTrue(call(api.loginWithSmsCode(PHONE, server.smsCode(PHONE))) instanceof UserData);
    }

    @Test
    public void smsLoginOpensASessionAndAWrongCodeIsRefused() throws Exception {
        call(api.sendSmsCode(PHONE));
        String code = server.smsCode(PHONE);
        assertNotNull(code);

        Object refused = call(api.loginWithSmsCode(PHONE, "000000"));
        assertEquals("验证码错误", ((ErrorResponse) refused).getMessage());
        // A wrong code comes back as an ErrorResponse but is not a session problem, so no
        // InvalidTokenEvent is posted.
        assertEquals(0, invalidTokens.availablePermits());

        UserData data = (UserData) call(api.loginWithSmsCode(PHONE, code));
        assertEquals("小雅", data.getUser().getNickName());
        assertFalse(data.getToken().isEmpty());

        User user = (User) call(api.getUserInfo());
        assertEquals(data.getUser().getId(), user.getId());
        assertEquals(PHONE, user.getPhone());
    }

    @Test
    public void callsWithoutAValidSessionAreRefusedAndPostInvalidTokenEvent() throws Exception {
        Object refused = call(api.getCart());
        assertEquals("请重新登录", ((ErrorResponse) refused).getMessage());
        // The event may be posted off the test thread, so the test waits up to five seconds for
        // its permit.
        assertTrue(invalidTokens.tryAcquire(5, TimeUnit.SECONDS));

        // The server restarts: the cookie the app keeps names a session it no longer has.
        login();
        server.stop();
        server = BackendServer.start(0);
        // The client is pointed at the new server's url, while the session from login stays with
        // the client.
        CustomClient.initialize(true).setHost(server.url());
        refused = call(api.getCartItemCount());
        assertEquals("无效Token", ((ErrorResponse) refused).getMessage());
        assertTrue(invalidTokens.tryAcquire(5, TimeUnit.SECONDS));
    }

    @Test
    public void cartKeepsLeaseBuyAndLaundryLinesAndTheirCount() throws Exception {
        login();
        call(api.addCart("订阅", "p1-M", 1));
        call(api.addCart("购买", "p2-S", 1));
        call(api.addCart("购买", "p2-S", 1));
        call(api.addCart("洗衣", "c3", 3));
        // The out-of-stock size is refused and adds nothing, as the count below shows.
        assertEquals("库存不足", ((ErrorResponse) call(api.addCart("订阅", "p1-L", 1))).getMessage());

        Cart cart = (Cart) call(api.getCart());
        assertEquals("法式碎花连衣裙", cart.getLeased().get(0).getName());
        assertEquals("M", cart.getLeased().get(0).getSize());
        assertEquals(1, cart.getPurchased().size());
        assertEquals(2, cart.getPurchased().get(0).getCount());
        assertEquals(15.0, cart.getWashing().get(0).getWash_price(), 0);
        // The count sums quantities, not lines: 1 leased, plus 1 + 1 bought merged into one line
        // of 2, plus 3 laundry, gives 6.
        assertEquals(6, call(api.getCartItemCount()));
    }

    @Test
    public void preCreatedOrderCarriesItsCostsUntilPaid() throws Exception {
        login();
        // Laundry is given by category and count rather than by a size id.
        SizeDto washing = new SizeDto(3);
        washing.setCategory_id("c3");
        Order order = (Order) call(api.preCreateOrder(new CreateOrderDto(
                Collections.singletonList(new SizeDto("p1-M", 1)), Collections.singletonList(new SizeDto("p2-S", 2)),
                Collections.singletonList(washing))));
        // costs sorts the keys through a TreeMap, so the string does not depend on the order in
        // which the server lists them.
        assertEquals("{洗衣费用=45.0, 订阅费用=129.0, 购买费用=918.0}", costs(order));

        call(api.setOrderExpress(order.get_id(), true));
        call(api.useCouponForOrder(order.get_id(), "cp1"));
        order = (Order) call(api.getOrderDetail(order.get_id()));
        // Express delivery and the coupon each add a named cost line, which is read back from the
        // order detail.
        assertEquals(100.0, (double) costsOf(order).get("6小时达服务"), 0);
        assertEquals(-30.0, (double) costsOf(order).get("满减优惠"), 0);

        assertEquals("请先补全地址信息", ((ErrorResponse) call(api.confirmOrder(order.get_id()))).getMessage());
        ConsigneeDto consignee = new ConsigneeDto();
        consignee.setContact("李雅");
        consignee.setCity("上海市");
        consignee.setOrder_id(order.get_id());
        // Confirming is refused without address data, so the test sets both the delivery receiver
        // and the laundry return receiver before confirming again.
        call(api.setOrderReceiver(consignee));
        call(api.setWashingReturnReceiver(consignee));
        call(api.confirmOrder(order.get_id()));
        assertEquals("待支付", call(api.getOrderStatus(order.get_id())));
        assertEquals(false, call(api.getPaymentStatus(order.get_id())));
    }

    private static Map<String, Double> costsOf(Order order) {
        // Maps each cost line by its key; a repeated key keeps the last value.
        Map<String, Double> costs = new HashMap<>();
        for (Cost cost : order.getCost()) {
            costs.put(cost.getKey(), cost.getValue());
        }
        return costs;
    }

    private static String costs(Order order) {
        return new java.util.TreeMap<>(costsOf(order)).toString();
    }
}
