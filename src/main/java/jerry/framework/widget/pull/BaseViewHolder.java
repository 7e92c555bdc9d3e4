/*
 * Base holder that forces every item root to full width and wrapping height. It remembers the
 * position last passed to bind and reports clicks on the whole item through onItemClick with that
 * position. It can wrap either a data binding, kept in mItemBinding, or a plain view.
 */
package jerry.framework.widget.pull;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 重写RecyclerView的ViewHolder
 */
public abstract class BaseViewHolder<VB extends ViewDataBinding> extends RecyclerView.ViewHolder {

    protected VB mItemBinding;
    protected View mItemView;
    private int mPosition;
    /**
     * Each holder gets its own params object; field initializers run after super(), so it is ready
     * when the constructor bodies use it.
     */
    private RecyclerView.LayoutParams matchParentParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);

    public BaseViewHolder(VB viewDataBinding) {
        super(viewDataBinding.getRoot());
        mItemView = viewDataBinding.getRoot();
        mItemView.setLayoutParams(matchParentParams);
        mItemBinding = viewDataBinding;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(mPosition);
            }
        });
    }

    public BaseViewHolder(View itemView) {
        super(itemView);
        mItemView = itemView;
        mItemView.setLayoutParams(matchParentParams);
        mItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(mPosition);
            }
        });
    }

    public void onItemClick(int position) {

    }

    public void bind(int position) {
        // Stored before bindView, so a click reports the position from the latest bind.
        mPosition = position;
        bindView(position);
    }

    protected abstract void bindView(int position);
}
