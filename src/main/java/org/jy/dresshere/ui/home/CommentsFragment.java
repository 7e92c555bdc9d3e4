/*
 * Shows a paged list of comments for the article or product whose id arrives in the fragment
 * arguments, built by getBundle or getArticleBundle. initViews reads that id and the type, sets up
 * the toolbar add button and wires the pull-to-refresh listener, which moves mPageIndex and calls
 * loadComments. The same mPageIndex is reset by the event handler so a newly posted comment
 * reloads the first page. Likes and deletes change the local data and view first, then call the
 * server and undo the change if the request fails.
 */
package org.jy.dresshere.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

import jerry.framework.constants.ConstantValues;
import jerry.framework.core.BaseListFragment;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.util.StringUtil;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.CommDialog;
import jerry.framework.widget.pull.PullToRefreshRecycler;

import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ItemCommentBinding;
import org.jy.dresshere.event.CommentArticleSuccessEvent;
import org.jy.dresshere.model.Comment;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.login.LoginChooseActivity;
import org.jy.dresshere.ui.order.AddCommentActivity;
import org.jy.dresshere.util.ImageUtil;
import org.jy.dresshere.widget.CustomRefreshHeader;

public class CommentsFragment extends BaseListFragment<Comment, ItemCommentBinding> {
    private static final String KEY_ARTICLE_ID = "KEY_ARTICLE_ID";
    /**
     * These type values are stored under KEY_TYPE, and loadComments fetches only when the type
     * equals TYPE_ARTICLE.
     */
    private static final String TYPE_PRODUCT = "KEY_PRODUCT";
    private static final String TYPE_ARTICLE = "KEY_ARTICLE";
    private static final String KEY_TYPE = "KEY_TYPE";

    private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();

    private String type;
    private String productId;
    private String articleId;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        setTitle("评论列表");
        Bundle bundle = getArguments();
        // The "obj" key is checked first, so when both ids are present productId is set and
        // articleId stays null.
        if (haveBundleParam("obj")) {
            productId = bundle.getString("obj");
        } else if (haveBundleParam(KEY_ARTICLE_ID)) {
            articleId = bundle.getString(KEY_ARTICLE_ID);
        }
        // With neither id there is nothing to show, so the host activity is closed and the return
        // skips the rest of setup.
        if (TextUtils.isEmpty(productId) && TextUtils.isEmpty(articleId)) {
            getActivity().finish();
            return;
        }
        type = bundle.getString(KEY_TYPE);

