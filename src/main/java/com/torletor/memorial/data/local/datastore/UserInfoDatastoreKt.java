package com.torletor.memorial.data.local.datastore;

import Q6.n_2;

import W5.a_2;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import android.content.Context;

public final class UserInfoDatastoreKt {
    /**
     * Entry 0 describes the getter below and is passed as the property argument whenever the
     * delegate's getValue is called.
     */
    static final KProperty<?>[] $$delegatedProperties = {new n_2(UserInfoDatastoreKt.class, "userInfoDatastore", "getUserInfoDatastore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;")};
    private static final ReadOnlyProperty<Context, DataStore<Preferences>> userInfoDatastore$delegate = a_2.j("user_info", null, 14);

    /**
     * The Context is the receiver, and every call reads through the same static delegate field.
     */
    static final DataStore<Preferences> getUserInfoDatastore(Context $this$userInfoDatastore) {
        return userInfoDatastore$delegate.getValue($this$userInfoDatastore, $$delegatedProperties[0]);
    }
}
