/*
 * Builds a home screen with a header of remote-fed sections (two banners, hot tags, recommended
 * items, coupons, social rankings, articles, choice items, sex-dependent categories, big comments,
 * brands) above a two-column paged grid of guessed products. initViews resolves the user's sex,
 * wires the two sex buttons and the paging listener, then calls loadDatas. loadDatas starts one
 * independent RemoteApi request per section, and each section fills its own adapter whenever its
 * response arrives. A FilterChangedEvent resolves the sex again and reruns loadDatas. Every method
 * shares the header binding, while the refresh listener and loadGuessYouLike share mPageIndex.
 */
package org.jy.dresshere.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.drawee.view.DraweeView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.socks.library.KLog;
import com.youth.banner.loader.ImageLoader;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.constants.ConstantValues;
import jerry.framework.core.BaseGridFragment;
import jerry.framework.core.SingleFragmentActivity;
import jerry.framework.util.DimenUtil;
import jerry.framework.util.PreferenceUtil;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.pull.PullToRefreshRecycler;

import org.jy.dresshere.adapter.ArticleAdapter;
import org.jy.dresshere.adapter.BigCommentAdapter;
import org.jy.dresshere.adapter.CategoryAdapter;
import org.jy.dresshere.adapter.DiscountCouponAdapter;
import org.jy.dresshere.adapter.HotBrandAdapter;
import org.jy.dresshere.adapter.HotTagAdapter;
import org.jy.dresshere.adapter.ProductAdapter;
import org.jy.dresshere.adapter.ProductRelateAdapter;
import org.jy.dresshere.adapter.UserCommentsAdapter;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.HeaderHomePageBinding;
import org.jy.dresshere.databinding.ItemProductRelateBinding;
import org.jy.dresshere.event.FilterChangedEvent;
import org.jy.dresshere.event.JumpToBrandsEvent;
import org.jy.dresshere.event.JumpToInfoEvent;
import org.jy.dresshere.event.JumpToSpecialSellEvent;
import org.jy.dresshere.model.Activity;
import org.jy.dresshere.model.Article;
import org.jy.dresshere.model.Product;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.WebActivity;
import org.jy.dresshere.ui.order.ProductsFragment;
import org.jy.dresshere.util.CollectionsUtil;
import org.jy.dresshere.util.ImageUtil;
import org.jy.dresshere.util.ProductUtil;
import org.jy.dresshere.util.SyncLocationManager;

public class HomeFragment extends BaseGridFragment<Product, ItemProductRelateBinding> {

    /**
     * Assigned only in getHeaderView, so every method below that touches a section view depends on
     * that inflation having already happened.
     */
    private HeaderHomePageBinding header;

    /**
     * Resolved from the logged-in user first, then from the stored KEY_SEX preference; stays null
     * when neither source has it.
     */
    private String sex;
    /**
     * Created once and reused on later reloads, unlike most section adapters, which are rebuilt on
     * every loadDatas call.
     */
    private DiscountCouponAdapter discountAdapter;
    /**
     * Also created once; the change-comments button refetches rankings into this same instance.
     */
    private UserCommentsAdapter userCommentsAdapter;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        hideToolbar();

        // Requests one location fix with a null callback, so nothing here waits on the result.
        SyncLocationManager.getInstance().requestOnceLocation(null);

        if(UserManager.getInstance().isLogined()) {
            sex = UserManager.getInstance().getUser().getSex();
        } else if (PreferenceUtil.constains("KEY_SEX")) {
            sex = PreferenceUtil.getString("KEY_SEX");
        }

