/*
 * Carries an error's code and message, readable only through getters.
 */
package com.sellarel.api.obj.geo.tomtom;

public class DetailedError {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
