/*
 * Builds a five-page pager of article lists and links it both ways to five radio buttons. When a
 * page is selected, every button is unchecked and the matching one is checked. When a button
 * becomes checked, the pager moves to that button's page. The last step checks the first button,
 * which fires its listener and puts the pager on page 0.
 */
package org.jy.dresshere.ui.home

import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.widget.RadioButton
import jerry.framework.core.ContentView
import org.jy.dresshere.R
import org.jy.dresshere.adapter.FragmentListAdapter
import org.jy.dresshere.ui.BaseFragment
import org.jy.dresshere.widget.CustomViewPager

@ContentView(R.layout.fragment_information)
class InformationFragment : BaseFragment() {

    override fun initViews() {
        val list = ArrayList<Fragment>()
        // Each page is an ArticleListFragment for one type string. The order of this list fixes
        // the page index that each radio button maps to below, from rb_hot at 0 to rb_business at
        // 4.
        list.add(ArticleListFragment.fromType(""))
        list.add(ArticleListFragment.fromType("穿搭"))
        list.add(ArticleListFragment.fromType("运动"))
        list.add(ArticleListFragment.fromType("潮流"))
        list.add(ArticleListFragment.fromType("商务"))
        val adapter = FragmentListAdapter(childFragmentManager, list)
        view!!.findViewById<CustomViewPager>(R.id.vp_content).adapter = adapter
        // There are only five pages, so a limit of 5 keeps every page within the retained range
        // and none is torn down when it goes off screen.
        view!!.findViewById<CustomViewPager>(R.id.vp_content).offscreenPageLimit = 5
        view!!.findViewById<CustomViewPager>(R.id.vp_content).setCanScroll(true)
        view!!.findViewById<CustomViewPager>(R.id.vp_content).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // keep the tab buttons in sync with the current page
            override fun onPageSelected(position: Int) {
                // Checking a button from here fires its check listener, which asks the pager for
                // the page already shown. Unchecking the others fires their listeners with false,
                // and those are ignored.
                view!!.findViewById<RadioButton>(R.id.rb_hot).isChecked = false
                view!!.findViewById<RadioButton>(R.id.rb_looks).isChecked = false
                view!!.findViewById<RadioButton>(R.id.rb_sport).isChecked = false
                view!!.findViewById<RadioButton>(R.id.rb_tide).isChecked = false
                view!!.findViewById<RadioButton>(R.id.rb_business).isChecked = false
                when (position) {
                    0 -> view!!.findViewById<RadioButton>(R.id.rb_hot).isChecked = true
                    1 -> view!!.findViewById<RadioButton>(R.id.rb_looks).isChecked = true
                    2 -> view!!.findViewById<RadioButton>(R.id.rb_sport).isChecked = true
                    3 -> view!!.findViewById<RadioButton>(R.id.rb_tide).isChecked = true
                    4 -> view!!.findViewById<RadioButton>(R.id.rb_business).isChecked = true
                }
            }
        })
        // Each button reacts only when it becomes checked, and moves the pager to the index that
        // matches its place in the list.
        view!!.findViewById<RadioButton>(R.id.rb_hot).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                view!!.findViewById<CustomViewPager>(R.id.vp_content).setCurrentItem(0)
            }
        }
        view!!.findViewById<RadioButton>(R.id.rb_looks).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                view!!.findViewById<CustomViewPager>(R.id.vp_content).setCurrentItem(1)
            }
        }
        view!!.findViewById<RadioButton>(R.id.rb_sport).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                view!!.findViewById<CustomViewPager>(R.id.vp_content).setCurrentItem(2)
            }
        }
        view!!.findViewById<RadioButton>(R.id.rb_tide).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                view!!.findViewById<CustomViewPager>(R.id.vp_content).setCurrentItem(3)
            }
        }
        view!!.findViewById<RadioButton>(R.id.rb_business).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                view!!.findViewById<CustomViewPager>(R.id.vp_content).setCurrentItem(4)
            }
        }
        // Checking rb_hot fires the listener set just above it, so this call both marks the first
        // tab and moves the pager to page 0.
        view!!.findViewById<RadioButton>(R.id.rb_hot).isChecked = true
    }
}
