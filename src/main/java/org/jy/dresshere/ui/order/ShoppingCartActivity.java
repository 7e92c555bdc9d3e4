/*
 * Fetches the user's cart from RemoteApi as soon as the views are initialized, showing a loading
 * dialog while the request runs, then keeps the result in currCart and hands off to setupViews. A
 * toolbar item opens the Unicorn customer-service screen. Item counts go up or down by one through
 * addOne and minusOne, both of which delegate to changeItemCount. The request subscription is
 * cancelled in onDestroy, and the screen closes itself when a PaySuccessEvent or CreateOrderEvent
 * is delivered on the main thread.
 */
package org.jy.dresshere.ui.order;

import android.view.Menu;
import android.view.MenuItem;

import butterknife.OnClick;

import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.util.ToastUtil;

import org.jy.dresshere.R;
import org.jy.dresshere.databinding.ActivityShoppingCartBinding;
import org.jy.dresshere.databinding.ItemBuyBinding;
import org.jy.dresshere.event.CreateOrderEvent;
import org.jy.dresshere.event.PaySuccessEvent;
import org.jy.dresshere.model.Cart;
import org.jy.dresshere.model.CartItem;
import org.jy.dresshere.network.RemoteApi;

import rx.Subscription;

@ContentView(R.layout.activity_shopping_cart)
public class ShoppingCartActivity extends BaseActivity<ActivityShoppingCartBinding> {
    /**
     * One dialog per activity instance: the request shows it when subscribed and dismisses it on
     * both success and error, so it cannot stay on screen after either outcome.
     */
    private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();

    private Cart currCart;

    /**
     * Kept so onDestroy can cancel the request; without that the callbacks could dismiss the
     * dialog or touch views after the activity is gone.
     */
    private Subscription cartSubscription;

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("购物车");
        // Runs on every initViews, so each new instance of the screen fetches the cart afresh.
        loadCartInfo();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_customer_service, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.ab_customer_service) {
            String title = getString(R.string.unicorn_title);
            String sourceUrl = "来源页面的url";
            String sourceTitle = "来源页面标题";
            String information = "来源页面额外信息";
            ConsultSource source = new ConsultSource(sourceUrl, sourceTitle, information);
            // The Unicorn screen gets its title from resources and a ConsultSource built from the
            // three strings above.
            Unicorn.openServiceActivity(this, title, source);
        }
        // The base class still receives every item, including the customer-service one handled
        // above.
        return super.onOptionsItemSelected(item);
    }

    private void loadCartInfo() {
        // doOnSubscribe shows the dialog at the moment the request starts, before any result or
        // error arrives.
        cartSubscription = RemoteApi.getInstance().getCart()
                .doOnSubscribe(() -> loadingDialog.show(getSupportFragmentManager()))
                .subscribe(cart -> {
                    loadingDialog.dismiss();
                    // currCart must be assigned before setupViews runs so that it reads the newly
                    // fetched cart.
                    currCart = cart;
                    setupViews();
                }, e -> {
                    loadingDialog.dismiss();
                    ToastUtil.toastError(e.getMessage());
                });
    }

    @Override
    protected void onDestroy() {
        // Null when the activity is destroyed before initViews ever started the request.
        if (cartSubscription != null) {
            cartSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void setupViews() {
    }

    private double getSelectSizePrice(CartItem item) {
        return 0;
    }

    private void addOne(CartItem cartItem, ItemBuyBinding buyBinding) {
        int currCount = cartItem.getCount();
        // There is no upper limit here; a count of 3 becomes a target of 4.
        int targetCount = currCount + 1;
        changeItemCount(cartItem, targetCount, buyBinding);
    }

    private void minusOne(CartItem cartItem, ItemBuyBinding buyBinding) {
        int currCount = cartItem.getCount();
        // A count of 0 stops here, so changeItemCount never receives a negative target; a count of
        // 1 yields a target of 0.
        if (currCount == 0) {
            return;
        }
        int targetCount = currCount - 1;
        changeItemCount(cartItem, targetCount, buyBinding);
    }

    private void changeItemCount(CartItem cartItem, int targetCount, ItemBuyBinding buyBinding) {
    }

    private void calcTotalPrice() {
    }

    private void tipDeleteItem(CartItem item) {
    }

    @OnClick(R.id.tv_sure)
    public void confirm() {
    }

    /**
     * A successful payment ends the cart flow, so the screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(PaySuccessEvent event) {
        finish();
    }

    /**
     * Creating an order from the cart also closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(CreateOrderEvent event) {
        finish();
    }
}
