package com.torletor.memorial.data.repository;

import inject.ExternalProvider;

import di.InstanceProvider;
import di.ProviderAdapters;

import com.torletor.memorial.data.local.db.AppDatabase;
import com.torletor.memorial.data.remote.services.ReportApi;

/**
 * Builds ReportRepositoryImpl from two providers. get() asks both providers on every call, so each
 * call returns a new repository.
 */
public final class ReportRepositoryImpl_Factory implements InstanceProvider<ReportRepositoryImpl> {
    private final InstanceProvider<ReportApi> reportApiProvider;
    private final InstanceProvider<AppDatabase> databaseProvider;

    public ReportRepositoryImpl_Factory(InstanceProvider<ReportApi> reportApiProvider, InstanceProvider<AppDatabase> databaseProvider) {
        this.reportApiProvider = reportApiProvider;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ReportRepositoryImpl get() {
        return newInstance(reportApiProvider.get(), databaseProvider.get());
    }

    /**
     * Wraps the external providers with ProviderAdapters, so both create overloads end up holding
     * InstanceProvider fields.
     */
    public static ReportRepositoryImpl_Factory create(ExternalProvider<ReportApi> reportApiProvider, ExternalProvider<AppDatabase> databaseProvider) {
        return new ReportRepositoryImpl_Factory(ProviderAdapters.adapt(reportApiProvider), ProviderAdapters.adapt(databaseProvider));
    }

    public static ReportRepositoryImpl_Factory create(InstanceProvider<ReportApi> reportApiProvider, InstanceProvider<AppDatabase> databaseProvider) {
        return new ReportRepositoryImpl_Factory(reportApiProvider, databaseProvider);
    }

    /**
     * Builds from ready values and skips the providers.
     */
    public static ReportRepositoryImpl newInstance(ReportApi reportApi, AppDatabase database) {
        return new ReportRepositoryImpl(reportApi, database);
    }
}
