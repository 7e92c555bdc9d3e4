/*
 * Shows one article passed in the fragment arguments: the header view holds the article body, a
 * hot comment list and a newest comment list, and the grid below it lists related products two per
 * row. After super.initViews, four independent requests fill in the header and the grid. Each of
 * their callbacks writes into headerArticleDetailBinding, which only getHeaderView sets.
 * Collecting and liking change the Article and the header at once and undo the change if the
 * request fails. Commenting, liking, collecting and sharing send a user who is not logged in to
 * the login chooser instead. A comment-posted event reloads only the newest comments.
 */
package org.jy.dresshere.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.webkit.WebSettings;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;

import jerry.framework.core.BaseGridFragment;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.core.SingleFragmentActivity;
import jerry.framework.util.DimenUtil;
import jerry.framework.util.StringUtil;
import jerry.framework.util.ToastUtil;

import org.jy.dresshere.R;
import org.jy.dresshere.adapter.PostCommentAdapter;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.BottomArticleDetailBinding;
import org.jy.dresshere.databinding.FooterEmptyBinding;
import org.jy.dresshere.databinding.HeaderArticleDetailBinding;
import org.jy.dresshere.databinding.ItemCommentBinding;
import org.jy.dresshere.databinding.ItemProductRelateBinding;
import org.jy.dresshere.event.CommentArticleSuccessEvent;
import org.jy.dresshere.model.Article;
import org.jy.dresshere.model.Comment;
import org.jy.dresshere.model.Product;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.login.LoginChooseActivity;
import org.jy.dresshere.ui.order.AddCommentActivity;
import org.jy.dresshere.util.ImageUtil;
import org.jy.dresshere.util.ProductUtil;
import org.jy.dresshere.widget.ChooseProductSizeDialog;

/**
 * The grid items are related products; mDatas, mRefreshRecycler, mToolbar and mItemDecoration are
 * used here without being declared here.
 */
public class ArticleDetailFragment extends BaseGridFragment<Product, ItemProductRelateBinding> {
    /**
     * Starts as the parceled argument and is replaced by the server copy in loadDetail; the
     * collect and like handlers change it in place.
     */
    private Article article;
    private HeaderArticleDetailBinding headerArticleDetailBinding;
    /**
     * One dialog shared by the detail load and the add-to-cart request.
     */
    private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();

