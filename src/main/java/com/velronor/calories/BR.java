package com.velronor.calories;

/**
 * Ids of the data binding variables of this module's layouts (what the data binding compiler
 * generates as BR; DataBinderMapperImpl.InnerBrLookup names the same ids).
 */
public class BR {
    public static final int _all = 0;

    /** The web container's view model. */
    public static final int webVM = 1;
}
