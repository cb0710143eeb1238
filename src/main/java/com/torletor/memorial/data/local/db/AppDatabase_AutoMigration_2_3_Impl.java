/*
 * Room auto-migration from version 2 to version 3 that adds a points column to the users,
 * SearchUserResultEntity and ContactsEntity tables.
 */
package com.torletor.memorial.data.local.db;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDatabase_AutoMigration_2_3_Impl extends Migration {
    public AppDatabase_AutoMigration_2_3_Impl() {
        super(2, 3);
    }

    @Override // androidx.room.migration.Migration
    public void migrate(SupportSQLiteDatabase db) {
        // DEFAULT 0 lets rows that already exist satisfy NOT NULL. Without it, SQLite rejects
        // adding a NOT NULL column.
        db.execSQL("ALTER TABLE `users` ADD COLUMN `points` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `SearchUserResultEntity` ADD COLUMN `points` INTEGER NOT NULL DEFAULT 0");
        db.execSQL("ALTER TABLE `ContactsEntity` ADD COLUMN `points` INTEGER NOT NULL DEFAULT 0");
    }
}
