/*
 * Shows one product's detail screen: a header with image banner, prices, brand, size picker,
 * collect toggle and latest brand comments, above a two-column grid of related products. initViews
 * reads the product from the fragment arguments and closes the activity when there is none.
 * Otherwise it starts four independent remote loads (comments, related products, sizes, collect
 * count) and fills the header at once from the product itself. Each load writes only its own part
 * of the header or the grid when it answers, and most load errors are ignored. collectCount is
 * shared by the count load and the collect toggle. Buying or subscribing needs a logged-in user
 * and a size chosen in the picker, which enables the two buttons.
 */
package org.jy.dresshere.ui.order;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.text.DecimalFormat;

import jerry.framework.core.BaseGridFragment;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.core.SingleFragmentActivity;
import jerry.framework.util.DimenUtil;
import jerry.framework.util.ToastUtil;

import org.jy.dresshere.R;
import org.jy.dresshere.adapter.ProductSizeAdapter;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.FooterEmptyBinding;
import org.jy.dresshere.databinding.HeaderProductDetailBinding;
import org.jy.dresshere.databinding.ItemCommentBinding;
import org.jy.dresshere.databinding.ItemCommentBrandBinding;
import org.jy.dresshere.databinding.ItemProductRelateBinding;
import org.jy.dresshere.event.AddCartEvent;
import org.jy.dresshere.model.Comment;
import org.jy.dresshere.model.Product;
import org.jy.dresshere.model.ProductBrand;
import org.jy.dresshere.model.ProductComment;
import org.jy.dresshere.model.ProductSize;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.home.BrandCommentsFragment;
import org.jy.dresshere.ui.login.LoginChooseActivity;
import org.jy.dresshere.util.CollectionsUtil;
import org.jy.dresshere.util.ImageUtil;
import org.jy.dresshere.util.ProductUtil;
import org.jy.dresshere.widget.ChooseProductSizeDialog;

/**
 * The grid items are related products, and the header binding carries everything about the product
 * being shown.
 */
