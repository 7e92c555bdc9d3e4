/*
 * Shows products as rows with the first snapshot image, the product name and its category's name.
 * resetDatas replaces the list that the holder reads by position, and the rows set no click
 * handling.
 */
package org.jy.dresshere.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.widget.pull.BaseListAdapter;
import jerry.framework.widget.pull.BaseViewHolder;

import org.jy.dresshere.databinding.ItemGoodsNewBinding;
import org.jy.dresshere.model.Product;
import org.jy.dresshere.util.ImageUtil;

public class ClothesAdapter extends BaseListAdapter {
    private List<Product> labels = new ArrayList<>();
    private Context context;

    public ClothesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the products into the adapter's own list and redraws every row; a null list throws.
     */
    public void resetDatas(List<Product> labels) {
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
        return new LabelHolder(ItemGoodsNewBinding.inflate(LayoutInflater.from(context)));
    }

    class LabelHolder extends BaseViewHolder<ItemGoodsNewBinding> {
        public LabelHolder(ItemGoodsNewBinding viewDataBinding) {
            super(viewDataBinding);
        }

        @Override
        protected void bindView(final int position) {
            final Product item = labels.get(position);
            // Each product needs a non-empty snapshot list and a category. The first snapshot and
            // the category name are read without checks, so binding throws if either is missing.
            ImageUtil.displayImage(context, mItemBinding.ivImage, item.getSnapshots().get(0));
            mItemBinding.tvName.setText(item.getName());
            mItemBinding.tvCategory.setText(item.getCategory().getName());
        }
    }
}
