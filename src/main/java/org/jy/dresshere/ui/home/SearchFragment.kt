/*
 * Runs a search screen with two panels. The history panel shows recent keys, hot tags and
 * recommended brands. The results panel shows six tabbed child fragments in a ViewPager. initViews
 * wires the input box, builds the tabs and pages, then fills the history panel from preferences
 * and two remote calls. doSearch handles every query: it switches to the results panel, records
 * the key in the stored history, and pushes the key to each of the six child fragments; clearing
 * the box switches back to the history panel.
 */
package org.jy.dresshere.ui.home

import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View

import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.gson.reflect.TypeToken

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import jerry.framework.core.ContentView
import jerry.framework.util.PreferenceUtil
import jerry.framework.util.ToastUtil

import kotlinx.android.synthetic.main.fragment_search.*
import kotlinx.android.synthetic.main.item_label_search.view.*

import org.jy.dresshere.R
import org.jy.dresshere.adapter.BrandAdapter
import org.jy.dresshere.adapter.FragmentListAdapter
import org.jy.dresshere.adapter.ProductRelateAdapter
import org.jy.dresshere.event.SearchKeyChangedEvent
import org.jy.dresshere.event.SearchLookAllEvent
import org.jy.dresshere.network.RemoteApi
import org.jy.dresshere.ui.BaseFragment
import org.jy.dresshere.util.CollectionsUtil

import tech.linjiang.pandora.Pandora

@ContentView(R.layout.fragment_search)
class SearchFragment : BaseFragment() {

    /**
     * initSearchFragment must run before any doSearch call, because doSearch uses the lateinit
     * child fragments it creates.
     */
    override fun initViews() {
        et_key.setOnFocusChangeListener { v, hasFocus ->

        }
        // Enter sends both a down and an up event; only the up event triggers a search and is
        // consumed, so one press searches once.
        et_key.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {//修改回车键功能
                val action = event.action
                if (action == KeyEvent.ACTION_UP) {//按键松开
                    doSearch(et_key.text.toString().trim())
                    return@setOnKeyListener true
                }
            }
            false

        }
        et_key.addTextChangedListener(object:TextWatcher{
            override fun afterTextChanged(s: Editable) {
                // Only an empty box switches panels; typing alone never searches, which waits for
                // Enter or a label tap.
                if(s.isEmpty()){
                    hideSearchFragment()
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int)= Unit
        })

        initSearchFragment()

        loadRecommendBrand()
        loadHotTags()
        loadRecently()

    }

    private fun loadRecently() {
        val recently = getHistoryKeys()

        if(CollectionsUtil.isNotEmpty(recently)){
            // History is stored newest first, so the first ten are the most recent; each label
            // puts its own key in the box and searches it.
            recently.take(10).forEach {key->
                val flexLayout = layoutInflater.inflate(R.layout.item_label_search, null)
                flexLayout.checkbox.text = key
                flexLayout.checkbox.text
                flexLayout.setOnClickListener {
                    et_key.setText(key)
                    doSearch(key)
                }

                rbl_recently.addView(flexLayout)
            }
        }


    }

    private fun loadHotTags() {

        // Labels are added when the response arrives; on error the hot list stays empty.
        RemoteApi.getInstance().getHotTags().subscribe({ datas ->

            datas.forEach {label->
                val flexLayout = layoutInflater.inflate(R.layout.item_label_search, null)
                flexLayout.checkbox.text = label.title
                flexLayout.checkbox.text
                flexLayout.setOnClickListener {
                    et_key.setText(label.title)
                    doSearch(label.title)

                }
                rbl_hot.addView(flexLayout)
            }

        }, {errorThrowable ->


        })
    }

    private fun initSearchFragment() {

        // Tab order must match the page order below and the indexes in onEventMainThread: 0 all, 1
        // products, 2 brands, 3 articles, 4 community, 5 users.
        val entities = arrayListOf<CustomTabEntity>()
        entities.add(TabEntity("全部", 0, 0))
        entities.add(TabEntity("商品", 0, 0))
        entities.add(TabEntity("品牌", 0, 0))
        entities.add(TabEntity("资讯", 0, 0))
        entities.add(TabEntity("社区", 0, 0))
        entities.add(TabEntity("用户", 0, 0))

        val listFragments = arrayListOf<Fragment>()
        searchAllFragment = SearchAllFragment()
        listFragments.add(searchAllFragment)

        searchProductFragment = SearchProductFragment()
        listFragments.add(searchProductFragment)

        searchBrandFragment = SearchBrandFragment()
        listFragments.add(searchBrandFragment)

        searchArticleFragment = SearchArticleFragment()
        listFragments.add(searchArticleFragment)

        searchPostFragment = SearchPostFragment()
        listFragments.add(searchPostFragment)

        searchUserListFragment = SearchUserListFragment()
        listFragments.add(searchUserListFragment)


        ct_layout.setTabData(entities)

        // Tab selection moves the pager here and page selection moves the tab below, so both stay
        // in step whichever one the user touches.
        ct_layout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                vp_content.currentItem = position


            }

