/*
 * Collects origin and destination coordinates through a Builder and copies them into arrays inside
 * a request that only the builder can create, since the constructor is private.
 */
package com.sellarel.api.obj.geo.tomtom;

import java.util.ArrayList;
import java.util.List;

public class MatrixRequest {

    private Location[] origins;
    private Location[] destinations;

    private MatrixRequest() {
    }

    public static class Builder {
        private List<Location> origins;
        private List<Location> destinations;

        public Builder() {
            origins = new ArrayList<>();
            destinations = new ArrayList<>();
        }

        public Builder addOrigin(double latitude, double longitude) {
            origins.add(new Location(new Point(latitude, longitude)));
            return this;
        }

        public Builder addDestination(double latitude, double longitude) {
            destinations.add(new Location(new Point(latitude, longitude)));
            return this;
        }

        /**
         * Throws IllegalArgumentException when either list is empty, checking origins first;
         * otherwise copies both lists into new arrays, so two addOrigin calls and one
         * addDestination give arrays of length 2 and 1, and later adds on the builder leave an
         * already built request unchanged.
         */
        public MatrixRequest build() throws IllegalArgumentException {
            if (origins.isEmpty()) {
                throw new IllegalArgumentException("No origins specified");
            }

            if (destinations.isEmpty()) {
                throw new IllegalArgumentException("No destinations specified");
            }

            MatrixRequest matrixRequest = new MatrixRequest();
            matrixRequest.origins = origins.toArray(new Location[0]);
            matrixRequest.destinations = destinations.toArray(new Location[0]);
            return matrixRequest;
        }
    }
}
