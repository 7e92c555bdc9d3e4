/*
 * Checks product and brand screens against the test server: a detail reached from the home feed
 * with its sizes, remarks, related products and info, the banner's full-screen picture and its
 * save, the banner's page-turning thread, collecting products and brands as guest and user, and
 * the favourites list with its search key. Most products are reached through productOfBrand, which
 * opens a screen built by brand() and taps the product by name, waiting for 选择尺码 as the sign the
 * detail has loaded. Collect state on the server is read back through RemoteApi after the taps.
 */
package org.jy.dresshere.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import java.io.File;
import java.util.List;

import jerry.framework.core.SingleFragmentActivity;
import org.jy.dresshere.AppTestCase;
import org.jy.dresshere.R;
import org.jy.dresshere.model.Product;
import org.jy.dresshere.model.ProductBrand;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.home.BrandCommentsFragment;
import org.jy.dresshere.ui.home.MainActivity;
import org.jy.dresshere.ui.login.LoginChooseActivity;
import org.jy.dresshere.ui.user.CollectManageActivity;
import org.jy.dresshere.widget.ImageBanner;
import org.jy.dresshere.widget.ImageDetailDialog;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Product detail, its pictures, collecting products and brands. */
public class ProductTest extends AppTestCase {

    @Test
    public void aProductFromTheFeedShowsItsDetailSizesRemarksRelatedAndInfo() {
        MainActivity main = start(MainActivity.class);
        View home = main.getWindow().getDecorView();
        waitUntil("recommendations", () -> findText(home, "法式碎花连衣裙") != null);
        tapText(home, "法式碎花连衣裙");
        SingleFragmentActivity detail = next(SingleFragmentActivity.class);
        View page = detail.getWindow().getDecorView();
        // L(缺货) is the out-of-stock size L; it and the brand remark 春季系列 both show once the detail
        // loads.
        waitUntil("sizes and brand remarks", () -> findText(page, "L(缺货)") != null && findText(page, "春季系列") != null);
        // the related products lie below the header
        View list = page.findViewById(R.id.tv_look_all);
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        // Walks up from tv_look_all to the enclosing RecyclerView, the list that holds the header
        // and the related products.
        RecyclerView related = (RecyclerView) list;
        waitUntil("related products", () -> {
            // Scrolls to the last position on each check so the last related item gets bound and
            // its name can be found.
            related.scrollToPosition(related.getAdapter().getItemCount() - 1);
            return findText(page, "刺绣旗袍裙") != null;
        });
        assertNotNull(findText(page, "￥599"));
        assertNotNull(findText(page, "￥129"));
        assertNotNull(findText(page, "Lumière"));

        tap(page.findViewById(R.id.tv_look_all));
        // tv_look_all opens a SingleFragmentActivity; the class of its first fragment shows it
        // hosts BrandCommentsFragment.
        assertEquals(BrandCommentsFragment.class.getName(), next(SingleFragmentActivity.class)
                .getSupportFragmentManager().getFragments().get(0).getClass().getName());
        tap(page.findViewById(R.id.tv_category));
        next(BrandDetailActivity.class);

        tap(page.findViewById(R.id.tv_detail));
        ProductInfoActivity info = next(ProductInfoActivity.class);
        waitUntil("the product's properties", () -> findText(info.getWindow().getDecorView(), "100%桑蚕丝") != null);
        assertNotNull(findText(info.getWindow().getDecorView(), "产地:"));
    }

    @Test
    public void aPictureIsShownFullScreenAndSavedOnALongPress() {
        SingleFragmentActivity detail = productOfBrand("b2", "法式碎花连衣裙");
        View banner = detail.findViewById(R.id.banner);
        // The banner's pictures are in once a clickable, shown view other than the banner itself
        // exists inside it.
        waitUntil("the banner's pictures", () -> firstClickable(banner) != null);
        tap(firstClickable(banner));
        Dialog full = ShadowDialog.getLatestDialog();
        assertTrue(full instanceof ImageDetailDialog);
        View picture = full.getWindow().getDecorView().findViewById(R.id.pv_image);
        picture.performLongClick();
        // The long press on the full-screen picture asks first; the positive button confirms the
        // save.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the saved toast", () -> lastToast() != null && lastToast().startsWith("图片已保存至"));
        // The toast ends with the saved file's path, so stripping the 图片已保存至 prefix gives the
        // file, which must be non-empty and under the public Pictures directory.
        File saved = new File(lastToast().substring("图片已保存至".length()));
        assertTrue(saved.length() > 0);
        assertTrue(saved.getPath().startsWith(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath()));
    }

    @Test
    public void leavingAProductEndsItsBannersPageTurning() {
        // The count before opening is the baseline; the detail's banner raises it while turning
        // pages, and leaving must bring it back to the baseline or below.
        long before = threadsOf(ImageBanner.class);
        SingleFragmentActivity detail = productOfBrand("b2", "法式碎花连衣裙");
        waitUntil("the banner turning pages", () -> threadsOf(ImageBanner.class) > before);
        back(detail);
        waitUntil("the banner's thread ended", () -> threadsOf(ImageBanner.class) <= before);
    }

