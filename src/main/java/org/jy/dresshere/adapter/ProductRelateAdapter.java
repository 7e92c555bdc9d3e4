/*
 * Shows related products, with each row drawn by ProductUtil.bindRelateProduct on the
 * related-product item layout. resetLabels replaces the list and refreshes it, and getDataCount
 * returns the list's size.
 */
package org.jy.dresshere.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.widget.pull.BaseListAdapter;
import jerry.framework.widget.pull.BaseViewHolder;

import org.jy.dresshere.databinding.ItemProductRelateBinding;
import org.jy.dresshere.model.Product;
import org.jy.dresshere.util.ProductUtil;

public class ProductRelateAdapter extends BaseListAdapter {
    private Context context;
    private List<Product> labels = new ArrayList<>();

    public ProductRelateAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument leaves the current rows as they are; an empty list removes them all.
     */
    public void resetLabels(List<Product> datas) {
        if (datas != null) {
            labels.clear();
            this.labels.addAll(datas);
            notifyDataSetChanged();
        }
    }

    @Override
    protected int getDataCount() {
        return labels.size();
    }

    @Override
    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the row has no layout params until the holder's
        // constructor sets them.
        return new LabelHolder(ItemProductRelateBinding.inflate(LayoutInflater.from(context)));
    }

    class LabelHolder extends BaseViewHolder<ItemProductRelateBinding> {

        public LabelHolder(ItemProductRelateBinding viewDataBinding) {
            super(viewDataBinding);
            // The item is sized to wrap its content in both directions, because inflating without
            // a parent gave it no params.
            mItemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void bindView(int position) {
            final Product label = labels.get(position);
            // The related layout has its own binding, so ProductUtil uses its related-product
            // method here rather than bindProduct.
            ProductUtil.bindRelateProduct(context, label, mItemBinding);
        }
    }
}
