/*
 * Brand screen with two lists: a three-column grid of hot brands and a full brand list below it.
 * initViews builds each list with an empty adapter first. It then subscribes to a RemoteApi call
 * that fills that adapter when data arrives.
 */
package org.jy.dresshere.ui.home

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager

import jerry.framework.core.ContentView

import kotlinx.android.synthetic.main.fragment_brand_list.*

import org.jy.dresshere.R
import org.jy.dresshere.adapter.BrandListAdapter
import org.jy.dresshere.adapter.HotBrandAdapter
import org.jy.dresshere.network.RemoteApi
import org.jy.dresshere.ui.BaseFragment

/**
 * 品牌列表
 */

@ContentView(R.layout.fragment_brand_list)
class BrandListFragment : BaseFragment() {

    override fun initViews() {
        initHotBrands()
        initBrandList()
    }


    private fun initHotBrands() {
        // Nested scrolling is turned off so that this list does not take part in nested scrolling.
        rv_hot_brands.isNestedScrollingEnabled = false
        rv_hot_brands.layoutManager = GridLayoutManager(activity,3)
        val adapter = HotBrandAdapter(activity)
        rv_hot_brands.adapter = adapter

        val api = RemoteApi.getInstance()
        // A null result skips the reset, and an error is dropped. In both cases the grid stays
        // empty.
        api.getHotBrands().subscribe({
            it?.let {
                adapter.resetDatas(it)
            }
        }, {
            // errors are ignored
        })

    }

    private fun initBrandList() {
        rv_brand_list.isNestedScrollingEnabled = false
        rv_brand_list.layoutManager = LinearLayoutManager(activity)
        val adapter = BrandListAdapter(activity)
        rv_brand_list.adapter = adapter

        val api = RemoteApi.getInstance()
        // Same pattern as the hot brands: a null result or a failed request leaves the brand list
        // empty.
        api.getAllBrands().subscribe({
            it?.let {
                adapter.resetDatas(it)
            }
        }, {
            // errors are ignored
        })
    }

}
