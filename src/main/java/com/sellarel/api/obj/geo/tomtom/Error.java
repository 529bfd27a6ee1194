/*
 * Carries one error description, readable but not settable by callers.
 */
package com.sellarel.api.obj.geo.tomtom;

public class Error {
    private String description;


    public String getDescription() {
        return description;
    }
}
