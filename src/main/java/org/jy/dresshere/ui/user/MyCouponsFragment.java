/*
 * Shows the user's coupons in a pull-to-refresh list fetched from RemoteApi. A tapped coupon is
 * either sent back to the calling screen or used to move the user on to a shopping screen. Callers
 * that want a pick pass an order amount through getBundle, and initViews reads it into
 * comparePrice. bindItemView then uses comparePrice to grey out coupons that can't apply and to
 * decide what a tap does. A pick goes back as an Intent extra under KEY_COUPON with RESULT_OK.
 */
package org.jy.dresshere.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import java.util.List;

import jerry.framework.core.BaseListFragment;
import jerry.framework.util.CommUtil;
import jerry.framework.util.StringUtil;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.pull.PullToRefreshRecycler;

import org.jy.dresshere.R;
import org.jy.dresshere.context.VipManager;
import org.jy.dresshere.databinding.ItemCouponBinding;
import org.jy.dresshere.event.JumpToSpecialSellEvent;
import org.jy.dresshere.model.Coupon;
import org.jy.dresshere.model.PromoCode;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.widget.CustomRefreshHeader;

public class MyCouponsFragment extends BaseListFragment<Coupon, ItemCouponBinding> {

    public static final String KEY_COUPON = "coupon";
    private boolean isCheckMode = true;//是否可选择优惠券模式

    /**
     * -1 means no amount was given, so a real argument of exactly -1 is treated as none; any other
     * value turns on selection mode in bindItemView.
     */
    private double comparePrice = -1;// 要比较适合使用此优惠券的实付金额

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setTitle("惠享Dresshere");
        // Without the "price" argument comparePrice stays -1, and then every tap navigates instead
        // of returning a coupon.
        if (haveBundleParam("price"))
            comparePrice = getArguments().getDouble("price", -1);

        mRefreshRecycler.setRefreshView(new CustomRefreshHeader(getActivity()));
        mRefreshRecycler.setRefreshListener(new PullToRefreshRecycler.OnRecyclerRefreshListener() {
            @Override
            public void onRefresh(int action) {
                // 101: pull-down refresh
                if (action == PullToRefreshRecycler.ACTION_PULL_REFRESH) {
                    loadData();
                }
            }
        });
        mRefreshRecycler.removeItemDecoration(mItemDecoration);
        mRefreshRecycler.setBackgroundColor(Color.WHITE);
        // This shows the refresh header on open; the fetch itself runs from the listener above
        // only for ACTION_PULL_REFRESH.
        mRefreshRecycler.setRefreshing();

        if (isCheckMode) setHasOptionsMenu(true);

        setEmptyText("敬请期待更多优惠活动");
        // The list starts marked empty, and each successful load recomputes this from mDatas.
        setEmpty(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        if (isCheckMode) {
            inflater.inflate(R.menu.menu_sure, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        }
        return super.onOptionsItemSelected(item);
    }


    private void setChecked(PromoCode item) {

    }

    private boolean canCheck(PromoCode item) {
        return true;
    }

    private void loadData() {
        // Fetches the page at mPageIndex. Both callbacks end the refresh so the header stops
        // spinning. A failure only shows a toast and leaves the current items as they are.
        RemoteApi.getInstance().getMyCoupons(false, mPageIndex)
                .subscribe(codes -> {
                    mRefreshRecycler.onRefreshCompleted();
                    putData(codes);
                    setEmpty(mDatas.isEmpty());
                }, e -> {
                    mRefreshRecycler.onRefreshCompleted();
                    ToastUtil.toastError(e.getMessage());
                });
    }

    /**
     * Builds selection-mode arguments: getBundle(199.0) makes comparePrice 199.0, so coupons whose
     * canUse(199.0) is false are greyed out.
     */
    public static Bundle getBundle(double price) {
        Bundle args = new Bundle();
        args.putDouble("price", price);
        return args;
    }

    @Override
    protected ItemCouponBinding getItemViewDataBinding() {
        return ItemCouponBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void bindItemView(ItemCouponBinding itemBinding, int position) {
        Coupon code = mDatas.get(position);
        itemBinding.tvType.setText(code.getType());
        // The colour string is parsed only when present; Color.parseColor throws
        // IllegalArgumentException on a format it doesn't recognise.
        if (!TextUtils.isEmpty(code.getColor()))
            itemBinding.llContent.setBackgroundColor(Color.parseColor(code.getColor()));
        // A type containing the cash marker shows the discount amount and its minimum spend; any
        // other type shows its name and the new-member text.
        if (code.getType().contains("现金")) {
            itemBinding.tvName.setText("￥" + code.getDiscount());
            itemBinding.tvDesc.setText("用户抵扣租赁或购买订单金额-满" + code.getCondition() + "可用");
        } else {
            itemBinding.tvName.setText(code.getName());
            itemBinding.tvDesc.setText("仅用于新用户首次购买会员");
        }
        itemBinding.tvExpireDate.setText(StringUtil.formatDate(code.getExpire(), "有效期至yyyy-MM-dd"));
        // Expiry is checked against network time, not the device clock; an expired coupon shows
        // both the grey overlay and the expired label.
        if (StringUtil.getRealDate(code.getExpire()) < CommUtil.getCurrNetTime()) {
            itemBinding.vDisabled.setVisibility(View.VISIBLE);
            itemBinding.tvExpired.setVisibility(View.VISIBLE);
        } else {
            itemBinding.vDisabled.setVisibility(View.GONE);
            itemBinding.tvExpired.setVisibility(View.GONE);
        }
        // When an amount was given, the overlay follows canUse alone, so an expired coupon that
        // passes canUse loses the overlay but keeps tvExpired visible.
        if (comparePrice != -1) {
            if (code.canUse(comparePrice)) {
                itemBinding.vDisabled.setVisibility(View.GONE);
            } else {
                itemBinding.vDisabled.setVisibility(View.VISIBLE);
            }
        }
        // A tap returns the coupon only when an amount was given and the overlay is hidden.
        // Otherwise cash coupons close the screen and post JumpToSpecialSellEvent after 200 ms,
        // and other types open BuyVipActivity with the current VIP flag.
        if (comparePrice == -1 || itemBinding.vDisabled.getVisibility() == View.VISIBLE) {
            itemBinding.getRoot().setOnClickListener(v -> {
                if (code.getType().contains("现金")) {
                    mViewBinding.getRoot().postDelayed(()-> mEventBus.post(new JumpToSpecialSellEvent()), 200);
                    getActivity().finish();
                } else {
                    BuyVipActivity.start(getActivity(), VipManager.getInstance().isVip());
                }
            });
        } else {
            itemBinding.getRoot().setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra(KEY_COUPON, code);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            });
        }
    }
}
