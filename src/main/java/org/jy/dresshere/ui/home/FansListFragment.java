/*
 * Shows a searchable, paged list of the user's fans, each with a follow toggle. Pull-to-refresh,
 * load-more and the search header all lead to loadData, which requests the page at mPageIndex
 * filtered by key and passes the results to the base list. key and mPageIndex are shared state:
 * doSearch resets the page to 0 before loading, and a failed load steps the page index back.
 * Follow state is flipped on the row before the server answers and flipped back if the request
 * fails.
 */
package org.jy.dresshere.ui.home;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import jerry.framework.constants.ConstantValues;
import jerry.framework.core.BaseListFragment;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.pull.PullToRefreshRecycler;

import org.jy.dresshere.databinding.HeaderSearchBinding;
import org.jy.dresshere.databinding.ItemUserBinding;
import org.jy.dresshere.model.Fans;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.util.ImageUtil;
import org.jy.dresshere.widget.CustomRefreshHeader;

public class FansListFragment extends BaseListFragment<Fans, ItemUserBinding> {
    /**
     * Trimmed search text, or null when the field is blank; every page request carries it, so
     * load-more keeps paging within the current filter.
     */
    private String key;
    /**
     * Assigned in getTopView; doSearch reads it, so a search can only run after the header has
     * been inflated.
     */
    private HeaderSearchBinding headerSearchBinding;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        hideToolbar();
        mRefreshRecycler.setRefreshView(new CustomRefreshHeader(getActivity()));
        mRefreshRecycler.setBackgroundColor(Color.WHITE);
        mRefreshRecycler.setRefreshListener(action -> {
            // 101: reload from the first page, 102: load the next page
            if (action == PullToRefreshRecycler.ACTION_PULL_REFRESH) {
                mPageIndex = 0;
                loadData();
            } else if (action == PullToRefreshRecycler.ACTION_LOAD_MORE_REFRESH) {
                mPageIndex++;
                loadData();
            }
        });
        mRefreshRecycler.removeItemDecoration(mItemDecoration);
        mRefreshRecycler.setRefreshing();

    }

    private void loadData() {
        RemoteApi.getInstance().getFans(key, mPageIndex)
                .subscribe(results -> {
                            // The refresh indicator is stopped on both success and error, so it
                            // never stays visible after a request ends.
                            mRefreshRecycler.onRefreshCompleted();
                            putData(results);
                            setEmpty(mDatas.isEmpty());
                            // A full page means more may exist: with a page size of 20, 20 results
                            // keep load-more enabled, while 7 results end paging.
                            mRefreshRecycler.setHasMore(results.size() == ConstantValues.PAGE_SIZE);
                        },
                        e -> {
                            mRefreshRecycler.onRefreshCompleted();
                            // Undoes the increment made for load-more so a retry asks for the same
                            // page; the guard keeps the index at 0 when the first page fails.
                            if (mPageIndex > 0) {
                                mPageIndex--;
                            }
                            ToastUtil.toastError(e.getMessage());
                        });

    }

    @Override
    protected View getTopView() {
        headerSearchBinding = HeaderSearchBinding.inflate(getLayoutInflater());
        headerSearchBinding.etKey.setHint("搜索粉丝");
        headerSearchBinding.etKey.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_UP is handled, so one Enter press triggers one search rather than one
            // for key-down and one for key-up; returning true consumes the key.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                doSearch();
                return true;
            }
            return false;
        });
        headerSearchBinding.etKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field reloads the unfiltered list at once, without waiting for
                // Enter.
                if (s.length() == 0) {
                    doSearch();
                }
            }
        });
        return headerSearchBinding.getRoot();
    }

    private void doSearch() {
        // The local key shadows the field; input that is all spaces trims to empty and becomes
        // null, so it searches the same as no filter.
        String key = headerSearchBinding.etKey.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            key = null;
        }
        this.key = key;
        mPageIndex = 0;
        loadData();
    }

    @Override
    protected ItemUserBinding getItemViewDataBinding() {
        return ItemUserBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void bindItemView(ItemUserBinding itemBinding, int position) {
        Fans item = mDatas.get(position);
        ImageUtil.displayHead(this, itemBinding.ivHead, item.getPhoto());
        itemBinding.tvName.setText(item.getNickname());
        itemBinding.tvTitle.setText(item.getTitle());
        // The listener is set again on every bind because row views are reused for other items.
        itemBinding.tvFollow.setText(item.isSubscribed() ? "已关注" : "关注");
        itemBinding.tvFollow.setOnClickListener(v -> toggleFollow(item, itemBinding));
    }


    private void toggleFollow(Fans item, ItemUserBinding itemBinding) {
        // The flag and label change before the request, so the row responds at once.
        item.setSubscribed(!item.isSubscribed());
        itemBinding.tvFollow.setText(item.isSubscribed() ? "已关注" : "关注");
        // The result of this request is ignored; on error the previous state is restored.
        RemoteApi.getInstance().subscribe(item.get_id(), item.isSubscribed())
                .subscribe(result -> {
                }, e -> {
                    // The item object holds the follow state, so flipping it again restores the
                    // value from before the tap.
                    item.setSubscribed(!item.isSubscribed());
                    itemBinding.tvFollow.setText(item.isSubscribed() ? "已关注" : "关注");
                    ToastUtil.toastError(e.getMessage());
                });
    }
}
