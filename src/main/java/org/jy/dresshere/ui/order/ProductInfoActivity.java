/*
 * Shows one product's brand, the brand's product count, and the product's detail properties and
 * HTML description. The product arrives as the intent extra "obj", which start() packs. initViews
 * reads it and finishes at once if it is absent. Otherwise it fills the brand labels, asks for the
 * brand count, and always asks for the detail. When the detail returns it is stored, and
 * refreshDetail renders it as property rows plus a WebView page. Both requests share one loading
 * dialog, and onDestroy cancels the detail request.
 */
package org.jy.dresshere.ui.order;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;

import butterknife.OnClick;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.util.ToastUtil;

import org.jy.dresshere.R;
import org.jy.dresshere.databinding.ActivityProductInfoBinding;
import org.jy.dresshere.databinding.ItemProductPropertiesBinding;
import org.jy.dresshere.model.Product;
import org.jy.dresshere.model.Properties;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.network.model.ProductDetail;
import org.jy.dresshere.util.CollectionsUtil;

import rx.Subscription;

@ContentView(R.layout.activity_product_info)
public class ProductInfoActivity extends BaseActivity<ActivityProductInfoBinding> {

    private Product mProduct;
    private ProductDetail mProductDetail;
    /**
     * Shown by the doOnSubscribe step of both loadProductDetail and loadProductCount, and
     * dismissed in each one's success and error callbacks.
     */
    private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();
    /**
     * Kept so onDestroy can unsubscribe the detail request.
     */
    private Subscription mDetailSubscription;

    @Override
    protected void initViews() {
        super.initViews();

        setTitle("商品信息");

        // If the extra is missing or unparcels to null, mProduct stays null and the activity
        // finishes without starting any request.
        if (haveIntentParam("obj")) {
            mProduct = getIntent().getParcelableExtra("obj");
        }
        if (mProduct == null) {
            finish();
        } else {
            // With no brand, the brand labels and the count stay unset and the count request is
            // skipped, but the detail is still loaded.
            if (mProduct.getBrand() != null) {
                mViewBinding.tvBrandName.setText(mProduct.getBrand().getName());
                // The brand id is shown in upper case; for example "ab12" is displayed as "AB12".
                mViewBinding.tvBrandNo.setText(mProduct.getBrand().getId().toUpperCase());
                loadProductCount();
            }
            loadProductDetail();
        }
    }

    @OnClick(R.id.ll_brand_info)
    public void toBrand() {
        // Bound to taps on ll_brand_info through @OnClick; it opens the brand page for this
        // product's brand.
        BrandDetailActivity.start(this, mProduct.getBrand());
    }

    private void loadProductDetail() {
        // mProductDetail is assigned before refreshDetail runs, because refreshDetail reads it. A
        // failure only dismisses the dialog and toasts the error message.
        mDetailSubscription = RemoteApi.getInstance()
                .getProductDetail(mProduct.getId())
                .doOnSubscribe(() -> {
                    loadingDialog.show(getSupportFragmentManager());
                })
                .subscribe(productDetail -> {
                    loadingDialog.dismiss();
                    mProductDetail = productDetail;
                    refreshDetail();
                }, e -> {
                    loadingDialog.dismiss();
                    ToastUtil.toastError(e.getMessage());
                });
    }

    private void refreshDetail() {
        // Each property becomes one inflated row reading "key:" and value, in list order; a null
        // or empty list adds no rows. addView appends, so the rows follow any children
        // llProperties already holds.
        if (CollectionsUtil.isNotEmpty(mProductDetail.getProperties())) {
            for (Properties properties : mProductDetail.getProperties()) {
                ItemProductPropertiesBinding itemBinding = ItemProductPropertiesBinding.inflate(getLayoutInflater());
                itemBinding.tvKey.setText(properties.getKey() + ":");
                itemBinding.tvValue.setText(properties.getValue());
                mViewBinding.llProperties.addView(itemBinding.getRoot());
            }

        }

        // The settings are applied before loadDataWithBaseURL so that this page is rendered with
        // them.
        WebSettings webSettings = mViewBinding.wvDesc.getSettings();

        webSettings.setDefaultTextEncodingName("UTF-8");
        //支持JS
        webSettings.setJavaScriptEnabled(true);
        //设置缓存模式：不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //取得缓存路径
        String dir = mViewBinding.wvDesc.getContext().getApplicationContext()
                .getDir("database", Context.MODE_PRIVATE).getPath();
// 启用数据库
        webSettings.setDatabaseEnabled(true);
        // 设置数据库路径
        webSettings.setDatabasePath(dir);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 开启定位
        webSettings.setGeolocationEnabled(true);
        // 设置最大缓存空间 5M
        webSettings.setAppCacheMaxSize(5 * 1024 * 1024);
        // 设置缓存路径
        webSettings.setAppCachePath(dir);
        // 开启 Application Caches 功能
        webSettings.setAppCacheEnabled(true);
        // 设置允许访问文件数据
        webSettings.setAllowFileAccess(true);
        // The description is placed as-is inside a minimal HTML document with a null base URL. The
        // style rule stretches every image to the full WebView width.
        mViewBinding.wvDesc.loadDataWithBaseURL(null, "<!DOCTYPE html>" +
                "<html lang=\"en\">" +
                "<head>" +
                "<meta charset=\"UTF-8\">" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1\">" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"ie=edge\">" +
                "<meta name=\"referrer\" content=\"never\">"+
                "<style>img {width: 100%;}</style>"+
                "</head>" +
                "<body>" + mProductDetail.getDescription() + "</body></html>", "text/html", "UTF-8", null);

    }

    /**
     * On success the count is shown with a "件" suffix, so 12 becomes "12件"; on error the dialog is
     * only dismissed, with no toast.
     */
    private void loadProductCount() {
        RemoteApi.getInstance()
                .getBrandProductCount(mProduct.getBrand().getId())
                .doOnSubscribe(() -> {
                    loadingDialog.show(getSupportFragmentManager());
                })
                .subscribe(count -> {
                    loadingDialog.dismiss();
                    mViewBinding.tvCount.setText(count + "件");
                }, e -> {
                    loadingDialog.dismiss();
                });
    }

    @Override
    protected void onDestroy() {
        // The subscription is null when the activity finished before loadProductDetail ran.
        // Unsubscribing stops late callbacks from touching views after destruction.
        if (mDetailSubscription != null) {
            mDetailSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Stores the product under "obj", the key initViews reads back.
     */
    public static void start(Context context, Product product) {
        Intent intent = new Intent(context, ProductInfoActivity.class);
        intent.putExtra("obj", product);
        context.startActivity(intent);
    }
}
