package com.torletor.memorial.data.local.db;

import androidx.room.migration.AutoMigrationSpec;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Callback for the 3 to 4 rebuild, and it adds no steps of its own.
 */
public final class MigrationFrom3To4 implements AutoMigrationSpec {
    @Override // androidx.room.migration.AutoMigrationSpec
    public void onPostMigrate(SupportSQLiteDatabase db) {
        // No extra work is needed after the generated schema changes.
    }
}