    @Test
    public void collectingAProductSendsAGuestToLogInAndIsKeptForAUser() throws Exception {
        // A guest's collect tap opens the login screen instead of collecting.
        SingleFragmentActivity guestView = productOfBrand("b2", "法式碎花连衣裙");
        tap(guestView.findViewById(R.id.iv_collect));
        next(LoginChooseActivity.class);

        logIn(VIP_PHONE);
        SingleFragmentActivity detail = productOfBrand("b2", "法式碎花连衣裙");
        View page = detail.getWindow().getDecorView();
        waitUntil("the collect count", () -> findText(page, "0个赞吧") != null);
        tap(detail.findViewById(R.id.iv_collect));
        // Checked without waiting: the count changes at once on the tap, while the server's
        // collect list is awaited separately.
        assertNotNull(findText(page, "1个赞吧"));
        // An empty key asks for all of the user's collected products.
        waitUntil("the collect kept", () -> productCollects("").size() == 1);
        tap(detail.findViewById(R.id.iv_collect));
        assertNotNull(findText(page, "0个赞吧"));
        waitUntil("the collect dropped", () -> productCollects("").isEmpty());
    }

    @Test
    public void favouritesListCollectedProductsAndBrandsAndFollowTheSearchKey() throws Exception {
        logIn(VIP_PHONE);
        // Seeds two products, a brand and an article as collected, so all four show in favourites.
        call(RemoteApi.getInstance().collectProduct("p1", true));
        call(RemoteApi.getInstance().collectProduct("p2", true));
        call(RemoteApi.getInstance().collectBrand("b3", true));
        call(RemoteApi.getInstance().collectArticle("a1", true));
        MainActivity main = start(MainActivity.class);
        tap(main.findViewById(R.id.tv_collect));
        CollectManageActivity favourites = next(CollectManageActivity.class);
        View root = favourites.getWindow().getDecorView();
        waitUntil("collected products and brands", () -> findText(root, "法式碎花连衣裙") != null
                && findText(root, "真丝衬衫") != null && findText(root, "山月") != null
                && findText(root, "通勤衬衫的五种穿法") != null);
        ((EditText) favourites.findViewById(R.id.et_key)).setText("衬衫");
        // The key 衬衫 keeps only the matching product, 真丝衬衫.
        waitUntil("products of the key", () -> findText(root, "法式碎花连衣裙") == null && findText(root, "真丝衬衫") != null);
        assertNotNull(findText(root, "真丝衬衫"));
        ((EditText) favourites.findViewById(R.id.et_key)).setText("");
        waitUntil("all products again", () -> findText(root, "法式碎花连衣裙") != null);
        // p1's struck-out price shows again in its rebound row
        assertNotNull(findText(root, "￥799 "));
    }

    @Test
    public void aBrandShowsItsProductsAndDescriptionAndIsCollectedByAUser() throws Exception {
        BrandDetailActivity guestView = brand("b4");
        View guestRoot = guestView.getWindow().getDecorView();
        waitUntil("the brand's products", () -> findText(guestRoot, "意式单排扣西装") != null);
        // the information tab shows the brand's description
        assertEquals("北欧极简男装。", shadowOf((WebView) guestView.findViewById(R.id.wv_content)).getLastLoadDataWithBaseURL().data);
        tap(guestView.findViewById(R.id.iv_collect));
        // As with products, a guest's collect tap opens the login screen.
        next(LoginChooseActivity.class);

        logIn(VIP_PHONE);
        BrandDetailActivity brand = brand("b4");
        waitUntil("the brand's tabs", () -> findText(brand.getWindow().getDecorView(), "信息") != null);
        tap(brand.findViewById(R.id.iv_collect));
        waitUntil("the brand collected", () -> brandCollects().size() == 1);
        // The collected brand is the one opened, b4.
        assertEquals("b4", brandCollects().get(0).getId());
        // an unknown brand: the backend's refusal shows
        brand("nope");
        // Opening a brand the backend does not know shows its refusal as a toast.
        waitUntil("the refusal", () -> "品牌不存在".equals(lastToast()));
    }

    /** Opens the brand's screen and taps the product among its products, as a user does. */
    private SingleFragmentActivity productOfBrand(String brandId, String name) {
        BrandDetailActivity brand = brand(brandId);
        waitUntil("the brand's products", () -> findText(brand.getWindow().getDecorView(), name) != null);
        tapText(brand.getWindow().getDecorView(), name);
        SingleFragmentActivity detail = next(SingleFragmentActivity.class);
        waitUntil("the detail", () -> findText(detail.getWindow().getDecorView(), "选择尺码") != null);
        return detail;
    }

    /** A brand's screen as a brand cell opens it (BrandDetailActivity.start). */
    private static BrandDetailActivity brand(String id) {
        // Builds the intent by hand with only the brand id in the obj extra.
        return start(BrandDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), BrandDetailActivity.class)
                .putExtra("obj", new ProductBrand(id)));
    }

    @SuppressWarnings("unchecked")
    private static List<Product> productCollects(String key) {
        // Page 0 of the user's collected products for the key; the cast is needed because call
        // hands the result back untyped.
        return (List<Product>) call(RemoteApi.getInstance().getProductCollects(key, 0));
    }

    @SuppressWarnings("unchecked")
    private static List<ProductBrand> brandCollects() {
        return (List<ProductBrand>) call(RemoteApi.getInstance().getBrandCollects("", 0));
    }

    private static View firstClickable(View view) {
        // Depth-first, parent before children: returns the first view that is clickable, shown and
        // not the banner root, or null when there is none.
        if (view.isClickable() && view.isShown() && view.getId() != R.id.banner) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = firstClickable(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

}
