/*
 * Replacement for ViewHolder of the joker BannerPager (com.joker.pager), which no registry here
 * serves. Holds one page's view and binds an item to it.
 */
package com.joker.pager.holder;

import android.view.View;

public abstract class ViewHolder<T> {

    private final View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getItemView() {
        return itemView;
    }

    public abstract void onBindView(View itemView, T data, int position);
}
