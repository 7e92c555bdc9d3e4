/*
 * Drives the article screens through Robolectric and checks both what the views show and, through
 * RemoteApi calls made by the test itself, what the backend stored. Each test starts MainActivity
 * with start, moves on by tapping views, and picks up each screen the app opens with next. It uses
 * waitUntil wherever a list or an answer arrives asynchronously. The static helpers root, shows,
 * tapTab and fragment are package-visible, so CommunityTest imports them. Tests that write nices,
 * comments or shares log in first with logIn; the sharing test also checks that a guest is sent to
 * the login choice instead.
 */
package org.jy.dresshere.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

import jerry.framework.core.SingleFragmentActivity;
import org.jy.dresshere.AppTestCase;
import org.jy.dresshere.R;
import org.jy.dresshere.model.Article;
import org.jy.dresshere.model.Comment;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.login.LoginChooseActivity;
import org.jy.dresshere.ui.order.AddCommentActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Article lists, an article with its comments, sharing, expert reviews, the ranking, search. */
public class ArticlesTest extends AppTestCase {

    /**
     * The decor view is the window's top view, so text searches from it also cover the toolbar and
     * anything outside the activity's own content layout.
     */
    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Waits until the text shows under the screen and returns it. */
    static TextView shows(Activity activity, String text) {
        // waitUntil retries the lookup until the text is present, which covers lists filled by
        // asynchronous loads; the second lookup then returns the view that is now there.
        waitUntil(text, () -> findText(root(activity), text) != null);
        return findText(root(activity), text);
    }

