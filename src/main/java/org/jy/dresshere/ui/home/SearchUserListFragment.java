/*
 * Shows a paged list of users that match a search key, loaded from RemoteApi into user rows that
 * open the user's home page and can toggle following. The key arrives only through
 * SearchKeyChangedEvent, which resets to page 0 and searches. Pull-to-refresh and load-more reuse
 * the same key and move mPageIndex before calling search. search appends the results and decides
 * whether more pages exist, while toggleFollow flips the Owner's subscribed flag locally and flips
 * it back if the request errors.
 */
package org.jy.dresshere.ui.home;

import android.graphics.Color;
import android.view.View;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import jerry.framework.constants.ConstantValues;
import jerry.framework.core.BaseListFragment;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.pull.PullToRefreshRecycler;

import org.jy.dresshere.databinding.ItemUserBinding;
import org.jy.dresshere.event.SearchKeyChangedEvent;
import org.jy.dresshere.model.Owner;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.util.ImageUtil;
import org.jy.dresshere.widget.CustomRefreshHeader;

public class SearchUserListFragment extends BaseListFragment<Owner, ItemUserBinding> {

    /**
     * Current search text; it stays null until the first SearchKeyChangedEvent, so a pull refresh
     * before then searches with a null key.
     */
    private String key;

    @Override
    protected void initViews(View root) {
        super.initViews(root);

        hideToolbar();

        mRefreshRecycler.setRefreshView(new CustomRefreshHeader(getActivity()));
        mRefreshRecycler.setBackgroundColor(Color.WHITE);
        mRefreshRecycler.setRefreshListener(action -> {
            // 101: pull to refresh, 102: load more
            if (action == PullToRefreshRecycler.ACTION_PULL_REFRESH) {
                mPageIndex = 0;
                search();
            } else if (action == PullToRefreshRecycler.ACTION_LOAD_MORE_REFRESH) {
                mPageIndex++;
                search();
            }
        });


        // Removes the base list's divider decoration; each row's own vLine is also hidden in
        // bindItemView, so rows show no separators.
        mRefreshRecycler.removeItemDecoration(mItemDecoration);
    }

    /**
     * Requests page mPageIndex for key. Load-more stays enabled only when a full page came back: a
     * page of exactly PAGE_SIZE users means more may follow, while any shorter page ends paging.
     */
    private void search() {
        RemoteApi.getInstance().searchUsers(key, mPageIndex)
                .subscribe(datas -> {
                    mRefreshRecycler.onRefreshCompleted();
                    putData(datas);
                    // Checks the whole accumulated mDatas, not just this page, so an empty later
                    // page does not switch the list to its empty view.
                    setEmpty(mDatas.isEmpty());
                    mRefreshRecycler.setLoadMoreEnabled(datas.size() == ConstantValues.PAGE_SIZE);
                }, e -> {
                    // Undoes the increment from a failed load-more, so the next attempt asks for
                    // the same page again; a failed refresh stays at page 0.
                    if (mPageIndex > 0) mPageIndex--;
                    mRefreshRecycler.onRefreshCompleted();
                    ToastUtil.toastError(e.getMessage());
                });
    }

    @Override
    protected ItemUserBinding getItemViewDataBinding() {
        return ItemUserBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void bindItemView(ItemUserBinding itemBinding, int position) {
        Owner owner = mDatas.get(position);
        itemBinding.vLine.setVisibility(View.GONE);

        ImageUtil.displayHead(this, itemBinding.ivHead, owner.getPhoto());
        itemBinding.tvName.setText(owner.getNickName());
        itemBinding.tvTitle.setText(owner.getTitle());

        itemBinding.llFollowed.setOnClickListener(v -> {
            toggleFollow(itemBinding, owner, position);
        });

        setFollow(itemBinding, owner.isSubscribed());

        itemBinding.getRoot().setOnClickListener(v -> {
            UserHomeActivity.start(getActivity(), owner);
        });
    }

    private void setFollow(ItemUserBinding itemBinding, boolean follow) {
        if (follow) {
            itemBinding.tvFollow.setText("已关注");
            itemBinding.ivFollowed.setVisibility(View.VISIBLE);
        } else {
            itemBinding.tvFollow.setText("未关注");
            itemBinding.ivFollowed.setVisibility(View.GONE);
        }
    }

    /**
     * The request asks for the opposite of the current flag, read before the local flip below, so
     * a subscribed owner sends false. The error handler flips the flag back and rebinds the row at
     * the same position.
     */
    private void toggleFollow(ItemUserBinding itemBinding, Owner owner, int position) {
        setFollow(itemBinding, !owner.isSubscribed());
        // the UI is updated optimistically and reverted if the request fails
        RemoteApi.getInstance().subscribe(owner.get_id(), !owner.isSubscribed())
                .subscribe(o -> {

                }, e -> {
                    owner.setSubscribed(!owner.isSubscribed());
                    mAdapter.notifyItemChanged(position);
                    ToastUtil.toastError(e.getMessage());
                });
        owner.setSubscribed(!owner.isSubscribed());
        mAdapter.notifyItemChanged(position);
    }

    /**
     * Each new key discards the paging position and starts again from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onKeyChanged(SearchKeyChangedEvent event) {
        mPageIndex = 0;
        key = event.key;
        search();
    }
}
