/*
 * Shows a single, unpaged list of articles fetched in one request from RemoteApi's big-comments
 * call, each row showing cover, owner head and name, title and summary. initViews sets up
 * pull-to-refresh, turns off load-more and starts a refresh. loadData puts the response into the
 * list and recomputes the empty state. A row tap opens ArticleDetailFragment for that article.
 */
package org.jy.dresshere.ui.home;

import android.view.View;

import jerry.framework.core.BaseListFragment;
import jerry.framework.core.SingleFragmentActivity;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.pull.PullToRefreshRecycler;

import org.jy.dresshere.databinding.ItemBigCommentBinding;
import org.jy.dresshere.model.Article;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.util.ImageUtil;
import org.jy.dresshere.widget.CustomRefreshHeader;

public class BigCommentsFragment extends BaseListFragment<Article, ItemBigCommentBinding> {

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setTitle("大咖点评");
        mRefreshRecycler.setRefreshView(new CustomRefreshHeader(getActivity()));
        mRefreshRecycler.setRefreshListener(new PullToRefreshRecycler.OnRecyclerRefreshListener() {
            @Override
            public void onRefresh(int action) {
                // Only a pull refresh loads. With load-more disabled below, no other action is
                // acted on, and each refresh fetches the whole list with no page index.
                if (action == PullToRefreshRecycler.ACTION_PULL_REFRESH) {
                    loadData();
                }
            }
        });
        mRefreshRecycler.setLoadMoreEnabled(false);
        // A refresh is started right after the listener is registered. The empty state stays on
        // until loadData's first response sets it from mDatas.
        mRefreshRecycler.onRefresh();
        setEmpty(true);
    }

    private void loadData() {
        RemoteApi.getInstance().getBigComments().subscribe(data -> {
            mRefreshRecycler.onRefreshCompleted();
            putData(data);
            setEmpty(mDatas.isEmpty());
        }, e -> {
            mRefreshRecycler.onRefreshCompleted();
            ToastUtil.toastError(e.getMessage());
        });
    }

    @Override
    protected ItemBigCommentBinding getItemViewDataBinding() {
        return ItemBigCommentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void bindItemView(ItemBigCommentBinding itemBinding, int position) {
        Article comment = mDatas.get(position);
        ImageUtil.displayImage(this, itemBinding.ivImage, comment.getCover());
        // The owner may be null; the head image and the name are then cleared, and the rest of the
        // row still binds.
        if (comment.getOwner() != null) {
            ImageUtil.displayHead(this, itemBinding.ivHead, comment.getOwner().getPhoto());
            itemBinding.tvName.setText(comment.getOwner().getNickName());
        } else {
            ImageUtil.displayHead(this, itemBinding.ivHead, null);
            itemBinding.tvName.setText(null);
        }
        itemBinding.tvTitle.setText(comment.getTitle());
        itemBinding.tvDesc.setText(comment.getSummary());
        itemBinding.getRoot().setOnClickListener(v -> {
            SingleFragmentActivity.start(getActivity(), ArticleDetailFragment.class,
                    ArticleDetailFragment.getBundle(comment));
        });
    }

}
