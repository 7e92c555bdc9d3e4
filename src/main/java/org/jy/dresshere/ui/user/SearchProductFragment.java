/*
 * Shows a two-column product grid with a header of horizontal label rows for color, scene,
 * category and size, under a top bar with back and cart buttons. Picking or clearing a label sets
 * one filter field, resets mPageIndex to 0 and calls doSearch, while a load-more pull raises
 * mPageIndex before calling it. The scene and category filters start from the values stored in
 * AppCookie, and categories are fetched for the user's sex. Sizes are fetched only after a
 * category is picked. The cart badge shows the cached count first and is then refreshed from the
 * server on every resume.
 */
package org.jy.dresshere.ui.user;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.core.BaseGridFragment;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.util.CommUtil;
import jerry.framework.util.PreferenceUtil;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.pull.PullToRefreshRecycler;

import org.jy.dresshere.R;
import org.jy.dresshere.adapter.SearchColorLabelAdapter;
import org.jy.dresshere.adapter.SearchLabelAdapter;
import org.jy.dresshere.context.AppCookie;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.HeaderSearchProductBinding;
import org.jy.dresshere.databinding.ItemProductRelateBinding;
import org.jy.dresshere.databinding.TopSearchProductBinding;
import org.jy.dresshere.event.CartItemCountChangedEvent;
import org.jy.dresshere.event.FilterChangedEvent;
import org.jy.dresshere.model.Product;
import org.jy.dresshere.model.ProductCategory;
import org.jy.dresshere.model.ProductColor;
import org.jy.dresshere.model.ProductSize;
import org.jy.dresshere.model.Scene;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.network.param.ConsigneeDto;
import org.jy.dresshere.ui.login.LoginChooseActivity;
import org.jy.dresshere.ui.order.ShoppingCartActivity;
import org.jy.dresshere.widget.ChooseProductSizeDialog;
import org.jy.dresshere.widget.CustomRefreshHeader;

/**
 * 寻找商品
 */

public class SearchProductFragment extends BaseGridFragment<Product, ItemProductRelateBinding> {

    /**
     * Null means no scene filter; it is preset from AppCookie in initViews and changed by the
     * scene label row.
     */
    private String sceneId;
    private String categoryId;
    /**
     * Hold the selected label's name rather than an id; sizeName is cleared whenever the category
     * selection is cleared.
     */
    private String color, sizeName;
    private SearchColorLabelAdapter colorAdapter;
    private SearchLabelAdapter<Scene> sceneAdapter;
    private SearchLabelAdapter<ProductCategory> categoryAdapter;
    private SearchLabelAdapter<ProductSize> sizeAdapter;
    /**
     * One dialog instance is reused for every add-to-cart request, shown on subscribe and
     * dismissed on success or error.
     */
    private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();

    /**
     * These lists back the label adapters, so a position reported by an adapter's listener indexes
     * straight into the matching list; they are cleared and refilled in place on each load.
     */
    private List<Scene> mScenes = new ArrayList<>();
    private List<ProductCategory> mCategories = new ArrayList<>();
    private List<ProductSize> mSizeNames = new ArrayList<>();
    private List<ProductColor> mColors = new ArrayList<>();

