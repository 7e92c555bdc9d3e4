/*
 * Shows one paged list of orders, filtered by the status string in the fragment arguments, inside
 * the base list fragment's pull-to-refresh recycler. Pull-to-refresh, load-more and a
 * payment-success event all change the shared mPageIndex and then call loadOrders. loadOrders
 * hands each page to putData, or on failure undoes a load-more step. Each row shows the order's
 * time, status, latest logistics state, a horizontal product strip, and a pay button for unpaid
 * orders.
 */
package org.jy.dresshere.ui.order;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import jerry.framework.constants.ConstantValues;
import jerry.framework.core.BaseListFragment;
import jerry.framework.util.StringUtil;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.pull.PullToRefreshRecycler;

import org.jy.dresshere.R;
import org.jy.dresshere.adapter.OrderProductAdapter;
import org.jy.dresshere.databinding.ItemOrderBinding;
import org.jy.dresshere.event.PaySuccessEvent;
import org.jy.dresshere.model.Order;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.util.CollectionsUtil;
import org.jy.dresshere.widget.CustomRefreshHeader;

public class OrderListFragment extends BaseListFragment<Order, ItemOrderBinding> {
    /**
     * Null when there are no arguments or no "status" key, as with the empty Bundle used for the
     * all-orders tab; it is passed to getOrders unchanged.
     */
    private String mStatus;

    @Override protected void initViews(View view) {
        super.initViews(view);
        hideToolbar();
        if (getArguments() != null) {
            mStatus = getArguments().getString("status");
        }
        mRefreshRecycler.setRefreshView(new CustomRefreshHeader(getActivity()));
        // 101: 下拉刷新, 102: 加载更多
        mRefreshRecycler.setRefreshListener(action -> {
            if (action == PullToRefreshRecycler.ACTION_PULL_REFRESH) {
                // A pull restarts from the first page.
                mPageIndex = 0;
                loadOrders();
            } else if (action == PullToRefreshRecycler.ACTION_LOAD_MORE_REFRESH) {
                // Load-more asks for the next page; loadOrders steps this back if the request
                // fails.
                ++mPageIndex;
                loadOrders();
            }
        });
        mRefreshRecycler.removeItemDecoration(mItemDecoration);
        mRefreshRecycler.setLoadMoreEnabled(true);
        mRefreshRecycler.setRefreshing();
    }

    private void loadOrders() {
        RemoteApi.getInstance()
                 .getOrders(mStatus, mPageIndex)
                 .subscribe(orders -> {
                     mRefreshRecycler.onRefreshCompleted();
                     // More pages are assumed only when a full page of PAGE_SIZE orders came back,
                     // so a short page such as 7 of 10 turns load-more off.
                     mRefreshRecycler.setHasMore(orders.size() == ConstantValues.PAGE_SIZE);
                     putData(orders);
                 }, throwable -> {
                     mRefreshRecycler.onRefreshCompleted();
                     // Rolls back the load-more increment so the next load-more asks for the same
                     // page again, for example failing page 3 resets to 2; the guard keeps a
                     // failed first page at 0.
                     if (mPageIndex > 0) {
                         --mPageIndex;
                     }
                     ToastUtil.toastError(throwable.getMessage());
                 });
    }

    @Override protected ItemOrderBinding getItemViewDataBinding() {
        return ItemOrderBinding.inflate(getLayoutInflater());
    }

    @Override protected void bindItemView(ItemOrderBinding itemBinding, int position) {
        Order order = mDatas.get(position);
        itemBinding.tvTime.setText(
                StringUtil.formatDate(order.getCreatedAt(), "yyyy-MM-dd HH:mm"));
        itemBinding.tvStatus.setText(order.getStatus());
        // The first logistics entry's state is shown when there is one; otherwise the status text
        // is shown a second time here.
        if (CollectionsUtil.isNotEmpty(order.getLogistics())) {
            itemBinding.tvInfo.setText(order.getLogistics().get(0).getState());
        } else {
            itemBinding.tvInfo.setText(order.getStatus());
        }
        if (CollectionsUtil.isNotEmpty(order.getProducts())) {
            itemBinding.rvProducts.setNestedScrollingEnabled(false);
            itemBinding.rvProducts.setLayoutManager(
                    new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            OrderProductAdapter adapter = new OrderProductAdapter(order.getProducts());
            // Tapping a product opens the same order detail as tapping the row.
            adapter.setOnItemClickListener(() -> OrderDetailActivity.start(getActivity(), order));
            itemBinding.rvProducts.setAdapter(adapter);
            itemBinding.rvProducts.setVisibility(View.VISIBLE);
        } else {
            itemBinding.rvProducts.setVisibility(View.GONE);
        }
        itemBinding.rvProducts.setClickable(false);
        // Only the "待支付" status, the same string the unpaid tab filters by, gets red text and a
        // visible pay button.
        if (order.getStatus().equals("待支付")) {
            itemBinding.tvStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
            itemBinding.tvPay.setVisibility(View.VISIBLE);
        } else {
            itemBinding.tvPay.setVisibility(View.GONE);
            itemBinding.tvStatus.setTextColor(
                    ContextCompat.getColor(getActivity(), R.color.grey_deep));
        }
        // Both listeners are set again on every bind so that they capture this position's order.
        itemBinding.tvPay.setOnClickListener(v -> PayActivity.start(getActivity(), order));
        itemBinding.getRoot().setOnClickListener(v -> OrderDetailActivity.start(getActivity(), order));
    }

    /**
     * 支付成功后刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(PaySuccessEvent event) {
        // After a payment the list reloads from page 0, so the paid order shows its new status or
        // leaves this tab.
        mPageIndex = 0;
        loadOrders();
    }

    /**
     * Builds the arguments that initViews reads under the same "status" key.
     */
    public static Bundle getBundle(String status) {
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        return bundle;
    }
}
