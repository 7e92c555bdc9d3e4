/*
 * Shows a paged, pull-to-refresh list of comments for a product or an article, on top of
 * BaseListFragment, which supplies mRefreshRecycler, mPageIndex, mDatas and putData. The arguments
 * come from getBundle or getArticleBundle; if neither id is present, the hosting activity is
 * finished instead of building the list. Pull-refresh sets the page to 0 and load-more adds one,
 * then loadComments requests that page with productId. Tapping a like count raises it on screen at
 * once. A comment-success event reloads from page 0.
 */
package org.jy.dresshere.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import jerry.framework.constants.ConstantValues;
import jerry.framework.core.BaseListFragment;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.util.StringUtil;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.pull.PullToRefreshRecycler;

import org.jy.dresshere.databinding.ItemCommentBinding;
import org.jy.dresshere.event.CommentArticleSuccessEvent;
import org.jy.dresshere.model.ProductComment;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.util.ImageUtil;
import org.jy.dresshere.widget.CustomRefreshHeader;

public class ProductCommentsFragment extends BaseListFragment<ProductComment, ItemCommentBinding> {

    private String productId;
    private String articleId;
    private String type;
    /**
     * KEY_TYPE holds TYPE_PRODUCT or TYPE_ARTICLE, set by the two bundle builders at the end of
     * the class.
     */
    private static final String KEY_TYPE = "KEY_TYPE";
    private static final String TYPE_PRODUCT = "KEY_PRODUCT";
    private static final String KEY_ARTICLE_ID = "KEY_ARTICLE_ID";
    private static final String TYPE_ARTICLE = "KEY_ARTICLE";
    private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setTitle("评论列表");

        Bundle bundle = getArguments();

        // The product key "obj" is checked first, so a bundle holding both ids yields only
        // productId.
        if (haveBundleParam("obj")) {
            productId = bundle.getString("obj");
        } else if (haveBundleParam(KEY_ARTICLE_ID)) {
            articleId = bundle.getString(KEY_ARTICLE_ID);

        }
        // A missing or empty id in both fields ends the screen here, and the refresh listener is
        // never set.
        if (TextUtils.isEmpty(productId) && TextUtils.isEmpty(articleId)) {
            getActivity().finish();
        } else {
            type = bundle.getString(KEY_TYPE);
            mRefreshRecycler.setRefreshView(new CustomRefreshHeader(getActivity()));
            mRefreshRecycler.setBackgroundColor(Color.WHITE);
            mRefreshRecycler.setRefreshListener(action -> {
                // 101: reload from the first page, 102: load the next page
                if (action == PullToRefreshRecycler.ACTION_PULL_REFRESH) {
                    mPageIndex = 0;
                    loadComments();
                } else if (action == PullToRefreshRecycler.ACTION_LOAD_MORE_REFRESH) {
                    mPageIndex++;
                    loadComments();
                }
            });
            // Removes the base list's item decoration from this list.
            mRefreshRecycler.removeItemDecoration(mItemDecoration);
            // The listener is registered above, before the refresh is started here.
            mRefreshRecycler.setRefreshing();
        }
    }

    private void loadComments() {
        RemoteApi.getInstance().
                getProductComments(productId, mPageIndex).
                subscribe(productComments -> {
                    mRefreshRecycler.onRefreshCompleted();
                    // setEmpty checks the whole accumulated list, not just this page; a page
                    // shorter than PAGE_SIZE (say 7 when it is 20) marks the end of the data.
                    putData(productComments);
                    setEmpty(mDatas.isEmpty());
                    //给定一个值，有无更多数据
                    mRefreshRecycler.setHasMore(productComments.size() == ConstantValues.PAGE_SIZE);
                }, e -> {
                    mRefreshRecycler.onRefreshCompleted();
                    // A failed load-more rolls the page back, so the next load-more asks for the
                    // same page again; page 0 stays at 0.
                    if (mPageIndex > 0) {
                        mPageIndex--;
                    }
                    ToastUtil.toastError(e.getMessage());
                });
    }

    @Override
    protected ItemCommentBinding getItemViewDataBinding() {
        return ItemCommentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void bindItemView(ItemCommentBinding mItemViewBinding, int position) {
        // The item captured here is the one the like click acts on, so its count changes in
        // mDatas.
        ProductComment productComment = mDatas.get(position);
        ImageUtil.displayHead(this, mItemViewBinding.ivHead, productComment.getReviewerPhoto
                ());
        mItemViewBinding.tvName.setText(productComment.getReviewerName());
        mItemViewBinding.tvTime.setText(StringUtil.formatDate((productComment
                .getCreatedAt()), "yyyy/MM/dd HH:mm"));
        mItemViewBinding.tvContent.setText(productComment.getContent());
        mItemViewBinding.tvLikeCount.setText("赞(" + productComment.getNice() + ")");
        mItemViewBinding.tvLikeCount.setOnClickListener(v -> {
            niceComment(productComment, mItemViewBinding);
        });
    }

    private void niceComment(ProductComment productComment, ItemCommentBinding
            mItemViewBinding) {
        // The count is raised and shown at once, before the request. The response is ignored, an
        // error takes the count back down, and every tap adds one more.
        productComment.setNice(productComment.getNice() + 1);
        mItemViewBinding.tvLikeCount.setText("赞(" + productComment.getNice() + ")");
        RemoteApi.getInstance().niceComment(productComment.getId()).
                subscribe(bool -> {
                }, e -> {
                    // Undoes exactly the one increment made by this tap, then redraws the label in
                    // the same format.
                    productComment.setNice(productComment.getNice() - 1);
                    mItemViewBinding.tvLikeCount.setText("赞(" + productComment.getNice() + ")");
                });
    }

    /**
     * Runs on the main thread and reloads from page 0, like a pull-refresh, so a newly posted
     * comment shows up.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(CommentArticleSuccessEvent event) {
        mPageIndex = 0;
        loadComments();
    }

    /**
     * Builds the arguments for the product mode; the id is stored under "obj", which initViews
     * checks first.
     */
    public static Bundle getBundle(String productId) {
        Bundle bundle = new Bundle();
        bundle.putString("obj", productId);
        bundle.putString(KEY_TYPE, TYPE_PRODUCT);
        return bundle;
    }

    /**
     * Builds the arguments for the article mode; initViews reads this id only when "obj" is
     * absent.
     */
    public static Bundle getArticleBundle(String articleId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ARTICLE_ID, articleId);
        bundle.putString(KEY_TYPE, TYPE_ARTICLE);
        return bundle;
    }
}
