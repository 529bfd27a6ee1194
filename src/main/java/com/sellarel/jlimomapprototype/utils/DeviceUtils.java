package com.sellarel.jlimomapprototype.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.preference.PreferenceManager;

public class DeviceUtils {
    /**
     * A key in the default SharedPreferences, separate from Config.WRITE_LOG_TO_FILE.
     */
    private static final String WRITE_LOG_TO_FILE = "write_log_to_file";

    /**
     * True when the app runs debuggable.
     */
    public static boolean isDebugModeOn(Context context) {
        // Reflects the debuggable flag of the installed build, not a runtime setting.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The device setting for writing the log to a file, off when never set.
     */
    public static boolean isWriteLogToFile(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(WRITE_LOG_TO_FILE, false);
    }
}
