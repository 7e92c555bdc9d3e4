/*
 * Shows the user's coupons in a pull-to-refresh list. A pull-down refresh fetches them from
 * RemoteApi.getCoupons and hands them to the base list through putData and setEmpty. Each row is
 * bound from mDatas by position, and its take button calls getCoupon. getCoupon claims the coupon
 * by id behind the shared loading dialog and posts a GetCouponSuccessEvent on the event bus when
 * the server accepts. The options menu is added only while isCheckMode is set.
 */
package org.jy.dresshere.ui.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.util.List;

import jerry.framework.core.BaseListFragment;
import jerry.framework.util.StringUtil;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.pull.PullToRefreshRecycler;

import org.jy.dresshere.R;
import org.jy.dresshere.databinding.ItemCouponGetBinding;
import org.jy.dresshere.event.GetCouponSuccessEvent;
import org.jy.dresshere.model.Coupon;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.widget.CustomRefreshHeader;

import rx.functions.Action0;
import rx.functions.Action1;

public class CouponsFragment extends BaseListFragment<Coupon, ItemCouponGetBinding> {

    /**
     * Controls both setHasOptionsMenu in initViews and the menu inflation; it starts true and
     * nothing in this class assigns it.
     */
    private boolean isCheckMode = true;

    @Override
    protected void initViews(View parent) {
        super.initViews(parent);
        setTitle("我的优惠");
        mRefreshRecycler.setRefreshView(new CustomRefreshHeader(getActivity()));
        // loadData runs only from this callback, and only for the pull-down action; any other
        // refresh action is ignored.
        mRefreshRecycler.setRefreshListener(new PullToRefreshRecycler.OnRecyclerRefreshListener() {
            @Override
            public void onRefresh(int action) {
                // 101: 下拉刷新
                if(action == PullToRefreshRecycler.ACTION_PULL_REFRESH) {
                    loadData();
                }
            }
        });
        mRefreshRecycler.setRefreshing();
        mRefreshRecycler.setBackgroundColor(Color.WHITE);
        if(isCheckMode) {
            setHasOptionsMenu(true);
        }
        // Starts in the empty state; loadData recomputes it from mDatas once coupons arrive.
        setEmpty(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if(isCheckMode)
            inflater.inflate(R.menu.menu_sure, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both callbacks end the refresh animation first so the header does not keep spinning. A
     * failure leaves the current rows and empty state untouched and only shows the error message.
     */
    private void loadData() {
        RemoteApi.getInstance().getCoupons().subscribe(new Action1<List<Coupon>>() {
            @Override
            public void call(List<Coupon> coupons) {
                mRefreshRecycler.onRefreshCompleted();
                putData(coupons);
                // Tests mDatas rather than coupons, so emptiness reflects whatever putData left in
                // the list.
                setEmpty(mDatas.isEmpty());
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mRefreshRecycler.onRefreshCompleted();
                ToastUtil.toastError(throwable.getMessage());
            }
        });
    }

    /**
     * Packs comparePrice as a double under the key "price" in a new Bundle.
     */
    public static Bundle getBundle(double comparePrice) {
        Bundle bundle = new Bundle();
        bundle.putDouble("price", comparePrice);
        return bundle;
    }

    @Override
    protected ItemCouponGetBinding getItemViewDataBinding() {
        return ItemCouponGetBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void bindItemView(ItemCouponGetBinding itemBinding, int position) {
        // Declared final so the click listener below captures the coupon of this exact row.
        final Coupon code = mDatas.get(position);
        itemBinding.tvType.setText(code.getType());
        // The background changes only when a color string is given. A non-empty value must be one
        // that Color.parseColor accepts, or it throws IllegalArgumentException.
        if(!TextUtils.isEmpty(code.getColor())) {
            itemBinding.llContent.setBackgroundColor(Color.parseColor(code.getColor()));
        }
        // 现金券
        if(code.getType().contains("现金")) {
            itemBinding.tvName.setText("￥" + code.getDiscount());
            itemBinding.tvDesc.setText("用户抵扣租赁或购买订单金额-满" + code.getCondition() + "可用");
        } else {
            itemBinding.tvName.setText(code.getName());
            itemBinding.tvDesc.setText("仅用于新用户首次购买会员");
        }
        // The label text is part of the format pattern itself, so StringUtil.formatDate yields the
        // whole line in one call.
        itemBinding.tvExpireDate.setText(StringUtil.formatDate(code.getExpire(), "有效期至yyyy-MM-dd"));
        itemBinding.tvGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCoupon(code);
            }
        });
    }

    /**
     * doOnSubscribe shows the loading dialog as the request starts, and each outcome dismisses it
     * before reporting. Success does not reload the list; it only notifies event-bus subscribers.
     */
    private void getCoupon(Coupon coupon) {
        RemoteApi.getInstance().takeCoupon(coupon.get_id())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        loadingDialog.show(getFragmentManager());
                    }
                })
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object result) {
                        loadingDialog.dismiss();
                        ToastUtil.showToast("领取成功");
                        mEventBus.post(new GetCouponSuccessEvent());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        loadingDialog.dismiss();
                        ToastUtil.toastError(throwable.getMessage());
                    }
                });
    }
}
