/*
 * Exposes one route's figures read-only: distance in meters and several travel times in seconds,
 * each as a long, with departure and arrival times kept as text.
 */
package com.sellarel.api.obj.geo.tomtom;

public class MatrixRouteSummary {

    /**
     * Unassigned long fields read 0 and the time strings null, so a zero here cannot be told apart
     * from a value that was never filled in.
     */
    private long lengthInMeters;
    private long travelTimeInSeconds;
    private long trafficDelayInSeconds;
    private long noTrafficTravelTimeInSeconds;
    private long historicTrafficTravelTimeInSeconds;
    private long liveTrafficIncidentsTravelTimeInSeconds;
    private String departureTime;
    private String arrivalTime;

    public long getLengthInMeters() {
        return lengthInMeters;
    }

    public long getTravelTimeInSeconds() {
        return travelTimeInSeconds;
    }

    public long getTrafficDelayInSeconds() {
        return trafficDelayInSeconds;
    }

    public long getNoTrafficTravelTimeInSeconds() {
        return noTrafficTravelTimeInSeconds;
    }

    public long getHistoricTrafficTravelTimeInSeconds() {
        return historicTrafficTravelTimeInSeconds;
    }

    public long getLiveTrafficIncidentsTravelTimeInSeconds() {
        return liveTrafficIncidentsTravelTimeInSeconds;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

}
