/*
 * Shows product sizes as tappable labels and tracks at most one selected position, where -1 means
 * none. Out-of-stock sizes are greyed, marked with a suffix and have no click listener. A tap on
 * another size selects it, a tap on the selected size clears the selection, and each change
 * redraws the list and reports the new position to the listener.
 */
package org.jy.dresshere.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.widget.pull.BaseListAdapter;
import jerry.framework.widget.pull.BaseViewHolder;

import org.jy.dresshere.databinding.ItemProductSizeDetailBinding;
import org.jy.dresshere.model.ProductSize;

public class ProductSizeAdapter extends BaseListAdapter {
    private Context context;
    private List<ProductSize> labels = new ArrayList<>();
    /**
     * -1 means no size is chosen; otherwise it is an index into labels.
     */
    private int selectedPosition = -1;

    public ProductSizeAdapter(Context context) {
        this.context = context;
    }

    public void resetLabels(List<ProductSize> labels) {
        if (labels != null) {
            this.labels.clear();
            this.labels.addAll(labels);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns -1 when nothing is selected, so callers must check before indexing.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected int getDataCount() {
        return labels.size();
    }

    @Override
    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return new LabelHolder(ItemProductSizeDetailBinding.inflate(LayoutInflater.from(context)));
    }

    class LabelHolder extends BaseViewHolder<ItemProductSizeDetailBinding> {
        /**
         * Taken in the constructor before any gray color is set, so a reused holder can restore
         * the layout's own colors after an out-of-stock row.
         */
        private final ColorStateList defaultTextColors;

        public LabelHolder(ItemProductSizeDetailBinding viewDataBinding) {
            super(viewDataBinding);
            defaultTextColors = viewDataBinding.tvName.getTextColors();
            // Gives the row wrap_content size, since it was inflated without a parent.
            mItemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void bindView(int position) {
            final ProductSize label = labels.get(position);
            // The selected state is set for every row, out of stock or not, so a reused view drops
            // an old highlight.
            mItemBinding.tvName.setSelected(position == selectedPosition);
            if (label.isStockout()) {
                mItemBinding.tvName.setText(label.getSize() + "(缺货)");
                mItemBinding.tvName.setTextColor(Color.GRAY);
                // Removing the listener is what makes an out-of-stock size impossible to select.
                mItemBinding.tvName.setOnClickListener(null);
            } else {
                mItemBinding.tvName.setText(label.getSize());
                mItemBinding.tvName.setTextColor(defaultTextColors);
                mItemBinding.tvName.setOnClickListener(v -> {
                    // Clicking the selected size again clears the selection
                    if (selectedPosition == position) {
                        // For example, if position 2 is selected, tapping 2 sets -1; tapping 4
                        // instead sets 4.
                        selectedPosition = -1;
                    } else {
                        selectedPosition = position;
                    }
                    // The whole list is redrawn so that both the old and the new selected rows
                    // update their selected state.
                    notifyDataSetChanged();
                    if (onSelectedListener != null) {
                        // The listener receives -1 when the tap cleared the selection.
                        onSelectedListener.onSelected(selectedPosition);
                    }
                });
            }
        }
    }

    private OnSelectedListener onSelectedListener;

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    public interface OnSelectedListener {
        void onSelected(int position);
    }
}
