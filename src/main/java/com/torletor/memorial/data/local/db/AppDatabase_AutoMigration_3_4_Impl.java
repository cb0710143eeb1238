/*
 * Room auto-migration from version 3 to version 4 that rebuilds the posts, aroundpost,
 * followingpost and postList tables. The rebuild renames the status columns to canComment,
 * canRate, isGhost and isPrivate, and it adds showOnlyInMap. Each table goes through the same four
 * steps in order: create a _new_ copy, copy the rows across, drop the old table, then rename the
 * copy and rebuild its unique identifier index. After all statements run, migrate calls the spec
 * callback.
 */
package com.torletor.memorial.data.local.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDatabase_AutoMigration_3_4_Impl extends Migration {
    /**
     * Spec object whose onPostMigrate hook runs after the schema statements. In MigrationFrom3To4
     * that hook does nothing.
     */
    private final AutoMigrationSpec callback;

    public AppDatabase_AutoMigration_3_4_Impl() {
        super(3, 4);
        this.callback = new MigrationFrom3To4();
    }

    // Runs each statement in turn on db.
    private static void execAll(SupportSQLiteDatabase db, String... statements) {
        for (String statement : statements) {
            db.execSQL(statement);
        }
    }

    @Override // androidx.room.migration.Migration
    public void migrate(SupportSQLiteDatabase db) {
        // The INSERT matches columns by position, so commentStatus fills canComment, rateStatus
        // fills canRate, ghostStatus fills isGhost and privateStatus fills isPrivate.
        // showOnlyInMap is left out of the list and takes its DEFAULT false (0). The old table is
        // dropped only after the copy, and the rename comes only after the drop frees the name.
        execAll(db, "CREATE TABLE IF NOT EXISTS `_new_posts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `identifier` TEXT NOT NULL, `ownerUserId` INTEGER NOT NULL, `body` TEXT NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `rate` REAL NOT NULL, `rateCount` INTEGER NOT NULL, `myRate` INTEGER NOT NULL, `canComment` INTEGER NOT NULL, `canRate` INTEGER NOT NULL, `isGhost` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `showOnlyInMap` INTEGER NOT NULL DEFAULT false, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `page` INTEGER NOT NULL, `commentsCount` INTEGER NOT NULL)", "INSERT INTO `_new_posts` (`id`,`identifier`,`ownerUserId`,`body`,`lat`,`lng`,`rate`,`rateCount`,`myRate`,`canComment`,`canRate`,`isGhost`,`isPrivate`,`createdAt`,`updatedAt`,`page`,`commentsCount`) SELECT `id`,`identifier`,`ownerUserId`,`body`,`lat`,`lng`,`rate`,`rateCount`,`myRate`,`commentStatus`,`rateStatus`,`ghostStatus`,`privateStatus`,`createdAt`,`updatedAt`,`page`,`commentsCount` FROM `posts`", "DROP TABLE `posts`", "ALTER TABLE `_new_posts` RENAME TO `posts`");
        // The index is created after the rename because dropping the old table also dropped its
        // index. The identifier index is UNIQUE, so duplicate identifiers in copied rows would
        // make this statement fail.
        execAll(db, "CREATE UNIQUE INDEX IF NOT EXISTS `index_posts_identifier` ON `posts` (`identifier`)", "CREATE TABLE IF NOT EXISTS `_new_aroundpost` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `identifier` TEXT NOT NULL, `ownerUserId` INTEGER NOT NULL, `body` TEXT NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `rate` REAL NOT NULL, `rateCount` INTEGER NOT NULL, `myRate` INTEGER NOT NULL, `canComment` INTEGER NOT NULL, `canRate` INTEGER NOT NULL, `isGhost` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `showOnlyInMap` INTEGER NOT NULL DEFAULT false, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `page` INTEGER NOT NULL, `commentsCount` INTEGER NOT NULL)", "INSERT INTO `_new_aroundpost` (`id`,`identifier`,`ownerUserId`,`body`,`lat`,`lng`,`rate`,`rateCount`,`myRate`,`canComment`,`canRate`,`isGhost`,`isPrivate`,`createdAt`,`updatedAt`,`page`,`commentsCount`) SELECT `id`,`identifier`,`ownerUserId`,`body`,`lat`,`lng`,`rate`,`rateCount`,`myRate`,`commentStatus`,`rateStatus`,`ghostStatus`,`privateStatus`,`createdAt`,`updatedAt`,`page`,`commentsCount` FROM `aroundpost`", "DROP TABLE `aroundpost`");
        // How the statements are split across execAll calls does not matter, only their order.
        // Here the rename of aroundpost finishes the step that began in the call above.
        execAll(db, "ALTER TABLE `_new_aroundpost` RENAME TO `aroundpost`", "CREATE UNIQUE INDEX IF NOT EXISTS `index_aroundpost_identifier` ON `aroundpost` (`identifier`)", "CREATE TABLE IF NOT EXISTS `_new_followingpost` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `identifier` TEXT NOT NULL, `ownerUserId` INTEGER NOT NULL, `body` TEXT NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `rate` REAL NOT NULL, `rateCount` INTEGER NOT NULL, `myRate` INTEGER NOT NULL, `canComment` INTEGER NOT NULL, `canRate` INTEGER NOT NULL, `isGhost` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `showOnlyInMap` INTEGER NOT NULL DEFAULT false, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `page` INTEGER NOT NULL, `commentsCount` INTEGER NOT NULL)", "INSERT INTO `_new_followingpost` (`id`,`identifier`,`ownerUserId`,`body`,`lat`,`lng`,`rate`,`rateCount`,`myRate`,`canComment`,`canRate`,`isGhost`,`isPrivate`,`createdAt`,`updatedAt`,`page`,`commentsCount`) SELECT `id`,`identifier`,`ownerUserId`,`body`,`lat`,`lng`,`rate`,`rateCount`,`myRate`,`commentStatus`,`rateStatus`,`ghostStatus`,`privateStatus`,`createdAt`,`updatedAt`,`page`,`commentsCount` FROM `followingpost`");
        // The new postList has no page column, so the copy below leaves page out, unlike the other
        // three tables.
        execAll(db, "DROP TABLE `followingpost`", "ALTER TABLE `_new_followingpost` RENAME TO `followingpost`", "CREATE UNIQUE INDEX IF NOT EXISTS `index_followingpost_identifier` ON `followingpost` (`identifier`)", "CREATE TABLE IF NOT EXISTS `_new_postList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `identifier` TEXT NOT NULL, `ownerUserId` INTEGER NOT NULL, `body` TEXT NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `rate` REAL NOT NULL, `rateCount` INTEGER NOT NULL, `myRate` INTEGER NOT NULL, `canComment` INTEGER NOT NULL, `canRate` INTEGER NOT NULL, `isGhost` INTEGER NOT NULL, `isPrivate` INTEGER NOT NULL, `showOnlyInMap` INTEGER NOT NULL DEFAULT false, `createdAt` TEXT NOT NULL, `updatedAt` TEXT NOT NULL, `commentsCount` INTEGER NOT NULL)");
        // The copy follows the same positional mapping from the status columns to the can/is
        // columns as the tables above.
        execAll(db, "INSERT INTO `_new_postList` (`id`,`identifier`,`ownerUserId`,`body`,`lat`,`lng`,`rate`,`rateCount`,`myRate`,`canComment`,`canRate`,`isGhost`,`isPrivate`,`createdAt`,`updatedAt`,`commentsCount`) SELECT `id`,`identifier`,`ownerUserId`,`body`,`lat`,`lng`,`rate`,`rateCount`,`myRate`,`commentStatus`,`rateStatus`,`ghostStatus`,`privateStatus`,`createdAt`,`updatedAt`,`commentsCount` FROM `postList`", "DROP TABLE `postList`", "ALTER TABLE `_new_postList` RENAME TO `postList`", "CREATE UNIQUE INDEX IF NOT EXISTS `index_postList_identifier` ON `postList` (`identifier`)");
        // Runs only after all four tables exist under their final names with their indexes in
        // place.
        this.callback.onPostMigrate(db);
    }
}
