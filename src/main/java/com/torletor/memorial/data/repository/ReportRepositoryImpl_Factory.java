/*
 * Dagger factory that builds ReportRepositoryImpl from a ReportApi and an AppDatabase supplied by
 * providers. get() asks both providers on every call and passes the results to newInstance, so
 * each call yields a new repository; whether the api and database objects are shared depends on
 * the providers' scopes.
 */
package com.torletor.memorial.data.repository;

import dagger.internal.Provider;
import dagger.internal.Providers;

import com.torletor.memorial.data.local.db.AppDatabase;
import com.torletor.memorial.data.remote.services.ReportApi;

public final class ReportRepositoryImpl_Factory implements Provider<ReportRepositoryImpl> {
    private final Provider<ReportApi> reportApiProvider;
    private final Provider<AppDatabase> databaseProvider;

    public ReportRepositoryImpl_Factory(Provider<ReportApi> reportApiProvider, Provider<AppDatabase> databaseProvider) {
        this.reportApiProvider = reportApiProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ReportRepositoryImpl get() {
        return newInstance(reportApiProvider.get(), databaseProvider.get());
    }

    /**
     * Overload for javax.inject providers, which are wrapped with Providers.asDaggerProvider
     * before being stored.
     */
    public static ReportRepositoryImpl_Factory create(javax.inject.Provider<ReportApi> reportApiProvider, javax.inject.Provider<AppDatabase> databaseProvider) {
        return new ReportRepositoryImpl_Factory(Providers.asDaggerProvider(reportApiProvider), Providers.asDaggerProvider(databaseProvider));
    }

    public static ReportRepositoryImpl_Factory create(Provider<ReportApi> reportApiProvider, Provider<AppDatabase> databaseProvider) {
        return new ReportRepositoryImpl_Factory(reportApiProvider, databaseProvider);
    }

    /**
     * Bypasses the providers for callers that already hold both dependencies.
     */
    public static ReportRepositoryImpl newInstance(ReportApi reportApi, AppDatabase database) {
        return new ReportRepositoryImpl(reportApi, database);
    }
}
