/*
 * Shows a grid of products under a special-sale header, fetching either discounted or limited
 * products depending on the "type" argument set by getFragment. initViews loads once, and both
 * requests send a filter with every field null. bindItemView writes no data, so each cell shows
 * the inflated layout unchanged.
 */
package org.jy.dresshere.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import java.util.List;

import jerry.framework.core.BaseGridFragment;

import org.jy.dresshere.R;
import org.jy.dresshere.databinding.ItemGoodsNewBinding;
import org.jy.dresshere.event.SpecialFilterChangedEvent;
import org.jy.dresshere.model.Product;
import org.jy.dresshere.network.RemoteApi;

import rx.Observable;

public class SpecialClothesFragment extends BaseGridFragment<Product, ItemGoodsNewBinding> {
    public static final int TYPE_DISCOUNT = 101;
    public static final int TYPE_LIMIT = 102;

    private int type;

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        mToolbar.setVisibility(View.GONE);
        // The value comes only from the "type" key written by getFragment.
        type = getArguments().getInt("type");
        loadData();
    }

    private void loadData() {
        Observable<List<Product>> observable = null;
        switch (type) {
            case TYPE_DISCOUNT:
                // Discount products are fetched by page using mPageIndex; limited products take no
                // page.
                observable = RemoteApi.getInstance()
                        .getDiscountProducts(new SpecialFilterChangedEvent(null, null, null, null), mPageIndex);
                break;
            case TYPE_LIMIT:
                observable = RemoteApi.getInstance().getLimitedProducts(new SpecialFilterChangedEvent(null, null, null, null));
                break;
        }
        // The error handler does nothing, so a failed load leaves the grid as it was.
        observable.subscribe(results -> putData(results), e -> {
        });
    }


    @Override
    protected View getHeaderView() {
        // Inflated with no parent, so the header gets no layout params from a container.
        return LayoutInflater.from(getActivity()).inflate(R.layout.header_special_sale, null);
    }

    @Override
    protected ItemGoodsNewBinding getItemViewDataBinding() {
        return ItemGoodsNewBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void bindItemView(ItemGoodsNewBinding itemBinding, int position) {
    }

    public static SpecialClothesFragment getFragment(int type) {
        SpecialClothesFragment fragment = new SpecialClothesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
}