        // Any sex value other than this one, including null when no source supplied it, checks the
        // woman button instead.
        if("\u7537".equals(sex)) {
            // The checked state is set before the listeners below are attached, so this does not
            // trigger initCategories; loadDatas loads categories afterwards.
            header.rbMan.setChecked(true);
        } else {
            header.rbWoman.setChecked(true);
        }
        // The two buttons are kept mutually exclusive by hand. Checking one unchecks the other,
        // and only the newly checked side reloads categories, because the unchecking call arrives
        // with isChecked false.
        header.rbMan.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                header.rbWoman.setChecked(false); // only one sex can be chosen
                initCategories();
            }
        });
        header.rbWoman.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked) {
                header.rbMan.setChecked(false); // only one sex can be chosen
                initCategories();
            }
        });
        // Starts every header request before the paging listener and grid settings below are
        // applied.
        loadDatas();

        mRefreshRecycler.setRefreshListener(new PullToRefreshRecycler.OnRecyclerRefreshListener() {
            @Override
            public void onRefresh(int action) {
                // Pull refresh restarts the grid at page 0, and load-more advances one page. Both
                // reuse loadGuessYouLike, which reads mPageIndex.
                if(action == PullToRefreshRecycler.ACTION_PULL_REFRESH) {
                    mPageIndex = 0;
                    loadGuessYouLike();
                } else if(action == PullToRefreshRecycler.ACTION_LOAD_MORE_REFRESH) {
                    mPageIndex++;
                    loadGuessYouLike();
                }
            }
        });
        mRefreshRecycler.getRecyclerView().setBackgroundColor(Color.WHITE);
        // Drops the base grid's item decoration, and pull-to-refresh is disabled, so in practice
        // only load-more reaches the listener above.
        mRefreshRecycler.removeItemDecoration(mItemDecoration);
        mRefreshRecycler.setPullRefreshEnabled(false);
        mRefreshRecycler.setLoadMoreEnabled(true);
    }

    @Override
    protected int getSpanCount() {
        // Two columns for the guess-you-like grid that sits below the header.
        return 2;
    }

    @Override
    protected ItemProductRelateBinding getItemViewDataBinding() {
        return ItemProductRelateBinding.inflate(this.getLayoutInflater());
    }

    @Override
    protected void bindItemView(ItemProductRelateBinding itemBinding, int position) {
        // position indexes mDatas directly, so it is taken to be a data position and not a
        // header-offset one.
        Product product = mDatas.get(position);
        ProductUtil.bindRelateProduct(getActivity(), product, itemBinding);
    }

    @Override
    protected View getHeaderView() {
        header = HeaderHomePageBinding.inflate(this.getLayoutInflater());
        return header.getRoot();
    }

    /**
     * Each init method sends its own request, so the sections fill in whatever order the responses
     * come back. A failure in one section leaves the others unaffected.
     */
    public void loadDatas() {
        initBanner();
        initNewActivity();
        initHotTags();
        initRecommendClothes();
        initDiscountCoupon();
        initUserComments();
        initArticles();
        initChoicenessClothes();
        initCategories();
        initBigComments();
        initBrands();

        // Guessed products are requested only for a logged-in user, starting again from page 0.
        // Otherwise the grid keeps whatever mDatas already holds.
        if(UserManager.getInstance().isLogined()) {
            mPageIndex = 0;
            loadGuessYouLike();
        }
    }

    private void loadGuessYouLike() {
        // Fetches the page numbered mPageIndex. Both outcomes end the refresh indicator and show
        // the guess-you-like title only while mDatas holds items.
        RemoteApi.getInstance().guessYouLike(mPageIndex)
                .subscribe(list -> {
                    mRefreshRecycler.onRefreshCompleted();
                    putData(list);
                    // A full page of ConstantValues.PAGE_SIZE items suggests there may be more, so
                    // load-more stays enabled. A shorter page, including an empty one, turns it
                    // off.
                    mRefreshRecycler.setHasMore(list.size() == ConstantValues.PAGE_SIZE);
                    header.ttvGuessyoulike.setVisibility(mDatas.isEmpty() ? View.GONE : View.VISIBLE);
                }, e -> {
                    mRefreshRecycler.onRefreshCompleted();
                    // Rolls the index back after a failed load-more, so the next attempt asks for
                    // the same page again; page 0 is never decremented below zero.
                    if(mPageIndex > 0) {
                        mPageIndex--;
                    }
                    KLog.e(e);
                    header.ttvGuessyoulike.setVisibility(mDatas.isEmpty() ? View.GONE : View.VISIBLE);
                });
    }

    private void initBanner() {
        int sWidth = DimenUtil.getScreenWidth(getActivity());
        // The banner keeps a fixed ratio of the screen width. For example, a 1080-pixel width
        // gives 1080 / 1.275 = 847.06, which is cast down to a height of 847.
        int height = (int) (sWidth / 1.275);
        header.banner.setLayoutParams(new LinearLayout.LayoutParams(sWidth, height));
        header.banner.setDelayTime(3000);
        header.banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // createImageView below always returns a SimpleDraweeView, so in practice this
                // check only filters out items that are not Article. Those items get neither an
                // image nor a click handler.
                if(imageView instanceof SimpleDraweeView && path instanceof Article) {
                    ImageUtil.displayImage(HomeFragment.this, (DraweeView) imageView, ((Article) path).getSpecialPic());
                    imageView.setOnClickListener(v -> SingleFragmentActivity.start(getActivity(), ArticleDetailFragment.class, ArticleDetailFragment.getBundle((Article) path)));
                }
            }

            @Override
            public ImageView createImageView(Context context) {
                return new SimpleDraweeView(context);
            }
        });

        // An empty error handler means a failed request simply leaves the banner without images.
        RemoteApi.getInstance().getSpecials()
                .subscribe(list -> {
                    header.banner.setImages(list);
                    header.banner.start();
                }, e -> {

                });
    }

    /**
     * Shows the loading dialog, fetches the article, and dismisses the dialog on both success and
     * failure. Success opens its title and content in WebActivity; failure toasts the error
     * message.
     */
    private void toDetail(String articleId) {
        loadingDialog.show(getFragmentManager());
        RemoteApi.getInstance().getArticleDetail(articleId)
                .subscribe(articleDetail -> {
                    loadingDialog.dismiss();
                    WebActivity.startWithContent(getActivity(), articleDetail.getTitle(), articleDetail.getContent());
                }, e -> {
                    loadingDialog.dismiss();
                    ToastUtil.toastError(e.getMessage());
                });
    }

    private void initNewActivity() {
        // 设置图片加载器
        header.bannerActivity.setBannerStyle(5);
        header.bannerActivity.setDelayTime(3000);
        // Same loader pattern as the top banner, but for Activity items. Tapping an item opens its
        // own title and content directly, with no further request.
        header.bannerActivity.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                if(imageView instanceof SimpleDraweeView && path instanceof Activity) {
                    ImageUtil.displayImage(HomeFragment.this, (DraweeView) imageView, ((Activity) path).getCover());
                    imageView.setOnClickListener(v -> WebActivity.startWithContent(getActivity(), ((Activity) path).getTitle(), ((Activity) path).getContent()));
                }
            }

            @Override
            public ImageView createImageView(Context context) {
                return new SimpleDraweeView(context);
            }
        });

        RemoteApi.getInstance().getActivities()
                .subscribe(list -> {
                    header.bannerActivity.setImages(list);
                    // Builds titles in the same order as the images, so each caption lines up with
                    // its slide.
                    List<String> titles = new ArrayList<>();
                    for(Activity activity : list) {
                        titles.add(activity.getTitle());
                    }
                    header.bannerActivity.setBannerTitles(titles);
                    header.bannerActivity.start();
                }, e -> {

                });
    }

    /**
     * 初始化热门搜索词
     */
    private void initHotTags() {
        // Nested scrolling is turned off for every section list so the outer grid does the
        // scrolling.
        header.rvHotTags.setNestedScrollingEnabled(false);
        header.rvHotTags.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        HotTagAdapter adapter = new HotTagAdapter(getActivity());
        header.rvHotTags.setAdapter(adapter);

        RemoteApi.getInstance().getHotTags()
                .subscribe(list -> {
                    // A null list keeps the current tags, and an error is silently ignored.
                    if(list != null) {
                        adapter.resetTags(list);
                    }
                }, e -> {

                });
    }

    private void initRecommendClothes() {
        header.tvMoreRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SingleFragmentActivity.start(getActivity(), ProductsFragment.class, ProductsFragment.getBundle(ProductsFragment.TYPE_RECOMMEND));
            }
        });
        header.rvRecommendClothes.setNestedScrollingEnabled(false);
        header.rvRecommendClothes.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        ProductRelateAdapter adapter = new ProductRelateAdapter(getActivity());
        header.rvRecommendClothes.setAdapter(adapter);

        RemoteApi.getInstance().getRecommendProducts()
                .subscribe(list -> {
                    if(list != null) {
                        // Shows at most three items. Sizes 0 to 3 pass through whole, and anything
                        // from 4 up is cut to the first three; for example, a list of 5 gives
                        // subList(0, 3).
                        adapter.resetLabels(list.subList(0, list.size() < 4 ? list.size() : 3));
                    }
                }, e -> {

                });
    }

    private void initDiscountCoupon() {
        // The list's layout and adapter are set up only on the first call; later reloads just
        // refetch coupons into the same adapter.
        if(discountAdapter == null) {
            header.rvDiscountCoupon.setNestedScrollingEnabled(false);
            header.rvDiscountCoupon.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            discountAdapter = new DiscountCouponAdapter(getActivity());
            header.rvDiscountCoupon.setAdapter(discountAdapter);
        }

        RemoteApi.getInstance().getCoupons()
                .subscribe(list -> {
                    if(list != null) {
                        discountAdapter.resetDatas(list);
                    }
                }, e -> {

                });
    }

    private void initUserComments() {
        // The click listener reruns this method, which refetches rankings into the existing
        // adapter. The listener is registered again on each call.
        header.tvChangeComments.setOnClickListener(v -> {
            initUserComments();
        });

        // The more-comments link and list setup are done once, guarded by the adapter field.
        if(userCommentsAdapter == null) {
            header.tvMoreComments.setOnClickListener(v -> SingleFragmentActivity.start(getActivity(), CommentRanksFragment.class, new Bundle()));
            header.rvUserComments.setNestedScrollingEnabled(false);
            header.rvUserComments.setLayoutManager(new GridLayoutManager(getActivity(), 2));
            userCommentsAdapter = new UserCommentsAdapter(getActivity());
            header.rvUserComments.setAdapter(userCommentsAdapter);
        }

        // 获取社交评论排行
        RemoteApi.getInstance().getSocialRank()
                .subscribe(list -> {
                    if(list != null) {
                        userCommentsAdapter.resetDatas(list);
                    }
                }, e -> {

                });
    }

    private void initArticles() {
        // Posts an event on the shared bus rather than opening a screen directly, leaving any
        // navigation to whichever subscriber handles JumpToInfoEvent.
        header.tvMoreArticles.setOnClickListener(v -> mEventBus.post(new JumpToInfoEvent()));
        header.rvArticles.setNestedScrollingEnabled(false);
        header.rvArticles.setLayoutManager(new LinearLayoutManager(getActivity()));
        ArticleAdapter adapter = new ArticleAdapter(getActivity());
        header.rvArticles.setAdapter(adapter);

        RemoteApi.getInstance().getHomeArticles()
                .subscribe(list -> {
                    // Unlike the other sections, this one also skips an empty list, not only a
                    // null one, and keeps the first three articles at most.
                    if(CollectionsUtil.isNotEmpty(list)) {
                        adapter.resetDatas(list.subList(0, list.size() < 4 ? list.size() : 3));
                    }
                }, e -> {

                });
    }

    private void initChoicenessClothes() {
        header.tvMoreChoiceness.setOnClickListener(v -> mEventBus.post(new JumpToSpecialSellEvent()));
        header.rvChoiceness.setNestedScrollingEnabled(false);
        header.rvChoiceness.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        ProductAdapter adapter = new ProductAdapter(getActivity());
        header.rvChoiceness.setAdapter(adapter);

        RemoteApi.getInstance().getChoicenessClothes()
                .subscribe(list -> {
                    if(list != null) {
                        List<Product> products = new ArrayList<>();
                        // Converts items until index 9 has been added, so at most ten products are
                        // shown. For example, a list of 25 yields indices 0 through 9.
                        for(int i = 0; i < list.size(); i++) {
                            products.add(list.get(i).convertToProduct());
                            if(i == 9) { // just show 10 elements
                                break;
                            }
                        }
                        adapter.resetDatas(products);
                    }
                }, e -> {

                });
    }

    /**
     * Called from loadDatas and from both sex buttons. It builds a new adapter each time and asks
     * for categories matching whichever button is currently checked.
     */
    private void initCategories() {
        header.rvCategory.setNestedScrollingEnabled(false);
        header.rvCategory.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        CategoryAdapter adapter = new CategoryAdapter(getActivity());
        adapter.setIsCircle(true);
        header.rvCategory.setAdapter(adapter);
        // Derived from the button state rather than the sex field, so a button toggle takes effect
        // even though the field stays unchanged.
        String sex = header.rbMan.isChecked() ? "\u7537" : "\u5973";

        RemoteApi.getInstance().getHotCategories(sex)
                .subscribe(list -> {
                    if(list != null) {
                        adapter.resetProducts(list);
                    }
                }, e -> {

                });
    }

    private void initBigComments() {
        header.tvMoreBigComments.setOnClickListener(v -> SingleFragmentActivity.start(getActivity(), BigCommentsFragment.class, new Bundle()));
        header.rvBigComments.setNestedScrollingEnabled(false);
        header.rvBigComments.setLayoutManager(new LinearLayoutManager(getActivity()));
        BigCommentAdapter adapter = new BigCommentAdapter(getActivity());
        header.rvBigComments.setAdapter(adapter);

        RemoteApi.getInstance().getBigComments()
                .subscribe(list -> {
                    if(list != null) {
                        // At most the first three comments; a list of three or fewer is passed as
                        // is.
                        adapter.resetDatas(list.size() > 3 ? list.subList(0, 3) : list);
                    }
                }, e -> {

                });
    }

    private void initBrands() {
        // Like the articles link, this only posts JumpToBrandsEvent and leaves navigation to its
        // subscriber.
        header.tvMoreBrands.setOnClickListener(v -> mEventBus.post(new JumpToBrandsEvent()));
        header.rvBrands.setNestedScrollingEnabled(false);
        header.rvBrands.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        HotBrandAdapter adapter = new HotBrandAdapter(getActivity());
        header.rvBrands.setAdapter(adapter);

        RemoteApi.getInstance().getHotBrands()
                .subscribe(list -> {
                    if(list != null) {
                        adapter.resetDatas(list);
                    }
                }, e -> {

                });
    }

    /**
     * Delivered on the main thread, so the header views can be changed directly inside the
     * handler.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(FilterChangedEvent event) {
        if(UserManager.getInstance().isLogined()) {
            sex = UserManager.getInstance().getUser().getSex();
        } else if (PreferenceUtil.constains("KEY_SEX")) {
            sex = PreferenceUtil.getString("KEY_SEX");
        }
        // An empty string is treated like a missing sex, and the buttons keep their current state.
        // A known value checks the matching button; if that changes the selection, the button
        // listener reloads categories before loadDatas reloads them again.
        if(TextUtils.isEmpty(sex)) {
            sex = null;
        } else {
            if(sex.equals("\u7537")) {
                header.rbMan.setChecked(true);
            } else {
                header.rbWoman.setChecked(true);
            }
        }
        // Reloads every header section and, for a logged-in user, page 0 of the guessed products.
        loadDatas();
    }

}
