/*
 * Stores and reads a post list in a Room database, across four tables: posts, the users who own
 * them, post media and post raters. Media and rater rows are linked to a post by its identifier
 * string. Writes go through insertion or deletion adapters, or through shared single-statement
 * SQL, and each runs inside a database transaction as a suspending call via
 * CoroutinesRoom.execute. Both read paths build their result the same way. They scan the
 * post-to-owner join once to collect identifiers, load media and raters for those identifiers with
 * IN queries, rewind, and build one LocalPostListItem per joined row. Four operations instead run
 * the interface's default bodies inside RoomDatabaseKt.withTransaction, so the several DAO calls
 * in each commit together.
 */
package com.torletor.memorial.data.local.db.dao;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;


import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.StringUtil;

import com.torletor.memorial.data.local.db.entity.UserEntity;
import com.torletor.memorial.data.local.db.entity.postlist.PostListEntity;
import com.torletor.memorial.data.local.db.entity.postlist.PostListMediaEntity;
import com.torletor.memorial.data.local.db.entity.postlist.PostListRaterEntity;
import com.torletor.memorial.data.local.db.postitem.LocalPostListItem;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import androidx.collection.SimpleArrayMap;
import androidx.collection.ArrayMap;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/**
 * Every member works through the one RoomDatabase given to the constructor. The adapters and
 * shared statements are built once there and reused by every call, so a single instance serves all
 * post-list work on that database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PostListDao_Impl implements PostListDao {
  // Every adapter and statement compiles against this database, and every transaction begins on
  // it. The Flow also registers its table observers here.
  private final RoomDatabase __db;

  // Upserts one postList row per entity. Its SQL and bind order are fixed in the constructor, and
  // each insert call reuses the compiled statement.
  private final EntityInsertionAdapter<PostListEntity> __insertionAdapterOfPostListEntity;

  // Upserts rater rows. Each rater row carries the identifier of the post it belongs to, and the
  // relation loader groups raters by that identifier.
  private final EntityInsertionAdapter<PostListRaterEntity> __insertionAdapterOfPostListRaterEntity;

  // Upserts media rows, which are tied to a post through the same identifier string.
  private final EntityInsertionAdapter<PostListMediaEntity> __insertionAdapterOfPostListMediaEntity;

  // Upserts owners. Posts are joined to these rows on ownerUserId when read back.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // Deletes postListMedias rows matched on primary key only, so the other fields of the entities
  // passed in play no part.
  private final EntityDeletionOrUpdateAdapter<PostListMediaEntity> __deletionAdapterOfPostListMediaEntity;

  // Each SharedSQLiteStatement holds one compiled statement that acquire hands out and release
  // gives back. While it is held, another acquire compiles a new throwaway statement instead of
  // waiting.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePostWith;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePostRate;

  // Used by deletePost. It removes post rows only and never touches media or rater rows.
  private final SharedSQLiteStatement __preparedStmtOfDeletePost;

  private final SharedSQLiteStatement __preparedStmtOfDeletePostRate;

  // Used by clearTable to empty postList without resetting its id counter.
  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  private final SharedSQLiteStatement __preparedStmtOfClearMedias;

  // Together with the next field, rewrites sqlite_sequence rather than any data table.
  private final SharedSQLiteStatement __preparedStmtOfResetPostId;

  private final SharedSQLiteStatement __preparedStmtOfResetMediaId;

  // Builds every adapter and shared statement up front. Each compiles its SQL only when first
  // acquired, so construction runs no SQL against the database.
  public PostListDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPostListEntity = new EntityInsertionAdapter<PostListEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next automatic id. Any
        // other id is stored as given, and under OR REPLACE it overwrites a row with the same id
        // or other unique key. Example: id 0 adds a new row, while id 17 replaces row 17 if it
        // exists.
        return "INSERT OR REPLACE INTO `postList` (`id`,`identifier`,`ownerUserId`,`body`,`lat`,`lng`,`rate`,`rateCount`,`myRate`,`canComment`,`canRate`,`isGhost`,`isPrivate`,`showOnlyInMap`,`isFromCamera`,`createdAt`,`updatedAt`,`commentsCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final PostListEntity entity) {
        // Placeholder positions follow the column list above one for one. A column added to the
        // table needs a change to both the SQL string and this bind sequence.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getIdentifier());
        statement.bindLong(3, entity.getOwnerUserId());
        statement.bindString(4, entity.getBody());
        statement.bindString(5, entity.getLat());
        statement.bindString(6, entity.getLng());
        // The rate is bound as a double and read back with getFloat, so it keeps float precision
        // on the round trip.
        statement.bindDouble(7, entity.getRate());
        statement.bindLong(8, entity.getRateCount());
        statement.bindLong(9, entity.getMyRate());
        // Booleans are stored as 1 or 0, and both readers turn any nonzero value back into true.
        final int _tmp = entity.getCanComment() ? 1 : 0;
        statement.bindLong(10, _tmp);
        final int _tmp_1 = entity.getCanRate() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        final int _tmp_2 = entity.isGhost() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        final int _tmp_3 = entity.isPrivate() ? 1 : 0;
        statement.bindLong(13, _tmp_3);
        final int _tmp_4 = entity.getShowOnlyInMap() ? 1 : 0;
        statement.bindLong(14, _tmp_4);
        final int _tmp_5 = entity.isFromCamera() ? 1 : 0;
        statement.bindLong(15, _tmp_5);
        statement.bindString(16, entity.getCreatedAt());
        statement.bindString(17, entity.getUpdatedAt());
        statement.bindLong(18, entity.getCommentsCount());
      }
    };
    // Rater upserts follow the post rule: an id of 0 makes SQLite assign one, and any other id
    // replaces the matching row.
    this.__insertionAdapterOfPostListRaterEntity = new EntityInsertionAdapter<PostListRaterEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `postListRater` (`id`,`identifier`,`userId`,`username`,`profilePicture`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final PostListRaterEntity entity) {
        // The id goes through nullif in the SQL. The identifier bound next is the key the rater
        // loader matches on.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getIdentifier());
        statement.bindLong(3, entity.getUserId());
        statement.bindString(4, entity.getUsername());
        statement.bindString(5, entity.getProfilePicture());
      }
    };
    // Media upserts use the same zero-to-NULL id rule as posts and raters.
    this.__insertionAdapterOfPostListMediaEntity = new EntityInsertionAdapter<PostListMediaEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `postListMedias` (`id`,`identifier`,`type`,`media`,`thumbnail`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final PostListMediaEntity entity) {
        statement.bindLong(1, entity.getId());
        // The identifier links this media row to a post, and the media loader groups rows by it.
        statement.bindString(2, entity.getIdentifier());
        statement.bindLong(3, entity.getType());
        statement.bindString(4, entity.getMedia());
        statement.bindString(5, entity.getThumbnail());
      }
    };
    // Writes the owner row that the read joins need. A post whose owner was never inserted here is
    // left out of both read results.
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        // Unlike the other three tables, userId has no nullif wrapper, so the caller's id is the
        // key exactly as given. Inserting the same userId again replaces the whole users row,
        // counts and flags included.
        return "INSERT OR REPLACE INTO `users` (`userId`,`username`,`nickname`,`profilePicture`,`profileRate`,`profileRatersCount`,`myProfileRate`,`locationTitle`,`location`,`posts`,`points`,`followers`,`followings`,`isFollowed`,`imBlocked`,`isBlocked`,`userCreatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final UserEntity entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindString(2, entity.getUsername());
        statement.bindString(3, entity.getNickname());
        statement.bindString(4, entity.getProfilePicture());
        statement.bindDouble(5, entity.getProfileRate());
        statement.bindLong(6, entity.getProfileRatersCount());
        statement.bindLong(7, entity.getMyProfileRate());
        statement.bindString(8, entity.getLocationTitle());
        statement.bindString(9, entity.getLocation());
        statement.bindLong(10, entity.getPosts());
        statement.bindLong(11, entity.getPoints());
        statement.bindLong(12, entity.getFollowers());
        statement.bindLong(13, entity.getFollowings());
        // The three user flags are stored as 1 or 0, like the post flags.
        final int _tmp = entity.isFollowed() ? 1 : 0;
        statement.bindLong(14, _tmp);
        final int _tmp_1 = entity.getImBlocked() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        final int _tmp_2 = entity.isBlocked() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        statement.bindString(17, entity.getUserCreatedAt());
      }
    };
    // Built from the same entity type as the media insert adapter, but only its id is bound.
    this.__deletionAdapterOfPostListMediaEntity = new EntityDeletionOrUpdateAdapter<PostListMediaEntity>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so an entity whose id is 0 or not in the table deletes nothing and
        // raises no error.
        return "DELETE FROM `postListMedias` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final PostListMediaEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfUpdatePostWith = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only position, flags and body change. Rate, counts, timestamps and owner keep their
        // values, and an identifier with no row updates nothing without error.
        final String _query = "update postlist set  lng = ?, lat = ?, canRate = ?, isGhost = ?, canComment = ?, isPrivate = ?, body = ? where identifier = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePostRate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes all three rating columns in one statement. The placeholder order here is rate,
        // myRate, rateCount, which differs from the parameter order of updatePostRate.
        final String _query = "update postlist set rate = ?, myRate = ?, rateCount = ? where identifier = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePost = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the post row. Media and rater rows with the same identifier stay in their
        // tables.
        final String _query = "delete from postlist where identifier = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePostRate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must match, so only that one user's rating on that one post is removed.
        final String _query = "delete from postlistrater where userId = ? and identifier = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Empties postList but leaves its sqlite_sequence counter in place, so new automatic ids
        // keep counting up from the old highest one until resetPostId runs.
        final String _query = "delete from postlist";
        return _query;
      }
    };
    this.__preparedStmtOfClearMedias = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from postListMedias";
        return _query;
      }
    };
    this.__preparedStmtOfResetPostId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Setting the counter to 0 lets the next automatic id start again at 1 once the table is
        // empty. The name is compared as a string value, and if no counter row exists yet the
        // update changes nothing.
        final String _query = "UPDATE sqlite_sequence SET seq = 0 WHERE name = 'postList'";
        return _query;
      }
    };
    this.__preparedStmtOfResetMediaId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The same counter reset, applied to the postListMedias counter.
        final String _query = "UPDATE sqlite_sequence SET seq = 0 WHERE name = 'postListMedias'";
        return _query;
      }
    };
  }

  // Suspends until the insert commits. Passing true makes CoroutinesRoom.execute run the callable
  // on Room's transaction executor, or run it directly when the database is open and the current
  // thread already holds a transaction.
  @Override
  public Object insertPostListItem(final PostListEntity item,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is never reached, and endTransaction in the
        // finally rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPostListEntity.insert(item);
          __db.setTransactionSuccessful();
          // The Unit result only completes the suspending call, since the insert adapter reports
          // nothing back here.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The whole list goes in under one transaction, so a failure on any element rolls back the ones
  // already written. An empty list commits with no change.
  @Override
  public Object insertPostListRaters(final List<PostListRaterEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPostListRaterEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspends until all media rows are upserted together. Ids of 0 get fresh values, and other ids
  // overwrite existing rows.
  @Override
  public Object insertPostListMedias(final List<PostListMediaEntity> items,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPostListMediaEntity.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Replaces any existing row for the same userId, and the users table change also makes
  // postListFlow run again.
  @Override
  public Object insertUser(final UserEntity user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserEntity.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // handleMultiple runs the id-matched delete once per element inside this single transaction.
  // Elements that match no row are skipped without error.
  @Override
  public Object deleteMedias(final List<PostListMediaEntity> medias,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfPostListMediaEntity.handleMultiple(medias);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The parameters arrive as lat then lng, but the SQL names lng first, so lng is bound to
  // placeholder 1 and lat to placeholder 2. A caller must pass them in the declared parameter
  // order for each to reach its own column.
  @Override
  public Object updatePostWith(final String lat, final String lng, final boolean canRate,
      final boolean isGhost, final boolean canComment, final boolean isPrivate, final String body,
      final String identifier, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired and bound before the transaction begins. The outer finally
        // gives it back even if beginTransaction or the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePostWith.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, lng);
        _argIndex = 2;
        _stmt.bindString(_argIndex, lat);
        _argIndex = 3;
        // The four booleans become 1 or 0, at positions 3 to 6 in the same order as the SET
        // clause.
        final int _tmp = canRate ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 4;
        final int _tmp_1 = isGhost ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 5;
        final int _tmp_2 = canComment ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_2);
        _argIndex = 6;
        final int _tmp_3 = isPrivate ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_3);
        _argIndex = 7;
        _stmt.bindString(_argIndex, body);
        _argIndex = 8;
        // The identifier is the last placeholder, in the WHERE clause, and selects which post rows
        // the update changes.
        _stmt.bindString(_argIndex, identifier);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows changed, which is ignored here, so
            // zero matching rows still completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdatePostWith.release(_stmt);
        }
      }
    }, $completion);
  }

  // newRate widens from float to double for binding. The values are bound in SQL order: rate, then
  // myRate, then count into rateCount.
  @Override
  public Object updatePostRate(final String identifier, final float newRate, final int count,
      final int myRate, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePostRate.acquire();
        int _argIndex = 1;
        _stmt.bindDouble(_argIndex, newRate);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, myRate);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, count);
        _argIndex = 4;
        // Placeholder 4 in the WHERE clause picks the post by identifier.
        _stmt.bindString(_argIndex, identifier);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdatePostRate.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspends until the postList row with this identifier is gone. An identifier that is not
  // present still completes normally.
  @Override
  public Object deletePost(final String identifier, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePost.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, identifier);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeletePost.release(_stmt);
        }
      }
    }, $completion);
  }

  // Suspends until the one rater row for this user and post is removed. The post's rate columns
  // are not recomputed here.
  @Override
  public Object deletePostRate(final int userId, final String identifier,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePostRate.acquire();
        int _argIndex = 1;
        // userId is bound to placeholder 1 and the identifier to placeholder 2, in the order of
        // the WHERE clause.
        _stmt.bindLong(_argIndex, userId);
        _argIndex = 2;
        _stmt.bindString(_argIndex, identifier);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeletePostRate.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes every post row in one transaction. Because postlist is among the tables postListFlow
  // watches, collectors then receive an empty list.
  @Override
  public Object clearTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearTable.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, $completion);
  }

  // Anyone observing postListMedias, including postListFlow, queries again after this commits and
  // then sees empty media lists.
  @Override
  public Object clearMedias(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Deletes every media row. Post, rater and user rows are left in place.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearMedias.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearMedias.release(_stmt);
        }
      }
    }, $completion);
  }

  // Touches only sqlite_sequence, not postList itself. It is run after clearTable for new post ids
  // to restart from 1.
  @Override
  public Object resetPostId(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetPostId.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfResetPostId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Resets only the media counter. Media rows already present keep their ids.
  @Override
  public Object resetMediaId(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetMediaId.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfResetMediaId.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns a Flow that runs the join when collected and again whenever any of the four listed
  // tables changes, emitting a new list each time. Writes to postListMedias or postListRater also
  // cause a new emission, because the relation lists are loaded from those tables.
  @Override
  public Flow<List<LocalPostListItem>> postListFlow() {
    // The INNER join drops any post whose ownerUserId has no users row, so such a post stays
    // missing from the result until insertUser adds its owner.
    final String _sql = "select * from postlist INNER join users as owner_ on postlist.ownerUserId = owner_.userId";
    // The query takes no arguments. This one statement object serves every run of the Flow and is
    // released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"postListMedias","postListRater","postlist","users"}, new Callable<List<LocalPostListItem>>() {
      @Override
      public List<LocalPostListItem> call() throws Exception {
        // Running the reads in one transaction keeps the joined rows and both relation queries on
        // a single consistent view of the tables.
        __db.beginTransaction();
        try {
          // The third argument lets DBUtil copy the cursor. No cancellation signal is passed, so
          // the query runs to the end once started.
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // getColumnIndexOrThrow throws if a name is absent. The post and user column names
            // looked up here all differ, so each lookup resolves to a single column of the joined
            // result.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
            final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
            final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
            final int _cursorIndexOfRateCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rateCount");
            final int _cursorIndexOfMyRate = CursorUtil.getColumnIndexOrThrow(_cursor, "myRate");
            final int _cursorIndexOfCanComment = CursorUtil.getColumnIndexOrThrow(_cursor, "canComment");
            final int _cursorIndexOfCanRate = CursorUtil.getColumnIndexOrThrow(_cursor, "canRate");
            final int _cursorIndexOfIsGhost = CursorUtil.getColumnIndexOrThrow(_cursor, "isGhost");
            final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
            final int _cursorIndexOfShowOnlyInMap = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnlyInMap");
            final int _cursorIndexOfIsFromCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromCamera");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
            final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            final int _cursorIndexOfProfilePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePicture");
            final int _cursorIndexOfProfileRate = CursorUtil.getColumnIndexOrThrow(_cursor, "profileRate");
            final int _cursorIndexOfProfileRatersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "profileRatersCount");
            final int _cursorIndexOfMyProfileRate = CursorUtil.getColumnIndexOrThrow(_cursor, "myProfileRate");
            final int _cursorIndexOfLocationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "locationTitle");
            final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            final int _cursorIndexOfPosts = CursorUtil.getColumnIndexOrThrow(_cursor, "posts");
            final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
            final int _cursorIndexOfFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "followers");
            final int _cursorIndexOfFollowings = CursorUtil.getColumnIndexOrThrow(_cursor, "followings");
            final int _cursorIndexOfIsFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowed");
            final int _cursorIndexOfImBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "imBlocked");
            final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
            final int _cursorIndexOfUserCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "userCreatedAt");
            // Both maps are keyed by the post identifier string, which is the column media and
            // rater rows store.
            final ArrayMap<String, ArrayList<PostListMediaEntity>> _collectionMedias = new ArrayMap<String, ArrayList<PostListMediaEntity>>();
            final ArrayMap<String, ArrayList<PostListRaterEntity>> _collectionRate = new ArrayMap<String, ArrayList<PostListRaterEntity>>();
            // The first pass only gathers distinct identifiers, each mapped to a new empty list.
            // Post rows that share an identifier share one list; for example, identifiers a, b, a
            // give two keys.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfIdentifier);
              if (!_collectionMedias.containsKey(_tmpKey)) {
                _collectionMedias.put(_tmpKey, new ArrayList<PostListMediaEntity>());
              }
              // The identifier is read a second time for the rater map, so both maps end up with
              // exactly the same key set.
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfIdentifier);
              if (!_collectionRate.containsKey(_tmpKey_1)) {
                _collectionRate.put(_tmpKey_1, new ArrayList<PostListRaterEntity>());
              }
            }
            // Rewinds to before the first row so the build pass starts again from row one. Without
            // it, moveToNext would return false at once and the list would stay empty.
            _cursor.moveToPosition(-1);
            // Both loaders fill the lists in place. Afterwards each key's list holds its media or
            // raters, or stays empty when none exist.
            __fetchRelationshippostListMediasAscomSocialMemorialDataLocalDbEntityPostlistPostListMediaEntity(_collectionMedias);
            __fetchRelationshippostListRaterAscomSocialMemorialDataLocalDbEntityPostlistPostListRaterEntity(_collectionRate);
            // The capacity is the joined row count, since one item is built for each row.
            final List<LocalPostListItem> _result = new ArrayList<LocalPostListItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final PostListEntity _tmpPost;
              final int _tmpId;
              // Values are read in the order the PostListEntity constructor takes them, so a
              // change to that order must be made here too.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final String _tmpIdentifier;
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
              final int _tmpOwnerUserId;
              _tmpOwnerUserId = _cursor.getInt(_cursorIndexOfOwnerUserId);
              final String _tmpBody;
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
              final String _tmpLat;
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
              final String _tmpLng;
              _tmpLng = _cursor.getString(_cursorIndexOfLng);
              final float _tmpRate;
              _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
              final int _tmpRateCount;
              _tmpRateCount = _cursor.getInt(_cursorIndexOfRateCount);
              final int _tmpMyRate;
              _tmpMyRate = _cursor.getInt(_cursorIndexOfMyRate);
              final boolean _tmpCanComment;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfCanComment);
              // Any nonzero integer reads as true and 0 reads as false.
              _tmpCanComment = _tmp != 0;
              final boolean _tmpCanRate;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfCanRate);
              _tmpCanRate = _tmp_1 != 0;
              final boolean _tmpIsGhost;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsGhost);
              _tmpIsGhost = _tmp_2 != 0;
              final boolean _tmpIsPrivate;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsPrivate);
              _tmpIsPrivate = _tmp_3 != 0;
              final boolean _tmpShowOnlyInMap;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfShowOnlyInMap);
              _tmpShowOnlyInMap = _tmp_4 != 0;
              final boolean _tmpIsFromCamera;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsFromCamera);
              _tmpIsFromCamera = _tmp_5 != 0;
              final String _tmpCreatedAt;
              _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
              final String _tmpUpdatedAt;
              _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
              final int _tmpCommentsCount;
              _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
              _tmpPost = new PostListEntity(_tmpId,_tmpIdentifier,_tmpOwnerUserId,_tmpBody,_tmpLat,_tmpLng,_tmpRate,_tmpRateCount,_tmpMyRate,_tmpCanComment,_tmpCanRate,_tmpIsGhost,_tmpIsPrivate,_tmpShowOnlyInMap,_tmpIsFromCamera,_tmpCreatedAt,_tmpUpdatedAt,_tmpCommentsCount);
              final UserEntity _tmpUser;
              final int _tmpUserId;
              // The owner UserEntity is built from the user columns of the same joined row, so
              // each item carries its own owner copy.
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
              final String _tmpUsername;
              _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
              final String _tmpNickname;
              _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
              final String _tmpProfilePicture;
              _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
              final float _tmpProfileRate;
              _tmpProfileRate = _cursor.getFloat(_cursorIndexOfProfileRate);
              final int _tmpProfileRatersCount;
              _tmpProfileRatersCount = _cursor.getInt(_cursorIndexOfProfileRatersCount);
              final int _tmpMyProfileRate;
              _tmpMyProfileRate = _cursor.getInt(_cursorIndexOfMyProfileRate);
              final String _tmpLocationTitle;
              _tmpLocationTitle = _cursor.getString(_cursorIndexOfLocationTitle);
              final String _tmpLocation;
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
              final int _tmpPosts;
              _tmpPosts = _cursor.getInt(_cursorIndexOfPosts);
              final int _tmpPoints;
              _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
              final int _tmpFollowers;
              _tmpFollowers = _cursor.getInt(_cursorIndexOfFollowers);
              final int _tmpFollowings;
              _tmpFollowings = _cursor.getInt(_cursorIndexOfFollowings);
              final boolean _tmpIsFollowed;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsFollowed);
              _tmpIsFollowed = _tmp_6 != 0;
              final boolean _tmpImBlocked;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfImBlocked);
              _tmpImBlocked = _tmp_7 != 0;
              final boolean _tmpIsBlocked;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsBlocked);
              _tmpIsBlocked = _tmp_8 != 0;
              final String _tmpUserCreatedAt;
              _tmpUserCreatedAt = _cursor.getString(_cursorIndexOfUserCreatedAt);
              // The owner's three flags use the same nonzero-is-true rule as the post flags.
              _tmpUser = new UserEntity(_tmpUserId,_tmpUsername,_tmpNickname,_tmpProfilePicture,_tmpProfileRate,_tmpProfileRatersCount,_tmpMyProfileRate,_tmpLocationTitle,_tmpLocation,_tmpPosts,_tmpPoints,_tmpFollowers,_tmpFollowings,_tmpIsFollowed,_tmpImBlocked,_tmpIsBlocked,_tmpUserCreatedAt);
              // These lookups always find a list, because the first pass added every identifier. A
              // post with no related rows gets an empty list, never null.
              final ArrayList<PostListMediaEntity> _tmpMediasCollection = _collectionMedias.get(_cursor.getString(_cursorIndexOfIdentifier));
              final ArrayList<PostListRaterEntity> _tmpRateCollection = _collectionRate.get(_cursor.getString(_cursorIndexOfIdentifier));
              // The item takes the very list objects held in the maps, so items with the same
              // identifier reference the same list.
              _result.add(new LocalPostListItem(_tmpPost,_tmpMediasCollection,_tmpRateCollection,_tmpUser));
            }
            // Marked successful only after every row is built. An exception skips this, and
            // endTransaction then rolls back the read transaction.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed after each run, but the statement stays open for the next one.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The statement is released when the Callable is finalized rather than after each run,
      // because every run of the Flow reuses the same statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Runs synchronously on the calling thread and returns one snapshot. It uses the same two-pass
  // build as postListFlow, limited to posts whose owner is userId.
  @Override
  public List<LocalPostListItem> getAllPosts(final int userId) {
    // The owner filter combined with the INNER join gives an empty list when userId has no users
    // row, even if posts with that owner exist.
    final String _sql = "select * from postlist INNER join users as owner_ on postlist.ownerUserId = owner_.userId where postlist.ownerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Throws when this thread carries a suspending transaction's context without holding that
    // transaction itself.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<LocalPostListItem> _result;
      // Runs inside the transaction begun just above, so the relation queries below read the same
      // state.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
        final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
        final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
        final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
        final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
        final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
        final int _cursorIndexOfRateCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rateCount");
        final int _cursorIndexOfMyRate = CursorUtil.getColumnIndexOrThrow(_cursor, "myRate");
        final int _cursorIndexOfCanComment = CursorUtil.getColumnIndexOrThrow(_cursor, "canComment");
        final int _cursorIndexOfCanRate = CursorUtil.getColumnIndexOrThrow(_cursor, "canRate");
        final int _cursorIndexOfIsGhost = CursorUtil.getColumnIndexOrThrow(_cursor, "isGhost");
        final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
        final int _cursorIndexOfShowOnlyInMap = CursorUtil.getColumnIndexOrThrow(_cursor, "showOnlyInMap");
        final int _cursorIndexOfIsFromCamera = CursorUtil.getColumnIndexOrThrow(_cursor, "isFromCamera");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
        final int _cursorIndexOfCommentsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "commentsCount");
        final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
        final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
        final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
        final int _cursorIndexOfProfilePicture = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePicture");
        final int _cursorIndexOfProfileRate = CursorUtil.getColumnIndexOrThrow(_cursor, "profileRate");
        final int _cursorIndexOfProfileRatersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "profileRatersCount");
        final int _cursorIndexOfMyProfileRate = CursorUtil.getColumnIndexOrThrow(_cursor, "myProfileRate");
        final int _cursorIndexOfLocationTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "locationTitle");
        final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
        final int _cursorIndexOfPosts = CursorUtil.getColumnIndexOrThrow(_cursor, "posts");
        final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
        final int _cursorIndexOfFollowers = CursorUtil.getColumnIndexOrThrow(_cursor, "followers");
        final int _cursorIndexOfFollowings = CursorUtil.getColumnIndexOrThrow(_cursor, "followings");
        final int _cursorIndexOfIsFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowed");
        final int _cursorIndexOfImBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "imBlocked");
        final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isBlocked");
        final int _cursorIndexOfUserCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "userCreatedAt");
        final ArrayMap<String, ArrayList<PostListMediaEntity>> _collectionMedias = new ArrayMap<String, ArrayList<PostListMediaEntity>>();
        final ArrayMap<String, ArrayList<PostListRaterEntity>> _collectionRate = new ArrayMap<String, ArrayList<PostListRaterEntity>>();
        // Collects the owner's distinct post identifiers, each with its own empty media and rater
        // list.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfIdentifier);
          if (!_collectionMedias.containsKey(_tmpKey)) {
            _collectionMedias.put(_tmpKey, new ArrayList<PostListMediaEntity>());
          }
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfIdentifier);
          if (!_collectionRate.containsKey(_tmpKey_1)) {
            _collectionRate.put(_tmpKey_1, new ArrayList<PostListRaterEntity>());
          }
        }
        // The rewind is required again here before the build pass can read the rows a second time.
        _cursor.moveToPosition(-1);
        __fetchRelationshippostListMediasAscomSocialMemorialDataLocalDbEntityPostlistPostListMediaEntity(_collectionMedias);
        __fetchRelationshippostListRaterAscomSocialMemorialDataLocalDbEntityPostlistPostListRaterEntity(_collectionRate);
        // Assigned only after both loaders have run, so every list it takes in is already filled.
        _result = new ArrayList<LocalPostListItem>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final PostListEntity _tmpPost;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpIdentifier;
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
          final int _tmpOwnerUserId;
          _tmpOwnerUserId = _cursor.getInt(_cursorIndexOfOwnerUserId);
          final String _tmpBody;
          _tmpBody = _cursor.getString(_cursorIndexOfBody);
          final String _tmpLat;
          _tmpLat = _cursor.getString(_cursorIndexOfLat);
          final String _tmpLng;
          _tmpLng = _cursor.getString(_cursorIndexOfLng);
          final float _tmpRate;
          _tmpRate = _cursor.getFloat(_cursorIndexOfRate);
          final int _tmpRateCount;
          _tmpRateCount = _cursor.getInt(_cursorIndexOfRateCount);
          final int _tmpMyRate;
          _tmpMyRate = _cursor.getInt(_cursorIndexOfMyRate);
          final boolean _tmpCanComment;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfCanComment);
          _tmpCanComment = _tmp != 0;
          final boolean _tmpCanRate;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfCanRate);
          _tmpCanRate = _tmp_1 != 0;
          final boolean _tmpIsGhost;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsGhost);
          _tmpIsGhost = _tmp_2 != 0;
          final boolean _tmpIsPrivate;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsPrivate);
          _tmpIsPrivate = _tmp_3 != 0;
          final boolean _tmpShowOnlyInMap;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfShowOnlyInMap);
          _tmpShowOnlyInMap = _tmp_4 != 0;
          final boolean _tmpIsFromCamera;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsFromCamera);
          _tmpIsFromCamera = _tmp_5 != 0;
          final String _tmpCreatedAt;
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
          final String _tmpUpdatedAt;
          _tmpUpdatedAt = _cursor.getString(_cursorIndexOfUpdatedAt);
          final int _tmpCommentsCount;
          _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
          // The post entity and the owner entity built next come from the same row, in constructor
          // order.
          _tmpPost = new PostListEntity(_tmpId,_tmpIdentifier,_tmpOwnerUserId,_tmpBody,_tmpLat,_tmpLng,_tmpRate,_tmpRateCount,_tmpMyRate,_tmpCanComment,_tmpCanRate,_tmpIsGhost,_tmpIsPrivate,_tmpShowOnlyInMap,_tmpIsFromCamera,_tmpCreatedAt,_tmpUpdatedAt,_tmpCommentsCount);
          final UserEntity _tmpUser;
          final int _tmpUserId;
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          final String _tmpUsername;
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
          final String _tmpNickname;
          _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
          final String _tmpProfilePicture;
          _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
          final float _tmpProfileRate;
          _tmpProfileRate = _cursor.getFloat(_cursorIndexOfProfileRate);
          final int _tmpProfileRatersCount;
          _tmpProfileRatersCount = _cursor.getInt(_cursorIndexOfProfileRatersCount);
          final int _tmpMyProfileRate;
          _tmpMyProfileRate = _cursor.getInt(_cursorIndexOfMyProfileRate);
          final String _tmpLocationTitle;
          _tmpLocationTitle = _cursor.getString(_cursorIndexOfLocationTitle);
          final String _tmpLocation;
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
          final int _tmpPosts;
          _tmpPosts = _cursor.getInt(_cursorIndexOfPosts);
          final int _tmpPoints;
          _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
          final int _tmpFollowers;
          _tmpFollowers = _cursor.getInt(_cursorIndexOfFollowers);
          final int _tmpFollowings;
          _tmpFollowings = _cursor.getInt(_cursorIndexOfFollowings);
          final boolean _tmpIsFollowed;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfIsFollowed);
          _tmpIsFollowed = _tmp_6 != 0;
          final boolean _tmpImBlocked;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfImBlocked);
          _tmpImBlocked = _tmp_7 != 0;
          final boolean _tmpIsBlocked;
          final int _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsBlocked);
          _tmpIsBlocked = _tmp_8 != 0;
          final String _tmpUserCreatedAt;
          _tmpUserCreatedAt = _cursor.getString(_cursorIndexOfUserCreatedAt);
          _tmpUser = new UserEntity(_tmpUserId,_tmpUsername,_tmpNickname,_tmpProfilePicture,_tmpProfileRate,_tmpProfileRatersCount,_tmpMyProfileRate,_tmpLocationTitle,_tmpLocation,_tmpPosts,_tmpPoints,_tmpFollowers,_tmpFollowings,_tmpIsFollowed,_tmpImBlocked,_tmpIsBlocked,_tmpUserCreatedAt);
          // Because of the first pass, a missing key cannot occur, and posts with no media or
          // raters get empty lists.
          final ArrayList<PostListMediaEntity> _tmpMediasCollection = _collectionMedias.get(_cursor.getString(_cursorIndexOfIdentifier));
          final ArrayList<PostListRaterEntity> _tmpRateCollection = _collectionRate.get(_cursor.getString(_cursorIndexOfIdentifier));
          _result.add(new LocalPostListItem(_tmpPost,_tmpMediasCollection,_tmpRateCollection,_tmpUser));
        }
        // A success mark placed after the loop means a failure while building any row rolls the
        // transaction back.
        __db.setTransactionSuccessful();
      } finally {
        _cursor.close();
        // The statement is released in this inner finally, before the transaction ends. The result
        // is returned only after endTransaction runs in the outer finally.
        _statement.release();
      }
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // A read-only query run outside a transaction (false). exists() yields exactly one row holding 1
  // or 0.
  @Override
  public Object isPostExist(final String identifier, final Continuation<? super Boolean> $completion) {
    final String _sql = "select exists(select * from postlist where identifier = ?)";
    // Bound once at call time, before execute runs. The statement is released in the finally after
    // the single read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, identifier);
    // The signal goes to CoroutinesRoom.execute, which cancels it when the calling coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // moveToFirst fails only on an empty cursor, and that branch answers false.
          if (_cursor.moveToFirst()) {
            final int _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs the interface's default body inside withTransaction, so every DAO call it makes shares
  // one transaction and a throw anywhere rolls them all back. The inner execute calls see the open
  // transaction and run directly.
  @Override
  public Object deleteUserPostsWithMedias(final int userId,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (cont) -> PostListDao.DefaultImpls.deleteUserPostsWithMedias(PostListDao_Impl.this, userId, cont), $completion);
  }

  // Wrapped the same way, so a failure partway through the list leaves none of the batch stored.
  @Override
  public Object insertPostLists(final List<LocalPostListItem> posts,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (cont) -> PostListDao.DefaultImpls.insertPostLists(PostListDao_Impl.this, posts, cont), $completion);
  }

  // Whatever clears and counter resets the default body performs commit together or not at all.
  @Override
  public Object resetTable(final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (cont) -> PostListDao.DefaultImpls.resetTable(PostListDao_Impl.this, cont), $completion);
  }

  // The rater write and any related changes the default body makes land in one transaction.
  @Override
  public Object insertPostRater(final PostListRaterEntity entity,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (cont) -> PostListDao.DefaultImpls.insertPostRater(PostListDao_Impl.this, entity, cont), $completion);
  }

  // Fills each list in _map with the postListMedias rows whose identifier equals its key. It
  // returns nothing and works only by adding to those lists.
  private void __fetchRelationshippostListMediasAscomSocialMemorialDataLocalDbEntityPostlistPostListMediaEntity(
      final ArrayMap<String, ArrayList<PostListMediaEntity>> _map) {
    final Set<String> _introIterator = _map.keySet();
    final SimpleArrayMap<String, ArrayList<PostListMediaEntity>> _mapIterator = _map;
    // With no keys there is no query to run, and the method returns at once, leaving nothing to
    // fill.
    if (_mapIterator.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks of 999.
    if (_map.size() > 999) {
      // Each chunk holds the same list objects as _map, so rows found by the recursive calls land
      // in the caller's lists. Example: 2500 keys run as chunks of 999 and 999, then a final 502
      // after the loop. No single query binds more than 999 arguments.
      final ArrayMap<String, ArrayList<PostListMediaEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<PostListMediaEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // A full chunk is sent as soon as it reaches 999 entries. The recursive call takes the
        // non-chunked path because its map is not larger than 999.
        if (_tmpIndex == 999) {
          __fetchRelationshippostListMediasAscomSocialMemorialDataLocalDbEntityPostlistPostListMediaEntity(_tmpInnerMap);
          // Clearing removes only the chunk's entries; the lists themselves stay referenced from
          // _map.
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Sends the remainder that did not fill a whole chunk, and is skipped when the size is an
      // exact multiple of 999.
      if (_tmpIndex > 0) {
        __fetchRelationshippostListMediasAscomSocialMemorialDataLocalDbEntityPostlistPostListMediaEntity(_tmpInnerMap);
      }
      // Returning here keeps the oversized key set from ever being bound as one query.
      return;
    }
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`identifier`,`type`,`media`,`thumbnail` FROM `postListMedias` WHERE `identifier` IN (");
    final int _inputSize = _mapIterator.size();
    // appendPlaceholders writes one comma-separated ? per key; for example, 3 keys give ?,?,?
    // inside the parentheses.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in key-set order starting at index 1. Order does not matter for IN; only the
    // count has to equal _argCount.
    for (String _item : _introIterator) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "identifier");
      // If the identifier column is missing from the cursor, every list is left unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions 0 to 4 follow the SELECT column order above, so that list and these
      // indexes must change together.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfIdentifier = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfMedia = 3;
      final int _cursorIndexOfThumbnail = 4;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<PostListMediaEntity> _tmpRelation = _map.get(_tmpKey);
        // The null check skips any row whose identifier has no list in _map.
        if (_tmpRelation != null) {
          final PostListMediaEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpIdentifier;
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
          final int _tmpType;
          _tmpType = _cursor.getInt(_cursorIndexOfType);
          final String _tmpMedia;
          _tmpMedia = _cursor.getString(_cursorIndexOfMedia);
          final String _tmpThumbnail;
          _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
          // Each media row becomes a new entity appended to its post's list, in the order the
          // cursor returns the rows.
          _item_1 = new PostListMediaEntity(_tmpId,_tmpIdentifier,_tmpType,_tmpMedia,_tmpThumbnail);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Uses the same chunked IN-query scheme as the media loader, applied to postListRater rows. Each
  // rater found is appended to the list stored under its post identifier.
  private void __fetchRelationshippostListRaterAscomSocialMemorialDataLocalDbEntityPostlistPostListRaterEntity(
      final ArrayMap<String, ArrayList<PostListRaterEntity>> _map) {
    final Set<String> _introIterator = _map.keySet();
    final SimpleArrayMap<String, ArrayList<PostListRaterEntity>> _mapIterator = _map;
    // An empty key set returns without querying, so every list stays as created.
    if (_mapIterator.isEmpty()) {
      return;
    }
    // Large key sets are fetched in chunks of 999.
    if (_map.size() > 999) {
      // The chunk maps share their list objects with _map, and no query binds more than 999
      // identifiers.
      final ArrayMap<String, ArrayList<PostListRaterEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<PostListRaterEntity>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshippostListRaterAscomSocialMemorialDataLocalDbEntityPostlistPostListRaterEntity(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk, if any entries are left over.
      if (_tmpIndex > 0) {
        __fetchRelationshippostListRaterAscomSocialMemorialDataLocalDbEntityPostlistPostListRaterEntity(_tmpInnerMap);
      }
      return;
    }
    // Selects the five rater columns in the order the fixed indexes below rely on.
    final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`identifier`,`userId`,`username`,`profilePicture` FROM `postListRater` WHERE `identifier` IN (");
    final int _inputSize = _mapIterator.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // One identifier string is bound per placeholder, starting at index 1.
    for (String _item : _introIterator) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "identifier");
      // Without an identifier column the rows cannot be grouped, so the loader leaves every list
      // untouched.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfIdentifier = 1;
      final int _cursorIndexOfUserId = 2;
      final int _cursorIndexOfUsername = 3;
      final int _cursorIndexOfProfilePicture = 4;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<PostListRaterEntity> _tmpRelation = _map.get(_tmpKey);
        // Raters whose identifier maps to no list are skipped, and the rest are added in cursor
        // order.
        if (_tmpRelation != null) {
          final PostListRaterEntity _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpIdentifier;
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
          final int _tmpUserId;
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
          final String _tmpUsername;
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
          final String _tmpProfilePicture;
          _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
          // Built in the order the PostListRaterEntity constructor takes its values, matching the
          // SELECT column order.
          _item_1 = new PostListRaterEntity(_tmpId,_tmpIdentifier,_tmpUserId,_tmpUsername,_tmpProfilePicture);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // The list is empty because every column here is an int, float, boolean or string, none of which
  // needs a custom type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

    // Static entry points used by the Dao*Router transaction lambdas; each runs the interface's default body.
    static Object resetTableBody(PostListDao_Impl dao, Continuation continuation) {
        // Calls the default body without opening a transaction of its own, unlike resetTable
        // above, so it is atomic only if the caller already holds a transaction.
        return PostListDao.DefaultImpls.resetTable(dao, continuation);
    }

    // Forwards to the interface's default insertPostRater without the withTransaction wrapper that
    // insertPostRater applies.
    static Object insertPostRaterBody(PostListDao_Impl dao, PostListRaterEntity rater, Continuation continuation) {
        return PostListDao.DefaultImpls.insertPostRater(dao, rater, continuation);
    }
}
