package com.sellarel.api.obj.geo.tomtom;

/**
 * The routing API's route types; RoutingOptions sends the constant's name.
 */
public enum RouteType {
    /**
     * Names go on the wire unchanged, so keep their lower-case spelling.
     */
    fastest,
    shortest,
    eco,
    thrilling
}
