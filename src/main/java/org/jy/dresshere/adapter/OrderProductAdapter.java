/*
 * Binds each order product to an item_order_product row: it loads the product image, shows one of
 * two badge views based on the product's type, and sends row taps to a listener set through
 * setOnItemClickListener. The listener is read when the tap happens, so it can be set before or
 * after rows are bound. A tap passes no item or position.
 */
package org.jy.dresshere.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.DraweeView;

import java.util.List;

import org.jy.dresshere.R;
import org.jy.dresshere.model.OrderProduct;
import org.jy.dresshere.util.ImageUtil;

public class OrderProductAdapter extends BaseQuickAdapter<OrderProduct, BaseViewHolder> {
    private OnItemClickListener listener;

    public OrderProductAdapter(@Nullable List<OrderProduct> data) {
        super(R.layout.item_order_product, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderProduct item) {
        ImageUtil.displayImage(mContext, (DraweeView) helper.getView(R.id.iv_image), item.getImage());
        // Only the two listed type values change the badges; any other value leaves both views
        // with the visibility they already had.
        switch (item.getType()) {
            case "\u8ba2\u9605":
                helper.getView(R.id.iv_lease).setVisibility(View.VISIBLE);
                helper.getView(R.id.iv_buy).setVisibility(View.GONE);
                break;
            case "\u8d2d\u4e70":
                helper.getView(R.id.iv_lease).setVisibility(View.GONE);
                helper.getView(R.id.iv_buy).setVisibility(View.VISIBLE);
                break;
        }
        helper.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onClick();
    }
}
