/*
 * Shows a vertical RecyclerView of the products in goods, split by a drawable divider. Each row
 * shows a product's first snapshot image, its name and its first size, and tapping the image opens
 * the product detail screen through SingleFragmentActivity. A listener passed to
 * setOnClickListener is kept for rows rather than set on this view, and is attached to each row
 * root as the row is bound.
 */
package org.jy.dresshere.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.core.SingleFragmentActivity;
import jerry.framework.widget.pull.BaseListAdapter;
import jerry.framework.widget.pull.BaseViewHolder;
import jerry.framework.widget.pull.DividerItemDecoration;

import org.jy.dresshere.R;
import org.jy.dresshere.databinding.ItemOrderGoodsBinding;
import org.jy.dresshere.databinding.ViewOrderGoodsListBinding;
import org.jy.dresshere.model.Order;
import org.jy.dresshere.model.ProductSize;
import org.jy.dresshere.model.SimpleProduct;
import org.jy.dresshere.ui.order.ProductDetailFragment;
import org.jy.dresshere.util.ImageUtil;

public class GoodsListView extends LinearLayout {
    private ViewOrderGoodsListBinding binding;
    private GoodsAdapter goodsAdapter;

    private OnClickListener onClickListener;

    /**
     * Shared by the adapter and holders: getDataCount reports its size and bindView reads the
     * element at the bound position.
     */
    private List<SimpleProduct> goods = new ArrayList<>();


    public GoodsListView(Context context) {
        super(context);
        init(context);
    }

    public GoodsListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoodsListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // attachToParent is true, so the inflated root becomes a child of this LinearLayout.
        binding = ViewOrderGoodsListBinding.inflate(LayoutInflater.from(context), this, true);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(context));

        goodsAdapter = new GoodsAdapter();
        binding.rvContent.setAdapter(goodsAdapter);
        binding.rvContent.addItemDecoration(new DividerItemDecoration(context, R.drawable.list_divider));
    }

    public void resetData(Order order) {

    }


    /**
     * Does not call super, so the list view itself never gets l. Rows bound after this call get
     * it, and rows bound earlier keep what they had until rebound.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        onClickListener = l;
    }

    class GoodsAdapter extends BaseListAdapter {

        @Override
        protected int getDataCount() {
            return goods.size();
        }

        @Override
        protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
            return new GoodsHolder(ItemOrderGoodsBinding.inflate(LayoutInflater.from(parent.getContext())));
        }
    }

    class GoodsHolder extends BaseViewHolder<ItemOrderGoodsBinding> {
        public GoodsHolder(ItemOrderGoodsBinding viewDataBinding) {
            super(viewDataBinding);
        }

        @Override
        protected void bindView(int position) {
            // Each product needs at least one snapshot and one size, since both lists are read at
            // index 0.
            SimpleProduct product = goods.get(position);
            ImageUtil.displayImage(getContext(), mItemBinding.ivImage, product.getSnapshots().get(0));
            mItemBinding.tvName.setText(product.getName());
            mItemBinding.tvDesc.setText(product.getSizes().get(0).getSize());

            // The product is looked up again by the captured position when tapped, so the click
            // uses whatever goods holds at that index at that moment.
            mItemBinding.ivImage.setOnClickListener(view -> SingleFragmentActivity.start(getContext(), ProductDetailFragment.class, ProductDetailFragment.getBundle(goods.get(position).getId())));

            // When the listener is null, a recycled row keeps any listener it got from an earlier
            // bind.
            if (onClickListener != null) {
                mItemBinding.getRoot().setOnClickListener(onClickListener);
            }
        }

        @Override
        public void onItemClick(int position) {

        }
    }
}
