/*
 * Stores and reads a local SQLite cache of post rows, per-post media and rater rows linked to a
 * post by its string identifier, and user rows joined in as each post's owner. Most writes run a
 * Room insertion or deletion adapter or a reusable shared statement inside their own transaction
 * on Room's coroutine executor. A few methods instead run the interface's default body inside one
 * suspending withTransaction. Reads join post and user rows, collect the post identifiers, fetch
 * media and raters with IN queries, and attach them by identifier. The two Flow readers run again
 * whenever any of the four tables they name changes.
 */
package com.torletor.memorial.data.local.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torletor.memorial.data.local.db.entity.UserEntity;
import com.torletor.memorial.data.local.db.entity.following.FollowingMediaEntity;
import com.torletor.memorial.data.local.db.entity.following.FollowingPostEntity;
import com.torletor.memorial.data.local.db.entity.following.FollowingPostRaterEntity;
import com.torletor.memorial.data.local.db.postitem.LocalFollowingPost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Implements FollowingPostsDao over the single RoomDatabase passed to the constructor. Every
 * adapter and shared statement is built once there and bound to that database, so all methods
 * share its transactions and invalidation tracking.
 */
public final class FollowingPostsDao_Impl implements FollowingPostsDao {
  /**
   * The one database every query, statement and transaction in this class runs against; the Flow
   * readers also register their table names with it to learn about changes.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole post rows with INSERT OR REPLACE; it is used only by the single-post
   * insertFollowingPosts overload.
   */
  private final EntityInsertionAdapter<FollowingPostEntity> __insertionAdapterOfFollowingPostEntity;

  /**
   * Writes rater rows for insertFollowingPostRaters. Each row carries the identifier of the post
   * it belongs to.
   */
  private final EntityInsertionAdapter<FollowingPostRaterEntity> __insertionAdapterOfFollowingPostRaterEntity;

  /**
   * Writes media rows for insertFollowingMedias. Each row is linked to its post by the identifier
   * column, which the relation fetch later matches on.
   */
  private final EntityInsertionAdapter<FollowingMediaEntity> __insertionAdapterOfFollowingMediaEntity;

  /**
   * Writes owner rows into users. These are the rows the read queries inner-join on ownerUserId,
   * so a post shows up only after its owner has been stored here.
   */
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  /**
   * Deletes media rows by id alone; deleteMedias hands it whole lists of entities.
   */
  private final EntityDeletionOrUpdateAdapter<FollowingMediaEntity> __deletionAdapterOfFollowingMediaEntity;

