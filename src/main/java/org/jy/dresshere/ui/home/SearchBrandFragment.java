/*
 * Shows brand search results in a paged list fed by RemoteApi.searchBrand. A SearchKeyChangedEvent
 * stores the key and restarts at page 0, pull-to-refresh also restarts at page 0, and load-more
 * asks for the next page; all three go through search, which passes each page to putData. The key
 * and mPageIndex are shared between the refresh listener, the event handler and search. Each row
 * shows a brand's logo, name, product count, a horizontal product strip and a collect toggle.
 */
package org.jy.dresshere.ui.home;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import jerry.framework.constants.ConstantValues;
import jerry.framework.core.BaseListFragment;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.pull.PullToRefreshRecycler;

import org.jy.dresshere.R;
import org.jy.dresshere.adapter.ProductAdapter;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ItemBrandGoodBinding;
import org.jy.dresshere.event.SearchKeyChangedEvent;
import org.jy.dresshere.model.ProductBrand;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.login.LoginChooseActivity;
import org.jy.dresshere.ui.order.BrandDetailActivity;
import org.jy.dresshere.util.CollectionsUtil;
import org.jy.dresshere.util.ImageUtil;
import org.jy.dresshere.widget.CustomRefreshHeader;

public class SearchBrandFragment extends BaseListFragment<ProductBrand, ItemBrandGoodBinding> {

    // 搜索关键字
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
                mPageIndex += 1;
                search();
            }
        });
        mRefreshRecycler.removeItemDecoration(mItemDecoration);
        // Load-more stays off until a search returns a full page, so before any key arrives only a
        // pull-to-refresh can start a search.
        mRefreshRecycler.setLoadMoreEnabled(false);
        // The list shows its empty state until the first results arrive.
        setEmpty(true);
    }

    private void search() {
        RemoteApi.getInstance().searchBrand(key, mPageIndex).subscribe(datas -> {
            mRefreshRecycler.onRefreshCompleted();
            putData(datas);
            setEmpty(mDatas.isEmpty());

            // Load-more is allowed only when a whole page came back; with a page size of 10, a
            // reply of 7 items turns it off, while 10 items leaves it on.
            mRefreshRecycler.setLoadMoreEnabled(datas.size() == ConstantValues.PAGE_SIZE);
        }, e -> {
            // A failed load-more rolls the index back, so the next try asks for the same page
            // again; page 0 is never taken below zero.
            if (mPageIndex > 0) {
                mPageIndex -= 1;
            }
            mRefreshRecycler.onRefreshCompleted();
            ToastUtil.toastError(e.getMessage());
        });
    }

    @Override
    protected ItemBrandGoodBinding getItemViewDataBinding() {
        return ItemBrandGoodBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void bindItemView(ItemBrandGoodBinding itemBinding, int position) {
        ProductBrand item = mDatas.get(position);
        ImageUtil.displayImage(SearchBrandFragment.this, itemBinding.ivRecommendBrand, item.getLogo());
        itemBinding.tvName.setText(item.getName());
        setCollectStatus(item, itemBinding);
        if (item.getProducts() != null) {
            // The count is the length of the brand's product list, and 0 is shown when that list
            // is null.
            itemBinding.tvCount.setText(item.getProducts().size() + "件服饰");
        } else {
            itemBinding.tvCount.setText("0" + "件服饰");
        }

        if (item.getProducts() != null && CollectionsUtil.isNotEmpty(item.getProducts())) {
            // A new layout manager and adapter are built on each bind, so a reused row never keeps
            // the previous brand's products.
            itemBinding.rvContent.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            ProductAdapter adapter = new ProductAdapter(getActivity());
            adapter.resetDatas(item.getProducts());
            itemBinding.rvContent.setAdapter(adapter);
            itemBinding.rvContent.setVisibility(View.VISIBLE);
        } else {
            itemBinding.rvContent.setVisibility(View.GONE);
        }

        // Both click listeners are set again on each bind so they capture this position's item and
        // binding.
        itemBinding.ivCollect.setOnClickListener(v -> collect(item, itemBinding));

        itemBinding.getRoot().setOnClickListener(v -> BrandDetailActivity.start(getActivity(), item));
    }

    private void collect(ProductBrand item, ItemBrandGoodBinding itemBinding) {
        if (!UserManager.getInstance().isLogined()) {
            startActivity(LoginChooseActivity.class);
        } else {
            // The flag and icon flip before the request is sent. On failure a toast appears,
            // and the flag and icon flip back.
            item.setCollected(!item.isCollected());
            setCollectStatus(item, itemBinding);

            // The flag sent is the already flipped one, which is the state being requested; the
            // empty success handler is enough because the icon was updated before the request.
            RemoteApi.getInstance().collectBrand(item.getId(), item.isCollected()).subscribe(result -> {
            }, e -> {
                // Flipping a second time restores the value from before the click.
                item.setCollected(!item.isCollected());
                setCollectStatus(item, itemBinding);
                ToastUtil.toastError(e.getMessage());
            });
        }
    }

    private void setCollectStatus(ProductBrand item, ItemBrandGoodBinding itemBinding) {
        if (item.isCollected()) {
            itemBinding.ivCollect.setImageResource(R.drawable.ic_collect_big_selected);
        } else {
            itemBinding.ivCollect.setImageResource(R.drawable.ic_collect_big);
        }
    }

    /**
     * The handler runs on the main thread because it changes mPageIndex, which the refresh
     * listener also changes; the stored key is reused by later refreshes and load-more requests.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onKeyChanged(SearchKeyChangedEvent event) {
        mPageIndex = 0;
        key = event.key;
        search();
    }
}
