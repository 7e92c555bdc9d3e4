/*
 * Shows one brand passed in through the intent, then refreshes it from the server and builds the
 * product and info tabs. initViews first fills the title, cover and collect icon from the
 * parcelled brand, then calls loadDetail. On success, loadDetail replaces the field with the
 * server copy and sets up the pager. collect() reads and flips that same field, so after a load it
 * works on the server's state.
 */
package org.jy.dresshere.ui.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import jerry.framework.core.BaseActivity;
import jerry.framework.core.ContentView;
import jerry.framework.core.LoadingDialogFragment;
import jerry.framework.util.ToastUtil;

import org.jy.dresshere.R;
import org.jy.dresshere.context.UserManager;
import org.jy.dresshere.databinding.ActivityBrandDetailBinding;
import org.jy.dresshere.model.ProductBrand;
import org.jy.dresshere.network.RemoteApi;
import org.jy.dresshere.ui.login.LoginChooseActivity;
import org.jy.dresshere.util.ImageUtil;
import org.jy.dresshere.util.ProductUtil;

@ContentView(R.layout.activity_brand_detail)
public class BrandDetailActivity extends BaseActivity<ActivityBrandDetailBinding> {

    private ProductBrand brand;

    /**
     * Created once with the activity and reused: shown when the detail request is subscribed and
     * dismissed on both success and error.
     */
    private LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();

    @Override
    protected void initViews() {
        super.initViews();
        // Placeholder title, replaced below only when the brand's name is non-empty.
        setTitle("品牌名称");

        if (haveIntentParam("obj")) {
            brand = getIntent().getParcelableExtra("obj");
            if (!TextUtils.isEmpty(brand.getName())) {
                setTitle(brand.getName());
            }
            if (!TextUtils.isEmpty(brand.getCover())) {
                ImageUtil.displayImage(this, mViewBinding.ivImage, brand.getCover());
            }
        }
        // The icon is first drawn from the parcelled flag, then redrawn after loadDetail returns
        // the server's value.
        mViewBinding.ivCollect.setOnClickListener(v -> collect());
        ProductUtil.setBigCollectStatus(brand.isCollected(), mViewBinding.ivCollect);
        loadDetail();
    }

    private void loadDetail() {
        // The request uses the id from the intent's brand. doOnSubscribe shows the dialog only
        // once the subscription starts.
        RemoteApi.getInstance().getBrandDetail(brand.getId())
                .doOnSubscribe(() -> loadingDialog.show(getSupportFragmentManager()))
                .subscribe(brand -> {
                            loadingDialog.dismiss();
                            // Keeping the server copy means a later collect() toggles the fresh
                            // flag, not the one from the intent.
                            this.brand = brand;
                            if (!TextUtils.isEmpty(brand.getName())) {
                                setTitle(brand.getName());
                            }
                            if (!TextUtils.isEmpty(brand.getCover())) {
                                ImageUtil.displayImage(this, mViewBinding.ivImage, brand.getCover());
                            }

                            ProductUtil.setBigCollectStatus(brand.isCollected(), mViewBinding.ivCollect);

                            // The tabs are built only here, so they appear only after a successful
                            // load. The products tab gets the brand id and TYPE_BRAND.
                            FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                                    getSupportFragmentManager(), FragmentPagerItems.with(this)
                                    .add(FragmentPagerItem.of("商品", ProductsFragment.class, ProductsFragment
                                            .getBundle(brand.getId(), ProductsFragment.TYPE_BRAND)))
                                    .add(FragmentPagerItem.of("信息", TextFragment.class, TextFragment.getBundle(brand.getDescription())))
                                    .create());

                            mViewBinding.vpContent.setAdapter(adapter);
                            // Two tabs only, so a limit of 2 keeps both pages alive while swiping.
                            mViewBinding.vpContent.setOffscreenPageLimit(2);
                            mViewBinding.vpContent.setCanScroll(true);
                            // The tab strip is bound after the adapter is set, so it reads the two
                            // titles from it.
                            mViewBinding.tabLayout.setViewPager(mViewBinding.vpContent);
                        }
                        ,
                        e -> {
                            loadingDialog.dismiss();
                            // The tabs are never built on error, so the page shows only the
                            // header.
                            ToastUtil.toastError(e.getMessage());
                        });
    }

    private void collect() {
        // A guest is sent to the login chooser and the flag stays unchanged.
        if (!UserManager.getInstance().isLogined()) {
            startActivity(LoginChooseActivity.class);
            return;
        }
        // The flag and icon change before the request finishes. The error handler restores them
        // and shows a toast.
        boolean collected = !brand.isCollected();
        brand.setCollected(collected);
        ProductUtil.setBigCollectStatus(brand.isCollected(), mViewBinding.ivCollect);
        RemoteApi.getInstance().collectBrand(brand.getId(), brand.isCollected())
                .subscribe(result -> {
                        },
                        e -> {
                            // The captured value is used to undo, so with collected true a failure
                            // sets the flag and icon back to false.
                            brand.setCollected(!collected);
                            ProductUtil.setBigCollectStatus(!collected, mViewBinding.ivCollect);
                            ToastUtil.toastError(e.getMessage());
                        });
    }

    /**
     * The brand goes in as a parcelable under "obj", the key initViews reads back.
     */
    public static void start(Context context, ProductBrand brand) {
        Intent intent = new Intent(context, BrandDetailActivity.class);
        intent.putExtra("obj", brand);
        context.startActivity(intent);
    }
}
