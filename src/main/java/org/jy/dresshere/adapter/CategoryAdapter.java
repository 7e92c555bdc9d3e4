/*
 * Shows product categories as rows with an icon and a title. Tapping a row opens ProductsFragment
 * in a single-fragment activity, passing that category's id, TYPE_CATEGORY and name. When the
 * second constructor was given a non-empty sex, it is added to that bundle. setIsCircle switches
 * the icons to circular display.
 */
package org.jy.dresshere.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.core.SingleFragmentActivity;
import jerry.framework.widget.pull.BaseListAdapter;
import jerry.framework.widget.pull.BaseViewHolder;

import org.jy.dresshere.databinding.ItemCategoryNewBinding;
import org.jy.dresshere.model.ProductCategory;
import org.jy.dresshere.ui.order.ProductsFragment;
import org.jy.dresshere.util.ImageUtil;

public class CategoryAdapter extends BaseListAdapter {
	private List<ProductCategory> datas = new ArrayList<>();
	private Context context;
	/**
	 * Read at bind time, so setIsCircle only changes rows bound after it; rows already shown keep
	 * their shape until they are bound again.
	 */
	private boolean isCircle;
	/**
	 * Left null by the one-argument constructor, which makes every click take the overload without
	 * sex.
	 */
	private String sex;

	public CategoryAdapter(Context context) {
		this.context = context;
	}
	public CategoryAdapter(Context context,String sex) {
		this.context = context;
		this.sex=sex;
	}
	

	/**
	 * Copies the categories into the adapter's own list and redraws every row; a null list throws.
	 */
	public void resetProducts(List<ProductCategory> labels) {
		this.datas.clear();
		this.datas.addAll(labels);
		notifyDataSetChanged();
	}

	public void setIsCircle(boolean isCircle) {
		this.isCircle = isCircle;
	}

	@Override
	protected int getDataCount() {
		return datas.size();
	}

	@Override
	protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
		return new LabelHolder(ItemCategoryNewBinding.inflate(LayoutInflater.from(context)));
	}

	class LabelHolder extends BaseViewHolder<ItemCategoryNewBinding> {
		public LabelHolder(ItemCategoryNewBinding viewDataBinding) {
			super(viewDataBinding);
		}

		@Override
		protected void bindView(final int position) {
			final ProductCategory category = datas.get(position);
			if (isCircle) {
				ImageUtil.displayCircleImage(context, mItemBinding.ivImage, category.getIcon());
			} else {
				ImageUtil.displayImage(context, mItemBinding.ivImage, category.getIcon());
			}
			// The row shows getTitle, while the products screen is given getName.
			mItemBinding.tvName.setText(category.getTitle());
			mItemBinding.getRoot().setOnClickListener(v -> {
				// Both branches pass the same id, TYPE_CATEGORY and name. A null or empty sex uses the
				// overload without it.
				if (TextUtils.isEmpty(sex)) {
					SingleFragmentActivity.start(context, ProductsFragment.class, ProductsFragment.getBundle(category.getId(), ProductsFragment.TYPE_CATEGORY, category.getName()));
				} else {
					SingleFragmentActivity.start(context, ProductsFragment.class, ProductsFragment.getBundle(category.getId(), ProductsFragment.TYPE_CATEGORY, category.getName(), sex));
				}
			});
		}
	}

}
