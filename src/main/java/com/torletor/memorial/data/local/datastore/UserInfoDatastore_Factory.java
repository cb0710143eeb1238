/*
 * Dagger factory that builds UserInfoDatastore objects from a Context provider.
 */
package com.torletor.memorial.data.local.datastore;

import android.content.Context;

import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UserInfoDatastore_Factory implements Provider<UserInfoDatastore> {
    private final Provider<Context> contextProvider;

    public UserInfoDatastore_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public UserInfoDatastore get() {
        // Each call asks the provider for a Context and constructs a new UserInfoDatastore,
        // because this factory caches nothing.
        return newInstance(this.contextProvider.get());
    }

    public static UserInfoDatastore_Factory create(Provider<Context> contextProvider) {
        return new UserInfoDatastore_Factory(contextProvider);
    }

    /**
     * Wraps a javax.inject provider as a Dagger provider so that both provider kinds reach the
     * same constructor.
     */
    public static UserInfoDatastore_Factory create(javax.inject.Provider<Context> contextProvider) {
        return new UserInfoDatastore_Factory(Providers.asDaggerProvider(contextProvider));
    }

    public static UserInfoDatastore newInstance(Context context) {
        return new UserInfoDatastore(context);
    }
}
