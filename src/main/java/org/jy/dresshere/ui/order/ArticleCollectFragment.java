/*
 * Shows a paged list of collected articles filtered by a key that arrives through
 * CollectKeyChangedEvent. Pull-to-refresh resets mPageIndex to 0 and load-more increments it, and
 * both then call loadArticles. A failed load steps the page index back so the same page is
 * requested again. Each article picks one of two row layouts from its layout field. Tapping the
 * count on a row raises it on screen before the like request is sent.
 */
package org.jy.dresshere.ui.order;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import jerry.framework.constants.ConstantValues;
import jerry.framework.core.BaseListFragment;
import jerry.framework.core.SingleFragmentActivity;
import jerry.framework.util.StringUtil;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.pull.BaseViewHolder;
import jerry.framework.widget.pull.PullToRefreshRecycler;

import org.jy.dresshere.databinding.ItemArticleBigBinding;
import org.jy.dresshere.databinding.ItemArticleBinding;
import org.jy.dresshere.event.CollectKeyChangedEvent;
import org.jy.dresshere.model.Article;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.home.ArticleDetailFragment;
import org.jy.dresshere.util.ImageUtil;
import org.jy.dresshere.widget.CustomRefreshHeader;

public class ArticleCollectFragment extends BaseListFragment<Article, ItemArticleBinding> {

	/**
	 * Filter passed to getArticleCollects. It is set only by onEventMainThread.
	 */
	private String key;

	protected void initViews(View view) {
		super.initViews(view);

		hideToolbar();

		mRefreshRecycler.setRefreshView(new CustomRefreshHeader(getActivity()));

		// 101: pull to refresh, 102: load more
		mRefreshRecycler.setRefreshListener(action -> {
			if (action == PullToRefreshRecycler.ACTION_PULL_REFRESH) {
				mPageIndex = 0;
				loadArticles();
			}
			else if (action == PullToRefreshRecycler.ACTION_LOAD_MORE_REFRESH) {
				mPageIndex++;
				loadArticles();
			}
		});
		mRefreshRecycler.setRefreshing();
		mRefreshRecycler.setLoadMoreEnabled(true);

	}

	private void loadArticles() {
		RemoteApi.getInstance()
			.getArticleCollects(key, mPageIndex)
			.subscribe(articles -> {
				mRefreshRecycler.onRefreshCompleted();
				putData(articles);
				// A full page means more may follow. A page shorter than PAGE_SIZE, including an
				// empty one, turns load-more off.
				mRefreshRecycler.setHasMore(articles.size() == ConstantValues.PAGE_SIZE);
			}, e -> {
				mRefreshRecycler.onRefreshCompleted();
				// After a failed load-more from page 3, the index returns to 2, so the next
				// load-more asks for page 3 again. Page 0 never goes below 0.
				if (mPageIndex > 0) {
					mPageIndex--;
				}
				ToastUtil.toastError(e.getMessage());
			});
	}

	@Override
	protected int getItemViewType(int position) {
		// Type 1 is used when the layout equals LAYOUT_SINGLE_LINE. Every other value, including
		// null, gives type 2.
		return TextUtils.equals(mDatas.get(position).getLayout(), Article.LAYOUT_SINGLE_LINE) ? 1 : 2;
	}

	@Override
	protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
		// Maps the types from getItemViewType to holders: 1 to NormalHolder and 2 to BigHolder.
		return viewType == 1 ? new NormalHolder(ItemArticleBinding.inflate(getLayoutInflater()))
			: viewType == 2 ? new BigHolder(ItemArticleBigBinding.inflate(getLayoutInflater()))
			: super.createHolder(parent, viewType);
	}

	/**
	 * Returns null because rows here are built and bound by the holders that createHolder returns.
	 */
	protected ItemArticleBinding getItemViewDataBinding() {
		return null;
	}

	protected void bindItemView(ItemArticleBinding itemBinding, int position) {
	}

	/**
	 * The big row shows the owner's photo but no creation time. NormalHolder shows the reverse.
	 */
	class BigHolder extends BaseViewHolder<ItemArticleBigBinding> {

		public BigHolder(ItemArticleBigBinding viewDataBinding) {
			super(viewDataBinding);
		}

		protected void bindView(int position) {
			Article article = mDatas.get(position);
			ImageUtil.displayImage(ArticleCollectFragment.this, mItemBinding.ivImage, article.getCover());
			mItemBinding.tvOwnerName.setText(article.getOwner().getNickName());
			ImageUtil.displayHead(ArticleCollectFragment.this, mItemBinding.ivOwnerPhoto, article.getOwner().getPhoto());
			mItemBinding.tvTitle.setText(article.getTitle());
			mItemBinding.tvCommentCount.setText(article.getCommentCount() + "");
			mItemBinding.tvNiceCount.setText(article.getCollectedCount() + "");

			// The "%s" format shows the updated count as a plain number.
			mItemBinding.tvNiceCount.setOnClickListener(v -> {
				niceArticle(article, mItemBinding.tvNiceCount, "%s");
			});

			// Tapping a row opens the article's detail page inside a SingleFragmentActivity.
			mItemBinding.getRoot().setOnClickListener(v -> {
				SingleFragmentActivity.start(getActivity(), ArticleDetailFragment.class, ArticleDetailFragment.getBundle(article));
			});
		}

	}

	class NormalHolder extends BaseViewHolder<ItemArticleBinding> {

		public NormalHolder(ItemArticleBinding viewDataBinding) {
			super(viewDataBinding);
		}

		protected void bindView(int position) {
			Article article = mDatas.get(position);
			ImageUtil.displayImage(ArticleCollectFragment.this, mItemBinding.ivImage, article.getCover());
			mItemBinding.tvOwnerName.setText(article.getOwner().getNickName());
			// The creation time is shown in a form such as 2020/01/31 09:05.
			mItemBinding.tvTime.setText(StringUtil.formatDate(article.getCreatedAt(), "yyyy/MM/dd HH:mm"));
			mItemBinding.tvTitle.setText(article.getTitle());
			mItemBinding.tvCommentCount.setText(article.getCommentCount() + "");
			mItemBinding.tvNiceCount.setText(article.getCollectedCount() + "");

			mItemBinding.tvNiceCount.setOnClickListener(v -> {
				niceArticle(article, mItemBinding.tvNiceCount, "%s");
			});

			mItemBinding.getRoot().setOnClickListener(v -> {
				SingleFragmentActivity.start(getActivity(), ArticleDetailFragment.class, ArticleDetailFragment.getBundle(article));
			});
		}

	}

	private void niceArticle(Article article, TextView textView, String countString) {
		// The count goes up locally and is shown before the request is sent. The request's result
		// is ignored; an error takes the count back down.
		article.setCollectedCount(article.getCollectedCount() + 1);
		textView.setText(String.format(countString, article.getCollectedCount()));
		RemoteApi.getInstance()
			.like(article.getId())
			.subscribe(result -> {

			}, e -> {
				// If the count was 5, it was shown as 6. This handler sets both the article and
				// the text back to 5.
				article.setCollectedCount(article.getCollectedCount() - 1);
				textView.setText(String.format(countString, article.getCollectedCount()));
			});
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onEventMainThread(CollectKeyChangedEvent event) {
		// A new key makes the current pages invalid, so loading starts again from page 0 with the
		// new filter.
		key = event.key;
		mPageIndex = 0;
		loadArticles();
	}

}
