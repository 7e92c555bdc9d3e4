/*
 * Shows a list of SocialRank entries, one ItemUserCommentBinding row each. resetDatas fills the
 * adapter's own list and then calls notifyDataSetChanged. getDataCount reports that list's size to
 * BaseListAdapter, createHolder builds one CommentHolder per row, and each holder's bindView reads
 * its entry from the same list by position.
 */
package org.jy.dresshere.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.widget.pull.BaseListAdapter;
import jerry.framework.widget.pull.BaseViewHolder;

import org.jy.dresshere.databinding.ItemUserCommentBinding;
import org.jy.dresshere.model.SocialRank;
import org.jy.dresshere.util.CollectionsUtil;
import org.jy.dresshere.util.ImageUtil;

/**
 * 首页的用户穿搭点评排行，与 CommentRanksFragment 的列表项相同
 */
public class UserCommentsAdapter extends BaseListAdapter {
    /**
     * The adapter owns this list: resetDatas copies the caller's elements into it, so later edits
     * to the caller's list show only after another reset.
     */
    private List<SocialRank> datas = new ArrayList<>();
    private Context context;

    public UserCommentsAdapter(Context context) {
        this.context = context;
    }

    public void resetDatas(List<SocialRank> datas) {
        // Clearing before addAll makes this a full replacement rather than an append.
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    protected int getDataCount() {
        return datas.size();
    }

    @Override
    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return new CommentHolder(ItemUserCommentBinding.inflate(LayoutInflater.from(context)));
    }

    class CommentHolder extends BaseViewHolder<ItemUserCommentBinding> {
        public CommentHolder(ItemUserCommentBinding viewDataBinding) {
            super(viewDataBinding);
        }

        @Override
        protected void bindView(int position) {
            SocialRank rank = datas.get(position);
            // An entry with no images blanks all four views, so a holder that was bound to an
            // earlier entry keeps none of its image, name or count.
            if (CollectionsUtil.isNotEmpty(rank.getImages())) {
                ImageUtil.displayImage(context, mItemBinding.ivImage, rank.getImages().get(0));
                // With images but no owner, the avatar gets a null source and the name is blanked,
                // but the like count is still set.
                if (rank.getOwner() != null) {
                    ImageUtil.displayHead(context, mItemBinding.ivUserHead, rank.getOwner().getPhoto());
                    mItemBinding.tvUserName.setText(rank.getOwner().getNickName());
                } else {
                    ImageUtil.displayHead(context, mItemBinding.ivUserHead, null);
                    mItemBinding.tvUserName.setText("");
                }
                // Concatenating with an empty string turns the count into text, so 12 becomes
                // "12"; TextView.setText(int) would treat a bare int as a string resource id.
                mItemBinding.tvLikeCount.setText(rank.getNice_count() + "");
            } else {
                ImageUtil.displayImage(context, mItemBinding.ivImage, null);
                ImageUtil.displayHead(context, mItemBinding.ivUserHead, null);
                mItemBinding.tvUserName.setText("");
                mItemBinding.tvLikeCount.setText("");
            }
        }
    }
}
