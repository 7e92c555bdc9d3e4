/*
 * Shows a paged list of comments for one brand whose id arrives as the "obj" argument built by
 * getBundle, and closes the host activity when no id is given. Pull-down resets the page to 0 and
 * pull-up advances it. Both run loadComments, which adds the received page, updates the empty view
 * and uses the page size to decide whether more can load. Tapping a comment opens the brand detail
 * screen for that comment's reference.
 */
package org.jy.dresshere.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import jerry.framework.constants.ConstantValues;
import jerry.framework.core.BaseListFragment;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.pull.PullToRefreshRecycler;

import org.jy.dresshere.databinding.ItemCommentBrandBinding;
import org.jy.dresshere.model.Comment;
import org.jy.dresshere.model.ProductBrand;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.order.BrandDetailActivity;
import org.jy.dresshere.util.ImageUtil;
import org.jy.dresshere.widget.CustomRefreshHeader;

public class BrandCommentsFragment extends BaseListFragment<Comment, ItemCommentBrandBinding> {
    private String brandId;

    @Override
    protected void initViews(View view) {
        super.initViews(view);

        setTitle("评论列表");

        Bundle bundle = getArguments();
        if (haveBundleParam("obj")) {
            brandId = bundle.getString("obj");
        }

        // An absent or empty id leaves nothing to request, so the screen is closed instead of
        // wiring up the list.
        if (TextUtils.isEmpty(brandId)) {
            getActivity().finish();
        } else {
            mRefreshRecycler.setRefreshView(new CustomRefreshHeader(getActivity()));
            mRefreshRecycler.setBackgroundColor(Color.WHITE);
            // The listener owns mPageIndex: a pull-down always restarts from page 0, while each
            // load-more moves one page ahead before the request, so loadComments always asks for
            // the current index.
            mRefreshRecycler.setRefreshListener(action -> {
                if (action == PullToRefreshRecycler.ACTION_PULL_REFRESH) { // 下拉刷新
                    mPageIndex = 0;
                    loadComments();
                } else if (action == PullToRefreshRecycler.ACTION_LOAD_MORE_REFRESH) { // 上拉加载更多
                    mPageIndex++;
                    loadComments();
                }
            });
            // Removes the base list's default divider for this list.
            mRefreshRecycler.removeItemDecoration(mItemDecoration);
            mRefreshRecycler.setRefreshing();
        }
    }

    /**
     * Sends brandId with the current mPageIndex; both callbacks end the refresh indicator first so
     * it is stopped whatever the outcome.
     */
    private void loadComments() {
        RemoteApi.getInstance().getBrandComments(brandId, mPageIndex)
                .subscribe(
                        comments -> {
                            mRefreshRecycler.onRefreshCompleted();
                            putData(comments);
                            setEmpty(mDatas.isEmpty());
                            // a full page of 20 means more pages may follow
                            mRefreshRecycler.setHasMore(comments.size() == ConstantValues.PAGE_SIZE);
                        },
                        e -> {
                            mRefreshRecycler.onRefreshCompleted();
                            // a failed load-more must be retried with the same page
                            if (mPageIndex > 0) {
                                // For example, if loading page 3 fails the index drops back to 2
                                // and the next pull-up asks for 3 again; a failed page 0 stays at
                                // 0.
                                mPageIndex--;
                            }
                            ToastUtil.toastError(e.getMessage());
                        }
                );

    }

    @Override
    protected ItemCommentBrandBinding getItemViewDataBinding() {
        return ItemCommentBrandBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void bindItemView(ItemCommentBrandBinding itemBinding, int position) {
        Comment comment = mDatas.get(position);

        if (comment.getOwner() != null) {
            ImageUtil.displayHead(this, itemBinding.ivHead, comment.getOwner().getPhoto());
            itemBinding.tvName.setText(comment.getOwner().getNickName());
            itemBinding.tvTitle.setText(comment.getOwner().getTitle());
        }
        ImageUtil.displayImage(this, itemBinding.ivCover, comment.getCover());
        itemBinding.tvSummary.setText(comment.getSummary());

        // The clicked comment's reference is wrapped in a new ProductBrand to open its detail
        // screen.
        itemBinding.getRoot().setOnClickListener(v -> BrandDetailActivity.start(getActivity(), new ProductBrand(comment.getReference())));
    }

    /**
     * Builds the arguments initViews reads, with the id under "obj", the key checked there.
     */
    public static Bundle getBundle(String brandId) {
        Bundle bundle = new Bundle();
        bundle.putString("obj", brandId);
        return bundle;
    }

}