            override fun onTabReselect(position: Int) {

            }
        })
        val fragmentAdapter = FragmentListAdapter(childFragmentManager, listFragments)
        vp_content.setAdapter(fragmentAdapter)

        // With six pages, a limit of five keeps every page alive, so each child keeps its results
        // when the user switches tabs.
        vp_content.setOffscreenPageLimit(5)
        vp_content.setCanScroll(true)
        //监听事件
        vp_content.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                ct_layout.currentTab = position

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

    }

    private fun showSearchFragment() {
        ll_history.visibility = View.GONE
        ll_search.visibility = View.VISIBLE
    }


    private fun hideSearchFragment() {
        ll_history.visibility = View.VISIBLE
        ll_search.visibility = View.GONE
    }

    /**
     * Tabs here show text only; every entry is built with both icon ids as 0.
     */
    class TabEntity(private val title: String, private val selectedIcon: Int, private val unSelectedIcon: Int) : CustomTabEntity {
        override fun getTabTitle(): String = title

        override fun getTabSelectedIcon(): Int = selectedIcon

        override fun getTabUnselectedIcon(): Int = unSelectedIcon
    }

    private fun loadRecommendBrand() {

        // The adapter and layout manager are set only when a non-null list arrives; on error the
        // recommend list stays unset.
        RemoteApi.getInstance().getRecommendBrands().subscribe({ datas ->
            if (datas != null) {
                val adapter = BrandAdapter(activity)
                adapter.resetDatas(datas)
                rv_recommend.layoutManager = LinearLayoutManager(activity)
                rv_recommend.adapter = adapter

            }
        }, { errorThrowable -> })
    }

    private var adapter: ProductRelateAdapter? = null


    private lateinit var searchAllFragment: SearchAllFragment
    private lateinit var searchProductFragment: SearchProductFragment
    private lateinit var searchBrandFragment: SearchBrandFragment
    private lateinit var searchUserListFragment: SearchUserListFragment
    private lateinit var searchArticleFragment: SearchArticleFragment
    private lateinit var searchPostFragment: SearchPostFragment


    fun doSearch(key: String){
        // This fixed key opens the Pandora tool with a toast instead of searching, and is neither
        // saved nor sent to the child fragments.
        if (key=="88888888"){
            Pandora.get().open()
            ToastUtil.showToast("debug模式开启")
            return
        }

        // Only the Enter path trims the key; label taps pass their text as it is.
        if (TextUtils.isEmpty(key)) {

            return
        }

        showSearchFragment()
        // The key is saved before the children are told, so a failing child still leaves the key
        // in history.
        saveKey(key)
        searchAllFragment.onSearchKeyChanged(SearchKeyChangedEvent(key))
        searchProductFragment.onKeyChanged(SearchKeyChangedEvent(key))
        searchBrandFragment.onKeyChanged(SearchKeyChangedEvent(key))
        searchArticleFragment.onKeyChanged(SearchKeyChangedEvent(key))
        searchPostFragment.onKeyChanged(SearchKeyChangedEvent(key))
        searchUserListFragment.onKeyChanged(SearchKeyChangedEvent(key))
    }

    private fun saveKey(key:String) {
        // Example: stored [a, b, c] and key b give [b, a, c]; with ten stored keys and a new one,
        // the oldest falls off the end.
        val keys = PreferenceUtil.getList<String>("history", object : TypeToken<List<String>>() {}.type)
        val history = keys.filter { it != key }.toMutableList()

        history.add(0,key)
        PreferenceUtil.set("history",history.take(10))
    }

    private fun getHistoryKeys():List<String>{
        val type = object : TypeToken<List<String>>() {}.type
        return PreferenceUtil.getList("history", type)
    }


    /**
     * Types other than the five listed leave the pager where it is; the strings must match the tab
     * titles built in initSearchFragment.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEventMainThread(event: SearchLookAllEvent) {
        when(event.type){
            "商品"->vp_content.currentItem = 1
            "品牌"->vp_content.currentItem = 2
            "资讯"->vp_content.currentItem = 3
            "社区"->vp_content.currentItem = 4
            "用户"->vp_content.currentItem = 5
        }

    }
}