public class ProductDetailFragment extends
        BaseGridFragment<Product, ItemProductRelateBinding> {

    /**
     * The product being shown, taken from the arguments; every load and listener reads it after
     * initViews has checked that it is not null.
     */
    private Product mProduct;
    /**
     * Set in getHeaderView and written to by setupViews and by every remote callback.
     */
    private HeaderProductDetailBinding headerBinding;
    private ProductSizeAdapter sizeAdapter;
    /**
     * The size picked in the size picker, or null after a deselection; addCart sends its id.
     */
    private ProductSize selectedSize;
    /**
     * One loading dialog is reused for every add-to-cart request, shown on subscribe and dismissed
     * on success or error.
     */
    private LoadingDialogFragment loadingDialog = LoadingDialogFragment
            .newInstance();
    /**
     * Starts at 0 and is replaced by the server count when loadProductCollectCount answers; each
     * collect toggle then moves it by one, e.g. 5 becomes 6 on collect and goes back to 5 if the
     * request fails.
     */
    private int collectCount = 0;

    @Override
    protected void initViews(View view) {

        // The product arrives as a Parcelable under the key "obj", the same key getBundle(Product)
        // writes.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("obj")) {
            mProduct = (Product) bundle.getParcelable("obj");
        }
        // Without a product nothing can be shown, so the hosting activity is closed and no views
        // or loads are set up.
        if (mProduct == null) {
            getActivity().finish();
        } else {
            super.initViews(view);
            mToolbar.inflateMenu(R.menu.menu_cart);
            // The cart menu item opens the shopping cart in its own activity; returning false
            // leaves the click unconsumed.
            mToolbar.setOnMenuItemClickListener(item -> {
                SingleFragmentActivity.start(getActivity(),
                        ShoppingCartFragment.class,
                        ShoppingCartFragment.getBundle(true));
                return false;
            });
            // The header is laid out edge to edge on white, and the data is loaded once here, so
            // pull-to-refresh is turned off.
            mRefreshRecycler.removeItemDecoration(mItemDecoration);
            mRefreshRecycler.setPullRefreshEnabled(false);
            mRefreshRecycler.setBackgroundColor(Color.WHITE);
            // These requests run side by side and each callback updates only its own views, so
            // their answers may arrive in any order.
            loadComments();
            loadRelatedProducts();
            loadProductSizes();
            loadProductCollectCount();
            setupViews();
        }
    }

    @Override
    protected View getHeaderView() {
        headerBinding = HeaderProductDetailBinding.inflate(getLayoutInflater());
        double width = DimenUtil.getScreenWidth(getActivity());
        // The banner keeps a fixed width-to-height ratio of 0.84 at full screen width, e.g. 1080
        // px wide gives 1285.7, cast to 1285 px tall.
        double height = width / 0.84;
        headerBinding.banner.setLayoutParams(new LinearLayout.LayoutParams(
                (int) width, (int) height));
        return headerBinding.getRoot();
    }

    @Override
    protected View getFooterView() {
        return FooterEmptyBinding.inflate(getLayoutInflater()).getRoot();
    }

    private void setupViews() {
        setTitle(mProduct.getName());
        // "#.#" prints at most one decimal place and drops a trailing zero, e.g. 88.0 shows as
        // "88" and 88.5 as "88.5".
        DecimalFormat format = new DecimalFormat("#.#");
        headerBinding.tvPurchasePrice
                .setText("￥" + format.format(mProduct.getDiscount_price()));
        // Equal sale and discount prices mean there is no discount, so the old price and the view
        // beside it are hidden.
        if (mProduct.getSales_price() == mProduct.getDiscount_price()) {
            headerBinding.tvOldPrice.setVisibility(View.GONE);
            headerBinding.tvCenter.setVisibility(View.GONE);
        } else {
            headerBinding.tvOldPrice.setVisibility(View.VISIBLE);
            headerBinding.tvCenter.setVisibility(View.VISIBLE);
            headerBinding.tvOldPrice.setText("￥"
                    + format.format(mProduct.getSales_price()) + " ");
            // setFlags replaces the whole flag set, so the old price is drawn struck through and
            // anti-aliased with no other paint flags.
            headerBinding.tvOldPrice.getPaint().setFlags(
                    Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        headerBinding.tvLeasePrice
                .setText("￥" + format.format(mProduct.getLease_price()));
        headerBinding.tvName.setText(mProduct.getName());
        // With no brand the category text and its click are left as the layout defines them.
        if (mProduct.getBrand() != null) {
            headerBinding.tvCategory.setText(mProduct.getBrand().getName());
            headerBinding.tvCategory
                    .setOnClickListener(v -> BrandDetailActivity.start(
                            getActivity(), mProduct.getBrand()));
        }

        ProductUtil.setBigCollectStatus(mProduct.isCollected(),
                headerBinding.ivCollect);
        // The product's own like count is shown at first and is overwritten once
        // loadProductCollectCount answers.
        headerBinding.tvLikeNum.setText(mProduct.getLikeCount() + "个赞吧");
        headerBinding.banner.putData(mProduct.getSnapshots());

        headerBinding.ivCollect.setOnClickListener(v -> collect(mProduct,
                headerBinding.ivCollect));
        headerBinding.tvLookAll
                .setOnClickListener(v -> SingleFragmentActivity.start(
                        getActivity(), BrandCommentsFragment.class,
                        BrandCommentsFragment.getBundle(mProduct.getBrand()
                                .getId())));
        headerBinding.tvDetail.setOnClickListener(v -> ProductInfoActivity
                .start(getActivity(), mProduct));
        // The lease and buy buttons share addCart and differ only in the cart type string sent to
        // the server.
        headerBinding.tvLease.setOnClickListener(v -> addCart("订阅"));
        headerBinding.tvBuy.setOnClickListener(v -> addCart("购买"));

        // The lease tip is shown only for a positive lease price; zero or negative hides it.
        if (mProduct.getLease_price() <= 0.0) {
            headerBinding.tvLeaseTip.setVisibility(View.GONE);
        } else {
            headerBinding.tvLeaseTip.setVisibility(View.VISIBLE);
        }

        // The lease row and the lease button are shown or hidden together, following whether the
        // product can be leased.
        if (mProduct.isCan_be_leased()) {
            headerBinding.llLease.setVisibility(View.VISIBLE);
            headerBinding.tvLease.setVisibility(View.VISIBLE);
        } else {
            headerBinding.llLease.setVisibility(View.GONE);
            headerBinding.tvLease.setVisibility(View.GONE);
        }

        if (mProduct.isCan_be_purchased()) {
            headerBinding.tvBuy.setVisibility(View.VISIBLE);
        } else {
            headerBinding.tvBuy.setVisibility(View.GONE);
        }
    }

    /**
     * Logged-out users are sent to login and nothing changes; otherwise the toggle is applied
     * locally first and undone if the request fails.
     */
    private void collect(Product product, ImageView iv_collect) {
        if (!UserManager.getInstance().isLogined()) {
            startActivity(LoginChooseActivity.class);
        } else {
            // The icon and count change before the request. On failure they are set back and a
            // toast is shown.
            product.setCollected(!product.isCollected());
            ProductUtil.setBigCollectStatus(product.isCollected(), iv_collect);
            // The count follows the new state: plus one when now collected, minus one when now
            // uncollected.
            collectCount = collectCount + (product.isCollected() ? 1 : -1);
            headerBinding.tvLikeNum.setText(collectCount + "个赞吧");
            RemoteApi.getInstance()
                    .collectProduct(product.getId(), product.isCollected())
                    .subscribe(t -> {
                    }, e -> {
                        // Flipping the state back makes the same plus-or-minus-one expression undo
                        // the earlier change, e.g. 6 returns to 5.
                        product.setCollected(!product.isCollected());
                        ProductUtil.setBigCollectStatus(product.isCollected(), iv_collect);
                        collectCount = collectCount + (product.isCollected() ? 1 : -1);
                        headerBinding.tvLikeNum.setText(collectCount + "个赞吧");
                        ToastUtil.toastError(e.getMessage());
                    });
        }
    }

    /**
     * When the size list is empty or the request fails, no picker is shown and selectedSize stays
     * null.
     */
    private void loadProductSizes() {
        RemoteApi.getInstance().getProductSizes(mProduct.getId()).subscribe(
                sizes -> {
                    if (CollectionsUtil.isNotEmpty(sizes)) {
                        sizeAdapter = new ProductSizeAdapter(getActivity());
                        sizeAdapter.resetLabels(sizes);
                        sizeAdapter
                                .setOnSelectedListener(new ProductSizeAdapter.OnSelectedListener() {

                                    @Override
                                    public void onSelected(int pos) {
                                        // Position -1 means the user cleared the selection, so
                                        // both cart buttons are disabled until a size is chosen
                                        // again.
                                        if (pos == -1) {
                                            selectedSize = null;
                                            headerBinding.tvBuy.setEnabled(false);
                                            headerBinding.tvLease
                                                    .setEnabled(false);
                                        } else {
                                            // Adapter positions index the same list given to
                                            // resetLabels, so the position maps straight to a
                                            // size.
                                            selectedSize = sizes.get(pos);
                                            headerBinding.tvBuy.setEnabled(true);
                                            headerBinding.tvLease
                                                    .setEnabled(true);
                                        }
                                    }
                                });
                        // Sizes are shown as one horizontal row inside the header.
                        headerBinding.rvSizes
                                .setLayoutManager(new LinearLayoutManager(
                                        getActivity(),
                                        LinearLayoutManager.HORIZONTAL, false));
                        headerBinding.rvSizes.setAdapter(sizeAdapter);
                    }
                }, e -> {
                });
    }

    /**
     * Comments are requested only when the product has a brand; with no brand the comment block is
     * left as laid out.
     */
    private void loadComments() {
        if (mProduct.getBrand() != null) {
            RemoteApi.getInstance()
                    .getNewBrandComments(mProduct.getBrand().getId())
                    .subscribe(
                            comments -> {
                                if (CollectionsUtil.isNotEmpty(comments)) {
                                    headerBinding.llBrandComment
                                            .setVisibility(View.VISIBLE);
                                    // Old rows are cleared first so a repeated answer does not add
                                    // the same comments twice.
                                    headerBinding.llComments.removeAllViews();
                                    for (final Comment comment : comments) {
                                        // 创建一个布局
                                        ItemCommentBrandBinding brandBinding = ItemCommentBrandBinding
                                                .inflate(getLayoutInflater());
                                        // A comment without an owner keeps the row's default head,
                                        // name and title, but still shows its cover and summary.
                                        if (comment.getOwner() != null) {
                                            ImageUtil.displayHead(this,
                                                    brandBinding.ivHead, comment
                                                            .getOwner()
                                                            .getPhoto());
                                            brandBinding.tvName.setText(comment
                                                    .getOwner().getNickName());
                                            brandBinding.tvTitle
                                                    .setText(comment.getOwner()
                                                            .getTitle());
                                        }
                                        ImageUtil.displayImage(this,
                                                brandBinding.ivCover,
                                                comment.getCover());
                                        brandBinding.tvSummary.setText(comment
                                                .getSummary());
                                        // Each row opens brand detail for a brand built from the
                                        // comment's reference.
                                        brandBinding.getRoot().setOnClickListener(v -> BrandDetailActivity
                                                .start(getActivity(),
                                                        new ProductBrand(
                                                                comment.getReference())));
                                        headerBinding.llComments
                                                .addView(brandBinding.getRoot());
                                    }
                                } else {
                                    // An empty comment list hides the whole brand comment block.
                                    headerBinding.llBrandComment
                                            .setVisibility(View.GONE);
                                }
                            }, e -> {
                            });
        }
    }

    /**
     * Adds one like to a product comment: the count rises on screen before the request, e.g. 3
     * shows as 4 and goes back to 3 on failure.
     */
    private void niceComment(ProductComment comment,
                             ItemCommentBinding itemBinding) {
        // The count rises locally before the request, and a failed request takes it back down.
        comment.setNice(comment.getNice() + 1);
        itemBinding.tvLikeCount.setText("赞(" + comment.getNice() + ")");
        RemoteApi.getInstance().niceComment(comment.getId()).subscribe(t -> {
        }, e -> {
            comment.setNice(comment.getNice() - 1);
            itemBinding.tvLikeCount.setText("赞(" + comment.getNice() + ")");
        });
    }

    private void loadProductCollectCount() {
        RemoteApi.getInstance().getProductCollectedCount(mProduct.getId())
                .subscribe(o -> {
                    // The server value is cast to int and replaces whatever count was held, then
                    // shown.
                    collectCount = (int) o;
                    headerBinding.tvLikeNum.setText(collectCount + "个赞吧");
                }, e -> {
                });
    }

    /**
     * The related products replace the grid's data, and bindItemView then draws each one; errors
     * leave the grid empty.
     */
    private void loadRelatedProducts() {
        RemoteApi.getInstance().getRelatedProducts(mProduct.getId())
                .subscribe(list -> resetData(list), e -> {
                });
    }

    /**
     * Lets a logged-in user pick a size from a dialog listing the product's sizes; an in-stock
     * pick adds one item to the cart under the lease type, with the loading dialog up while the
     * request runs.
     */
    private void chooseProductSize(Product product) {
        if (!UserManager.getInstance().isLogined()) {
            startActivity(LoginChooseActivity.class);
        } else {
            ChooseProductSizeDialog dialog = new ChooseProductSizeDialog(
                    getActivity());
            dialog.setChooseListener(productSize -> {
                // A size marked out of stock only shows a toast and sends no request.
                if (productSize.isStockout()) {
                    ToastUtil.showToast("选中的商品尺码缺货");
                } else {
                    RemoteApi.getInstance()
                            .addCart("租赁", productSize.getId(), 1)
                            .doOnSubscribe(
                                    () -> loadingDialog
                                            .show(getFragmentManager()))
                            .subscribe(
                                    t -> {
                                        loadingDialog.dismiss();
                                        ToastUtil.showToast("添加购物车成功");
                                    },
                                    e -> {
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
     * Adds one item of the size chosen in the picker to the cart under the given type; logged-out
     * users are sent to login instead.
     */
    private void addCart(String type) {
        if (!UserManager.getInstance().isLogined()) {
            startActivity(LoginChooseActivity.class);
        } else {
            // selectedSize is the value last set by the size picker's listener.
            if (selectedSize.isStockout()) {
                ToastUtil.showToast("选中的商品尺码缺货");
            } else {
                RemoteApi.getInstance()
                        .addCart(type, selectedSize.getId(), 1)
                        .doOnSubscribe(
                                () -> loadingDialog.show(getFragmentManager()))
                        .subscribe(t -> {
                            loadingDialog.dismiss();
                            ToastUtil.showToast("添加购物车成功");
                            // After a successful add an AddCartEvent is posted on the event bus so
                            // other subscribers can react to the cart change.
                            mEventBus.post(new AddCartEvent());
                        }, e -> {
                            loadingDialog.dismiss();
                            ToastUtil.toastError(e.getMessage());
                        });
            }
        }
    }

    @Override
    protected int getSpanCount() {
        // Related products are laid out two per row.
        return 2;
    }

    @Override
    protected ItemProductRelateBinding getItemViewDataBinding() {
        return ItemProductRelateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void bindItemView(ItemProductRelateBinding itemBinding, int pos) {
        // mDatas holds the list last passed to resetData by loadRelatedProducts.
        Product product = mDatas.get(pos);
        ProductUtil.bindRelateProduct(getActivity(), product, itemBinding);
    }

    public static Bundle getBundle(String productId) {
        Bundle bundle = new Bundle();
        bundle.putString("obj", productId);
        return bundle;
    }

    /**
     * Builds the arguments initViews expects: the product as a Parcelable under "obj".
     */
    public static Bundle getBundle(Product product) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("obj", product);
        return bundle;
    }
}
