/*
 * Implements CommentsDAO on a Room database, keeping comments in the `comments` table and their
 * authors in the `users` table. Each write runs through CoroutinesRoom.execute inside its own
 * transaction and resumes the caller's Continuation when it finishes. insertComments instead runs
 * the interface's default body inside withTransaction, so every call made from that body commits
 * or rolls back together. Reads either return a single count or a Flow that re-runs an inner join
 * of comments with users whenever either table changes, turning each row into a LocalComment that
 * pairs a CommentEntity with its owner UserEntity. Delete statements are shared fields, acquired
 * and released around each use.
 */
package com.torletor.memorial.data.local.db.dao;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import kotlin.text.StringsKt;

import androidx.room.CoroutinesRoom;


import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.torletor.memorial.data.local.db.entity.CommentEntity;
import com.torletor.memorial.data.local.db.entity.UserEntity;
import com.torletor.memorial.data.local.db.postitem.LocalComment;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CommentsDAO_Impl implements CommentsDAO {
  // Every adapter and shared statement below is bound to this database, and each method opens its
  // transactions on it.
  private final RoomDatabase __db;

  // Used by insertPostComments. INSERT OR REPLACE means a comment whose key clashes with a stored
  // row overwrites that row instead of failing.
  private final EntityInsertionAdapter<CommentEntity> __insertionAdapterOfCommentEntity;

  // Used by insertPostUsers. Like the comment adapter, it replaces a clashing users row rather
  // than raising a constraint error.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // Reused across deletePostComments calls; each call must acquire it, bind the identifier and
  // release it again.
  private final SharedSQLiteStatement __preparedStmtOfDeletePostComments;

  // Reused across deleteComment calls; it binds two arguments, the identifier first and then the
  // comment id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteComment;

  // Takes no arguments; clearComments acquires it and runs it as is.
  private final SharedSQLiteStatement __preparedStmtOfClearComments;

  // Used only by upsertUser. It pairs a plain INSERT, which raises on a key clash, with an UPDATE
  // keyed by userId for the clashing row.
  private final EntityUpsertionAdapter<UserEntity> __upsertionAdapterOfUserEntity;

  // Builds every adapter and shared statement once, so all calls on this DAO share them and the
  // same database.
  public CommentsDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommentEntity = new EntityInsertionAdapter<CommentEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Column order here fixes the bind indices: commentId is 1 and createdAt is 6. Adding a
        // column means changing both lists together.
        return "INSERT OR REPLACE INTO `comments` (`commentId`,`ownerUserId`,`identifier`,`comment`,`edited`,`createdAt`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CommentEntity entity) {
        statement.bindLong(1, entity.getCommentId());
        statement.bindLong(2, entity.getOwnerUserId());
        statement.bindString(3, entity.getIdentifier());
        statement.bindString(4, entity.getComment());
        // SQLite has no boolean type, so edited is stored as 1 or 0. getPostComments reads any
        // non-zero value back as true.
        final int _tmp = entity.getEdited() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindString(6, entity.getCreatedAt());
      }
    };
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Seventeen columns, bound in this exact order by the bind method below; the same list is
        // repeated in the upsert adapter and in getPostComments.
        return "INSERT OR REPLACE INTO `users` (`userId`,`username`,`nickname`,`profilePicture`,`profileRate`,`profileRatersCount`,`myProfileRate`,`locationTitle`,`location`,`posts`,`points`,`followers`,`followings`,`isFollowed`,`imBlocked`,`isBlocked`,`userCreatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserEntity entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindString(2, entity.getUsername());
        statement.bindString(3, entity.getNickname());
        statement.bindString(4, entity.getProfilePicture());
        // The rate is written with bindDouble but read back with getFloat, so it round-trips
        // through float precision.
        statement.bindDouble(5, entity.getProfileRate());
        statement.bindLong(6, entity.getProfileRatersCount());
        statement.bindLong(7, entity.getMyProfileRate());
        statement.bindString(8, entity.getLocationTitle());
        statement.bindString(9, entity.getLocation());
        statement.bindLong(10, entity.getPosts());
        statement.bindLong(11, entity.getPoints());
        statement.bindLong(12, entity.getFollowers());
        statement.bindLong(13, entity.getFollowings());
        // The three flags follow the same 1/0 encoding as edited, in columns 14 to 16.
        final int _tmp = entity.isFollowed() ? 1 : 0;
        statement.bindLong(14, _tmp);
        final int _tmp_1 = entity.getImBlocked() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        final int _tmp_2 = entity.isBlocked() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        statement.bindString(17, entity.getUserCreatedAt());
      }
    };
    // Removes every comment that shares one identifier; rows in users are left alone.
    this.__preparedStmtOfDeletePostComments = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from comments where identifier = ?";
        return _query;
      }
    };
    // Both conditions must match, so a commentId stored under a different identifier is kept.
    this.__preparedStmtOfDeleteComment = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from comments where identifier = ? and commentId = ?";
        return _query;
      }
    };
    // Empties the comments table; users rows are not touched.
    this.__preparedStmtOfClearComments = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from comments";
        return _query;
      }
    };
    this.__upsertionAdapterOfUserEntity = new EntityUpsertionAdapter<>(new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Unlike the adapter above, this has no OR REPLACE, so a clash raises a constraint error
        // that the upsertion adapter can turn into the UPDATE below.
        return "INSERT INTO `users` (`userId`,`username`,`nickname`,`profilePicture`,`profileRate`,`profileRatersCount`,`myProfileRate`,`locationTitle`,`location`,`posts`,`points`,`followers`,`followings`,`isFollowed`,`imBlocked`,`isBlocked`,`userCreatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserEntity entity) {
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
    }, new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The SET list rewrites userId as well, but with the same value that the WHERE clause
        // matches, so the key of the row is unchanged.
        return "UPDATE `users` SET `userId` = ?,`username` = ?,`nickname` = ?,`profilePicture` = ?,`profileRate` = ?,`profileRatersCount` = ?,`myProfileRate` = ?,`locationTitle` = ?,`location` = ?,`posts` = ?,`points` = ?,`followers` = ?,`followings` = ?,`isFollowed` = ?,`imBlocked` = ?,`isBlocked` = ?,`userCreatedAt` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserEntity entity) {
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
        // The eighteenth placeholder is the WHERE clause, bound to the same id as index 1. For
        // example, user 7 updates only the row where userId is 7.
        statement.bindLong(18, entity.getUserId());
      }
    });
  }

  // Passing true tells CoroutinesRoom that the callable needs a transaction. The explicit
  // begin/end inside it then wraps the single insert.
  @Override
  public Object insertPostComments(final CommentEntity comment, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCommentEntity.insert(comment);
          // Marked successful only after the insert returns. If insert throws, endTransaction in
          // the finally rolls back and the exception reaches the caller's coroutine.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the interface's default implementation with this DAO and the same arguments inside one
  // withTransaction block. Every DAO call it makes therefore shares a single transaction.
  @Override
  public Object insertComments(final String identifier, final List<LocalComment> comments,
      final boolean clearOldComments, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CommentsDAO.DefaultImpls.insertComments(CommentsDAO_Impl.this, identifier, comments, clearOldComments, __cont), $completion);
  }

  // Same shape as insertPostComments, but for one users row through the replacing user adapter.
  @Override
  public Object insertPostUsers(final UserEntity user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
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

  // Deletes all comments for the identifier. A delete that matches no rows is not an error and
  // still completes normally.
  @Override
  public Object deletePostComments(final String identifier, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Binding happens before the transaction starts; index 1 is the single placeholder in the
        // delete query.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePostComments.acquire();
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
          // Releasing in an outer finally returns the shared statement even when the delete
          // throws, so later calls can reuse it.
          __preparedStmtOfDeletePostComments.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes at most the rows matching both values. For example, identifier "a" with commentId 5
  // leaves comment 5 under any other identifier in place.
  @Override
  public Object deleteComment(final String identifier, final int commentId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteComment.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, identifier);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, commentId);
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
          __preparedStmtOfDeleteComment.release(_stmt);
        }
      }
    }, $completion);
  }

  // Runs the argument-free delete in its own transaction and releases the shared statement
  // afterwards.
  @Override
  public Object clearComments(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearComments.acquire();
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
          __preparedStmtOfClearComments.release(_stmt);
        }
      }
    }, $completion);
  }

  // Writes one user, keeping the existing row for that userId instead of replacing it through
  // INSERT OR REPLACE.
  @Override
  public Object upsertUser(final UserEntity user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          try {
            // upsert runs the insert and, on a unique-key conflict, the UPDATE below itself.
            __upsertionAdapterOfUserEntity.upsert(user);
          } catch (SQLiteConstraintException e) {
            // Only a unique-key conflict falls back to an update; anything else is rethrown
            final String message = e.getMessage();
            // Without a message there is nothing to match, so the original error propagates.
            if (message == null) {
              throw e;
            }
            // The third argument makes the "unique" check ignore case, so "UNIQUE constraint
            // failed" matches; the two numeric texts must appear exactly. Any constraint error
            // matching none of the three is rethrown.
            if (!StringsKt.contains(message, "unique", true) && !StringsKt.contains(message, "2067", false)
                && !StringsKt.contains(message, "1555", false)) {
              throw e;
            }
            // Second attempt inside the same transaction. If it throws too, the exception escapes,
            // setTransactionSuccessful is skipped and the finally rolls back.
            __upsertionAdapterOfUserEntity.upsert(user);
          }
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Counts the comments stored for one identifier. The query is acquired and bound on the calling
  // thread before execute switches threads. The cancellation signal lets the running query be
  // aborted when the coroutine is cancelled.
  @Override
  public Object getPostCommentsCount(final String identifier,
      final Continuation<? super Integer> $completion) {
    final String _sql = "select count(*) from comments where identifier = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, identifier);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means no transaction is opened, since this is a single read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // count(*) returns one row even when nothing matches, so the else branch only guards an
          // empty cursor and yields 0.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs once, so it can go back to the RoomSQLiteQuery pool as soon as the
          // cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  // The Flow re-runs the callable whenever `comments` or `users` is invalidated, so the list also
  // reflects profile changes of comment owners.
  @Override
  public Flow<List<LocalComment>> getPostComments(final String identifier) {
    // Inner join: a comment whose ownerUserId has no users row is left out of the result. Callers
    // must store the owner as well as the comment.
    final String _sql = "select * from comments inner join users as owner_ on comments.ownerUserId = owner_.userId where comments.identifier = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, identifier);
    // These two names are the tables whose changes trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"comments",
        "users"}, new Callable<List<LocalComment>>() {
      @Override
      @NonNull
      public List<LocalComment> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up once per run by column name. getColumnIndexOrThrow fails the run
          // if the join no longer returns a column.
          final int _cursorIndexOfCommentId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentId");
          final int _cursorIndexOfOwnerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "ownerUserId");
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
          final int _cursorIndexOfEdited = CursorUtil.getColumnIndexOrThrow(_cursor, "edited");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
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
          // getCount sizes the list up front, since every row becomes exactly one item.
          final List<LocalComment> _result = new ArrayList<LocalComment>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LocalComment _item;
            final CommentEntity _tmpComment;
            final int _tmpCommentId;
            _tmpCommentId = _cursor.getInt(_cursorIndexOfCommentId);
            final int _tmpOwnerUserId;
            _tmpOwnerUserId = _cursor.getInt(_cursorIndexOfOwnerUserId);
            final String _tmpIdentifier;
            _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            final String _tmpComment_1;
            _tmpComment_1 = _cursor.getString(_cursorIndexOfComment);
            final boolean _tmpEdited;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEdited);
            // Reverses the 1/0 encoding from the insert adapter; any non-zero value reads as true.
            _tmpEdited = _tmp != 0;
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            _tmpComment = new CommentEntity(_tmpCommentId,_tmpOwnerUserId,_tmpIdentifier,_tmpComment_1,_tmpEdited,_tmpCreatedAt);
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
            // profileRate was written as a double; reading it as float narrows it back to the
            // entity's type.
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
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFollowed);
            _tmpIsFollowed = _tmp_1 != 0;
            final boolean _tmpImBlocked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfImBlocked);
            _tmpImBlocked = _tmp_2 != 0;
            final boolean _tmpIsBlocked;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsBlocked);
            _tmpIsBlocked = _tmp_3 != 0;
            final String _tmpUserCreatedAt;
            _tmpUserCreatedAt = _cursor.getString(_cursorIndexOfUserCreatedAt);
            _tmpOwner = new UserEntity(_tmpUserId,_tmpUsername,_tmpNickname,_tmpProfilePicture,_tmpProfileRate,_tmpProfileRatersCount,_tmpMyProfileRate,_tmpLocationTitle,_tmpLocation,_tmpPosts,_tmpPoints,_tmpFollowers,_tmpFollowings,_tmpIsFollowed,_tmpImBlocked,_tmpIsBlocked,_tmpUserCreatedAt);
            // Each row yields a new comment and a new owner object. Two comments by the same user
            // carry equal but separate UserEntity instances.
            _item = new LocalComment(_tmpComment,_tmpOwner);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The Flow may run the callable many times, so the query cannot be released after one run.
      // It is released only when the callable itself is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column here is a primitive or String bound directly, so no
  // type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