  /**
   * This and the seven fields below each hold one fixed SQL string. SharedSQLiteStatement compiles
   * it once and lends it out through acquire and release, so two concurrent calls never bind into
   * the same compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePostWith;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePostRate;

  private final SharedSQLiteStatement __preparedStmtOfDeletePost;

  private final SharedSQLiteStatement __preparedStmtOfDeletePostRate;

  private final SharedSQLiteStatement __preparedStmtOfClearFollowingPosts;

  private final SharedSQLiteStatement __preparedStmtOfResetPostId;

  private final SharedSQLiteStatement __preparedStmtOfResetMediaId;

  private final SharedSQLiteStatement __preparedStmtOfDeletePagePosts;

  /**
   * Builds every adapter and statement up front. Each createQuery string is compiled lazily on
   * first use, so a typo in the SQL fails only when that method first runs, not here.
   */
  public FollowingPostsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFollowingPostEntity = new EntityInsertionAdapter<FollowingPostEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh key. Any other id is
        // kept as given. Example: id 0 inserts a new row with the next key; id 42 replaces the row
        // that already has key 42, because of OR REPLACE.
        return "INSERT OR REPLACE INTO `followingpost` (`id`,`identifier`,`ownerUserId`,`body`,`lat`,`lng`,`rate`,`rateCount`,`myRate`,`canComment`,`canRate`,`isGhost`,`isPrivate`,`showOnlyInMap`,`isFromCamera`,`createdAt`,`updatedAt`,`page`,`commentsCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FollowingPostEntity entity) {
        // Bind positions follow the column list in createQuery one for one. Reordering either side
        // without the other silently stores values in the wrong columns.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getIdentifier());
        statement.bindLong(3, entity.getOwnerUserId());
        statement.bindString(4, entity.getBody());
        statement.bindString(5, entity.getLat());
        statement.bindString(6, entity.getLng());
        statement.bindDouble(7, entity.getRate());
        statement.bindLong(8, entity.getRateCount());
        statement.bindLong(9, entity.getMyRate());
        // Booleans are stored as 1 or 0. The readers below turn any nonzero value back into true.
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
        // The page number stored here is the only key deletePagePosts can match on.
        statement.bindLong(18, entity.getPage());
        statement.bindLong(19, entity.getCommentsCount());
      }
    };
    this.__insertionAdapterOfFollowingPostRaterEntity = new EntityInsertionAdapter<FollowingPostRaterEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same nullif rule as for posts: a rater with id 0 gets a new key, and any other id
        // replaces the existing row with that key.
        return "INSERT OR REPLACE INTO `followingPostRater` (`id`,`identifier`,`userId`,`username`,`profilePicture`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FollowingPostRaterEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getIdentifier());
        statement.bindLong(3, entity.getUserId());
        statement.bindString(4, entity.getUsername());
        statement.bindString(5, entity.getProfilePicture());
      }
    };
    this.__insertionAdapterOfFollowingMediaEntity = new EntityInsertionAdapter<FollowingMediaEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Media ids follow the same 0-means-new rule. The keys handed out here are the sequence
        // that resetMediaId rewinds.
        return "INSERT OR REPLACE INTO `followingmedias` (`id`,`identifier`,`type`,`media`,`thumbnail`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FollowingMediaEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getIdentifier());
        statement.bindLong(3, entity.getType());
        statement.bindString(4, entity.getMedia());
        statement.bindString(5, entity.getThumbnail());
      }
    };
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // users has no nullif: userId is bound as given, so a row whose userId matches a primary
        // key or unique constraint of users replaces the whole existing row, including every flag
        // and counter.
        return "INSERT OR REPLACE INTO `users` (`userId`,`username`,`nickname`,`profilePicture`,`profileRate`,`profileRatersCount`,`myProfileRate`,`locationTitle`,`location`,`posts`,`points`,`followers`,`followings`,`isFollowed`,`imBlocked`,`isBlocked`,`userCreatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final UserEntity entity) {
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
        final int _tmp = entity.isFollowed() ? 1 : 0;
        statement.bindLong(14, _tmp);
        final int _tmp_1 = entity.getImBlocked() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        final int _tmp_2 = entity.isBlocked() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        statement.bindString(17, entity.getUserCreatedAt());
      }
    };
    this.__deletionAdapterOfFollowingMediaEntity = new EntityDeletionOrUpdateAdapter<FollowingMediaEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only the id is bound, so deleteMedias removes rows by key. The other fields of the
        // passed entities play no part, and an id with no matching row deletes nothing.
        return "DELETE FROM `followingmedias` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FollowingMediaEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__preparedStmtOfUpdatePostWith = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Matches on identifier, not id. The SET order is lng before lat, which is why
        // updatePostWith binds lng first even though its parameters list lat first.
        final String _query = "update followingpost set  lng = ?, lat = ?, canRate = ?, isGhost = ?, canComment = ?, isPrivate = ?, body = ? where identifier = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePostRate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Overwrites the post's aggregate rate, the caller's own rate and the rater count in one
        // statement, so the three never disagree after it commits.
        final String _query = "update followingpost set rate = ?, myRate = ?, rateCount = ? where identifier = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePost = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every followingpost row with this identifier. The statement names only that
        // table.
        final String _query = "delete from followingpost where identifier = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePostRate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both conditions must match, so only the rater row for that user on that post goes. Other
        // users' ratings of the same post stay.
        final String _query = "delete from followingPostRater where userId = ? and identifier = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearFollowingPosts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Empties followingpost but leaves its key sequence as it was. New rows keep counting up
        // unless resetPostId also runs.
        final String _query = "delete from followingpost";
        return _query;
      }
    };
    this.__preparedStmtOfResetPostId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // SQLite keeps the last AUTOINCREMENT key per table in sqlite_sequence. The next automatic
        // key is one more than the larger of this seq and the highest remaining id, so after
        // clearing the table new posts start again at 1. If no row names the table, the update
        // changes nothing.
        final String _query = "UPDATE sqlite_sequence SET seq = 0 WHERE name = 'followingpost'";
        return _query;
      }
    };
    this.__preparedStmtOfResetMediaId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same sequence rewind as resetPostId, but for the media table. Run it after clearing the
        // media rows, or the surviving ids still decide the next key.
        final String _query = "UPDATE sqlite_sequence SET seq = 0 WHERE name = 'followingmedias'";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePagePosts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes exactly the rows stored with this page value. Posts on other pages are left in
        // place.
        final String _query = "delete from followingpost where page = ?";
        return _query;
      }
    };
  }

  /**
   * Runs the interface's default body inside one suspending transaction, so any writes it makes
   * through this DAO commit or roll back together.
   */
  @Override
  public Object insertPostRater(final FollowingPostRaterEntity rater,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FollowingPostsDao.DefaultImpls.insertPostRater(FollowingPostsDao_Impl.this, rater, __cont), $completion);
  }

  @Override
  public Object insertFollowingPostRaters(final List<FollowingPostRaterEntity> post,
      final Continuation<? super Unit> continuation) {
    // The true flag tells Room this block needs a transaction, so it runs on Room's transaction
    // executor instead of the caller's thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The list is written between begin and end. If any row throws, setTransactionSuccessful
        // is skipped and endTransaction rolls back the rows already written, so the whole list
        // lands or none of it.
        __db.beginTransaction();
        try {
          // An empty list inserts nothing and still commits.
          __insertionAdapterOfFollowingPostRaterEntity.insert(post);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertFollowingMedias(final List<FollowingMediaEntity> medias,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Every media row in the list is inserted under the same all-or-nothing transaction.
          __insertionAdapterOfFollowingMediaEntity.insert(medias);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertUser(final UserEntity user, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A single user row. A clash on its key replaces the old row, as the users adapter
          // describes.
          __insertionAdapterOfUserEntity.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertFollowingPosts(final FollowingPostEntity post,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Single-post overload. The list-and-page overload of the same name goes through the
          // default body instead.
          __insertionAdapterOfFollowingPostEntity.insert(post);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteMedias(final List<FollowingMediaEntity> medias,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the DELETE once per entity, all inside this transaction.
          __deletionAdapterOfFollowingMediaEntity.handleMultiple(medias);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updatePostWith(final String lat, final String lng, final boolean canRate,
      final boolean isGhost, final boolean canComment, final boolean isPrivate, final String body,
      final String identifier, final Continuation<? super Unit> continuation) {
    // Updates the editable fields of the post whose identifier matches. If no row matches, nothing
    // changes and no error is raised.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is borrowed here and must be given back in the finally below, whether the
        // update succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePostWith.acquire();
        int _argIndex = 1;
        // Position 1 is lng and position 2 is lat, matching the SET order in the SQL rather than
        // the order of the method's parameters.
        _stmt.bindString(_argIndex, lng);
        _argIndex = 2;
        _stmt.bindString(_argIndex, lat);
        _argIndex = 3;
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
        _stmt.bindString(_argIndex, identifier);
        // The outer try releases the shared statement; the inner one closes the transaction. The
        // nesting keeps the release running even when ending the transaction throws.
        try {
          __db.beginTransaction();
          try {
            // The count of changed rows is ignored, so callers cannot tell whether the identifier
            // existed.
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
    }, continuation);
  }

  @Override
  public Object updatePostRate(final String identifier, final float newRate, final int count,
      final int myRate, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePostRate.acquire();
        int _argIndex = 1;
        // The float rate is widened to double for binding, and the readers narrow it back with
        // getFloat. A value such as 4.5f goes in and out unchanged.
        _stmt.bindDouble(_argIndex, newRate);
        _argIndex = 2;
        // myRate goes to position 2 and count to position 3, matching the SET order rate, myRate,
        // rateCount rather than the parameter order.
        _stmt.bindLong(_argIndex, myRate);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, count);
        _argIndex = 4;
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
    }, continuation);
  }

  @Override
  public Object deletePost(final String identifier, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePost.acquire();
        int _argIndex = 1;
        // The identifier is the only bound value. A call for a missing post commits an update of
        // zero rows.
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
    }, continuation);
  }

  @Override
  public Object deletePostRate(final int userId, final String identifier,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePostRate.acquire();
        int _argIndex = 1;
        // userId is bound before identifier, matching the WHERE clause order.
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
    }, continuation);
  }

  @Override
  public Object insertFollowingPosts(final List<LocalFollowingPost> posts, final int page,
      final Continuation<? super Unit> $completion) {
    // List-and-page overload: the default body runs inside one suspending transaction, so whatever
    // it writes for the page commits as a unit.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FollowingPostsDao.DefaultImpls.insertFollowingPosts(FollowingPostsDao_Impl.this, posts, page, __cont), $completion);
  }

  @Override
  public Object clearFollowingMedias(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Removes every media row; posts, raters and users keep their rows.
        final SupportSQLiteStatement _stmt = __db.compileStatement("delete from followingmedias");
        try {
          __db.beginTransaction();
          try {
            // The table keeps its key sequence; pair this with resetMediaId to have new media ids
            // start over.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // This statement was compiled for this call alone, so it is closed, not released the way
          // the shared statements are.
          _stmt.close();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearFollowingPosts(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearFollowingPosts.acquire();
        try {
          __db.beginTransaction();
          try {
            // Deletes every post row at once; the rater, media and user tables are not named by
            // this statement.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearFollowingPosts.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object resetPostId(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetPostId.acquire();
        try {
          __db.beginTransaction();
          try {
            // Runs the sequence rewind in its own transaction. It is only meaningful once the post
            // table is empty, or after clearFollowingPosts.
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
    }, continuation);
  }

  @Override
  public Object resetMediaId(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfResetMediaId.acquire();
        try {
          __db.beginTransaction();
          try {
            // Same rewind for the media sequence, in a transaction of its own.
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
    }, continuation);
  }

  @Override
  public Object resetTable(final Continuation<? super Unit> $completion) {
    // The default body runs inside a suspending transaction, so a failure in any step rolls every
    // step back.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FollowingPostsDao.DefaultImpls.resetTable(FollowingPostsDao_Impl.this, __cont), $completion);
  }

  @Override
  public Object deletePagePosts(final int page, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePagePosts.acquire();
        int _argIndex = 1;
        // page is bound as a long. With no matching rows, the delete commits having changed
        // nothing.
        _stmt.bindLong(_argIndex, page);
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
          __preparedStmtOfDeletePagePosts.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteUserPostsWithMedias(final int userId,
      final Continuation<? super Unit> continuation) {
    // userId is handed to the default body, which runs inside one suspending transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FollowingPostsDao.DefaultImpls.deleteUserPostsWithMedias(FollowingPostsDao_Impl.this, userId, __cont), continuation);
  }

  @Override
  public Object isPostExist(final String identifier,
      final Continuation<? super Boolean> continuation) {
    // EXISTS always yields exactly one row holding 0 or 1, so the result depends only on whether
    // some post has this identifier.
    final String _sql = "select exists(select * from followingpost where identifier = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, identifier);
    // The signal lets coroutine cancellation abort the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false: a single read needs no transaction, so Room runs it on its query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @Nullable
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // moveToFirst should always succeed for an EXISTS query; the else branch returns false
          // if the cursor is empty.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          // The statement is released right after its one use, unlike the Flow readers, which keep
          // theirs for every re-run.
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<LocalFollowingPost>> followingPostsFlow() {
    // The inner join drops any post whose ownerUserId has no users row. There is no ORDER BY, so
    // the list order is whatever SQLite returns.
    final String _sql = "select * from followingpost INNER join users as owner_ on followingpost.ownerUserId = owner_.userId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // These four names are the tables Room watches. A committed change to any of them makes the
    // Flow query again and emit a fresh list.
    return CoroutinesRoom.createFlow(__db, true, new String[] {"followingmedias",
        "followingPostRater","followingpost","users"}, new Callable<List<LocalFollowingPost>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      @NonNull
      public List<LocalFollowingPost> call() throws Exception {
        // The main query and the two relation queries run in one transaction, so the posts, media
        // and raters all come from the same state of the database.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Columns are looked up by name in the joined result. A name that is missing throws
            // IllegalArgumentException, so renaming a column in either table breaks this reader
            // until the name is changed here.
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
            final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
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
            // Maps from post identifier to the lists its media and raters go into; the first
            // cursor pass fills the keys, and the fetch helpers fill the lists.
            final ArrayMap<String, ArrayList<FollowingMediaEntity>> _collectionMedias = new ArrayMap<String, ArrayList<FollowingMediaEntity>>();
            final ArrayMap<String, ArrayList<FollowingPostRaterEntity>> _collectionRaters = new ArrayMap<String, ArrayList<FollowingPostRaterEntity>>();
            // First pass: each identifier gets an empty list in both maps. A repeated identifier
            // keeps its first list, so rows that share an identifier also share the same lists.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfIdentifier);
              if (!_collectionMedias.containsKey(_tmpKey)) {
                _collectionMedias.put(_tmpKey, new ArrayList<FollowingMediaEntity>());
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfIdentifier);
              if (!_collectionRaters.containsKey(_tmpKey_1)) {
                _collectionRaters.put(_tmpKey_1, new ArrayList<FollowingPostRaterEntity>());
              }
            }
            // Rewinds to before the first row so the second loop's moveToNext starts again at row
            // 0.
            _cursor.moveToPosition(-1);
            // Media are fetched before raters; both fetches only append to the lists already in
            // the maps.
            __fetchRelationshipfollowingmediasAscomSocialMemorialDataLocalDbEntityFollowingFollowingMediaEntity(_collectionMedias);
            __fetchRelationshipfollowingPostRaterAscomSocialMemorialDataLocalDbEntityFollowingFollowingPostRaterEntity(_collectionRaters);
            // Sized to the row count, since the second pass adds exactly one item per joined row.
            final List<LocalFollowingPost> _result = new ArrayList<LocalFollowingPost>(_cursor.getCount());
            // Second pass: builds one post, one owner and their two lists for each joined row.
            while (_cursor.moveToNext()) {
              final LocalFollowingPost _item;
              final FollowingPostEntity _tmpPost;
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
              // Any nonzero stored value reads back as true; for example, 2 gives true.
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
              final int _tmpPage;
              _tmpPage = _cursor.getInt(_cursorIndexOfPage);
              final int _tmpCommentsCount;
              _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
              // The arguments follow the FollowingPostEntity constructor order, which differs from
              // the cursor's column order only by name; swapping two same-typed arguments would
              // not be caught by the compiler.
              _tmpPost = new FollowingPostEntity(_tmpId,_tmpIdentifier,_tmpOwnerUserId,_tmpBody,_tmpLat,_tmpLng,_tmpRate,_tmpRateCount,_tmpMyRate,_tmpCanComment,_tmpCanRate,_tmpIsGhost,_tmpIsPrivate,_tmpShowOnlyInMap,_tmpIsFromCamera,_tmpCreatedAt,_tmpUpdatedAt,_tmpPage,_tmpCommentsCount);
              final UserEntity _tmpOwner;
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
              // The owner is built from the user columns of the same joined row, so owner and post
              // always come from one row.
              _tmpOwner = new UserEntity(_tmpUserId,_tmpUsername,_tmpNickname,_tmpProfilePicture,_tmpProfileRate,_tmpProfileRatersCount,_tmpMyProfileRate,_tmpLocationTitle,_tmpLocation,_tmpPosts,_tmpPoints,_tmpFollowers,_tmpFollowings,_tmpIsFollowed,_tmpImBlocked,_tmpIsBlocked,_tmpUserCreatedAt);
              final ArrayList<FollowingMediaEntity> _tmpMediasCollection;
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfIdentifier);
              // Every identifier was put in the map during the first pass, so this list is never
              // null; a post with no media gets an empty list.
              _tmpMediasCollection = _collectionMedias.get(_tmpKey_2);
              final ArrayList<FollowingPostRaterEntity> _tmpRatersCollection;
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfIdentifier);
              _tmpRatersCollection = _collectionRaters.get(_tmpKey_3);
              // The lists are handed over as they are, so the post holds the same objects the
              // fetch helpers filled.
              _item = new LocalFollowingPost(_tmpPost,_tmpMediasCollection,_tmpRatersCollection,_tmpOwner);
              _result.add(_item);
            }
            // Marks the read transaction as successful before returning, so endTransaction commits
            // instead of rolling back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Flow<LocalFollowingPost> getPostFlow(final String identifier) {
    // Same join as followingPostsFlow, narrowed to one identifier; the result is null when the
    // post is missing or its owner has no users row.
    final String _sql = "select * from followingpost INNER join users as owner_ on followingpost.ownerUserId = owner_.userId where followingpost.identifier = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once when the Flow is created; every re-run queries the same identifier.
    _statement.bindString(_argIndex, identifier);
    return CoroutinesRoom.createFlow(__db, true, new String[] {"followingmedias",
        "followingPostRater","followingpost","users"}, new Callable<LocalFollowingPost>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      @Nullable
      public LocalFollowingPost call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the join inside the transaction, as followingPostsFlow does, so the fetched
          // relations match the post row.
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
            final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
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
            final ArrayMap<String, ArrayList<FollowingMediaEntity>> _collectionMedias = new ArrayMap<String, ArrayList<FollowingMediaEntity>>();
            final ArrayMap<String, ArrayList<FollowingPostRaterEntity>> _collectionRaters = new ArrayMap<String, ArrayList<FollowingPostRaterEntity>>();
            // Same first pass as the list reader. With more than one matching row, the relations
            // for each are fetched even though only the first is returned.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfIdentifier);
              if (!_collectionMedias.containsKey(_tmpKey)) {
                _collectionMedias.put(_tmpKey, new ArrayList<FollowingMediaEntity>());
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfIdentifier);
              if (!_collectionRaters.containsKey(_tmpKey_1)) {
                _collectionRaters.put(_tmpKey_1, new ArrayList<FollowingPostRaterEntity>());
              }
            }
            // Moves to before the first row; moveToFirst below then lands on row 0.
            _cursor.moveToPosition(-1);
            __fetchRelationshipfollowingmediasAscomSocialMemorialDataLocalDbEntityFollowingFollowingMediaEntity(_collectionMedias);
            __fetchRelationshipfollowingPostRaterAscomSocialMemorialDataLocalDbEntityFollowingFollowingPostRaterEntity(_collectionRaters);
            final LocalFollowingPost _result;
            // Only the first matching row is turned into a result; any further rows are ignored.
            if (_cursor.moveToFirst()) {
              final FollowingPostEntity _tmpPost;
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
              final int _tmpPage;
              _tmpPage = _cursor.getInt(_cursorIndexOfPage);
              final int _tmpCommentsCount;
              _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
              _tmpPost = new FollowingPostEntity(_tmpId,_tmpIdentifier,_tmpOwnerUserId,_tmpBody,_tmpLat,_tmpLng,_tmpRate,_tmpRateCount,_tmpMyRate,_tmpCanComment,_tmpCanRate,_tmpIsGhost,_tmpIsPrivate,_tmpShowOnlyInMap,_tmpIsFromCamera,_tmpCreatedAt,_tmpUpdatedAt,_tmpPage,_tmpCommentsCount);
              final UserEntity _tmpOwner;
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
              _tmpOwner = new UserEntity(_tmpUserId,_tmpUsername,_tmpNickname,_tmpProfilePicture,_tmpProfileRate,_tmpProfileRatersCount,_tmpMyProfileRate,_tmpLocationTitle,_tmpLocation,_tmpPosts,_tmpPoints,_tmpFollowers,_tmpFollowings,_tmpIsFollowed,_tmpImBlocked,_tmpIsBlocked,_tmpUserCreatedAt);
              final ArrayList<FollowingMediaEntity> _tmpMediasCollection;
              final String _tmpKey_2;
              _tmpKey_2 = _cursor.getString(_cursorIndexOfIdentifier);
              _tmpMediasCollection = _collectionMedias.get(_tmpKey_2);
              final ArrayList<FollowingPostRaterEntity> _tmpRatersCollection;
              final String _tmpKey_3;
              _tmpKey_3 = _cursor.getString(_cursorIndexOfIdentifier);
              _tmpRatersCollection = _collectionRaters.get(_tmpKey_3);
              _result = new LocalFollowingPost(_tmpPost,_tmpMediasCollection,_tmpRatersCollection,_tmpOwner);
            } else {
              // A missing post makes the Flow emit null, for example right after deletePost
              // removes it.
              _result = null;
            }
            // Marked successful even on the null path, so the read transaction always ends with a
            // commit.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * No type converters are needed: every column is bound and read as a long, double or string, and
   * booleans are mapped by hand to 1 and 0.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills each list in the map with the rater rows whose identifier equals its key. Keys with no
   * raters keep their empty list.
   */
  private void __fetchRelationshipfollowingPostRaterAscomSocialMemorialDataLocalDbEntityFollowingFollowingPostRaterEntity(
      @NonNull final ArrayMap<String, ArrayList<FollowingPostRaterEntity>> _map) {
    // An empty map means no posts were read, so no query is issued.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks that fit the bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipfollowingPostRaterAscomSocialMemorialDataLocalDbEntityFollowingFollowingPostRaterEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Selects only the five rater columns, in this fixed order. The numeric indexes below depend
    // on that order.
    _stringBuilder.append("SELECT `id`,`identifier`,`userId`,`username`,`profilePicture` FROM `followingPostRater` WHERE `identifier` IN (");
    final int _inputSize = _map.size();
    // One placeholder is added per key; for example, 3 keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in keySet order, starting at position 1, so the bind count equals the
    // placeholder count.
    for (String _item : _map.keySet()) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Runs without a transaction of its own; the calling reader's transaction covers it.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "identifier");
      // The identifier column is named in the SELECT, so -1 means the result has no such column;
      // the method then returns with every list left empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions match the SELECT list above and must change whenever it does.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfIdentifier = 1;
      final int _cursorIndexOfUserId = 2;
      final int _cursorIndexOfUsername = 3;
      final int _cursorIndexOfProfilePicture = 4;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // Looks up the list for this row's identifier; rows are appended in the order the cursor
        // returns them.
        final ArrayList<FollowingPostRaterEntity> _tmpRelation = _map.get(_tmpKey);
        // A row whose key has no list is skipped rather than causing an error.
        if (_tmpRelation != null) {
          final FollowingPostRaterEntity _item_1;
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
          _item_1 = new FollowingPostRaterEntity(_tmpId,_tmpIdentifier,_tmpUserId,_tmpUsername,_tmpProfilePicture);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Same scheme as the rater fetch, for media: one IN query per chunk of keys, with rows appended
   * to the list for their identifier.
   */
  private void __fetchRelationshipfollowingmediasAscomSocialMemorialDataLocalDbEntityFollowingFollowingMediaEntity(
      @NonNull final ArrayMap<String, ArrayList<FollowingMediaEntity>> _map) {
    // With no keys there is nothing to match, so it returns before building any SQL.
    if (_map.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch in chunks that fit the bind parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipfollowingmediasAscomSocialMemorialDataLocalDbEntityFollowingFollowingMediaEntity(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Five media columns in a fixed order that the indexes further down rely on.
    _stringBuilder.append("SELECT `id`,`identifier`,`type`,`media`,`thumbnail` FROM `followingmedias` WHERE `identifier` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : _map.keySet()) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the identifier column is missing, the media lists stay empty, as in the rater fetch.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "identifier");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfIdentifier = 1;
      final int _cursorIndexOfType = 2;
      final int _cursorIndexOfMedia = 3;
      final int _cursorIndexOfThumbnail = 4;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // The map's key is the post identifier, so each media row lands in the list of the post it
        // names.
        final ArrayList<FollowingMediaEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final FollowingMediaEntity _item_1;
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
          // The constructor arguments follow the column positions 0 to 4 read above.
          _item_1 = new FollowingMediaEntity(_tmpId,_tmpIdentifier,_tmpType,_tmpMedia,_tmpThumbnail);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Blocking variant: runs on the caller's thread and returns every cached post owned by userId,
   * with media and raters attached, as a plain list.
   */
  @Override
  public List<LocalFollowingPost> getAllPosts(final int userId) {
    final String _sql = "select * from followingpost INNER join users as owner_ on followingpost.ownerUserId = owner_.userId where followingpost.ownerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The owner id is matched against followingpost.ownerUserId, so only that owner's posts are
    // returned, each paired with the owner's own user row.
    _statement.bindLong(_argIndex, userId);
    // Room's check that this blocking call is not made inside a suspending transaction, where it
    // could block the transaction's own thread.
    __db.assertNotSuspendingTransaction();
    // One transaction spans the join and both relation fetches, as in the Flow readers.
    __db.beginTransaction();
    try {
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
        final int _cursorIndexOfPage = CursorUtil.getColumnIndexOrThrow(_cursor, "page");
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
        final ArrayMap<String, ArrayList<FollowingMediaEntity>> _collectionMedias = new ArrayMap<String, ArrayList<FollowingMediaEntity>>();
        final ArrayMap<String, ArrayList<FollowingPostRaterEntity>> _collectionRaters = new ArrayMap<String, ArrayList<FollowingPostRaterEntity>>();
        // First pass over the rows for this owner, registering each post identifier in both maps.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfIdentifier);
          if (!_collectionMedias.containsKey(_tmpKey)) {
            _collectionMedias.put(_tmpKey, new ArrayList<FollowingMediaEntity>());
          }
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfIdentifier);
          if (!_collectionRaters.containsKey(_tmpKey_1)) {
            _collectionRaters.put(_tmpKey_1, new ArrayList<FollowingPostRaterEntity>());
          }
        }
        // Rewinds so the build loop reads from the first row again.
        _cursor.moveToPosition(-1);
        __fetchRelationshipfollowingmediasAscomSocialMemorialDataLocalDbEntityFollowingFollowingMediaEntity(_collectionMedias);
        __fetchRelationshipfollowingPostRaterAscomSocialMemorialDataLocalDbEntityFollowingFollowingPostRaterEntity(_collectionRaters);
        // One result per joined row, in cursor order.
        final List<LocalFollowingPost> _result = new ArrayList<LocalFollowingPost>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final LocalFollowingPost _item;
          final FollowingPostEntity _tmpPost;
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
          final int _tmpPage;
          _tmpPage = _cursor.getInt(_cursorIndexOfPage);
          final int _tmpCommentsCount;
          _tmpCommentsCount = _cursor.getInt(_cursorIndexOfCommentsCount);
          _tmpPost = new FollowingPostEntity(_tmpId,_tmpIdentifier,_tmpOwnerUserId,_tmpBody,_tmpLat,_tmpLng,_tmpRate,_tmpRateCount,_tmpMyRate,_tmpCanComment,_tmpCanRate,_tmpIsGhost,_tmpIsPrivate,_tmpShowOnlyInMap,_tmpIsFromCamera,_tmpCreatedAt,_tmpUpdatedAt,_tmpPage,_tmpCommentsCount);
          final UserEntity _tmpOwner;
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
          _tmpOwner = new UserEntity(_tmpUserId,_tmpUsername,_tmpNickname,_tmpProfilePicture,_tmpProfileRate,_tmpProfileRatersCount,_tmpMyProfileRate,_tmpLocationTitle,_tmpLocation,_tmpPosts,_tmpPoints,_tmpFollowers,_tmpFollowings,_tmpIsFollowed,_tmpImBlocked,_tmpIsBlocked,_tmpUserCreatedAt);
          final ArrayList<FollowingMediaEntity> _tmpMediasCollection;
          final String _tmpKey_2;
          _tmpKey_2 = _cursor.getString(_cursorIndexOfIdentifier);
          _tmpMediasCollection = _collectionMedias.get(_tmpKey_2);
          final ArrayList<FollowingPostRaterEntity> _tmpRatersCollection;
          final String _tmpKey_3;
          _tmpKey_3 = _cursor.getString(_cursorIndexOfIdentifier);
          // Raters come from the map filled earlier, never null for an identifier seen in the
          // first pass.
          _tmpRatersCollection = _collectionRaters.get(_tmpKey_3);
          _item = new LocalFollowingPost(_tmpPost,_tmpMediasCollection,_tmpRatersCollection,_tmpOwner);
          _result.add(_item);
        }
        // Marks the read successful so the finally below commits.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Released here because this statement serves one call only; the cursor is closed first.
        _statement.release();
      }
    } finally {
      // Always runs, so the transaction is closed even if building a row throws.
      __db.endTransaction();
    }
  }

    // Static entry points used by the Dao*Router transaction lambdas; each runs the interface's default body.
    static Object invokeDeleteUserPostsWithMedias(FollowingPostsDao_Impl dao, int userId, Continuation continuation) {
        // Calls the default body directly, without the withTransaction wrapper that
        // deleteUserPostsWithMedias adds, so it runs in whatever transaction the caller already
        // holds, or in none.
        return FollowingPostsDao.DefaultImpls.deleteUserPostsWithMedias(dao, userId, continuation);
    }

    // Public: app.click.ActionHandler kind 2 (a transaction lambda) calls it from another package.
    public static Object invokeResetTable(FollowingPostsDao_Impl dao, Continuation continuation) {
        // Like the helper above, this skips withTransaction. Unless the caller opened a
        // transaction, the steps of the default body are not grouped into one.
        return FollowingPostsDao.DefaultImpls.resetTable(dao, continuation);
    }
}
