/*
 * Shows selectable text labels, optionally with an icon, for any item type based on
 * NormalItemBean. type switches between text-only and text-with-image display, and
 * selectedPosition tracks one chosen label or -1. Each tap in bindView toggles the selection,
 * refreshes all rows and passes the new index to the listener. In text-only mode the chosen label
 * also shows a delete icon. Callers can set the selection directly through the two-argument
 * resetLabels.
 */
package org.jy.dresshere.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import jerry.framework.util.DimenUtil;
import jerry.framework.widget.pull.BaseListAdapter;
import jerry.framework.widget.pull.BaseViewHolder;

import org.jy.dresshere.databinding.ItemSearchLabelBinding;
import org.jy.dresshere.model.NormalItemBean;

public class SearchLabelAdapter<T extends NormalItemBean> extends BaseListAdapter {

    public static final int TYPE_TEXT_ONLY = 101;

    public static final int TYPE_TEXT_IMAGE = 102;

    private List<T> labels = new ArrayList<>();

    private int selectedPosition = -1;

    /**
     * Defaults to text-only; bindView treats any value other than TYPE_TEXT_IMAGE as text-only.
     */
    private int type = TYPE_TEXT_ONLY;

    private Context context;

    private OnSelectedListener onSelectedListener;

    public SearchLabelAdapter(Context context) {
        this.context = context;
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Keeps the current selectedPosition, so after a new list it may point to a different item or
     * past the end.
     */
    public void resetLabels(List<T> labels) {
        this.labels.clear();
        this.labels.addAll(labels);
        notifyDataSetChanged();
    }

    /**
     * The index is stored as given and not checked against the new list size; pass -1 for no
     * selection.
     */
    public void resetLabels(List<T> labels, int selectedPosition) {
        this.labels.clear();
        this.labels.addAll(labels);
        this.selectedPosition = selectedPosition;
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
        return new LabelHolder(ItemSearchLabelBinding.inflate(LayoutInflater.from(context)));
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    class LabelHolder extends BaseViewHolder<ItemSearchLabelBinding> {

        public LabelHolder(ItemSearchLabelBinding viewDataBinding) {
            super(viewDataBinding);
            mItemView.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        }

        @Override
        protected void bindView(final int position) {
            final NormalItemBean label = labels.get(position);
            // The icon decides the left padding: 4dp when there is an icon, 18dp when there is
            // none; dip2px converts these to pixels for the current screen.
            if (!TextUtils.isEmpty(label.getIcon())) {
                mItemBinding.ivImage.setImageURI(label.getIcon());
                mItemBinding.ivImage.setVisibility(View.VISIBLE);
                mItemBinding.llBackground.setPadding(DimenUtil.dip2px(context, 4), DimenUtil.dip2px(context, 4),
                        DimenUtil.dip2px(context, 12), DimenUtil.dip2px(context, 4));
            } else {
                mItemBinding.ivImage.setVisibility(View.GONE);
                mItemBinding.llBackground.setPadding(DimenUtil.dip2px(context, 18), DimenUtil.dip2px(context, 4),
                        DimenUtil.dip2px(context, 12), DimenUtil.dip2px(context, 4));
            }
            mItemBinding.tvName.setText(label.getName());
            // The visibility set above is replaced here, so the image shows only in
            // TYPE_TEXT_IMAGE mode and is hidden otherwise, whether or not an icon URL exists;
            // only the padding still follows the icon.
            if (type == TYPE_TEXT_IMAGE) {
                mItemBinding.ivImage.setVisibility(View.VISIBLE);
            } else {
                mItemBinding.ivImage.setVisibility(View.GONE);
            }
            // The delete icon appears only on the selected label, and only in text-only mode.
            if (position == selectedPosition) {
                if (type != TYPE_TEXT_IMAGE) {
                    mItemBinding.ivDelete.setVisibility(View.VISIBLE);
                } else {
                    mItemBinding.ivDelete.setVisibility(View.GONE);
                }
            } else {
                mItemBinding.ivDelete.setVisibility(View.GONE);
            }
            mItemBinding.llBackground.setSelected(position == selectedPosition);
            // Same toggle as a single-choice group: tapping the selected label sets and reports
            // -1, tapping another sets and reports its index.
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
