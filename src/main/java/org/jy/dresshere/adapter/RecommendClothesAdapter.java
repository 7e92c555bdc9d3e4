/*
 * Holds a copy of product-category entries and reports their count to the base list adapter, which
 * creates one goods-item row per entry through createHolder; resetProducts replaces the whole list
 * and refreshes every row.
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
import org.jy.dresshere.model.ProductCategoryString;

public class RecommendClothesAdapter extends BaseListAdapter {

    private List<ProductCategoryString> labels = new ArrayList<>();

    private Context context;

    public RecommendClothesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears before copying, so the adapter never mixes entries from two calls; the caller's list
     * is copied into the adapter's own list, so later adds or removals on the caller's list are
     * not seen.
     */
    public void resetProducts(List<ProductCategoryString> labels) {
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
            final ProductCategoryString label = labels.get(position);
        }
    }
}
