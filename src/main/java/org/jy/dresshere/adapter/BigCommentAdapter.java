/*
 * Shows articles as large comment cards, all using one view type, in a pull-to-refresh list.
 * resetDatas swaps the backing list. Each LabelHolder reads its article by position and fills in
 * the cover, owner head, article title, owner title and summary. Tapping a card opens the article
 * detail screen.
 */
package org.jy.dresshere.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.core.SingleFragmentActivity;
import jerry.framework.widget.pull.BaseListAdapter;

import org.jy.dresshere.databinding.ItemBigCommentBinding;
import org.jy.dresshere.model.Article;
import org.jy.dresshere.ui.home.ArticleDetailFragment;
import org.jy.dresshere.util.ImageUtil;

public class BigCommentAdapter extends BaseListAdapter {

    private List<Article> labels = new ArrayList<>();
    private Context context;

    public BigCommentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces rather than appends; the parameter shadows the field, hence this.labels.
     */
    public void resetDatas(List<Article> labels) {
        this.labels.clear();
        this.labels.addAll(labels);
        notifyDataSetChanged();
    }

    @Override
    protected int getDataCount() {
        return labels.size();
    }

    @Override
    protected jerry.framework.widget.pull.BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same card layout.
        return new LabelHolder(ItemBigCommentBinding.inflate(LayoutInflater.from(context)));
    }

    class LabelHolder extends jerry.framework.widget.pull.BaseViewHolder<ItemBigCommentBinding> {
        public LabelHolder(ItemBigCommentBinding viewDataBinding) {
            super(viewDataBinding);
        }

        @Override
        protected void bindView(int position) {
            Article comment = labels.get(position);
            ImageUtil.displayImage(context, mItemBinding.ivImage, comment.getCover());
            // Without an owner, the head image and the owner title are cleared.
            if (comment.getOwner() != null) {
                ImageUtil.displayHead(context, mItemBinding.ivHead, comment.getOwner().getPhoto());
            } else {
                ImageUtil.displayHead(context, mItemBinding.ivHead, null);
            }
            mItemBinding.tvName.setText(comment.getTitle());
            // A second owner check: the article title went into tvName, while tvTitle holds the
            // owner's title and is set to null when there is no owner.
            if (comment.getOwner() != null) {
                mItemBinding.tvTitle.setText(comment.getOwner().getTitle());
            } else {
                mItemBinding.tvTitle.setText(null);
            }
            mItemBinding.tvDesc.setText(comment.getSummary());
            // The listener captures this article, so a reused holder gets a fresh listener on each
            // bind and never opens the previous row's article.
            mItemBinding.getRoot().setOnClickListener(
                    v -> SingleFragmentActivity.start(context, ArticleDetailFragment.class, ArticleDetailFragment.getBundle(comment)));
        }
    }
}
