/*
 * Holds the campaigns list of Activity entries behind a getter and setter; it is null until set.
 */
package org.jy.dresshere.model;

import java.util.List;

public class ActivitiesData {

    private List<Activity> campaigns;

    public List<Activity> getCampaigns() {
        return campaigns;
    }

    public void setCampaigns(List<Activity> campaigns) {
        this.campaigns = campaigns;
    }
}
