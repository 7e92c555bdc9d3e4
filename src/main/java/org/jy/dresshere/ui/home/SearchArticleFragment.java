/*
 * Lists the articles matching a search key in a paged pull-to-refresh list. No search runs until a
 * SearchKeyChangedEvent arrives on the main thread; it sets key, resets the page to 0 and calls
 * search. A pull restarts at page 0 and load-more steps mPageIndex forward; search turns load-more
 * on only after a full page and steps the index back when a request fails. Each article is drawn
 * by one of two holders chosen by its layout, and tapping its count likes it through niceArticle.
 */
package org.jy.dresshere.ui.home;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import jerry.framework.constants.ConstantValues;
import jerry.framework.core.BaseListFragment;
import jerry.framework.core.SingleFragmentActivity;
import jerry.framework.util.StringUtil;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.pull.BaseViewHolder;
import jerry.framework.widget.pull.PullToRefreshRecycler;

import org.jy.dresshere.databinding.ItemArticleBigBinding;
import org.jy.dresshere.databinding.ItemArticleBinding;
import org.jy.dresshere.event.SearchKeyChangedEvent;
import org.jy.dresshere.model.Article;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.util.ImageUtil;
import org.jy.dresshere.widget.CustomRefreshHeader;

import rx.functions.Action1;

