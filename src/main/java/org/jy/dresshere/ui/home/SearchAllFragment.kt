/*
 * Shows one screen of combined search results in five sections: users, products, brands, articles
 * and posts. Each section is a RecyclerView inside its own container. initViews builds one adapter
 * per list. Key changes arrive as bus events on the main thread; search then cancels any earlier
 * request, starts a new one, and on success refills the adapters and shows or hides each section
 * and the empty view. Taps on a section's "all" button post a SearchLookAllEvent, and
 * onDestroyView cancels any request still pending.
 */
package org.jy.dresshere.ui.home

import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import jerry.framework.core.ContentView

import kotlinx.android.synthetic.main.fragment_search_all.*

import org.jy.dresshere.R
import org.jy.dresshere.adapter.ArticleAdapter
import org.jy.dresshere.adapter.PostAdapter
import org.jy.dresshere.adapter.ProductAdapter
import org.jy.dresshere.adapter.SearchBrandListAdapter
import org.jy.dresshere.adapter.UserAdapter
import org.jy.dresshere.event.SearchKeyChangedEvent
import org.jy.dresshere.event.SearchLookAllEvent
import org.jy.dresshere.model.SearchData
import org.jy.dresshere.network.RemoteApi
import org.jy.dresshere.ui.BaseFragment
import org.jy.dresshere.util.CollectionsUtil

import rx.Subscription
import rx.functions.Action1

@ContentView(R.layout.fragment_search_all)
class SearchAllFragment : BaseFragment() {

    /**
     * The last key received from SearchKeyChangedEvent, passed unchanged to searchAll; it may be
     * null or empty.
     */
    private var key: String? = null

    /**
     * Holds the request now in flight so that a newer search or onDestroyView can cancel it.
     */
    private var searchSubscription: Subscription? = null

    /**
     * The adapters are assigned in initViews, so they must not be touched before it has run.
     */
    private lateinit var userAdapter: UserAdapter
    private lateinit var productAdapter: ProductAdapter
    private lateinit var brandAdapter: SearchBrandListAdapter
    private lateinit var articleAdapter: ArticleAdapter
    private lateinit var postAdapter: PostAdapter

    /**
     * The order has no effect on the result, since each init step only wires its own list and
     * adapter.
     */
    override fun initViews() {
        initUsers()
        initProduct()
        initBrand()
        initArticle()
        initPost()
    }

    private fun initUsers() {
        // Turning off nested scrolling means the list does not scroll on its own.
        rv_users.isNestedScrollingEnabled = false
        rv_users.layoutManager = LinearLayoutManager(activity)
        userAdapter = UserAdapter(activity)

        rv_users.adapter = userAdapter
    }

    private fun initProduct() {
        // Each "all" button posts its own fixed label, and the bus subscribers decide what to do
        // with it. These listeners sit here rather than in a method of their own.
        tv_all_users.setOnClickListener { mEventBus.post(SearchLookAllEvent("用户")) }
        tv_all_product.setOnClickListener { mEventBus.post(SearchLookAllEvent("商品")) }
        tv_all_article.setOnClickListener { mEventBus.post(SearchLookAllEvent("资讯")) }
        tv_all_brand.setOnClickListener { mEventBus.post(SearchLookAllEvent("品牌")) }
        tv_all_post.setOnClickListener { mEventBus.post(SearchLookAllEvent("社区")) }

        rv_product.isNestedScrollingEnabled = false
        // Products are laid out three per row, so seven results fill three rows (3, 3, 1).
        rv_product.layoutManager = GridLayoutManager(activity, 3)
        productAdapter = ProductAdapter(activity)

        rv_product.adapter = productAdapter
    }

    private fun initBrand() {
        rv_brand.isNestedScrollingEnabled = false
        rv_brand.layoutManager = LinearLayoutManager(activity)
        brandAdapter = SearchBrandListAdapter(activity)

        rv_brand.adapter = brandAdapter
    }

