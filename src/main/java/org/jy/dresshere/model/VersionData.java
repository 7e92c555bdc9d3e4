package org.jy.dresshere.model;

/**
 * Holds one Version in the field version.
 */
public class VersionData {

    private Version version;

    public Version getVersion() {
        return version;
    }
}
