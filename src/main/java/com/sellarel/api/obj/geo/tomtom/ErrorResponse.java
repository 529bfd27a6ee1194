/*
 * Groups the two error forms and a format version; TomtomException takes its message from the
 * error's description, or from the detailed error's message when error is null.
 */
package com.sellarel.api.obj.geo.tomtom;

public class ErrorResponse {
    private DetailedError detailedError;
    private Error error;
    private String formatVersion;

    public String getFormatVersion() {
        return formatVersion;
    }

    public Error getError() {
        return error;
    }

    public DetailedError getDetailedError() {
        return detailedError;
    }


}
