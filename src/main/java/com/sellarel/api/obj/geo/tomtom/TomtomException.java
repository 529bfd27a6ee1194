package com.sellarel.api.obj.geo.tomtom;

/**
 * Checked exception carrying the whole error body.
 */
public class TomtomException extends Exception {
    private ErrorResponse errorResponse;


    public TomtomException(ErrorResponse errorResponse) {
        // A body without the plain error object still carries the detailed error's message.
        super(errorResponse.getError() != null ? errorResponse.getError().getDescription()
                : errorResponse.getDetailedError().getMessage());
        this.errorResponse = errorResponse;
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }
}
