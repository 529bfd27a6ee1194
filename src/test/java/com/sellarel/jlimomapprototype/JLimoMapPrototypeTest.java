/*
 * Checks the application class under Robolectric, which creates it from the manifest. onCreate
 * must finish with the context, the Dagger component and both injectors in place, the version name
 * and the release config read, and a note logged that Play Services is unavailable. The RxJava
 * error handler it installs must drop network and interruption errors, only log other unexpected
 * ones, and pass programming errors to the current thread's uncaught-exception handler.
 */
package com.sellarel.jlimomapprototype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sellarel.jlimomapprototype.appdata.AppState;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JLimoMapPrototypeTest {

    @Test
    public void onCreateRunsToItsEnd() {
        JLimoMapPrototype app = (JLimoMapPrototype) RuntimeEnvironment.getApplication();

        // getContext returns the application object itself, which is what Logger and
        // TranslatorFactory read.
        assertSame(app, JLimoMapPrototype.getContext());
        assertNotNull(JLimoMapPrototype.getAppComponent());
        assertNotNull(app.activityInjector());
        assertNotNull(app.serviceInjector());
        // A message logged under this tag is expected here; it shows onCreate met the Play
        // Services check and carried on to the later steps.
        assertTrue(ShadowLog.getLogsForTag("SecurityException").stream()
                .anyMatch(log -> log.msg.equals("Google Play Services not available.")));
        assertEquals("1.001.167", AppState.getVersionName());
        assertEquals("http://localhost:8089/api/", Config.API_URL);
        assertFalse(Config.WRITE_LOG_TO_FILE);
    }

    @Test
    public void rxErrorHandlerDropsNetworkErrorsAndCrashesOnProgrammingErrors() throws Throwable {
        // Called only so that the application, and with it the handler installed in onCreate,
        // exists before the handler is read.
        RuntimeEnvironment.getApplication();
        Consumer<? super Throwable> handler = RxJavaPlugins.getErrorHandler();
        List<Throwable> crashes = new ArrayList<>();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler previous = thread.getUncaughtExceptionHandler();
        // The handler hands crashes to this thread's uncaught-exception handler, so a collector
        // swapped in records them instead of ending the run; the finally block restores the old
        // one.
        thread.setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            // The UndeliverableException is unwrapped first; the IOException inside counts as a
            // network error and is dropped.
            handler.accept(new UndeliverableException(new IOException("down")));
            handler.accept(new InterruptedException());
            // An exception of any other type is only logged, not passed on.
            handler.accept(new UnsupportedOperationException("only logged"));
            assertTrue(crashes.isEmpty());

            NullPointerException npe = new NullPointerException();
            IllegalArgumentException iae = new IllegalArgumentException();
            IllegalStateException ise = new IllegalStateException();
            // Unwrapped as well, so the NullPointerException itself, not its wrapper, reaches the
            // collector; the list order follows the order of these calls.
            handler.accept(new UndeliverableException(npe));
            handler.accept(iae);
            handler.accept(ise);
            assertEquals(List.of(npe, iae, ise), crashes);
        } finally {
            thread.setUncaughtExceptionHandler(previous);
        }
    }
}
