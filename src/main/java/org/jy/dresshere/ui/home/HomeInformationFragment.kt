/*
 * Hosts two child fragments in one container and switches which is visible. Both are added in
 * initViews, which then shows the first.
 */
package org.jy.dresshere.ui.home

import jerry.framework.core.ContentView
import org.jy.dresshere.R
import org.jy.dresshere.ui.BaseFragment

@ContentView(R.layout.fragment_home_information)
class HomeInformationFragment : BaseFragment() {

    /**
     * Reuses a child already registered under the tag when the fragment manager still holds one,
     * so a second copy is not created; otherwise it makes a new one.
     */
    private val informationFragment by lazy {
        childFragmentManager.findFragmentByTag("information") as? InformationFragment ?: InformationFragment()
    }
    private val communityFragment by lazy {
        childFragmentManager.findFragmentByTag("community") as? CommunityFragment ?: CommunityFragment()
    }

    override fun initViews() {
        // The isAdded checks keep a repeated initViews from adding the same child twice.
        if (!informationFragment.isAdded) childFragmentManager.beginTransaction().add(R.id.fl_content, informationFragment, "information").commit()
        if (!communityFragment.isAdded) childFragmentManager.beginTransaction().add(R.id.fl_content, communityFragment, "community").commit()
        select(0)
    }

    /**
     * Only 0 and 1 switch the visible child; any other position does nothing.
     */
    fun select(position: Int) {
        when (position) {
            0 -> childFragmentManager.beginTransaction().show(informationFragment).hide(communityFragment).commit()
            1 -> childFragmentManager.beginTransaction().show(communityFragment).hide(informationFragment).commit()
        }
    }
}
