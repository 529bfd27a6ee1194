/*
 * Holds one latitude and longitude pair; the constructor sets both fields, and nothing in the
 * class changes them afterwards.
 */
package com.sellarel.api.obj.geo.tomtom;

/**
 * A coordinate, serialised as {"latitude":51.849998,"longitude":2.099857}.
 */
public class Point {
    private double latitude;
    private double longitude;

    public Point(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
