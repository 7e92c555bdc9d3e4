/*
 * Shows the full details of one order. The screen is opened with an Order under the "obj" extra,
 * fetches that order again by its id from the remote API, and fills the bound layout with the
 * receiver and return addresses, logistics steps, leased, bought and washing items, cost lines,
 * coupon, total and a pay button. initViews must run first because it reads the extra and starts
 * the load. setupViews runs only after a successful fetch, once the field order holds the server's
 * copy. A failed fetch shows an error toast and closes the screen.
 */
package org.jy.dresshere.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.util.ToastUtil;

import org.jy.dresshere.R;
import org.jy.dresshere.databinding.ActivityOrderDetailBinding;
import org.jy.dresshere.databinding.ItemBuyBinding;
import org.jy.dresshere.databinding.ItemCartPriceBinding;
import org.jy.dresshere.databinding.ItemLeaseBinding;
import org.jy.dresshere.databinding.ItemWashPreviewBinding;
import org.jy.dresshere.model.CartItem;
import org.jy.dresshere.model.Cost;
import org.jy.dresshere.model.Logistics;
import org.jy.dresshere.model.Order;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.util.CollectionsUtil;
import org.jy.dresshere.util.ImageUtil;

@ContentView(R.layout.activity_order_detail)
public class OrderDetailActivity extends BaseActivity<ActivityOrderDetailBinding> {
    /**
     * One dialog per activity instance: it is shown when the request is subscribed and dismissed
     * in both the success and the error branch.
     */
    private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();
    /**
     * Holds the intent's copy at first, then the fetched copy; setupViews and resetTotalPrice read
     * only this field.
     */
    private Order order;
    /**
     * Set by resetTotalPrice to the same sum that tvTotalPrice shows.
     */
    private double mTotalPrice;

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("订单详情");
        // If the extra is missing or unparcels to null, order stays null and the screen finishes
        // before any request is made.
        if (haveIntentParam("obj")) {
            order = getIntent().getParcelableExtra("obj");
        }
        if (order == null) {
            finish();
            return;
        }
        // Only the id of the passed order is used; every displayed value comes from the server
        // response.
        loadOrderDetail(order.get_id());
    }

    private void loadOrderDetail(String orderId) {
        // doOnSubscribe shows the dialog at subscription time, so each result branch must dismiss
        // it.
        RemoteApi.getInstance().getOrderDetail(orderId)
                .doOnSubscribe(() -> loadingDialog.show(getSupportFragmentManager()))
                .subscribe(order -> {
                            loadingDialog.dismiss();
                            // The lambda parameter shadows the field, so the explicit this is what
                            // stores the fetched order for setupViews.
                            this.order = order;
                            setupViews();
                        },
                        e -> {
                            loadingDialog.dismiss();
                            ToastUtil.toastError(e.getMessage());
                            // Closes the screen on any error so that no partly filled views are
                            // left on screen.
                            finish();
                        });
    }

    private void setupViews() {
        mViewBinding.tvSixArrive.setVisibility(order.isNeed_fast() ? View.VISIBLE : View.GONE);
        //地址
        mViewBinding.tvReceiverName.setText(order.getReceiver().getContact());
        mViewBinding.tvReceiverPhone.setText(order.getReceiver().getPhone());
        // The address parts are joined with no separators, in the order province, city, district,
        // address, accurate.
        mViewBinding.tvReceiverAddress.setText(order.getReceiver().getProvince() + order.getReceiver().getCity() + order.getReceiver().getDistrict() + order.getReceiver().getAddress() + order.getReceiver().getAccurate());
        // The return block needs both a non-null washing list and a washing_return address. The
        // return address below leaves out the accurate part.
        if (order.getWashing() != null && order.getWashing_return() != null) {
            mViewBinding.llReturnAddress.setVisibility(View.VISIBLE);
            mViewBinding.tvReturnName.setText(order.getWashing_return().getContact());
            mViewBinding.tvReturnPhone.setText(order.getWashing_return().getPhone());
            mViewBinding.tvReturnAddress.setText(order.getWashing_return().getProvince() + order.getWashing_return().getCity() + order.getWashing_return().getDistrict() + order.getWashing_return().getAddress());
        } else {
            mViewBinding.llAddressReturn.setVisibility(View.GONE);
        }
        //物流轨迹
        mViewBinding.llLogistics.removeAllViews();
        if (CollectionsUtil.isNotEmpty(order.getLogistics())) {
            mViewBinding.vLogistics.setVisibility(View.VISIBLE);
            for (int i = 0; i < order.getLogistics().size(); i++) {
                Logistics logistics = order.getLogistics().get(i);
                View v = LayoutInflater.from(this).inflate(R.layout.item_logistic, null);
                TextView tvContent = (TextView) v.findViewById(R.id.item_tv_logistic_content);
                // One row per logistics entry, in list order, each state prefixed with a bullet
                // character.
                tvContent.setText("▪" + logistics.getState());
                mViewBinding.llLogistics.addView(v);
            }
        } else {
            mViewBinding.vLogistics.setVisibility(View.GONE);
        }
        //租赁
        if (CollectionsUtil.isNotEmpty(order.getSubscribed())) {
            mViewBinding.llLeaseRoot.setVisibility(View.VISIBLE);
            for (CartItem cartItem : order.getSubscribed()) {
                ItemLeaseBinding leaseBinding = ItemLeaseBinding.inflate(getLayoutInflater());
                ImageUtil.displayImage(this, leaseBinding.ivImage, cartItem.getImage());
                leaseBinding.tvName.setText(cartItem.getName());
                leaseBinding.tvProductSize.setText(cartItem.getSize());
                // setFlags replaces the paint's flags with strike-through plus anti-aliasing, so
                // the sales price is drawn crossed out beside the lease price.
                leaseBinding.tvSalesPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                leaseBinding.tvSalesPrice.setText("￥" + cartItem.getSales_price() + " ");
                leaseBinding.tvSerialNumber.setText(cartItem.getSerial_number());
                // Hidden because items are only displayed here, not selected.
                leaseBinding.checkbox.setVisibility(View.GONE);
                leaseBinding.tvPrice.setText("￥" + cartItem.getLease_price());
                leaseBinding.tvStockout.setVisibility(cartItem.isStockout() ? View.VISIBLE : View.GONE);
                mViewBinding.llLease.addView(leaseBinding.getRoot());
            }
        } else {
            mViewBinding.llLeaseRoot.setVisibility(View.GONE);
        }
        if (CollectionsUtil.isNotEmpty(order.getPurchased())) {
            mViewBinding.llBuyRoot.setVisibility(View.VISIBLE);
            for (CartItem cartItem : order.getPurchased()) {
                ItemBuyBinding buyBinding = ItemBuyBinding.inflate(getLayoutInflater());
                buyBinding.checkbox.setVisibility(View.GONE);
                buyBinding.tvSalesPrice.setVisibility(View.VISIBLE);
                buyBinding.tvSalesPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // The quantity-editing controls are hidden and the static count views are shown in
                // their place.
                buyBinding.tvMinusOne.setVisibility(View.GONE);
                buyBinding.llChange.setVisibility(View.GONE);
                buyBinding.tvCount2.setVisibility(View.VISIBLE);
                buyBinding.tvNum.setVisibility(View.VISIBLE);
                ImageUtil.displayImage(this, buyBinding.ivImage, cartItem.getImage());
                buyBinding.tvName.setText(cartItem.getName());
                buyBinding.tvProductSize.setText(cartItem.getSize());
                buyBinding.tvDiscountPrice.setText("￥" + cartItem.getDiscount_price() + " / ");
                buyBinding.tvSalesPrice.setText(cartItem.getSales_price() + " ");
                buyBinding.tvSerialNumber.setText(cartItem.getSerial_number());
                buyBinding.tvCount2.setText("" + cartItem.getCount());
                // The line total is discount price times count; for example, a discount price of
                // 50 with a count of 3 shows 150 after the yuan sign.
                buyBinding.tvPrice.setText("￥" + cartItem.getDiscount_price() * cartItem.getCount());
                mViewBinding.llBuy.addView(buyBinding.getRoot());
            }
        } else {
            mViewBinding.llBuyRoot.setVisibility(View.GONE);
        }
        if (CollectionsUtil.isNotEmpty(order.getWashing())) {
            mViewBinding.llWashRoot.setVisibility(View.VISIBLE);
            for (CartItem cartItem : order.getWashing()) {
                ItemWashPreviewBinding washBinding = ItemWashPreviewBinding.inflate(getLayoutInflater());
                washBinding.tvName.setText(cartItem.getName());
                // Counts are shown with the piece suffix 件, and the wash price below uses the same
                // discount-times-count rule as bought items.
                washBinding.tvCount.setText(cartItem.getCount() + "件");
                washBinding.tvPrice.setText("￥" + cartItem.getDiscount_price() * cartItem.getCount());
                mViewBinding.llWash.addView(washBinding.getRoot());
            }
        } else {
            mViewBinding.llWashRoot.setVisibility(View.GONE);
        }
        // One row per cost entry, formatted as key：value元. resetTotalPrice sums this same list.
        for (Cost cost : order.getCost()) {
            ItemCartPriceBinding binding = ItemCartPriceBinding.inflate(getLayoutInflater());
            binding.tvPrice.setText(cost.getKey() + "：" + cost.getValue() + "元");
            mViewBinding.llPriceDetail.addView(binding.getRoot());
        }
        if (CollectionsUtil.isNotEmpty(order.getCoupons())) {
            mViewBinding.llCoupon.setVisibility(View.VISIBLE);
            // Only the first coupon's discount is shown, prefixed with a minus sign.
            mViewBinding.tvCouponDiscount.setText("-￥" + order.getCoupons().get(0).getDiscount());
        } else {
            mViewBinding.llCoupon.setVisibility(View.GONE);
        }
        resetTotalPrice();
        // Only the literal status 待支付 turns the button into a pay action that opens PayActivity
        // with the fetched order. Any other status is shown as plain text and its click listener
        // is removed.
        if (order.getStatus().equals("待支付")) {
            mViewBinding.tvPay.setText("支付");
            mViewBinding.tvPay.setOnClickListener(v -> PayActivity.start(this, order));
        } else {
            mViewBinding.tvPay.setText(order.getStatus());
            mViewBinding.tvPay.setOnClickListener(null);
        }

    }

    /**
     * Sums every cost value, then adds 100 when cbSixArrive is checked. For example, costs of 200
     * and 15 with the box checked give 315, which is stored in mTotalPrice and shown after the
     * yuan sign.
     */
    private void resetTotalPrice() {
        double totalPrice = 0;
        for (Cost cost : order.getCost()) {
            totalPrice += cost.getValue();
        }
        // surcharge for the fast-arrival option
        if (mViewBinding.cbSixArrive.isChecked()) {
            totalPrice += 100;
        }
        mTotalPrice = totalPrice;
        mViewBinding.tvTotalPrice.setText("￥" + totalPrice);
    }

    /**
     * Puts the order under the "obj" key that initViews reads back with getParcelableExtra, so
     * Order travels as a Parcelable.
     */
    public static void start(Context context, Order order) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("obj", order);
        context.startActivity(intent);
    }
}
