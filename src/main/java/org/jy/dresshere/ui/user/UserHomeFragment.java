/*
 * Shows one owner's posts as a paged two-column staggered grid with pull-to-refresh and load-more.
 * The owner comes from the "owner" argument that getFragment stores. Each refresh action resets
 * mPageIndex to 0 and every other action increments it before loadData asks RemoteApi for that
 * page of the owner's posts. On success, results go to putData; on failure, a toast is shown and
 * the page index steps back. Cell image heights cycle through five ratios by position, and tapping
 * a cell opens that post's detail screen.
 */
package org.jy.dresshere.ui.user;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import jerry.framework.core.BaseListFragment;
import jerry.framework.util.DimenUtil;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.pull.layoutmanager.ILayoutManager;
import jerry.framework.widget.pull.layoutmanager.PullStaggeredGridLayoutManager;
import jerry.framework.widget.pull.PullToRefreshRecycler;

import org.jy.dresshere.R;
import org.jy.dresshere.databinding.ItemPostInfoBinding;
import org.jy.dresshere.model.Owner;
import org.jy.dresshere.model.Post;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.home.PostDetailActivity;
import org.jy.dresshere.util.CollectionsUtil;
import org.jy.dresshere.util.ImageUtil;

public class UserHomeFragment extends BaseListFragment<Post, ItemPostInfoBinding> {

  private Owner owner;

  @Override protected void initViews(View view) {
    super.initViews(view);
    hideToolbar();
    // Read from the arguments bundle set in getFragment; loadData and subscribe both take the id
    // from this owner, and it is read before the onRefresh call below.
    owner = getArguments().getParcelable("owner");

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

    // Drops the base list's item decoration, so the horizontal spacing left here is the 7dp side
    // padding set above.
    mRefreshRecycler.removeItemDecoration(mItemDecoration);
    mRefreshRecycler.onRefresh();
  }

  @Override protected ILayoutManager getLayoutManager() {
    return new PullStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
  }

  private void loadData() {
    RemoteApi.getInstance()
        .getUserPosts(owner.get_id(), mPageIndex)
        .subscribe(results -> {
          mRefreshRecycler.onRefreshCompleted();
          putData(results);
        }, e -> {
          ToastUtil.toastError(e.getMessage());
          // Undo the load-more increment so the next attempt asks for the failed page again; for
          // example, a failed load of page 3 returns mPageIndex to 2. Page 0 is left as is.
          if (mPageIndex > 0) {
            mPageIndex--;
          }
          mRefreshRecycler.onRefreshCompleted();
        });
  }

  /**
   * Flips the owner's subscribed flag and the label locally first, then sends the new state to
   * RemoteApi; neither callback changes anything afterwards.
   */
  private void subscribe(TextView textView) {
    owner.setSubscribed(!owner.isSubscribed());
    textView.setText(owner.isSubscribed() ? "已关注" : "关注");
    RemoteApi.getInstance().subscribe(owner.get_id(), owner.isSubscribed()).subscribe(result -> {

    }, e -> {
    });
  }

  @Override protected ItemPostInfoBinding getItemViewDataBinding() {
    return ItemPostInfoBinding.inflate(getLayoutInflater());
  }

  @Override protected void bindItemView(@NonNull ItemPostInfoBinding itemBinding, int position) {
    Post post = mDatas.get(position);

    // Cell width is the screen width minus 42dp, halved for two columns; on a 1080px screen at 3x
    // density that is (1080 - 126) / 2 = 477px.
    int width = (DimenUtil.getScreenWidth(getActivity()) - DimenUtil.dip2px(getActivity(),
        42)) / 2;
    // The ratio repeats every five positions (1.25, 0.75, 1.1, 1.15, 1.5); position 7 gives 7 % 5
    // = 2, ratio 1.1, so a 477px-wide image gets (int) 524.7 = 524px of height.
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

    // The lambda captures this position's post; when a recycled view is bound again, this listener
    // is replaced.
    itemBinding.getRoot().setOnClickListener(v -> {
      PostDetailActivity.start(getActivity(), post);
    });
  }

  /**
   * Stores the owner under the same "owner" key that initViews reads back.
   */
  public static UserHomeFragment getFragment(Owner owner) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("owner", owner);
    UserHomeFragment fragment = new UserHomeFragment();
    fragment.setArguments(bundle);
    return fragment;
  }
}
