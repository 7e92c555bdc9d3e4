/*
 * Shows the signed-in user's shopping cart in three sections (subscription, purchase and washing)
 * and turns the ticked rows into a pre-created order. loadCartInfo fetches the cart into currCart,
 * then setupViews rebuilds every row from it and calcTotalPrice sums the ticked items. Checkbox,
 * quantity and long-press delete handlers change the CartItem objects inside currCart directly, so
 * the model is what every later total or order request reads. confirm validates the ticked rows,
 * may stop at a membership prompt, and otherwise asks the server for an order preview. Event-bus
 * messages for adding to the cart, creating an order and paying reload the cart or close its
 * screen.
 */
package org.jy.dresshere.ui.order;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jerry.framework.core.BaseFragment;
import jerry.framework.core.ContentView;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.CommDialog;

import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.context.VipManager;
import org.jy.dresshere.databinding.FragmentShoppingCartBinding;
import org.jy.dresshere.databinding.ItemBuyBinding;
import org.jy.dresshere.databinding.ItemLeaseBinding;
import org.jy.dresshere.databinding.ItemWashCartBinding;
import org.jy.dresshere.event.AddCartEvent;
import org.jy.dresshere.event.CreateOrderEvent;
import org.jy.dresshere.event.PaySuccessEvent;
import org.jy.dresshere.model.Cart;
import org.jy.dresshere.model.CartItem;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.network.param.CreateOrderDto;
import org.jy.dresshere.network.param.SizeDto;
import org.jy.dresshere.ui.user.BuyVipActivity;
import org.jy.dresshere.util.CollectionsUtil;
import org.jy.dresshere.util.ImageUtil;

@ContentView(R.layout.fragment_shopping_cart)
public class ShoppingCartFragment extends BaseFragment<FragmentShoppingCartBinding> {
    /**
     * Stays null until the first successful load, and remains null for a signed-out user;
     * setupViews and calcTotalPrice rely on that pairing to avoid touching it.
     */
    Cart currCart;      //当前购物车信息

    /**
     * One dialog instance is shared by the quantity, delete and confirm requests, each of which
     * shows it on subscribe and dismisses it on both success and error.
     */
    LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();

    @Override
    protected void initViews(View contentView) {
        super.initViews(contentView);

        //如果是一个Activity显示
        if (!haveBundleParam("isActivity")) {
            // The toolbar is only kept when the fragment was opened with the isActivity argument;
            // as an embedded tab it relies on the host screen's own bar.
            mToolbar.setVisibility(View.GONE);
        } else {
            setTitle("购物车");
        }

        //未登录直接显示空购物车
        if (!UserManager.getInstance().isLogined()) {
            // A signed-out user gets no network request: setupViews skips every section while
            // currCart is still null and shows the empty message.
            setupViews();
        } else {
            loadCartInfo();
        }
    }

    //加载购物车信息
    public void loadCartInfo() {
        // On success the fetched cart replaces currCart, then the rows and total are rebuilt from
        // it; on failure a toast is shown and the previous cart and rows stay as they were.
        RemoteApi.getInstance().getCart()
                .subscribe(cart -> {
                    this.currCart = cart;
                    setupViews();
                    calcTotalPrice();
                }, e -> {
                    ToastUtil.toastError(e.getMessage());
                });
    }