    /**
     * The layout id scopes the search to one tab bar, so the same title shown elsewhere on screen
     * is not matched; the tap goes to the text view's parent rather than the text itself.
     */
    static void tapTab(Activity activity, int layout, String title) {
        tap((View) findText(activity.findViewById(layout), title).getParent());
    }

    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(List<Fragment> fragments, Class<F> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return (F) f;
            // The search only descends under fragments that are added; for any other fragment the
            // child result is null and the loop moves on to the next sibling.
            F child = f.isAdded() ? fragment(f.getChildFragmentManager().getFragments(), type) : null;
            if (child != null) return child;
        }
        return null;
    }

    static <F extends Fragment> F fragment(Activity activity, Class<F> type) {
        // The activity is cast to FragmentActivity because the support fragment manager lives
        // there; passing any other Activity throws ClassCastException.
        return fragment(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), type);
    }

    /** The information tab's "looks" page, then the article's row. */
    private SingleFragmentActivity openLooksArticle(String title) {
        MainActivity main = start(MainActivity.class);
        tapTab(main, R.id.ct_layout, "资讯");
        tap(main.findViewById(R.id.rb_looks));
        tap(row(shows(main, title)));
        SingleFragmentActivity detail = next(SingleFragmentActivity.class);
        // Waiting for a seeded comment means the returned detail screen already has its comments
        // loaded, which callers rely on before tapping rows in it.
        shows(detail, "第三种穿法学到了！");
        return detail;
    }

    @Test
    public void articleListsShowTheirTypeAndTheDrawerShowsAll() {
        MainActivity main = start(MainActivity.class);
        tapTab(main, R.id.ct_layout, "资讯");
        tap(main.findViewById(R.id.rb_looks));
        InformationFragment information = fragment(main, InformationFragment.class);
        // The pager's second child view is taken as the looks page; the asserts check that looks
        // articles are on it and that an article of another type is not.
        View looks = ((android.support.v4.view.ViewPager) information.getView().findViewById(R.id.vp_content))
                .getChildAt(1);
        waitUntil("the looks articles", () -> findText(looks, "通勤衬衫的五种穿法") != null);
        assertNotNull(findText(looks, "大衣怎么选才不显矮"));
        assertNull(findText(looks, "晚宴礼服挑选指南"));

        tap(main.findViewById(R.id.iv_menu));
        // The drawer entry opens the looks articles in an ArticleListFragment, hosted by a
        // SingleFragmentActivity.
        tap(main.findViewById(R.id.tv_fashion_looks));
        SingleFragmentActivity all = next(SingleFragmentActivity.class);
        shows(all, "独立设计师山月专访");
        assertNotNull(fragment(all, ArticleListFragment.class));
    }

    @Test
    public void anArticleShowsItsProductsAndCommentsWhichAreLikedAddedAndDeleted() throws Exception {
        // A user is needed for the nice, the like, the new comment and its deletion; the sharing
        // test below shows what a guest gets instead.
        logIn(VIP_PHONE);
        SingleFragmentActivity detail = openLooksArticle("通勤衬衫的五种穿法");
        shows(detail, "求同款开衫。");

        // a nice of the article raises the niced count it shows and reaches the article's endpoint
        TextView nice = detail.findViewById(R.id.tv_nice_count);
        // The count starts at 6 from the seed, and the shown value is already 7 right after the
        // tap, before any wait; article a1 is then read back from the backend to check that 7 was
        // stored.
        assertEquals("6", nice.getText().toString());
        tap(nice);
        assertEquals("7", nice.getText().toString());
        waitUntil("the nice kept", () -> {
            return ((Article) call(RemoteApi.getInstance().getArticleDetail("a1"))).getNiced() == 7;
        });

        // a like of an article comment reaches the article-comment endpoint
        tap(row(findText(root(detail), "第三种穿法学到了！")).findViewById(R.id.tv_like_count));
        // niceCount reads comment cm1 of a1 fresh from the backend, so this passes only once the
        // like raised the stored count to 5.
        waitUntil("the like kept", () -> niceCount("a1", "cm1") == 5);

        tap((View) findText(root(detail), "写评论…").getParent());
        AddCommentActivity add = next(AddCommentActivity.class);
        // Publishing with an empty field is refused with a toast and the screen stays open, so
        // only the second publish, after setText, finishes the activity.
        shadowOf(add).clickMenuItem(R.id.ab_publish);
        assertEquals("请先填写评论", lastToast());
        ((EditText) add.findViewById(R.id.et_content)).setText("很实用");
        shadowOf(add).clickMenuItem(R.id.ab_publish);
        waitUntil("the comment sent", add::isFinishing);
        assertEquals("评论成功", lastToast());
        TextView mine = shows(detail, "很实用");

        View delete = row(mine).findViewById(R.id.iv_delete);
        // Only the signed-in user's own comment shows the delete icon; the seeded comment from
        // another user keeps it GONE.
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertEquals(View.GONE, row(findText(root(detail), "求同款开衫。")).findViewById(R.id.iv_delete).getVisibility());
        tap(delete);
        confirmDialog();
        waitUntil("the comment gone", () -> {
            // After the confirmed delete, a1 is back to 2 comments on the backend, the count it
            // had before the new comment was added.
            return ((List<?>) call(RemoteApi.getInstance().getNewArticleComments("a1"))).size() == 2;
        });
        // the row leaves the list once the server's answer is back
        waitUntil("the row gone", () -> findText(root(detail), "很实用") == null);

        // all comments, where a like goes to the same endpoint
        tap(detail.findViewById(R.id.tv_all_comment));
        SingleFragmentActivity all = next(SingleFragmentActivity.class);
        // A like from the all-comments screen must reach the same article-comment endpoint, which
        // shows as cm2's stored count rising to 2.
        tap(row(shows(all, "求同款开衫。")).findViewById(R.id.tv_like_count));
        waitUntil("the like kept", () -> niceCount("a1", "cm2") == 2);

        // the related products follow the comments
        RecyclerView list = fragment(detail, ArticleDetailFragment.class).getView().findViewById(R.id.recycleView);
        // The products come after the comments in the RecyclerView, so the list is scrolled to its
        // last item to get that row bound before the product name is searched for.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shows(detail, "高腰A字半身裙");
    }

    /**
     * Reads the article's comments fresh and returns the like count of the one with the given id,
     * or -1 when it is absent; -1 never equals an expected count, so waitUntil keeps retrying.
     */
    private int niceCount(String article, String comment) {
        for (Object c : (List<?>) call(RemoteApi.getInstance().getNewArticleComments(article))) {
            if (((Comment) c).getId().equals(comment)) return ((Comment) c).getNiceCount();
        }
        return -1;
    }

    @Test
    public void sharingAnArticleNeedsASignedInUser() throws Exception {
        // There is no logIn first: a guest's share opens the login choice, and after logIn the
        // same toolbar's other share item reports success with a toast.
        SingleFragmentActivity detail = openLooksArticle("通勤衬衫的五种穿法");
        Toolbar toolbar = detail.findViewById(R.id.toolbar);
        // performIdentifierAction runs the menu item's action the way a tap on it would.
        toolbar.getMenu().performIdentifierAction(R.id.ab_wx_friend, 0);
        next(LoginChooseActivity.class);

        logIn(VIP_PHONE);
        toolbar.getMenu().performIdentifierAction(R.id.ab_wx_moment, 0);
        waitUntil("the share reported", () -> "分享成功".equals(lastToast()));
    }

    @Test
    public void expertReviewsOpenTheirArticleAndTheRankingOrdersByLikes() {
        MainActivity main = start(MainActivity.class);
        shows(main, "大咖点评");
        tap(main.findViewById(R.id.tv_more_big_comments));
        SingleFragmentActivity reviews = next(SingleFragmentActivity.class);
        // row climbs from the title text to its list item, so that sibling views such as tv_name
        // can be read.
        View review = row(shows(reviews, "大衣怎么选才不显矮"));
        // the name beside the head is its writer's
        assertEquals("衣选编辑部", ((TextView) review.findViewById(R.id.tv_name)).getText().toString());
        tap(review);
        SingleFragmentActivity article = next(SingleFragmentActivity.class);
        assertNotNull(fragment(article, ArticleDetailFragment.class));
        waitUntil("the article's title", () -> "大衣怎么选才不显矮".equals(
                ((TextView) article.findViewById(R.id.toolbar_title)).getText().toString()));

        // main is still alive under the screens opened from it, so its ranking entry can be tapped
        // directly.
        tap(main.findViewById(R.id.tv_more_comments));
        SingleFragmentActivity ranks = next(SingleFragmentActivity.class);
        shows(ranks, "18");
        RecyclerView list = fragment(ranks, CommentRanksFragment.class).getView().findViewById(R.id.recycleView);
        // findText returns the first matching view in the list; the row holding that name must be
        // the one showing 18 likes.
        TextView first = findText(list, "Mia");
        assertNotNull(first);
        assertEquals("18", ((TextView) row(first).findViewById(R.id.tv_like_count)).getText().toString());
    }

    @Test
    public void searchFindsEveryKindKeepsItsHistoryAndOpensAWholeKind() {
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.iv_search));
        SingleFragmentActivity search = next(SingleFragmentActivity.class);
        // a hot keyword searches at once
        tap((View) shows(search, "通勤").getParent());
        shows(search, "周一通勤：真丝衬衫+A字裙。");
        shows(search, "通勤衬衫的五种穿法");
        tap(search.findViewById(R.id.tv_all_article));
        // The all-articles link moves the results pager to page 3.
        assertEquals(3, ((android.support.v4.view.ViewPager) search.findViewById(R.id.vp_content)).getCurrentItem());

        EditText key = search.findViewById(R.id.et_key);
        key.setText("");
        // An empty key shows the history panel.
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_history).getVisibility());
        key.setText("大衣");
        // The search is submitted by dispatching an Enter key-up event to the key field.
        key.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        shows(search, "羊毛双面呢大衣");
        // a brand found shows how many products it has
        key.setText("山月");
        key.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        shows(search, "2件服饰");
        key.setText("88888888");
        key.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        assertEquals("debug模式开启", lastToast());

        // the history keeps the newest key first
        tap(main.findViewById(R.id.iv_search));
        SingleFragmentActivity again = next(SingleFragmentActivity.class);
        android.view.ViewGroup recently = again.findViewById(R.id.rbl_recently);
        // The fresh search screen lists three history entries with 山月 first; because the newest
        // key comes first, the later key 88888888 was not added to the history.
        assertEquals(3, recently.getChildCount());
        assertEquals("山月", ((TextView) recently.getChildAt(0).findViewById(R.id.checkbox)).getText().toString());
    }
}
