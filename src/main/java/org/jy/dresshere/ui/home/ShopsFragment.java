/*
 * Shows a refreshable list of shop cards, each with its logo, name, product count, a three-column
 * product grid and a collect toggle. initViews reads the type from the arguments and builds the
 * starting filter from the user's sex. It also wires pull-to-refresh and load-more to adjust
 * mPageIndex and call loadData. loadData picks the endpoint from the type and hands results to
 * putData, which bindItemView then renders. The filter in the event field is shared by every
 * request, and filterChanged swaps it out. Collecting flips the shop's flag and icon before the
 * request and flips both back if it fails.
 */
package org.jy.dresshere.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Collections;
import java.util.List;

import jerry.framework.core.BaseListFragment;
import jerry.framework.util.PreferenceUtil;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.pull.PullToRefreshRecycler;

import org.jy.dresshere.R;
import org.jy.dresshere.adapter.ProductAdapter;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ItemBrandGoodBinding;
import org.jy.dresshere.event.SpecialFilterChangedEvent;
import org.jy.dresshere.model.Shop;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.login.LoginChooseActivity;
import org.jy.dresshere.ui.order.BrandDetailActivity;
import org.jy.dresshere.util.CollectionsUtil;
import org.jy.dresshere.util.ImageUtil;
import org.jy.dresshere.widget.CustomRefreshHeader;

/**
 * Lists shops of one kind, chosen by the "obj" argument: TYPE_GOOD_SHOP lists every good shop at
 * once, while TYPE_SELF shows one self-run shop. It reloads from page 0 whenever a filter event
 * arrives.
 */