    @Override
    protected void initViews(View view) {
        // A missing argument leaves article null, so the hosting activity is finished and no views
        // or requests are set up.
        if (haveBundleParam("obj")) {
            article = getArguments().getParcelable("obj");
        }
        if (article == null) {
            getActivity().finish();
        } else {
            // The recycler and toolbar calls below follow super.initViews.
            super.initViews(view);

            mRefreshRecycler.setBackgroundColor(Color.WHITE);
            // Pull-to-refresh is off: data loads once here, plus the newest-comment reload on each
            // comment event.
            mRefreshRecycler.setPullRefreshEnabled(false);
            // The divider decoration is swapped for 6dp of horizontal padding around the grid.
            mRefreshRecycler.removeItemDecoration(mItemDecoration);
            mRefreshRecycler.getRecyclerView().setPadding(DimenUtil.dip2px(getActivity(), 6), 0, DimenUtil.dip2px(getActivity(), 6), 0);

            mToolbar.inflateMenu(R.menu.menu_share);
            mToolbar.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.ab_sina:
                        share(SinaWeibo.NAME);
                        break;
                    case R.id.ab_wx_friend:
                        share(Wechat.NAME);
                        break;
                    case R.id.ab_wx_moment:
                        share(WechatMoments.NAME);
                        break;
                }
                // Returning false reports the item as not consumed; the share has already started
                // by then.
                return false;
            });

            // The four requests run independently, so the header fills in piece by piece, in no
            // fixed order.
            loadDetail();
            loadRelatedProducts();
            loadHotComments();
            loadNewComments();
        }
    }

    @Override
    protected View getHeaderView() {
        headerArticleDetailBinding = HeaderArticleDetailBinding.inflate(getLayoutInflater());
        // setupViews does not rewrite this text, so it shows the argument's count until a collect
        // toggle changes it.
        headerArticleDetailBinding.tvLikeCount.setText(article.getLikeCount() + "个赞吧");
        // Opens the full comment list in a single-fragment activity, keyed by the article id.
        headerArticleDetailBinding.tvAllComment.setOnClickListener(v -> SingleFragmentActivity.start(getContext(), CommentsFragment.class, CommentsFragment.getArticleBundle(article.getId())));
        headerArticleDetailBinding.ivCollect.setOnClickListener(v -> collectArticle(article));
        // The icon first reflects the argument's flag; setupViews sets it again from the fetched
        // detail.
        setArticleCollectStatus(article);
        return headerArticleDetailBinding.getRoot();

    }

    @Override
    protected View getFloatBottomView() {
        BottomArticleDetailBinding bottomArticleDetailBinding = BottomArticleDetailBinding.inflate(getLayoutInflater());
        // The whole bottom bar is one tap target that opens the comment editor for this article.
        bottomArticleDetailBinding.getRoot().setOnClickListener(v -> {
            if (!UserManager.getInstance().isLogined()) {
                startActivity(LoginChooseActivity.class);
            } else {
                AddCommentActivity.start(getContext(), article.getId());
            }
        });
        return bottomArticleDetailBinding.getRoot();
    }

    @Override
    protected View getFooterView() {
        return FooterEmptyBinding.inflate(getLayoutInflater()).getRoot();
    }

    private void loadDetail() {
        // The dialog is shown on subscribe and dismissed on both outcomes. On success the field is
        // replaced, and every lambda here reads the field at click time, so they act on the
        // fetched object.
        RemoteApi.getInstance().getArticleDetail(article.getId())
                .doOnSubscribe(() -> loadingDialog.show(getFragmentManager()))
                .subscribe(articleDetail -> {
                    loadingDialog.dismiss();
                    article = articleDetail;
                    setupViews();
                }, e -> {
                    loadingDialog.dismiss();
                    // On failure the header keeps the values from the argument.
                    ToastUtil.toastError(e.getMessage());
                });
    }

    private void setupViews() {
        setTitle(article.getTitle());
        setArticleCollectStatus(article);
        ImageUtil.displayImage(this, headerArticleDetailBinding.ivCover, article.getCover());
        ImageUtil.displayHead(this, headerArticleDetailBinding.ivHead, article.getOwner().getPhoto());
        headerArticleDetailBinding.tvOwnerName.setText(article.getOwner().getNickName());
        headerArticleDetailBinding.tvSummary.setText(article.getSummary());
        // A creation time of 5 March 2021, 14:07 would render as 2021/03/05 14:07.
        headerArticleDetailBinding.tvTime.setText(StringUtil.formatDate(article.getCreatedAt(), "yyyy/MM/dd HH:mm"));
        // %s turns the count into text whatever its numeric type.
        headerArticleDetailBinding.tvCommentCount.setText(String.format("%s", article.getCommentCount()));
        headerArticleDetailBinding.tvNiceCount.setText(String.format("%s", article.getNiced()));
        // The like listener is attached only here, so the count cannot be tapped until the detail
        // has loaded.
        headerArticleDetailBinding.tvNiceCount.setOnClickListener(v -> niceArticle(article));
        WebSettings settings = headerArticleDetailBinding.wvContent.getSettings();
        // SINGLE_COLUMN makes the page content fit the screen width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // The content is passed as raw HTML with a UTF-8 encoding, so it is taken as unescaped
        // UTF-8 HTML.
        headerArticleDetailBinding.wvContent.loadDataWithBaseURL(null, article.getContent(), "text/html", "UTF-8", null);
    }

    /**
     * Raises the comment's count and its label before the request, with no login check. A count of
     * 4 shows 5, and a failure sets it back to 4.
     */
    private void niceComment(Comment comment, ItemCommentBinding itemBinding) {
        comment.setNiceCount(comment.getNiceCount() + 1);
        itemBinding.tvLikeCount.setText("赞(" + comment.getNiceCount() + ")");
        RemoteApi.getInstance().niceArticleComment(comment.getId())
                .subscribe(result -> {
                }, e -> {
                    comment.setNiceCount(comment.getNiceCount() - 1);
                    itemBinding.tvLikeCount.setText("赞(" + comment.getNiceCount() + ")");
                });
    }

    private void niceArticle(Article article) {
        if (!UserManager.getInstance().isLogined()) {
            startActivity(LoginChooseActivity.class);
        } else {
            // The header count is updated before the request. An error takes it back down.
            article.setNiced(article.getNiced() + 1);
            headerArticleDetailBinding.tvNiceCount.setText(String.format("%s", article.getNiced()));
            // An empty success callback keeps the raised count. With 7 likes, a tap shows 8, and a
            // failure brings it back to 7.
            RemoteApi.getInstance().niceArticle(article.getId())
                    .subscribe(result -> {
                    }, e -> {
                        article.setNiced(article.getNiced() - 1);
                        headerArticleDetailBinding.tvNiceCount.setText(String.format("%s", article.getNiced()));
                    });
        }
    }

    /**
     * The product list replaces the grid data. Errors are ignored, so the grid stays empty.
     */
    private void loadRelatedProducts() {
        RemoteApi.getInstance().getArticleRelatedProducts(article.getId())
                .subscribe(products -> {
                    resetData(products);
                }, e -> {
                    //doNothing
                });
    }

    /**
     * A non-empty result shows the hot section with a new adapter and layout manager, and an empty
     * one hides it. An error leaves the section as it was.
     */
    private void loadHotComments() {
        RemoteApi.getInstance().getNewHotArticleComments(article.getId())
                .subscribe(results -> {
                    if (!results.isEmpty()) {
                        headerArticleDetailBinding.llHotComment.setVisibility(View.VISIBLE);
                        PostCommentAdapter adapter = new PostCommentAdapter(getActivity());
                        headerArticleDetailBinding.rvHotestComments.setLayoutManager(new LinearLayoutManager(getActivity()));
                        headerArticleDetailBinding.rvHotestComments.setAdapter(adapter);
                        adapter.resetDatas(results);
                    } else {
                        headerArticleDetailBinding.llHotComment.setVisibility(View.GONE);
                    }
                }, e -> {

                });
    }

    /**
     * Each comment event calls this again, so every non-empty result replaces the list's adapter
     * with a new one.
     */
    private void loadNewComments() {
        RemoteApi.getInstance().getNewArticleComments(article.getId())
                .subscribe(results -> {
                    if (!results.isEmpty()) {
                        headerArticleDetailBinding.llNewComment.setVisibility(View.VISIBLE);
                        PostCommentAdapter adapter = new PostCommentAdapter(getActivity());
                        headerArticleDetailBinding.rvNewestComments.setLayoutManager(new LinearLayoutManager(getActivity()));
                        headerArticleDetailBinding.rvNewestComments.setAdapter(adapter);
                        adapter.resetDatas(results);
                    } else {
                        headerArticleDetailBinding.llNewComment.setVisibility(View.GONE);
                    }
                }, e -> {

                });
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
        // position indexes mDatas, the list that resetData filled from the related products.
        Product product = mDatas.get(position);
        ProductUtil.bindRelateProduct(getActivity(), product, itemBinding);
    }

    /**
     * Toggles the collected flag and moves the like count with it. A collected article with 10
     * likes becomes uncollected with 9. The request sends false, and a failure restores true and
     * 10.
     */
    private void collectArticle(final Article article) {
        if (!UserManager.getInstance().isLogined()) {
            // 跳转登录
            startActivity(LoginChooseActivity.class);
        } else {
            // The count is adjusted before the flag flips, so its direction follows the old state.
            if (article.isCollected())
                article.setLikeCount(article.getLikeCount() - 1);
            else
                article.setLikeCount(article.getLikeCount() + 1);
            article.setCollected(!article.isCollected());
            setArticleCollectStatus(article);
            headerArticleDetailBinding.tvLikeCount.setText(article.getLikeCount() + "个赞吧");
            // On error the flag and count flip back, and a toast is shown.
            RemoteApi.getInstance().collectArticle(article.getId(), article.isCollected())
                    .subscribe(result -> {

                    }, (e) -> {
                        article.setCollected(!article.isCollected());
                        // After the flag is restored, true adds one back and false takes one off,
                        // undoing the earlier change.
                        article.setLikeCount(article.getLikeCount() + (article.isCollected() ? 1 : -1));
                        setArticleCollectStatus(article);
                        headerArticleDetailBinding.tvLikeCount.setText(article.getLikeCount() + "个赞吧");
                        ToastUtil.toastError(e.getMessage());
                    });
        }
    }

    /**
     * Picks the selected or plain collect drawable from the article's flag.
     */
    private void setArticleCollectStatus(Article article) {
        if (article.isCollected()) {
            headerArticleDetailBinding.ivCollect.setImageResource(R.drawable.ic_collect_big_selected);
        } else {
            headerArticleDetailBinding.ivCollect.setImageResource(R.drawable.ic_collect_big);
        }
    }

    /**
     * Shows a size picker for the product. An out-of-stock size only shows a toast. Any other size
     * is added to the cart with a quantity of 1 and a fixed type string, with the shared loading
     * dialog.
     */
    private void chooseProductSize(Product product) {
        if (!UserManager.getInstance().isLogined()) {
            startActivity(LoginChooseActivity.class);
        } else {
            ChooseProductSizeDialog dialog = new ChooseProductSizeDialog(getActivity());
            dialog.setChooseListener(productSize -> {
                if (productSize.isStockout()) {
                    ToastUtil.showToast("选中的商品尺码缺货");
                } else {
                    RemoteApi.getInstance().addCart("租赁", productSize.getId(), 1)
                            .doOnSubscribe(() -> loadingDialog.show(getFragmentManager()))
                            .subscribe(result -> {
                                loadingDialog.dismiss();
                                ToastUtil.showToast("添加购物车成功");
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
     * Builds a webpage share from the title, the summary, the encoded cover address and a link
     * that carries the article id, then sends it through the ShareSDK platform looked up by name.
     */
    private void share(String platformName) {
        if (!UserManager.getInstance().isLogined()) {
            startActivity(LoginChooseActivity.class);
        } else {
            Platform.ShareParams sp = new Platform.ShareParams();
            sp.setTitle(article.getTitle());
            sp.setText(article.getSummary());
            sp.setImageUrl(StringUtil.encodeUrl(article.getCover()));
            sp.setUrl("http://app.example/share?article=" + article.getId());
            sp.setShareType(Platform.SHARE_WEBPAGE);

            // Despite its name, weibo holds whichever of the three menu platforms was picked.
            Platform weibo = ShareSDK.getPlatform(platformName);
            weibo.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    ToastUtil.showToast("分享成功");
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    // The failure toast appends the integer the SDK passes to onError.
                    ToastUtil.showToast("分享失败" + i);
                }

                @Override
                public void onCancel(Platform platform, int i) {

                }
            });
            // The share result comes back through the listener; a cancel shows nothing.
            weibo.share(sp);
        }
    }


    /**
     * Delivered on the main thread, so the reload may touch header views directly.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(CommentArticleSuccessEvent event) {
        loadNewComments();
    }

    /**
     * Stores the product under the same key that initViews reads.
     */
    public static Bundle getBundle(Product product) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("obj", product);
        return bundle;
    }

    /**
     * Builds the argument this fragment reads: the article stored under the key obj.
     */
    public static Bundle getBundle(Article article) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("obj", article);
        return bundle;
    }

}
