/*
 * Shows comments as list rows: the author's avatar, name and title, the text, the time and a like
 * count. Tapping the avatar opens the author's home page. Tapping the count raises it at once and
 * then sends a like request. The author of a comment also sees a delete icon, which asks for
 * confirmation before calling the server. The labels list is shared by the row binding and these
 * callbacks, and the isArticle flag chooses which like endpoint is called.
 */
package org.jy.dresshere.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.util.StringUtil;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.CommDialog;
import jerry.framework.widget.pull.BaseListAdapter;
import jerry.framework.widget.pull.BaseViewHolder;

import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ItemCommentBinding;
import org.jy.dresshere.model.Comment;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.home.UserHomeActivity;
import org.jy.dresshere.util.ImageUtil;

public class PostCommentAdapter extends BaseListAdapter {
    private Context context;
    /**
     * Holds the rows: resetDatas replaces its contents, deleteComment removes from it, and
     * getDataCount reports its size.
     */
    private List<Comment> labels = new ArrayList<>();
    /**
     * Read when the like is tapped, not when the row is bound: true calls niceArticleComment and
     * false calls nicePostComment.
     */
    private boolean isArticle = true;

    public PostCommentAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the items into the adapter's own list instead of keeping the caller's list; a null
     * argument makes addAll throw a NullPointerException.
     */
    public void resetDatas(List<Comment> datas) {
        this.labels.clear();
        this.labels.addAll(datas);
        notifyDataSetChanged();
    }

    public void setIsArticle(boolean isArticle) {
        this.isArticle = isArticle;
    }

    @Override
    protected int getDataCount() {
        return labels.size();
    }

    @Override
    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // The binding is inflated without a parent view, so the row gets no layout params from a
        // container.
        return new LabelHolder(ItemCommentBinding.inflate(LayoutInflater.from(context)));
    }

    class LabelHolder extends BaseViewHolder<ItemCommentBinding> {

        public LabelHolder(ItemCommentBinding viewDataBinding) {
            super(viewDataBinding);
        }

        @Override
        protected void bindView(int position) {
            final Comment label = labels.get(position);
            // Rows are reused, so both branches set every owner field and listener; otherwise a
            // comment without an owner would show the previous row's avatar, name and click
            // target.
            if (label.getOwner() != null) {
                mItemBinding.ivHead.setOnClickListener(v -> UserHomeActivity.start(context, label.getOwner()));
                ImageUtil.displayHead(context, mItemBinding.ivHead, label.getOwner().getPhoto());
                mItemBinding.tvName.setText(label.getOwner().getNickName());
                mItemBinding.tvTitle.setText(label.getOwner().getTitle());
            } else {
                mItemBinding.ivHead.setOnClickListener(null);
                ImageUtil.displayHead(context, mItemBinding.ivHead, null);
                mItemBinding.tvName.setText("");
                mItemBinding.tvTitle.setText("");
            }
            mItemBinding.tvContent.setText(label.getContent());
            // The pattern gives the four-digit year, month, day, then a 24-hour hour and minutes.
            mItemBinding.tvTime.setText(StringUtil.formatDate(label.getCreatedAt(), "yyyy-MM-dd HH:mm"));
            // Adding "" makes a String, so the text overload of setText is used and the value is
            // not looked up as a string resource id.
            mItemBinding.tvLikeCount.setText(label.getNiceCount() + "");
            // The listener holds this Comment, so like changes the same object the row was bound
            // from.
            mItemBinding.tvLikeCount.setOnClickListener(v -> like(label, mItemBinding.tvLikeCount));
            // Only the author of a comment may delete it
            if (label.getOwner() != null
                    && TextUtils.equals(label.getOwner().get_id(), UserManager.getInstance().getUserId())) {
                mItemBinding.ivDelete.setVisibility(View.VISIBLE);
                mItemBinding.ivDelete.setOnClickListener(v -> deleteComment(label));
            } else {
                // Only visibility is reset; a view that is GONE cannot be tapped.
                mItemBinding.ivDelete.setVisibility(View.GONE);
            }
        }
    }

    private void deleteComment(Comment comment) {
        new CommDialog.Builder(context)
                .setTitle("提示")
                .setMessage("是否删除此评论")
                .setCancelButton("取消", null)
                .setConfirmButton("确定", dialog -> {
                    // The row leaves the list once the server request succeeds.
                    RemoteApi.getInstance().deleteComment(comment.getId()).subscribe(result -> {
                        // The comment is removed by object, not by position, and the whole list is
                        // refreshed because the later rows shift.
                        labels.remove(comment);
                        notifyDataSetChanged();
                    }, error -> {
                        // On failure the row stays in the list and the error message is shown as a
                        // toast.
                        ToastUtil.toastError(error.getMessage());
                    });
                }).show();
    }

    private void like(Comment label, TextView textView) {
        // The count is raised on screen first so the tap shows at once, and the request follows.
        // A failed request takes it back down.
        label.setNiceCount(label.getNiceCount() + 1);
        // With a count of 5, the row shows 6 at once; if the request then fails, the count goes
        // back to 5.
        textView.setText(label.getNiceCount() + "");
        if (isArticle) {
            // The success callback is empty because the screen already shows the new count.
            RemoteApi.getInstance().niceArticleComment(label.getId()).subscribe(result -> {
            }, error -> {
                label.setNiceCount(label.getNiceCount() - 1);
                textView.setText(label.getNiceCount() + "");
            });
        } else {
            RemoteApi.getInstance().nicePostComment(label.getId()).subscribe(result -> {
            }, error -> {
                label.setNiceCount(label.getNiceCount() - 1);
                textView.setText(label.getNiceCount() + "");
            });
        }

    }
}
