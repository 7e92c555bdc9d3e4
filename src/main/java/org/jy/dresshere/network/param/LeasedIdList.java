/*
 * Holds the list of leased id entries behind a getter and setter; it stays null until set.
 */
package org.jy.dresshere.network.param;

import java.util.List;

public class LeasedIdList {

    private List<IdDto> leased;

    public List<IdDto> getLeased() {
        return leased;
    }

    public void setLeased(List<IdDto> leased) {
        this.leased = leased;
    }

}
