package com.sellarel.jlimomapprototype;

import com.sellarel.jlimomapprototype.utils.IOUtils;
import com.sellarel.jlimomapprototype.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

/**
 * URLs and flags of the release or debug block of a config JSON, from res/raw/config.json at start
 * and then from the config service.
 */
public class Config {
    public static final String TAG = Config.class.getCanonicalName();
    /**
     * 5 * 60 * 1000 = 300000 ms between polls.
     */
    private static final long URL_MONITOR_PERIOD_MS = 5 * 60 * 1000;

    /**
     * Volatile because the monitor's timer thread writes these while other threads read them.
     */
    public static volatile String API_URL;
    public static volatile String CONFIG_SERVICE_URL;
    public static volatile boolean WRITE_LOG_TO_FILE;

    private static boolean debugMode;
    private static Timer urlMonitor;

    /**
     * Takes the debug or the release block of the config JSON; a null or broken config is logged
     * and changes nothing.
     */
    public static void init(String json, boolean debugMode) {
        if (json == null) {
            Logger.print(TAG, "no config to read");
            return;
        }
        try {
            // A missing debug or release block throws here, so it counts as a broken config.
            JSONObject config = new JSONObject(json).getJSONObject(debugMode ? "debug" : "release");
            String apiUrl = config.getString("apiUrl");
            String configServiceUrl = config.getString("configServiceUrl");
            boolean writeLogToFile = config.getBoolean("writeLogToFile");
            // All three values are read before any is assigned, so a missing key leaves every
            // value as it was.
            Config.debugMode = debugMode;
            API_URL = apiUrl;
            CONFIG_SERVICE_URL = configServiceUrl;
            WRITE_LOG_TO_FILE = writeLogToFile;
        } catch (JSONException e) {
            Logger.print(TAG, "config not applied: " + e);
        }
    }

    /**
     * Polls the config service now and then every few minutes, applying what it answers in the
     * mode given to init; a second call replaces the running timer.
     */
    public static synchronized void startUrlMonitor() {
        if (urlMonitor != null) {
            urlMonitor.cancel();
        }
        // A daemon timer, so it never keeps the process alive on its own.
        urlMonitor = new Timer("config-service", true);
        urlMonitor.schedule(new TimerTask() {
            @Override
            public void run() {
                // The URL is read on each run, so a served configServiceUrl takes effect at the
                // next poll.
                try (InputStream in = new URL(CONFIG_SERVICE_URL).openStream()) {
                    init(IOUtils.toString(in), debugMode);
                } catch (IOException e) {
                    Logger.print(TAG, "config service not reached: " + e);
                }
            }
        }, 0, URL_MONITOR_PERIOD_MS);
    }
}
