package com.torletor.memorial.data.local.db;

import androidx.room.migration.Migration;

import H1.UrlUtils;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDatabase_AutoMigration_4_5_Impl extends Migration {
    public AppDatabase_AutoMigration_4_5_Impl() {
        super(4, 5);
    }

    @Override // androidx.room.migration.Migration
    public void migrate(SupportSQLiteDatabase db) {
        // Adds the same column to all four post tables. Rows that exist before the upgrade read
        // isFromCamera as false through the default.
        UrlUtils.execAll(db, "ALTER TABLE `posts` ADD COLUMN `isFromCamera` INTEGER NOT NULL DEFAULT false", "ALTER TABLE `aroundpost` ADD COLUMN `isFromCamera` INTEGER NOT NULL DEFAULT false", "ALTER TABLE `followingpost` ADD COLUMN `isFromCamera` INTEGER NOT NULL DEFAULT false", "ALTER TABLE `postList` ADD COLUMN `isFromCamera` INTEGER NOT NULL DEFAULT false");
    }
}
