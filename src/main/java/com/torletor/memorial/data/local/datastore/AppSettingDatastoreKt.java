/*
 * Lazily provides a Preferences DataStore named app_setting for a Context through a Kotlin
 * read-only property delegate. getAppSettingDatastore passes the Context and the recorded property
 * reference to the delegate, which builds the store on first access and returns the cached store
 * afterwards.
 */
package com.torletor.memorial.data.local.datastore;

import kotlin.jvm.internal.PropertyReference1Impl;

import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import android.content.Context;

public final class AppSettingDatastoreKt {
    /**
     * Holds the property reference that is passed as the KProperty argument on each getValue call.
     */
    static final KProperty<?>[] $$delegatedProperties = {new PropertyReference1Impl(AppSettingDatastoreKt.class, "appSettingDatastore", "getAppSettingDatastore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)};
    /**
     * The store gets no migrations and no corruption handler. Its work runs on the IO dispatcher
     * under a SupervisorJob, so one failing child job does not cancel the whole scope.
     */
    private static final ReadOnlyProperty<Context, DataStore<Preferences>> appSettingDatastore$delegate = PreferenceDataStoreDelegateKt.preferencesDataStore("app_setting", null, context -> CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));

    static final DataStore<Preferences> getAppSettingDatastore(Context $this$appSettingDatastore) {
        return appSettingDatastore$delegate.getValue($this$appSettingDatastore, $$delegatedProperties[0]);
    }
}
