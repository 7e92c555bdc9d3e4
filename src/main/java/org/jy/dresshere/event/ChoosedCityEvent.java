/*
 * Carries one String, city, set by the constructor in a public field.
 */
package org.jy.dresshere.event;

/**
 * 选择了城市
 */
public class ChoosedCityEvent {
    public String city;

    public ChoosedCityEvent(String city) {
        this.city = city;
    }
}
