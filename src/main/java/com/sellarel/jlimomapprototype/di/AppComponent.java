package com.sellarel.jlimomapprototype.di;

import android.content.Context;

import com.sellarel.jlimomapprototype.JLimoMapPrototype;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

/**
 * The app's Dagger component, built from the app context; it fills the app's activity and service
 * injectors.
 */
@Component(modules = AndroidInjectionModule.class)
public interface AppComponent {

    void inject(JLimoMapPrototype app);

    @Component.Builder
    interface Builder {
        /**
         * Binds this Context so it can be injected wherever a Context is asked for.
         */
        @BindsInstance
        Builder addAppContext(Context context);

        AppComponent build();
    }
}
