/*
 * Collects routing parameters as string key-value pairs through a builder, then hands that map to
 * a RoutingOptions instance, whose getMap returns it.
 */
package com.sellarel.api.obj.geo.tomtom;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RoutingOptions {
    private Map<String, String> post;

    private RoutingOptions() {
    }

    public Map<String, String> getMap() {
        return post;
    }

    /**
     * Each setter overwrites any earlier value for its key, so calling setTraffic(false) after
     * setTraffic(true) leaves traffic as "false".
     */
    public static class RoutingOptionsBuilder {
        Map<String, String> map = new HashMap<>();

        public RoutingOptionsBuilder setDepartAt(Date departTime) {
            // toInstant().toString() writes the time as an ISO-8601 instant in UTC; a null Date
            // throws NullPointerException here.
            map.put("departAt", departTime.toInstant().toString());
            return this;
        }

        public RoutingOptionsBuilder setArriveAt(Date arrivalTime) {
            map.put("arriveAt", arrivalTime.toInstant().toString());
            return this;
        }

        public RoutingOptionsBuilder setRouteType(RouteType routeType) {
            map.put("routeType", routeType.toString());
            return this;
        }

        public RoutingOptionsBuilder setTraffic(boolean considerTraffic) {
            map.put("traffic", considerTraffic ? "true" : "false");
            return this;
        }

        public RoutingOptionsBuilder setAvoid(RouteAvoid routeAvoid) {
            map.put("avoid", routeAvoid.toString());
            return this;
        }

        public RoutingOptionsBuilder setTravelMode(TravelMode travelMode) {
            map.put("travelMode", travelMode.toString());
            return this;
        }

        /**
         * The speed is stored as its decimal text, so 80 becomes "80".
         */
        public RoutingOptionsBuilder setVehicleMaxSpeedKmH(int vehicleMaxSpeed) {
            map.put("vehicleMaxSpeed", Integer.toString(vehicleMaxSpeed));
            return this;
        }

        public RoutingOptionsBuilder setComputeTravelTimeForAll() {
            map.put("computeTravelTimeFor", "all");
            return this;
        }

        /**
         * The options take the builder's own map, not a copy, so setters called on this builder
         * after build also change the built options.
         */
        public RoutingOptions build() {
            RoutingOptions options = new RoutingOptions();
            options.post = map;
            return options;
        }
    }

}
