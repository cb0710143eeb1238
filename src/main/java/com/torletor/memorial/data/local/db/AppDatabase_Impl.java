package com.torletor.memorial.data.local.db;

import util.UrlUtils;
import Q6.j_2;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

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
 * Room database for schema version 6 with 21 tables. Each table appears in five places that must
 * stay in step: createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker and
 * clearAllTables. A table left out of one list is silently skipped by that step: it is not
 * created, not dropped, not checked, not observed or not cleared.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // The DAO fields are volatile because the getters read them outside the lock. Without it,
  // another thread could see the reference before the DAO's construction is visible. Each field
  // stays null until its getter first runs.
  private volatile PostDAO _postDAO;

  private volatile CommentsDAO _commentsDAO;

  private volatile NotificationDAO _notificationDAO;

  private volatile PendingPostsDAO _pendingPostsDAO;

  private volatile ZalmeVexDao _zalmeVexDao;

  private volatile FollowingPostsDao _followingPostsDao;

  private volatile PostListDao _postListDao;

  private volatile PostDetailDao _postDetailDao;

  private volatile SearchResultDao _searchResultDao;

  private volatile ContactsDao _contactsDao;

  @Override
  public D0.c_2 createOpenHelper(DatabaseConfiguration configuration) {
    // The 6 is the schema version recorded in the file. It equals the end of the last auto
    // migration listed in getAutoMigrations (5 to 6), so raising it needs a matching step out of
    // 6.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      @Override
      public void createAllTables(final D0.b_2 db) {
        // These statements run only when the file has no schema yet, and IF NOT EXISTS keeps a
        // repeat run from failing on tables already there. The unique index on posts.identifier is
        // created with the table because medias and postRater reference posts(identifier). SQLite
        // accepts a foreign key parent column only if it is the primary key or is covered by a
        // unique index; without this index, writes to the child tables fail with a foreign key
        // mismatch once enforcement is on.
        UrlUtils.executeStatements(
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
        // users and comments take their primary keys from the caller rather than from
        // AUTOINCREMENT, so inserting an existing userId or commentId conflicts with the stored
        // row. comments has an identifier column but no foreign key, so deleting a post row leaves
        // its comments in place.
        UrlUtils.executeStatements(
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
        // notifications keeps every kind in one row layout. All 26 columns are NOT NULL with no
        // defaults, so each insert must fill the columns of the kinds the row does not belong to
        // as well. PendingPost has no identifier and no foreign key, so its rows are independent
        // of every post table.
        UrlUtils.executeStatements(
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
        // The around tables repeat the posts layout in a separate family. aroundmedias and
        // aroundPostRater cascade only from aroundpost, so deleting a row in posts never touches
        // them. The unique index on aroundpost.identifier is what makes it a valid parent for
        // those two foreign keys.
        UrlUtils.executeStatements(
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
        // The following tables form another copy of the post layout. followingmedias and
        // followingPostRater cascade only from followingpost, whose unique identifier index is
        // created in this batch ahead of them.
        UrlUtils.executeStatements(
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
        // postList has no page column, unlike posts, aroundpost and followingpost, so it has 18
        // columns instead of 19. Its children cascade only from postList.
        UrlUtils.executeStatements(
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
        UrlUtils.executeStatements(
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
        // postDetail also has 18 columns with no page column. Its media and rater tables reference
        // postDetail(identifier), backed by the unique index created here.
        UrlUtils.executeStatements(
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
        // SearchUserResultEntity uses its own AUTOINCREMENT id and keeps userId as a plain column,
        // so one user can appear in several rows. In users and ContactsEntity, by contrast, userId
        // is the primary key.
        UrlUtils.executeStatements(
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
        // contactName has a default, so a statement that omits it still meets NOT NULL. points has
        // DEFAULT 0 here and in users and SearchUserResultEntity for the same reason. Rows that
        // predate such a column pick up that value.
        db.k("CREATE TABLE IF NOT EXISTS `ContactsEntity` (`userId` INTEGER NOT NULL, `username`"
                  + " TEXT NOT NULL, `contactName` TEXT NOT NULL DEFAULT '', `nickname` TEXT NOT"
                  + " NULL, `profilePicture` TEXT NOT NULL, `profileRate` REAL NOT NULL,"
                  + " `profileRatersCount` INTEGER NOT NULL, `myProfileRate` INTEGER NOT NULL,"
                  + " `locationTitle` TEXT NOT NULL, `location` TEXT NOT NULL, `posts` INTEGER NOT"
                  + " NULL, `points` INTEGER NOT NULL DEFAULT 0, `followers` INTEGER NOT NULL,"
                  + " `followings` INTEGER NOT NULL, `isFollowed` INTEGER NOT NULL, `imBlocked`"
                  + " INTEGER NOT NULL, `isBlocked` INTEGER NOT NULL, `createdAt` TEXT NOT NULL,"
                  + " PRIMARY KEY(`userId`))");
        // room_master_table holds the identity hash for this schema. The INSERT OR REPLACE with
        // the fixed id 42 keeps exactly one row there, however often createAllTables runs.
        db.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash"
                  + " TEXT)");
        // This hash must be the same string as the first hash passed to RoomOpenHelper after the
        // delegate. On later opens the stored value is compared against that argument, so a change
        // to one without the other makes every open fail.
        db.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42,"
                  + " '2f2d1d1d6bc0565c6c505547e9e5c9fd')");
      }

      // This drops every table createAllTables makes; it is used when the file is rebuilt instead
      // of migrated. room_master_table is left in place, and the INSERT OR REPLACE in
      // createAllTables overwrites its row afterwards.
      @Override
      public void dropAllTables(final D0.b_2 db) {
        UrlUtils.executeStatements(
                db,
                "DROP TABLE IF EXISTS `posts`",
                "DROP TABLE IF EXISTS `medias`",
                "DROP TABLE IF EXISTS `users`",
                "DROP TABLE IF EXISTS `postRater`");
        UrlUtils.executeStatements(
                db,
                "DROP TABLE IF EXISTS `comments`",
                "DROP TABLE IF EXISTS `notifications`",
                "DROP TABLE IF EXISTS `PendingPost`",
                "DROP TABLE IF EXISTS `aroundpost`");
        UrlUtils.executeStatements(
                db,
                "DROP TABLE IF EXISTS `aroundmedias`",
                "DROP TABLE IF EXISTS `aroundPostRater`",
                "DROP TABLE IF EXISTS `followingpost`",
                "DROP TABLE IF EXISTS `followingmedias`");
        UrlUtils.executeStatements(
                db,
                "DROP TABLE IF EXISTS `followingPostRater`",
                "DROP TABLE IF EXISTS `postList`",
                "DROP TABLE IF EXISTS `postListMedias`",
                "DROP TABLE IF EXISTS `postListRater`");
        UrlUtils.executeStatements(
                db,
                "DROP TABLE IF EXISTS `postDetail`",
                "DROP TABLE IF EXISTS `postDetailMedias`",
                "DROP TABLE IF EXISTS `postDetailRater`",
                "DROP TABLE IF EXISTS `SearchUserResultEntity`");
        db.k("DROP TABLE IF EXISTS `ContactsEntity`");
        final List _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (final RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) _callbacks) {
            _callback.getClass();
          }
        }
      }

      // Runs once, right after createAllTables on a new file. It does not run on later opens.
      @Override
      public void onCreate(final D0.b_2 db) {
        final List _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (final RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) _callbacks) {
            _callback.getClass();
            j_2.f("db", db);
          }
        }
      }

      // Runs on every open, after any create or migration and after schema validation. The
      // database is stored in mDatabase before the invalidation tracker is set up and before any
      // callback sees it.
      @Override
      public void onOpen(final D0.b_2 db) {
        mDatabase = db;
        // SQLite starts every connection with foreign keys off, so this runs on each open. Without
        // it, none of the ON DELETE CASCADE clauses fire, and media and rater rows outlive the
        // post rows they point to.
        db.k("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(db);
        final List _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (final RoomDatabase.Callback _callback : (List<RoomDatabase.Callback>) _callbacks) {
            _callback.a(db);
          }
        }
      }

      // Runs before any migration step is applied to db.
      @Override
      public void onPreMigrate(final D0.b_2 db) {
        B0.b_2.a(db);
      }

      @Override
      public void onPostMigrate(final D0.b_2 db) {
      }

      // Builds the expected shape of each table from the same definitions as the DDL above and
      // compares it with what db holds. It returns at the first mismatch, so the message names
      // only that one table, printing the expected shape and then the found one. A change to a
      // CREATE TABLE statement needs the same change in its block here.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final D0.b_2 db) {
        // The capacity of 19 matches the 19 columns put below. postList, postDetail,
        // SearchUserResultEntity and ContactsEntity use 18, users uses 17, and the child tables
        // use 5.
        final HashMap<String, B0.c_2.a_2> _columnsPosts = new HashMap<String, B0.c_2.a_2>(19);
        _columnsPosts.put("id", new B0.c_2.a_2(1, 1, "id", "INTEGER", true, null));
        _columnsPosts.put("identifier", new B0.c_2.a_2(0, 1, "identifier", "TEXT", true, null));
        _columnsPosts.put("ownerUserId", new B0.c_2.a_2(0, 1, "ownerUserId", "INTEGER", true, null));
        _columnsPosts.put("body", new B0.c_2.a_2(0, 1, "body", "TEXT", true, null));
        _columnsPosts.put("lat", new B0.c_2.a_2(0, 1, "lat", "TEXT", true, null));
        _columnsPosts.put("lng", new B0.c_2.a_2(0, 1, "lng", "TEXT", true, null));
        _columnsPosts.put("rate", new B0.c_2.a_2(0, 1, "rate", "REAL", true, null));
        _columnsPosts.put("rateCount", new B0.c_2.a_2(0, 1, "rateCount", "INTEGER", true, null));
        _columnsPosts.put("myRate", new B0.c_2.a_2(0, 1, "myRate", "INTEGER", true, null));
        _columnsPosts.put("canComment", new B0.c_2.a_2(0, 1, "canComment", "INTEGER", true, null));
        _columnsPosts.put("canRate", new B0.c_2.a_2(0, 1, "canRate", "INTEGER", true, null));
        _columnsPosts.put("isGhost", new B0.c_2.a_2(0, 1, "isGhost", "INTEGER", true, null));
        _columnsPosts.put("isPrivate", new B0.c_2.a_2(0, 1, "isPrivate", "INTEGER", true, null));
        // The "false" text repeats DEFAULT false from the posts DDL. Keep the two spellings
        // together when either changes; the same holds for the four other post-shaped tables.
        _columnsPosts.put("showOnlyInMap", new B0.c_2.a_2(0, 1, "showOnlyInMap", "INTEGER", true, "false"));
        _columnsPosts.put("isFromCamera", new B0.c_2.a_2(0, 1, "isFromCamera", "INTEGER", true, "false"));
        _columnsPosts.put("createdAt", new B0.c_2.a_2(0, 1, "createdAt", "TEXT", true, null));
        _columnsPosts.put("updatedAt", new B0.c_2.a_2(0, 1, "updatedAt", "TEXT", true, null));
        _columnsPosts.put("page", new B0.c_2.a_2(0, 1, "page", "INTEGER", true, null));
        _columnsPosts.put("commentsCount", new B0.c_2.a_2(0, 1, "commentsCount", "INTEGER", true, null));
        final HashSet<B0.c_2.b_2> _foreignKeysPosts = new HashSet<B0.c_2.b_2>(0);
        final HashSet<B0.c_2.d_2> _indicesPosts = new HashSet<B0.c_2.d_2>(1);
        // The true here matches CREATE UNIQUE INDEX in the DDL. The child-table indexes below pass
        // false because they are plain indexes, which allows many media or rater rows per
        // identifier.
        _indicesPosts.add(new B0.c_2.d_2("index_posts_identifier", true, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final B0.c_2 _infoPosts = new B0.c_2("posts", _columnsPosts, _foreignKeysPosts, _indicesPosts);
        final B0.c_2 _existingPosts = B0.c_2.a(db, "posts");
        // Any difference between the expected posts shape and the one from db ends validation here
        // with a failed result.
        if (!_infoPosts.equals(_existingPosts)) {
          return new RoomOpenHelper.ValidationResult(false, "posts(com.torletor.memorial.data.local.db.entity.profilePost.PostEntity).\n"
                  + " Expected:\n" + _infoPosts + "\n"
                  + " Found:\n" + _existingPosts);
        }
        final HashMap<String, B0.c_2.a_2> _columnsMedias = new HashMap<String, B0.c_2.a_2>(5);
        _columnsMedias.put("id", new B0.c_2.a_2(1, 1, "id", "INTEGER", true, null));
        _columnsMedias.put("identifier", new B0.c_2.a_2(0, 1, "identifier", "TEXT", true, null));
        _columnsMedias.put("type", new B0.c_2.a_2(0, 1, "type", "INTEGER", true, null));
        _columnsMedias.put("media", new B0.c_2.a_2(0, 1, "media", "TEXT", true, null));
        _columnsMedias.put("thumbnail", new B0.c_2.a_2(0, 1, "thumbnail", "TEXT", true, null));
        final HashSet<B0.c_2.b_2> _foreignKeysMedias = new HashSet<B0.c_2.b_2>(1);
        // The expected foreign key repeats the DDL reference from medias.identifier to
        // posts(identifier), with the CASCADE and NO ACTION actions.
        _foreignKeysMedias.add(new B0.c_2.b_2("posts", "CASCADE", "NO ACTION", Arrays.asList("identifier"), Arrays.asList("identifier")));
        final HashSet<B0.c_2.d_2> _indicesMedias = new HashSet<B0.c_2.d_2>(1);
        _indicesMedias.add(new B0.c_2.d_2("index_medias_identifier", false, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final B0.c_2 _infoMedias = new B0.c_2("medias", _columnsMedias, _foreignKeysMedias, _indicesMedias);
        final B0.c_2 _existingMedias = B0.c_2.a(db, "medias");
        if (!_infoMedias.equals(_existingMedias)) {
          return new RoomOpenHelper.ValidationResult(false, "medias(com.torletor.memorial.data.local.db.entity.profilePost.MediaEntity).\n"
                  + " Expected:\n" + _infoMedias + "\n"
                  + " Found:\n" + _existingMedias);
        }
        final HashMap<String, B0.c_2.a_2> _columnsUsers = new HashMap<String, B0.c_2.a_2>(17);
        // users is keyed on userId, matching PRIMARY KEY(userId) in the DDL, not on an id column.
        _columnsUsers.put("userId", new B0.c_2.a_2(1, 1, "userId", "INTEGER", true, null));
        _columnsUsers.put("username", new B0.c_2.a_2(0, 1, "username", "TEXT", true, null));
        _columnsUsers.put("nickname", new B0.c_2.a_2(0, 1, "nickname", "TEXT", true, null));
        _columnsUsers.put("profilePicture", new B0.c_2.a_2(0, 1, "profilePicture", "TEXT", true, null));
        _columnsUsers.put("profileRate", new B0.c_2.a_2(0, 1, "profileRate", "REAL", true, null));
        _columnsUsers.put("profileRatersCount", new B0.c_2.a_2(0, 1, "profileRatersCount", "INTEGER", true, null));
        _columnsUsers.put("myProfileRate", new B0.c_2.a_2(0, 1, "myProfileRate", "INTEGER", true, null));
        _columnsUsers.put("locationTitle", new B0.c_2.a_2(0, 1, "locationTitle", "TEXT", true, null));
        _columnsUsers.put("location", new B0.c_2.a_2(0, 1, "location", "TEXT", true, null));
        _columnsUsers.put("posts", new B0.c_2.a_2(0, 1, "posts", "INTEGER", true, null));
        // The "0" text repeats DEFAULT 0 for points in the users DDL.
        _columnsUsers.put("points", new B0.c_2.a_2(0, 1, "points", "INTEGER", true, "0"));
        _columnsUsers.put("followers", new B0.c_2.a_2(0, 1, "followers", "INTEGER", true, null));
        _columnsUsers.put("followings", new B0.c_2.a_2(0, 1, "followings", "INTEGER", true, null));
        _columnsUsers.put("isFollowed", new B0.c_2.a_2(0, 1, "isFollowed", "INTEGER", true, null));
        _columnsUsers.put("imBlocked", new B0.c_2.a_2(0, 1, "imBlocked", "INTEGER", true, null));
        _columnsUsers.put("isBlocked", new B0.c_2.a_2(0, 1, "isBlocked", "INTEGER", true, null));
        // users stores userCreatedAt, while SearchUserResultEntity and ContactsEntity use
        // createdAt for the same position.
        _columnsUsers.put("userCreatedAt", new B0.c_2.a_2(0, 1, "userCreatedAt", "TEXT", true, null));
        final HashSet<B0.c_2.b_2> _foreignKeysUsers = new HashSet<B0.c_2.b_2>(0);
        final HashSet<B0.c_2.d_2> _indicesUsers = new HashSet<B0.c_2.d_2>(0);
        final B0.c_2 _infoUsers = new B0.c_2("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final B0.c_2 _existingUsers = B0.c_2.a(db, "users");
        if (!_infoUsers.equals(_existingUsers)) {
          return new RoomOpenHelper.ValidationResult(false, "users(com.torletor.memorial.data.local.db.entity.UserEntity).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        final HashMap<String, B0.c_2.a_2> _columnsPostRater = new HashMap<String, B0.c_2.a_2>(5);
        _columnsPostRater.put("id", new B0.c_2.a_2(1, 1, "id", "INTEGER", true, null));
        _columnsPostRater.put("identifier", new B0.c_2.a_2(0, 1, "identifier", "TEXT", true, null));
        _columnsPostRater.put("userId", new B0.c_2.a_2(0, 1, "userId", "INTEGER", true, null));
        _columnsPostRater.put("username", new B0.c_2.a_2(0, 1, "username", "TEXT", true, null));
        _columnsPostRater.put("profilePicture", new B0.c_2.a_2(0, 1, "profilePicture", "TEXT", true, null));
        final HashSet<B0.c_2.b_2> _foreignKeysPostRater = new HashSet<B0.c_2.b_2>(1);
        _foreignKeysPostRater.add(new B0.c_2.b_2("posts", "CASCADE", "NO ACTION", Arrays.asList("identifier"), Arrays.asList("identifier")));
        final HashSet<B0.c_2.d_2> _indicesPostRater = new HashSet<B0.c_2.d_2>(1);
        _indicesPostRater.add(new B0.c_2.d_2("index_postRater_identifier", false, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final B0.c_2 _infoPostRater = new B0.c_2("postRater", _columnsPostRater, _foreignKeysPostRater, _indicesPostRater);
        final B0.c_2 _existingPostRater = B0.c_2.a(db, "postRater");
        if (!_infoPostRater.equals(_existingPostRater)) {
          return new RoomOpenHelper.ValidationResult(false, "postRater(com.torletor.memorial.data.local.db.entity.profilePost.PostRaterEntity).\n"
                  + " Expected:\n" + _infoPostRater + "\n"
                  + " Found:\n" + _existingPostRater);
        }
        // comments has no expected foreign keys, matching its DDL, and only a plain index on
        // identifier.
        final HashMap<String, B0.c_2.a_2> _columnsComments = new HashMap<String, B0.c_2.a_2>(6);
        _columnsComments.put("commentId", new B0.c_2.a_2(1, 1, "commentId", "INTEGER", true, null));
        _columnsComments.put("ownerUserId", new B0.c_2.a_2(0, 1, "ownerUserId", "INTEGER", true, null));
        _columnsComments.put("identifier", new B0.c_2.a_2(0, 1, "identifier", "TEXT", true, null));
        _columnsComments.put("comment", new B0.c_2.a_2(0, 1, "comment", "TEXT", true, null));
        _columnsComments.put("edited", new B0.c_2.a_2(0, 1, "edited", "INTEGER", true, null));
        _columnsComments.put("createdAt", new B0.c_2.a_2(0, 1, "createdAt", "TEXT", true, null));
        final HashSet<B0.c_2.b_2> _foreignKeysComments = new HashSet<B0.c_2.b_2>(0);
        final HashSet<B0.c_2.d_2> _indicesComments = new HashSet<B0.c_2.d_2>(1);
        _indicesComments.add(new B0.c_2.d_2("index_comments_identifier", false, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final B0.c_2 _infoComments = new B0.c_2("comments", _columnsComments, _foreignKeysComments, _indicesComments);
        final B0.c_2 _existingComments = B0.c_2.a(db, "comments");
        if (!_infoComments.equals(_existingComments)) {
          return new RoomOpenHelper.ValidationResult(false, "comments(com.torletor.memorial.data.local.db.entity.CommentEntity).\n"
                  + " Expected:\n" + _infoComments + "\n"
                  + " Found:\n" + _existingComments);
        }
        // The capacity of 26 matches the 26 notification columns below, one flat set for every
        // notification kind.
        final HashMap<String, B0.c_2.a_2> _columnsNotifications = new HashMap<String, B0.c_2.a_2>(26);
        _columnsNotifications.put("id", new B0.c_2.a_2(1, 1, "id", "INTEGER", true, null));
        _columnsNotifications.put("type", new B0.c_2.a_2(0, 1, "type", "INTEGER", true, null));
        _columnsNotifications.put("loginTime", new B0.c_2.a_2(0, 1, "loginTime", "INTEGER", true, null));
        _columnsNotifications.put("loginUserAgent", new B0.c_2.a_2(0, 1, "loginUserAgent", "TEXT", true, null));
        _columnsNotifications.put("commentUserId", new B0.c_2.a_2(0, 1, "commentUserId", "INTEGER", true, null));
        _columnsNotifications.put("commentNickname", new B0.c_2.a_2(0, 1, "commentNickname", "TEXT", true, null));
        _columnsNotifications.put("commentIdentifier", new B0.c_2.a_2(0, 1, "commentIdentifier", "TEXT", true, null));
        _columnsNotifications.put("commentSummary", new B0.c_2.a_2(0, 1, "commentSummary", "TEXT", true, null));
        _columnsNotifications.put("commentThumbnail", new B0.c_2.a_2(0, 1, "commentThumbnail", "TEXT", true, null));
        _columnsNotifications.put("commentMillis", new B0.c_2.a_2(0, 1, "commentMillis", "INTEGER", true, null));
        _columnsNotifications.put("followUserId", new B0.c_2.a_2(0, 1, "followUserId", "INTEGER", true, null));
        _columnsNotifications.put("followUsername", new B0.c_2.a_2(0, 1, "followUsername", "TEXT", true, null));
        _columnsNotifications.put("followNickname", new B0.c_2.a_2(0, 1, "followNickname", "TEXT", true, null));
        _columnsNotifications.put("followMillis", new B0.c_2.a_2(0, 1, "followMillis", "INTEGER", true, null));
        _columnsNotifications.put("postRateUserId", new B0.c_2.a_2(0, 1, "postRateUserId", "INTEGER", true, null));
        _columnsNotifications.put("postRateIdentifier", new B0.c_2.a_2(0, 1, "postRateIdentifier", "TEXT", true, null));
        _columnsNotifications.put("postRateUsername", new B0.c_2.a_2(0, 1, "postRateUsername", "TEXT", true, null));
        _columnsNotifications.put("postRateNickname", new B0.c_2.a_2(0, 1, "postRateNickname", "TEXT", true, null));
        _columnsNotifications.put("postRateRate", new B0.c_2.a_2(0, 1, "postRateRate", "INTEGER", true, null));
        _columnsNotifications.put("postRateMillis", new B0.c_2.a_2(0, 1, "postRateMillis", "INTEGER", true, null));
        _columnsNotifications.put("postRateThumbnail", new B0.c_2.a_2(0, 1, "postRateThumbnail", "TEXT", true, null));
        _columnsNotifications.put("profileRateUserId", new B0.c_2.a_2(0, 1, "profileRateUserId", "INTEGER", true, null));
        _columnsNotifications.put("profileRateUsername", new B0.c_2.a_2(0, 1, "profileRateUsername", "TEXT", true, null));
        _columnsNotifications.put("profileRateNickname", new B0.c_2.a_2(0, 1, "profileRateNickname", "TEXT", true, null));
        _columnsNotifications.put("profileRateRate", new B0.c_2.a_2(0, 1, "profileRateRate", "INTEGER", true, null));
        _columnsNotifications.put("profileRateMillis", new B0.c_2.a_2(0, 1, "profileRateMillis", "INTEGER", true, null));
        final HashSet<B0.c_2.b_2> _foreignKeysNotifications = new HashSet<B0.c_2.b_2>(0);
        final HashSet<B0.c_2.d_2> _indicesNotifications = new HashSet<B0.c_2.d_2>(0);
        final B0.c_2 _infoNotifications = new B0.c_2("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final B0.c_2 _existingNotifications = B0.c_2.a(db, "notifications");
        if (!_infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(com.torletor.memorial.data.local.db.entity.NotificationEntity).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // PendingPost expects nine columns and neither indexes nor foreign keys.
        final HashMap<String, B0.c_2.a_2> _columnsPendingPost = new HashMap<String, B0.c_2.a_2>(9);
        _columnsPendingPost.put("id", new B0.c_2.a_2(1, 1, "id", "INTEGER", true, null));
        _columnsPendingPost.put("imagePath", new B0.c_2.a_2(0, 1, "imagePath", "TEXT", true, null));
        _columnsPendingPost.put("commentStatus", new B0.c_2.a_2(0, 1, "commentStatus", "INTEGER", true, null));
        _columnsPendingPost.put("rankStatus", new B0.c_2.a_2(0, 1, "rankStatus", "INTEGER", true, null));
        _columnsPendingPost.put("ghostStatus", new B0.c_2.a_2(0, 1, "ghostStatus", "INTEGER", true, null));
        _columnsPendingPost.put("privateStatus", new B0.c_2.a_2(0, 1, "privateStatus", "INTEGER", true, null));
        _columnsPendingPost.put("lat", new B0.c_2.a_2(0, 1, "lat", "TEXT", true, null));
        _columnsPendingPost.put("lng", new B0.c_2.a_2(0, 1, "lng", "TEXT", true, null));
        _columnsPendingPost.put("body", new B0.c_2.a_2(0, 1, "body", "TEXT", true, null));
        final HashSet<B0.c_2.b_2> _foreignKeysPendingPost = new HashSet<B0.c_2.b_2>(0);
        final HashSet<B0.c_2.d_2> _indicesPendingPost = new HashSet<B0.c_2.d_2>(0);
        final B0.c_2 _infoPendingPost = new B0.c_2("PendingPost", _columnsPendingPost, _foreignKeysPendingPost, _indicesPendingPost);
        final B0.c_2 _existingPendingPost = B0.c_2.a(db, "PendingPost");
        if (!_infoPendingPost.equals(_existingPendingPost)) {
          return new RoomOpenHelper.ValidationResult(false, "PendingPost(com.torletor.memorial.data.local.db.entity.PendingPost).\n"
                  + " Expected:\n" + _infoPendingPost + "\n"
                  + " Found:\n" + _existingPendingPost);
        }
        // aroundpost repeats the posts checks under its own table and index names; a column change
        // to one post-shaped table usually needs the same change in all five.
        final HashMap<String, B0.c_2.a_2> _columnsAroundpost = new HashMap<String, B0.c_2.a_2>(19);
        _columnsAroundpost.put("id", new B0.c_2.a_2(1, 1, "id", "INTEGER", true, null));
        _columnsAroundpost.put("identifier", new B0.c_2.a_2(0, 1, "identifier", "TEXT", true, null));
        _columnsAroundpost.put("ownerUserId", new B0.c_2.a_2(0, 1, "ownerUserId", "INTEGER", true, null));
        _columnsAroundpost.put("body", new B0.c_2.a_2(0, 1, "body", "TEXT", true, null));
        _columnsAroundpost.put("lat", new B0.c_2.a_2(0, 1, "lat", "TEXT", true, null));
        _columnsAroundpost.put("lng", new B0.c_2.a_2(0, 1, "lng", "TEXT", true, null));
        _columnsAroundpost.put("rate", new B0.c_2.a_2(0, 1, "rate", "REAL", true, null));
        _columnsAroundpost.put("rateCount", new B0.c_2.a_2(0, 1, "rateCount", "INTEGER", true, null));
        _columnsAroundpost.put("myRate", new B0.c_2.a_2(0, 1, "myRate", "INTEGER", true, null));
        _columnsAroundpost.put("canComment", new B0.c_2.a_2(0, 1, "canComment", "INTEGER", true, null));
        _columnsAroundpost.put("canRate", new B0.c_2.a_2(0, 1, "canRate", "INTEGER", true, null));
        _columnsAroundpost.put("isGhost", new B0.c_2.a_2(0, 1, "isGhost", "INTEGER", true, null));
        _columnsAroundpost.put("isPrivate", new B0.c_2.a_2(0, 1, "isPrivate", "INTEGER", true, null));
        _columnsAroundpost.put("showOnlyInMap", new B0.c_2.a_2(0, 1, "showOnlyInMap", "INTEGER", true, "false"));
        _columnsAroundpost.put("isFromCamera", new B0.c_2.a_2(0, 1, "isFromCamera", "INTEGER", true, "false"));
        _columnsAroundpost.put("createdAt", new B0.c_2.a_2(0, 1, "createdAt", "TEXT", true, null));
        _columnsAroundpost.put("updatedAt", new B0.c_2.a_2(0, 1, "updatedAt", "TEXT", true, null));
        _columnsAroundpost.put("page", new B0.c_2.a_2(0, 1, "page", "INTEGER", true, null));
        _columnsAroundpost.put("commentsCount", new B0.c_2.a_2(0, 1, "commentsCount", "INTEGER", true, null));
        final HashSet<B0.c_2.b_2> _foreignKeysAroundpost = new HashSet<B0.c_2.b_2>(0);
        final HashSet<B0.c_2.d_2> _indicesAroundpost = new HashSet<B0.c_2.d_2>(1);
        _indicesAroundpost.add(new B0.c_2.d_2("index_aroundpost_identifier", true, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final B0.c_2 _infoAroundpost = new B0.c_2("aroundpost", _columnsAroundpost, _foreignKeysAroundpost, _indicesAroundpost);
        final B0.c_2 _existingAroundpost = B0.c_2.a(db, "aroundpost");
        if (!_infoAroundpost.equals(_existingAroundpost)) {
          return new RoomOpenHelper.ValidationResult(false, "aroundpost(com.torletor.memorial.data.local.db.entity.around.AroundPostEntity).\n"
                  + " Expected:\n" + _infoAroundpost + "\n"
                  + " Found:\n" + _existingAroundpost);
        }
        final HashMap<String, B0.c_2.a_2> _columnsAroundmedias = new HashMap<String, B0.c_2.a_2>(5);
        _columnsAroundmedias.put("id", new B0.c_2.a_2(1, 1, "id", "INTEGER", true, null));
        _columnsAroundmedias.put("identifier", new B0.c_2.a_2(0, 1, "identifier", "TEXT", true, null));
        _columnsAroundmedias.put("type", new B0.c_2.a_2(0, 1, "type", "INTEGER", true, null));
        _columnsAroundmedias.put("media", new B0.c_2.a_2(0, 1, "media", "TEXT", true, null));
        _columnsAroundmedias.put("thumbnail", new B0.c_2.a_2(0, 1, "thumbnail", "TEXT", true, null));
        final HashSet<B0.c_2.b_2> _foreignKeysAroundmedias = new HashSet<B0.c_2.b_2>(1);
        _foreignKeysAroundmedias.add(new B0.c_2.b_2("aroundpost", "CASCADE", "NO ACTION", Arrays.asList("identifier"), Arrays.asList("identifier")));
        final HashSet<B0.c_2.d_2> _indicesAroundmedias = new HashSet<B0.c_2.d_2>(1);
        _indicesAroundmedias.add(new B0.c_2.d_2("index_aroundmedias_identifier", false, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final B0.c_2 _infoAroundmedias = new B0.c_2("aroundmedias", _columnsAroundmedias, _foreignKeysAroundmedias, _indicesAroundmedias);
        final B0.c_2 _existingAroundmedias = B0.c_2.a(db, "aroundmedias");
        if (!_infoAroundmedias.equals(_existingAroundmedias)) {
          return new RoomOpenHelper.ValidationResult(false, "aroundmedias(com.torletor.memorial.data.local.db.entity.around.AroundMediaEntity).\n"
                  + " Expected:\n" + _infoAroundmedias + "\n"
                  + " Found:\n" + _existingAroundmedias);
        }
        final HashMap<String, B0.c_2.a_2> _columnsAroundPostRater = new HashMap<String, B0.c_2.a_2>(5);
        _columnsAroundPostRater.put("id", new B0.c_2.a_2(1, 1, "id", "INTEGER", true, null));
        _columnsAroundPostRater.put("identifier", new B0.c_2.a_2(0, 1, "identifier", "TEXT", true, null));
        _columnsAroundPostRater.put("userId", new B0.c_2.a_2(0, 1, "userId", "INTEGER", true, null));
        _columnsAroundPostRater.put("username", new B0.c_2.a_2(0, 1, "username", "TEXT", true, null));
        _columnsAroundPostRater.put("profilePicture", new B0.c_2.a_2(0, 1, "profilePicture", "TEXT", true, null));
        final HashSet<B0.c_2.b_2> _foreignKeysAroundPostRater = new HashSet<B0.c_2.b_2>(1);
        _foreignKeysAroundPostRater.add(new B0.c_2.b_2("aroundpost", "CASCADE", "NO ACTION", Arrays.asList("identifier"), Arrays.asList("identifier")));
        final HashSet<B0.c_2.d_2> _indicesAroundPostRater = new HashSet<B0.c_2.d_2>(1);
        _indicesAroundPostRater.add(new B0.c_2.d_2("index_aroundPostRater_identifier", false, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final B0.c_2 _infoAroundPostRater = new B0.c_2("aroundPostRater", _columnsAroundPostRater, _foreignKeysAroundPostRater, _indicesAroundPostRater);
        final B0.c_2 _existingAroundPostRater = B0.c_2.a(db, "aroundPostRater");
        if (!_infoAroundPostRater.equals(_existingAroundPostRater)) {
          return new RoomOpenHelper.ValidationResult(false, "aroundPostRater(com.torletor.memorial.data.local.db.entity.around.AroundPostRaterEntity).\n"
                  + " Expected:\n" + _infoAroundPostRater + "\n"
                  + " Found:\n" + _existingAroundPostRater);
        }
        final HashMap<String, B0.c_2.a_2> _columnsFollowingpost = new HashMap<String, B0.c_2.a_2>(19);
        _columnsFollowingpost.put("id", new B0.c_2.a_2(1, 1, "id", "INTEGER", true, null));
        _columnsFollowingpost.put("identifier", new B0.c_2.a_2(0, 1, "identifier", "TEXT", true, null));
        _columnsFollowingpost.put("ownerUserId", new B0.c_2.a_2(0, 1, "ownerUserId", "INTEGER", true, null));
        _columnsFollowingpost.put("body", new B0.c_2.a_2(0, 1, "body", "TEXT", true, null));
        _columnsFollowingpost.put("lat", new B0.c_2.a_2(0, 1, "lat", "TEXT", true, null));
        _columnsFollowingpost.put("lng", new B0.c_2.a_2(0, 1, "lng", "TEXT", true, null));
        _columnsFollowingpost.put("rate", new B0.c_2.a_2(0, 1, "rate", "REAL", true, null));
        _columnsFollowingpost.put("rateCount", new B0.c_2.a_2(0, 1, "rateCount", "INTEGER", true, null));
        _columnsFollowingpost.put("myRate", new B0.c_2.a_2(0, 1, "myRate", "INTEGER", true, null));
        _columnsFollowingpost.put("canComment", new B0.c_2.a_2(0, 1, "canComment", "INTEGER", true, null));
        _columnsFollowingpost.put("canRate", new B0.c_2.a_2(0, 1, "canRate", "INTEGER", true, null));
        _columnsFollowingpost.put("isGhost", new B0.c_2.a_2(0, 1, "isGhost", "INTEGER", true, null));
        _columnsFollowingpost.put("isPrivate", new B0.c_2.a_2(0, 1, "isPrivate", "INTEGER", true, null));
        _columnsFollowingpost.put("showOnlyInMap", new B0.c_2.a_2(0, 1, "showOnlyInMap", "INTEGER", true, "false"));
        _columnsFollowingpost.put("isFromCamera", new B0.c_2.a_2(0, 1, "isFromCamera", "INTEGER", true, "false"));
        _columnsFollowingpost.put("createdAt", new B0.c_2.a_2(0, 1, "createdAt", "TEXT", true, null));
        _columnsFollowingpost.put("updatedAt", new B0.c_2.a_2(0, 1, "updatedAt", "TEXT", true, null));
        _columnsFollowingpost.put("page", new B0.c_2.a_2(0, 1, "page", "INTEGER", true, null));
        _columnsFollowingpost.put("commentsCount", new B0.c_2.a_2(0, 1, "commentsCount", "INTEGER", true, null));
        final HashSet<B0.c_2.b_2> _foreignKeysFollowingpost = new HashSet<B0.c_2.b_2>(0);
        final HashSet<B0.c_2.d_2> _indicesFollowingpost = new HashSet<B0.c_2.d_2>(1);
        _indicesFollowingpost.add(new B0.c_2.d_2("index_followingpost_identifier", true, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final B0.c_2 _infoFollowingpost = new B0.c_2("followingpost", _columnsFollowingpost, _foreignKeysFollowingpost, _indicesFollowingpost);
        final B0.c_2 _existingFollowingpost = B0.c_2.a(db, "followingpost");
        if (!_infoFollowingpost.equals(_existingFollowingpost)) {
          return new RoomOpenHelper.ValidationResult(false, "followingpost(com.torletor.memorial.data.local.db.entity.following.FollowingPostEntity).\n"
                  + " Expected:\n" + _infoFollowingpost + "\n"
                  + " Found:\n" + _existingFollowingpost);
        }
        final HashMap<String, B0.c_2.a_2> _columnsFollowingmedias = new HashMap<String, B0.c_2.a_2>(5);
        _columnsFollowingmedias.put("id", new B0.c_2.a_2(1, 1, "id", "INTEGER", true, null));
        _columnsFollowingmedias.put("identifier", new B0.c_2.a_2(0, 1, "identifier", "TEXT", true, null));
        _columnsFollowingmedias.put("type", new B0.c_2.a_2(0, 1, "type", "INTEGER", true, null));
        _columnsFollowingmedias.put("media", new B0.c_2.a_2(0, 1, "media", "TEXT", true, null));
        _columnsFollowingmedias.put("thumbnail", new B0.c_2.a_2(0, 1, "thumbnail", "TEXT", true, null));
        final HashSet<B0.c_2.b_2> _foreignKeysFollowingmedias = new HashSet<B0.c_2.b_2>(1);
        _foreignKeysFollowingmedias.add(new B0.c_2.b_2("followingpost", "CASCADE", "NO ACTION", Arrays.asList("identifier"), Arrays.asList("identifier")));
        final HashSet<B0.c_2.d_2> _indicesFollowingmedias = new HashSet<B0.c_2.d_2>(1);
        _indicesFollowingmedias.add(new B0.c_2.d_2("index_followingmedias_identifier", false, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final B0.c_2 _infoFollowingmedias = new B0.c_2("followingmedias", _columnsFollowingmedias, _foreignKeysFollowingmedias, _indicesFollowingmedias);
        final B0.c_2 _existingFollowingmedias = B0.c_2.a(db, "followingmedias");
        if (!_infoFollowingmedias.equals(_existingFollowingmedias)) {
          return new RoomOpenHelper.ValidationResult(false, "followingmedias(com.torletor.memorial.data.local.db.entity.following.FollowingMediaEntity).\n"
                  + " Expected:\n" + _infoFollowingmedias + "\n"
                  + " Found:\n" + _existingFollowingmedias);
        }
        final HashMap<String, B0.c_2.a_2> _columnsFollowingPostRater = new HashMap<String, B0.c_2.a_2>(5);
        _columnsFollowingPostRater.put("id", new B0.c_2.a_2(1, 1, "id", "INTEGER", true, null));
        _columnsFollowingPostRater.put("identifier", new B0.c_2.a_2(0, 1, "identifier", "TEXT", true, null));
        _columnsFollowingPostRater.put("userId", new B0.c_2.a_2(0, 1, "userId", "INTEGER", true, null));
        _columnsFollowingPostRater.put("username", new B0.c_2.a_2(0, 1, "username", "TEXT", true, null));
        _columnsFollowingPostRater.put("profilePicture", new B0.c_2.a_2(0, 1, "profilePicture", "TEXT", true, null));
        final HashSet<B0.c_2.b_2> _foreignKeysFollowingPostRater = new HashSet<B0.c_2.b_2>(1);
        _foreignKeysFollowingPostRater.add(new B0.c_2.b_2("followingpost", "CASCADE", "NO ACTION", Arrays.asList("identifier"), Arrays.asList("identifier")));
        final HashSet<B0.c_2.d_2> _indicesFollowingPostRater = new HashSet<B0.c_2.d_2>(1);
        _indicesFollowingPostRater.add(new B0.c_2.d_2("index_followingPostRater_identifier", false, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final B0.c_2 _infoFollowingPostRater = new B0.c_2("followingPostRater", _columnsFollowingPostRater, _foreignKeysFollowingPostRater, _indicesFollowingPostRater);
        final B0.c_2 _existingFollowingPostRater = B0.c_2.a(db, "followingPostRater");
        if (!_infoFollowingPostRater.equals(_existingFollowingPostRater)) {
          return new RoomOpenHelper.ValidationResult(false, "followingPostRater(com.torletor.memorial.data.local.db.entity.following.FollowingPostRaterEntity).\n"
                  + " Expected:\n" + _infoFollowingPostRater + "\n"
                  + " Found:\n" + _existingFollowingPostRater);
        }
        // The capacity is 18 rather than 19 because postList has no page column.
        final HashMap<String, B0.c_2.a_2> _columnsPostList = new HashMap<String, B0.c_2.a_2>(18);
        _columnsPostList.put("id", new B0.c_2.a_2(1, 1, "id", "INTEGER", true, null));
        _columnsPostList.put("identifier", new B0.c_2.a_2(0, 1, "identifier", "TEXT", true, null));
        _columnsPostList.put("ownerUserId", new B0.c_2.a_2(0, 1, "ownerUserId", "INTEGER", true, null));
        _columnsPostList.put("body", new B0.c_2.a_2(0, 1, "body", "TEXT", true, null));
        _columnsPostList.put("lat", new B0.c_2.a_2(0, 1, "lat", "TEXT", true, null));
        _columnsPostList.put("lng", new B0.c_2.a_2(0, 1, "lng", "TEXT", true, null));
        _columnsPostList.put("rate", new B0.c_2.a_2(0, 1, "rate", "REAL", true, null));
        _columnsPostList.put("rateCount", new B0.c_2.a_2(0, 1, "rateCount", "INTEGER", true, null));
        _columnsPostList.put("myRate", new B0.c_2.a_2(0, 1, "myRate", "INTEGER", true, null));
        _columnsPostList.put("canComment", new B0.c_2.a_2(0, 1, "canComment", "INTEGER", true, null));
        _columnsPostList.put("canRate", new B0.c_2.a_2(0, 1, "canRate", "INTEGER", true, null));
        _columnsPostList.put("isGhost", new B0.c_2.a_2(0, 1, "isGhost", "INTEGER", true, null));
        _columnsPostList.put("isPrivate", new B0.c_2.a_2(0, 1, "isPrivate", "INTEGER", true, null));
        _columnsPostList.put("showOnlyInMap", new B0.c_2.a_2(0, 1, "showOnlyInMap", "INTEGER", true, "false"));
        _columnsPostList.put("isFromCamera", new B0.c_2.a_2(0, 1, "isFromCamera", "INTEGER", true, "false"));
        _columnsPostList.put("createdAt", new B0.c_2.a_2(0, 1, "createdAt", "TEXT", true, null));
        _columnsPostList.put("updatedAt", new B0.c_2.a_2(0, 1, "updatedAt", "TEXT", true, null));
        _columnsPostList.put("commentsCount", new B0.c_2.a_2(0, 1, "commentsCount", "INTEGER", true, null));
        final HashSet<B0.c_2.b_2> _foreignKeysPostList = new HashSet<B0.c_2.b_2>(0);
        final HashSet<B0.c_2.d_2> _indicesPostList = new HashSet<B0.c_2.d_2>(1);
        _indicesPostList.add(new B0.c_2.d_2("index_postList_identifier", true, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final B0.c_2 _infoPostList = new B0.c_2("postList", _columnsPostList, _foreignKeysPostList, _indicesPostList);
        final B0.c_2 _existingPostList = B0.c_2.a(db, "postList");
        if (!_infoPostList.equals(_existingPostList)) {
          return new RoomOpenHelper.ValidationResult(false, "postList(com.torletor.memorial.data.local.db.entity.postlist.PostListEntity).\n"
                  + " Expected:\n" + _infoPostList + "\n"
                  + " Found:\n" + _existingPostList);
        }
        final HashMap<String, B0.c_2.a_2> _columnsPostListMedias = new HashMap<String, B0.c_2.a_2>(5);
        _columnsPostListMedias.put("id", new B0.c_2.a_2(1, 1, "id", "INTEGER", true, null));
        _columnsPostListMedias.put("identifier", new B0.c_2.a_2(0, 1, "identifier", "TEXT", true, null));
        _columnsPostListMedias.put("type", new B0.c_2.a_2(0, 1, "type", "INTEGER", true, null));
        _columnsPostListMedias.put("media", new B0.c_2.a_2(0, 1, "media", "TEXT", true, null));
        _columnsPostListMedias.put("thumbnail", new B0.c_2.a_2(0, 1, "thumbnail", "TEXT", true, null));
        final HashSet<B0.c_2.b_2> _foreignKeysPostListMedias = new HashSet<B0.c_2.b_2>(1);
        _foreignKeysPostListMedias.add(new B0.c_2.b_2("postList", "CASCADE", "NO ACTION", Arrays.asList("identifier"), Arrays.asList("identifier")));
        final HashSet<B0.c_2.d_2> _indicesPostListMedias = new HashSet<B0.c_2.d_2>(1);
        _indicesPostListMedias.add(new B0.c_2.d_2("index_postListMedias_identifier", false, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final B0.c_2 _infoPostListMedias = new B0.c_2("postListMedias", _columnsPostListMedias, _foreignKeysPostListMedias, _indicesPostListMedias);
        final B0.c_2 _existingPostListMedias = B0.c_2.a(db, "postListMedias");
        if (!_infoPostListMedias.equals(_existingPostListMedias)) {
          return new RoomOpenHelper.ValidationResult(false, "postListMedias(com.torletor.memorial.data.local.db.entity.postlist.PostListMediaEntity).\n"
                  + " Expected:\n" + _infoPostListMedias + "\n"
                  + " Found:\n" + _existingPostListMedias);
        }
        final HashMap<String, B0.c_2.a_2> _columnsPostListRater = new HashMap<String, B0.c_2.a_2>(5);
        _columnsPostListRater.put("id", new B0.c_2.a_2(1, 1, "id", "INTEGER", true, null));
        _columnsPostListRater.put("identifier", new B0.c_2.a_2(0, 1, "identifier", "TEXT", true, null));
        _columnsPostListRater.put("userId", new B0.c_2.a_2(0, 1, "userId", "INTEGER", true, null));
        _columnsPostListRater.put("username", new B0.c_2.a_2(0, 1, "username", "TEXT", true, null));
        _columnsPostListRater.put("profilePicture", new B0.c_2.a_2(0, 1, "profilePicture", "TEXT", true, null));
        final HashSet<B0.c_2.b_2> _foreignKeysPostListRater = new HashSet<B0.c_2.b_2>(1);
        _foreignKeysPostListRater.add(new B0.c_2.b_2("postList", "CASCADE", "NO ACTION", Arrays.asList("identifier"), Arrays.asList("identifier")));
        final HashSet<B0.c_2.d_2> _indicesPostListRater = new HashSet<B0.c_2.d_2>(1);
        _indicesPostListRater.add(new B0.c_2.d_2("index_postListRater_identifier", false, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final B0.c_2 _infoPostListRater = new B0.c_2("postListRater", _columnsPostListRater, _foreignKeysPostListRater, _indicesPostListRater);
        final B0.c_2 _existingPostListRater = B0.c_2.a(db, "postListRater");
        if (!_infoPostListRater.equals(_existingPostListRater)) {
          return new RoomOpenHelper.ValidationResult(false, "postListRater(com.torletor.memorial.data.local.db.entity.postlist.PostListRaterEntity).\n"
                  + " Expected:\n" + _infoPostListRater + "\n"
                  + " Found:\n" + _existingPostListRater);
        }
        // postDetail, like postList, expects 18 columns with no page column.
        final HashMap<String, B0.c_2.a_2> _columnsPostDetail = new HashMap<String, B0.c_2.a_2>(18);
        _columnsPostDetail.put("id", new B0.c_2.a_2(1, 1, "id", "INTEGER", true, null));
        _columnsPostDetail.put("identifier", new B0.c_2.a_2(0, 1, "identifier", "TEXT", true, null));
        _columnsPostDetail.put("ownerUserId", new B0.c_2.a_2(0, 1, "ownerUserId", "INTEGER", true, null));
        _columnsPostDetail.put("body", new B0.c_2.a_2(0, 1, "body", "TEXT", true, null));
        _columnsPostDetail.put("lat", new B0.c_2.a_2(0, 1, "lat", "TEXT", true, null));
        _columnsPostDetail.put("lng", new B0.c_2.a_2(0, 1, "lng", "TEXT", true, null));
        _columnsPostDetail.put("rate", new B0.c_2.a_2(0, 1, "rate", "REAL", true, null));
        _columnsPostDetail.put("rateCount", new B0.c_2.a_2(0, 1, "rateCount", "INTEGER", true, null));
        _columnsPostDetail.put("myRate", new B0.c_2.a_2(0, 1, "myRate", "INTEGER", true, null));
        _columnsPostDetail.put("canComment", new B0.c_2.a_2(0, 1, "canComment", "INTEGER", true, null));
        _columnsPostDetail.put("canRate", new B0.c_2.a_2(0, 1, "canRate", "INTEGER", true, null));
        _columnsPostDetail.put("isGhost", new B0.c_2.a_2(0, 1, "isGhost", "INTEGER", true, null));
        _columnsPostDetail.put("isPrivate", new B0.c_2.a_2(0, 1, "isPrivate", "INTEGER", true, null));
        _columnsPostDetail.put("showOnlyInMap", new B0.c_2.a_2(0, 1, "showOnlyInMap", "INTEGER", true, "false"));
        _columnsPostDetail.put("isFromCamera", new B0.c_2.a_2(0, 1, "isFromCamera", "INTEGER", true, "false"));
        _columnsPostDetail.put("createdAt", new B0.c_2.a_2(0, 1, "createdAt", "TEXT", true, null));
        _columnsPostDetail.put("updatedAt", new B0.c_2.a_2(0, 1, "updatedAt", "TEXT", true, null));
        _columnsPostDetail.put("commentsCount", new B0.c_2.a_2(0, 1, "commentsCount", "INTEGER", true, null));
        final HashSet<B0.c_2.b_2> _foreignKeysPostDetail = new HashSet<B0.c_2.b_2>(0);
        final HashSet<B0.c_2.d_2> _indicesPostDetail = new HashSet<B0.c_2.d_2>(1);
        _indicesPostDetail.add(new B0.c_2.d_2("index_postDetail_identifier", true, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final B0.c_2 _infoPostDetail = new B0.c_2("postDetail", _columnsPostDetail, _foreignKeysPostDetail, _indicesPostDetail);
        final B0.c_2 _existingPostDetail = B0.c_2.a(db, "postDetail");
        if (!_infoPostDetail.equals(_existingPostDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "postDetail(com.torletor.memorial.data.local.db.entity.postdetail.PostDetailEntity).\n"
                  + " Expected:\n" + _infoPostDetail + "\n"
                  + " Found:\n" + _existingPostDetail);
        }
        final HashMap<String, B0.c_2.a_2> _columnsPostDetailMedias = new HashMap<String, B0.c_2.a_2>(5);
        _columnsPostDetailMedias.put("id", new B0.c_2.a_2(1, 1, "id", "INTEGER", true, null));
        _columnsPostDetailMedias.put("identifier", new B0.c_2.a_2(0, 1, "identifier", "TEXT", true, null));
        _columnsPostDetailMedias.put("type", new B0.c_2.a_2(0, 1, "type", "INTEGER", true, null));
        _columnsPostDetailMedias.put("media", new B0.c_2.a_2(0, 1, "media", "TEXT", true, null));
        _columnsPostDetailMedias.put("thumbnail", new B0.c_2.a_2(0, 1, "thumbnail", "TEXT", true, null));
        final HashSet<B0.c_2.b_2> _foreignKeysPostDetailMedias = new HashSet<B0.c_2.b_2>(1);
        _foreignKeysPostDetailMedias.add(new B0.c_2.b_2("postDetail", "CASCADE", "NO ACTION", Arrays.asList("identifier"), Arrays.asList("identifier")));
        final HashSet<B0.c_2.d_2> _indicesPostDetailMedias = new HashSet<B0.c_2.d_2>(1);
        _indicesPostDetailMedias.add(new B0.c_2.d_2("index_postDetailMedias_identifier", false, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final B0.c_2 _infoPostDetailMedias = new B0.c_2("postDetailMedias", _columnsPostDetailMedias, _foreignKeysPostDetailMedias, _indicesPostDetailMedias);
        final B0.c_2 _existingPostDetailMedias = B0.c_2.a(db, "postDetailMedias");
        if (!_infoPostDetailMedias.equals(_existingPostDetailMedias)) {
          return new RoomOpenHelper.ValidationResult(false, "postDetailMedias(com.torletor.memorial.data.local.db.entity.postdetail.PostDetailMediaEntity).\n"
                  + " Expected:\n" + _infoPostDetailMedias + "\n"
                  + " Found:\n" + _existingPostDetailMedias);
        }
        final HashMap<String, B0.c_2.a_2> _columnsPostDetailRater = new HashMap<String, B0.c_2.a_2>(5);
        _columnsPostDetailRater.put("id", new B0.c_2.a_2(1, 1, "id", "INTEGER", true, null));
        _columnsPostDetailRater.put("identifier", new B0.c_2.a_2(0, 1, "identifier", "TEXT", true, null));
        _columnsPostDetailRater.put("userId", new B0.c_2.a_2(0, 1, "userId", "INTEGER", true, null));
        _columnsPostDetailRater.put("username", new B0.c_2.a_2(0, 1, "username", "TEXT", true, null));
        _columnsPostDetailRater.put("profilePicture", new B0.c_2.a_2(0, 1, "profilePicture", "TEXT", true, null));
        final HashSet<B0.c_2.b_2> _foreignKeysPostDetailRater = new HashSet<B0.c_2.b_2>(1);
        _foreignKeysPostDetailRater.add(new B0.c_2.b_2("postDetail", "CASCADE", "NO ACTION", Arrays.asList("identifier"), Arrays.asList("identifier")));
        final HashSet<B0.c_2.d_2> _indicesPostDetailRater = new HashSet<B0.c_2.d_2>(1);
        _indicesPostDetailRater.add(new B0.c_2.d_2("index_postDetailRater_identifier", false, Arrays.asList("identifier"), Arrays.asList("ASC")));
        final B0.c_2 _infoPostDetailRater = new B0.c_2("postDetailRater", _columnsPostDetailRater, _foreignKeysPostDetailRater, _indicesPostDetailRater);
        final B0.c_2 _existingPostDetailRater = B0.c_2.a(db, "postDetailRater");
        if (!_infoPostDetailRater.equals(_existingPostDetailRater)) {
          return new RoomOpenHelper.ValidationResult(false, "postDetailRater(com.torletor.memorial.data.local.db.entity.postdetail.PostDetailRaterEntity).\n"
                  + " Expected:\n" + _infoPostDetailRater + "\n"
                  + " Found:\n" + _existingPostDetailRater);
        }
        // SearchUserResultEntity expects neither indexes nor foreign keys; its key is id, not
        // userId.
        final HashMap<String, B0.c_2.a_2> _columnsSearchUserResultEntity = new HashMap<String, B0.c_2.a_2>(18);
        _columnsSearchUserResultEntity.put("id", new B0.c_2.a_2(1, 1, "id", "INTEGER", true, null));
        _columnsSearchUserResultEntity.put("userId", new B0.c_2.a_2(0, 1, "userId", "INTEGER", true, null));
        _columnsSearchUserResultEntity.put("username", new B0.c_2.a_2(0, 1, "username", "TEXT", true, null));
        _columnsSearchUserResultEntity.put("nickname", new B0.c_2.a_2(0, 1, "nickname", "TEXT", true, null));
        _columnsSearchUserResultEntity.put("profilePicture", new B0.c_2.a_2(0, 1, "profilePicture", "TEXT", true, null));
        _columnsSearchUserResultEntity.put("profileRate", new B0.c_2.a_2(0, 1, "profileRate", "REAL", true, null));
        _columnsSearchUserResultEntity.put("profileRatersCount", new B0.c_2.a_2(0, 1, "profileRatersCount", "INTEGER", true, null));
        _columnsSearchUserResultEntity.put("myProfileRate", new B0.c_2.a_2(0, 1, "myProfileRate", "INTEGER", true, null));
        _columnsSearchUserResultEntity.put("locationTitle", new B0.c_2.a_2(0, 1, "locationTitle", "TEXT", true, null));
        _columnsSearchUserResultEntity.put("location", new B0.c_2.a_2(0, 1, "location", "TEXT", true, null));
        _columnsSearchUserResultEntity.put("posts", new B0.c_2.a_2(0, 1, "posts", "INTEGER", true, null));
        _columnsSearchUserResultEntity.put("points", new B0.c_2.a_2(0, 1, "points", "INTEGER", true, "0"));
        _columnsSearchUserResultEntity.put("followers", new B0.c_2.a_2(0, 1, "followers", "INTEGER", true, null));
        _columnsSearchUserResultEntity.put("followings", new B0.c_2.a_2(0, 1, "followings", "INTEGER", true, null));
        _columnsSearchUserResultEntity.put("isFollowed", new B0.c_2.a_2(0, 1, "isFollowed", "INTEGER", true, null));
        _columnsSearchUserResultEntity.put("imBlocked", new B0.c_2.a_2(0, 1, "imBlocked", "INTEGER", true, null));
        _columnsSearchUserResultEntity.put("isBlocked", new B0.c_2.a_2(0, 1, "isBlocked", "INTEGER", true, null));
        _columnsSearchUserResultEntity.put("createdAt", new B0.c_2.a_2(0, 1, "createdAt", "TEXT", true, null));
        final HashSet<B0.c_2.b_2> _foreignKeysSearchUserResultEntity = new HashSet<B0.c_2.b_2>(0);
        final HashSet<B0.c_2.d_2> _indicesSearchUserResultEntity = new HashSet<B0.c_2.d_2>(0);
        final B0.c_2 _infoSearchUserResultEntity = new B0.c_2("SearchUserResultEntity", _columnsSearchUserResultEntity, _foreignKeysSearchUserResultEntity, _indicesSearchUserResultEntity);
        final B0.c_2 _existingSearchUserResultEntity = B0.c_2.a(db, "SearchUserResultEntity");
        if (!_infoSearchUserResultEntity.equals(_existingSearchUserResultEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchUserResultEntity(com.torletor.memorial.data.local.db.entity.SearchUserResultEntity).\n"
                  + " Expected:\n" + _infoSearchUserResultEntity + "\n"
                  + " Found:\n" + _existingSearchUserResultEntity);
        }
        final HashMap<String, B0.c_2.a_2> _columnsContactsEntity = new HashMap<String, B0.c_2.a_2>(18);
        _columnsContactsEntity.put("userId", new B0.c_2.a_2(1, 1, "userId", "INTEGER", true, null));
        _columnsContactsEntity.put("username", new B0.c_2.a_2(0, 1, "username", "TEXT", true, null));
        // The "''" text repeats DEFAULT '' for contactName in the ContactsEntity DDL.
        _columnsContactsEntity.put("contactName", new B0.c_2.a_2(0, 1, "contactName", "TEXT", true, "''"));
        _columnsContactsEntity.put("nickname", new B0.c_2.a_2(0, 1, "nickname", "TEXT", true, null));
        _columnsContactsEntity.put("profilePicture", new B0.c_2.a_2(0, 1, "profilePicture", "TEXT", true, null));
        _columnsContactsEntity.put("profileRate", new B0.c_2.a_2(0, 1, "profileRate", "REAL", true, null));
        _columnsContactsEntity.put("profileRatersCount", new B0.c_2.a_2(0, 1, "profileRatersCount", "INTEGER", true, null));
        _columnsContactsEntity.put("myProfileRate", new B0.c_2.a_2(0, 1, "myProfileRate", "INTEGER", true, null));
        _columnsContactsEntity.put("locationTitle", new B0.c_2.a_2(0, 1, "locationTitle", "TEXT", true, null));
        _columnsContactsEntity.put("location", new B0.c_2.a_2(0, 1, "location", "TEXT", true, null));
        _columnsContactsEntity.put("posts", new B0.c_2.a_2(0, 1, "posts", "INTEGER", true, null));
        _columnsContactsEntity.put("points", new B0.c_2.a_2(0, 1, "points", "INTEGER", true, "0"));
        _columnsContactsEntity.put("followers", new B0.c_2.a_2(0, 1, "followers", "INTEGER", true, null));
        _columnsContactsEntity.put("followings", new B0.c_2.a_2(0, 1, "followings", "INTEGER", true, null));
        _columnsContactsEntity.put("isFollowed", new B0.c_2.a_2(0, 1, "isFollowed", "INTEGER", true, null));
        _columnsContactsEntity.put("imBlocked", new B0.c_2.a_2(0, 1, "imBlocked", "INTEGER", true, null));
        _columnsContactsEntity.put("isBlocked", new B0.c_2.a_2(0, 1, "isBlocked", "INTEGER", true, null));
        _columnsContactsEntity.put("createdAt", new B0.c_2.a_2(0, 1, "createdAt", "TEXT", true, null));
        final HashSet<B0.c_2.b_2> _foreignKeysContactsEntity = new HashSet<B0.c_2.b_2>(0);
        final HashSet<B0.c_2.d_2> _indicesContactsEntity = new HashSet<B0.c_2.d_2>(0);
        final B0.c_2 _infoContactsEntity = new B0.c_2("ContactsEntity", _columnsContactsEntity, _foreignKeysContactsEntity, _indicesContactsEntity);
        final B0.c_2 _existingContactsEntity = B0.c_2.a(db, "ContactsEntity");
        if (!_infoContactsEntity.equals(_existingContactsEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ContactsEntity(com.torletor.memorial.data.local.db.entity.ContactsEntity).\n"
                  + " Expected:\n" + _infoContactsEntity + "\n"
                  + " Found:\n" + _existingContactsEntity);
        }
        // This is reached only when all 21 tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2f2d1d1d6bc0565c6c505547e9e5c9fd", "14fb038f4c7ceb7491ab1baa275d415a");
    final Context _context = configuration.a;
    // _openCallback carries the create, open, migrate and validation steps above into the helper
    // built here.
    final D0.c_2.b_2 _sqliteConfig = new D0.c_2.b_2(_context, configuration.b, _openCallback, false, false);
    final D0.c_2 _helper = configuration.c.b(_sqliteConfig);
    return _helper;
  }

  // Lists every table whose changes can notify observers. A table missing from this list never
  // triggers updates for queries that read it.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "posts","medias","users","postRater","comments","notifications","PendingPost","aroundpost","aroundmedias","aroundPostRater","followingpost","followingmedias","followingPostRater","postList","postListMedias","postListRater","postDetail","postDetailMedias","postDetailRater","SearchUserResultEntity","ContactsEntity");
  }

  // Empties all 21 tables in one transaction. room_master_table is not touched, so the schema
  // identity survives.
  @Override
  public void clearAllTables() {
    // Throws on the main thread; clearing waits on disk work.
    super.assertNotMainThread();
    final D0.b_2 _db = super.getOpenHelper().i0();
    try {
      super.beginTransaction();
      // Foreign key checks are deferred to commit, so the DELETE order below does not have to
      // follow parent and child order; for example, posts is emptied before medias, which
      // references it.
      _db.k("PRAGMA defer_foreign_keys = TRUE");
      _db.k("DELETE FROM `posts`");
      _db.k("DELETE FROM `medias`");
      _db.k("DELETE FROM `users`");
      _db.k("DELETE FROM `postRater`");
      _db.k("DELETE FROM `comments`");
      _db.k("DELETE FROM `notifications`");
      _db.k("DELETE FROM `PendingPost`");
      _db.k("DELETE FROM `aroundpost`");
      _db.k("DELETE FROM `aroundmedias`");
      _db.k("DELETE FROM `aroundPostRater`");
      _db.k("DELETE FROM `followingpost`");
      _db.k("DELETE FROM `followingmedias`");
      _db.k("DELETE FROM `followingPostRater`");
      _db.k("DELETE FROM `postList`");
      _db.k("DELETE FROM `postListMedias`");
      _db.k("DELETE FROM `postListRater`");
      _db.k("DELETE FROM `postDetail`");
      _db.k("DELETE FROM `postDetailMedias`");
      _db.k("DELETE FROM `postDetailRater`");
      _db.k("DELETE FROM `SearchUserResultEntity`");
      _db.k("DELETE FROM `ContactsEntity`");
      // This line is reached only if every DELETE succeeded. If any of them throws, endTransaction
      // rolls back and all tables keep their rows.
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM are in finally after endTransaction, so they run even when the
      // deletes were rolled back. SQLite rejects VACUUM inside an open transaction, which is why
      // it comes after the transaction ends rather than inside the try.
      super.endTransaction();
      // The object returned by the checkpoint statement is closed straight away; only its side
      // effect on the file is wanted.
      _db.k0("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped whenever C() returns true; the checkpoint above runs in both cases.
      if (!_db.C()) {
        _db.k("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation requires, so a converter
  // missing from the database setup is reported when the database is built.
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

  // Empty because none of the auto migrations below needs a spec class.
  @Override
  public Set<Class<? extends A0.a_2>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends A0.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends A0.a_2>>();
    return _autoMigrationSpecsSet;
  }

  // The steps chain 2 to 3, 3 to 4, 4 to 5 and 5 to 6. Each starts where the previous one ends,
  // and the last ends at the version 6 given to the delegate. No step here starts at 1.
  @Override
  public List<A0.b_2> getAutoMigrations(
      final Map<Class<? extends A0.a_2>, A0.a_2> autoMigrationSpecs) {
    final List<A0.b_2> _autoMigrations = new ArrayList<A0.b_2>();
    _autoMigrations.add(new AppDatabase_AutoMigration_2_3_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_3_4_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_4_5_Impl());
    _autoMigrations.add(new AppDatabase_AutoMigration_5_6_Impl());
    return _autoMigrations;
  }

  // Builds one PostDAO per database, on first use. The unlocked check serves every call after the
  // first. The second check under the lock stops two threads that both saw null from each building
  // an instance. The other DAO getters below follow the same pattern.
  @Override
  public PostDAO postDao() {
    if (_postDAO != null) {
      return _postDAO;
    } else {
      synchronized(this) {
        if(_postDAO == null) {
          _postDAO = new PostDAO_Impl(this);
        }
        return _postDAO;
      }
    }
  }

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
