package com.sellarel.api.obj.geo.tomtom;

/**
 * The routing API's travel modes; RoutingOptions sends the constant's name.
 */
public enum TravelMode {
    /**
     * Names are sent unchanged, so each must match the API's spelling exactly.
     */
    car,
    truck,
    taxi,
    bus,
    van,
    motorcycle,
    bicycle,
    pedestrian
}
