/*
 * Shows a two-column grid of products whose source is chosen by an integer type taken from the
 * fragment arguments. initViews reads type, id and sex before calling super.initViews. Sex comes
 * from the arguments, or else from the logged-in user, or else from the saved preference. It then
 * sets the title or hides the toolbar, installs the paging listener and starts a refresh. loadData
 * sends mPageIndex and the current filter to the endpoint for the type, and one Subscriber hands
 * each page to putData and updates the empty and has-more state. filterChanged reloads discount
 * and limited lists from page 0 with a new filter, and the static helpers build the matching
 * argument bundles.
 */
package org.jy.dresshere.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import jerry.framework.constants.ConstantValues;
import jerry.framework.core.BaseGridFragment;
import jerry.framework.util.DimenUtil;
import jerry.framework.util.PreferenceUtil;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.pull.PullToRefreshRecycler;

import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ItemProductRelateBinding;
import org.jy.dresshere.event.SpecialFilterChangedEvent;
import org.jy.dresshere.model.Product;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.network.model.ProductsReq;
import org.jy.dresshere.util.ProductUtil;
import org.jy.dresshere.widget.CustomRefreshHeader;

import rx.Subscriber;

public class ProductsFragment extends BaseGridFragment<Product, ItemProductRelateBinding> {

    /**
     * These are stored under argument key "obj". Any other value, such as 0 when "obj" is absent,
     * takes every fallback branch: the toolbar is hidden, there is no header, and getProducts is
     * sent with sex only.
     */
    public static final int TYPE_DISCOUNT = 101;
    public static final int TYPE_LIMIT = 102;
    public static final int TYPE_RECOMMEND = 103;
    public static final int TYPE_LABEL = 104;
    public static final int TYPE_BRAND = 1001;
    public static final int TYPE_CATEGORY = 1002;
    private int type;
    private String id;
    private String sex;
    /**
     * The filter sent with discount and limited requests. It starts with only sex set and is
     * replaced by filterChanged.
     */
    private SpecialFilterChangedEvent event;

    @Override
    protected void initViews(View thisView) {
        if (haveBundleParam("obj")) {
            type = getArguments().getInt("obj");
        }

        if (haveBundleParam("id")) {
            id = getArguments().getString("id");
        }

        if (haveBundleParam("sex")) {
            // Bundle.getString returns the "男" default only when the mapping is null; an explicit
            // value is used as given.
            sex = getArguments().getString("sex", "男");
        } else {
            // Without a sex argument, a logged-in user's sex is used, then the saved KEY_SEX
            // preference; if neither exists, sex stays null.
            if (UserManager.getInstance().isLogined()) {
                sex = UserManager.getInstance().getUser().getSex();
            } else {
                if (PreferenceUtil.constains("KEY_SEX")) {
                    sex = PreferenceUtil.getString("KEY_SEX");
                }
            }
        }

        super.initViews(thisView);

        // Category and label titles come from the "title" argument, which is null when the bundle
        // was built without one. The recommend list gets a fixed title and load-more enabled.
        if (type == TYPE_CATEGORY || type == TYPE_LABEL) {
            this.setTitle(getArguments().getString("title"));
        } else if (type == TYPE_RECOMMEND) {
            this.setTitle("推荐服饰");
            mRefreshRecycler.setLoadMoreEnabled(true);
        } else {
            this.hideToolbar();
        }

        event = new SpecialFilterChangedEvent(sex, null, null, null);
        mRefreshRecycler.setRefreshView(new CustomRefreshHeader(getActivity()));
        // 101: refresh, 102: load more
        mRefreshRecycler.setRefreshListener((action) -> {
            if (action == PullToRefreshRecycler.ACTION_LOAD_MORE_REFRESH) {
                mPageIndex++;
                loadData();
            } else if (action == PullToRefreshRecycler.ACTION_PULL_REFRESH) {
                mPageIndex = 0;
                loadData();
            }
        });
        mRefreshRecycler.removeItemDecoration(mItemDecoration);
        mRefreshRecycler.onRefresh();

        mRefreshRecycler.getRecyclerView().setPadding(DimenUtil.dip2px(getActivity(), 6), 0,
                DimenUtil.dip2px(getActivity(),
                        6), 0);

        // The list starts in the empty state; each onNext recomputes it from mDatas.
        setEmpty(true);
    }