        mToolbar.inflateMenu(R.menu.menu_add);
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // A user who is not logged in is sent to the login screen instead of the
                // add-comment screen.
                if (!UserManager.getInstance().isLogined()) {
                    startActivity(LoginChooseActivity.class);
                } else {
                    AddCommentActivity.start(getContext(), articleId);
                }
                return false;
            }
        });
        mRefreshRecycler.setRefreshView(new CustomRefreshHeader(getActivity()));
        mRefreshRecycler.setBackgroundColor(Color.WHITE);
        // 101: pull to refresh, 102: load more
        mRefreshRecycler.setRefreshListener(action -> {
            if (action == PullToRefreshRecycler.ACTION_PULL_REFRESH) {
                // A pull refresh starts again from page 0.
                mPageIndex = 0;
                loadComments();
            } else if (action == PullToRefreshRecycler.ACTION_LOAD_MORE_REFRESH) {
                // The page index moves forward before the request; the error handler in
                // loadComments steps it back so the next load-more asks for the same page again.
                mPageIndex++;
                loadComments();
            }
        });
        mRefreshRecycler.removeItemDecoration(mItemDecoration);
        mRefreshRecycler.setRefreshing();
    }

    private void loadComments() {
        if (TextUtils.equals(type, TYPE_ARTICLE)) {
            RemoteApi.getInstance().getArticleComments(articleId, mPageIndex)
                    .subscribe(comments -> {
                        mRefreshRecycler.onRefreshCompleted();
                        putData(comments);
                        setEmpty(mDatas.isEmpty());
                        // A full page of PAGE_SIZE comments keeps load-more enabled; any shorter
                        // page, including an empty one, turns it off.
                        mRefreshRecycler.setHasMore(comments.size() == ConstantValues.PAGE_SIZE);
                    }, e -> {
                        mRefreshRecycler.onRefreshCompleted();
                        // The index is only stepped back above 0, so a failed first page leaves it
                        // at 0 rather than -1.
                        if (mPageIndex > 0) {
                            mPageIndex--;
                        }
                        ToastUtil.toastError(e.getMessage());
                    });
        }
    }

    @Override
    protected ItemCommentBinding getItemViewDataBinding() {
        return ItemCommentBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void bindItemView(ItemCommentBinding itemBinding, int position) {
        Comment comment = mDatas.get(position);
        // The owner can be null; the else branch clears the head listener, image and texts so
        // nothing from an earlier bind of this item view is left showing.
        if (comment.getOwner() != null) {
            itemBinding.ivHead.setOnClickListener(v -> UserHomeActivity.start(getActivity(), comment.getOwner()));
            ImageUtil.displayHead(this, itemBinding.ivHead, comment.getOwner().getPhoto());
            // With no nickname, the name falls back to the phone number passed through
            // formatSecretPhone.
            if (TextUtils.isEmpty(comment.getOwner().getNickName())) {
                itemBinding.tvName.setText(StringUtil.formatSecretPhone(comment.getOwner().getPhone()));
            } else {
                itemBinding.tvName.setText(comment.getOwner().getNickName());
            }
            itemBinding.tvTitle.setText(comment.getOwner().getTitle());
        } else {
            itemBinding.ivHead.setOnClickListener(null);
            ImageUtil.displayHead(this, itemBinding.ivHead, null);
            itemBinding.tvName.setText("");
            itemBinding.tvTitle.setText("");
        }
        itemBinding.tvContent.setText(comment.getContent());
        itemBinding.tvTime.setText(StringUtil.formatDate(comment.getCreatedAt(), "yyyy-MM-dd HH:mm"));
        // Concatenating with "" turns the int into a String; TextView.setText(int) would treat the
        // number as a string resource id.
        itemBinding.tvLikeCount.setText("" + comment.getNiceCount());
        itemBinding.tvLikeCount.setOnClickListener(v -> niceComment(comment, itemBinding));
        // The delete icon appears only on comments whose owner id matches the logged-in user's id.
        if (comment.getOwner() != null
                && TextUtils.equals(comment.getOwner().get_id(), UserManager.getInstance().getUserId())) {
            itemBinding.ivDelete.setVisibility(View.VISIBLE);
            itemBinding.ivDelete.setOnClickListener(v -> deleteComment(comment));
        } else {
            itemBinding.ivDelete.setVisibility(View.GONE);
        }
    }

    private void deleteComment(Comment comment) {
        new CommDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("是否删除此评论")
                .setCancelButton("取消", null)
                .setConfirmButton("确定", (dialog) -> {
                    // The position is taken before removal so a failed delete can put the comment
                    // back in the same place.
                    int index = mDatas.indexOf(comment);
                    mDatas.remove(comment);
                    mAdapter.notifyDataSetChanged();

                    // Success needs no work because the comment was already removed from the list.
                    RemoteApi.getInstance().deleteComment(comment.getId())
                            .subscribe((res) -> {

                            }, e -> {
                                // The list may have changed while the request ran, so the saved
                                // index is clamped to 0..size: an index of 5 with 3 items left
                                // inserts at 3, and an indexOf result of -1 inserts at 0.
                                mDatas.add(Math.max(0, Math.min(index, mDatas.size())), comment);
                                mAdapter.notifyDataSetChanged();
                                ToastUtil.toastError(e.getMessage());
                            });
                }).show();
    }

    private void niceComment(Comment comment, ItemCommentBinding itemBinding) {
        // The count is raised locally and shown at once, adding one for each tap. A failed
        // request takes it back down.
        comment.setNiceCount(comment.getNiceCount() + 1);
        itemBinding.tvLikeCount.setText("" + comment.getNiceCount());
        RemoteApi.getInstance().niceArticleComment(comment.getId())
                .subscribe((res) -> {
                }, e -> {
                    // The failed like is taken back on both the model and the visible count.
                    comment.setNiceCount(comment.getNiceCount() - 1);
                    itemBinding.tvLikeCount.setText("" + comment.getNiceCount());
                });
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(CommentArticleSuccessEvent event) {
        // After a comment is posted, the list reloads from the first page.
        mPageIndex = 0;
        loadComments();
    }

    public static Bundle getBundle(String productId) {
        Bundle bundle = new Bundle();
        // The product id goes under the "obj" key, which initViews checks before the article key.
        bundle.putString("obj", productId);
        bundle.putString(KEY_TYPE, TYPE_PRODUCT);
        return bundle;
    }

    public static Bundle getArticleBundle(String articleId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ARTICLE_ID, articleId);
        bundle.putString(KEY_TYPE, TYPE_ARTICLE);
        return bundle;
    }
}
