/*
 * Defines the hand-written Room migration from schema version 1 to version 2 and exposes it
 * through a static getter. The migration replaces the notifications table rather than altering it.
 */
package com.torletor.memorial.data.local.db;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabaseKt {
    private static final Migration DBFrom1To2Migration = new Migration(1, 2) {
        @Override // androidx.room.migration.Migration
        public void migrate(SupportSQLiteDatabase db) {
            // Every existing notification row is discarded, not copied. Because the statement has
            // no IF EXISTS, execSQL throws and the migration fails if the table is missing.
            db.execSQL("drop table notifications");
            // Each notification kind (login, comment, follow, post rate, profile rate) has its own
            // column group, and type tells which group applies. All columns are NOT NULL, so an
            // insert must also fill the groups it does not use.
            db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` INTEGER NOT NULL, `loginTime` INTEGER NOT NULL, `loginUserAgent` TEXT NOT NULL, `commentUserId` INTEGER NOT NULL, `commentNickname` TEXT NOT NULL, `commentIdentifier` TEXT NOT NULL, `commentSummary` TEXT NOT NULL, `commentThumbnail` TEXT NOT NULL, `commentMillis` INTEGER NOT NULL, `followUserId` INTEGER NOT NULL, `followUsername` TEXT NOT NULL, `followNickname` TEXT NOT NULL, `followMillis` INTEGER NOT NULL, `postRateUserId` INTEGER NOT NULL, `postRateIdentifier` TEXT NOT NULL, `postRateUsername` TEXT NOT NULL, `postRateNickname` TEXT NOT NULL, `postRateRate` INTEGER NOT NULL, `postRateMillis` INTEGER NOT NULL, `postRateThumbnail` TEXT NOT NULL, `profileRateUserId` INTEGER NOT NULL, `profileRateUsername` TEXT NOT NULL, `profileRateNickname` TEXT NOT NULL, `profileRateRate` INTEGER NOT NULL, `profileRateMillis` INTEGER NOT NULL)");
        }
    };

    /**
     * Returns the single shared Migration instance.
     */
    public static final Migration getDBFrom1To2Migration() {
        return DBFrom1To2Migration;
    }
}
