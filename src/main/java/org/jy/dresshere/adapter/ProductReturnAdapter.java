/*
 * Shows products picked for return, using the item_product_return layout, and binds only each
 * item's image.
 */
package org.jy.dresshere.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.jy.dresshere.R;
import org.jy.dresshere.model.ReturnProduct;
import org.jy.dresshere.util.ImageUtil;

public class ProductReturnAdapter extends BaseQuickAdapter<ReturnProduct, BaseViewHolder> {
    public ProductReturnAdapter(@Nullable List<ReturnProduct> data) {
        super(R.layout.item_product_return, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnProduct item) {
        // mContext comes from the base adapter; the row's image view is filled from the item's
        // image value.
        ImageUtil.displayImage(mContext, helper.getView(R.id.dv_image), item.getImage());
    }
}
