/*
 * Replacement for CustomTabEntity of FlycoTabLayout 2.x (com.flyco.tablayout), which no registry here
 * serves. One tab: its title and its two icons (0 for none).
 */
package com.flyco.tablayout.listener;

import android.support.annotation.DrawableRes;

public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
