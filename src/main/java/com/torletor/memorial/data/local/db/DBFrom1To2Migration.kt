// The version 1 to 2 migration under the name the Room builder (AppComponent2) uses; it is the one AppDatabaseKt holds.
package com.torletor.memorial.data.local.db

import androidx.room.migration.Migration

val DBFrom1To2Migration: Migration
    get() = AppDatabaseKt.getDBFrom1To2Migration()
