/*
 * Shows the user's collected brands as a paged, pull-to-refresh list filtered by a search key.
 * Pull-to-refresh resets mPageIndex to 0 and load-more raises it by one; both then call
 * loadCollect, which fetches that page for the current key and passes it to putData. A
 * CollectKeyChangedEvent swaps the key and reloads from the first page. Tapping a row opens
 * BrandDetailActivity for that brand.
 */
package org.jy.dresshere.ui.user;

import android.view.View;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import jerry.framework.constants.ConstantValues;
import jerry.framework.core.BaseListFragment;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.pull.PullToRefreshRecycler;

import org.jy.dresshere.databinding.ItemBrandBinding;
import org.jy.dresshere.event.CollectKeyChangedEvent;
import org.jy.dresshere.model.ProductBrand;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.order.BrandDetailActivity;
import org.jy.dresshere.util.ImageUtil;
import org.jy.dresshere.widget.CustomRefreshHeader;

public class BrandCollectFragment extends BaseListFragment<ProductBrand, ItemBrandBinding> {

    /**
     * Null until the first CollectKeyChangedEvent arrives, and is passed as-is to
     * getBrandCollects.
     */
    private String key;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        hideToolbar();
        mRefreshRecycler.setRefreshView(new CustomRefreshHeader(getActivity()));
        mRefreshRecycler.setRefreshListener(action -> {
            if (action == PullToRefreshRecycler.ACTION_PULL_REFRESH) {
                // reload from the first page
                mPageIndex = 0;
                loadCollect();
            } else if (action == PullToRefreshRecycler.ACTION_LOAD_MORE_REFRESH) {
                // load the next page
                mPageIndex++;
                loadCollect();
            }
        });
        mRefreshRecycler.removeItemDecoration(mItemDecoration);
        mRefreshRecycler.setRefreshing();
        mRefreshRecycler.setLoadMoreEnabled(true);
    }

    private void loadCollect() {
        RemoteApi.getInstance().getBrandCollects(key, mPageIndex).subscribe(brands -> {
            mRefreshRecycler.onRefreshCompleted();
            putData(brands);
            // A full page means more may follow: with a page size of 10, ten results keep
            // load-more on and seven turn it off. A total that is an exact multiple costs one
            // extra empty request.
            mRefreshRecycler.setHasMore(brands.size() == ConstantValues.PAGE_SIZE);
        }, e -> {
            mRefreshRecycler.onRefreshCompleted();
            // Undoes the load-more increment so the next attempt asks for the same page again;
            // page 0 is never pushed below zero.
            if (mPageIndex > 0) mPageIndex--;
            ToastUtil.toastError(e.getMessage());
        });
    }

    @Override
    protected ItemBrandBinding getItemViewDataBinding() {
        return ItemBrandBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void bindItemView(ItemBrandBinding itemBinding, int position) {
        ProductBrand brand = mDatas.get(position);
        // Sets the collected flag on the brand object before it is handed to BrandDetailActivity.
        brand.setCollected(true);
        ImageUtil.displayImage(this, itemBinding.ivImage, brand.getCover());
        itemBinding.tvTitle.setText(brand.getName());
        itemBinding.getRoot().setOnClickListener(v -> {
            BrandDetailActivity.start(getActivity(), brand);
        });
    }

    /**
     * Runs on the main thread because it touches the list; CollectManageActivity posts this event
     * on each edit of its search field.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(CollectKeyChangedEvent event) {
        key = event.key;
        mPageIndex = 0;
        loadCollect();
    }
}
