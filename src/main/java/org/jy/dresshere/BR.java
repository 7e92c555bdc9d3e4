package org.jy.dresshere;

/**
* A generated class to help track which resources are used by the data binding library.
* This class should never be used directly as its fields might change.
*/
public class BR {
    /**
     * Data binding uses these ids to report property changes; _all means every property changed.
     */
    public static final int _all = 0;

    public static final int error = 1;

    public static final int progress = 2;

}
