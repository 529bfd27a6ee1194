/*
 * Wraps the route summary, which is null until something assigns it.
 */
package com.sellarel.api.obj.geo.tomtom;

public class MatrixRouteResponse {
    private MatrixRouteSummary routeSummary;

    public MatrixRouteSummary getRouteSummary() {
        return routeSummary;
    }
}
