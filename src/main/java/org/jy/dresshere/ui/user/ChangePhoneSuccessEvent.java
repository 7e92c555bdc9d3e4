/*
 * Holds a phone string in a public field, visible only inside this package.
 */
package org.jy.dresshere.ui.user;

class ChangePhoneSuccessEvent {
    public String phone;

    public ChangePhoneSuccessEvent(String phone) {
        this.phone = phone;
    }
}
