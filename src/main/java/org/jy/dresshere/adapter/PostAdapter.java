/*
 * Lists posts, each showing its time, like and comment counts, text and a three-column grid of its
 * pictures; tapping a row opens the post's detail screen. Tapping the like count flips the post's
 * like state and count in memory and on screen at once, then asks the server to record it. A
 * failure reverses the flip on the same Post object and redraws the list from it.
 */
package org.jy.dresshere.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.util.StringUtil;
import jerry.framework.widget.pull.BaseListAdapter;
import jerry.framework.widget.pull.BaseViewHolder;

import org.jy.dresshere.databinding.ItemPostInfoOldBinding;
import org.jy.dresshere.model.Post;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.home.PostDetailActivity;

public class PostAdapter extends BaseListAdapter {

    private List<Post> datas = new ArrayList<>();
    private Context context;

    public PostAdapter(Context context) {
        this.context = context;
    }

    public void resetDatas(List<Post> labels) {
        datas.clear();
        datas.addAll(labels);
        notifyDataSetChanged();
    }

    @Override
    protected int getDataCount() {
        return datas.size();
    }

    @Override
    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return new NormalHolder(ItemPostInfoOldBinding.inflate(LayoutInflater.from(context)));
    }

    class NormalHolder extends BaseViewHolder<ItemPostInfoOldBinding> {
        public NormalHolder(ItemPostInfoOldBinding viewDataBinding) {
            super(viewDataBinding);
        }

        @Override
        protected void bindView(final int position) {
            final Post post = datas.get(position);

            mItemBinding.tvTime.setText(StringUtil.formatDate(post.getCreatedAt(), "yyyy-MM-dd HH:mm"));
            mItemBinding.tvLikeCount.setText(post.getNice_count() + "");
            mItemBinding.tvCommentCount.setText(post.getComments_count() + "");

            // A new picture adapter and grid manager are built on every bind, so a recycled row
            // never keeps the previous post's pictures; seven images fill rows of 3, 3 and 1.
            PicturesAdapter pa = new PicturesAdapter(context);
            pa.resetDatas(post.getImages());
            mItemBinding.rvPics.setLayoutManager(new GridLayoutManager(context, 3));
            mItemBinding.rvPics.setAdapter(pa);

            mItemBinding.tvDesc.setText(post.getContent());
            mItemBinding.tvLikeCount.setOnClickListener(v -> like(post, mItemBinding.tvLikeCount));
            mItemBinding.getRoot().setOnClickListener(v -> PostDetailActivity.start(context, post));

        }

        // Toggles the like state locally before notifying the server
        private void like(Post post, TextView textView) {
            int nice_count = post.getNice_count();
            // For example, 5 likes not yet liked by the user becomes 6 and liked, and a second tap
            // brings it back to 5 and not liked.
            nice_count += post.isNiced_by_self() ? -1 : 1;
            post.setNice_count(nice_count);
            post.setNiced_by_self(!post.isNiced_by_self());
            textView.setText("" + post.getNice_count());
            // The result is ignored; on error the local toggle is undone and the list is redrawn.
            RemoteApi.getInstance().nicePost(post.get_id())
                    .subscribe(result -> {
                    }, e -> {
                        // The same rule is applied to the already flipped state, so 6 and liked
                        // goes back to 5 and not liked.
                        post.setNice_count(post.getNice_count() + (post.isNiced_by_self() ? -1 : 1));
                        post.setNiced_by_self(!post.isNiced_by_self());
                        // The count was written straight into the TextView, so the rebind is what
                        // puts the restored value back on screen.
                        notifyDataSetChanged();
                    });
        }
    }
}
