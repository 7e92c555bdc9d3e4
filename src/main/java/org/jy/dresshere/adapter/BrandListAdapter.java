/*
 * Lists brands in two row kinds, chosen by each brand's tag flag: brand rows with logo and name
 * that open the brand's detail screen on tap, and tag rows built from a separate layout.
 * resetDatas replaces the list. getItemType reads the flag at each position, and createHolder
 * turns that type into the matching holder and binding.
 */
package org.jy.dresshere.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.widget.pull.BaseListAdapter;
import jerry.framework.widget.pull.BaseViewHolder;

import org.jy.dresshere.databinding.ItemBrandListBinding;
import org.jy.dresshere.databinding.ItemBrandTagBinding;
import org.jy.dresshere.model.ProductBrand;
import org.jy.dresshere.ui.order.BrandDetailActivity;
import org.jy.dresshere.util.ImageUtil;

public class BrandListAdapter extends BaseListAdapter {
    private List<ProductBrand> datas = new ArrayList<>();
    private Context context;

    public BrandListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the brands into the adapter's own list and redraws every row; the passed list is not
     * kept, and a null list throws.
     */
    public void resetDatas(List<ProductBrand> labels) {
        this.datas.clear();
        this.datas.addAll(labels);
        notifyDataSetChanged();
    }

    @Override
    protected int getDataCount() {
        return datas.size();
    }


    // 2 = tag row, 1 = normal brand row
    @Override
    protected int getItemType(final int position) {
        ProductBrand brand = datas.get(position);
        return brand.isTag() ? 2 : 1;

    }

    @Override
    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        // Only type 2 gets a tag row; any other type, which here means 1, gets a brand row.
        return viewType == 2 ? new TagHolder(ItemBrandTagBinding.inflate(LayoutInflater.from(context))) : new NormalHolder(ItemBrandListBinding.inflate(LayoutInflater.from(context)));
    }

    class NormalHolder extends BaseViewHolder<ItemBrandListBinding> {
        public NormalHolder(ItemBrandListBinding viewDataBinding) {
            super(viewDataBinding);
        }

        @Override
        protected void bindView(final int position) {
            final ProductBrand brand = datas.get(position);
            ImageUtil.displayImage(context, mItemBinding.ivImage, brand.getLogo());
            mItemBinding.tvName.setText(brand.getName());
            // The listener is set again on each bind, so a recycled row opens the brand now at its
            // position rather than the one it showed before.
            mItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BrandDetailActivity.start(context, brand);
                }
            });
        }
    }

    class TagHolder extends BaseViewHolder<ItemBrandTagBinding> {
        public TagHolder(ItemBrandTagBinding viewDataBinding) {
            super(viewDataBinding);
        }

        @Override
        protected void bindView(final int position) {
            final ProductBrand brand = datas.get(position);
        }
    }
}
