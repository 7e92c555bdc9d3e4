/*
 * Lists hot tags, each shown as an icon with a title, inside a pull-list adapter. resetTags
 * replaces the data and redraws the list. getDataCount decides how many positions are bound, and
 * each TagHolder reads its Label by position. Tapping a tag's icon opens ProductsFragment in a
 * SingleFragmentActivity, filtered by that label.
 */
package org.jy.dresshere.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jerry.framework.core.SingleFragmentActivity
import jerry.framework.widget.pull.BaseListAdapter

import kotlinx.android.synthetic.main.item_hot_tag.view.*

import org.jy.dresshere.R
import org.jy.dresshere.model.Label
import org.jy.dresshere.ui.order.ProductsFragment
import org.jy.dresshere.util.ImageUtil

class HotTagAdapter(private val context: Context) : BaseListAdapter() {
    private val tags = ArrayList<Label>()

    private var onSelectedListener: OnSelectedListener? = null

    /**
     * The tags are copied into the internal list, so later changes to the caller's list have no
     * effect until the next reset. notifyDataSetChanged then rebinds every row.
     */
    fun resetTags(tags: List<Label>) {
        this.tags.clear()
        this.tags.addAll(tags)
        notifyDataSetChanged()
    }

    override fun getDataCount() = tags.size

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_hot_tag, parent, false)
        return TagHolder(view)
    }

    fun setOnSelectedListener(listener: OnSelectedListener) {
        this.onSelectedListener = listener
    }

    inner class TagHolder(view: View) : BaseViewHolder(view) {
        init {
            // This replaces the layout params set at inflation, so each tag sizes itself to its
            // icon and title.
            mItemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        override fun bindView(position: Int) {
            // The position is expected to lie in [0, getDataCount()). This holds because the count
            // comes from the same list.
            val tag = tags[position]
            val view = mItemView
            val context = view.context

            ImageUtil.displayRadiusImage(context, view.iv_image, tag.icon)
            view.tv_name.text = tag.title

            // The click listener is set again on every bind and captures the current tag. A
            // recycled holder therefore opens the label it now shows, not an earlier one.
            view.iv_image.setOnClickListener{
                val id = tag.id
                SingleFragmentActivity.start(view.context, ProductsFragment::class.java, ProductsFragment.getBundle(id, ProductsFragment.TYPE_LABEL, tag.title))
            }
        }
    }

    interface OnSelectedListener {
        fun onSelected(position: Int)
    }
}
