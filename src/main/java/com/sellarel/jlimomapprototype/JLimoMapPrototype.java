/*
 * Application class that sets up the app process. attachBaseContext installs MultiDex, then
 * onCreate starts Crashlytics, builds the Dagger component and injects this instance, and updates
 * the security provider. It then loads the raw config into Config, installs a global RxJava error
 * handler, records the version name and starts the Facebook and Amplitude SDKs. The static context
 * and component, and the two injector fields, are filled only during onCreate, so anything reading
 * them earlier gets null.
 */
package com.sellarel.jlimomapprototype;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import com.amplitude.api.Amplitude;
import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.core.CrashlyticsCore;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.sellarel.jlimomapprototype.R;
import com.sellarel.jlimomapprototype.appdata.AppState;
import com.sellarel.jlimomapprototype.di.AppComponent;
import com.sellarel.jlimomapprototype.di.DaggerAppComponent;
import com.sellarel.jlimomapprototype.utils.DeviceUtils;
import com.sellarel.jlimomapprototype.utils.IOUtils;
import com.sellarel.jlimomapprototype.utils.Logger;
import com.sellarel.jlimomapprototype.utils.reservation.ToastUtils;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;
import dagger.android.HasServiceInjector;

import io.fabric.sdk.android.Fabric;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;

import javax.inject.Inject;

import timber.log.Timber;

public class JLimoMapPrototype extends Application implements HasActivityInjector, HasServiceInjector {

    public static final String TAG = JLimoMapPrototype.class.getCanonicalName();
    /**
     * Static handle to this Application, assigned in onCreate; null until then.
     */
    private static Context mContext;
    /**
     * Built once in onCreate and shared through getAppComponent.
     */
    private static AppComponent appComponent;
    /**
     * Filled by appComponent.inject(this) in onCreate; activityInjector and serviceInjector hand
     * these fields out.
     */
    @Inject
    DispatchingAndroidInjector<Activity> activityDispatchingAndroidInjector;
    @Inject
    DispatchingAndroidInjector<Service> dispatchingServiceInjector;
    private LocalBroadcastManager localBroadcastManager;

    private static final String ACTION_MAPS_NPE = "ACTION_MAPS_NPE";

    /**
     * Get the app context
     *
     * @return mContext - returns the application context
     */
    public static Context getContext() {
        // Returns null if called before onCreate has run.
        return mContext;
    }

    @Override
    public void onCreate() {
        Logger.print(TAG, "onCreate was called");
        super.onCreate();

        // Fabric starts before the rest of setup so Crashlytics can report crashes thrown by the
        // later steps.
        Fabric.with(this, new Crashlytics.Builder().core(new CrashlyticsCore.Builder().build()).build(), new Answers());

        mContext = this;

        // The component receives this Application as its context; inject then fills both injector
        // fields.
        appComponent = DaggerAppComponent.builder()
                .addAppContext(this)
                .build();
        appComponent.inject(this);

        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Relies on mContext, which was assigned just above.
        updateAndroidSecurityProvider(mContext);

        //init urls and config service timer
        Config.init(getConfig(), DeviceUtils.isDebugModeOn(this));
        Config.startUrlMonitor();

        //catch undeliverable error coming from rx
        RxJavaPlugins.setErrorHandler(e -> {
            if (e instanceof UndeliverableException) {
                // For example, an IOException wrapped in UndeliverableException becomes a plain
                // IOException and is dropped by the next check.
                e = e.getCause();
            }
            if ((e instanceof IOException) || (e instanceof SocketException)) {
                // network errors are ignored
                return;
            }
            if (e instanceof InterruptedException) {
                // interruptions are ignored
                return;
            }
            if ((e instanceof NullPointerException) || (e instanceof IllegalArgumentException)) {
                // Passed to the current thread's uncaught handler so these errors crash like
                // ordinary uncaught exceptions instead of being swallowed.
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                return;
            }
            if (e instanceof IllegalStateException) {
                Timber.e("Undeliverable exception received, not sure what to do" + e.getMessage());
                Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                return;
            }
            // Any other type is only logged and execution continues.
            Timber.e("Undeliverable exception received, not sure what to do" + e.getMessage());
        });

        try {
            // Flags 0 are enough, because only versionName is read.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            AppState.setVersionName(packageInfo.versionName);

        } catch (PackageManager.NameNotFoundException e) {
            // The fallback guarantees AppState always holds a version name.
            AppState.setVersionName("unknown");
            e.printStackTrace();

        }

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

        // Set after Config.init, overriding WRITE_LOG_TO_FILE with the device setting.
        Config.WRITE_LOG_TO_FILE = DeviceUtils.isWriteLogToFile(this);

        Amplitude.getInstance().initialize(this, "AMPLITUDE_API_KEY_PLACEHOLDER").enableForegroundTracking(this);

    }

    /**
     * Asks Play services to install or update the security provider. A repairable error shows a
     * short toast with the status code, while an unavailable error is only logged, and startup
     * continues in both cases.
     */
    private void updateAndroidSecurityProvider(Context context) {
        try {
            ProviderInstaller.installIfNeeded(context);
        } catch (GooglePlayServicesRepairableException e) {
            // Google Play Services is not installed, up-to-date, or enabled; show the status code
            ToastUtils.showError(context, "Google play services are not " + e.getConnectionStatusCode(), Toast.LENGTH_SHORT);
        } catch (GooglePlayServicesNotAvailableException e) {
            Logger.print("SecurityException", "Google Play Services not available.");
        }
    }

    /**
     * Reads res/raw/config into a string; any exception is printed and null is returned.
     */
    private String getConfig() {
        String configJson = null;
        InputStream configurationFile = getResources().openRawResource(R.raw.config);
        try {
            configJson = IOUtils.toString(configurationFile);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return configJson;

    }

    /**
     * Get the application component for dependency injection
     *
     * @return AppComponent
     */
    public static AppComponent getAppComponent() {
        // Returns null before onCreate builds the component.
        return appComponent;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so installing MultiDex here makes secondary dex
        // classes loadable during onCreate.
        MultiDex.install(this);
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return activityDispatchingAndroidInjector;
    }

    @Override
    public AndroidInjector<Service> serviceInjector() {
        return dispatchingServiceInjector;
    }
}
