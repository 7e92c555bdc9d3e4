/*
 * Drives the notifications list as a signed-in user and checks each tap against the backend's own
 * state. The list is opened from the main screen's message icon or unread badge, and rows are
 * found by their visible text. The notifications and unread helpers ask RemoteApi directly, so the
 * test checks what reached the server rather than what the list renders. Every step that depends
 * on loading or on a request waits with waitUntil instead of asserting at once.
 */
package org.jy.dresshere.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import jerry.framework.core.SingleFragmentActivity;
import org.jy.dresshere.AppTestCase;
import org.jy.dresshere.R;
import org.jy.dresshere.model.Notification;
import org.jy.dresshere.model.Order;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.WebActivity;
import org.jy.dresshere.ui.order.OrderDetailActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The user reads notifications from the main screen's message icon. */
public class NotificationsTest extends AppTestCase {

    @SuppressWarnings("unchecked")
    private static List<Notification> notifications(String type) {
        // The cast is unchecked because call hands back the response untyped; the caller must pass
        // a type the backend's notification query accepts, and the tests here pass null.
        return (List<Notification>) call(RemoteApi.getInstance().getNotifications(type, 0));
    }

    private static int unread() {
        // Polled inside waitUntil, since marking read is a request that finishes after the tap
        // returns.
        return (Integer) call(RemoteApi.getInstance().getNotificationsUnreadCount());
    }

    /** The row that holds the text, as a finger on the text taps it. */
    private static View row(View root, String text) {
        // The text must already be on screen: a null from findText fails on the first check below.
        // Long-clickable parents also stop the climb because list rows take a long press to
        // delete, as in the last test.
        View view = findText(root, text);
        while (!view.hasOnClickListeners() && !view.isLongClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Opens the notifications list from the main screen and waits for the given row. */
    private static View openList(String title) {
        MainActivity main = start(MainActivity.class);
        TextView badge = main.findViewById(R.id.tv_msg_count);
        // The badge appearing shows the unread count has loaded, so the icon is tapped on a
        // settled main screen.
        waitUntil("the unread badge", badge::isShown);
        tap(main.findViewById(R.id.iv_message));
        // The list opens in the generic SingleFragmentActivity, and all later lookups search its
        // window's decor view.
        View root = next(SingleFragmentActivity.class).getWindow().getDecorView();
        waitUntil(title, () -> findText(root, title) != null);
        return root;
    }

    @Test
    public void readingANotificationOpensItsContentAndMarksItRead() throws Exception {
        logIn(VIP_PHONE);
        MainActivity main = start(MainActivity.class);
        TextView badge = main.findViewById(R.id.tv_msg_count);
        waitUntil("the unread badge", badge::isShown);
        // The VIP account's backend data starts with two unread notifications.
        assertEquals("2", badge.getText().toString());

        // The badge itself opens the list too, not only the message icon.
        tap(badge);
        View root = next(SingleFragmentActivity.class).getWindow().getDecorView();
        waitUntil("the notification", () -> findText(root, "Mia 关注了你") != null);
        tap(row(root, "Mia 关注了你"));
        WebActivity web = next(WebActivity.class);
        assertEquals("快去看看她的穿搭吧。", web.getIntent().getStringExtra("key_content"));
        // Opening one notification must bring the server's unread count from 2 to 1.
        waitUntil("the read mark", () -> unread() == 1);
    }

    @Test
    public void typesOrdersReadAllAndDelete() throws Exception {
        logIn(VIP_PHONE);
        call(RemoteApi.getInstance().addCart("订阅", "p1-S", 1));
        // Creating an order makes the backend add an "订单已提交" notification, which openList then
        // waits for.
        Order order = (Order) call(RemoteApi.getInstance().createOrder(null, null));
        View root = openList("订单已提交");

        // A type's tab lists only that type; an order notification opens its order.
        tap(row(root, "订单信息"));
        // Both conditions are needed: the follow notification must be gone and the order one still
        // present before the filter counts as applied.
        waitUntil("the order tab", () -> findText(root, "Mia 关注了你") == null && findText(root, "订单已提交") != null);
        tap(row(root, "订单已提交"));
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        // Ids are compared because the detail screen gets its own parcelled Order from the intent.
        assertEquals(order.get_id(), ((Order) detail.getIntent().getParcelableExtra("obj")).get_id());
        back(detail);

        // Read all marks every notification read on the server.
        tap(row(root, "全部已读"));
        waitUntil("all read", () -> unread() == 0);

        // A long press asks first; confirming deletes the notification.
        tap(row(root, "全部"));
        waitUntil("the all tab", () -> findText(root, "Mia 关注了你") != null);
        row(root, "Mia 关注了你").performLongClick();
        // The confirmation is the most recent dialog Robolectric has recorded.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(ask.getButton(DialogInterface.BUTTON_POSITIVE));
        waitUntil("the row to go", () -> findText(root, "Mia 关注了你") == null);
        // Counted on the server, so the row must really be deleted and not just hidden.
        assertEquals(2, notifications(null).size());
    }
}
