/*
 * Builds a follow page from three remote loads: a three-column grid of recommended designers, a
 * header for one recommended brand, and that brand's products in a two-column grid. initViews must
 * create the product adapter before the brand load starts, because the brand's success callback
 * fills that adapter. The collect icon toggles the brand's collected flag through collect, which
 * first requires a logged-in user.
 */
package org.jy.dresshere.ui.home

import android.support.v7.widget.GridLayoutManager
import android.view.View
import android.widget.ImageView

import jerry.framework.core.ContentView
import jerry.framework.util.ToastUtil

import kotlinx.android.synthetic.main.fragment_follow.*

import org.jy.dresshere.R
import org.jy.dresshere.adapter.HotBrandAdapter
import org.jy.dresshere.adapter.ProductRelateAdapter
import org.jy.dresshere.context.UserManager
import org.jy.dresshere.model.ProductBrand
import org.jy.dresshere.network.RemoteApi
import org.jy.dresshere.ui.BaseFragment
import org.jy.dresshere.ui.login.LoginChooseActivity
import org.jy.dresshere.ui.order.BrandDetailActivity
import org.jy.dresshere.util.ImageUtil
import org.jy.dresshere.util.ProductUtil

@ContentView(R.layout.fragment_follow)
class FollowFragment : BaseFragment() {

    /**
     * Set by initBrandClothes; loadRecommendBrand's callback fills it, so initBrandClothes must
     * run first.
     */
    private lateinit var adapter: ProductRelateAdapter

    override fun initViews() {
        initRecommendDesigner()
        initBrandClothes()
        loadRecommendBrand()
    }

    private fun initRecommendDesigner() {
        rb_recommend_designer.isNestedScrollingEnabled = false
        rb_recommend_designer.layoutManager = GridLayoutManager(activity,3)
        val hotBrandAdapter = HotBrandAdapter(activity)
        rb_recommend_designer.adapter = hotBrandAdapter
        RemoteApi.getInstance().getRecommendDesigners().subscribe({
            if (it != null) {
                hotBrandAdapter.resetDatas(it)
            }
        },{})
    }

    private fun initBrandClothes() {
        rv_brand_clothes.isNestedScrollingEnabled = false
        rv_brand_clothes.layoutManager = GridLayoutManager(activity,2)
        adapter = ProductRelateAdapter(activity)
        rv_brand_clothes.adapter = adapter
    }

    private fun loadRecommendBrand() {
        RemoteApi.getInstance().getRecommendBrands().subscribe({
            if (it != null) {
                // Only the first brand is used. An empty list leaves the header and its click
                // handlers unset.
                val recommendBrand = it.firstOrNull()
                if (recommendBrand != null) {
                    ImageUtil.displayImage(this,iv_recommend_brand,recommendBrand.logo)
                    tv_name.text = recommendBrand.name
                    // For example, 12 products give "12件服饰".
                    tv_count.text = recommendBrand.products.size.toString() + "件服饰"
                    adapter.resetLabels(recommendBrand.products)
                    ProductUtil.setBigCollectStatus(recommendBrand.isCollected,iv_collect)
                    // The icon is made visible only once a brand has loaded.
                    iv_collect.visibility = View.VISIBLE
                    iv_collect.setOnClickListener {
                        // The same brand object is captured here, so each click toggles from the
                        // flag left by the previous click.
                        collect(recommendBrand,iv_collect)
                    }
                    ll_brand.setOnClickListener {
                        BrandDetailActivity.start(activity, recommendBrand)
                    }
                }
            }
        },{})
    }

    /**
     * A user who is not logged in is sent to the login screen, and the flag and icon stay as they
     * were.
     */
    internal fun collect(brand: ProductBrand,imageview: ImageView) {
        if (!UserManager.getInstance().isLogined) {
            startActivity(LoginChooseActivity::class.java)
            return
        }
        // The flag and icon change before the request. On failure a toast appears, and the flag
        // and icon flip back.
        brand.isCollected = !brand.isCollected
        ProductUtil.setBigCollectStatus(brand.isCollected,imageview)
        // Sends the already-flipped value; success needs no action because the flag and icon are
        // already updated.
        RemoteApi.getInstance().collectBrand(brand.id,brand.isCollected).subscribe({
        },{
            brand.isCollected = !brand.isCollected
            ProductUtil.setBigCollectStatus(brand.isCollected,imageview)
            ToastUtil.toastError(it.message)
        })
    }
}
