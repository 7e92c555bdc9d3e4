/*
 * Shows each shop as one row with its logo, name, product count and a horizontal strip of its
 * products. BaseQuickAdapter calls convert for every row it binds, and the row's views are looked
 * up from the inflated item_brand_good layout each time. The nested strip gets its own
 * ProductAdapter on every bind.
 */
package org.jy.dresshere.adapter

import android.annotation.SuppressLint
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView

import org.jy.dresshere.R
import org.jy.dresshere.model.Shop
import org.jy.dresshere.util.CollectionsUtil
import org.jy.dresshere.util.ImageUtil

class GoodShopsAdapter(data: List<Shop>) : BaseQuickAdapter<Shop, BaseViewHolder>(R.layout.item_brand_good, data) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: Shop) {
        val view = helper.itemView

        ImageUtil.displayImage(view.context, view.findViewById<SimpleDraweeView>(R.id.iv_recommend_brand), item.logo)

        view.findViewById<TextView>(R.id.tv_name).text = item.name

        // The count is the size of the products list with a fixed suffix, so 3 products show
        // "3件服饰". A null list shows "0件服饰".
        if (item.products != null) {
            view.findViewById<TextView>(R.id.tv_count).text = item.products!!.size.toString() + "件服饰"
        } else {
            view.findViewById<TextView>(R.id.tv_count).text = "0件服饰"
        }

        // The strip is hidden with GONE when products is null or empty. This stops a recycled row
        // from still showing the previous shop's products.
        if (item.products != null && CollectionsUtil.isNotEmpty(item.products)) {

            // A new layout manager and ProductAdapter are built on every bind, so the strip always
            // holds only this shop's products.
            view.findViewById<RecyclerView>(R.id.rv_content).layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
            view.findViewById<RecyclerView>(R.id.rv_content).adapter = ProductAdapter(view.context).apply {
                resetDatas(item.products)
            }

            view.findViewById<RecyclerView>(R.id.rv_content).visibility = View.VISIBLE
        } else {
            view.findViewById<RecyclerView>(R.id.rv_content).visibility = View.GONE
        }


    }
}
