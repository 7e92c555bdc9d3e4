/*
 * Shows brand logos in tiles sized so that three fit across the screen, and each tile opens the
 * brand's detail screen on tap. resetDatas replaces the list that the holder reads by position.
 * The tile size is computed again on every bind.
 */
package org.jy.dresshere.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.util.DimenUtil;
import jerry.framework.widget.pull.BaseListAdapter;
import jerry.framework.widget.pull.BaseViewHolder;

import org.jy.dresshere.databinding.ItemBrandNewBinding;
import org.jy.dresshere.model.ProductBrand;
import org.jy.dresshere.ui.order.BrandDetailActivity;
import org.jy.dresshere.util.ImageUtil;

public class HotBrandAdapter extends BaseListAdapter {
	private List<ProductBrand> labels = new ArrayList<>();
	private Context context;

	public HotBrandAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Copies the brands into the adapter's own list and redraws every row; a null list throws.
	 */
	public void resetDatas(List<ProductBrand> labels) {
		this.labels.clear();
		this.labels.addAll(labels);
		notifyDataSetChanged();
	}

	@Override
	protected int getDataCount() {
		return labels.size();
	}

	@Override
	protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
		return new LabelHolder(ItemBrandNewBinding.inflate(LayoutInflater.from(context)));
	}

	class LabelHolder extends BaseViewHolder<ItemBrandNewBinding> {
		public LabelHolder(ItemBrandNewBinding viewDataBinding) {
			super(viewDataBinding);
		}

		@Override
		protected void bindView(final int position) {
			// Screen width minus 28 dp is split into three with integer division. For example,
			// 1080 px at a density where 28 dp is 84 px gives (1080 - 84) / 3 = 332 px wide, and
			// 332 * 0.51 gives 169 px high after truncation.
			int itemWidth = (DimenUtil.getScreenWidth(context) - DimenUtil.dip2px(context, 28.0F)) / 3;
			int itemHeight = (int) (itemWidth * 0.51);
			mItemBinding.llContent.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemHeight));
			final ProductBrand label = labels.get(position);
			ImageUtil.displayImage(context, mItemBinding.ivImage, label.getLogo());
			mItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					BrandDetailActivity.start(context, label);
				}
			});
		}
	}
}
