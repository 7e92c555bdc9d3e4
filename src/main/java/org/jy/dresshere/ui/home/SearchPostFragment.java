/*
 * Shows post search results as a two-column staggered grid that pages through
 * RemoteApi.searchPost. A SearchKeyChangedEvent stores the key and fetches page 0. Pull-to-refresh
 * restarts at page 0 and load-more advances mPageIndex; both go through search(). search()
 * completes the refresh, hands the page to putData, updates the empty state and enables load-more
 * only after a full page. Each cell gets an image height from its position and a like button that
 * updates the post before the server answers.
 */
package org.jy.dresshere.ui.home;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import jerry.framework.constants.ConstantValues;
import jerry.framework.core.BaseListFragment;
import jerry.framework.util.DimenUtil;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.pull.layoutmanager.ILayoutManager;
import jerry.framework.widget.pull.layoutmanager.PullStaggeredGridLayoutManager;
import jerry.framework.widget.pull.PullToRefreshRecycler;

import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ItemCommunityBinding;
import org.jy.dresshere.event.SearchKeyChangedEvent;
import org.jy.dresshere.model.Post;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.util.CollectionsUtil;
import org.jy.dresshere.util.ImageUtil;
import org.jy.dresshere.widget.CustomRefreshHeader;

public class SearchPostFragment extends BaseListFragment<Post, ItemCommunityBinding> {

    /**
     * Search text from the latest SearchKeyChangedEvent; it stays null until the first event, so a
     * pull-to-refresh before then searches with a null key.
     */
    private String key;

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        hideToolbar();

        mRefreshRecycler.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background));
        mRefreshRecycler.setPadding(DimenUtil.dip2px(getActivity(), 7), 0, DimenUtil.dip2px(getActivity(), 7), 0);

        mRefreshRecycler.setRefreshView(new CustomRefreshHeader(getActivity()));

        // 101: refresh from the first page, 102: load the next page
        mRefreshRecycler.setRefreshListener(action -> {
            if (action == PullToRefreshRecycler.ACTION_PULL_REFRESH) {
                mPageIndex = 0;
                search();
            } else if (action == PullToRefreshRecycler.ACTION_LOAD_MORE_REFRESH) {
                mPageIndex++;
                search();
            }
        });

        mRefreshRecycler.removeItemDecoration(mItemDecoration);

        // Until a key arrives there are no results, so load-more is off and the empty state is
        // shown; search() resets both after each successful page.
        mRefreshRecycler.setLoadMoreEnabled(false);
        setEmpty(true);
    }

    @Override
    protected ILayoutManager getLayoutManager() {
        return new PullStaggeredGridLayoutManager(2, GridLayoutManager.VERTICAL);
    }

    private void search() {
        RemoteApi.getInstance().searchPost(key, mPageIndex)
                .subscribe(list -> {
                    mRefreshRecycler.onRefreshCompleted();
                    putData(list);
                    setEmpty(mDatas.isEmpty());
                    // a full page of 20 means more results may follow
                    mRefreshRecycler.setLoadMoreEnabled(list.size() == ConstantValues.PAGE_SIZE);
                }, throwable -> {
                    mRefreshRecycler.onRefreshCompleted();
                    // Undoes the increment from a failed load-more so the next attempt asks for
                    // the same page again: page 2 failing leaves the index at 1. A failed first
                    // page stays at 0 instead of going negative.
                    if (mPageIndex > 0) {
                        mPageIndex--;
                    }
                    ToastUtil.toastError(throwable.getMessage());
                });
    }

    @Override
    protected ItemCommunityBinding getItemViewDataBinding() {
        return ItemCommunityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void bindItemView(ItemCommunityBinding itemBinding, int position) {
        Post dress = mDatas.get(position);

        // The avatar click, head image and name are set only when the post has an owner.
        if (dress.getOwner() != null) {
            itemBinding.ivHead.setOnClickListener(v -> {
                // Tapping the avatar on the user's own post opens their own home page; any other
                // owner opens that owner's profile.
                if (UserManager.getInstance().getUserId().equals(dress.getOwner().get_id())) {
                    startActivity(MyHomeActivity.class);
                } else {
                    UserHomeActivity.start(getActivity(), dress.getOwner());
                }
            });

            ImageUtil.displayHead(this, itemBinding.ivHead, dress.getOwner().getPhoto());

            itemBinding.tvName.setText(dress.getOwner().getNickName());
        }

        itemBinding.tvLikeCount.setText(dress.getNice_count() + "");

        // Column width is the screen width minus 42dp, split in two; on a 1080px screen at density
        // 3, 42dp is 126px, giving (1080 - 126) / 2 = 477px.
        int width = (DimenUtil.getScreenWidth(getActivity()) - DimenUtil.dip2px(getActivity(), 42)) / 2;

        double radio;

        // Heights cycle through five ratios by position to give the staggered look: position 7
        // gives 7 % 5 = 2, ratio 1.1, and a height of (int)(477 * 1.1) = 524px.
        if (position % 5 == 0) {
            radio = 1.25;
        } else if (position % 5 == 1) {
            radio = 0.75;
        } else if (position % 5 == 2) {
            radio = 1.1;
        } else if (position % 5 == 3) {
            radio = 1.15;
        } else if (position % 5 == 4) {
            radio = 1.5;
        } else {
            radio = 1;
        }
        int height = (int) (width * radio);

        itemBinding.ivImage.setLayoutParams(new LinearLayout.LayoutParams(width, height));

        // Only the first image is shown; a post without images passes null.
        if (CollectionsUtil.isNotEmpty(dress.getImages())) {
            ImageUtil.displayRadiusImage(this, itemBinding.ivImage, dress.getImages().get(0));
        } else {
            ImageUtil.displayRadiusImage(this, itemBinding.ivImage, null);
        }

        itemBinding.tvDesc.setText(dress.getContent());

        itemBinding.tvLikeCount.setOnClickListener(v -> like(dress, itemBinding.tvLikeCount));

        itemBinding.getRoot().setOnClickListener(v -> PostDetailActivity.start(getActivity(), dress));
    }

    private void like(Post post, TextView tv) {
        // The count and the flag flip locally before the request is sent, and are restored if the
        // request fails.
        int oldCount = post.getNice_count();
        // Liking adds one and unliking removes one, so a post with 5 likes not yet liked by the
        // user becomes 6 and liked.
        int newCount = oldCount + (post.isNiced_by_self() ? -1 : 1);
        post.setNice_count(newCount);
        post.setNiced_by_self(!post.isNiced_by_self());
        tv.setText(post.getNice_count() + "");
        RemoteApi.getInstance().nicePost(post.get_id())
                .subscribe(s -> {
                }, throwable -> {
                    // Applies the inverse step based on the already-flipped flag, so 6 and liked
                    // goes back to 5 and not liked; a successful reply changes nothing.
                    post.setNice_count(post.getNice_count() + (post.isNiced_by_self() ? -1 : 1));
                    post.setNiced_by_self(!post.isNiced_by_self());
                    tv.setText(post.getNice_count() + "");
                    ToastUtil.toastError(throwable.getMessage());
                });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onKeyChanged(SearchKeyChangedEvent event) {
        // A new key always restarts from the first page, discarding the current paging position.
        mPageIndex = 0;
        key = event.key;
        search();
    }
}
