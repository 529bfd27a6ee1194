package com.sellarel.api.obj.geo.tomtom;

/**
 * What the routing API can avoid; RoutingOptions sends the constant's name.
 */
public enum RouteAvoid {
    /**
     * Constant names are sent as they are, so each must keep the API's exact spelling.
     */
    tollRoads,
    motorways,
    ferries,
    unpavedRoads,
    carpools,
    alreadyUsedRoads,
    borderCrossings
}
