/*
 * Builds a home tab that pages between four product and shop lists and lets the user narrow them
 * by sex, colour, hot tag and category. initViews links the pager and four radio buttons in both
 * directions. It then sets up the filter panel and starts three remote loads, which fill the
 * adapters and the lists mColors, mLabels and mCategories. Each selection writes one of the four
 * filter fields, and postFilterChanged sends all four together as a SpecialFilterChangedEvent on
 * the event bus. A FilterChangedEvent from the bus re-checks a sex button, which drives the same
 * reload-and-post path.
 */
package org.jy.dresshere.ui.home

import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.CompoundButton

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import jerry.framework.core.ContentView
import jerry.framework.util.PreferenceUtil

import kotlinx.android.synthetic.main.fragment_special_sale.*

import org.jy.dresshere.R
import org.jy.dresshere.adapter.FragmentListAdapter
import org.jy.dresshere.adapter.SearchColorLabelAdapter
import org.jy.dresshere.adapter.SearchLabelAdapter
import org.jy.dresshere.context.UserManager
import org.jy.dresshere.event.FilterChangedEvent
import org.jy.dresshere.event.SpecialFilterChangedEvent
import org.jy.dresshere.model.Label
import org.jy.dresshere.model.ProductCategory
import org.jy.dresshere.model.ProductColor
import org.jy.dresshere.network.RemoteApi
import org.jy.dresshere.ui.BaseFragment
import org.jy.dresshere.ui.order.ProductsFragment

import rx.functions.Action1

@ContentView(R.layout.fragment_special_sale)
class SpecialSaleFragment : BaseFragment() {
    /**
     * These are the current filter values, and null means that part of the filter has no
     * constraint. color holds a colour name, while labelId and categoryId hold ids.
     */
    private var color: String? = null
    private var labelId: String? = null
    private var categoryId: String? = null
    private var sex: String? = null
    /**
     * These hold the last lists loaded from RemoteApi, so the adapter positions reported by the
     * selection listeners can be mapped back to items. They are cleared and refilled, never
     * replaced.
     */
    private val mLabels = ArrayList<Label>()
    private val mCategories = ArrayList<ProductCategory>()
    private val mColors = ArrayList<ProductColor>()

    /**
     * initFilter creates these, and initViews calls it before any load starts, so the load
     * callbacks can use them.
     */
    private lateinit var colorAdapter: SearchColorLabelAdapter
    private lateinit var labelAdapter: SearchLabelAdapter<Label>
    private lateinit var categoryAdapter: SearchLabelAdapter<ProductCategory>

