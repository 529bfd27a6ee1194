/*
 * Checks that Logger sends every message to the Android log. It appends "tag: message" lines to a
 * file in the app's files directory only while Config.WRITE_LOG_TO_FILE is true. It also checks
 * that ToastUtils.showError shows its message with the given duration.
 */
package com.sellarel.jlimomapprototype;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.Toast;

import com.sellarel.jlimomapprototype.utils.Logger;
import com.sellarel.jlimomapprototype.utils.reservation.ToastUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void loggerAppendsToTheLogFileOnlyWhileWriteLogToFileIsOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File log = new File(context.getFilesDir(), Logger.LOG_FILE_NAME);
        // Starting without the file makes it hold only this test's lines.
        log.delete();

        Config.WRITE_LOG_TO_FILE = true;
        Logger.print("Tag", "first");
        Logger.print("Tag", "second");
        // The flag is a static field, so the third print goes to the Android log only.
        Config.WRITE_LOG_TO_FILE = false;
        Logger.print("Tag", "not in the file");

        // Each message becomes "Tag: message" plus a newline, appended in call order.
        assertEquals("Tag: first\nTag: second\n", new String(Files.readAllBytes(log.toPath())));
        // All three prints reach the Android log, whatever the flag.
        assertEquals(3, ShadowLog.getLogsForTag("Tag").size());
    }

    @Test
    public void showErrorShowsTheMessageAsAToast() {
        ToastUtils.showError(RuntimeEnvironment.getApplication(), "No network", Toast.LENGTH_LONG);

        assertEquals("No network", ShadowToast.getTextOfLatestToast());
        // The duration argument is passed through to the toast.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
