/*
 * Shows products in a list, with each row drawn by ProductUtil.bindProduct from the Product at its
 * position. resetDatas replaces the whole list and refreshes it, and getDataCount reports the
 * list's size.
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

import org.jy.dresshere.databinding.ItemProductBinding;
import org.jy.dresshere.model.Product;
import org.jy.dresshere.util.ProductUtil;

public class ProductAdapter extends BaseListAdapter {
    private Context context;
    private List<Product> labels = new ArrayList<>();

    public ProductAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument is ignored and the current rows stay; an empty list clears the adapter.
     */
    public void resetDatas(List<Product> datas) {
        if (datas != null) {
            this.labels.clear();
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
        // Inflated without a parent, so the root view has no layout params until the holder sets
        // them.
        return new LabelHolder(ItemProductBinding.inflate(LayoutInflater.from(context)));
    }

    class LabelHolder extends BaseViewHolder<ItemProductBinding> {

        public LabelHolder(ItemProductBinding viewDataBinding) {
            super(viewDataBinding);
            // Gives each row wrap_content width and height, because the inflated view has no
            // layout params of its own.
            mItemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void bindView(int position) {
            final Product label = labels.get(position);
            // All field binding is left to ProductUtil, so this adapter only chooses the Product
            // for each row.
            ProductUtil.bindProduct(context, label, mItemBinding);
        }
    }
}
