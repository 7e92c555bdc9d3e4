/*
 * Holds the promo-code ranges as PromoCodeType entries, read and replaced through a getter and
 * setter.
 */
package org.jy.dresshere.network.model;

import java.util.List;

import org.jy.dresshere.model.PromoCodeType;

public class PromoCodeRangesData {

    private List<PromoCodeType> ranges;

    public List<PromoCodeType> getRanges() {
        return ranges;
    }

    public void setRanges(List<PromoCodeType> ranges) {
        this.ranges = ranges;
    }

}
