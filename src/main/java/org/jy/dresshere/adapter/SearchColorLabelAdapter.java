/*
 * Shows color swatches with single selection: selectedPosition holds the chosen swatch's index, or
 * -1 for none. A tap in bindView toggles that index, redraws every row so at most one shows as
 * selected, and reports the new index to the optional listener. resetLabels replaces the colors
 * but keeps the selection index as it was.
 */
package org.jy.dresshere.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.widget.pull.BaseListAdapter;
import jerry.framework.widget.pull.BaseViewHolder;

import org.jy.dresshere.databinding.ItemColorBinding;
import org.jy.dresshere.model.ProductColor;

public class SearchColorLabelAdapter extends BaseListAdapter {

    private List<ProductColor> labels = new ArrayList<>();

    /**
     * -1 means no swatch is selected; any other value is an index into labels.
     */
    private int selectedPosition = -1;

    private Context context;

    private OnSelectedListener onSelectedListener;

    public SearchColorLabelAdapter(Context context) {
        this.context = context;
    }

    public void resetLabels(List<ProductColor> labels) {
        this.labels.clear();
        this.labels.addAll(labels);
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    protected int getDataCount() {
        return labels.size();
    }

    @Override
    protected BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        return new LabelHolder(ItemColorBinding.inflate(LayoutInflater.from(context)));
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    class LabelHolder extends BaseViewHolder<ItemColorBinding> {

        public LabelHolder(ItemColorBinding viewDataBinding) {
            super(viewDataBinding);
            // The binding is inflated without a parent, so the root gets no layout params from
            // XML; wrap-content params are set here so each swatch sizes to its content.
            mItemView.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void bindView(final int position) {
            final ProductColor label = labels.get(position);
            // mutate gives this view its own drawable state, so setting the color does not tint
            // other swatches sharing the same background; Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse.
            GradientDrawable drawable = (GradientDrawable) mItemBinding.ivColor.getBackground().mutate();
            drawable.setColor(Color.parseColor(label.getColor()));
            mItemBinding.ivColor.setBackgroundDrawable(drawable);
            mItemBinding.llBackground.setSelected(position == selectedPosition);
            // Tapping the selected swatch again clears it: with selectedPosition 2, tapping row 2
            // sets -1 and the listener gets -1, while tapping row 4 sets and reports 4.
            mItemBinding.llBackground.setOnClickListener(v -> {
                if (selectedPosition == position) {
                    selectedPosition = -1;
                } else {
                    selectedPosition = position;
                }
                notifyDataSetChanged();
                if (onSelectedListener != null) {
                    onSelectedListener.onSelected(selectedPosition);
                }
            });
        }
    }

    public interface OnSelectedListener {
        void onSelected(int position);
    }
}