    private void loadData() {
        Subscriber<List<Product>> subscriber = new Subscriber<List<Product>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mRefreshRecycler.onRefreshCompleted();
                // A failed load-more is undone so a retry asks for the same page; for example, a
                // failure on page 3 returns the index to 2. Page 0 never goes negative.
                if (mPageIndex > 0) {
                    mPageIndex--;
                }
                ToastUtil.toastError(e.getMessage());
            }

            @Override
            public void onNext(List<Product> products) {
                mRefreshRecycler.onRefreshCompleted();
                putData(products);
                // Emptiness is judged on all of mDatas, not just this page.
                setEmpty(mDatas.isEmpty());
                // Only a page of exactly PAGE_SIZE items allows another load; a shorter page,
                // including an empty one, ends paging.
                mRefreshRecycler.setHasMore(products.size() == ConstantValues.PAGE_SIZE);
            }
        };

        if (type == TYPE_DISCOUNT) {
            RemoteApi.getInstance()
                    .getDiscountProducts(event, mPageIndex)
                    .subscribe(subscriber);
        } else if (type == TYPE_LIMIT) {
            // The limited endpoint takes no page index, so only the filter shapes this request.
            RemoteApi.getInstance()
                    .getLimitedProducts(event)
                    .subscribe(subscriber);
        } else if (type == TYPE_RECOMMEND) {
            // The recommend endpoint uses only the page index, not the filter or sex.
            RemoteApi.getInstance()
                    .getMoreRecommendProducts(mPageIndex)
                    .subscribe(subscriber);
        } else if (type == TYPE_LABEL) {
            ProductsReq req = new ProductsReq();
            req.setLabel_id(id);
            req.setSex(sex);
            RemoteApi.getInstance()
                    .getProducts(req, mPageIndex)
                    .subscribe(subscriber);
        } else {
            // Brand and category send their id with sex; any other type sends sex alone.
            ProductsReq req = new ProductsReq();
            req.setSex(sex);
            if (type == TYPE_BRAND) {
                req.setBrand_id(id);
            } else if (type == TYPE_CATEGORY) {
                req.setCategory_id(id);
            }

            RemoteApi.getInstance().getProducts(req, mPageIndex).subscribe(subscriber);
        }
    }

    @Override
    protected View getHeaderView() {
        // Only the discount and limited types get a header. Both inflate the same layout and
        // reveal a different label; every other type returns null.
        View header = null;
        if (type == TYPE_DISCOUNT) {
            header = LayoutInflater.from(getActivity()).inflate(R.layout.header_special_sale, null);
            header.findViewById(R.id.tv_discount).setVisibility(View.VISIBLE);
        } else if (type == TYPE_LIMIT) {
            header = LayoutInflater.from(getActivity()).inflate(R.layout.header_special_sale, null);
            header.findViewById(R.id.tv_limit).setVisibility(View.VISIBLE);
        }

        return header;
    }

    @Override
    protected int getSpanCount() {
        return 2;
    }

    @Override
    protected ItemProductRelateBinding getItemViewDataBinding() {
        return ItemProductRelateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void bindItemView(ItemProductRelateBinding itemBinding, int position) {
        Product product = mDatas.get(position);

        ProductUtil.bindRelateProduct(getActivity(), product, itemBinding);
    }

    /**
     * Delivered on the main thread. Other types ignore the event. The page resets to 0 and the new
     * filter is stored so later load-more pages use it too.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void filterChanged(SpecialFilterChangedEvent event) {
        if (type == TYPE_DISCOUNT || type == TYPE_LIMIT) {
            mPageIndex = 0;
            this.event = event;
            loadData();
        }
    }

    /**
     * Each overload writes the keys initViews reads. Overloads without "sex" leave sex to the user
     * and preference fallback, and those without "title" leave category and label titles null.
     */
    public static Bundle getBundle(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("obj", type);
        return bundle;
    }

    public static Bundle getBundle(String id, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("obj", type);
        return bundle;
    }

    public static Bundle getBundle(String id, int type, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("obj", type);
        bundle.putString("title", title);
        return bundle;
    }

    public static Bundle getBundle(String id, int type, String title, String sex) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("obj", type);
        bundle.putString("title", title);
        bundle.putString("sex", sex);
        return bundle;
    }

    /**
     * Equivalent to setting getBundle(type) as the arguments of a new instance.
     */
    public static ProductsFragment getFragment(int type) {
        ProductsFragment fragment = new ProductsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("obj", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
