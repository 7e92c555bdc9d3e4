/*
 * Shows product search results in a two-column grid, paging through RemoteApi.searchProduct the
 * same way the post search does. A SearchKeyChangedEvent sets the key and loads page 0,
 * pull-to-refresh reloads page 0, and load-more requests the next page index. Each result cell is
 * filled by ProductUtil.bindRelateProduct.
 */
package org.jy.dresshere.ui.home;

import android.view.View;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import jerry.framework.constants.ConstantValues;
import jerry.framework.core.BaseGridFragment;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.pull.PullToRefreshRecycler;

import org.jy.dresshere.databinding.ItemProductRelateBinding;
import org.jy.dresshere.event.SearchKeyChangedEvent;
import org.jy.dresshere.model.Product;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.util.ProductUtil;
import org.jy.dresshere.widget.CustomRefreshHeader;

public class SearchProductFragment extends BaseGridFragment<Product, ItemProductRelateBinding> {
    /**
     * Latest search text; it is null until the first SearchKeyChangedEvent arrives.
     */
    private String key;

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        hideToolbar();

        mRefreshRecycler.setRefreshView(new CustomRefreshHeader(getActivity()));

        // 101: refresh from the first page, 102: load the next page
        mRefreshRecycler.setRefreshListener(action -> {
            if (action == PullToRefreshRecycler.ACTION_PULL_REFRESH) {
                mPageIndex = 0;
                search();
            } else if (action == PullToRefreshRecycler.ACTION_LOAD_MORE_REFRESH) {
                mPageIndex++;
                search();
            }
        });

        mRefreshRecycler.removeItemDecoration(mItemDecoration);

        // Load-more stays off and the empty view shows until search() reports results; only a full
        // page turns load-more on.
        mRefreshRecycler.setLoadMoreEnabled(false);
        setEmpty(true);
    }

    @Override
    protected int getSpanCount() {
        return 2;
    }

    private void search() {
        RemoteApi.getInstance().searchProduct(key, mPageIndex)
                .subscribe(list -> {
                    mRefreshRecycler.onRefreshCompleted();
                    putData(list);
                    setEmpty(mDatas.isEmpty());
                    // a full page of 20 means more results may follow
                    mRefreshRecycler.setLoadMoreEnabled(list.size() == ConstantValues.PAGE_SIZE);
                }, throwable -> {
                    mRefreshRecycler.onRefreshCompleted();
                    // A failed load-more steps the page index back so the same page is requested
                    // next time; index 0 is left as is so it never goes negative.
                    if (mPageIndex > 0) mPageIndex--;
                    ToastUtil.toastError(throwable.getMessage());
                });
    }

    @Override
    protected ItemProductRelateBinding getItemViewDataBinding() {
        return ItemProductRelateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void bindItemView(ItemProductRelateBinding itemBinding, int position) {
        Product item = mDatas.get(position);
        ProductUtil.bindRelateProduct(getActivity(), item, itemBinding);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onKeyChanged(SearchKeyChangedEvent event) {
        // Changing the key resets paging to the first page before the new search runs.
        mPageIndex = 0;
        key = event.key;
        search();
    }
}
