/*
 * Opens screens that no navigation in the app leads to, by calling their starters from a bare
 * Robolectric activity, and checks that each one loads backend data or writes its action back. A
 * collected brand, a liked comment and the scene and category choices are each read back through
 * RemoteApi or AppCookie. The ClientBanner widget and the six-hour arrival dialog are built
 * directly inside a host activity. The last test checks that a banner removed from its screen
 * stops its page-turning thread. open, recycler and row are the shared helpers: start a screen,
 * find its first RecyclerView, and find the view that takes a tap on some text.
 */
package org.jy.dresshere.ui.home;

import android.content.Intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.Arrays;
import java.util.List;
import java.util.function.IntFunction;

import com.google.gson.Gson;

import jerry.framework.core.SingleFragmentActivity;
import org.jy.dresshere.AppTestCase;
import org.jy.dresshere.R;
import org.jy.dresshere.context.AppCookie;
import org.jy.dresshere.model.Banner;
import org.jy.dresshere.model.ProductBrand;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.order.ShoppingCartActivity;
import org.jy.dresshere.ui.user.SearchProductFragment;
import org.jy.dresshere.widget.ClientBanner;
import org.jy.dresshere.widget.SixHourArriveServiceDialog;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The screens that no navigation of the app starts, opened as its generic starters open a screen
 * (SingleFragmentActivity.start, a screen's own start) from another screen.
 */
public class UnlinkedScreensTest extends AppTestCase {

    /** Opens the fragment from a screen as the app's starter does and waits for the text. */
    private static View open(Class<?> fragment, Bundle arguments, String text) {
        // A fresh activity is built and set up only to be the caller of start; the screen it
        // launches is picked up with next.
        SingleFragmentActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), fragment, arguments);
        View root = next(SingleFragmentActivity.class).getWindow().getDecorView();
        waitUntil(text, () -> findText(root, text) != null);
        return root;
    }

    /**
     * Searches depth first, the view itself included, and returns the first RecyclerView it meets,
     * or null when there is none. The loop condition ends at once for views that are not groups.
     */
    private static RecyclerView recycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = recycler(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view that takes a finger on the text. */
    private static View row(View root, String text) {
        // Unlike a long-press row, only click listeners count here; the text must be on screen or
        // the first check throws.
        View view = findText(root, text);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void followCollectsTheRecommendedBrand() throws Exception {
        logIn(WECHAT_PHONE);
        View root = open(FollowFragment.class, null, "推荐设计师");
        // The collect icon showing means the recommended brand has been bound into the page.
        waitUntil("the recommended brand", () -> root.findViewById(R.id.iv_collect).isShown());
        String brand = ((android.widget.TextView) root.findViewById(R.id.tv_name)).getText().toString();
        tap(root.findViewById(R.id.iv_collect));
        // The account must end up with exactly this one collected brand, matched by the name read
        // before the tap.
        waitUntil("the collect", () -> {
            List<?> brands = (List<?>) call(RemoteApi.getInstance().getBrandCollects(null, 0));
            return brands.size() == 1 && brand.equals(((ProductBrand) brands.get(0)).getName());
        });
    }

    @Test
    public void shopAndSaleListsShowTheBackendsProducts() throws Exception {
        View shops = open(GoodShopsFragment.class, null, "Lumière");
        assertNotNull(findText(shops, "Lumière"));
        SingleFragmentActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), SpecialClothesFragment.class,
                SpecialClothesFragment.getFragment(SpecialClothesFragment.TYPE_DISCOUNT).getArguments());
        RecyclerView grid = recycler(next(SingleFragmentActivity.class).getWindow().getDecorView());
        // Page 0 of discounts with every filter field null; the grid must then hold more items
        // than the products counted here.
        int discounted = ((List<?>) call(RemoteApi.getInstance().getDiscountProducts(
                new org.jy.dresshere.event.SpecialFilterChangedEvent(null, null, null, null), 0))).size();
        waitUntil("the discounted products", () -> grid.getAdapter().getItemCount() > discounted);
        open(HomeInformationFragment.class, null, "大衣怎么选才不显矮");
        View magazine = open(MagazineFragment.class, null, "全部文章");
        tap(magazine.findViewById(R.id.tv_all_article));
        // Robolectric records the started intent instead of launching it; its "name" extra names
        // the fragment SingleFragmentActivity will show.
        Intent allArticles = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ArticleListFragment.class.getName(), allArticles.getStringExtra("name"));
        // The list reads its arguments as it opens.
        start(SingleFragmentActivity.class, allArticles);
    }

    @Test
    public void productCommentsAreListedAndLiked() throws Exception {
        logIn(WECHAT_PHONE);
        View root = open(ProductCommentsFragment.class, ProductCommentsFragment.getBundle("p1"), "尺码标准，颜色很正。");
        // The like count changes to 4 on screen at once, before the server confirms it.
        tap(findText(root, "赞(3)"));
        assertNotNull(findText(root, "赞(4)"));
        // The server must then report 4 likes on the first comment of p1.
        waitUntil("the like", () -> {
            List<?> comments = (List<?>) call(RemoteApi.getInstance().getProductComments("p1", 0));
            return ((org.jy.dresshere.model.ProductComment) comments.get(0)).getNice() == 4;
        });
    }

    @Test
    public void theChosenCategoryAndSceneFilterTheFinder() throws Exception {
        logIn(WECHAT_PHONE);
        CategorySceneActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 1);
        View root = next(CategorySceneActivity.class).getWindow().getDecorView();
        // Scenes and categories load separately, so both must be on screen before any choice is
        // made.
        waitUntil("the choices", () -> findText(root, "约会") != null && findText(root, "连衣裙") != null);
        tap(row(root, "约会"));
        tap(row(root, "连衣裙"));
        tap(row(root, "确定"));
        // Confirming stores the chosen scene and category in AppCookie, which the finder then
        // reads.
        assertEquals("约会", AppCookie.getScene().getTitle());
        assertEquals("连衣裙", AppCookie.getProductCategory().getTitle());

        call(RemoteApi.getInstance().addCart("订阅", "p1-S", 2));
        // The finder shows the chosen scene "约会", so it has read the choice just made.
        View finder = open(SearchProductFragment.class, null, "约会");
        // The search is limited to the cart badge, so another "2" on the screen cannot satisfy it;
        // the two items were added above.
        waitUntil("the cart count", () -> findText(finder.findViewById(R.id.tv_cart_num), "2") != null);
        tap(finder.findViewById(R.id.tv_cart_num));
        View cart = next(ShoppingCartActivity.class).getWindow().getDecorView();
        assertNotNull(findText(cart, "购物车"));
    }

    @Test
    public void eachColourSwatchOfTheFinderShowsItsOwnColour() throws Exception {
        View finder = open(SearchProductFragment.class, null, "约会");
        RecyclerView colours = finder.findViewById(R.id.rv_colors);
        // At least two swatches are needed to compare.
        waitUntil("the colours", () -> colours.getChildCount() > 1);
        // Each swatch's colour is read from the GradientDrawable behind its colour view, not from
        // any text.
        IntFunction<Integer> colour = i -> ((GradientDrawable) colours.getChildAt(i).findViewById(R.id.iv_color)
                .getBackground()).getColor().getDefaultColor();
        assertNotEquals(colour.apply(0), colour.apply(1));
    }

    @Test
    public void bannerOpensItsArticleAndTheArrivalDialogCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ClientBanner banner = new ClientBanner(host);
        host.setContentView(banner);
        banner.putData(Arrays.asList(new Gson().fromJson("{\"pic\":\"" + server.url() + "images/article.png\",\"article\":\"a1\"}", Banner.class),
                new Gson().fromJson("{\"article\":\"a2\"}", Banner.class)));
        // Idling the main looper lets the banner build its pages and dots before they are counted.
        shadowOf(getMainLooper()).idle();
        ViewPager pager = banner.findViewById(R.id.vp_pics);
        RadioGroup dots = banner.findViewById(R.id.rg_radius);
        assertEquals(2, dots.getChildCount());
        pager.setCurrentItem(1);
        // Turning the pager must move the dot check to the matching index.
        assertEquals(true, ((RadioButton) dots.getChildAt(1)).isChecked());
        tap(pager.getChildAt(0).findViewById(R.id.iv_image));
        View article = next(SingleFragmentActivity.class).getWindow().getDecorView();
        // The banner's tap opens the article in a SingleFragmentActivity, and the title arriving
        // shows that article loaded.
        waitUntil("the article", () -> findText(article, "通勤衬衫的五种穿法") != null);

        SixHourArriveServiceDialog dialog = new SixHourArriveServiceDialog(host);
        dialog.setCityName("上海市");
        dialog.show();
        assertNotNull(findText(dialog.getWindow().getDecorView(), "上海市"));
        tap(dialog.findViewById(R.id.iv_close));
        // The close icon must dismiss the dialog right away, with no wait.
        assertEquals(false, dialog.isShowing());
    }

    @Test
    public void aBannerTakenOffItsScreenEndsItsPageTurning() {
        // A baseline count, so threads left over from other tests do not affect the comparison.
        long before = threadsOf(ClientBanner.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ClientBanner banner = new ClientBanner(host);
        host.setContentView(banner);
        banner.putData(Arrays.asList(new Gson().fromJson("{\"article\":\"a1\"}", Banner.class)));
        // Giving the banner data starts page turning on its own thread, seen as the count rising
        // above the baseline.
        waitUntil("the banner turning pages", () -> threadsOf(ClientBanner.class) > before);
        host.setContentView(new View(host));
        // Replacing the content view detaches the banner; its thread must end, bringing the count
        // back down.
        waitUntil("the banner's thread ended", () -> threadsOf(ClientBanner.class) <= before);
    }
}
