/*
 * Wraps one Point; the field is set only by the constructor and has no getter.
 */
package com.sellarel.api.obj.geo.tomtom;

public class Location {
    private Point point;

    //[{"point":{"latitude":51.849998,"longitude":2.099857}},{"point":{"latitude":58.0,"longitude":4.9}}]
    public Location(Point point) {
        this.point = point;
    }

}
