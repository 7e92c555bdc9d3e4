/*
 * Browses the shop, mostly as a guest, and checks that each section shows the backend's data and
 * each link leads to the right place. Some "more" links only switch the main screen's bottom tab
 * and the subscription page's radio buttons; others open a SingleFragmentActivity, whose first
 * fragment shown returns. Filters are checked by a product that must appear together with one that
 * must disappear. fragment searches nested fragment managers depth first, so fragments inside tabs
 * are found as well as top-level ones.
 */
package org.jy.dresshere.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;

import com.flyco.tablayout.CommonTabLayout;

import java.util.List;

import jerry.framework.core.SingleFragmentActivity;
import org.jy.dresshere.AppTestCase;
import org.jy.dresshere.R;
import org.jy.dresshere.ui.order.BrandDetailActivity;
import org.jy.dresshere.ui.order.ProductsFragment;
import org.junit.Test;

/** The home feed, categories, brands, special sales and product lists, as a guest. */
public class ShopBrowsingTest extends AppTestCase {

    @Test
    public void theHomeFeedShowsEverySectionAndEachMoreLeadsWhereItPoints() {
        MainActivity main = start(MainActivity.class);
        View root = main.getWindow().getDecorView();
        // The home sections load separately, so the wait needs text from several of them at once
        // before the assertions below run without waiting.
        waitUntil("the feed", () -> findText(root, "满200减30") != null && findText(root, "大咖点评") != null
                && findText(root, "独立设计师山月专访") != null && findText(root, "高腰A字半身裙") != null);
        // recommendations, outfit rank, hot categories of the default sex, expert reviews, hot brands
        assertNotNull(findText(root, "法式碎花连衣裙"));
        assertNotNull(findText(root, "小雅"));
        assertNotNull(findText(root, "礼服"));
        assertNotNull(findText(root, "Lumière 春季系列点评"));
        // Brands are checked by adapter size rather than by text, so they count even when their
        // rows are not laid out.
        assertTrue(((RecyclerView) main.findViewById(R.id.rv_brands)).getAdapter().getItemCount() > 0);
        // guess-you-like is for a signed-in user only
        assertEquals(View.GONE, main.findViewById(R.id.ttv_guessyoulike).getVisibility());
        CommonTabLayout tabs = main.findViewById(R.id.ct_layout);

        // "精选特卖" more: the special-sale page of the subscription tab
        tap(main.findViewById(R.id.tv_more_choiceness));
        // Tab index 1 is the subscription tab that "订阅" also opens in the later tests.
        assertEquals(1, tabs.getCurrentTab());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_special_sell)).isChecked());
        assertTrue(fragment(main, SpecialSaleFragment.class).isVisible());

        // Brands "more" keeps the same tab but must check the brand radio button instead of the
        // special-sale one.
        tap(main.findViewById(R.id.tv_more_brands));
        assertEquals(1, tabs.getCurrentTab());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_brand)).isChecked());

        tap(main.findViewById(R.id.tv_more_articles));
        assertEquals(4, tabs.getCurrentTab());

        tap(main.findViewById(R.id.tv_more_big_comments));
        // shown takes the activity's first fragment, so this relies on the starter adding only the
        // requested fragment.
        assertEquals(BigCommentsFragment.class.getName(), shown(next(SingleFragmentActivity.class)).getClass().getName());
        tap(main.findViewById(R.id.tv_more_comments));
        assertEquals(CommentRanksFragment.class.getName(), shown(next(SingleFragmentActivity.class)).getClass().getName());

        // recommended "more": the full recommendation list
        tap(main.findViewById(R.id.tv_more_recommend));
        SingleFragmentActivity more = next(SingleFragmentActivity.class);
        // The full list is a new SingleFragmentActivity; its own decor view is searched, not the
        // main screen's.
        waitUntil("more recommendations", () -> findText(more.getWindow().getDecorView(), "缎面晚礼服") != null);
        assertNotNull(findText(more.getWindow().getDecorView(), "推荐服饰"));
    }

    @Test
    public void aSignedInUserAlsoGetsGuessYouLike() throws Exception {
        // Guess-you-like is bound only once a user is signed in; the guest test above expects it
        // GONE.
        logIn(VIP_PHONE);
        MainActivity main = start(MainActivity.class);
        View title = main.findViewById(R.id.ttv_guessyoulike);
        waitUntil("guess-you-like", () -> title.getVisibility() == View.VISIBLE);
        View list = title;
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        // the header and the guessed products
        assertTrue(((RecyclerView) list).getAdapter().getItemCount() > 2);
    }

    @Test
    public void aHotTagListsItsProducts() {
        MainActivity main = start(MainActivity.class);
        View root = main.getWindow().getDecorView();
        waitUntil("hot tags", () -> findText(root, "约会") != null);
        // the tag's picture opens its products
        tap(((View) findText(root, "约会").getParent()).findViewById(R.id.iv_image));
        SingleFragmentActivity list = next(SingleFragmentActivity.class);
        View page = list.getWindow().getDecorView();
        waitUntil("the tag's products", () -> findText(page, "法式碎花连衣裙") != null);
        assertNotNull(findText(page, "高腰A字半身裙"));
        // A product outside the tag must be missing, which shows the list is filtered and not the
        // full catalogue.
        assertNull(findText(page, "真丝衬衫"));
    }

    @Test
    public void aCategoryOfTheChosenSexListsItsProducts() {
        MainActivity main = start(MainActivity.class);
        // With no sex chosen the category page shows men's categories, so 西装 appears and 连衣裙 does
        // not until the woman button is checked.
        tapText(main.getWindow().getDecorView(), "订阅");
        View page = fragment(main, CategoryFragmentNew.class).getView();
        waitUntil("men's categories", () -> findText(page, "西装") != null);
        assertNull(findText(page, "连衣裙"));
        tap(page.findViewById(R.id.rb_woman));
        waitUntil("women's categories", () -> findText(page, "连衣裙") != null);
        tapText(page, "连衣裙");
        SingleFragmentActivity list = next(SingleFragmentActivity.class);
        View products = list.getWindow().getDecorView();
        waitUntil("the category's products", () -> findText(products, "法式碎花连衣裙") != null);
        // The list page also shows the category's name, so "连衣裙" is found there beside the dress.
        assertNotNull(findText(products, "连衣裙"));
        // An evening dress from another category must be absent from this category's list.
        assertNull(findText(products, "缎面晚礼服"));
    }

    @Test
    public void theBrandListLeadsToABrand() {
        MainActivity main = start(MainActivity.class);
        tapText(main.getWindow().getDecorView(), "订阅");
        tap(main.findViewById(R.id.rb_brand));
        View page = fragment(main, BrandListFragment.class).getView();
        // Both brands must be listed before tapping, so the tap hits a complete list.
        waitUntil("all brands", () -> findText(page, "Nordic Line") != null && findText(page, "山月") != null);
        tapText(page, "Nordic Line");
        BrandDetailActivity brand = next(BrandDetailActivity.class);
        waitUntil("the brand's products", () -> findText(brand.getWindow().getDecorView(), "意式单排扣西装") != null);
        assertNotNull(findText(brand.getWindow().getDecorView(), "Nordic Line"));
    }

    @Test
    public void specialSaleFiltersNarrowTheDiscountsAndTheShopsShowTheirProducts() {
        MainActivity main = start(MainActivity.class);
        tapText(main.getWindow().getDecorView(), "订阅");
        tap(main.findViewById(R.id.rb_special_sell));
        View sale = fragment(main, SpecialSaleFragment.class).getView();
        waitUntil("discounts", () -> findText(sale, "羊毛双面呢大衣") != null);
        tap(sale.findViewById(R.id.iv_filter));
        // The filter icon shows the filter panel at once, with no wait.
        assertEquals(View.VISIBLE, sale.findViewById(R.id.ll_filter).getVisibility());
        RecyclerView colors = sale.findViewById(R.id.rv_colors);
        // Colour swatches load on their own after the panel opens.
        waitUntil("colours", () -> colors.getChildCount() > 0);
        // the first colour is 红色: only the red dress stays among the discounts
        tap(colors.getChildAt(0).findViewById(R.id.ll_background));
        waitUntil("red discounts", () -> findText(sale, "羊毛双面呢大衣") == null && findText(sale, "法式碎花连衣裙") != null);
        assertNotNull(findText(sale, "法式碎花连衣裙"));
        // tapping it again clears the filter
        tap(colors.getChildAt(0).findViewById(R.id.ll_background));
        // With the filter cleared the coat comes back, showing the first tap had filtered and not
        // just reloaded.
        waitUntil("all discounts again", () -> findText(sale, "羊毛双面呢大衣") != null);

        tap(sale.findViewById(R.id.rb_good_store));
        waitUntil("good shops", () -> findText(sale, "3件服饰") != null);
        // The shops page is a separate fragment, but it shares the colour list still found through
        // sale.
        assertTrue(fragment(main, ShopsFragment.class).isVisible());
        // red leaves the self-run shop no products, and its row no count of the old ones
        tap(colors.getChildAt(0).findViewById(R.id.ll_background));
        waitUntil("the shop without red", () -> findText(sale, "0件服饰") != null);
        // The old count must be gone, not left beside the new one.
        assertNull(findText(sale, "3件服饰"));
    }

    /** The first fragment of the class, at any depth of the activity's fragments. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // The cast is unchecked but holds, since find returns only an instance of type or null.
        return (F) find(activity.getSupportFragmentManager().getFragments(), type);
    }

    /**
     * Depth first in manager order: each fragment is tested before its children, so an outer match
     * wins over an inner one. It returns null when nothing matches, and callers use the result
     * directly.
     */
    private static Fragment find(List<Fragment> fragments, Class<?> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return f;
            Fragment inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    static Fragment shown(SingleFragmentActivity activity) {
        // Assumes the activity hosts at least one fragment; an empty list makes get(0) throw.
        return activity.getSupportFragmentManager().getFragments().get(0);
    }

}
