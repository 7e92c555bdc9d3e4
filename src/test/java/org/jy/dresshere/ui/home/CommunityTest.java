/*
 * Exercises the community screens end to end: the feed in MainActivity's community tab,
 * PostDetailActivity, SendPostActivity with the gallery picker, and the user home screens. It
 * reuses ArticlesTest's static helpers to find text, tabs and fragments, and checks backend state
 * by calling RemoteApi directly, waiting with waitUntil wherever the app saves asynchronously.
 * Several tests start as a guest, showing that an action needing a user opens LoginChooseActivity,
 * and then call logIn to switch the session for the steps that follow. The picture tests write
 * small PNG files into the public pictures directory so the gallery picker has items to list.
 */
package org.jy.dresshere.ui.home;

import static org.jy.dresshere.ui.home.ArticlesTest.fragment;
import static org.jy.dresshere.ui.home.ArticlesTest.root;
import static org.jy.dresshere.ui.home.ArticlesTest.shows;
import static org.jy.dresshere.ui.home.ArticlesTest.tapTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;
import org.jy.dresshere.AppTestCase;
import org.jy.dresshere.R;
import org.jy.dresshere.model.Comment;
import org.jy.dresshere.model.Post;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.infomation.SendPostActivity;
import org.jy.dresshere.ui.login.LoginChooseActivity;
import org.jy.dresshere.ui.user.UpdateNameActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The community feed, a post and its comments, publishing and deleting posts, follows, homes. */
public class CommunityTest extends AppTestCase {

    private MainActivity openCommunity() {
        // Waiting for a seeded post means the feed has loaded before callers look for rows in it.
        MainActivity main = start(MainActivity.class);
        tapTab(main, R.id.ct_layout, "社区");
        shows(main, "驼色大衣真的很百搭。");
        return main;
    }

    private PostDetailActivity openPost(MainActivity main, String content) {
        // The row is found in main's feed, so main must still be showing the community tab; the
        // detail screen is returned once its content text is on screen.
        tap(row(shows(main, content)));
        PostDetailActivity detail = next(PostDetailActivity.class);
        shows(detail, content);
        return detail;
    }

    private List<?> list(rx.Observable<?> observable) {
        // Casts whatever call returns; a result that is not a List, such as a Throwable from a
        // failed call, makes the cast throw ClassCastException.
        return (List<?>) call(observable);
    }

    private int postLikes(String id) {
        // Only page 0 of the feed type given as the first argument is scanned; a post that is not
        // there gives -1, so a waitUntil on a count keeps retrying.
        for (Object p : list(RemoteApi.getInstance().getSquarePosts("最新", 0))) {
            if (((Post) p).get_id().equals(id)) return ((Post) p).getNice_count();
        }
        return -1;
    }

    @Test
    public void theFeedShowsThePostsOfTheChosenType() {
        MainActivity main = openCommunity();
        CommunityFragment community = fragment(main, CommunityFragment.class);
        tapTab(main, R.id.tab_layout, "晒单");
        // The wait passes only when the shared-order post is shown and the post of the other type
        // is gone, so a list still holding the old type fails.
        waitUntil("the shared orders", () -> findText(community.getView(), "第一次订阅礼服，参加闺蜜婚礼被夸了一晚上！") != null
                && findText(community.getView(), "驼色大衣真的很百搭。") == null);
    }

    @Test
    public void aPostIsLikedCommentedAndItsCommentsLiked() throws Exception {
        MainActivity main = openCommunity();
        PostDetailActivity guest = openPost(main, "第一次订阅礼服，参加闺蜜婚礼被夸了一晚上！");
        // As a guest, the comment bar opens the login choice instead of the input.
        tap(guest.findViewById(R.id.rl_comment));
        next(LoginChooseActivity.class);

        logIn(VIP_PHONE);
        // A new detail screen is opened after logIn; the guest screen stays behind it.
        PostDetailActivity detail = openPost(main, "第一次订阅礼服，参加闺蜜婚礼被夸了一晚上！");
        tap(detail.findViewById(R.id.tv_like_count));
        // The backend count for po1 reaching 19 shows that the like was stored.
        waitUntil("the post liked", () -> postLikes("po1") == 19);

        // a post comment's like goes to the post-comment endpoint, which keeps it
        tap(row(shows(detail, "太美了！")).findViewById(R.id.tv_like_count));
        waitUntil("the comment liked", () -> {
            for (Object c : list(RemoteApi.getInstance().getNewComments("po1"))) {
                if (((Comment) c).getId().equals("cm3")) return ((Comment) c).getNiceCount() == 3;
            }
            return false;
        });

        tap(detail.findViewById(R.id.rl_comment));
        EditText input = detail.findViewById(R.id.et_comment);
        // A comment of only spaces counts as empty: the Enter press is refused with a toast and
        // nothing is sent.
        input.setText("  ");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("请先输入评论", lastToast());
        input.setText("同款在哪租？");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitUntil("the comment sent", () -> "评论成功".equals(lastToast()));
        shows(detail, "同款在哪租？");
    }

