/*
 * Holds the list of promo-code types behind a getter and setter; it stays null until set.
 */
package org.jy.dresshere.network.model;

import java.util.List;

import org.jy.dresshere.model.PromoCodeType;

public class PromoCodeTypesData {

    private List<PromoCodeType> types;

    public List<PromoCodeType> getTypes() {
        return types;
    }

    public void setTypes(List<PromoCodeType> types) {
        this.types = types;
    }
}
