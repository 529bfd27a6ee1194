/*
 * Lists where a value came from; cached is true only for the five CACHE_ constants and false for
 * the other fourteen.
 */
package com.sellarel.driver.utils;

public enum Source {
    THIRDPARTY(false),
    TRAFFIC(false),
    TRAFFIC_FOR_DATE(false),
    LIVE_TRAFFIC(false),
    BING(false),
    BING_TRAFFIC(false),
    LOCAL(false),
    LOCAL_TRAFFIC(false),
    LOCAL_LIVE_TRAFFIC(false),
    CACHE_LOCAL(true),
    CACHE_THIRDPARTY(true),
    CACHE_TRAFFIC(true),
    CACHE_LIVE_TRAFFIC(true),
    LS_ESTIMATE(false),
    OVERRIDE(false),
    UPLOAD(false),

    MBOX(false),
    MBOX_TRAFFIC(false),
    CACHE_MBOX(true);

    /**
     * Public and final, so callers read it directly.
     */
    public final boolean cached;

    Source(boolean cached) {
        this.cached = cached;
    }

}
