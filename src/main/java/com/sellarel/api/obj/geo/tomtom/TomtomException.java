package com.sellarel.api.obj.geo.tomtom;

/**
 * Checked exception carrying the whole error body.
 */
public class TomtomException extends Exception {
    private ErrorResponse errorResponse;


    public TomtomException(ErrorResponse errorResponse) {
        // Throws NullPointerException when the body has no error object, because getDescription is
        // called on it.
        super(errorResponse.getError().getDescription());
        this.errorResponse = errorResponse;
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }
}
