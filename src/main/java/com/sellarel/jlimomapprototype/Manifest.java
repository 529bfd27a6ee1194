/*
 * Holds the maps-receive permission name as a string constant.
 */
package com.sellarel.jlimomapprototype;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE="com.express.mobile.android.permission.MAPS_RECEIVE";
    }
}
