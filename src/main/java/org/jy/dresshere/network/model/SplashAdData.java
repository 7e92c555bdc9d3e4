/*
 * Holds the list of splash ads behind a getter and setter; it stays null until set.
 */
package org.jy.dresshere.network.model;

import java.util.List;

import org.jy.dresshere.model.SplashAd;

public class SplashAdData {

    private List<SplashAd> ads;

    public List<SplashAd> getAds() {
        return ads;
    }

    public void setAds(List<SplashAd> ads) {
        this.ads = ads;
    }
}
