/*
 * Shows a list of brands, each row with a logo, a name and a product count, and opens the brand
 * detail screen when a row is tapped. resetDatas copies a new list into the adapter's own list and
 * refreshes. The base adapter then sizes the list from getDataCount and calls bindView for each
 * shown position, which reads that list.
 */
package org.jy.dresshere.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.DraweeView;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.widget.pull.BaseListAdapter;
import jerry.framework.widget.pull.BaseViewHolder;

import org.jy.dresshere.databinding.ItemBrandListSearchBinding;
import org.jy.dresshere.model.ProductBrand;
import org.jy.dresshere.ui.order.BrandDetailActivity;
import org.jy.dresshere.util.ImageUtil;

public class SearchBrandListAdapter extends BaseListAdapter {

    private List<ProductBrand> datas = new ArrayList<>();

    private Context context;

    public SearchBrandListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the contents rather than the list object, so holders reading datas see the new
     * entries; passing null makes addAll throw a NullPointerException.
     */
    public void resetDatas(List<ProductBrand> labels) {
        datas.clear();
        datas.addAll(labels);
        notifyDataSetChanged();
    }

    @Override
    protected int getDataCount() {
        return datas.size();
    }

    @Override
    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return new NormalHolder(ItemBrandListSearchBinding.inflate(LayoutInflater.from(context)));
    }

    class NormalHolder extends BaseViewHolder<ItemBrandListSearchBinding> {

        public NormalHolder(ItemBrandListSearchBinding viewDataBinding) {
            super(viewDataBinding);
        }

        @Override
        protected void bindView(final int position) {
            final ProductBrand brand = datas.get(position);
            // The logo view is cast to DraweeView so ImageUtil can load the brand's logo URL into
            // it.
            ImageUtil.displayImage(context, (DraweeView) mItemBinding.ivImage, brand.getLogo());
            mItemBinding.tvName.setText(brand.getName());
            // The count is only written when the brand has a product list, else it is cleared.
            // For example, 3 products show "3件服饰".
            if (brand.getProducts() != null) {
                mItemBinding.tvCount.setText(brand.getProducts().size() + "件服饰");
            } else {
                mItemBinding.tvCount.setText("");
            }
            // A new listener is set on each bind because holders are reused; it captures the brand
            // for this position, so a recycled row opens the brand it now shows.
            mItemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BrandDetailActivity.start(context, brand);
                }
            });
        }
    }
}
