/*
 * Feeds articles into a pull-to-refresh list, choosing per article between a regular row and a
 * big-picture row. resetDatas replaces the backing list, which getDataCount, getItemType and both
 * holders read by position. Tapping a row opens the article detail screen. Tapping the like count
 * raises it locally at once and sends the like request, undoing the raise if the request fails.
 */
package org.jy.dresshere.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.core.SingleFragmentActivity;
import jerry.framework.util.StringUtil;
import jerry.framework.widget.pull.BaseListAdapter;

import org.jy.dresshere.databinding.ItemArticleBigBinding;
import org.jy.dresshere.databinding.ItemArticleBinding;
import org.jy.dresshere.model.Article;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.home.ArticleDetailFragment;
import org.jy.dresshere.util.ImageUtil;

public class ArticleAdapter extends BaseListAdapter {

    /**
     * The adapter's own list; resetDatas copies the given elements into it, so later changes to
     * the caller's list do not show here until the next reset.
     */
    private List<Article> datas = new ArrayList<>();
    private Context context;

    public ArticleAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears before adding, so the list always matches the latest input rather than growing;
     * labels must not be null.
     */
    public void resetDatas(List<Article> labels) {
        datas.clear();
        datas.addAll(labels);
        notifyDataSetChanged();
    }

    @Override
    protected int getDataCount() {
        return datas.size();
    }

    @Override
    protected int getItemType(int position) {
        Article article = datas.get(position);
        // The big-picture layout maps to type 2 and every other layout, null included, to type 1;
        // createHolder relies on these same two numbers.
        return TextUtils.equals(article.getLayout(), Article.LAYOUT_BIG_PIC)
                ? 2
                : 1;
    }

    @Override
    protected jerry.framework.widget.pull.BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Any type other than 2 falls back to the normal row, so every position still gets a
        // holder; both bindings are inflated without a parent.
        return viewType == 2
                ? new BigHolder(ItemArticleBigBinding.inflate(LayoutInflater.from(context)))
                : new NormalHolder(ItemArticleBinding.inflate(LayoutInflater.from(context)));
    }

    /**
     * Regular row showing cover, owner name, creation time, title, summary, comment count and like
     * count.
     */
    class NormalHolder extends jerry.framework.widget.pull.BaseViewHolder<ItemArticleBinding> {
        public NormalHolder(ItemArticleBinding viewDataBinding) {
            super(viewDataBinding);
        }

        @Override
        protected void bindView(int position) {
            Article article = datas.get(position);

            ImageUtil.displayImage(context, mItemBinding.ivImage, article.getCover());
            // Owner is optional here; without one the name is cleared.
            if (article.getOwner() != null) {
                mItemBinding.tvOwnerName.setText(article.getOwner().getNickName());
            } else {
                mItemBinding.tvOwnerName.setText("");
            }
            // Creation time is shown as year/month/day followed by a 24-hour hour:minute.
            mItemBinding.tvTime.setText(StringUtil.formatDate(article.getCreatedAt(), "yyyy/MM/dd HH:mm"));
            mItemBinding.tvTitle.setText(article.getTitle());
            mItemBinding.tvSummary.setText(article.getSummary());
            // Prefixing an empty string turns the int into text; passing the bare int to setText
            // would be read as a string resource id.
            mItemBinding.tvCommentCount.setText("" + article.getCommentCount());
            mItemBinding.tvNiceCount.setText("" + article.getCollectedCount());
            // The listener captures this exact article object, so a like changes the element held
            // in datas.
            mItemBinding.tvNiceCount.setOnClickListener(v -> niceArticle(article, mItemBinding.tvNiceCount, "%s"));

            mItemBinding.getRoot().setOnClickListener(
                    v -> SingleFragmentActivity.start(context, ArticleDetailFragment.class, ArticleDetailFragment.getBundle(article)));
        }
    }

    /**
     * Big-picture row: it adds the owner's head photo but leaves out the creation time and summary
     * that the regular row shows.
     */
    class BigHolder extends jerry.framework.widget.pull.BaseViewHolder<ItemArticleBigBinding> {
        public BigHolder(ItemArticleBigBinding viewDataBinding) {
            super(viewDataBinding);
        }

        @Override
        protected void bindView(int position) {
            Article article = datas.get(position);

            ImageUtil.displayImage(context, mItemBinding.ivImage, article.getCover());
            // Owner is optional here too; without one the name and the photo are cleared.
            if (article.getOwner() != null) {
                mItemBinding.tvOwnerName.setText(article.getOwner().getNickName());
                ImageUtil.displayHead(context, mItemBinding.ivOwnerPhoto, article.getOwner().getPhoto());
            } else {
                mItemBinding.tvOwnerName.setText("");
                ImageUtil.displayHead(context, mItemBinding.ivOwnerPhoto, null);
            }
            mItemBinding.tvTitle.setText(article.getTitle());
            mItemBinding.tvCommentCount.setText("" + article.getCommentCount());
            mItemBinding.tvNiceCount.setText("" + article.getCollectedCount());

            mItemBinding.tvNiceCount.setOnClickListener(v -> niceArticle(article, mItemBinding.tvNiceCount, "%s"));

            mItemBinding.getRoot().setOnClickListener(
                    v -> SingleFragmentActivity.start(context, ArticleDetailFragment.class, ArticleDetailFragment.getBundle(article)));
        }
    }

    /**
     * Optimistic like: the count is raised and only the tapped TextView is redrawn before the
     * request is sent; with format "%s", a count of 12 shows "13".
     */
    private void niceArticle(Article article, TextView textView, String format) {
        // 点赞 adapter里的数据立即更新
        article.setCollectedCount(article.getCollectedCount() + 1);
        textView.setText(String.format(format, article.getCollectedCount()));

        // On success nothing more is needed, since the count was already raised. On error the
        // count is lowered again and the whole list is redrawn, so whichever view now shows this
        // article gets the restored number.
        RemoteApi.getInstance().like(article.getId())
                .subscribe(result -> {
                }, e -> {
                    article.setCollectedCount(article.getCollectedCount() - 1);
                    notifyDataSetChanged();
                });
    }
}
