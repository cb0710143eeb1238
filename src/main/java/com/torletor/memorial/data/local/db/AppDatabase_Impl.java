/*
 * Implements the app's Room database: it holds the SQL that builds 21 tables at schema version 6,
 * checks an existing file against that schema, and hands out one DAO object per data area. Room
 * calls createOpenHelper to get a SupportSQLiteOpenHelper whose callback creates, drops, validates
 * and opens the schema. It calls createInvalidationTracker to learn which tables observers may
 * watch. The volatile DAO fields are the only mutable state here, and each getter fills its field
 * once under the database's own lock. clearAllTables empties every table in one transaction and
 * then compacts the file, and getAutoMigrations supplies the one-version upgrade steps from
 * version 2 onward.
 */
package com.torletor.memorial.data.local.db;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.torletor.memorial.data.local.db.dao.ZalmeVexDao;
import com.torletor.memorial.data.local.db.dao.ZalmeVexDao_Impl;
import com.torletor.memorial.data.local.db.dao.CommentsDAO;
import com.torletor.memorial.data.local.db.dao.CommentsDAO_Impl;
import com.torletor.memorial.data.local.db.dao.ContactsDao;
import com.torletor.memorial.data.local.db.dao.ContactsDao_Impl;
import com.torletor.memorial.data.local.db.dao.FollowingPostsDao;
import com.torletor.memorial.data.local.db.dao.FollowingPostsDao_Impl;
import com.torletor.memorial.data.local.db.dao.NotificationDAO;
import com.torletor.memorial.data.local.db.dao.NotificationDAO_Impl;
import com.torletor.memorial.data.local.db.dao.PendingPostsDAO;
import com.torletor.memorial.data.local.db.dao.PendingPostsDAO_Impl;
import com.torletor.memorial.data.local.db.dao.PostDAO;
import com.torletor.memorial.data.local.db.dao.PostDAO_Impl;
import com.torletor.memorial.data.local.db.dao.PostDetailDao;
import com.torletor.memorial.data.local.db.dao.PostDetailDao_Impl;
import com.torletor.memorial.data.local.db.dao.PostListDao;
import com.torletor.memorial.data.local.db.dao.PostListDao_Impl;
import com.torletor.memorial.data.local.db.dao.SearchResultDao;
import com.torletor.memorial.data.local.db.dao.SearchResultDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room creates this subclass of AppDatabase and uses it in place of the abstract class. The
 * unchecked warning comes from reading the raw mCallbacks list and casting it to
 * List<RoomDatabase.Callback> inside the open-helper callback below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached PostDAO, null until postDao() first runs. The field is volatile, so a thread that reads
  // it as non-null without taking the lock also sees a fully constructed object.
  private volatile PostDAO _postDAO;

  // Cached CommentsDAO, filled by commentDao() with the same lazy, locked pattern as _postDAO.
  private volatile CommentsDAO _commentsDAO;

  // Cached NotificationDAO, filled on first call to notificationDao().
  private volatile NotificationDAO _notificationDAO;

  // Cached PendingPostsDAO, filled on first call to pendingPostDao().
  private volatile PendingPostsDAO _pendingPostsDAO;

  // Cached ZalmeVexDao, filled on first call to zalmeVexDao().
  private volatile ZalmeVexDao _zalmeVexDao;

  // Cached FollowingPostsDao, filled on first call to followingPostsDao().
  private volatile FollowingPostsDao _followingPostsDao;

  // Cached PostListDao, filled on first call to postListDao().
  private volatile PostListDao _postListDao;

  // Cached PostDetailDao, filled on first call to postDetailDao().
  private volatile PostDetailDao _postDetailDao;

  // Cached SearchResultDao, filled on first call to searchResultDao().
  private volatile SearchResultDao _searchResultDao;

  // Cached ContactsDao, filled on first call to contactsDao().
  private volatile ContactsDao _contactsDao;

  // Runs each statement in turn on db.
  private static void executeStatements(final SupportSQLiteDatabase db, final String... statements) {
    // The statements run in array order. An exception from execSQL leaves the loop at once, so
    // later statements in that batch never run, and an empty array runs nothing. The helper opens
    // no transaction itself, so whether earlier statements in a failed batch are kept depends on
    // the caller's transaction.
    for (final String statement : statements) {
      db.execSQL(statement);
    }
  }

  // Builds the helper Room uses for every connection to the file. A RoomOpenHelper wraps the
  // schema delegate below together with the expected identity hashes, and the factory taken from
  // configuration turns it into the concrete helper. Room calls this while the database object is
  // being set up, before any DAO can run a query.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(6) declares schema version 6. On a file at a lower version, RoomOpenHelper looks
    // for a migration path that may include the steps from getAutoMigrations. It then runs
    // onPreMigrate, the migrations, onValidateSchema and onPostMigrate in that order. For example,
    // a file at version 4 gets the 4-to-5 and then the 5-to-6 step before validation. The two
    // strings passed after the delegate are the identity hash that createAllTables writes and an
    // alternative hash that is also accepted. RoomOpenHelper compares them with the value in
    // room_master_table on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      // Creates the full schema on a file that has none, and again after a destructive reset has
      // dropped the tables. Every statement uses IF NOT EXISTS, so running it over tables that
      // already exist changes nothing. The column types, NOT NULL flags, defaults, foreign keys
      // and indexes written here must match onValidateSchema exactly, or the check after a
      // migration reports a mismatch.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // posts is the parent of medias. The unique index on posts.identifier lets identifier
        // serve as a foreign-key target, because SQLite needs the referenced column to be a
        // primary key or to carry a unique index. Each medias row points at a post through
        // identifier and goes away when that post is deleted. The plain index on medias.identifier
        // lets both the lookup and the cascade find the child rows without a full scan.
        executeStatements(
                db,
                "CREATE TABLE IF NOT EXISTS `posts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT"
                  + " NULL, `identifier` TEXT NOT NULL, `ownerUserId` INTEGER NOT NULL, `body` TEXT"
                  + " NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `rate` REAL NOT NULL,"
                  + " `rateCount` INTEGER NOT NULL, `myRate` INTEGER NOT NULL, `canComment` INTEGER"
                  + " NOT NULL, `canRate` INTEGER NOT NULL, `isGhost` INTEGER NOT NULL, `isPrivate`"
                  + " INTEGER NOT NULL, `showOnlyInMap` INTEGER NOT NULL DEFAULT false,"
                  + " `isFromCamera` INTEGER NOT NULL DEFAULT false, `createdAt` TEXT NOT NULL,"
                  + " `updatedAt` TEXT NOT NULL, `page` INTEGER NOT NULL, `commentsCount` INTEGER NOT"
                  + " NULL)",
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_posts_identifier` ON `posts`"
                  + " (`identifier`)",
                "CREATE TABLE IF NOT EXISTS `medias` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT"
                  + " NULL, `identifier` TEXT NOT NULL, `type` INTEGER NOT NULL, `media` TEXT NOT"
                  + " NULL, `thumbnail` TEXT NOT NULL, FOREIGN KEY(`identifier`) REFERENCES"
                  + " `posts`(`identifier`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "CREATE INDEX IF NOT EXISTS `index_medias_identifier` ON `medias` (`identifier`)");
        // users is keyed by the userId it receives, not by an AUTOINCREMENT id, so writing the
        // same userId twice is a primary-key conflict rather than a second row. postRater hangs
        // off posts through identifier with a cascade, just as medias does. comments also uses its
        // own commentId as key but has no foreign key, so deleting a post leaves its comments in
        // place.
        executeStatements(
                db,
                "CREATE TABLE IF NOT EXISTS `users` (`userId` INTEGER NOT NULL, `username` TEXT NOT"
                  + " NULL, `nickname` TEXT NOT NULL, `profilePicture` TEXT NOT NULL, `profileRate`"
                  + " REAL NOT NULL, `profileRatersCount` INTEGER NOT NULL, `myProfileRate` INTEGER"
                  + " NOT NULL, `locationTitle` TEXT NOT NULL, `location` TEXT NOT NULL, `posts`"
                  + " INTEGER NOT NULL, `points` INTEGER NOT NULL DEFAULT 0, `followers` INTEGER NOT"
                  + " NULL, `followings` INTEGER NOT NULL, `isFollowed` INTEGER NOT NULL,"
                  + " `imBlocked` INTEGER NOT NULL, `isBlocked` INTEGER NOT NULL, `userCreatedAt`"
                  + " TEXT NOT NULL, PRIMARY KEY(`userId`))",
                "CREATE TABLE IF NOT EXISTS `postRater` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT"
                  + " NULL, `identifier` TEXT NOT NULL, `userId` INTEGER NOT NULL, `username` TEXT"
                  + " NOT NULL, `profilePicture` TEXT NOT NULL, FOREIGN KEY(`identifier`) REFERENCES"
                  + " `posts`(`identifier`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "CREATE INDEX IF NOT EXISTS `index_postRater_identifier` ON `postRater`"
                  + " (`identifier`)",
                "CREATE TABLE IF NOT EXISTS `comments` (`commentId` INTEGER NOT NULL,"
                  + " `ownerUserId` INTEGER NOT NULL, `identifier` TEXT NOT NULL, `comment` TEXT NOT"
                  + " NULL, `edited` INTEGER NOT NULL, `createdAt` TEXT NOT NULL, PRIMARY"
                  + " KEY(`commentId`))");
        // notifications keeps every kind of notification in one wide row, with a column group for
        // login, comment, follow, post rate and profile rate. Every column is NOT NULL without a
        // default, so an insert has to supply a value even for the groups a row does not use.
        // PendingPost has no links to any other table. aroundpost repeats the posts columns, page
        // included, for a separate set of post rows.
        executeStatements(
                db,
                "CREATE INDEX IF NOT EXISTS `index_comments_identifier` ON `comments`"
                  + " (`identifier`)",
                "CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT"
                  + " NOT NULL, `type` INTEGER NOT NULL, `loginTime` INTEGER NOT NULL,"
                  + " `loginUserAgent` TEXT NOT NULL, `commentUserId` INTEGER NOT NULL,"
                  + " `commentNickname` TEXT NOT NULL, `commentIdentifier` TEXT NOT NULL,"
                  + " `commentSummary` TEXT NOT NULL, `commentThumbnail` TEXT NOT NULL,"
                  + " `commentMillis` INTEGER NOT NULL, `followUserId` INTEGER NOT NULL,"
                  + " `followUsername` TEXT NOT NULL, `followNickname` TEXT NOT NULL,"
                  + " `followMillis` INTEGER NOT NULL, `postRateUserId` INTEGER NOT NULL,"
                  + " `postRateIdentifier` TEXT NOT NULL, `postRateUsername` TEXT NOT NULL,"
                  + " `postRateNickname` TEXT NOT NULL, `postRateRate` INTEGER NOT NULL,"
                  + " `postRateMillis` INTEGER NOT NULL, `postRateThumbnail` TEXT NOT NULL,"
                  + " `profileRateUserId` INTEGER NOT NULL, `profileRateUsername` TEXT NOT NULL,"
                  + " `profileRateNickname` TEXT NOT NULL, `profileRateRate` INTEGER NOT NULL,"
                  + " `profileRateMillis` INTEGER NOT NULL)",
                "CREATE TABLE IF NOT EXISTS `PendingPost` (`id` INTEGER PRIMARY KEY AUTOINCREMENT"
                  + " NOT NULL, `imagePath` TEXT NOT NULL, `commentStatus` INTEGER NOT NULL,"
                  + " `rankStatus` INTEGER NOT NULL, `ghostStatus` INTEGER NOT NULL,"
                  + " `privateStatus` INTEGER NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL,"
                  + " `body` TEXT NOT NULL)",
                "CREATE TABLE IF NOT EXISTS `aroundpost` (`id` INTEGER PRIMARY KEY AUTOINCREMENT"
                  + " NOT NULL, `identifier` TEXT NOT NULL, `ownerUserId` INTEGER NOT NULL, `body`"
                  + " TEXT NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `rate` REAL NOT"
                  + " NULL, `rateCount` INTEGER NOT NULL, `myRate` INTEGER NOT NULL, `canComment`"
                  + " INTEGER NOT NULL, `canRate` INTEGER NOT NULL, `isGhost` INTEGER NOT NULL,"
                  + " `isPrivate` INTEGER NOT NULL, `showOnlyInMap` INTEGER NOT NULL DEFAULT false,"
                  + " `isFromCamera` INTEGER NOT NULL DEFAULT false, `createdAt` TEXT NOT NULL,"
                  + " `updatedAt` TEXT NOT NULL, `page` INTEGER NOT NULL, `commentsCount` INTEGER"
                  + " NOT NULL)");
        // aroundmedias and aroundPostRater mirror medias and postRater but reference aroundpost.
        // The unique index on aroundpost.identifier, created first in this batch, is what their
        // foreign keys rely on.
        executeStatements(
                db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_aroundpost_identifier` ON `aroundpost`"
                  + " (`identifier`)",
                "CREATE TABLE IF NOT EXISTS `aroundmedias` (`id` INTEGER PRIMARY KEY AUTOINCREMENT"
                  + " NOT NULL, `identifier` TEXT NOT NULL, `type` INTEGER NOT NULL, `media` TEXT"
                  + " NOT NULL, `thumbnail` TEXT NOT NULL, FOREIGN KEY(`identifier`) REFERENCES"
                  + " `aroundpost`(`identifier`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "CREATE INDEX IF NOT EXISTS `index_aroundmedias_identifier` ON `aroundmedias`"
                  + " (`identifier`)",
                "CREATE TABLE IF NOT EXISTS `aroundPostRater` (`id` INTEGER PRIMARY KEY"
                  + " AUTOINCREMENT NOT NULL, `identifier` TEXT NOT NULL, `userId` INTEGER NOT"
                  + " NULL, `username` TEXT NOT NULL, `profilePicture` TEXT NOT NULL, FOREIGN"
                  + " KEY(`identifier`) REFERENCES `aroundpost`(`identifier`) ON UPDATE NO ACTION ON"
                  + " DELETE CASCADE )");
        // followingpost is a third copy of the post columns with its own unique identifier index.
        // Uniqueness holds only within one table, so the same identifier can be stored once each
        // in posts, aroundpost and followingpost without a conflict.
        executeStatements(
                db,
                "CREATE INDEX IF NOT EXISTS `index_aroundPostRater_identifier` ON `aroundPostRater`"
                  + " (`identifier`)",
                "CREATE TABLE IF NOT EXISTS `followingpost` (`id` INTEGER PRIMARY KEY AUTOINCREMENT"
                  + " NOT NULL, `identifier` TEXT NOT NULL, `ownerUserId` INTEGER NOT NULL, `body`"
                  + " TEXT NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `rate` REAL NOT"
                  + " NULL, `rateCount` INTEGER NOT NULL, `myRate` INTEGER NOT NULL, `canComment`"
                  + " INTEGER NOT NULL, `canRate` INTEGER NOT NULL, `isGhost` INTEGER NOT NULL,"
                  + " `isPrivate` INTEGER NOT NULL, `showOnlyInMap` INTEGER NOT NULL DEFAULT false,"
                  + " `isFromCamera` INTEGER NOT NULL DEFAULT false, `createdAt` TEXT NOT NULL,"
                  + " `updatedAt` TEXT NOT NULL, `page` INTEGER NOT NULL, `commentsCount` INTEGER"
                  + " NOT NULL)",
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_followingpost_identifier` ON"
                  + " `followingpost` (`identifier`)",
                "CREATE TABLE IF NOT EXISTS `followingmedias` (`id` INTEGER PRIMARY KEY"
                  + " AUTOINCREMENT NOT NULL, `identifier` TEXT NOT NULL, `type` INTEGER NOT NULL,"
                  + " `media` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, FOREIGN KEY(`identifier`)"
                  + " REFERENCES `followingpost`(`identifier`) ON UPDATE NO ACTION ON DELETE CASCADE"
                  + " )");
        // postList leaves out the page column that the three earlier post tables carry, which
        // gives it 18 columns instead of 19. Its unique identifier index is created at the start
        // of the next batch, ahead of the tables that reference it.
        executeStatements(
                db,
                "CREATE INDEX IF NOT EXISTS `index_followingmedias_identifier` ON `followingmedias`"
                  + " (`identifier`)",
                "CREATE TABLE IF NOT EXISTS `followingPostRater` (`id` INTEGER PRIMARY KEY"
                  + " AUTOINCREMENT NOT NULL, `identifier` TEXT NOT NULL, `userId` INTEGER NOT"
                  + " NULL, `username` TEXT NOT NULL, `profilePicture` TEXT NOT NULL, FOREIGN"
                  + " KEY(`identifier`) REFERENCES `followingpost`(`identifier`) ON UPDATE NO ACTION"
                  + " ON DELETE CASCADE )",
                "CREATE INDEX IF NOT EXISTS `index_followingPostRater_identifier` ON"
                  + " `followingPostRater` (`identifier`)",
                "CREATE TABLE IF NOT EXISTS `postList` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT"
                  + " NULL, `identifier` TEXT NOT NULL, `ownerUserId` INTEGER NOT NULL, `body` TEXT"
                  + " NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `rate` REAL NOT NULL,"
                  + " `rateCount` INTEGER NOT NULL, `myRate` INTEGER NOT NULL, `canComment` INTEGER"
                  + " NOT NULL, `canRate` INTEGER NOT NULL, `isGhost` INTEGER NOT NULL, `isPrivate`"
                  + " INTEGER NOT NULL, `showOnlyInMap` INTEGER NOT NULL DEFAULT false,"
                  + " `isFromCamera` INTEGER NOT NULL DEFAULT false, `createdAt` TEXT NOT NULL,"
                  + " `updatedAt` TEXT NOT NULL, `commentsCount` INTEGER NOT NULL)");
        // postListMedias and postListRater cascade from postList through identifier in the same
        // way as the other media and rater pairs, each with a non-unique index on identifier.
        executeStatements(
                db,
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_postList_identifier` ON `postList`"
                  + " (`identifier`)",
                "CREATE TABLE IF NOT EXISTS `postListMedias` (`id` INTEGER PRIMARY KEY"
                  + " AUTOINCREMENT NOT NULL, `identifier` TEXT NOT NULL, `type` INTEGER NOT NULL,"
                  + " `media` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, FOREIGN KEY(`identifier`)"
                  + " REFERENCES `postList`(`identifier`) ON UPDATE NO ACTION ON DELETE CASCADE )",
                "CREATE INDEX IF NOT EXISTS `index_postListMedias_identifier` ON `postListMedias`"
                  + " (`identifier`)",
                "CREATE TABLE IF NOT EXISTS `postListRater` (`id` INTEGER PRIMARY KEY"
                  + " AUTOINCREMENT NOT NULL, `identifier` TEXT NOT NULL, `userId` INTEGER NOT"
                  + " NULL, `username` TEXT NOT NULL, `profilePicture` TEXT NOT NULL, FOREIGN"
                  + " KEY(`identifier`) REFERENCES `postList`(`identifier`) ON UPDATE NO ACTION ON"
                  + " DELETE CASCADE )");
        // postDetail has the same 18 columns as postList, together with its own unique identifier
        // index and its own media table.
        executeStatements(
                db,
                "CREATE INDEX IF NOT EXISTS `index_postListRater_identifier` ON `postListRater`"
                  + " (`identifier`)",
                "CREATE TABLE IF NOT EXISTS `postDetail` (`id` INTEGER PRIMARY KEY AUTOINCREMENT"
                  + " NOT NULL, `identifier` TEXT NOT NULL, `ownerUserId` INTEGER NOT NULL, `body`"
                  + " TEXT NOT NULL, `lat` TEXT NOT NULL, `lng` TEXT NOT NULL, `rate` REAL NOT"
                  + " NULL, `rateCount` INTEGER NOT NULL, `myRate` INTEGER NOT NULL, `canComment`"
                  + " INTEGER NOT NULL, `canRate` INTEGER NOT NULL, `isGhost` INTEGER NOT NULL,"
                  + " `isPrivate` INTEGER NOT NULL, `showOnlyInMap` INTEGER NOT NULL DEFAULT false,"
                  + " `isFromCamera` INTEGER NOT NULL DEFAULT false, `createdAt` TEXT NOT NULL,"
                  + " `updatedAt` TEXT NOT NULL, `commentsCount` INTEGER NOT NULL)",
                "CREATE UNIQUE INDEX IF NOT EXISTS `index_postDetail_identifier` ON `postDetail`"
                  + " (`identifier`)",
                "CREATE TABLE IF NOT EXISTS `postDetailMedias` (`id` INTEGER PRIMARY KEY"
                  + " AUTOINCREMENT NOT NULL, `identifier` TEXT NOT NULL, `type` INTEGER NOT NULL,"
                  + " `media` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, FOREIGN KEY(`identifier`)"
                  + " REFERENCES `postDetail`(`identifier`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // SearchUserResultEntity carries the profile columns of users but is keyed by an
        // AUTOINCREMENT id and names its timestamp createdAt instead of userCreatedAt. userId has
        // no unique index here, so the same user can occupy several rows.
        executeStatements(
                db,
                "CREATE INDEX IF NOT EXISTS `index_postDetailMedias_identifier` ON"
                  + " `postDetailMedias` (`identifier`)",
                "CREATE TABLE IF NOT EXISTS `postDetailRater` (`id` INTEGER PRIMARY KEY"
                  + " AUTOINCREMENT NOT NULL, `identifier` TEXT NOT NULL, `userId` INTEGER NOT"
                  + " NULL, `username` TEXT NOT NULL, `profilePicture` TEXT NOT NULL, FOREIGN"
                  + " KEY(`identifier`) REFERENCES `postDetail`(`identifier`) ON UPDATE NO ACTION ON"
                  + " DELETE CASCADE )",
                "CREATE INDEX IF NOT EXISTS `index_postDetailRater_identifier` ON"
                  + " `postDetailRater` (`identifier`)",
                "CREATE TABLE IF NOT EXISTS `SearchUserResultEntity` (`id` INTEGER PRIMARY KEY"
                  + " AUTOINCREMENT NOT NULL, `userId` INTEGER NOT NULL, `username` TEXT NOT NULL,"
                  + " `nickname` TEXT NOT NULL, `profilePicture` TEXT NOT NULL, `profileRate` REAL"
                  + " NOT NULL, `profileRatersCount` INTEGER NOT NULL, `myProfileRate` INTEGER NOT"
                  + " NULL, `locationTitle` TEXT NOT NULL, `location` TEXT NOT NULL, `posts`"
                  + " INTEGER NOT NULL, `points` INTEGER NOT NULL DEFAULT 0, `followers` INTEGER NOT"
                  + " NULL, `followings` INTEGER NOT NULL, `isFollowed` INTEGER NOT NULL,"
                  + " `imBlocked` INTEGER NOT NULL, `isBlocked` INTEGER NOT NULL, `createdAt` TEXT"
                  + " NOT NULL)");
        // ContactsEntity is keyed by userId like users and adds contactName, whose DEFAULT keeps
        // NOT NULL satisfied for inserts that leave the column out.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ContactsEntity` (`userId` INTEGER NOT NULL, `username`"
                  + " TEXT NOT NULL, `contactName` TEXT NOT NULL DEFAULT '', `nickname` TEXT NOT"
                  + " NULL, `profilePicture` TEXT NOT NULL, `profileRate` REAL NOT NULL,"
                  + " `profileRatersCount` INTEGER NOT NULL, `myProfileRate` INTEGER NOT NULL,"
                  + " `locationTitle` TEXT NOT NULL, `location` TEXT NOT NULL, `posts` INTEGER NOT"
                  + " NULL, `points` INTEGER NOT NULL DEFAULT 0, `followers` INTEGER NOT NULL,"
                  + " `followings` INTEGER NOT NULL, `isFollowed` INTEGER NOT NULL, `imBlocked`"
                  + " INTEGER NOT NULL, `isBlocked` INTEGER NOT NULL, `createdAt` TEXT NOT NULL,"
                  + " PRIMARY KEY(`userId`))");
        // room_master_table holds the schema identity hash. RoomOpenHelper reads it on each open
        // to spot a file whose schema changed without a version bump.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash"
                  + " TEXT)");
        // INSERT OR REPLACE keeps a single row with id 42, so running creation again after a reset
        // overwrites the stored hash instead of failing on the primary key. The literal is the
        // same string given to RoomOpenHelper above, and the two must change together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42,"
                  + " '2f2d1d1d6bc0565c6c505547e9e5c9fd')");
      }

      // RoomOpenHelper calls this for a destructive reset, and createAllTables then rebuilds the
      // schema. IF EXISTS lets it run over a schema that is only partly present. room_master_table
      // is not dropped, and its row is replaced when creation runs again.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Parents such as posts are dropped before their children. With foreign keys on, SQLite's
        // implicit delete during DROP TABLE cascades into the child rows, and those child tables
        // are dropped a few statements later anyway.
        executeStatements(
                db,
                "DROP TABLE IF EXISTS `posts`",
                "DROP TABLE IF EXISTS `medias`",
                "DROP TABLE IF EXISTS `users`",
                "DROP TABLE IF EXISTS `postRater`");
        executeStatements(
                db,
                "DROP TABLE IF EXISTS `comments`",
                "DROP TABLE IF EXISTS `notifications`",
                "DROP TABLE IF EXISTS `PendingPost`",
                "DROP TABLE IF EXISTS `aroundpost`");
        executeStatements(
                db,
                "DROP TABLE IF EXISTS `aroundmedias`",
                "DROP TABLE IF EXISTS `aroundPostRater`",
                "DROP TABLE IF EXISTS `followingpost`",
                "DROP TABLE IF EXISTS `followingmedias`");
        executeStatements(
                db,
                "DROP TABLE IF EXISTS `followingPostRater`",
                "DROP TABLE IF EXISTS `postList`",
                "DROP TABLE IF EXISTS `postListMedias`",
                "DROP TABLE IF EXISTS `postListRater`");
        executeStatements(
                db,
                "DROP TABLE IF EXISTS `postDetail`",
                "DROP TABLE IF EXISTS `postDetailMedias`",
                "DROP TABLE IF EXISTS `postDetailRater`",
                "DROP TABLE IF EXISTS `SearchUserResultEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ContactsEntity`");
        final List _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (final RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) _callbacks) {
            _callback.getClass();
          }
        }
      }

      // RoomOpenHelper calls this once, right after createAllTables has built a new file.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (final RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) _callbacks) {
            _callback.getClass();
            Intrinsics.checkNotNullParameter(db, "db");
          }
        }
      }

      // Runs on every open, after any creation, migration and validation have finished.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The open connection is stored in the base class first, so the tracker setup and the user
        // callbacks that follow find the database in place.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracking Room uses to tell observers which of the tables named in
        // createInvalidationTracker have changed. It needs the open db, so it has to follow the
        // assignment above.
        internalInitInvalidationTracker(db);
        // User callbacks run last, so they see foreign keys already on and change tracking already
        // in place.
        final List _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (final RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Before any migration step runs, removes the triggers Room keeps for full-text tables. The
      // shadow-table map in createInvalidationTracker is empty, so this schema declares no such
      // tables.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to do after migrating, since onValidateSchema has already checked the result by
      // the time this runs.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // For each table in creation order, builds the expected description and compares it with
      // what TableInfo.read finds in the file. It returns at the first mismatch, so later tables
      // go unchecked in that run, and the message names the table, its entity class and both
      // descriptions. RoomOpenHelper turns a false result into an error and stops the open. A true
      // result with no message means every table matched.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Each Column takes the name, SQL type, NOT NULL flag, position in the primary key (1 for
        // id, 0 for the rest), default value as SQL text, and origin. The capacity 19 equals the
        // column count. Because the columns sit in a map, their order in the file does not affect
        // the comparison; only names and attributes do.
        final HashMap<String, TableInfo.Column> _columnsPosts = new HashMap<String, TableInfo.Column>(19);
        _columnsPosts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPosts.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, 1));
        _columnsPosts.put("ownerUserId", new TableInfo.Column("ownerUserId", "INTEGER", true, 0, null, 1));
        _columnsPosts.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
        _columnsPosts.put("lat", new TableInfo.Column("lat", "TEXT", true, 0, null, 1));
        _columnsPosts.put("lng", new TableInfo.Column("lng", "TEXT", true, 0, null, 1));
        _columnsPosts.put("rate", new TableInfo.Column("rate", "REAL", true, 0, null, 1));
        _columnsPosts.put("rateCount", new TableInfo.Column("rateCount", "INTEGER", true, 0, null, 1));
        _columnsPosts.put("myRate", new TableInfo.Column("myRate", "INTEGER", true, 0, null, 1));
        _columnsPosts.put("canComment", new TableInfo.Column("canComment", "INTEGER", true, 0, null, 1));
        _columnsPosts.put("canRate", new TableInfo.Column("canRate", "INTEGER", true, 0, null, 1));
        _columnsPosts.put("isGhost", new TableInfo.Column("isGhost", "INTEGER", true, 0, null, 1));
        _columnsPosts.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, 1));
        // The default has to read false to match DEFAULT false in the CREATE TABLE text. Changing
        // only one side makes the posts comparison fail even though the column itself is
        // unchanged.
        _columnsPosts.put("showOnlyInMap", new TableInfo.Column("showOnlyInMap", "INTEGER", true, 0, "false", 1));
        _columnsPosts.put("isFromCamera", new TableInfo.Column("isFromCamera", "INTEGER", true, 0, "false", 1));
        _columnsPosts.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
        _columnsPosts.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
        _columnsPosts.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
        _columnsPosts.put("commentsCount", new TableInfo.Column("commentsCount", "INTEGER", true, 0, null, 1));
        // posts has no foreign keys of its own. Other tables reference it, but those links are
        // checked on the child tables.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPosts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPosts = new HashSet<TableInfo.Index>(1);
        // The true flag marks the index unique, as in CREATE UNIQUE INDEX. A file where this index
        // exists but is not unique fails here even if every column matches.
        _indicesPosts.add(new TableInfo.Index("index_posts_identifier", true, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoPosts = new TableInfo("posts", _columnsPosts, _foreignKeysPosts, _indicesPosts);
        // Reads the live table layout from the file. A missing table reads back with no columns,
        // which never equals the expected description.
        final TableInfo _existingPosts = TableInfo.read(db, "posts");
        // Equality covers the table name, the column map, the foreign keys and the indexes. A
        // difference in any one of them sends control to the failure return below.
        if (!_infoPosts.equals(_existingPosts)) {
          // The message pairs the table with its entity class and prints expected and found side
          // by side, so the differing attribute can be read straight off it.
          return new RoomOpenHelper.ValidationResult(false, "posts(com.torletor.memorial.data.local.db.entity.profilePost.PostEntity).\n"
                  + " Expected:\n" + _infoPosts + "\n"
                  + " Found:\n" + _existingPosts);
        }
        // medias has five columns with id as the only primary-key column, matching its DDL.
        final HashMap<String, TableInfo.Column> _columnsMedias = new HashMap<String, TableInfo.Column>(5);
        _columnsMedias.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMedias.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, 1));
        _columnsMedias.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsMedias.put("media", new TableInfo.Column("media", "TEXT", true, 0, null, 1));
        _columnsMedias.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMedias = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes the parent table, the ON DELETE action, the ON UPDATE action, the child
        // columns and the parent columns. CASCADE and NO ACTION mirror the FOREIGN KEY clause in
        // createAllTables.
        _foreignKeysMedias.add(new TableInfo.ForeignKey("posts", "CASCADE", "NO ACTION", Arrays.asList("identifier"), Arrays.asList("identifier")));
        final HashSet<TableInfo.Index> _indicesMedias = new HashSet<TableInfo.Index>(1);
        // false matches the plain, non-unique CREATE INDEX on medias.identifier, since one post
        // can own many media rows.
        _indicesMedias.add(new TableInfo.Index("index_medias_identifier", false, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoMedias = new TableInfo("medias", _columnsMedias, _foreignKeysMedias, _indicesMedias);
        final TableInfo _existingMedias = TableInfo.read(db, "medias");
        if (!_infoMedias.equals(_existingMedias)) {
          return new RoomOpenHelper.ValidationResult(false, "medias(com.torletor.memorial.data.local.db.entity.profilePost.MediaEntity).\n"
                  + " Expected:\n" + _infoMedias + "\n"
                  + " Found:\n" + _existingMedias);
        }
        // users puts primary-key position 1 on userId, matching PRIMARY KEY(`userId`), and has no
        // separate id column.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(17);
        _columnsUsers.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
        _columnsUsers.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
        _columnsUsers.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
        _columnsUsers.put("profilePicture", new TableInfo.Column("profilePicture", "TEXT", true, 0, null, 1));
        _columnsUsers.put("profileRate", new TableInfo.Column("profileRate", "REAL", true, 0, null, 1));
        _columnsUsers.put("profileRatersCount", new TableInfo.Column("profileRatersCount", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("myProfileRate", new TableInfo.Column("myProfileRate", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("locationTitle", new TableInfo.Column("locationTitle", "TEXT", true, 0, null, 1));
        _columnsUsers.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
        _columnsUsers.put("posts", new TableInfo.Column("posts", "INTEGER", true, 0, null, 1));
        // The default 0 mirrors DEFAULT 0 on points. Every other users column has no default, so a
        // row has to supply each of them.
        _columnsUsers.put("points", new TableInfo.Column("points", "INTEGER", true, 0, "0", 1));
        _columnsUsers.put("followers", new TableInfo.Column("followers", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("followings", new TableInfo.Column("followings", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("isFollowed", new TableInfo.Column("isFollowed", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("imBlocked", new TableInfo.Column("imBlocked", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", true, 0, null, 1));
        _columnsUsers.put("userCreatedAt", new TableInfo.Column("userCreatedAt", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        // users has no index beyond its primary key.
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(db, "users");
        if (!_infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(com.torletor.memorial.data.local.db.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // postRater has the same shape as medias except for its userId, username and
        // profilePicture columns, with an equivalent cascade from posts.
        final HashMap<String, TableInfo.Column> _columnsPostRater = new HashMap<String, TableInfo.Column>(5);
        _columnsPostRater.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPostRater.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, 1));
        _columnsPostRater.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsPostRater.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
        _columnsPostRater.put("profilePicture", new TableInfo.Column("profilePicture", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostRater = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPostRater.add(new TableInfo.ForeignKey("posts", "CASCADE", "NO ACTION", Arrays.asList("identifier"), Arrays.asList("identifier")));
        final HashSet<TableInfo.Index> _indicesPostRater = new HashSet<TableInfo.Index>(1);
        _indicesPostRater.add(new TableInfo.Index("index_postRater_identifier", false, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoPostRater = new TableInfo("postRater", _columnsPostRater, _foreignKeysPostRater, _indicesPostRater);
        final TableInfo _existingPostRater = TableInfo.read(db, "postRater");
        if (!_infoPostRater.equals(_existingPostRater)) {
          return new RoomOpenHelper.ValidationResult(false, "postRater(com.torletor.memorial.data.local.db.entity.profilePost.PostRaterEntity).\n"
                  + " Expected:\n" + _infoPostRater + "\n"
                  + " Found:\n" + _existingPostRater);
        }
        // comments has commentId at primary-key position 1 and a non-unique identifier index, with
        // no foreign keys, matching its DDL.
        final HashMap<String, TableInfo.Column> _columnsComments = new HashMap<String, TableInfo.Column>(6);
        _columnsComments.put("commentId", new TableInfo.Column("commentId", "INTEGER", true, 1, null, 1));
        _columnsComments.put("ownerUserId", new TableInfo.Column("ownerUserId", "INTEGER", true, 0, null, 1));
        _columnsComments.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, 1));
        _columnsComments.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, 1));
        _columnsComments.put("edited", new TableInfo.Column("edited", "INTEGER", true, 0, null, 1));
        _columnsComments.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComments = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComments = new HashSet<TableInfo.Index>(1);
        _indicesComments.add(new TableInfo.Index("index_comments_identifier", false, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoComments = new TableInfo("comments", _columnsComments, _foreignKeysComments, _indicesComments);
        final TableInfo _existingComments = TableInfo.read(db, "comments");
        if (!_infoComments.equals(_existingComments)) {
          return new RoomOpenHelper.ValidationResult(false, "comments(com.torletor.memorial.data.local.db.entity.CommentEntity).\n"
                  + " Expected:\n" + _infoComments + "\n"
                  + " Found:\n" + _existingComments);
        }
        // notifications has 26 columns, all NOT NULL with no defaults, and no foreign keys or
        // indexes.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(26);
        _columnsNotifications.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsNotifications.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsNotifications.put("loginTime", new TableInfo.Column("loginTime", "INTEGER", true, 0, null, 1));
        _columnsNotifications.put("loginUserAgent", new TableInfo.Column("loginUserAgent", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("commentUserId", new TableInfo.Column("commentUserId", "INTEGER", true, 0, null, 1));
        _columnsNotifications.put("commentNickname", new TableInfo.Column("commentNickname", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("commentIdentifier", new TableInfo.Column("commentIdentifier", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("commentSummary", new TableInfo.Column("commentSummary", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("commentThumbnail", new TableInfo.Column("commentThumbnail", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("commentMillis", new TableInfo.Column("commentMillis", "INTEGER", true, 0, null, 1));
        _columnsNotifications.put("followUserId", new TableInfo.Column("followUserId", "INTEGER", true, 0, null, 1));
        _columnsNotifications.put("followUsername", new TableInfo.Column("followUsername", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("followNickname", new TableInfo.Column("followNickname", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("followMillis", new TableInfo.Column("followMillis", "INTEGER", true, 0, null, 1));
        _columnsNotifications.put("postRateUserId", new TableInfo.Column("postRateUserId", "INTEGER", true, 0, null, 1));
        _columnsNotifications.put("postRateIdentifier", new TableInfo.Column("postRateIdentifier", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("postRateUsername", new TableInfo.Column("postRateUsername", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("postRateNickname", new TableInfo.Column("postRateNickname", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("postRateRate", new TableInfo.Column("postRateRate", "INTEGER", true, 0, null, 1));
        _columnsNotifications.put("postRateMillis", new TableInfo.Column("postRateMillis", "INTEGER", true, 0, null, 1));
        _columnsNotifications.put("postRateThumbnail", new TableInfo.Column("postRateThumbnail", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("profileRateUserId", new TableInfo.Column("profileRateUserId", "INTEGER", true, 0, null, 1));
        _columnsNotifications.put("profileRateUsername", new TableInfo.Column("profileRateUsername", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("profileRateNickname", new TableInfo.Column("profileRateNickname", "TEXT", true, 0, null, 1));
        _columnsNotifications.put("profileRateRate", new TableInfo.Column("profileRateRate", "INTEGER", true, 0, null, 1));
        _columnsNotifications.put("profileRateMillis", new TableInfo.Column("profileRateMillis", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(db, "notifications");
        if (!_infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(com.torletor.memorial.data.local.db.entity.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // PendingPost has nine columns, with its status fields stored as INTEGER and its
        // coordinates as TEXT.
        final HashMap<String, TableInfo.Column> _columnsPendingPost = new HashMap<String, TableInfo.Column>(9);
        _columnsPendingPost.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPendingPost.put("imagePath", new TableInfo.Column("imagePath", "TEXT", true, 0, null, 1));
        _columnsPendingPost.put("commentStatus", new TableInfo.Column("commentStatus", "INTEGER", true, 0, null, 1));
        _columnsPendingPost.put("rankStatus", new TableInfo.Column("rankStatus", "INTEGER", true, 0, null, 1));
        _columnsPendingPost.put("ghostStatus", new TableInfo.Column("ghostStatus", "INTEGER", true, 0, null, 1));
        _columnsPendingPost.put("privateStatus", new TableInfo.Column("privateStatus", "INTEGER", true, 0, null, 1));
        _columnsPendingPost.put("lat", new TableInfo.Column("lat", "TEXT", true, 0, null, 1));
        _columnsPendingPost.put("lng", new TableInfo.Column("lng", "TEXT", true, 0, null, 1));
        _columnsPendingPost.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingPost = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingPost = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingPost = new TableInfo("PendingPost", _columnsPendingPost, _foreignKeysPendingPost, _indicesPendingPost);
        final TableInfo _existingPendingPost = TableInfo.read(db, "PendingPost");
        if (!_infoPendingPost.equals(_existingPendingPost)) {
          return new RoomOpenHelper.ValidationResult(false, "PendingPost(com.torletor.memorial.data.local.db.entity.PendingPost).\n"
                  + " Expected:\n" + _infoPendingPost + "\n"
                  + " Found:\n" + _existingPendingPost);
        }
        // aroundpost has the same 19 columns and flags as posts; only the table and index names
        // differ. A column change to one post table therefore has to be made in every copy that
        // should share it, both in createAllTables and in its validation block.
        final HashMap<String, TableInfo.Column> _columnsAroundpost = new HashMap<String, TableInfo.Column>(19);
        _columnsAroundpost.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAroundpost.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, 1));
        _columnsAroundpost.put("ownerUserId", new TableInfo.Column("ownerUserId", "INTEGER", true, 0, null, 1));
        _columnsAroundpost.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
        _columnsAroundpost.put("lat", new TableInfo.Column("lat", "TEXT", true, 0, null, 1));
        _columnsAroundpost.put("lng", new TableInfo.Column("lng", "TEXT", true, 0, null, 1));
        _columnsAroundpost.put("rate", new TableInfo.Column("rate", "REAL", true, 0, null, 1));
        _columnsAroundpost.put("rateCount", new TableInfo.Column("rateCount", "INTEGER", true, 0, null, 1));
        _columnsAroundpost.put("myRate", new TableInfo.Column("myRate", "INTEGER", true, 0, null, 1));
        _columnsAroundpost.put("canComment", new TableInfo.Column("canComment", "INTEGER", true, 0, null, 1));
        _columnsAroundpost.put("canRate", new TableInfo.Column("canRate", "INTEGER", true, 0, null, 1));
        _columnsAroundpost.put("isGhost", new TableInfo.Column("isGhost", "INTEGER", true, 0, null, 1));
        _columnsAroundpost.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, 1));
        _columnsAroundpost.put("showOnlyInMap", new TableInfo.Column("showOnlyInMap", "INTEGER", true, 0, "false", 1));
        _columnsAroundpost.put("isFromCamera", new TableInfo.Column("isFromCamera", "INTEGER", true, 0, "false", 1));
        _columnsAroundpost.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
        _columnsAroundpost.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
        _columnsAroundpost.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
        _columnsAroundpost.put("commentsCount", new TableInfo.Column("commentsCount", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAroundpost = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAroundpost = new HashSet<TableInfo.Index>(1);
        _indicesAroundpost.add(new TableInfo.Index("index_aroundpost_identifier", true, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoAroundpost = new TableInfo("aroundpost", _columnsAroundpost, _foreignKeysAroundpost, _indicesAroundpost);
        final TableInfo _existingAroundpost = TableInfo.read(db, "aroundpost");
        if (!_infoAroundpost.equals(_existingAroundpost)) {
          return new RoomOpenHelper.ValidationResult(false, "aroundpost(com.torletor.memorial.data.local.db.entity.around.AroundPostEntity).\n"
                  + " Expected:\n" + _infoAroundpost + "\n"
                  + " Found:\n" + _existingAroundpost);
        }
        final HashMap<String, TableInfo.Column> _columnsAroundmedias = new HashMap<String, TableInfo.Column>(5);
        _columnsAroundmedias.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAroundmedias.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, 1));
        _columnsAroundmedias.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsAroundmedias.put("media", new TableInfo.Column("media", "TEXT", true, 0, null, 1));
        _columnsAroundmedias.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAroundmedias = new HashSet<TableInfo.ForeignKey>(1);
        // The parent named here is aroundpost, not posts, and that parent name is part of the
        // comparison.
        _foreignKeysAroundmedias.add(new TableInfo.ForeignKey("aroundpost", "CASCADE", "NO ACTION", Arrays.asList("identifier"), Arrays.asList("identifier")));
        final HashSet<TableInfo.Index> _indicesAroundmedias = new HashSet<TableInfo.Index>(1);
        _indicesAroundmedias.add(new TableInfo.Index("index_aroundmedias_identifier", false, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoAroundmedias = new TableInfo("aroundmedias", _columnsAroundmedias, _foreignKeysAroundmedias, _indicesAroundmedias);
        final TableInfo _existingAroundmedias = TableInfo.read(db, "aroundmedias");
        if (!_infoAroundmedias.equals(_existingAroundmedias)) {
          return new RoomOpenHelper.ValidationResult(false, "aroundmedias(com.torletor.memorial.data.local.db.entity.around.AroundMediaEntity).\n"
                  + " Expected:\n" + _infoAroundmedias + "\n"
                  + " Found:\n" + _existingAroundmedias);
        }
        // aroundPostRater matches the postRater layout, with aroundpost as its parent.
        final HashMap<String, TableInfo.Column> _columnsAroundPostRater = new HashMap<String, TableInfo.Column>(5);
        _columnsAroundPostRater.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsAroundPostRater.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, 1));
        _columnsAroundPostRater.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsAroundPostRater.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
        _columnsAroundPostRater.put("profilePicture", new TableInfo.Column("profilePicture", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAroundPostRater = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysAroundPostRater.add(new TableInfo.ForeignKey("aroundpost", "CASCADE", "NO ACTION", Arrays.asList("identifier"), Arrays.asList("identifier")));
        final HashSet<TableInfo.Index> _indicesAroundPostRater = new HashSet<TableInfo.Index>(1);
        _indicesAroundPostRater.add(new TableInfo.Index("index_aroundPostRater_identifier", false, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoAroundPostRater = new TableInfo("aroundPostRater", _columnsAroundPostRater, _foreignKeysAroundPostRater, _indicesAroundPostRater);
        final TableInfo _existingAroundPostRater = TableInfo.read(db, "aroundPostRater");
        if (!_infoAroundPostRater.equals(_existingAroundPostRater)) {
          return new RoomOpenHelper.ValidationResult(false, "aroundPostRater(com.torletor.memorial.data.local.db.entity.around.AroundPostRaterEntity).\n"
                  + " Expected:\n" + _infoAroundPostRater + "\n"
                  + " Found:\n" + _existingAroundPostRater);
        }
        // followingpost is the third 19-column post layout, page included, with a unique
        // identifier index.
        final HashMap<String, TableInfo.Column> _columnsFollowingpost = new HashMap<String, TableInfo.Column>(19);
        _columnsFollowingpost.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFollowingpost.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, 1));
        _columnsFollowingpost.put("ownerUserId", new TableInfo.Column("ownerUserId", "INTEGER", true, 0, null, 1));
        _columnsFollowingpost.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
        _columnsFollowingpost.put("lat", new TableInfo.Column("lat", "TEXT", true, 0, null, 1));
        _columnsFollowingpost.put("lng", new TableInfo.Column("lng", "TEXT", true, 0, null, 1));
        _columnsFollowingpost.put("rate", new TableInfo.Column("rate", "REAL", true, 0, null, 1));
        _columnsFollowingpost.put("rateCount", new TableInfo.Column("rateCount", "INTEGER", true, 0, null, 1));
        _columnsFollowingpost.put("myRate", new TableInfo.Column("myRate", "INTEGER", true, 0, null, 1));
        _columnsFollowingpost.put("canComment", new TableInfo.Column("canComment", "INTEGER", true, 0, null, 1));
        _columnsFollowingpost.put("canRate", new TableInfo.Column("canRate", "INTEGER", true, 0, null, 1));
        _columnsFollowingpost.put("isGhost", new TableInfo.Column("isGhost", "INTEGER", true, 0, null, 1));
        _columnsFollowingpost.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, 1));
        _columnsFollowingpost.put("showOnlyInMap", new TableInfo.Column("showOnlyInMap", "INTEGER", true, 0, "false", 1));
        _columnsFollowingpost.put("isFromCamera", new TableInfo.Column("isFromCamera", "INTEGER", true, 0, "false", 1));
        _columnsFollowingpost.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
        _columnsFollowingpost.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
        _columnsFollowingpost.put("page", new TableInfo.Column("page", "INTEGER", true, 0, null, 1));
        _columnsFollowingpost.put("commentsCount", new TableInfo.Column("commentsCount", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowingpost = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFollowingpost = new HashSet<TableInfo.Index>(1);
        _indicesFollowingpost.add(new TableInfo.Index("index_followingpost_identifier", true, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoFollowingpost = new TableInfo("followingpost", _columnsFollowingpost, _foreignKeysFollowingpost, _indicesFollowingpost);
        final TableInfo _existingFollowingpost = TableInfo.read(db, "followingpost");
        if (!_infoFollowingpost.equals(_existingFollowingpost)) {
          return new RoomOpenHelper.ValidationResult(false, "followingpost(com.torletor.memorial.data.local.db.entity.following.FollowingPostEntity).\n"
                  + " Expected:\n" + _infoFollowingpost + "\n"
                  + " Found:\n" + _existingFollowingpost);
        }
        final HashMap<String, TableInfo.Column> _columnsFollowingmedias = new HashMap<String, TableInfo.Column>(5);
        _columnsFollowingmedias.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFollowingmedias.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, 1));
        _columnsFollowingmedias.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsFollowingmedias.put("media", new TableInfo.Column("media", "TEXT", true, 0, null, 1));
        _columnsFollowingmedias.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowingmedias = new HashSet<TableInfo.ForeignKey>(1);
        // followingmedias cascades from followingpost on identifier.
        _foreignKeysFollowingmedias.add(new TableInfo.ForeignKey("followingpost", "CASCADE", "NO ACTION", Arrays.asList("identifier"), Arrays.asList("identifier")));
        final HashSet<TableInfo.Index> _indicesFollowingmedias = new HashSet<TableInfo.Index>(1);
        _indicesFollowingmedias.add(new TableInfo.Index("index_followingmedias_identifier", false, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoFollowingmedias = new TableInfo("followingmedias", _columnsFollowingmedias, _foreignKeysFollowingmedias, _indicesFollowingmedias);
        final TableInfo _existingFollowingmedias = TableInfo.read(db, "followingmedias");
        if (!_infoFollowingmedias.equals(_existingFollowingmedias)) {
          return new RoomOpenHelper.ValidationResult(false, "followingmedias(com.torletor.memorial.data.local.db.entity.following.FollowingMediaEntity).\n"
                  + " Expected:\n" + _infoFollowingmedias + "\n"
                  + " Found:\n" + _existingFollowingmedias);
        }
        final HashMap<String, TableInfo.Column> _columnsFollowingPostRater = new HashMap<String, TableInfo.Column>(5);
        _columnsFollowingPostRater.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsFollowingPostRater.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, 1));
        _columnsFollowingPostRater.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsFollowingPostRater.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
        _columnsFollowingPostRater.put("profilePicture", new TableInfo.Column("profilePicture", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFollowingPostRater = new HashSet<TableInfo.ForeignKey>(1);
        // followingPostRater cascades from followingpost on identifier.
        _foreignKeysFollowingPostRater.add(new TableInfo.ForeignKey("followingpost", "CASCADE", "NO ACTION", Arrays.asList("identifier"), Arrays.asList("identifier")));
        final HashSet<TableInfo.Index> _indicesFollowingPostRater = new HashSet<TableInfo.Index>(1);
        _indicesFollowingPostRater.add(new TableInfo.Index("index_followingPostRater_identifier", false, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoFollowingPostRater = new TableInfo("followingPostRater", _columnsFollowingPostRater, _foreignKeysFollowingPostRater, _indicesFollowingPostRater);
        final TableInfo _existingFollowingPostRater = TableInfo.read(db, "followingPostRater");
        if (!_infoFollowingPostRater.equals(_existingFollowingPostRater)) {
          return new RoomOpenHelper.ValidationResult(false, "followingPostRater(com.torletor.memorial.data.local.db.entity.following.FollowingPostRaterEntity).\n"
                  + " Expected:\n" + _infoFollowingPostRater + "\n"
                  + " Found:\n" + _existingFollowingPostRater);
        }
        // Capacity 18: postList has no page column, so a file whose postList has one fails
        // validation.
        final HashMap<String, TableInfo.Column> _columnsPostList = new HashMap<String, TableInfo.Column>(18);
        _columnsPostList.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPostList.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, 1));
        _columnsPostList.put("ownerUserId", new TableInfo.Column("ownerUserId", "INTEGER", true, 0, null, 1));
        _columnsPostList.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
        _columnsPostList.put("lat", new TableInfo.Column("lat", "TEXT", true, 0, null, 1));
        _columnsPostList.put("lng", new TableInfo.Column("lng", "TEXT", true, 0, null, 1));
        _columnsPostList.put("rate", new TableInfo.Column("rate", "REAL", true, 0, null, 1));
        _columnsPostList.put("rateCount", new TableInfo.Column("rateCount", "INTEGER", true, 0, null, 1));
        _columnsPostList.put("myRate", new TableInfo.Column("myRate", "INTEGER", true, 0, null, 1));
        _columnsPostList.put("canComment", new TableInfo.Column("canComment", "INTEGER", true, 0, null, 1));
        _columnsPostList.put("canRate", new TableInfo.Column("canRate", "INTEGER", true, 0, null, 1));
        _columnsPostList.put("isGhost", new TableInfo.Column("isGhost", "INTEGER", true, 0, null, 1));
        _columnsPostList.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, 1));
        _columnsPostList.put("showOnlyInMap", new TableInfo.Column("showOnlyInMap", "INTEGER", true, 0, "false", 1));
        _columnsPostList.put("isFromCamera", new TableInfo.Column("isFromCamera", "INTEGER", true, 0, "false", 1));
        _columnsPostList.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
        _columnsPostList.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
        _columnsPostList.put("commentsCount", new TableInfo.Column("commentsCount", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostList = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostList = new HashSet<TableInfo.Index>(1);
        _indicesPostList.add(new TableInfo.Index("index_postList_identifier", true, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoPostList = new TableInfo("postList", _columnsPostList, _foreignKeysPostList, _indicesPostList);
        final TableInfo _existingPostList = TableInfo.read(db, "postList");
        if (!_infoPostList.equals(_existingPostList)) {
          return new RoomOpenHelper.ValidationResult(false, "postList(com.torletor.memorial.data.local.db.entity.postlist.PostListEntity).\n"
                  + " Expected:\n" + _infoPostList + "\n"
                  + " Found:\n" + _existingPostList);
        }
        final HashMap<String, TableInfo.Column> _columnsPostListMedias = new HashMap<String, TableInfo.Column>(5);
        _columnsPostListMedias.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPostListMedias.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, 1));
        _columnsPostListMedias.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsPostListMedias.put("media", new TableInfo.Column("media", "TEXT", true, 0, null, 1));
        _columnsPostListMedias.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostListMedias = new HashSet<TableInfo.ForeignKey>(1);
        // postListMedias cascades from postList on identifier.
        _foreignKeysPostListMedias.add(new TableInfo.ForeignKey("postList", "CASCADE", "NO ACTION", Arrays.asList("identifier"), Arrays.asList("identifier")));
        final HashSet<TableInfo.Index> _indicesPostListMedias = new HashSet<TableInfo.Index>(1);
        _indicesPostListMedias.add(new TableInfo.Index("index_postListMedias_identifier", false, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoPostListMedias = new TableInfo("postListMedias", _columnsPostListMedias, _foreignKeysPostListMedias, _indicesPostListMedias);
        final TableInfo _existingPostListMedias = TableInfo.read(db, "postListMedias");
        if (!_infoPostListMedias.equals(_existingPostListMedias)) {
          return new RoomOpenHelper.ValidationResult(false, "postListMedias(com.torletor.memorial.data.local.db.entity.postlist.PostListMediaEntity).\n"
                  + " Expected:\n" + _infoPostListMedias + "\n"
                  + " Found:\n" + _existingPostListMedias);
        }
        final HashMap<String, TableInfo.Column> _columnsPostListRater = new HashMap<String, TableInfo.Column>(5);
        _columnsPostListRater.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPostListRater.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, 1));
        _columnsPostListRater.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsPostListRater.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
        _columnsPostListRater.put("profilePicture", new TableInfo.Column("profilePicture", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostListRater = new HashSet<TableInfo.ForeignKey>(1);
        // postListRater cascades from postList on identifier.
        _foreignKeysPostListRater.add(new TableInfo.ForeignKey("postList", "CASCADE", "NO ACTION", Arrays.asList("identifier"), Arrays.asList("identifier")));
        final HashSet<TableInfo.Index> _indicesPostListRater = new HashSet<TableInfo.Index>(1);
        _indicesPostListRater.add(new TableInfo.Index("index_postListRater_identifier", false, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoPostListRater = new TableInfo("postListRater", _columnsPostListRater, _foreignKeysPostListRater, _indicesPostListRater);
        final TableInfo _existingPostListRater = TableInfo.read(db, "postListRater");
        if (!_infoPostListRater.equals(_existingPostListRater)) {
          return new RoomOpenHelper.ValidationResult(false, "postListRater(com.torletor.memorial.data.local.db.entity.postlist.PostListRaterEntity).\n"
                  + " Expected:\n" + _infoPostListRater + "\n"
                  + " Found:\n" + _existingPostListRater);
        }
        // postDetail uses the same 18-column post layout as postList, without page.
        final HashMap<String, TableInfo.Column> _columnsPostDetail = new HashMap<String, TableInfo.Column>(18);
        _columnsPostDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPostDetail.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, 1));
        _columnsPostDetail.put("ownerUserId", new TableInfo.Column("ownerUserId", "INTEGER", true, 0, null, 1));
        _columnsPostDetail.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, 1));
        _columnsPostDetail.put("lat", new TableInfo.Column("lat", "TEXT", true, 0, null, 1));
        _columnsPostDetail.put("lng", new TableInfo.Column("lng", "TEXT", true, 0, null, 1));
        _columnsPostDetail.put("rate", new TableInfo.Column("rate", "REAL", true, 0, null, 1));
        _columnsPostDetail.put("rateCount", new TableInfo.Column("rateCount", "INTEGER", true, 0, null, 1));
        _columnsPostDetail.put("myRate", new TableInfo.Column("myRate", "INTEGER", true, 0, null, 1));
        _columnsPostDetail.put("canComment", new TableInfo.Column("canComment", "INTEGER", true, 0, null, 1));
        _columnsPostDetail.put("canRate", new TableInfo.Column("canRate", "INTEGER", true, 0, null, 1));
        _columnsPostDetail.put("isGhost", new TableInfo.Column("isGhost", "INTEGER", true, 0, null, 1));
        _columnsPostDetail.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", true, 0, null, 1));
        _columnsPostDetail.put("showOnlyInMap", new TableInfo.Column("showOnlyInMap", "INTEGER", true, 0, "false", 1));
        _columnsPostDetail.put("isFromCamera", new TableInfo.Column("isFromCamera", "INTEGER", true, 0, "false", 1));
        _columnsPostDetail.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
        _columnsPostDetail.put("updatedAt", new TableInfo.Column("updatedAt", "TEXT", true, 0, null, 1));
        _columnsPostDetail.put("commentsCount", new TableInfo.Column("commentsCount", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPostDetail = new HashSet<TableInfo.Index>(1);
        _indicesPostDetail.add(new TableInfo.Index("index_postDetail_identifier", true, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoPostDetail = new TableInfo("postDetail", _columnsPostDetail, _foreignKeysPostDetail, _indicesPostDetail);
        final TableInfo _existingPostDetail = TableInfo.read(db, "postDetail");
        if (!_infoPostDetail.equals(_existingPostDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "postDetail(com.torletor.memorial.data.local.db.entity.postdetail.PostDetailEntity).\n"
                  + " Expected:\n" + _infoPostDetail + "\n"
                  + " Found:\n" + _existingPostDetail);
        }
        final HashMap<String, TableInfo.Column> _columnsPostDetailMedias = new HashMap<String, TableInfo.Column>(5);
        _columnsPostDetailMedias.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPostDetailMedias.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, 1));
        _columnsPostDetailMedias.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsPostDetailMedias.put("media", new TableInfo.Column("media", "TEXT", true, 0, null, 1));
        _columnsPostDetailMedias.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostDetailMedias = new HashSet<TableInfo.ForeignKey>(1);
        // postDetailMedias cascades from postDetail on identifier.
        _foreignKeysPostDetailMedias.add(new TableInfo.ForeignKey("postDetail", "CASCADE", "NO ACTION", Arrays.asList("identifier"), Arrays.asList("identifier")));
        final HashSet<TableInfo.Index> _indicesPostDetailMedias = new HashSet<TableInfo.Index>(1);
        _indicesPostDetailMedias.add(new TableInfo.Index("index_postDetailMedias_identifier", false, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoPostDetailMedias = new TableInfo("postDetailMedias", _columnsPostDetailMedias, _foreignKeysPostDetailMedias, _indicesPostDetailMedias);
        final TableInfo _existingPostDetailMedias = TableInfo.read(db, "postDetailMedias");
        if (!_infoPostDetailMedias.equals(_existingPostDetailMedias)) {
          return new RoomOpenHelper.ValidationResult(false, "postDetailMedias(com.torletor.memorial.data.local.db.entity.postdetail.PostDetailMediaEntity).\n"
                  + " Expected:\n" + _infoPostDetailMedias + "\n"
                  + " Found:\n" + _existingPostDetailMedias);
        }
        final HashMap<String, TableInfo.Column> _columnsPostDetailRater = new HashMap<String, TableInfo.Column>(5);
        _columnsPostDetailRater.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsPostDetailRater.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 0, null, 1));
        _columnsPostDetailRater.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsPostDetailRater.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
        _columnsPostDetailRater.put("profilePicture", new TableInfo.Column("profilePicture", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPostDetailRater = new HashSet<TableInfo.ForeignKey>(1);
        // postDetailRater cascades from postDetail on identifier.
        _foreignKeysPostDetailRater.add(new TableInfo.ForeignKey("postDetail", "CASCADE", "NO ACTION", Arrays.asList("identifier"), Arrays.asList("identifier")));
        final HashSet<TableInfo.Index> _indicesPostDetailRater = new HashSet<TableInfo.Index>(1);
        _indicesPostDetailRater.add(new TableInfo.Index("index_postDetailRater_identifier", false, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final TableInfo _infoPostDetailRater = new TableInfo("postDetailRater", _columnsPostDetailRater, _foreignKeysPostDetailRater, _indicesPostDetailRater);
        final TableInfo _existingPostDetailRater = TableInfo.read(db, "postDetailRater");
        if (!_infoPostDetailRater.equals(_existingPostDetailRater)) {
          return new RoomOpenHelper.ValidationResult(false, "postDetailRater(com.torletor.memorial.data.local.db.entity.postdetail.PostDetailRaterEntity).\n"
                  + " Expected:\n" + _infoPostDetailRater + "\n"
                  + " Found:\n" + _existingPostDetailRater);
        }
        // Here id holds the primary key and userId is an ordinary column, so the expected
        // primary-key positions differ from those in users even though most columns are shared.
        final HashMap<String, TableInfo.Column> _columnsSearchUserResultEntity = new HashMap<String, TableInfo.Column>(18);
        _columnsSearchUserResultEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsSearchUserResultEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsSearchUserResultEntity.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
        _columnsSearchUserResultEntity.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
        _columnsSearchUserResultEntity.put("profilePicture", new TableInfo.Column("profilePicture", "TEXT", true, 0, null, 1));
        _columnsSearchUserResultEntity.put("profileRate", new TableInfo.Column("profileRate", "REAL", true, 0, null, 1));
        _columnsSearchUserResultEntity.put("profileRatersCount", new TableInfo.Column("profileRatersCount", "INTEGER", true, 0, null, 1));
        _columnsSearchUserResultEntity.put("myProfileRate", new TableInfo.Column("myProfileRate", "INTEGER", true, 0, null, 1));
        _columnsSearchUserResultEntity.put("locationTitle", new TableInfo.Column("locationTitle", "TEXT", true, 0, null, 1));
        _columnsSearchUserResultEntity.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
        _columnsSearchUserResultEntity.put("posts", new TableInfo.Column("posts", "INTEGER", true, 0, null, 1));
        _columnsSearchUserResultEntity.put("points", new TableInfo.Column("points", "INTEGER", true, 0, "0", 1));
        _columnsSearchUserResultEntity.put("followers", new TableInfo.Column("followers", "INTEGER", true, 0, null, 1));
        _columnsSearchUserResultEntity.put("followings", new TableInfo.Column("followings", "INTEGER", true, 0, null, 1));
        _columnsSearchUserResultEntity.put("isFollowed", new TableInfo.Column("isFollowed", "INTEGER", true, 0, null, 1));
        _columnsSearchUserResultEntity.put("imBlocked", new TableInfo.Column("imBlocked", "INTEGER", true, 0, null, 1));
        _columnsSearchUserResultEntity.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", true, 0, null, 1));
        _columnsSearchUserResultEntity.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchUserResultEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchUserResultEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchUserResultEntity = new TableInfo("SearchUserResultEntity", _columnsSearchUserResultEntity, _foreignKeysSearchUserResultEntity, _indicesSearchUserResultEntity);
        final TableInfo _existingSearchUserResultEntity = TableInfo.read(db, "SearchUserResultEntity");
        if (!_infoSearchUserResultEntity.equals(_existingSearchUserResultEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchUserResultEntity(com.torletor.memorial.data.local.db.entity.SearchUserResultEntity).\n"
                  + " Expected:\n" + _infoSearchUserResultEntity + "\n"
                  + " Found:\n" + _existingSearchUserResultEntity);
        }
        // ContactsEntity shares the users profile columns but names its timestamp createdAt, adds
        // contactName, and keeps userId as primary key.
        final HashMap<String, TableInfo.Column> _columnsContactsEntity = new HashMap<String, TableInfo.Column>(18);
        _columnsContactsEntity.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
        _columnsContactsEntity.put("username", new TableInfo.Column("username", "TEXT", true, 0, null, 1));
        // The default is the quoted SQL literal from the DEFAULT clause in createAllTables, and it
        // has to be written the same way for the comparison to succeed.
        _columnsContactsEntity.put("contactName", new TableInfo.Column("contactName", "TEXT", true, 0, "''", 1));
        _columnsContactsEntity.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, 1));
        _columnsContactsEntity.put("profilePicture", new TableInfo.Column("profilePicture", "TEXT", true, 0, null, 1));
        _columnsContactsEntity.put("profileRate", new TableInfo.Column("profileRate", "REAL", true, 0, null, 1));
        _columnsContactsEntity.put("profileRatersCount", new TableInfo.Column("profileRatersCount", "INTEGER", true, 0, null, 1));
        _columnsContactsEntity.put("myProfileRate", new TableInfo.Column("myProfileRate", "INTEGER", true, 0, null, 1));
        _columnsContactsEntity.put("locationTitle", new TableInfo.Column("locationTitle", "TEXT", true, 0, null, 1));
        _columnsContactsEntity.put("location", new TableInfo.Column("location", "TEXT", true, 0, null, 1));
        _columnsContactsEntity.put("posts", new TableInfo.Column("posts", "INTEGER", true, 0, null, 1));
        _columnsContactsEntity.put("points", new TableInfo.Column("points", "INTEGER", true, 0, "0", 1));
        _columnsContactsEntity.put("followers", new TableInfo.Column("followers", "INTEGER", true, 0, null, 1));
        _columnsContactsEntity.put("followings", new TableInfo.Column("followings", "INTEGER", true, 0, null, 1));
        _columnsContactsEntity.put("isFollowed", new TableInfo.Column("isFollowed", "INTEGER", true, 0, null, 1));
        _columnsContactsEntity.put("imBlocked", new TableInfo.Column("imBlocked", "INTEGER", true, 0, null, 1));
        _columnsContactsEntity.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", true, 0, null, 1));
        _columnsContactsEntity.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContactsEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContactsEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContactsEntity = new TableInfo("ContactsEntity", _columnsContactsEntity, _foreignKeysContactsEntity, _indicesContactsEntity);
        final TableInfo _existingContactsEntity = TableInfo.read(db, "ContactsEntity");
        if (!_infoContactsEntity.equals(_existingContactsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ContactsEntity(com.torletor.memorial.data.local.db.entity.ContactsEntity).\n"
                  + " Expected:\n" + _infoContactsEntity + "\n"
                  + " Found:\n" + _existingContactsEntity);
        }
        // Reached only when all 21 tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2f2d1d1d6bc0565c6c505547e9e5c9fd", "14fb038f4c7ceb7491ab1baa275d415a");
    // The context and the database name come from the builder's configuration.
    final Context _context = configuration.context;
    // The two false flags are the use-no-backup-directory and allow-data-loss-on-recovery options.
    // The file therefore goes in the normal database directory, and recovery is not allowed to
    // discard data.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, configuration.name, _openCallback, false, false);
    // The factory in configuration builds the actual helper around the callback, and that callback
    // then drives creation, upgrade and open for every connection.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table that observable queries can be notified about. A table left out here would
  // never signal changes to queries that read it. Both maps are empty because the schema declares
  // no full-text shadow tables and no views. The names have to match the tables built in
  // createAllTables.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "posts","medias","users","postRater","comments","notifications","PendingPost","aroundpost","aroundmedias","aroundPostRater","followingpost","followingmedias","followingPostRater","postList","postListMedias","postListRater","postDetail","postDetailMedias","postDetailRater","SearchUserResultEntity","ContactsEntity");
  }

  // Deletes every row from every table while keeping the schema, then reclaims file space.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Opens or reuses the writable connection, which the onOpen callback has already set up with
    // foreign keys on.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All the deletes run in one transaction. If one of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls everything back, so no table is left half cleared.
      super.beginTransaction();
      // Postpones foreign-key checks to commit, so the order of the DELETEs cannot break a
      // constraint partway through. Deleting posts still cascades at once into medias and
      // postRater, so the later DELETEs on those tables find them already empty.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Every table listed in createInvalidationTracker is cleared here, parents before their
      // children.
      _db.execSQL("DELETE FROM `posts`");
      _db.execSQL("DELETE FROM `medias`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `postRater`");
      _db.execSQL("DELETE FROM `comments`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `PendingPost`");
      _db.execSQL("DELETE FROM `aroundpost`");
      _db.execSQL("DELETE FROM `aroundmedias`");
      _db.execSQL("DELETE FROM `aroundPostRater`");
      _db.execSQL("DELETE FROM `followingpost`");
      _db.execSQL("DELETE FROM `followingmedias`");
      _db.execSQL("DELETE FROM `followingPostRater`");
      _db.execSQL("DELETE FROM `postList`");
      _db.execSQL("DELETE FROM `postListMedias`");
      _db.execSQL("DELETE FROM `postListRater`");
      _db.execSQL("DELETE FROM `postDetail`");
      _db.execSQL("DELETE FROM `postDetailMedias`");
      _db.execSQL("DELETE FROM `postDetailRater`");
      _db.execSQL("DELETE FROM `SearchUserResultEntity`");
      _db.execSQL("DELETE FROM `ContactsEntity`");
      // Marks the transaction for commit only after the last table is emptied.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not the deletes succeeded, so the transaction opened above is always
      // closed.
      super.endTransaction();
      // Forces a full write-ahead-log checkpoint, which moves the emptied pages into the main file
      // before VACUUM. The cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When an outer transaction is still open, as when
      // clearAllTables is called from within one, the step is skipped: the deletes are then left
      // to that outer transaction, and the file is not shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing. Room
  // checks this list against the converters supplied in the builder when the database is set up.
  // All ten DAO types are listed.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PostDAO.class, PostDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommentsDAO.class, CommentsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationDAO.class, NotificationDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(PendingPostsDAO.class, PendingPostsDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(ZalmeVexDao.class, ZalmeVexDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FollowingPostsDao.class, FollowingPostsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PostListDao.class, PostListDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PostDetailDao.class, PostDetailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchResultDao.class, SearchResultDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactsDao.class, ContactsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // The set is empty because none of the steps in getAutoMigrations takes a spec object, so Room
  // has no spec instances to create or check.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns the steps 2→3, 3→4, 4→5 and 5→6, one version each; the spec map argument is not read.
  // Room merges these with the builder's migrations to find a path, so a file at version 2 runs
  // all four steps in order, and one at version 5 runs only the last.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new AppDatabase_AutoMigration_2_3_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_3_4_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_4_5_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_5_6_Impl());
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unlocked read returns the cached DAO without locking once it
  // exists. The second check inside synchronized(this) stops two threads that both saw null from
  // each building one. Every caller therefore shares one PostDAO_Impl bound to this database.
  @Override
  public PostDAO postDao() {
    if (_postDAO != null) {
      return _postDAO;
    } else {
      // Every getter locks the same monitor, so the first creation of different DAOs is
      // serialised. That cost is paid only once per DAO.
      synchronized(this) {
        if(_postDAO == null) {
          _postDAO = new PostDAO_Impl(this);
        }
        return _postDAO;
      }
    }
  }

  // Follows the postDao() pattern, keeping one CommentsDAO_Impl in _commentsDAO.
  @Override
  public CommentsDAO commentDao() {
    if (_commentsDAO != null) {
      return _commentsDAO;
    } else {
      synchronized(this) {
        if(_commentsDAO == null) {
          _commentsDAO = new CommentsDAO_Impl(this);
        }
        return _commentsDAO;
      }
    }
  }

  // Follows the postDao() pattern, keeping one NotificationDAO_Impl in _notificationDAO.
  @Override
  public NotificationDAO notificationDao() {
    if (_notificationDAO != null) {
      return _notificationDAO;
    } else {
      synchronized(this) {
        if(_notificationDAO == null) {
          _notificationDAO = new NotificationDAO_Impl(this);
        }
        return _notificationDAO;
      }
    }
  }

  // Follows the postDao() pattern, keeping one PendingPostsDAO_Impl in _pendingPostsDAO.
  @Override
  public PendingPostsDAO pendingPostDao() {
    if (_pendingPostsDAO != null) {
      return _pendingPostsDAO;
    } else {
      synchronized(this) {
        if(_pendingPostsDAO == null) {
          _pendingPostsDAO = new PendingPostsDAO_Impl(this);
        }
        return _pendingPostsDAO;
      }
    }
  }

  // Follows the postDao() pattern, keeping one ZalmeVexDao_Impl in _zalmeVexDao.
  @Override
  public ZalmeVexDao zalmeVexDao() {
    if (_zalmeVexDao != null) {
      return _zalmeVexDao;
    } else {
      synchronized(this) {
        if(_zalmeVexDao == null) {
          _zalmeVexDao = new ZalmeVexDao_Impl(this);
        }
        return _zalmeVexDao;
      }
    }
  }

  // Follows the postDao() pattern, keeping one FollowingPostsDao_Impl in _followingPostsDao.
  @Override
  public FollowingPostsDao followingPostsDao() {
    if (_followingPostsDao != null) {
      return _followingPostsDao;
    } else {
      synchronized(this) {
        if(_followingPostsDao == null) {
          _followingPostsDao = new FollowingPostsDao_Impl(this);
        }
        return _followingPostsDao;
      }
    }
  }

  // Follows the postDao() pattern, keeping one PostListDao_Impl in _postListDao.
  @Override
  public PostListDao postListDao() {
    if (_postListDao != null) {
      return _postListDao;
    } else {
      synchronized(this) {
        if(_postListDao == null) {
          _postListDao = new PostListDao_Impl(this);
        }
        return _postListDao;
      }
    }
  }

  // Follows the postDao() pattern, keeping one PostDetailDao_Impl in _postDetailDao.
  @Override
  public PostDetailDao postDetailDao() {
    if (_postDetailDao != null) {
      return _postDetailDao;
    } else {
      synchronized(this) {
        if(_postDetailDao == null) {
          _postDetailDao = new PostDetailDao_Impl(this);
        }
        return _postDetailDao;
      }
    }
  }

  // Follows the postDao() pattern, keeping one SearchResultDao_Impl in _searchResultDao.
  @Override
  public SearchResultDao searchResultDao() {
    if (_searchResultDao != null) {
      return _searchResultDao;
    } else {
      synchronized(this) {
        if(_searchResultDao == null) {
          _searchResultDao = new SearchResultDao_Impl(this);
        }
        return _searchResultDao;
      }
    }
  }

  // Follows the postDao() pattern, keeping one ContactsDao_Impl in _contactsDao.
  @Override
  public ContactsDao contactsDao() {
    if (_contactsDao != null) {
      return _contactsDao;
    } else {
      synchronized(this) {
        if(_contactsDao == null) {
          _contactsDao = new ContactsDao_Impl(this);
        }
        return _contactsDao;
      }
    }
  }
}