public class ShopsFragment extends BaseListFragment<Shop, ItemBrandGoodBinding> {
    /**
     * These are the values getFragment stores under "obj"; loadData sends a request only for these
     * two.
     */
    public static final int TYPE_GOOD_SHOP = 1001;
    public static final int TYPE_SELF = 1002;
    /**
     * Sent with every request; it starts with only the sex set and is replaced whole by
     * filterChanged.
     */
    private SpecialFilterChangedEvent event;
    private int type;
    /**
     * Stays null when no user is logged in and no KEY_SEX preference is stored, so the first
     * filter then carries a null sex.
     */
    private String sex;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        hideToolbar();
        if (haveBundleParam("obj")) {
            // Without an "obj" argument, type stays 0, which matches neither constant, so loadData
            // issues no request.
            type = getArguments().getInt("obj");
        }
        mRefreshRecycler.setBackgroundColor(Color.WHITE);
        // A logged-in user's own sex wins over the stored preference.
        if (UserManager.getInstance().isLogined()) {
            sex = UserManager.getInstance().getUser().getSex();
        } else {
            if (PreferenceUtil.constains("KEY_SEX")) {
                sex = PreferenceUtil.getString("KEY_SEX");
            }
        }
        event = new SpecialFilterChangedEvent(sex, null, null, null);
        mRefreshRecycler.setRefreshView(new CustomRefreshHeader(getActivity()));
        // 101: pull to refresh, 102: load more
        mRefreshRecycler.setRefreshListener(action -> {
            if (action == PullToRefreshRecycler.ACTION_PULL_REFRESH) {
                // Pull-to-refresh starts again from the first page; load-more advances by one.
                mPageIndex = 0;
                loadData();
            } else if (action == PullToRefreshRecycler.ACTION_LOAD_MORE_REFRESH) {
                mPageIndex++;
                loadData();
            }
        });
        mRefreshRecycler.removeItemDecoration(mItemDecoration);
        mRefreshRecycler.setRefreshing();
        // Shows the empty state until a response arrives; each successful load recomputes it from
        // mDatas.
        setEmpty(true);
    }

    private void loadData() {
        // Neither request is given mPageIndex, so the page counter never reaches the server.
        if (type == TYPE_GOOD_SHOP) {
            RemoteApi.getInstance()
                    .getGoodShops(event)
                    .subscribe(shops -> {
                        // The refresh indicator is stopped on both success and error so it does
                        // not keep spinning.
                        mRefreshRecycler.onRefreshCompleted();
                        putData(shops);
                        setEmpty(mDatas.isEmpty());
                        // The endpoint takes no page and sends every shop at once, so there is
                        // nothing more to load, even after 20 shops.
                        mRefreshRecycler.setLoadMoreEnabled(false);
                    }, e -> {
                        mRefreshRecycler.onRefreshCompleted();
                        ToastUtil.toastError(e.getMessage());
                    });
        } else if (type == TYPE_SELF) {
            RemoteApi.getInstance().getSelfSupportContent(event)
                    .subscribe(shop -> {
                        mRefreshRecycler.onRefreshCompleted();
                        // The one shop is wrapped in a single-element list so it takes the same
                        // putData path as the list endpoint.
                        putData(Collections.singletonList(shop));
                        setEmpty(mDatas.isEmpty());
                    }, e -> {
                        mRefreshRecycler.onRefreshCompleted();
                        ToastUtil.toastError(e.getMessage());
                    });
        }
    }

    @Override
    protected ItemBrandGoodBinding getItemViewDataBinding() {
        return ItemBrandGoodBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void bindItemView(ItemBrandGoodBinding itemBinding, int position) {
        // Captured as final so the click listeners below act on this row's shop.
        final Shop item = mDatas.get(position);
        ImageUtil.displayImage(this, itemBinding.ivRecommendBrand, item.getLogo());
        itemBinding.tvName.setText(item.getName());
        setCollectStatus(item, itemBinding);
        if (item.getProducts() != null && CollectionsUtil.isNotEmpty(item.getProducts())) {
            // For example, a shop with 3 products reads "3件服饰", and its products fill a grid three
            // columns wide.
            itemBinding.tvCount.setText(item.getProducts().size() + "件服饰");
            itemBinding.rvContent.setLayoutManager(new GridLayoutManager(getActivity(), 3));
            // Each bind builds a new adapter, so a recycled row never shows the previous shop's
            // products.
            ProductAdapter adapter = new ProductAdapter(getContext());
            adapter.resetDatas(item.getProducts());
            itemBinding.rvContent.setAdapter(adapter);
            itemBinding.rvContent.setVisibility(View.VISIBLE);
        } else {
            itemBinding.tvCount.setText("0" + "件服饰");
            itemBinding.rvContent.setVisibility(View.GONE);
        }
        itemBinding.ivCollect.setOnClickListener(v -> collect(item, itemBinding));
        itemBinding.getRoot()
                .setOnClickListener(v -> BrandDetailActivity.start(getActivity(), item));
    }

    private void collect(Shop item, ItemBrandGoodBinding itemBinding) {
        // Guests are sent to login, and the shop's collected flag is left as it was.
        if (!UserManager.getInstance().isLogined()) {
            startActivity(LoginChooseActivity.class);
        } else {
            // This is an optimistic toggle: an uncollected shop becomes collected, its icon
            // changes and the request sends true. On error, both flip back to uncollected.
            item.setCollected(!item.isCollected());
            setCollectStatus(item, itemBinding);
            RemoteApi.getInstance()
                    .collectBrand(item.getId(), item.isCollected())
                    .subscribe(result -> {

                    }, e -> {
                        item.setCollected(!item.isCollected());
                        setCollectStatus(item, itemBinding);
                        ToastUtil.toastError(e.getMessage());
                    });
        }
    }

    private void setCollectStatus(Shop item, ItemBrandGoodBinding itemBinding) {
        if (item.isCollected()) {
            itemBinding.ivCollect.setImageResource(R.drawable.ic_collect_big_selected);
        } else {
            itemBinding.ivCollect.setImageResource(R.drawable.ic_collect_big);
        }
    }

    /**
     * Delivered on the main thread; the new filter replaces the old one before the reload, so the
     * request uses it.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void filterChanged(SpecialFilterChangedEvent event) {
        mPageIndex = 0;
        this.event = event;
        loadData();
    }

    /**
     * The type is stored under "obj", the key initViews reads back.
     */
    public static ShopsFragment getFragment(int type) {
        ShopsFragment fragment = new ShopsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("obj", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
