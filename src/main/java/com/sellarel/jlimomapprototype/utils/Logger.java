package com.sellarel.jlimomapprototype.utils;

import android.content.Context;
import android.util.Log;

import com.sellarel.jlimomapprototype.Config;
import com.sellarel.jlimomapprototype.JLimoMapPrototype;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

public class Logger {
    public static final String LOG_FILE_NAME = "log.txt";

    /**
     * Logs to logcat and, while Config.WRITE_LOG_TO_FILE is on and the app has started, appends the
     * line to the log file in the app's files folder.
     */
    public static void print(String tag, String msg) {
        Log.d(tag, msg);
        Context context = JLimoMapPrototype.getContext();
        // The context is null before the app starts, so early lines go to logcat only.
        if (Config.WRITE_LOG_TO_FILE && context != null) {
            // The file is opened in append mode for each line, so it grows across runs.
            try (Writer writer = new FileWriter(new File(context.getFilesDir(), LOG_FILE_NAME), true)) {
                writer.write(tag + ": " + msg + "\n");
            } catch (IOException e) {
                Log.e(tag, "log file not written", e);
            }
        }
    }
}
