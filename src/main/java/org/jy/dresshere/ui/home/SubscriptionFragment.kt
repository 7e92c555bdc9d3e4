/*
 * Shows three child fragments in a swipeable pager and keeps three tab radio buttons in step with
 * it in both directions. initViews builds the pages and wires the listeners. A page change clears
 * all buttons and checks the one for that index, and checking a button moves the pager to its
 * index. Main-thread event handlers jump to a page and rely on the page listener to update the
 * buttons.
 */
package org.jy.dresshere.ui.home

import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.widget.RadioButton

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import jerry.framework.core.ContentView

import org.jy.dresshere.R
import org.jy.dresshere.adapter.FragmentListAdapter
import org.jy.dresshere.event.JumpToBrandsEvent
import org.jy.dresshere.event.JumpToSpecialSellEvent
import org.jy.dresshere.ui.BaseFragment
import org.jy.dresshere.widget.CustomViewPager

@ContentView(R.layout.fragment_subscription)
class SubscriptionFragment : BaseFragment() {

    override fun initViews() {
        // The insertion order fixes the page indices 0, 1 and 2 that the listeners and event
        // handlers hard-code.
        val arrayList = ArrayList<Fragment>();
        arrayList.add(CategoryFragmentNew());
        arrayList.add(BrandListFragment());
        arrayList.add(SpecialSaleFragment());
        val adapter = FragmentListAdapter(childFragmentManager, arrayList);
        view.findViewById<CustomViewPager>(R.id.vp_content).adapter = adapter;
        // A limit of 3 is at least the two pages beside any selected page, so all three fragments
        // stay alive while switching.
        view.findViewById<CustomViewPager>(R.id.vp_content).offscreenPageLimit = 3;
        view.findViewById<CustomViewPager>(R.id.vp_content).canScroll = true;
        // Keep the tab radio buttons in sync with the selected page
        view.findViewById<CustomViewPager>(R.id.vp_content).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Clearing all three first leaves exactly one checked for positions 0 to 2, and
                // none for any other position.
                view.findViewById<RadioButton>(R.id.rb_category).isChecked = false;
                view.findViewById<RadioButton>(R.id.rb_brand).isChecked = false;
                view.findViewById<RadioButton>(R.id.rb_special_sell).isChecked = false;

                when (position) {
                    0 -> {
                        view.findViewById<RadioButton>(R.id.rb_category).isChecked = true;
                    }
                    1 -> {
                        view.findViewById<RadioButton>(R.id.rb_brand).isChecked = true;
                    }
                    2 -> {
                        view.findViewById<RadioButton>(R.id.rb_special_sell).isChecked = true;
                    }

                }

            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // Each listener acts only on a check. The unchecks above do nothing, and a check sets the
        // page that is already shown.
        view.findViewById<RadioButton>(R.id.rb_category).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                view.findViewById<CustomViewPager>(R.id.vp_content).currentItem = 0;
            }
        }
        view.findViewById<RadioButton>(R.id.rb_brand).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                view.findViewById<CustomViewPager>(R.id.vp_content).currentItem = 1;
            }
        }
        view.findViewById<RadioButton>(R.id.rb_special_sell).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                view.findViewById<CustomViewPager>(R.id.vp_content).currentItem = 2;
            }
        }

        // This runs after the listeners are attached, so it also drives the pager to page 0.
        view.findViewById<RadioButton>(R.id.rb_category).isChecked = true;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEventMainThread(event: JumpToBrandsEvent) {
        // Index 1 is BrandListFragment, so onPageSelected then checks rb_brand.
        view.findViewById<CustomViewPager>(R.id.vp_content).currentItem = 1;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEventMainThread(event: JumpToSpecialSellEvent) {
        // Index 2 is SpecialSaleFragment; onPageSelected then checks rb_special_sell.
        view.findViewById<CustomViewPager>(R.id.vp_content).currentItem = 2;
    }
}
