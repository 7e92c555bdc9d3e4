/*
 * Base holder for plain item views: it stretches each item to the parent's width. Clicks on the
 * whole item go to onItemClick with the position stored by the latest bind, which then hands
 * drawing to bindView. onItemClick does nothing unless overridden.
 */
package org.jy.dresshere.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseViewHolder extends jerry.framework.widget.pull.BaseViewHolder {
    protected View mItemView;
    private int mPosition;
    private RecyclerView.LayoutParams matchParentParams = new RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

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

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void bind(int position) {
        // Stored before bindView so that later clicks report this row.
        mPosition = position;
        bindView(position);
    }


    @Override
    protected abstract void bindView(int position);

}
