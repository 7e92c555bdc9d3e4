/*
 * Shows a three-column grid of self-operated shop products, loaded page by page from RemoteApi
 * with a SpecialFilterChangedEvent as the filter. The filter starts with only a sex value, taken
 * from the logged-in user or else from the stored KEY_SEX preference. It is replaced as a whole
 * whenever a new filter event is posted. Refresh and load-more adjust mPageIndex and call
 * loadData, which appends the results, updates the empty state and enables load-more only after a
 * full page.
 */
package org.jy.dresshere.ui.home;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import jerry.framework.constants.ConstantValues;
import jerry.framework.core.BaseGridFragment;
import jerry.framework.util.PreferenceUtil;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.pull.PullToRefreshRecycler;

import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ItemProductBinding;
import org.jy.dresshere.event.SpecialFilterChangedEvent;
import org.jy.dresshere.model.Product;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.util.ProductUtil;
import org.jy.dresshere.widget.CustomRefreshHeader;

//自营店
public class SelfShopFragment extends BaseGridFragment<Product, ItemProductBinding> {

    /**
     * Stays null when the user is not logged in and no KEY_SEX preference is stored.
     */
    private String sex;
    /**
     * Filter sent with every page request. filterChanged replaces it, so the sex chosen in
     * initViews applies only until the first filter event.
     */
    private SpecialFilterChangedEvent event;

    @Override
    protected void initViews(View root) {
        super.initViews(root);

        hideToolbar();
        mRefreshRecycler.setBackgroundColor(Color.WHITE);

        if (UserManager.getInstance().isLogined()) {
            sex = UserManager.getInstance().getUser().getSex();
        } else if (PreferenceUtil.constains("KEY_SEX")) {
            sex = PreferenceUtil.getString("KEY_SEX");
        }

        event = new SpecialFilterChangedEvent(sex, null, null, null);
        mRefreshRecycler.setRefreshView(new CustomRefreshHeader(getActivity()));
        mRefreshRecycler.setRefreshListener(action -> {
            // 101: pull to refresh, 102: load more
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

        // Starts in the empty state because mDatas holds nothing until the first result arrives.
        setEmpty(true);
    }

    @Override
    protected int getSpanCount() {
        return 3;
    }

    private void loadData() {
        RemoteApi.getInstance().getSelfSupportContent2(event, mPageIndex)
                .subscribe(result -> {
                    mRefreshRecycler.onRefreshCompleted();
                    putData(result);
                    setEmpty(mDatas.isEmpty());
                    // A full page of PAGE_SIZE products keeps load-more on; any shorter page turns
                    // it off.
                    mRefreshRecycler.setLoadMoreEnabled(result.size() == ConstantValues.PAGE_SIZE);
                }, e -> {
                    mRefreshRecycler.onRefreshCompleted();
                    // A failed load-more steps back one page, so a retry requests the same page; a
                    // failed refresh stays at 0.
                    if (mPageIndex > 0) {
                        mPageIndex--;
                    }
                    ToastUtil.toastError(e.getMessage());
                });
    }

    @Override
    protected ItemProductBinding getItemViewDataBinding() {
        return ItemProductBinding.inflate(LayoutInflater.from(getActivity()));
    }

    @Override
    protected void bindItemView(ItemProductBinding itemBinding, int position) {
        Product product = mDatas.get(position);
        ProductUtil.bindProduct(getActivity(), product, itemBinding);
    }

    /**
     * Resets to the first page and keeps the whole incoming event, including its own sex value.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void filterChanged(SpecialFilterChangedEvent event) {
        mPageIndex = 0;
        this.event = event;
        loadData();
    }
}
