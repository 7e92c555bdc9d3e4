/*
 * Loads social rank entries from RemoteApi and shows them in a two-column grid with a custom
 * pull-to-refresh header. initViews registers a refresh listener that reloads only on a
 * pull-refresh action, turns off load-more, and starts a refresh right away. Both the success and
 * error callbacks end the refresh animation. Each cell shows the entry's first image, the owner's
 * avatar and nickname, and the like count, or blanks when data is missing.
 */
package org.jy.dresshere.ui.home;

import android.view.View;

import java.util.List;

import jerry.framework.core.BaseGridFragment;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.pull.PullToRefreshRecycler;

import org.jy.dresshere.databinding.ItemUserCommentBinding;
import org.jy.dresshere.model.SocialRank;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.util.CollectionsUtil;
import org.jy.dresshere.util.ImageUtil;
import org.jy.dresshere.widget.CustomRefreshHeader;

public class CommentRanksFragment extends BaseGridFragment<SocialRank, ItemUserCommentBinding> {

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setTitle("用户穿搭排名点评");

        mRefreshRecycler.setRefreshView(new CustomRefreshHeader(getActivity()));
        mRefreshRecycler.setRefreshListener(new PullToRefreshRecycler.OnRecyclerRefreshListener() {
            @Override
            public void onRefresh(int action) {
                // Any other refresh action is ignored; load-more is also disabled below, so only
                // pulling reloads the grid.
                if (action == PullToRefreshRecycler.ACTION_PULL_REFRESH) {
                    loadData();
                }
            }
        });
        mRefreshRecycler.setLoadMoreEnabled(false);

        mRefreshRecycler.onRefresh();

        // The empty state shows until the first result arrives; the success callback then
        // recomputes it from mDatas.
        setEmpty(true);
    }

    private void loadData() {

        RemoteApi.getInstance().getSocialRank()
                .subscribe(results -> {
                    mRefreshRecycler.onRefreshCompleted();
                    putData(results);
                    setEmpty(mDatas.isEmpty());
                }, error -> {
                    mRefreshRecycler.onRefreshCompleted();
                    ToastUtil.toastError(error.getMessage());
                });
    }


    @Override
    protected int getSpanCount() {
        return 2;
    }


    @Override
    protected ItemUserCommentBinding getItemViewDataBinding() {
        return ItemUserCommentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void bindItemView(ItemUserCommentBinding itemBinding, int position) {
        SocialRank rank = mDatas.get(position);
        // An entry without images is blanked entirely, even if it has an owner, because the owner
        // fields are only filled inside this branch.
        if (CollectionsUtil.isNotEmpty(rank.getImages())) {
            ImageUtil.displayImage(this, itemBinding.ivImage, rank.getImages().get(0));
            if (rank.getOwner() != null) {
                ImageUtil.displayHead(this, itemBinding.ivUserHead, rank.getOwner().getPhoto());
                itemBinding.tvUserName.setText(rank.getOwner().getNickName());
            } else {
                // Views are reused between cells, so the avatar and name are reset when there is
                // no owner.
                ImageUtil.displayHead(this, itemBinding.ivUserHead, null);
                itemBinding.tvUserName.setText("");
            }
            itemBinding.tvLikeCount.setText(rank.getNice_count() + "");
        } else {
            ImageUtil.displayImage(this, itemBinding.ivImage, null);
            ImageUtil.displayHead(this, itemBinding.ivUserHead, null);
            itemBinding.tvUserName.setText("");
            itemBinding.tvLikeCount.setText("");
        }
    }
}