    @Test
    public void aPostWithPicturesIsPublishedAndThenDeleted() throws Exception {
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.iv_add_post));
        // The add-post button sends a guest to the login choice, which is closed with back before
        // logIn.
        back(next(LoginChooseActivity.class));

        logIn(VIP_PHONE);
        // Two 8x8 PNGs are written so the gallery lists at least two items to pick; mkdirs creates
        // the folder if it is not there yet.
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        for (String name : new String[]{"a.png", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(pictures, name))) {
                android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                        .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        tap(main.findViewById(R.id.iv_add_post));
        SendPostActivity send = next(SendPostActivity.class);
        // The checks run in order, text first and then at least one picture; each refusal leaves
        // the screen open with its toast.
        shadowOf(send).clickMenuItem(R.id.ab_send);
        assertEquals("请先输入文字", lastToast());
        ((EditText) send.findViewById(R.id.et_content)).setText("新买的大衣");
        shadowOf(send).clickMenuItem(R.id.ab_send);
        assertEquals("请至少选择一张图片", lastToast());

        ViewGroup pics = send.findViewById(R.id.rv_pics);
        // The first cell of the picture list opens a dialog whose pick entry launches the gallery.
        tap(pics.getChildAt(0));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pick));
        MediaActivity gallery = next(MediaActivity.class);
        GridView grid = (GridView) find(root(gallery), GridView.class);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // The confirm label counts the chosen pictures out of nine, so it reads 2/9 after two
        // picks.
        tap(findText(root(gallery), "确定(2/9)"));
        // Three children are expected after two picks: the two chosen pictures plus one more cell.
        waitUntil("the pictures uploaded", () -> pics.getChildCount() == 3);
        // sending waits for the uploads
        waitUntil("the pictures uploaded", () -> {
            // The toast is reset before each try so that lastToast shows only this send's answer;
            // while uploads are still running, the send is refused with the pending-upload toast
            // and tried again.
            org.robolectric.shadows.ShadowToast.reset();
            shadowOf(send).clickMenuItem(R.id.ab_send);
            return !"有资料未上传完成".equals(lastToast());
        });
        waitUntil("the post published", send::isFinishing);
        assertEquals("发布成功", lastToast());
        // The new post is first on page 0 of the feed and carries both pictures.
        Post mine = (Post) list(RemoteApi.getInstance().getSquarePosts("最新", 0)).get(0);
        assertEquals("新买的大衣", mine.getContent());
        assertEquals(2, mine.getImages().size());

        // only the author's own post offers to delete it
        tapTab(main, R.id.ct_layout, "社区");
        PostDetailActivity other = openPost(main, "驼色大衣真的很百搭。");
        // A post by another user has no delete item in its options menu.
        assertNull(shadowOf(other).getOptionsMenu().findItem(R.id.ab_delete_post));
        // a post already deleted elsewhere: the refused deletion leaves its screen open
        PostDetailActivity gone = openPost(main, "周一通勤：真丝衬衫+A字裙。");
        // po2 is deleted directly through RemoteApi before the screen's own delete, so the
        // screen's request is refused and the screen stays open.
        call(RemoteApi.getInstance().deletePost("po2"));
        shadowOf(gone).clickMenuItem(R.id.ab_delete_post);
        confirmDialog();
        assertFalse(gone.isFinishing());
        // Back closes this screen, so main is on top again for the next openPost.
        gone.onBackPressed();
        PostDetailActivity detail = openPost(main, "新买的大衣");
        shadowOf(detail).clickMenuItem(R.id.ab_delete_post);
        confirmDialog();
        waitUntil("the post deleted", detail::isFinishing);
        // Two posts remain on the first page once po2 and the new post are both gone.
        assertEquals(2, list(RemoteApi.getInstance().getSquarePosts("最新", 0)).size());
        // the feed reloads once the post is gone
        waitUntil("the feed without it", () -> findText(main.getWindow().getDecorView(), "新买的大衣") == null);
    }

    private static View find(View view, Class<?> type) {
        // Searches depth-first for the first view of the given class, starting with the view
        // itself, and returns null when nothing matches; here it finds the gallery's GridView.
        if (type.isInstance(view)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void anotherUsersHomeShowsTheirPostsAndIsFollowedAndUnfollowed() throws Exception {
        // an avatar in the feed opens its owner's home, for a guest too, and mine opens my own
        MainActivity guest = openCommunity();
        tap(row(findText(root(guest), "驼色大衣真的很百搭。")).findViewById(R.id.iv_head));
        next(UserHomeActivity.class);
        logIn(VIP_PHONE);
        MainActivity main = openCommunity();
        tap(row(findText(root(main), "周一通勤：真丝衬衫+A字裙。")).findViewById(R.id.iv_head));
        next(MyHomeActivity.class);
        PostDetailActivity detail = openPost(main, "驼色大衣真的很百搭。");
        TextView follow = detail.findViewById(R.id.tv_follow);
        // The seed has this user following the author; the label flips as soon as the tap is made,
        // and the backend's subscribed list becoming empty shows the unfollow was stored.
        assertEquals("已关注", follow.getText().toString());
        tap(follow);
        assertEquals("关注", follow.getText().toString());
        waitUntil("the unfollow kept", () -> list(RemoteApi.getInstance().getSubscribedList(null, 0)).isEmpty());

        tap(detail.findViewById(R.id.iv_head));
        UserHomeActivity home = next(UserHomeActivity.class);
        // The name loads asynchronously, hence the wait; the home shows this author's post and not
        // one by another user.
        waitUntil("her name", () -> "Mia".equals(((TextView) home.findViewById(R.id.tv_name)).getText().toString()));
        shows(home, "第一次订阅礼服，参加闺蜜婚礼被夸了一晚上！");
        assertNull(findText(root(home), "周一通勤：真丝衬衫+A字裙。"));
        TextView again = home.findViewById(R.id.tv_follow);
        assertEquals("关注", again.getText().toString());
        tap(again);
        assertEquals("已关注", again.getText().toString());
        // Following again from the home brings the backend's subscribed list back to one entry.
        waitUntil("the follow kept", () -> list(RemoteApi.getInstance().getSubscribedList(null, 0)).size() == 1);

        // renaming myself from my own home leaves her page's name alone
        MyHomeActivity mine = start(MyHomeActivity.class);
        // Tapping the own name shown on the home opens the rename screen.
        tap(shows(mine, "小雅"));
        UpdateNameActivity update = next(UpdateNameActivity.class);
        ((EditText) update.findViewById(R.id.et_nickname)).setText("雅雅");
        tap(update.findViewById(R.id.tv_sure));
        waitUntil("my new name", () -> "雅雅".equals(((TextView) mine.findViewById(R.id.tv_name)).getText().toString()));
        // home is still alive and keeps its author's name after the signed-in user is renamed.
        assertEquals("Mia", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void twoFollowsAreUnfollowedOneAfterTheOther() throws Exception {
        logIn(VIP_PHONE);
        // These two follows are added to the seeded one, making three, so each unfollow lowers the
        // count by one: 3, then 2, then 1.
        call(RemoteApi.getInstance().subscribe("u4", true));
        call(RemoteApi.getInstance().subscribe("u0", true));
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.iv_menu));
        tap(main.findViewById(R.id.tv_social));
        MyHomeActivity home = next(MyHomeActivity.class);
        tapTab(home, R.id.tab_layout, "关注");
        // root is taken once, and the second lookup searches the same view tree after the list has
        // changed.
        View root = root(home);
        tap(row(shows(home, "衣选编辑部")).findViewById(R.id.ll_followed));
        waitUntil("the first unfollow", () -> list(RemoteApi.getInstance().getSubscribedList(null, 0)).size() == 2);
        // This tap comes only after the first unfollow is stored, so the two unfollows run one
        // after the other.
        tap(row(findText(root, "Mia")).findViewById(R.id.ll_followed));
        waitUntil("the second unfollow", () -> list(RemoteApi.getInstance().getSubscribedList(null, 0)).size() == 1);
        // Mia's row goes, 阿杰's stays
        waitUntil("the rows left", () -> findText(root, "Mia") == null && findText(root, "阿杰") != null);
    }

    @Test
    public void myHomeShowsMyPostsFollowsFansAndTakesANewCover() throws Exception {
        // in the seed, she and Mia follow each other
        String me = logIn(VIP_PHONE).getId();
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A single picture is written so the gallery has an item for the cover.
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "cover.png"))) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }

        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.iv_menu));
        tap(main.findViewById(R.id.tv_social));
        MyHomeActivity home = next(MyHomeActivity.class);
        waitUntil("my name", () -> "小雅".equals(((TextView) home.findViewById(R.id.tv_name)).getText().toString()));
        shows(home, "周一通勤：真丝衬衫+A字裙。");
        tapTab(home, R.id.tab_layout, "关注");
        shows(home, "Mia");
        tapTab(home, R.id.tab_layout, "粉丝");
        shows(home, "Mia");

        // The cover goes through the same pick dialog and gallery as posting, confirmed with one
        // picture of nine.
        tap(home.findViewById(R.id.iv_cover));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_pick));
        MediaActivity gallery = next(MediaActivity.class);
        GridView grid = (GridView) find(root(gallery), GridView.class);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        tap(findText(root(gallery), "确定(1/9)"));
        // The wait retries until the stored cover is non-null and does not end with
        // images/cover.png.
        waitUntil("the cover kept", () -> {
            String cover = ((org.jy.dresshere.model.SocialInfo) call(RemoteApi.getInstance()
                    .getUserSocialInfo(me))).getCover();
            return cover != null && !cover.endsWith("images/cover.png");
        });
    }
}
