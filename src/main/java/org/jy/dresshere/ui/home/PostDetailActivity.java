/*
 * Shows one post passed in through the launching Intent: the owner header, time, like count, image
 * banner, text, and two comment lists loaded from the server. initViews reads the post once into a
 * field that every later handler reuses. Following and liking change the shared Post and its label
 * first, then call the server, and undo the change if the call fails. Commenting, following and
 * liking send a guest to the login chooser instead. When the viewer owns the post, an options menu
 * lets them delete it after a confirmation dialog.
 */
package org.jy.dresshere.ui.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;
import jerry.framework.util.SoftInputUtil;
import jerry.framework.util.StringUtil;
import jerry.framework.util.ToastUtil;
import jerry.framework.widget.CommDialog;

import org.jy.dresshere.R;
import org.jy.dresshere.adapter.PostCommentAdapter;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ActivityPostDetailBinding;
import org.jy.dresshere.event.RefreshPostListEvent;
import org.jy.dresshere.model.Post;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.login.LoginChooseActivity;
import org.jy.dresshere.util.ImageUtil;

@ContentView(R.layout.activity_post_detail)
public class PostDetailActivity extends BaseActivity<ActivityPostDetailBinding> {
    /**
     * Set in initViews and dereferenced by every handler without a null check, so the launching
     * Intent must carry the "post" extra.
     */
    private Post post;

