/*
 * Room auto-migration from version 4 to version 5 that adds an isFromCamera flag to the four post
 * tables.
 */
package com.torletor.memorial.data.local.db;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDatabase_AutoMigration_4_5_Impl extends Migration {
    public AppDatabase_AutoMigration_4_5_Impl() {
        super(4, 5);
    }

    // Runs each statement in turn on db.
    private static void execAll(SupportSQLiteDatabase db, String... statements) {
        for (String statement : statements) {
            db.execSQL(statement);
        }
    }

    @Override // androidx.room.migration.Migration
    public void migrate(SupportSQLiteDatabase db) {
        // DEFAULT false stores 0, so every existing row reads as not from the camera and the NOT
        // NULL column can be added in place.
        execAll(db, "ALTER TABLE `posts` ADD COLUMN `isFromCamera` INTEGER NOT NULL DEFAULT false", "ALTER TABLE `aroundpost` ADD COLUMN `isFromCamera` INTEGER NOT NULL DEFAULT false", "ALTER TABLE `followingpost` ADD COLUMN `isFromCamera` INTEGER NOT NULL DEFAULT false", "ALTER TABLE `postList` ADD COLUMN `isFromCamera` INTEGER NOT NULL DEFAULT false");
    }
}
