/*
 * Holds the outcome of one matrix route call: a status code, the parsed response and an error
 * message, each set on its own through setters; statusCode reads 0 and the others null until set.
 */
package com.sellarel.api.obj.geo.tomtom;

public class MatrixRoute {

    private int statusCode;
    private MatrixRouteResponse response;
    private String errorMessage;

    public int getStatusCode() {
        return statusCode;
    }

    public MatrixRouteResponse getResponse() {
        return response;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setResponse(MatrixRouteResponse response) {
        this.response = response;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
