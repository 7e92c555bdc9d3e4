/*
 * Replacement for ViewHolderCreator of the joker BannerPager (com.joker.pager), which no registry here
 * serves. Makes a new holder for each page the pager builds.
 */
package com.joker.pager.holder;

public interface ViewHolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
