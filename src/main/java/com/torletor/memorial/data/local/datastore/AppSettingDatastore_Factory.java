/*
 * Dagger factory that builds AppSettingDatastore objects from a Context provider.
 */
package com.torletor.memorial.data.local.datastore;

import android.content.Context;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class AppSettingDatastore_Factory implements Provider<AppSettingDatastore> {
    private final Provider<Context> contextProvider;

    public AppSettingDatastore_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public AppSettingDatastore get() {
        // Each call asks the provider for a Context and constructs a new AppSettingDatastore,
        // because this factory caches nothing.
        return newInstance(this.contextProvider.get());
    }

    public static AppSettingDatastore_Factory create(Provider<Context> contextProvider) {
        return new AppSettingDatastore_Factory(contextProvider);
    }

    /**
     * Wraps a javax.inject provider as a Dagger provider so that both provider kinds reach the
     * same constructor.
     */
    public static AppSettingDatastore_Factory create(javax.inject.Provider<Context> contextProvider) {
        return new AppSettingDatastore_Factory(Providers.asDaggerProvider(contextProvider));
    }

    public static AppSettingDatastore newInstance(Context context) {
        return new AppSettingDatastore(context);
    }
}
