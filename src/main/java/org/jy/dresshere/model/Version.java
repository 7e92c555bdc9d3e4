package org.jy.dresshere.model;

/**
 * The newest app version and the address to download it from.
 */
public class Version {

    private String version;
    private String redirect;

    public String getVersion() {
        return version;
    }

    public String getRedirect() {
        return redirect;
    }
}