    override fun initViews() {
        val fragmentList = ArrayList<Fragment>()
        // The page order must match the positions 0 to 3 used by the radio button listeners below.
        fragmentList.add(ProductsFragment.getFragment(ProductsFragment.TYPE_DISCOUNT))
        fragmentList.add(ProductsFragment.getFragment(ProductsFragment.TYPE_LIMIT))
        fragmentList.add(ShopsFragment.getFragment(ShopsFragment.TYPE_GOOD_SHOP))
        fragmentList.add(SelfShopFragment())

        val adapter = FragmentListAdapter(childFragmentManager, fragmentList)
        vp_content.setAdapter(adapter)
        // With four pages, a limit of 4 keeps every page alive, so switching tabs does not rebuild
        // them.
        vp_content.setOffscreenPageLimit(4)
        vp_content.setCanScroll(true)
        vp_content.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // All four buttons are cleared first, then the one for the new page is checked.
            // Checking it runs its listener, which only points the pager at the page it already
            // shows.
            override fun onPageSelected(position: Int) {
                rb_discount.setChecked(false)
                rb_limit.setChecked(false)
                rb_good_store.setChecked(false)
                rb_self_support.setChecked(false)
                when (position) {
                    0 -> rb_discount.setChecked(true)
                    1 -> rb_limit.setChecked(true)
                    2 -> rb_good_store.setChecked(true)
                    3 -> rb_self_support.setChecked(true)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        rb_discount.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    vp_content.setCurrentItem(0)
                }
            }
        })
        rb_limit.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    vp_content.setCurrentItem(1)
                }
            }
        })
        rb_good_store.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    vp_content.setCurrentItem(2)
                }
            }
        })
        rb_self_support.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    vp_content.setCurrentItem(3)
                }
            }
        })
        // onPageSelected is not called for the first page, so the first button is checked by hand.
        // Its listener moves to page 0, which is already current.
        rb_discount.setChecked(true)
        // initFilter must run before the loads because it creates the adapters that their
        // callbacks fill.
        initFilter()
        loadColors()
        loadLabels()
        loadCategories()
    }

    private fun initFilter() {
        // A logged-in user's sex takes priority over the stored preference; with neither, sex
        // stays null.
        if (UserManager.getInstance().isLogined()) {
            val user = UserManager.getInstance().getUser()
            sex = user.sex
        } else if (PreferenceUtil.constains("KEY_SEX")) {
            sex = PreferenceUtil.getString("KEY_SEX")
        }
        // An empty string is turned into null so it is sent as no filter. Any non-empty value
        // other than the one rb_man writes checks rb_woman.
        if (TextUtils.isEmpty(sex)) {
            sex = null
        } else if (sex!!.equals("男")) {
            rb_man.setChecked(true)
        } else {
            rb_woman.setChecked(true)
        }
        // The sex listeners are attached after the initial check above, so that check neither
        // posts an event nor reloads categories; initViews loads them itself. Each listener runs
        // both when its button is checked and when it is unchecked, and only the checked case
        // writes sex, so one switch runs both listeners.
        rb_man.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    sex = "男"
                }
                postFilterChanged()
                // Categories depend on sex, so they are reloaded here. A selected category that is
                // missing from the new list is dropped in loadCategories.
                loadCategories()
            }
        })
        rb_woman.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked) {
                    sex = "女"
                }
                postFilterChanged()
                loadCategories()
            }
        })
        // Both the icon and the panel itself toggle, so a tap on the open panel closes it.
        iv_filter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                toggleFilter()
            }
        })
        ll_filter.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                toggleFilter()
            }
        })
        rv_colors.setLayoutManager(LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false))
        rv_scene.setLayoutManager(LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false))
        rv_category.setLayoutManager(LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false))

        colorAdapter = SearchColorLabelAdapter(activity)
        colorAdapter.setOnSelectedListener(object : SearchColorLabelAdapter.OnSelectedListener {
            override fun onSelected(position: Int) {
                // The adapter reports -1 when the selection is cleared, which removes the colour
                // constraint. Otherwise the position indexes mColors, the same list that was
                // handed to resetLabels.
                if (position == -1) {
                    color = null
                } else {
                    color = mColors[position].name
                }
                postFilterChanged()
            }
        })
        labelAdapter = SearchLabelAdapter(activity)
        labelAdapter.setOnSelectedListener(object : SearchLabelAdapter.OnSelectedListener {
            override fun onSelected(position: Int) {
                if (position == -1) {
                    labelId = null
                } else {
                    labelId = mLabels[position].id
                }
                postFilterChanged()
            }
        })
        categoryAdapter = SearchLabelAdapter(activity)
        categoryAdapter.setType(SearchLabelAdapter.TYPE_TEXT_IMAGE)
        categoryAdapter.setOnSelectedListener(object : SearchLabelAdapter.OnSelectedListener {
            override fun onSelected(position: Int) {
                if (position == -1) {
                    categoryId = null
                } else {
                    categoryId = mCategories[position].id
                }
                postFilterChanged()
            }
        })
        rv_colors.setAdapter(colorAdapter)
        rv_scene.setAdapter(labelAdapter)
        rv_category.setAdapter(categoryAdapter)
    }

    private fun toggleFilter() {
        // The choice follows the current visibility, so repeated taps alternate between hiding
        // with top_out and showing with top_in.
        if (ll_filter.getVisibility() == View.VISIBLE) {
            ll_filter.setVisibility(View.GONE)
            ll_filter.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.top_out))
        } else {
            ll_filter.setVisibility(View.VISIBLE)
            ll_filter.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.top_in))
        }
    }

    private fun loadColors() {
        val api = RemoteApi.getInstance()
        // Colours are fetched once per initViews. The failure handler does nothing, so on error
        // the row keeps whatever it showed.
        api.getAllColors().subscribe(object : Action1<List<ProductColor>> {
            override fun call(t: List<ProductColor>) {
                mColors.clear()
                mColors.addAll(t)
                colorAdapter.resetLabels(mColors)
            }
        }, object : Action1<Throwable> {
            override fun call(t: Throwable?) {
            }
        })
    }

    private fun loadLabels() {
        val api = RemoteApi.getInstance()
        api.getHotTags().subscribe(object : Action1<List<Label>> {
            override fun call(t: List<Label>?) {
                mLabels.clear()
                mLabels.addAll(t!!)
                // When a tag was already selected, its position in the new list is found by id so
                // the adapter can show it selected. index stays -1 if the id is no longer present.
                if (!TextUtils.isEmpty(labelId)) {
                    var index = -1
                    for (i in 0 until mLabels.size) {
                        val label = mLabels[i]
                        if (TextUtils.equals(label.id, labelId)) {
                            index = i
                            break
                        }
                    }
                    labelAdapter.resetLabels(mLabels, index)
                }
                labelAdapter.resetLabels(mLabels)
            }
        }, object : Action1<Throwable> {
            override fun call(t: Throwable?) {
            }
        })
    }

    private fun loadCategories() {
        val api = RemoteApi.getInstance()
        // This runs at start and after every sex change, so the category row follows the chosen
        // sex; a null sex is passed through as is.
        api.getCategories(sex).subscribe(object : Action1<List<ProductCategory>> {
            override fun call(t: List<ProductCategory>) {
                mCategories.clear()
                mCategories.addAll(t)
                if (!TextUtils.isEmpty(categoryId)) {
                    // Same lookup as for tags: for example, if categoryId matches the third item,
                    // index becomes 2, and if it matches none, index stays -1.
                    var index = -1
                    for (i in 0 until mCategories.size) {
                        val category = mCategories[i]
                        if (TextUtils.equals(category.id, categoryId)) {
                            index = i
                            break
                        }
                    }
                    // The selected category is not offered any more, so drop it from the filter
                    if (index == -1) {
                        categoryId = null
                        postFilterChanged()
                    }
                    categoryAdapter.resetLabels(mCategories, index)
                }
                categoryAdapter.resetLabels(mCategories)
            }
        }, object : Action1<Throwable> {
            // Unlike colours and tags, a failed category load empties the row, so categories for
            // an earlier sex do not stay on screen.
            override fun call(t: Throwable?) {
                mCategories.clear()
                categoryAdapter.resetLabels(mCategories)
            }
        })
    }

    private fun postFilterChanged() {
        // All four fields are always sent together, so a receiver gets the whole filter state
        // rather than only the part that changed; null fields mean no constraint.
        mEventBus.post(SpecialFilterChangedEvent(sex, color, labelId, categoryId))
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onEventMainThread(event: FilterChangedEvent) {
        // The sex was changed elsewhere (drawer, gender screen): checking its button runs the
        // listener above, which reloads the categories and posts the filter to the lists.
        val user = UserManager.getInstance().getUser()
        // With a user, only user.sex is read, even if it is null; without one, the stored
        // preference is used. Any value other than the rb_man string, null included, checks
        // rb_woman. Checking a button that is already checked does not fire its listener, so an
        // unchanged sex causes no reload.
        if ((if (user != null) user.sex else PreferenceUtil.getString("KEY_SEX")) == "男") rb_man.setChecked(true) else rb_woman.setChecked(true)
    }
}
