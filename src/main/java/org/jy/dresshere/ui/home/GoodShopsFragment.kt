/*
 * Fetches the shop list once when views are set up and shows it in this fragment's root view,
 * which is cast to a RecyclerView.
 */
package org.jy.dresshere.ui.home

import android.support.v7.widget.RecyclerView
import jerry.framework.core.ContentView
import org.jy.dresshere.R
import org.jy.dresshere.adapter.GoodShopsAdapter
import org.jy.dresshere.event.SpecialFilterChangedEvent
import org.jy.dresshere.network.RemoteApi
import org.jy.dresshere.ui.BaseFragment

@ContentView(R.layout.fragment_recyclerview)
class GoodShopsFragment : BaseFragment() {

    private lateinit var adapter: GoodShopsAdapter

    override fun initViews() {
       loadDatas()
    }

    private fun loadDatas() {
        // The filter event is built with four nulls; the adapter is created and attached only for
        // a non-null result, so it stays uninitialized on a null result.
        RemoteApi.getInstance().getGoodShops(SpecialFilterChangedEvent(null, null, null, null)).subscribe({ results ->
            results?.let {
                adapter = GoodShopsAdapter(it)
                (view as RecyclerView).adapter = adapter
            }
        }, {
            // load errors are ignored
        })
    }
}
