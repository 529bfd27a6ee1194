/*
 * Checks the routing-API request and response classes and a phone carrier lookup class against
 * Gson. A matrix request built origin by origin must serialise to the exact body in insertion
 * order, and its builder refuses a request that lacks either side. Routing options must become a
 * flat map of strings. Matrix cells and error bodies must read back through their getters, with
 * TomtomException taking its message from the error description, or else from the detailed error.
 * Each Source constant must be cached exactly when its name starts with CACHE_.
 */
package com.sellarel.api.obj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.sellarel.api.obj.geo.tomtom.ErrorResponse;
import com.sellarel.api.obj.geo.tomtom.MatrixRequest;
import com.sellarel.api.obj.geo.tomtom.MatrixRoute;
import com.sellarel.api.obj.geo.tomtom.MatrixRouteSummary;
import com.sellarel.api.obj.geo.tomtom.RouteAvoid;
import com.sellarel.api.obj.geo.tomtom.RouteType;
import com.sellarel.api.obj.geo.tomtom.RoutingOptions;
import com.sellarel.api.obj.geo.tomtom.TomtomException;
import com.sellarel.api.obj.geo.tomtom.TravelMode;
import com.sellarel.api.obj.telephony.PhoneCarrierInfo;
import com.sellarel.driver.utils.Source;

import org.junit.Test;

import java.util.Date;
import java.util.Map;

/** The routing and lookup objects, written and read by a JSON mapper as the API's client does. */
public class RoutingObjectsTest {
    /**
     * Default Gson maps fields by their Java names with no renaming policy, so every JSON key in
     * these tests must equal a field name, carrier_name included.
     */
    private final Gson gson = new Gson();

    @Test
    public void matrixRequestSerialisesToTheApiBodyInOrder() {
        // Two origins and one destination; the expected body keeps the order in which they were
        // added and wraps each coordinate in a point object.
        MatrixRequest request = new MatrixRequest.Builder()
                .addOrigin(51.849998, 2.099857)
                .addOrigin(58.0, 4.9)
                .addDestination(52.5, 13.4)
                .build();

        // An exact string compare, so field order, number formatting (58.0, not 58) and the
        // absence of any other non-null field are all part of what is checked.
        assertEquals("{\"origins\":[{\"point\":{\"latitude\":51.849998,\"longitude\":2.099857}},"
                        + "{\"point\":{\"latitude\":58.0,\"longitude\":4.9}}],"
                        + "\"destinations\":[{\"point\":{\"latitude\":52.5,\"longitude\":13.4}}]}",
                gson.toJson(request));
    }

    @Test
    public void matrixRequestNeedsAnOriginAndADestination() {
        // Each side alone is rejected when build is called, with IllegalArgumentException, in both
        // directions.
        assertThrows(IllegalArgumentException.class,
                () -> new MatrixRequest.Builder().addDestination(1, 2).build());
        assertThrows(IllegalArgumentException.class,
                () -> new MatrixRequest.Builder().addOrigin(1, 2).build());
    }

    @Test
    public void routingOptionsFillTheQueryMap() {
        Map<String, String> map = new RoutingOptions.RoutingOptionsBuilder()
                .setDepartAt(new Date(1577880000000L))
                .setArriveAt(new Date(1577883600000L))
                .setRouteType(RouteType.fastest)
                .setAvoid(RouteAvoid.tollRoads)
                .setTravelMode(TravelMode.car)
                .setTraffic(true)
                .setVehicleMaxSpeedKmH(90)
                .setComputeTravelTimeForAll()
                .build().getMap();

        // 1577880000000 ms is exactly noon UTC and the arrival is 3600000 ms, one hour, later,
        // which the expected strings show as 12:00 and 13:00 with a Z suffix. Enums appear by
        // constant name, the boolean and the speed as decimal text under the key vehicleMaxSpeed,
        // and setComputeTravelTimeForAll as the value all. Map equality also means no other key
        // may be present.
        assertEquals(Map.of("departAt", "2020-01-01T12:00:00Z", "arriveAt", "2020-01-01T13:00:00Z",
                "routeType", "fastest",
                "avoid", "tollRoads", "travelMode", "car", "traffic", "true",
                "vehicleMaxSpeed", "90", "computeTravelTimeFor", "all"), map);
    }

    @Test
    public void matrixCellReadsWithItsRouteSummary() {
        // One matrix cell as the API answers it: a status code plus a response that holds the
        // route summary.
        MatrixRoute route = gson.fromJson("{\"statusCode\":200,\"response\":{\"routeSummary\":"
                + "{\"lengthInMeters\":1234,\"travelTimeInSeconds\":300,\"trafficDelayInSeconds\":20,"
                + "\"departureTime\":\"2020-01-01T12:00:00+01:00\"}}}", MatrixRoute.class);

        MatrixRouteSummary summary = route.getResponse().getRouteSummary();
        assertEquals(200, route.getStatusCode());
        assertEquals(1234, summary.getLengthInMeters());
        assertEquals(300, summary.getTravelTimeInSeconds());
        assertEquals(20, summary.getTrafficDelayInSeconds());
        // The departure time comes back as the raw string with its offset, compared as text.
        assertEquals("2020-01-01T12:00:00+01:00", summary.getDepartureTime());
    }

    @Test
    public void errorBodyReadsIntoErrorResponseAndTomtomException() {
        ErrorResponse response = gson.fromJson("{\"formatVersion\":\"0.0.1\",\"error\":{\"description\":"
                + "\"Output format: xml is unsupported.\"},\"detailedError\":{\"code\":\"BAD_INPUT\","
                + "\"message\":\"Bad input\"}}", ErrorResponse.class);

        assertEquals("0.0.1", response.getFormatVersion());
        assertEquals("BAD_INPUT", response.getDetailedError().getCode());
        assertEquals("Bad input", response.getDetailedError().getMessage());
        // With both parts present, the exception message is error.description, not the detailed
        // message.
        assertEquals("Output format: xml is unsupported.", new TomtomException(response).getMessage());
        ErrorResponse detailedOnly = gson.fromJson("{\"detailedError\":{\"code\":\"BAD_INPUT\",\"message\":\"Bad input\"}}",
                ErrorResponse.class);
        // Without an error object, the message falls back to detailedError.message.
        assertEquals("Bad input", new TomtomException(detailedOnly).getMessage());
    }

    @Test
    public void carrierLookupReadsIntoPhoneCarrierInfo() {
        // The numeric carrier_id, 472, is read into a number, while wless stays the one-letter
        // string.
        PhoneCarrierInfo info = gson.fromJson("{\"status\":\"OK\",\"number\":\"5551234567\",\"wless\":\"y\","
                + "\"carrier_name\":\"AT&T Wireless (Cingular)\",\"carrier_id\":472,"
                + "\"sms_address\":\"vtext.com\",\"mms_address\":\"mms.att.net\"}", PhoneCarrierInfo.class);

        assertEquals("OK", info.getStatus());
        assertEquals("5551234567", info.getNumber());
        assertEquals("y", info.getWless());
        assertEquals("AT&T Wireless (Cingular)", info.getCarrier_name());
        assertEquals(472, info.getCarrier_id());
        assertEquals("vtext.com", info.getSms_address());
        assertEquals("mms.att.net", info.getMms_address());
    }

    @Test
    public void sourceIsCachedExactlyForTheCacheConstants() {
        for (Source source : Source.values()) {
            // The constant's name is the failure message, so a failing constant is named in the
            // report; cached must be true for CACHE_ names and false for every other name.
            assertEquals(source.name(), source.name().startsWith("CACHE_"), source.cached);
        }
    }
}
