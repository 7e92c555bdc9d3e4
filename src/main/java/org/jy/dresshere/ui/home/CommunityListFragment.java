/*
 * Shows one type of post in a paged two-column staggered grid, with like toggling on each card.
 * fromType stores the type in the arguments, and initViews reads it back, styles the recycler and
 * starts the first refresh. The refresh listener sets mPageIndex and calls loadData, which passes
 * each page to putData and decides whether load-more stays enabled. Each card's image height
 * varies with its position, and a RefreshPostListEvent reloads from page zero on the main thread.
 */
package org.jy.dresshere.ui.home;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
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
import org.jy.dresshere.event.RefreshPostListEvent;
import org.jy.dresshere.model.Post;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.login.LoginChooseActivity;
import org.jy.dresshere.util.CollectionsUtil;
import org.jy.dresshere.util.ImageUtil;

public class CommunityListFragment extends BaseListFragment<Post, ItemCommunityBinding> {

    /**
     * Post category read from the "type" argument; sent with every getSquarePosts request.
     */
    private String type;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        mToolbar.setVisibility(View.GONE);
        // getArguments() is null unless arguments were set, so the fragment must be built through
        // fromType.
        type = getArguments().getString("type");
        mRefreshRecycler.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background));
        mRefreshRecycler.setPadding(DimenUtil.dip2px(getActivity(), 7f), 0, DimenUtil.dip2px(getActivity(), 7f), 0);
        mRefreshRecycler.setRefreshListener(action -> {
            // 101 is the pull-to-refresh action; anything else loads the next page
            if (action == PullToRefreshRecycler.ACTION_PULL_REFRESH) {
                mPageIndex = 0;
            } else {
                mPageIndex++;
            }
            loadData();
        });
        // mItemDecoration is taken off the recycler, so grid cells get no decoration from it.
        mRefreshRecycler.removeItemDecoration(mItemDecoration);
        mRefreshRecycler.onRefresh();
        // The empty state stays until a successful load recomputes it from mDatas.
        setEmpty(true);
    }

    @Override
    protected ILayoutManager getLayoutManager() {
        // Two vertical columns whose cells may differ in height.
        return new PullStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    private void loadData() {
        RemoteApi.getInstance().getSquarePosts(type, mPageIndex)
                .subscribe(posts -> {
                    putData(posts);
                    mRefreshRecycler.onRefreshCompleted();
                    // Load-more stays enabled only when a full page came back; a shorter page is
                    // treated as the last one.
                    mRefreshRecycler.setLoadMoreEnabled(posts.size() >= ConstantValues.PAGE_SIZE);
                    setEmpty(mDatas.isEmpty());
                }, throwable -> {
                    // Undoes the increment made for load-more, so the next attempt asks for the
                    // same page again; a failed refresh leaves the index at 0 and keeps the shown
                    // data.
                    if (mPageIndex > 0) {
                        mPageIndex--;
                    }
                    mRefreshRecycler.onRefreshCompleted();
                });
    }

    @Override
    protected ItemCommunityBinding getItemViewDataBinding() {
        return ItemCommunityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void bindItemView(ItemCommunityBinding itemBinding, int position) {
        Post item = mDatas.get(position);
        // Avatar click, photo and name are bound only when the post has an owner.
        if (item.getOwner() != null) {
            itemBinding.ivHead.setOnClickListener(v -> {
                // Tapping your own avatar opens your own home page; any other owner opens that
                // user's page.
                if (TextUtils.equals(UserManager.getInstance().getUserId(), item.getOwner().get_id())) {
                    startActivity(MyHomeActivity.class);
                } else {
                    UserHomeActivity.start(getActivity(), item.getOwner());
                }
            });
            ImageUtil.displayHead(this, itemBinding.ivHead, item.getOwner().getPhoto());
            itemBinding.tvName.setText(item.getOwner().getNickName());
        }
        itemBinding.tvLikeCount.setText("" + item.getNice_count());
        // Screen width minus 42dp, halved for two columns; e.g. a 1080px screen at density 3 gives
        // (1080 - 126) / 2 = 477px.
        int imageWidth = (DimenUtil.getScreenWidth(getActivity()) - DimenUtil.dip2px(getActivity(), 42f)) / 2;
        double radio = 1;
        // The height ratio repeats every five positions; position 7 gives 7 % 5 = 2, so ratio 1.1
        // and a height of (int)(477 * 1.1) = 524px.
        switch (position % 5) {
            case 0:
                radio = 1.25;
                break;
            case 1:
                radio = 0.75;
                break;
            case 2:
                radio = 1.1;
                break;
            case 3:
                radio = 1.15;
                break;
            case 4:
                radio = 1.5;
                break;
        }
        itemBinding.ivImage.setLayoutParams(new LinearLayout.LayoutParams(imageWidth, (int) (imageWidth * radio)));
        // Only the first image is shown; a post without images passes null to the loader.
        if (CollectionsUtil.isNotEmpty(item.getImages())) {
            ImageUtil.displayRadiusImage(this, itemBinding.ivImage, item.getImages().get(0));
        } else {
            ImageUtil.displayRadiusImage(this, itemBinding.ivImage, null);
        }
        itemBinding.tvDesc.setText(item.getContent());
        itemBinding.tvLikeCount.setOnClickListener(v -> {
            like(item, itemBinding.tvLikeCount);
        });
        itemBinding.getRoot().setOnClickListener(v -> {
            PostDetailActivity.start(getActivity(), item);
        });
    }

    private void like(Post post, TextView tvLike) {
        // Guests are sent to login and nothing changes.
        if (!UserManager.getInstance().isLogined()) {
            startActivity(LoginChooseActivity.class);
        } else {
            int likeCount = post.getNice_count();
            // Toggles before the request; e.g. count 10, not liked, becomes 11, liked.
            post.setNice_count(likeCount + (post.isNiced_by_self() ? -1 : 1));
            post.setNiced_by_self(!post.isNiced_by_self());
            tvLike.setText("" + post.getNice_count());
            // The count is updated locally; the server response is ignored, and an error sets the
            // count and flag back
            RemoteApi.getInstance().nicePost(post.get_id())
                    .subscribe(result -> {

                            }, throwable -> {
                        // Applying the same toggle again reverses it: 11 liked goes back to 10 not
                        // liked.
                        post.setNice_count(post.getNice_count() + (post.isNiced_by_self() ? -1 : 1));
                        post.setNiced_by_self(!post.isNiced_by_self());
                        tvLike.setText("" + post.getNice_count());
                        ToastUtil.toastError(throwable.getMessage());
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(RefreshPostListEvent event) {
        // Always reloads from the first page, whatever page the user had reached.
        mPageIndex = 0;
        loadData();
    }

    /**
     * Builds the fragment with its type in the arguments bundle, where initViews reads it.
     */
    public static CommunityListFragment fromType(String type) {
        CommunityListFragment fragment = new CommunityListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
