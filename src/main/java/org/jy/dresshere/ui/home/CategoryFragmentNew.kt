/*
 * Shows a category page with two sex radio buttons and a hot brands grid. Checking either button
 * loads that sex's categories from RemoteApi, groups them by type, and shows one row per type,
 * each with its own four-column grid. The grid adapters read the current sex from rb_man when they
 * bind. Hot brands load only once, when the views are set up.
 */
package org.jy.dresshere.ui.home

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import jerry.framework.core.ContentView

import kotlinx.android.synthetic.main.fragment_category_new.*
import kotlinx.android.synthetic.main.item_category_list.view.*

import org.jy.dresshere.R
import org.jy.dresshere.adapter.CategoryAdapter
import org.jy.dresshere.adapter.HotBrandAdapter
import org.jy.dresshere.event.JumpToBrandsEvent
import org.jy.dresshere.model.CategoryType
import org.jy.dresshere.network.RemoteApi
import org.jy.dresshere.ui.BaseFragment

@ContentView(R.layout.fragment_category_new)
class CategoryFragmentNew : BaseFragment() {

    /**
     * Replaced by a new instance on every successful non-empty load.
     */
    private lateinit var categoriesAdapter: TypeAdapter

    override fun initViews() {
        // The buttons are kept exclusive by hand: checking one unchecks the other, whose listener
        // then gets false and does nothing.
        rb_man.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                rb_woman.isChecked = false
                loadCategories("男")
            }
        }
        rb_woman.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                rb_man.isChecked = false
                loadCategories("女")
            }
        }
        // Setting this fires the listener above, so the first load is always for "男".
        rb_man.isChecked = true
        initHotBrands()
    }

    private fun loadCategories(sex: String) {
        // On failure the list is emptied, so categories of the other sex are not left shown.
        RemoteApi.getInstance().getCategories(sex).subscribe({
            if (it.isNotEmpty()) {
                val types = ArrayList<CategoryType>()
                // groupBy keeps each type in order of first appearance. For example, items typed
                // A, B, A become two entries: A with two items and B with one.
                it.groupBy { it.type }.forEach { (t, u) -> types.add(CategoryType(t, u)) }
                rv_category.isNestedScrollingEnabled = false
                rv_category.layoutManager = LinearLayoutManager(activity)
                categoriesAdapter = TypeAdapter()
                rv_category.adapter = categoriesAdapter
                categoriesAdapter.replaceData(types)
            } else {
                categoriesAdapter.data.clear()
                categoriesAdapter.notifyDataSetChanged()
            }
        },{
            rv_category.adapter = null
        })
    }


    inner class TypeAdapter : BaseQuickAdapter<CategoryType, BaseViewHolder>(R.layout.item_category_list) {
        override fun convert(helper: BaseViewHolder, item: CategoryType) {
            helper.itemView.tv_type_name.text = item.name
            helper.itemView.rv_category.isNestedScrollingEnabled = false
            helper.itemView.rv_category.layoutManager = GridLayoutManager(activity,4)
            // The sex is read from the button when the row binds, not taken from the argument of
            // the load that filled the list.
            val productAdapter = CategoryAdapter(activity,if (rb_man.isChecked) "男" else "女")
            productAdapter.resetProducts(item.categories)
            helper.itemView.rv_category.adapter = productAdapter
        }
    }

    private fun initHotBrands() {
        tv_more_brands.setOnClickListener {
            mEventBus.post(JumpToBrandsEvent())
        }
        rv_hot_brands.isNestedScrollingEnabled = false
        rv_hot_brands.layoutManager = GridLayoutManager(activity,3)
        val hotBrandAdapter = HotBrandAdapter(activity)
        rv_hot_brands.adapter = hotBrandAdapter
        // Errors are ignored, and a null result leaves the grid empty.
        RemoteApi.getInstance().getHotBrands().subscribe({
            if (it != null) {
                hotBrandAdapter.resetDatas(it)
            }
        },{})
    }
}
