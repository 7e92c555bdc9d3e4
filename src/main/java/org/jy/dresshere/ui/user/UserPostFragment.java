/*
 * Shows the signed-in user's own posts in a paged two-column staggered grid with pull-to-refresh
 * and load-more, using the user id from UserManager. A refresh resets mPageIndex to 0 and
 * load-more increments it. loadData then fetches that page, and after success or failure it sets
 * the empty state from whether mDatas holds anything. A failed load also steps the page back. An
 * empty prompt is set and shown from the start, and the load callbacks then correct it.
 */
package org.jy.dresshere.ui.user;

import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import jerry.framework.core.BaseListFragment;
import jerry.framework.util.DimenUtil;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.pull.layoutmanager.ILayoutManager;
import jerry.framework.widget.pull.layoutmanager.PullStaggeredGridLayoutManager;
import jerry.framework.widget.pull.PullToRefreshRecycler;

import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ItemPostInfoBinding;
import org.jy.dresshere.model.Post;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.home.PostDetailActivity;
import org.jy.dresshere.util.CollectionsUtil;
import org.jy.dresshere.util.ImageUtil;

public class UserPostFragment extends BaseListFragment<Post, ItemPostInfoBinding> {

  @Override protected void initViews(View view) {
    super.initViews(view);
    hideToolbar();

    // Background colour, 7dp side padding and the decoration removal below match the other user
    // post grid, so both lists look alike.
    mRefreshRecycler.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.background));
    mRefreshRecycler.setPadding(DimenUtil.dip2px(getActivity(), 7), 0, DimenUtil.dip2px(getActivity(), 7), 0);

    mRefreshRecycler.setRefreshListener(action -> {
      // 101 is the pull-to-refresh action; anything else loads the next page
      if (action == PullToRefreshRecycler.ACTION_PULL_REFRESH) {
        mPageIndex = 0;
      } else {
        mPageIndex++;
      }

      loadData();
    });

    mRefreshRecycler.removeItemDecoration(mItemDecoration);
    mRefreshRecycler.onRefresh();

    // The list starts out marked empty; each loadData callback recomputes this from mDatas.
    setEmptyText("快去发布您的时尚片段吧~");
    setEmpty(true);
  }

  @Override protected ILayoutManager getLayoutManager() {
    return new PullStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
  }

  private void loadData() {
    RemoteApi.getInstance()
        .getUserPosts(UserManager.getInstance().getUserId(), mPageIndex)
        .subscribe(results -> {
          mRefreshRecycler.onRefreshCompleted();
          putData(results);
          // Checked after putData, so the empty view reflects the whole accumulated list rather
          // than only this page.
          setEmpty(mDatas.isEmpty());
        }, e -> {
          ToastUtil.toastError(e.getMessage());
          // Returns to the previous page after a failed load-more, so retrying requests the same
          // page; index 0 stays at 0.
          if (mPageIndex > 0) {
            mPageIndex--;
          }
          mRefreshRecycler.onRefreshCompleted();
          setEmpty(mDatas.isEmpty());
        });
  }

  @Override protected ItemPostInfoBinding getItemViewDataBinding() {
    return ItemPostInfoBinding.inflate(getLayoutInflater());
  }

  @Override protected void bindItemView(@NonNull ItemPostInfoBinding itemBinding, int position) {
    Post post = mDatas.get(position);

    // Two columns share the screen width minus 42dp; a 1080px screen at 3x density gives (1080 -
    // 126) / 2 = 477px.
    int width = (DimenUtil.getScreenWidth(getActivity()) - DimenUtil.dip2px(getActivity(),
        42)) / 2;
    // Height ratio by position % 5; for example, position 4 uses 1.5, so a 477px-wide cell is
    // 715px tall.
    double radio = 1;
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
    }

    itemBinding.ivImage.setLayoutParams(new LinearLayout.LayoutParams(width,
        (int) (width * radio)));

    // Only the first image is shown; with none, ivImage is cleared.
    if (CollectionsUtil.isNotEmpty(post.getImages())) {
      ImageUtil.displayRadiusImage(this, itemBinding.ivImage, post.getImages().get(0));
    } else {
      ImageUtil.displayRadiusImage(this, itemBinding.ivImage, null);
    }
    itemBinding.tvDesc.setText(post.getContent());

    // Opens the detail screen for the post captured at bind time.
    itemBinding.getRoot().setOnClickListener(v -> {
      PostDetailActivity.start(getActivity(), post);
    });
  }
}
