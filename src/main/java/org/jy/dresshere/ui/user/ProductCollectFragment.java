/*
 * Shows the user's collected products as a three-column grid, loaded page by page from the remote
 * API under the current collect key. Pull-to-refresh resets the page index to zero and load-more
 * advances it, and both run loadCollect, which hands each page to putData and decides from its
 * size whether more pages remain. A CollectKeyChangedEvent swaps the key and reloads from page
 * zero, and the latest request subscription is released when the view is destroyed.
 */
package org.jy.dresshere.ui.user;

import android.view.View;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import jerry.framework.constants.ConstantValues;
import jerry.framework.core.BaseGridFragment;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.pull.PullToRefreshRecycler;

import org.jy.dresshere.databinding.ItemProductBinding;
import org.jy.dresshere.event.CollectKeyChangedEvent;
import org.jy.dresshere.model.Product;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.util.ProductUtil;
import org.jy.dresshere.widget.CustomRefreshHeader;

import rx.Subscription;
import rx.functions.Action1;

public class ProductCollectFragment extends BaseGridFragment<Product, ItemProductBinding> {
    /**
     * Filter sent with every collect request; it stays null until a CollectKeyChangedEvent
     * arrives.
     */
    private String key;
    private Subscription mSubscription;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        hideToolbar();
        mRefreshRecycler.setRefreshView(new CustomRefreshHeader(getActivity()));
        mRefreshRecycler.setRefreshListener(new PullToRefreshRecycler.OnRecyclerRefreshListener() {
            @Override
            public void onRefresh(int action) {
                // 101: pull down to refresh, 102: load next page
                if (action == PullToRefreshRecycler.ACTION_PULL_REFRESH) {
                    mPageIndex = 0;
                    loadCollect();
                } else if (action == PullToRefreshRecycler.ACTION_LOAD_MORE_REFRESH) {
                    mPageIndex++;
                    loadCollect();
                }
            }
        });
        mRefreshRecycler.removeItemDecoration(mItemDecoration);
        // Starts the first load through the refresh listener registered above, so that listener
        // must be set before this call.
        mRefreshRecycler.setRefreshing();
        mRefreshRecycler.setLoadMoreEnabled(true);
    }

    private void loadCollect() {
        mSubscription = RemoteApi.getInstance().getProductCollects(key, mPageIndex).subscribe(new Action1<List<Product>>() {
            @Override
            public void call(List<Product> products) {
                mRefreshRecycler.onRefreshCompleted();
                putData(products);
                // A full page means another page may exist, and a shorter one, including an empty
                // list, turns load-more off; with a page size of 20, a page of 20 keeps it on and
                // a page of 13 stops it.
                mRefreshRecycler.setHasMore(products.size() == ConstantValues.PAGE_SIZE);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mRefreshRecycler.onRefreshCompleted();
                // Undoes the increment from a failed load-more so the next attempt retries the
                // same page instead of skipping it; page zero is left as is.
                if (mPageIndex > 0) {
                    mPageIndex--;
                }
                ToastUtil.toastError(throwable.getMessage());
            }
        });
    }

    @Override
    public void onDestroyView() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        super.onDestroyView();
    }

    @Override
    protected ItemProductBinding getItemViewDataBinding() {
        return ItemProductBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getSpanCount() {
        return 3;
    }

    @Override
    protected void bindItemView(ItemProductBinding itemBinding, int position) {
        Product product = mDatas.get(position);
        ProductUtil.bindProduct(getActivity(), product, itemBinding);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(CollectKeyChangedEvent event) {
        key = event.key;
        mPageIndex = 0;
        loadCollect();
    }
}