    @Override
    protected void initViews() {
        super.initViews();
        // The key must match the one written by start().
        post = getIntent().getParcelableExtra("post");
        // A post with no owner keeps the header views as laid out, gets no avatar or follow click
        // handlers, and never gets the delete menu.
        if (post.getOwner() != null) {
            mViewBinding.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping your own avatar opens your own home screen; any other owner opens
                    // that user's page with the owner object passed along.
                    if (TextUtils.equals(UserManager.getInstance().getUserId(), post.getOwner().get_id())) {
                        startActivity(MyHomeActivity.class);
                    } else {
                        UserHomeActivity.start(PostDetailActivity.this, post.getOwner());
                    }
                }
            });
            ImageUtil.displayHead(this, mViewBinding.ivHead, post.getOwner().getPhoto());
            mViewBinding.tvName.setText(post.getOwner().getNickName());
            mViewBinding.tvTitle.setText(post.getOwner().getTitle());
            // The viewer cannot follow their own post's owner, so the follow button is hidden in
            // that case.
            if (TextUtils.equals(UserManager.getInstance().getUserId(), post.getOwner().get_id())) {
                mViewBinding.tvFollow.setVisibility(View.GONE);
            } else {
                mViewBinding.tvFollow.setVisibility(View.VISIBLE);
            }
            // Uses the same two labels that subscribe() switches between, so the text always
            // mirrors the owner's subscribed flag.
            mViewBinding.tvFollow.setText(post.getOwner().isSubscribed() ? "已关注" : "关注");
            mViewBinding.tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    subscribe(post, mViewBinding.tvFollow);
                }
            });
        }
        mViewBinding.tvTime.setText(StringUtil.formatDate(post.getCreatedAt(), "yyyy-MM-dd HH:mm"));
        // Appending "" passes a string to setText, so the count is shown as text rather than read
        // as a resource id.
        mViewBinding.tvLikeCount.setText(post.getNice_count() + "");
        mViewBinding.tvLikeCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                like(post, mViewBinding.tvLikeCount);
            }
        });

        mViewBinding.banner.setDynamicHeight(true);
        mViewBinding.banner.putData(post.getImages());
        mViewBinding.tvDesc.setText(post.getContent());

        // Both comment lists have nested scrolling turned off.
        mViewBinding.rvNewestComments.setNestedScrollingEnabled(false);
        mViewBinding.rvHotestComments.setNestedScrollingEnabled(false);

        mViewBinding.rlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A guest is sent to login and the input row is left unchanged.
                if (!UserManager.getInstance().isLogined()) {
                    startActivity(LoginChooseActivity.class);
                    return;
                }
                // Swaps the placeholder row for the edit box and raises the keyboard; after a
                // successful send the box is cleared but stays shown.
                mViewBinding.rlComment.setVisibility(View.GONE);
                mViewBinding.etComment.setVisibility(View.VISIBLE);
                SoftInputUtil.showSoftInput(PostDetailActivity.this, mViewBinding.etComment);
            }
        });
        // Sends the comment when the enter key is released
        mViewBinding.etComment.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release triggers comment(), so one press sends once; returning true
                // consumes that release event.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    comment();
                    return true;
                }
                return false;
            }
        });

        loadHotComments();
        loadNewComments();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete menu is inflated only for the post's owner; everyone else gets no menu from
        // this method.
        if (post.getOwner() != null
                && TextUtils.equals(post.getOwner().get_id(), UserManager.getInstance().getUserId())) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu_delete_post, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item id is checked, so any selected item opens the delete prompt.
        deletePost();
        return super.onOptionsItemSelected(item);
    }

    private void deletePost() {
        CommDialog.Builder builder = new CommDialog.Builder(this);
        builder.setTitle("提示")
                .setMessage("是否删除此动态？")
                .setCancelButton("取消", null)
                .setConfirmButton("确定", new CommDialog.OnClickListener() {
            @Override
            public void onClick(CommDialog dlg) {
                // Runs only from the confirm button; on failure the screen stays open and the
                // error message is toasted.
                RemoteApi.getInstance()
                        .deletePost(post.get_id())
                        .subscribe(p -> {
                            // The list refreshes and the screen closes once the post is deleted.
                            mEventBus.post(new RefreshPostListEvent());
                            finish();
                        },e -> {
                            ToastUtil.toastError(e.getMessage());
                        });
            }
        }).show();
    }

    /**
     * Toggles following the post's owner optimistically. The owner is not null-checked here, which
     * holds because the button's listener is only attached when the owner exists.
     */
    private void subscribe(Post post, TextView tvFollow) {
        if (!UserManager.getInstance().isLogined()) {
            startActivity(LoginChooseActivity.class);
            return;
        }

        // The flag is flipped before the request so that the request sends the new desired state:
        // a false flag becomes true, the label changes, and subscribe(id, true) is called.
        post.getOwner().setSubscribed(!post.getOwner().isSubscribed());

        tvFollow.setText(post.getOwner().isSubscribed() ? "已关注" : "关注");

        RemoteApi.getInstance()
                .subscribe(post.getOwner().get_id(), post.getOwner().isSubscribed())
                .subscribe(b -> {

                }, e -> {
                    // On failure the flag is flipped back and the label restored, so the screen
                    // matches the server's previous state.
                    post.getOwner().setSubscribed(!post.getOwner().isSubscribed());
                    tvFollow.setText(post.getOwner().isSubscribed() ? "已关注" : "关注");
                    ToastUtil.toastError(e.getMessage());
                });
    }

    private void like(Post post, TextView tvLikeCount) {
        if (!UserManager.getInstance().isLogined()) {
            startActivity(LoginChooseActivity.class);
            return;
        }

        // The count is adjusted using the old flag before the flag flips. Example: count 5, not
        // liked gives 6 and liked; the error handler repeats both lines, and with the flag now
        // true it goes back to 5 and not liked. nicePost receives only the id in both directions.
        post.setNice_count(post.getNice_count() + (post.isNiced_by_self() ? -1 : 1));
        post.setNiced_by_self(!post.isNiced_by_self());


        tvLikeCount.setText(post.getNice_count() + "");

        RemoteApi.getInstance()
                .nicePost(post.get_id())
                .subscribe(p -> {

                }, e -> {
                    post.setNice_count(post.getNice_count() + (post.isNiced_by_self() ? -1 : 1));
                    post.setNiced_by_self(!post.isNiced_by_self());
                    tvLikeCount.setText(post.getNice_count() + "");
                    ToastUtil.toastError(e.getMessage());
                });
    }

    private void comment() {
        String content = mViewBinding.etComment.getText().toString().trim();
        // Input is trimmed first, so text made only of spaces is rejected with a toast before any
        // network call.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请先输入评论");
            return;
        }

        RemoteApi.getInstance()
                .commentPost(post.get_id(), content)
                .doOnSubscribe(() -> {
                    // The loading dialog opens when the request is subscribed and is dismissed in
                    // both the success and the error handler.
                    loadingDialog.show(getSupportFragmentManager());
                })
                .subscribe(p -> {
                    loadingDialog.dismiss();
                    ToastUtil.showToast("评论成功");
                    mViewBinding.etComment.setText("");
                    SoftInputUtil.hideSoftInput(this);
                    // Both lists are reloaded so that the new comment can appear in whichever
                    // section includes it.
                    loadHotComments();
                    loadNewComments();
                }, e -> {
                    ToastUtil.toastError(e.getMessage());
                    loadingDialog.dismiss();
                });
    }

    /**
     * Every call builds a fresh adapter and layout manager and replaces the previous ones. An
     * empty result hides the hot section, and an error is ignored, leaving the section as it was.
     */
    private void loadHotComments() {
        RemoteApi.getInstance()
                .getHotComments(post.get_id())
                .subscribe(comments -> {
                    if (!comments.isEmpty()) {
                        mViewBinding.llHot.setVisibility(View.VISIBLE);

                        PostCommentAdapter adapter = new PostCommentAdapter(this);
                        adapter.setIsArticle(false);
                        mViewBinding.rvHotestComments.setLayoutManager(new LinearLayoutManager(this));
                        mViewBinding.rvHotestComments.setAdapter(adapter);
                        adapter.resetDatas(comments);
                    } else {
                        mViewBinding.llHot.setVisibility(View.GONE);
                    }
                }, e -> {

                });
    }

    /**
     * Same flow as loadHotComments, but it fills the newest list and toggles its own section.
     */
    private void loadNewComments() {
        RemoteApi.getInstance()
                .getNewComments(post.get_id())
                .subscribe(comments -> {
                    if (!comments.isEmpty()) {
                        mViewBinding.llNew.setVisibility(View.VISIBLE);

                        PostCommentAdapter adapter = new PostCommentAdapter(this);
                        adapter.setIsArticle(false);
                        mViewBinding.rvNewestComments.setLayoutManager(new LinearLayoutManager(this));
                        mViewBinding.rvNewestComments.setAdapter(adapter);
                        adapter.resetDatas(comments);
                    } else {
                        mViewBinding.llNew.setVisibility(View.GONE);
                    }
                }, e -> {

                });
    }

    /**
     * The post goes into the "post" extra that initViews reads back with getParcelableExtra, so
     * Post must be Parcelable.
     */
    public static void start(Context context, Post post) {
        Intent starter = new Intent(context, PostDetailActivity.class);
        starter.putExtra("post", post);
        context.startActivity(starter);
    }
}
