/*
 * Shows a paged list of the user's notifications, filtered by category and fetched from RemoteApi
 * one page at a time as the user pulls to refresh or scrolls for more. The inherited page index
 * mPageIndex and list mDatas are shared by the refresh listener, loadData and the item handlers.
 * Tapping a row marks it read locally and on the server, recolors it and opens a web page or an
 * order screen depending on its type. A long press asks for confirmation, then deletes the
 * notification remotely before dropping it from the list. Build instances with fromType so the
 * "type" argument is present when initViews reads it.
 */
package org.jy.dresshere.ui.user;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import jerry.framework.constants.ConstantValues;
import jerry.framework.core.BaseListFragment;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.util.StringUtil;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.CommDialog;
import jerry.framework.widget.pull.PullToRefreshRecycler;

import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ItemNotifyBinding;
import org.jy.dresshere.model.Notification;
import org.jy.dresshere.model.Order;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.WebActivity;
import org.jy.dresshere.ui.order.OrderDetailActivity;
import org.jy.dresshere.widget.CustomRefreshHeader;

public class NotifyFragment extends BaseListFragment<Notification, ItemNotifyBinding> {
    /**
     * Category filter passed to getNotifications; null means no filter and is set when the
     * argument is the all-category label.
     */
    private String type;
    /**
     * One loading dialog, reused for every delete request.
     */
    private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();


    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        hideToolbar();
        // A logged-out user gets the empty state with no request and no refresh listener attached.
        if (!UserManager.getInstance().isLogined()) {
            setEmptyText("暂无数据");
            setEmpty(true);
            return;
        }
        type = getArguments().getString("type");
        // The all-category label becomes null so the request asks for every type.
        if (type.equals("全部")) {
            type = null;
        }
        setHasOptionsMenu(true);
        mRefreshRecycler.setRefreshView(new CustomRefreshHeader(getActivity()));
        mRefreshRecycler.setRefreshListener(action -> {
            // 101: pull to refresh, 102: load more
            if (action == PullToRefreshRecycler.ACTION_PULL_REFRESH) {
                // Pull refresh restarts at page 0; load more advances one page, and loadData steps
                // it back if that request fails.
                mPageIndex = 0;
                loadData();
            } else if (action == PullToRefreshRecycler.ACTION_LOAD_MORE_REFRESH) {
                mPageIndex++;
                loadData();
            }
        });
        mRefreshRecycler.setBackgroundColor(Color.WHITE);
        // Starts the first load through the refresh listener; the empty state stays until results
        // arrive.
        mRefreshRecycler.setRefreshing();
        setEmpty(true);
    }

    /**
     * Marks every loaded notification read in memory only and redraws; no server call is made
     * here.
     */
    public void readAll() {
        for (Notification notification : mDatas) {
            notification.setRead(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Fetches page mPageIndex for type and hands it to putData. More pages are offered only when
     * the page came back full: with a PAGE_SIZE of 10, a 10-item page allows another load, while a
     * 7-item page ends paging.
     */
    private void loadData() {
        RemoteApi.getInstance().getNotifications(type, mPageIndex)
                .subscribe(notifications -> {
                    mRefreshRecycler.onRefreshCompleted();
                    putData(notifications);
                    mRefreshRecycler.setHasMore(notifications.size() == ConstantValues.PAGE_SIZE);
                    setEmpty(mDatas.isEmpty());
                }, e -> {
                    mRefreshRecycler.onRefreshCompleted();
                    // Undoes the load-more increment so a retry asks for the same page; page 0
                    // stays at 0.
                    if (mPageIndex > 0) {
                        mPageIndex--;
                    }
                    ToastUtil.toastError(e.getMessage());
                    setEmpty(mDatas.isEmpty());
                });
    }

    @Override
    protected ItemNotifyBinding getItemViewDataBinding() {
        return ItemNotifyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void bindItemView(ItemNotifyBinding itemBinding, int position) {
        Notification notification = mDatas.get(position);
        itemBinding.tvTitle.setText(notification.getTitle());
        itemBinding.tvSummary.setText(notification.getSummary());
        itemBinding.tvTime.setText(StringUtil.formatDate(notification.getCreatedAt(), "yyyy-MM-dd HH:mm"));
        setReadStatus(notification, itemBinding);
        // The listener captures this row's notification and binding, so the read state and colors
        // update on the same row.
        itemBinding.getRoot().setOnClickListener(v -> toDetail(notification, itemBinding));

        itemBinding.getRoot().setOnLongClickListener(v -> {
            deleteItem(notification);
            return true;
        });
    }

    /**
     * The item is removed locally only after the server delete succeeds, so a failed request
     * leaves the list as it was.
     */
    private void deleteItem(Notification notification) {
        new CommDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("确认删除此通知？")
                .setCancelButton("取消", null)
                .setConfirmButton("确定", dialog -> {
                    RemoteApi.getInstance().deleteNotification(notification.getId())
                            .doOnSubscribe(() -> loadingDialog.show(getFragmentManager()))
                            .subscribe(result -> {
                                loadingDialog.dismiss();
                                mDatas.remove(notification);
                                mAdapter.notifyDataSetChanged();
                            }, e -> {
                                loadingDialog.dismiss();
                                ToastUtil.toastError(e.getMessage());
                            });
                }).show();
    }

    private void toDetail(Notification notification, ItemNotifyBinding itemBinding) {
        // The server is told only about unread items, and its result and errors are ignored; the
        // item is marked read locally either way.
        if (!notification.isRead()) {
            RemoteApi.getInstance().readNotification(notification.getId())
                    .subscribe(result -> {
                    }, e -> {
                    });
        }
        notification.setRead(true);
        setReadStatus(notification, itemBinding);
        // Types that match none of these cases only get marked read and open nothing.
        switch (notification.getType()) {
            case "其他信息":
            case "服务信息":
                WebActivity.startWithContent(getActivity(), notification.getTitle(), notification.getContent());
                break;
            case "订单信息":
                // Only the order id from the notification data is carried, wrapped in a new Order
                // for the detail screen.
                Order order = new Order(notification.getData().getOrderId());
                OrderDetailActivity.start(getActivity(), order);
                break;
        }
    }

    /**
     * Grey for read and black_grace for unread. It is set on every bind and after a click, so
     * recycled views never keep another row's color.
     */
    private void setReadStatus(Notification notification, ItemNotifyBinding binding) {
        if (notification.isRead()) {
            binding.tvTitle.setTextColor(getResources().getColor(R.color.grey));
            binding.tvSummary.setTextColor(getResources().getColor(R.color.grey));
        } else {
            binding.tvTitle.setTextColor(getResources().getColor(R.color.black_grace));
            binding.tvSummary.setTextColor(getResources().getColor(R.color.black_grace));
        }
    }

    /**
     * Factory that stores type in the arguments that initViews reads.
     */
    public static NotifyFragment fromType(String type) {
        NotifyFragment fragment = new NotifyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