    /**
     * Set to the network time on every doSearch call.
     */
    private long lastSearchTime;

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        setTitle("商品");
        hideToolbar();
        // Preset the scene and category ids before the first doSearch so the initial results and
        // the later label highlight both use them.
        if (AppCookie.getScene() != null) {
            Scene scene = AppCookie.getScene();
            if (scene != null) {
                sceneId = scene.getId();
            }
        }
        if (AppCookie.getProductCategory() != null) {
            ProductCategory category = AppCookie.getProductCategory();
            if (category != null) {
                categoryId = category.getId();
            }
        }
        mRefreshRecycler.setBackgroundColor(Color.WHITE);
        mRefreshRecycler.setRefreshView(new CustomRefreshHeader(getActivity()));
        // Only load-more is handled here; pull-to-refresh is turned off below, so paging only
        // moves forward from the filter-driven resets.
        mRefreshRecycler.setRefreshListener(action -> {
            // 102: load more
            if (action == PullToRefreshRecycler.ACTION_LOAD_MORE_REFRESH) {
                mPageIndex++;
                doSearch();
            }
        });
        mRefreshRecycler.setPullRefreshEnabled(false);
        // Drops the base grid's item decoration so the product cells sit without it.
        mRefreshRecycler.removeItemDecoration(mItemDecoration);
        mRefreshRecycler.setLoadMoreEnabled(true);
        // The search runs at once, while the label rows fill in later as each remote list arrives.
        doSearch();
        loadColors();
        loadScenes();
        loadCategories();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the badge also catches cart changes made in other screens such
        // as the cart activity.
        loadCartItemCount();
    }

    private TopSearchProductBinding topSearchProductBinding;

    @Override
    protected View getTopView() {
        topSearchProductBinding = TopSearchProductBinding.inflate(getLayoutInflater());
        topSearchProductBinding.ivBack.setOnClickListener(v -> getActivity().finish());
        topSearchProductBinding.tvCartNum.setOnClickListener((View v) -> {
            startActivity(ShoppingCartActivity.class);
        });
        topSearchProductBinding.ivCart.setOnClickListener(v -> {
            startActivity(ShoppingCartActivity.class);
        });
        // When the fragment was given an "obj" argument the whole toolbar row is hidden, back and
        // cart buttons included.
        if (haveBundleParam("obj")) {
            topSearchProductBinding.rlToolbar.setVisibility(View.GONE);
        }
        return topSearchProductBinding.getRoot();
    }

    /**
     * The cached count is shown at once; the server value then overwrites both the cache and the
     * badge. A failed request is ignored, leaving the cached count on screen.
     */
    private void loadCartItemCount() {
        int count = AppCookie.getCartCount();
        setCartCount(count);
        RemoteApi.getInstance().getCartItemCount().subscribe(o -> {
            AppCookie.setCartCount(o);
            setCartCount(o);
        }, o -> {
        });
    }

    /**
     * Uses topSearchProductBinding, so it works only after getTopView has created it. Zero or a
     * negative count hides the badge; 3 shows the text "3".
     */
    private void setCartCount(int count) {
        if (count <= 0) {
            topSearchProductBinding.tvCartNum.setVisibility(View.GONE);
        } else {
            topSearchProductBinding.tvCartNum.setText("" + count);
            topSearchProductBinding.tvCartNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected View getHeaderView() {
        HeaderSearchProductBinding headerSearchProductBinding = HeaderSearchProductBinding.inflate(getLayoutInflater());
        headerSearchProductBinding.rvColors.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        headerSearchProductBinding.rvScene.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        headerSearchProductBinding.rvCategory.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        headerSearchProductBinding.rvSizes.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new SearchColorLabelAdapter(getActivity());
        // Position -1 means the label was deselected, which clears this filter.
        colorAdapter.setOnSelectedListener(position -> {
            if (position == -1) {
                color = null;
            } else {
                color = mColors.get(position).getName();
            }
            mPageIndex = 0;
            doSearch();
        });
        sceneAdapter = new SearchLabelAdapter<>(getActivity());
        sceneAdapter.setOnSelectedListener(position -> {
            if (position == -1) {
                sceneId = null;
            } else {
                sceneId = mScenes.get(position).getId();
            }
            mPageIndex = 0;
            doSearch();
        });
        categoryAdapter = new SearchLabelAdapter<>(getActivity());
        // Clearing the category also clears the size filter and empties the size row, since sizes
        // belong to a category. Picking one fetches its sizes asynchronously while the search runs
        // with the old sizeName still set. sizeAdapter is assigned below, which is fine because
        // this listener only runs on a later click.
        categoryAdapter.setOnSelectedListener(position -> {
            if (position == -1) {
                categoryId = null;
                sizeName = null;
                mSizeNames.clear();
                sizeAdapter.resetLabels(new ArrayList<>());
            } else {
                categoryId = mCategories.get(position).getId();
                loadSizes(categoryId);
            }
            mPageIndex = 0;
            doSearch();
        });
        sizeAdapter = new SearchLabelAdapter<>(getActivity());
        sizeAdapter.setOnSelectedListener(position -> {
            if (position == -1) {
                sizeName = null;
            } else {
                sizeName = mSizeNames.get(position).getName();
            }
            mPageIndex = 0;
            doSearch();
        });
        headerSearchProductBinding.rvColors.setAdapter(colorAdapter);
        headerSearchProductBinding.rvScene.setAdapter(sceneAdapter);
        headerSearchProductBinding.rvCategory.setAdapter(categoryAdapter);
        headerSearchProductBinding.rvSizes.setAdapter(sizeAdapter);
        return headerSearchProductBinding.getRoot();
    }

    private void loadColors() {
        RemoteApi.getInstance().getAllColors().subscribe(colors -> {
            mColors.clear();
            mColors.addAll(colors);
            colorAdapter.resetLabels(mColors);
        }, o -> {
        });
    }

    /**
     * The loop finds the index of the stored sceneId in the fresh list, leaving -1 when no scene
     * matches.
     */
    private void loadScenes() {
        RemoteApi.getInstance().getAllScenes().subscribe(scenes -> {
            mScenes.clear();
            mScenes.addAll(scenes);
            if (!TextUtils.isEmpty(sceneId)) {
                int selectedPosition = -1;
                for (int i = 0; i < mScenes.size(); i++) {
                    if (TextUtils.equals(mScenes.get(i).getId(), sceneId)) {
                        selectedPosition = i;
                        break;
                    }
                }
                sceneAdapter.resetLabels(mScenes, selectedPosition);
            }
            sceneAdapter.resetLabels(mScenes);
        }, o -> {
        });
    }

    /**
     * Sex comes from the logged-in user, else from the "KEY_SEX" preference; an empty value
     * becomes null so the request asks without a sex.
     */
    private void loadCategories() {
        String sex = null;
        if (UserManager.getInstance().isLogined()) {
            sex = UserManager.getInstance().getUser().getSex();
        } else if (PreferenceUtil.constains("KEY_SEX")) {
            sex = PreferenceUtil.getString("KEY_SEX");
        }
        if (TextUtils.isEmpty(sex)) {
            sex = null;
        }
        RemoteApi.getInstance().getProductCategories(sex).subscribe(categories -> {
            mCategories.clear();
            mCategories.addAll(categories);
            // Same lookup as for scenes: the index of the stored categoryId, or -1 when it is not
            // in the list.
            if (!TextUtils.isEmpty(categoryId)) {
                int selectedPosition = -1;
                for (int i = 0; i < mCategories.size(); i++) {
                    if (TextUtils.equals(mCategories.get(i).getId(), categoryId)) {
                        selectedPosition = i;
                        break;
                    }
                }
                categoryAdapter.resetLabels(mCategories, selectedPosition);
            }
            categoryAdapter.resetLabels(mCategories);
        }, o -> {
        });
    }

    /**
     * The response replaces the whole size row, so a quick switch between categories shows
     * whichever response arrives last.
     */
    private void loadSizes(String categoryId) {
        RemoteApi.getInstance().getCategorySizeNames(categoryId).subscribe(sizeNames -> {
            mSizeNames.clear();
            mSizeNames.addAll(sizeNames);
            sizeAdapter.resetLabels(mSizeNames);
        }, o -> {
        });
    }

    /**
     * Callers set mPageIndex first: filter changes reset it to 0, and load-more raises it by one.
     */
    private void doSearch() {
        String type = AppCookie.getFilterType();
        // Blank filter type, sex and city all become null, so an empty stored string counts as no
        // value.
        if (TextUtils.isEmpty(type)) {
            type = null;
        }
        String sex = null;
        if (UserManager.getInstance().isLogined()) {
            sex = UserManager.getInstance().getUser().getSex();
        } else if (PreferenceUtil.constains("KEY_SEX")) {
            sex = PreferenceUtil.getString("KEY_SEX");
        }
        if (TextUtils.isEmpty(sex)) {
            sex = null;
        }
        String city = null;
        ConsigneeDto consigneeDto = AppCookie.getReceiveConsignee();
        // The city is taken only when the receiving consignee has a non-empty address.
        if (consigneeDto != null && !TextUtils.isEmpty(consigneeDto.getAddress())) {
            city = consigneeDto.getCity();
        }
        if (TextUtils.isEmpty(city)) {
            city = null;
        }
        lastSearchTime = CommUtil.getCurrNetTime();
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
        // mDatas holds the loaded products in grid order, so position maps straight to a product.
        Product product = mDatas.get(position);
        itemBinding.tvName.setText(product.getName());
        // The brand name is set only when the product has a brand.
        if (product.getBrand() != null) {
            itemBinding.tvBrandName.setText(product.getBrand().getName());
        }
    }

    /**
     * Users who are not logged in are sent to the login chooser and nothing is changed.
     */
    private void collect(Product product, ItemProductRelateBinding binding) {
        if (!UserManager.getInstance().isLogined()) {
            startActivity(LoginChooseActivity.class);
        } else {
            // The liked flag and icon flip before the server answers. A request error flips them
            // back and shows a toast.
            product.setLiked(!product.isLiked());
            setCollectStatus(product, binding.ivCollect);
            RemoteApi.getInstance().like(product.getId()).subscribe(result -> {
            }, e -> {
                product.setLiked(!product.isLiked());
                setCollectStatus(product, binding.ivCollect);
                ToastUtil.toastError(e.getMessage());
            });
        }
    }

    /**
     * Picks the filled or outline icon from the product's current liked flag, so it must run after
     * any change to that flag.
     */
    private void setCollectStatus(Product product, ImageView imageView) {
        if (product.isLiked()) {
            imageView.setImageResource(R.drawable.ic_collected);
        } else {
            imageView.setImageResource(R.drawable.ic_collect_normal);
        }
    }

    /**
     * Users who are not logged in go to the login chooser; otherwise a dialog lists the product's
     * sizes.
     */
    private void chooseProductSize(Product product) {
        if (!UserManager.getInstance().isLogined()) {
            startActivity(LoginChooseActivity.class);
        } else {
            ChooseProductSizeDialog dialog = new ChooseProductSizeDialog(getActivity());
            dialog.setChooseListener(productSize -> {
                // An out-of-stock size only shows a toast and sends no request.
                if (productSize.isStockout()) {
                    ToastUtil.showToast("选中的商品尺码缺货");
                } else {
                    // Adds one unit of the chosen size under the "租赁" type. On success the cached
                    // count goes up by one, for example 2 to 3, the badge is redrawn, and a
                    // CartItemCountChangedEvent tells other listeners.
                    RemoteApi.getInstance().addCart("租赁", productSize.getId(), 1).doOnSubscribe(() -> loadingDialog.show(getFragmentManager())).subscribe(result -> {
                        loadingDialog.dismiss();
                        ToastUtil.showToast("添加购物车成功");
                        AppCookie.setCartCount(AppCookie.getCartCount() + 1);
                        setCartCount(AppCookie.getCartCount());
                        mEventBus.post(new CartItemCountChangedEvent());
                    }, e -> {
                        loadingDialog.dismiss();
                        ToastUtil.toastError(e.getMessage());
                    });
                }
            });
            dialog.resetData(product.getSizes());
            dialog.show();
        }
    }

    /**
     * Runs on the main thread because it touches views through doSearch and the adapters.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(FilterChangedEvent event) {
        // A filter change restarts paging at page 0 and reloads categories, since the category
        // list depends on the sex read at call time.
        mPageIndex = 0;
        doSearch();
        loadCategories();
    }

}