public class SearchArticleFragment extends BaseListFragment<Article, ItemArticleBinding> {
    private String key;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        hideToolbar();
        mRefreshRecycler.setRefreshView(new CustomRefreshHeader(getActivity()));
        mRefreshRecycler.setRefreshListener(new PullToRefreshRecycler.OnRecyclerRefreshListener() {
            @Override
            public void onRefresh(int action) {
                // 101 reloads from the first page, 102 loads the next page
                if (action == PullToRefreshRecycler.ACTION_PULL_REFRESH) {
                    mPageIndex = 0;
                    search();
                } else if (action == PullToRefreshRecycler.ACTION_LOAD_MORE_REFRESH) {
                    mPageIndex++;
                    search();
                }
            }
        });
        // mItemDecoration is taken off the list so rows are drawn without it.
        mRefreshRecycler.removeItemDecoration(mItemDecoration);
        // Before any key arrives there is nothing to page through, so load-more is off and the
        // empty state shows.
        mRefreshRecycler.setLoadMoreEnabled(false);
        setEmpty(true);
    }

    private void search() {
        // Uses key and mPageIndex as they stand at call time; callers set the page index first.
        RemoteApi.getInstance().searchArticle(key, mPageIndex)
                .subscribe(new Action1<List<Article>>() {
                    @Override
                    public void call(List<Article> articles) {
                        // The refresh is ended on both the success and the error path.
                        mRefreshRecycler.onRefreshCompleted();
                        putData(articles);
                        setEmpty(mDatas.isEmpty());
                        // A full page means more may follow: with exactly PAGE_SIZE results
                        // load-more stays on, with fewer it is turned off, so a last partial page
                        // stops further loads.
                        mRefreshRecycler.setLoadMoreEnabled(articles.size() == ConstantValues.PAGE_SIZE);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        mRefreshRecycler.onRefreshCompleted();
                        // Undoes the increment of a failed load-more: a move from page 0 to 1 that
                        // fails returns the index to 0, so the next load-more asks for page 1
                        // again. A failed first page stays at 0.
                        if (mPageIndex > 0) {
                            mPageIndex--;
                        }
                        ToastUtil.toastError(throwable.getMessage());
                    }
                });
    }

    @Override
    protected int getItemViewType(int position) {
        Article article = mDatas.get(position);
        // TextUtils.equals accepts a null layout; every layout other than single-line, null
        // included, gets type 2.
        return TextUtils.equals(article.getLayout(), Article.LAYOUT_SINGLE_LINE) ? 1 : 2;
    }

    @Override
    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Type 1 builds a NormalHolder, type 2 a BigHolder; any other type is left to the base
        // class.
        return viewType == 1 ? new NormalHolder(ItemArticleBinding.inflate(getLayoutInflater())) : viewType == 2 ? new BigHolder(ItemArticleBigBinding.inflate(getLayoutInflater())) : super.createHolder(parent, viewType);
    }

    /**
     * Row for single-line articles: cover, owner name, creation time as year/month/day
     * hours:minutes, title and both counts.
     */
    class NormalHolder extends BaseViewHolder<ItemArticleBinding> {

        public NormalHolder(ItemArticleBinding viewDataBinding) {
            super(viewDataBinding);
        }

        @Override
        protected void bindView(int position) {
            final Article article = mDatas.get(position);
            ImageUtil.displayImage(SearchArticleFragment.this, mItemBinding.ivImage, article.getCover());
            mItemBinding.tvOwnerName.setText(article.getOwner().getNickName());
            mItemBinding.tvTime.setText(StringUtil.formatDate(article.getCreatedAt(), "yyyy/MM/dd HH:mm"));
            mItemBinding.tvTitle.setText(article.getTitle());
            // Counts are turned into text by concatenation, because setText with a bare int would
            // be taken as a string resource id.
            mItemBinding.tvCommentCount.setText("" + article.getCommentCount());
            mItemBinding.tvNiceCount.setText("" + article.getCollectedCount());

            mItemBinding.tvNiceCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the count likes the article; tapping anywhere else on the row opens
                    // its detail screen.
                    niceArticle(article, mItemBinding.tvNiceCount, "%s");
                }
            });
            mItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SingleFragmentActivity.start(getActivity(), ArticleDetailFragment.class, ArticleDetailFragment.getBundle(article));
                }
            });
        }
    }

    /**
     * Row for every other layout: same fields as NormalHolder, but it shows the owner's photo in
     * place of the time.
     */
    class BigHolder extends BaseViewHolder<ItemArticleBigBinding> {

        public BigHolder(ItemArticleBigBinding viewDataBinding) {
            super(viewDataBinding);
        }

        @Override
        protected void bindView(int position) {
            final Article article = mDatas.get(position);
            ImageUtil.displayImage(SearchArticleFragment.this, mItemBinding.ivImage, article.getCover());
            mItemBinding.tvOwnerName.setText(article.getOwner().getNickName());
            ImageUtil.displayHead(SearchArticleFragment.this, mItemBinding.ivOwnerPhoto, article.getOwner().getPhoto());
            mItemBinding.tvTitle.setText(article.getTitle());
            mItemBinding.tvCommentCount.setText("" + article.getCommentCount());
            mItemBinding.tvNiceCount.setText("" + article.getCollectedCount());

            mItemBinding.tvNiceCount.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    niceArticle(article, mItemBinding.tvNiceCount, "%s");
                }
            });
            mItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SingleFragmentActivity.start(getActivity(), ArticleDetailFragment.class, ArticleDetailFragment.getBundle(article));
                }
            });
        }
    }

    /**
     * format is applied to the updated count, so with "%s" a count of 5 shows as 6 at once and
     * falls back to 5 on error.
     */
    private void niceArticle(final Article article, TextView tvNiceCount, String format) {
        // The count is raised and shown at once, before the request. Its result is ignored; an
        // error takes the count back down.
        article.setCollectedCount(article.getCollectedCount() + 1);
        tvNiceCount.setText(String.format(format, article.getCollectedCount()));
        RemoteApi.getInstance().like(article.getId()).subscribe(new Action1<Object>() {
            @Override
            public void call(Object result) {

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                article.setCollectedCount(article.getCollectedCount() - 1);
                tvNiceCount.setText(String.format(format, article.getCollectedCount()));
            }
        });
    }

    @Override
    protected ItemArticleBinding getItemViewDataBinding() {
        return null;
    }

    @Override
    protected void bindItemView(ItemArticleBinding itemBinding, int position) {

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onKeyChanged(SearchKeyChangedEvent event) {
        // The page is reset before the key changes so that each new key is searched from the first
        // page.
        mPageIndex = 0;
        key = event.key;
        search();
    }
}