    //根据购物车信息设置页面
    final void setupViews() {
        // Clearing all three containers first lets this method be called again after a reload or
        // delete without duplicating rows.
        mViewBinding.llLease.removeAllViews();
        mViewBinding.llBuy.removeAllViews();
        mViewBinding.llWash.removeAllViews();

        // Set to false by any non-empty section, then used at the end to swap the empty message
        // for the bottom checkout bar.
        boolean isEmpty = true;

        //未登录显示空购物车
        if (UserManager.getInstance().isLogined()) {
            //订阅
            if (currCart.getLeased() != null && currCart.getLeased().size() > 0) {
                isEmpty = false;
                for (CartItem cartItem : currCart.getLeased()) {
                    ItemLeaseBinding leaseBinding = ItemLeaseBinding.inflate(getLayoutInflater());
                    ImageUtil.displayImage(this, leaseBinding.ivImage, cartItem.getImage());
                    leaseBinding.tvName.setText(cartItem.getName());
                    leaseBinding.tvProductSize.setText(cartItem.getSize());
                    // The strike-through sales price is shown beside the lease price from the same
                    // item, which is what the row charges.
                    leaseBinding.tvSalesPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);      //中划线
                    leaseBinding.tvSalesPrice.setText("￥" + cartItem.getSales_price() + " ");
                    leaseBinding.tvSerialNumber.setText(cartItem.getSerial_number());
                    if (!cartItem.isStockout()) {       //无货状态禁选
                        // The saved tick state is applied before the listener is attached, so
                        // building the row does not fire calcTotalPrice once per item.
                        leaseBinding.checkbox.setChecked(cartItem.isChecked());
                        leaseBinding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            cartItem.setChecked(isChecked);
                            calcTotalPrice();
                        });

                        // Tapping anywhere on the row toggles the checkbox through performClick,
                        // which fires the listener above and updates both the model and the total.
                        leaseBinding.getRoot().setOnClickListener(v -> {
                            leaseBinding.checkbox.performClick();
                        });
                    } else {
                        // Out-of-stock rows get a disabled checkbox and no row click handler, so
                        // their tick state can no longer be changed from this screen.
                        leaseBinding.checkbox.setEnabled(false);
                    }


                    // The type label passed here selects which list tipDeleteItem removes the item
                    // from after the server confirms the delete.
                    leaseBinding.getRoot().setOnLongClickListener(v -> {
                        tipDeleteItem(cartItem, "订阅");
                        return false;
                    });
                    // A lease row shows a single lease price with no quantity; calcTotalPrice
                    // likewise adds it once regardless of count.
                    leaseBinding.tvPrice.setText("￥" + cartItem.getLease_price());

                    leaseBinding.tvStockout.setVisibility(cartItem.isStockout() ? View.VISIBLE : View.GONE);       //无货标识

                    mViewBinding.llLease.addView(leaseBinding.getRoot());
                }
                mViewBinding.llLeaseRoot.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.llLeaseRoot.setVisibility(View.GONE);
            }

            //购买
            if (currCart.getPurchased() != null && currCart.getPurchased().size() > 0) {
                isEmpty = false;
                for (CartItem cartItem : currCart.getPurchased()) {
                    ItemBuyBinding buyBinding = ItemBuyBinding.inflate(getLayoutInflater());
                    ImageUtil.displayImage(this, buyBinding.ivImage, cartItem.getImage());
                    buyBinding.tvName.setText(cartItem.getName());
                    buyBinding.tvProductSize.setText(cartItem.getSize());
                    buyBinding.tvSalesPrice.setText("￥" + cartItem.getDiscount_price() + " ");
                    buyBinding.tvSerialNumber.setText(cartItem.getSerial_number());

                    // Purchase rows carry a quantity; the line price is discount price times
                    // count, for example 30 × 2 giving "￥60" in the form that concatenation
                    // produces.
                    buyBinding.tvCount.setText("" + cartItem.getCount());
                    buyBinding.tvAddOne.setOnClickListener(v -> {
                        addOne(cartItem, buyBinding);
                    });
                    buyBinding.tvMinusOne.setOnClickListener(v -> {
                        minusOne(cartItem, buyBinding);
                    });
                    buyBinding.tvPrice.setText("￥" + (cartItem.getDiscount_price() * cartItem.getCount()));

                    if (!cartItem.isStockout()) {       //无货状态禁选
                        buyBinding.checkbox.setChecked(cartItem.isChecked());
                        buyBinding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                            cartItem.setChecked(isChecked);
                            calcTotalPrice();
                        });

                        buyBinding.getRoot().setOnClickListener(v -> {
                            buyBinding.checkbox.performClick();
                        });
                    } else {
                        buyBinding.checkbox.setEnabled(false);
                    }

                    mViewBinding.llBuy.addView(buyBinding.getRoot());
                    buyBinding.getRoot().setOnLongClickListener(v -> {
                        tipDeleteItem(cartItem, "购买");
                        return false;
                    });
                }
                mViewBinding.llBuyRoot.setVisibility(View.VISIBLE);
            } else {
                mViewBinding.llBuyRoot.setVisibility(View.GONE);
            }

            //洗衣
            if (currCart.getWashing() != null && currCart.getWashing().size() > 0) {
                isEmpty = false;
                mViewBinding.llWashRoot.setVisibility(View.VISIBLE);

                for (CartItem cartItem : currCart.getWashing()) {
                    ItemWashCartBinding washBinding = ItemWashCartBinding.inflate(getLayoutInflater());
                    ImageUtil.displayImage(this, washBinding.ivImage, cartItem.getImage());
                    washBinding.tvName.setText(cartItem.getName());
                    washBinding.tvPrice.setText("￥" + cartItem.getWash_price() + " ");
                    washBinding.tvTotalPrice.setText("￥" + (cartItem.getWash_price() * cartItem.getCount()));
                    washBinding.tvCount.setText("" + cartItem.getCount());
                    washBinding.tvAddOne.setOnClickListener(v -> {
                        addOne(cartItem, washBinding);
                    });
                    washBinding.tvMinusOne.setOnClickListener(v -> {
                        minusOne(cartItem, washBinding);
                    });

                    // Washing rows have no out-of-stock handling here, so their checkbox is always
                    // enabled.
                    washBinding.checkbox.setChecked(cartItem.isChecked());
                    washBinding.checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        cartItem.setChecked(isChecked);
                        calcTotalPrice();
                    });
                    washBinding.getRoot().setOnClickListener(v -> {
                        washBinding.checkbox.performClick();
                    });
                    mViewBinding.llWash.addView(washBinding.getRoot());
                    washBinding.getRoot().setOnLongClickListener(v -> {
                        tipDeleteItem(cartItem, "洗衣");
                        return false;
                    });
                }
            } else {
                mViewBinding.llWashRoot.setVisibility(View.GONE);
            }
        }

        // With every section empty, or a signed-out user, only the empty message shows and the
        // checkout bar is hidden.
        mViewBinding.tvEmpty.setVisibility(isEmpty ? View.VISIBLE :View.GONE);
        mViewBinding.llBottom.setVisibility(isEmpty ?View.GONE : View.VISIBLE);
    }

    /**
     * Purchase quantities have no upper bound here; the server request decides whether the new
     * count is accepted.
     */
    private void addOne(CartItem cartItem, ItemBuyBinding buyBinding) {
        int currCount = cartItem.getCount();
        int targetCount = currCount + 1;
        changeItemCount(cartItem, targetCount, buyBinding);
    }

    private void minusOne(CartItem cartItem, ItemBuyBinding buyBinding) {
        int currCount = cartItem.getCount();
        // The count never drops below 1 from this button; at 1 the tap does nothing and sends no
        // request, leaving long-press delete as the way to remove the item.
        if (currCount == 1) {
            return;
        }
        int targetCount = currCount - 1;
        changeItemCount(cartItem, targetCount, buyBinding);
    }

    //修改购物车中商品数量
    private void changeItemCount(CartItem cartItem, int targetCount, ItemBuyBinding buyBinding) {
        // Waits for the server before changing anything: the count label, the model count, the
        // line price and the total are updated only on success, so a failed request leaves the row
        // as it was.
        RemoteApi.getInstance().changeCartCount(cartItem.get_id(), targetCount)
                .doOnSubscribe(() -> {
                    loadingDialog.show(getChildFragmentManager());
                })
                .subscribe(result -> {
                    loadingDialog.dismiss();

                    buyBinding.tvCount.setText("" + targetCount);
                    cartItem.setCount(targetCount);
                    buyBinding.tvPrice.setText("￥" + (cartItem.getDiscount_price() * cartItem.getCount()));
                    calcTotalPrice();
                }, e -> {
                    loadingDialog.dismiss();
                    ToastUtil.toastError(e.getMessage());
                });
    }

    private void addOne(CartItem cartItem, ItemWashCartBinding washBinding) {
        int currCount = cartItem.getCount();
        int targetCount = currCount + 1;
        changeItemCount(cartItem, targetCount, washBinding);
    }

    private void minusOne(CartItem cartItem, ItemWashCartBinding washBinding) {
        int currCount = cartItem.getCount();
        if (currCount == 1) {
            return;
        }
        int targetCount = currCount - 1;
        changeItemCount(cartItem, targetCount, washBinding);
    }

    //修改购物车中商品数量
    private void changeItemCount(CartItem cartItem, int targetCount, ItemWashCartBinding washBinding) {
        // Unlike the purchase variant, this one updates at once and rolls back on failure;
        // oldCount is captured before setCount so the rollback can restore it.
        int oldCount = cartItem.getCount();
        washBinding.tvCount.setText("" + targetCount);
        cartItem.setCount(targetCount);
        washBinding.tvTotalPrice.setText("￥" + (cartItem.getWash_price() * cartItem.getCount()));
        calcTotalPrice();

        // There is no loading dialog for washing changes, and the success handler is empty because
        // the row already shows the new value.
        RemoteApi.getInstance().changeCartCount(cartItem.get_id(), targetCount)
                .subscribe(result -> {
                }, e -> {
                    // On failure the label, the model and the line total are restored and the
                    // overall total recomputed; for example 2 → 3 shown at once reverts to 2.
                    washBinding.tvCount.setText("" + oldCount);
                    cartItem.setCount(oldCount);
                    washBinding.tvTotalPrice.setText("￥" + (cartItem.getWash_price() * cartItem.getCount()));
                    calcTotalPrice();
                    ToastUtil.toastError(e.getMessage());
                });
    }

    //计算选中购物车的总价格
    private void calcTotalPrice() {
        double totalPrice = 0;

        // A null cart (signed out) leaves the total label untouched rather than writing zero.
        if (currCart == null) {
            return;
        }

        // Only ticked items count. For example, lease 50 ticked, purchase 30 × 2 ticked and
        // washing 10 × 3 unticked gives 50 + 60 = 110, shown as "￥110.0" because the sum is a
        // double.
        if (CollectionsUtil.isNotEmpty(currCart.getLeased())) {
            for (CartItem cartItem : currCart.getLeased()) {
                if (cartItem.isChecked()) {
                    totalPrice += cartItem.getLease_price();
                }
            }
        }

        if (CollectionsUtil.isNotEmpty(currCart.getPurchased())) {
            for (CartItem cartItem : currCart.getPurchased()) {
                if (cartItem.isChecked()) {
                    totalPrice += (cartItem.getDiscount_price() * cartItem.getCount());
                }
            }
        }

        if (CollectionsUtil.isNotEmpty(currCart.getWashing())) {
            for (CartItem cartItem : currCart.getWashing()) {
                if (cartItem.isChecked()) {
                    totalPrice += cartItem.getWash_price() * cartItem.getCount();
                }
            }
        }

        mViewBinding.tvTotalPrice.setText("￥" + totalPrice);
    }

    //提示删除某个条目
    private void tipDeleteItem(CartItem item, String type) {
        // Asks for confirmation with the item's name and size; cancelling sends nothing, and only
        // the confirm button issues the delete request.
        new CommDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("确定从购物车删除" + item.getName() + "(" + item.getSize() + ")吗？")
                .setCancelButton("取消", null)
                .setConfirmButton("确定", new CommDialog.OnClickListener() {
                    @Override
                    public void onClick(CommDialog dialog) {
                        // The item is removed from the local list only after the server confirms,
                        // then the whole list is rebuilt and the total recomputed.
                        RemoteApi.getInstance().deleteCart(Collections.singletonList(item.get_id()))
                                .doOnSubscribe(() -> {
                                    loadingDialog.show(getChildFragmentManager());
                                })
                                .subscribe(result -> {
                                    loadingDialog.dismiss();

                                    // Any type other than the two lease and purchase labels falls
                                    // through to the washing list, so the label must match the one
                                    // passed by the row that opened the dialog.
                                    if (type.equals("订阅")) {
                                        currCart.getLeased().remove(item);
                                    } else if (type.equals("购买")) {
                                        currCart.getPurchased().remove(item);
                                    } else {
                                        currCart.getWashing().remove(item);
                                    }

                                    // The full rebuild reads each CartItem's tick state, so
                                    // selections on the remaining rows survive the delete.
                                    setupViews();
                                    calcTotalPrice();
                                }, e -> {
                                    loadingDialog.dismiss();
                                    ToastUtil.toastError(e.getMessage());
                                });
                    }
                })
                .show();
    }

    @OnClick(R.id.tv_confirm)
    public void confirm() {
        // Collects ticked items per section; lease and purchase entries carry size id and count,
        // while washing entries carry count plus category id.
        List<SizeDto> leases = new ArrayList<>();
        List<SizeDto> buys = new ArrayList<>();
        List<SizeDto> washs = new ArrayList<>();
        if (currCart != null && CollectionsUtil.isNotEmpty(currCart.getLeased())) {
            for (CartItem cartItem : currCart.getLeased()) {
                if (cartItem.isChecked()) {
                    // One ticked out-of-stock item aborts the whole confirmation with a toast
                    // before any request, even if other ticked items are in stock.
                    if (cartItem.isStockout()) {
                        ToastUtil.showToast("当前选中商品有缺货商品");
                        return;
                    }

                    leases.add(new SizeDto(cartItem.getSize_id(), cartItem.getCount()));
                }
            }
        }
        if (currCart != null && CollectionsUtil.isNotEmpty(currCart.getPurchased())) {
            for (CartItem cartItem : currCart.getPurchased()) {
                if (cartItem.isChecked()) {
                    if (cartItem.isStockout()) {
                        ToastUtil.showToast("当前选中商品有缺货商品");
                        return;
                    }

                    buys.add(new SizeDto(cartItem.getSize_id(), cartItem.getCount()));
                }
            }
        }
        if (currCart != null && CollectionsUtil.isNotEmpty(currCart.getWashing())) {
            for (CartItem cartItem : currCart.getWashing()) {
                if (cartItem.isChecked()) {
                    if (cartItem.isStockout()) {
                        ToastUtil.showToast("当前选中商品有缺货商品");
                        return;
                    }

                    SizeDto sizeDto = new SizeDto(cartItem.getCount());
                    sizeDto.setCategory_id(cartItem.getCategory_id());
                    washs.add(sizeDto);
                }
            }
        }

        // Nothing ticked in any section stops here with a prompt to select at least one item.
        if (CollectionsUtil.isEmpty(leases) && CollectionsUtil.isEmpty(buys) && CollectionsUtil.isEmpty(washs)) {
            ToastUtil.showToast("请至少选中一件服饰");
            return;
        }

        // Empty lists are replaced by null so CreateOrderDto receives null for a section with no
        // ticked items.
        if (leases.isEmpty()) {
            leases = null;
        }
        if (buys.isEmpty()) {
            buys = null;
        }
        if (washs.isEmpty()) {
            washs = null;
        }

        //会员提示
        if (CollectionsUtil.isNotEmpty(leases) && !VipManager.getInstance().isVip()) {
            // Any ticked lease item requires membership: a non-member gets a prompt that can open
            // the membership purchase screen, and no order request is sent.
            new CommDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage("您当前还不是会员，是否需要购买会员？")
                    .setCancelButton("取消", null)
                    .setConfirmButton("确定", dialog -> {
                        startActivity(BuyVipActivity.class);
                    })
                    .show();
            return;
        }

        // The server returns an order preview from the collected items while the shared loading
        // dialog is shown; errors only dismiss it and show a toast.
        RemoteApi.getInstance().preCreateOrder(new CreateOrderDto(leases, buys, washs))
                .doOnSubscribe(() -> {
                    loadingDialog.show(getChildFragmentManager());
                })
                .subscribe(order -> {
                    //隐藏加载框
                    loadingDialog.dismiss();

                    // The cart itself is not cleared here; it is reloaded or closed later through
                    // the order and payment events.
                    OrderPreviewActivity.start(getActivity(), order);
                }, e -> {
                    loadingDialog.dismiss();
                    ToastUtil.toastError(e.getMessage());
                });
    }

    /**
     * After payment or order creation the cart's own screen is closed; as a tab of MainActivity
     * the cart is reloaded instead, so the main screen stays.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(PaySuccessEvent event) {
        closeOrReload();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(CreateOrderEvent event) {
        closeOrReload();
    }

    private void closeOrReload() {
        if (haveBundleParam("isActivity")) {
            getActivity().finish();
        } else {
            loadCartInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(AddCartEvent event) {
        // Adding an item elsewhere refetches the cart and replaces currCart, so rows and
        // selections are rebuilt from the fetched items.
        loadCartInfo();
    }

    /**
     * Builds the argument bundle that initViews and closeOrReload test for the isActivity key.
     */
    public static Bundle getBundle(boolean isActivity) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isActivity", isActivity);
        return bundle;
    }
}