    private fun initArticle() {
        rv_article.isNestedScrollingEnabled = false
        rv_article.layoutManager = LinearLayoutManager(activity)
        articleAdapter = ArticleAdapter(activity)

        rv_article.adapter = articleAdapter
    }

    private fun initPost() {
        rv_post.isNestedScrollingEnabled = false
        rv_post.layoutManager = LinearLayoutManager(activity)
        postAdapter = PostAdapter(activity)

        rv_post.adapter = postAdapter
    }

    /**
     * Runs on the main thread because the handler changes view visibility straight away.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onSearchKeyChanged(event: SearchKeyChangedEvent) {
        key = event.key
        // An empty or null key hides all five sections and shows the empty view. search still runs
        // afterwards, and if a result arrives it sets the visibility again.
        if (TextUtils.isEmpty(key)) {
            ll_users.visibility = View.GONE
            ll_article.visibility = View.GONE
            ll_product.visibility = View.GONE
            ll_brand.visibility = View.GONE
            ll_post.visibility = View.GONE

            tv_empty.visibility = View.VISIBLE
        }

        // Runs for every key change, including an empty key.
        search()

    }

    private fun search() {
        // The safe call skips the progress bar when the synthetic view lookup gives null, for
        // example when there is no view.
        pb_loading?.visibility = View.VISIBLE
        // Cancelling first means a slow earlier response cannot overwrite the results of the newer
        // key.
        searchSubscription?.unsubscribe()
        searchSubscription = RemoteApi.getInstance().searchAll(key)
                .subscribe(Action1<SearchData.Result> {
                            pb_loading?.visibility = View.GONE
                            // A null result only hides the progress bar, so the sections keep
                            // whatever they last showed.
                            if (it != null) {
                                // The flag stays true only if all five lists are empty. For
                                // example, a result with no users but two posts clears the flag
                                // and hides the empty view.
                                var empty = true
                                if (CollectionsUtil.isNotEmpty(it.users)) {
                                    empty = false
                                    ll_users.visibility = View.VISIBLE
                                    userAdapter.resetDatas(it.users)
                                } else {
                                    ll_users.visibility = View.GONE
                                }
                                if (CollectionsUtil.isNotEmpty(it.products)) {
                                    empty = false
                                    ll_product.visibility = View.VISIBLE
                                    productAdapter.resetDatas(it.products)
                                } else {
                                    ll_product.visibility = View.GONE
                                }
                                if (CollectionsUtil.isNotEmpty(it.brands)) {
                                    empty = false
                                    ll_brand.visibility = View.VISIBLE
                                    brandAdapter.resetDatas(it.brands)
                                } else {
                                    ll_brand.visibility = View.GONE
                                }
                                if (CollectionsUtil.isNotEmpty(it.articles)) {
                                    empty = false
                                    ll_article.visibility = View.VISIBLE
                                    articleAdapter.resetDatas(it.articles)
                                } else {
                                    ll_article.visibility = View.GONE
                                }
                                if (CollectionsUtil.isNotEmpty(it.posts)) {
                                    empty = false
                                    ll_post.visibility = View.VISIBLE
                                    postAdapter.resetDatas(it.posts)
                                } else {
                                    ll_post.visibility = View.GONE
                                }

                                // The empty view is shown only when every section came back empty.
                                tv_empty.visibility = if (empty) View.VISIBLE else View.GONE

                            }
                        },
                        Action1<Throwable> {
                            // On error only the progress bar is hidden, so the earlier results and
                            // visibility stay as they were.
                            pb_loading?.visibility = View.GONE
                        })
    }

    override fun onDestroyView() {
        // Cancelling here stops a late result from reaching the synthetic views after the
        // fragment's view is gone.
        searchSubscription?.unsubscribe()
        searchSubscription = null
        super.onDestroyView()
    }

}
