/*
 * Room auto-migration from version 5 to version 6 that adds a postDetail table with two child
 * tables, postDetailMedias and postDetailRater. Both child tables are linked to postDetail by
 * identifier.
 */
package com.torletor.memorial.data.local.db;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDatabase_AutoMigration_5_6_Impl extends Migration {
    public AppDatabase_AutoMigration_5_6_Impl() {
        super(5, 6);
    }

    // Runs each statement in turn on db.
    private static void execAll(SupportSQLiteDatabase db, String... statements) {
        for (String statement : statements) {
            db.execSQL(statement);
        }
    }

    @Override // androidx.room.migration.Migration
    public void migrate(SupportSQLiteDatabase db) {
        // The unique index on postDetail.identifier must exist, because SQLite requires a foreign
        // key's parent column to be a primary key or uniquely indexed. Otherwise writes to the
        // child tables raise a foreign key mismatch. With foreign-key enforcement on, ON DELETE
        // CASCADE removes a post's media rows together with its postDetail row.
        execAll(db, "CREATE TABLE IF NOT EXISTS `postDetail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `identifier` TEXT NOT NULL, `ownerUserId` INTEGER NOT NULL, `body` TEXT NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `rate` REAL NOT NULL, `rateCount` INTEGER NOT NULL, `myRate` INTEGER NOT NULL, `canComment` INTEGER NOT NULL, `canRate` INTEGER NOT NULL, `isGhost` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `showOnlyInMap` INTEGER NOT NULL DEFAULT false, `isFromCamera` INTEGER NOT NULL DEFAULT false, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `commentsCount` INTEGER NOT NULL)", "CREATE UNIQUE INDEX IF NOT EXISTS `index_postDetail_identifier` ON `postDetail` (`identifier`)", "CREATE TABLE IF NOT EXISTS `postDetailMedias` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `identifier` TEXT NOT NULL, `type` INTEGER NOT NULL, `media` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, FOREIGN KEY(`identifier`) REFERENCES `postDetail`(`identifier`) ON UPDATE NO ACTION ON DELETE CASCADE )", "CREATE INDEX IF NOT EXISTS `index_postDetailMedias_identifier` ON `postDetailMedias` (`identifier`)");
        // Rater rows cascade the same way when their postDetail row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `postDetailRater` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `identifier` TEXT NOT NULL, `userId` INTEGER NOT NULL, `username` TEXT NOT NULL, `profilePicture` TEXT NOT NULL, FOREIGN KEY(`identifier`) REFERENCES `postDetail`(`identifier`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Unlike the parent index, this index is not unique, so one identifier can have many
        // raters.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_postDetailRater_identifier` ON `postDetailRater` (`identifier`)");
    }
}
