/*
 * Holds the list of promo codes behind a getter and setter; it stays null until a list is set.
 */
package org.jy.dresshere.network.model;

import java.util.List;

import org.jy.dresshere.model.PromoCode;

public class PromoCodesData {

    private List<PromoCode> promocodes;

    public List<PromoCode> getPromocodes() {
        return promocodes;
    }

    public void setPromocodes(List<PromoCode> promocodes) {
        this.promocodes = promocodes;
    }

}
