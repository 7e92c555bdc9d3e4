/*
 * Shows a scrolling list of articles in two row layouts and lets a logged-in user like an article
 * from its row. When built through fromType with a "type" argument, the fragment pages articles
 * from RemoteApi itself: a pull-to-refresh starts again from page 0 and a load-more steps
 * mPageIndex up by one. Without that argument it fetches nothing and shows only what setArticles
 * hands it. Each article's layout field picks its view type, and createHolder maps that type to
 * NormalHolder or BigHolder. Both holders read mDatas from the enclosing fragment, call
 * niceArticle for likes and open ArticleDetailFragment on a row tap.
 */
package org.jy.dresshere.ui.home;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import jerry.framework.constants.ConstantValues;
import jerry.framework.core.BaseListFragment;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.core.SingleFragmentActivity;
import jerry.framework.util.StringUtil;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.pull.BaseViewHolder;
import jerry.framework.widget.pull.PullToRefreshRecycler;

import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ItemArticleBigBinding;
import org.jy.dresshere.databinding.ItemArticleBinding;
import org.jy.dresshere.model.Article;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.login.LoginChooseActivity;
import org.jy.dresshere.util.ImageUtil;
import org.jy.dresshere.widget.CustomRefreshHeader;

public class ArticleListFragment extends BaseListFragment<Article, ItemArticleBinding> {
    /**
     * Category passed to getArticles. It stays null when the fragment has no "type" argument, and
     * loadArticles sends an empty string as null too.
     */
    private String type;
    private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        hideToolbar();
        setTitle("全部文章");
        if (haveBundleParam("obj")) {
            hideToolbar();
        }
        mRefreshRecycler.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        // Without a "type" argument no refresh listener is set, so this fragment fetches nothing
        // itself and rows come only from setArticles. Nested scrolling is turned off so the list
        // scrolls as part of an enclosing scrolling view.
        if (!getArguments().containsKey("type")) {
            mRefreshRecycler.getRecyclerView().setNestedScrollingEnabled(false);
        } else {
            type = getArguments().getString("type");
            mRefreshRecycler.setRefreshView(new CustomRefreshHeader(getActivity()));
            mRefreshRecycler.setRefreshListener(action -> {
                if (action == PullToRefreshRecycler.ACTION_PULL_REFRESH) {
                    // 刷新
                    mPageIndex = 0;
                    loadArticles();
                } else if (action == PullToRefreshRecycler.ACTION_LOAD_MORE_REFRESH) {
                    mPageIndex++;
                    loadArticles();
                }
            });
            mRefreshRecycler.removeItemDecoration(mItemDecoration);

            // The refreshing state is shown and the empty state is set until the first response
            // arrives; loadArticles then recomputes the empty state from mDatas.
            mRefreshRecycler.setRefreshing();
            setEmpty(true);
        }
    }

    private void loadArticles() {
        // Sends null rather than an empty type, so fromType("") and fromType(null) fetch the same
        // list. The page index is read when the call is made, after the listener has already reset
        // it or stepped it up.
        RemoteApi.getInstance().getArticles(TextUtils.isEmpty(type) ? null : type, mPageIndex)
                .subscribe(data -> {
                    mRefreshRecycler.onRefreshCompleted();
                    putData(data);
                    setEmpty(mDatas.isEmpty());
                    // a full page of 20 means more may follow
                    mRefreshRecycler.setHasMore(data.size() == ConstantValues.PAGE_SIZE);
                }, e -> {
                    // On failure mDatas is left as it was, a load-more page index is stepped
                    // back, and a toast is shown.
                    if (mPageIndex > 0) {
                        // Example: at page 1 a load-more steps the index to 2; if that request
                        // fails it goes back to 1, so the next load-more asks for page 2 again. A
                        // failed pull-refresh stays at 0.
                        mPageIndex--;
                    }
                    mRefreshRecycler.onRefreshCompleted();
                    ToastUtil.toastError(e.getMessage());
                });
    }

    /**
     * Feeds rows from outside to the fragment built without a "type" argument. The empty state
     * follows whatever mDatas holds after putData.
     */
    public void setArticles(List<Article> articles) {
        putData(articles);
        setEmpty(mDatas.isEmpty());
    }

    @Override
    protected int getItemViewType(int position) {
        // View type 1 is for articles whose layout equals LAYOUT_SINGLE_LINE, and type 2 is for
        // every other layout, including a null one. createHolder must keep using the same two
        // numbers.
        Article article = mDatas.get(position);
        return TextUtils.equals(article.getLayout(), Article.LAYOUT_SINGLE_LINE) ? 1 : 2;
    }

    @Override
    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Type 1 gets the compact NormalHolder and type 2 gets BigHolder. The super call is
        // reached only for other types, which getItemViewType never returns.
        return viewType == 1 ? new NormalHolder(ItemArticleBinding.inflate(
                getLayoutInflater())) : viewType == 2 ? new BigHolder(ItemArticleBigBinding.inflate
                (getLayoutInflater())) : super.createHolder(parent, viewType);
    }

    /**
     * A logged-out user is sent to login and the count is left alone. Otherwise the count goes up
     * locally before the request, and goes back down if the request fails. The pattern gets the
     * new count, so "%s" with 4 shows "4".
     */
    private void niceArticle(Article article, TextView textView, String pattern) {
        if (!UserManager.getInstance().isLogined()) {
            startActivity(LoginChooseActivity.class);
            return;
        }
        // The count is changed on the Article object held in mDatas, so a row that is bound again
        // later also shows the raised value.
        article.setCollectedCount(article.getCollectedCount() + 1);
        textView.setText(String.format(pattern, article.getCollectedCount()));
        // The success handler does nothing because the count was already raised. The error handler
        // subtracts one from whatever the count is at the time of the failure.
        RemoteApi.getInstance().like(article.getId()).subscribe(o -> {

        }, o -> {
            article.setCollectedCount(article.getCollectedCount() - 1);
            textView.setText(String.format(pattern, article.getCollectedCount()));
        });
    }

    @Override
    protected ItemArticleBinding getItemViewDataBinding() {
        return null;
    }

    @Override
    protected void bindItemView(ItemArticleBinding itemBinding, int position) {

    }

    /**
     * Row for articles whose layout is not single-line. It shows the cover, owner name and photo,
     * title, and comment and like counts, but not the creation time.
     */
    class BigHolder extends BaseViewHolder<ItemArticleBigBinding> {

        public BigHolder(ItemArticleBigBinding viewDataBinding) {
            super(viewDataBinding);
        }

        @Override
        protected void bindView(int position) {
            Article article = mDatas.get(position);
            ImageUtil.displayImage(ArticleListFragment.this, mItemBinding.ivImage, article
                    .getCover());
            mItemBinding.tvOwnerName.setText(article.getOwner().getNickName());
            ImageUtil.displayHead(ArticleListFragment.this, mItemBinding.ivOwnerPhoto, article.getOwner().getPhoto());
            mItemBinding.tvTitle.setText(article.getTitle());
            mItemBinding.tvCommentCount.setText(article.getCommentCount() + "");
            mItemBinding.tvNiceCount.setText(article.getCollectedCount() + "");
            // Listeners are set again on each bind, so a recycled view acts on the article at its
            // current position.
            mItemBinding.tvNiceCount.setOnClickListener(view -> {
                niceArticle(article, mItemBinding.tvNiceCount, "%s");
            });
            mItemBinding.getRoot().setOnClickListener(view -> {
                SingleFragmentActivity.start(getActivity(), ArticleDetailFragment.class,
                        ArticleDetailFragment.getBundle(article));
            });
        }
    }

    /**
     * Row for single-line articles. Unlike BigHolder, it shows the creation time instead of the
     * owner photo.
     */
    class NormalHolder extends BaseViewHolder<ItemArticleBinding> {

        public NormalHolder(ItemArticleBinding viewDataBinding) {
            super(viewDataBinding);
        }

        @Override
        protected void bindView(int position) {
            Article article = mDatas.get(position);
            ImageUtil.displayImage(ArticleListFragment.this, mItemBinding.ivImage, article
                    .getCover());
            mItemBinding.tvOwnerName.setText(article.getOwner().getNickName());
            // Formats the creation time as year/month/day followed by hour:minute on a 24-hour
            // clock.
            mItemBinding.tvTime.setText(StringUtil.formatDate(article.getCreatedAt(),
                    "yyyy/MM/dd HH:mm"));
            mItemBinding.tvTitle.setText(article.getTitle());
            mItemBinding.tvCommentCount.setText(article.getCommentCount() + "");
            mItemBinding.tvNiceCount.setText(article.getCollectedCount() + "");
            mItemBinding.tvNiceCount.setOnClickListener(view -> {
                niceArticle(article, mItemBinding.tvNiceCount, "%s");
            });
            mItemBinding.getRoot().setOnClickListener(view -> {
                SingleFragmentActivity.start(getActivity(), ArticleDetailFragment.class,
                        ArticleDetailFragment.getBundle(article));
            });
        }
    }

    /**
     * Builds the paged variant. The "type" key is stored even for a null value, so containsKey is
     * true and initViews takes the paging branch for every fragment made here.
     */
    public static ArticleListFragment fromType(String type) {
        ArticleListFragment frag = new ArticleListFragment();
        Bundle b = new Bundle();
        b.putString("type", type);
        frag.setArguments(b);
        return frag;
    }
}
