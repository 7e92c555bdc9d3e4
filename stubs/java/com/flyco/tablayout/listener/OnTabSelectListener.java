/*
 * Replacement for OnTabSelectListener of FlycoTabLayout 2.x (com.flyco.tablayout), which no registry
 * here serves. Told when the user taps a tab.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
