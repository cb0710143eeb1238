/*
 * Backs a contacts table with Room: it stores ContactsEntity rows, patches chosen columns of the
 * row with a given userId, deletes one row or the whole table, and exposes the table as a Flow
 * that re-emits on change. Each write method is a suspend call sent through CoroutinesRoom.execute
 * and runs inside its own transaction. The update and delete statements are compiled once in the
 * constructor and are borrowed and returned through acquire/release on each call. Booleans are
 * stored as 1/0 integers and decoded as non-zero-is-true. Placeholder order in every SQL string
 * must match the bind indexes used for it.
 */
package com.torletor.memorial.data.local.db.dao;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.torletor.memorial.data.local.db.entity.ContactsEntity;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactsDao_Impl implements ContactsDao {
  // Database handle shared by every statement here; all transactions begin and end on it.
  private final RoomDatabase __db;

  // Bulk insert helper. With OR ABORT, any constraint conflict fails the statement with an
  // exception instead of replacing or skipping the existing row.
  private final EntityInsertionAdapter<ContactsEntity> __insertionAdapterOfContactsEntity;

  // Each SharedSQLiteStatement below holds one reusable compiled statement; acquire() lends it out
  // and release() must be called afterwards so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserPosts;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProfileRate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserPoints;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUser;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserFollowState;

  private final SharedSQLiteStatement __preparedStmtOfClearTable;

  // Only builds the statement holders; no SQL is compiled or run until a method first acquires a
  // statement.
  public ContactsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContactsEntity = new EntityInsertionAdapter<ContactsEntity>(__db) {
          @Override
          public String createQuery() {
            // Eighteen placeholders, numbered 1 to 18 in the column order listed here, which
            // bind() below follows index by index.
            return "INSERT OR ABORT INTO `ContactsEntity` (`userId`,`username`,`contactName`,`nickname`,`profilePicture`,`profileRate`,`profileRatersCount`,`myProfileRate`,`locationTitle`,`location`,`posts`,`points`,`followers`,`followings`,`isFollowed`,`imBlocked`,`isBlocked`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
          }

          @Override
          public void bind(SupportSQLiteStatement stmt, ContactsEntity value) {
            // Positions must stay aligned with the column list in createQuery; adding or
            // reordering a column means changing both.
            stmt.bindLong(1, value.getUserId());
            stmt.bindString(2, value.getUsername());
            stmt.bindString(3, value.getContactName());
            stmt.bindString(4, value.getNickname());
            stmt.bindString(5, value.getProfilePicture());
            stmt.bindDouble(6, value.getProfileRate());
            stmt.bindLong(7, value.getProfileRatersCount());
            stmt.bindLong(8, value.getMyProfileRate());
            stmt.bindString(9, value.getLocationTitle());
            stmt.bindString(10, value.getLocation());
            stmt.bindLong(11, value.getPosts());
            stmt.bindLong(12, value.getPoints());
            stmt.bindLong(13, value.getFollowers());
            stmt.bindLong(14, value.getFollowings());
            // Booleans become 1 for true and 0 for false; getContactsList reverses this by
            // treating any non-zero value as true.
            final int _tmp = value.isFollowed() ? 1 : 0;
            stmt.bindLong(15, _tmp);
            final int _tmp_1 = value.getImBlocked() ? 1 : 0;
            stmt.bindLong(16, _tmp_1);
            final int _tmp_2 = value.isBlocked() ? 1 : 0;
            stmt.bindLong(17, _tmp_2);
            stmt.bindString(18, value.getCreatedAt());
          }
        };
    this.__preparedStmtOfUpdateUserPosts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only rows whose userId matches; an unknown userId updates zero rows and raises
        // no error, since the affected-row count is discarded by the callers.
        final String _query = "update contactsentity set posts = ? where userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProfileRate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Four placeholders: rate, raters count, the caller's own rate, then the userId filter.
        final String _query = "update contactsentity set profileRate = ?, profileRatersCount = ?, myProfileRate = ? where userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserPoints = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update contactsentity set points = ? where userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes only the rows matching the given userId; the bind below supplies it as argument
        // 1.
        final String _query = "delete from contactsentity where userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Ten placeholders whose order differs from updateUser's parameter order; the binding code
        // follows this SQL order, not the signature. Columns not listed here, such as points,
        // location or createdAt, keep their stored values.
        final String _query = "update contactsentity set imBlocked = ?, isBlocked = ?, followers = ?, followings = ?, posts = ?, profilePicture = ?, nickname = ?, isFollowed = ?, username = ? where userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserFollowState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the follower count and follow flag together so the two cannot be written separately
        // by this call.
        final String _query = "update contactsentity set followers = ?, isFollowed = ? where userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: deletes every row in the table.
        final String _query = "delete from contactsentity";
        return _query;
      }
    };
  }

  @Override
  public Object insertContactsList(final List<ContactsEntity> list,
      final Continuation<? super Unit> $completion) {
    // The true flag asks Room to run the callable on the database's transaction executor; the
    // caller suspends until it finishes and receives Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list goes in under one transaction. If any row aborts, the exception skips
        // setTransactionSuccessful, so endTransaction rolls back every row of the batch. An empty
        // list commits an empty transaction.
        __db.beginTransaction();
        try {
          __insertionAdapterOfContactsEntity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateUserPosts(final int userId, final int newPostsCount,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound before the transaction starts; the outer finally returns the
        // statement even when binding or execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserPosts.acquire();
        int _argIndex = 1;
        // Argument 1 is the new post count and argument 2 the userId filter, matching the SQL's
        // placeholder order.
        _stmt.bindLong(_argIndex, newPostsCount);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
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
          // Released only after endTransaction, so the statement is never handed to another caller
          // while this transaction still uses it.
          __preparedStmtOfUpdateUserPosts.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateProfileRate(final int userId, final float rate, final int count,
      final int myRate, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Example: updateProfileRate(7, 4.5f, 12, 5) binds 4.5, 12, 5, 7 in that order, setting
        // profileRate 4.5, profileRatersCount 12 and myProfileRate 5 on the row with userId 7.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProfileRate.acquire();
        int _argIndex = 1;
        // The float rate is widened to double for binding; getContactsList reads it back with
        // getFloat.
        _stmt.bindDouble(_argIndex, rate);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, count);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, myRate);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, userId);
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
          __preparedStmtOfUpdateProfileRate.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object updateUserPoints(final int userId, final int points,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserPoints.acquire();
        int _argIndex = 1;
        // Points value goes first and userId second, as in the SQL.
        _stmt.bindLong(_argIndex, points);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, userId);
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
          __preparedStmtOfUpdateUserPoints.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteUser(final int userId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
        int _argIndex = 1;
        // Single argument: the userId of the row to remove.
        _stmt.bindLong(_argIndex, userId);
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
          __preparedStmtOfDeleteUser.release(_stmt);
        }
      }
    }, $completion);
  }

  // Overwrites nine columns at once for one userId. Callers must pass every value, because each
  // one replaces the stored column even when unchanged.
  @Override
  public Object updateUser(final int userId, final String nickname, final String username,
      final String profilePicture, final int followers, final int followings, final int posts,
      final boolean isFollowed, final boolean imBlocked, final boolean isBlocked,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUser.acquire();
        int _argIndex = 1;
        // imBlocked fills placeholder 1 and isBlocked placeholder 2, matching the SQL column order
        // rather than the parameter list.
        final int _tmp = imBlocked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1 = isBlocked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, followers);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, followings);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, posts);
        _argIndex = 6;
        // String columns are bound as given; profilePicture, nickname and username land in
        // placeholders 6, 7 and 9.
        _stmt.bindString(_argIndex, profilePicture);
        _argIndex = 7;
        _stmt.bindString(_argIndex, nickname);
        _argIndex = 8;
        final int _tmp_2 = isFollowed ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_2);
        _argIndex = 9;
        _stmt.bindString(_argIndex, username);
        _argIndex = 10;
        // userId is bound last because it fills the WHERE placeholder at position 10.
        _stmt.bindLong(_argIndex, userId);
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
          __preparedStmtOfUpdateUser.release(_stmt);
        }
      }
    }, $completion);
  }

  // Parameters arrive as followers, flag, userId, which here happens to match the SQL placeholder
  // order 1 to 3.
  @Override
  public Object updateUserFollowState(final int newFollowers, final boolean isFollowed,
      final int userId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserFollowState.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newFollowers);
        _argIndex = 2;
        // The follow flag is stored as 1 or 0, as in the insert path.
        final int _tmp = isFollowed ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, userId);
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
          __preparedStmtOfUpdateUserFollowState.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object clearTable(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // No arguments to bind; the statement deletes every row.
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

  // Returns a cold Flow; each collector runs the query and then re-runs it whenever the
  // contactsentity table is invalidated by a write through this database.
  @Override
  public Flow<List<ContactsEntity>> getContactsList() {
    final String _sql = "SELECT * FROM contactsentity";
    // One query object with zero arguments is acquired per call of this method and reused for
    // every re-run of the Flow; it is released in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the read is not wrapped in a transaction; the table-name array is what Room
    // watches to trigger re-emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"contactsentity"}, new Callable<List<ContactsEntity>>() {
      @Override
      public List<ContactsEntity> call() throws Exception {
        // The false argument means no cancellation signal is attached to the query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once per run; a missing column throws before
          // any row is read.
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
          final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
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
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // Capacity is preset to the row count; an empty table yields an empty list, not null.
          final List<ContactsEntity> _result = new ArrayList<ContactsEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ContactsEntity _item;
            final int _tmpUserId;
            // Each getter uses the position resolved above, so the row is read by column name, not
            // by SELECT * order.
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpUsername;
            _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
            final String _tmpContactName;
            _tmpContactName = _cursor.getString(_cursorIndexOfContactName);
            final String _tmpNickname;
            _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
            final String _tmpProfilePicture;
            _tmpProfilePicture = _cursor.getString(_cursorIndexOfProfilePicture);
            final float _tmpProfileRate;
            // profileRate is read as a float, matching the float parameter used by
            // updateProfileRate.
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
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFollowed);
            // Decodes the stored integer: any non-zero value means true, zero means false.
            _tmpIsFollowed = _tmp != 0;
            final boolean _tmpImBlocked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfImBlocked);
            _tmpImBlocked = _tmp_1 != 0;
            final boolean _tmpIsBlocked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBlocked);
            _tmpIsBlocked = _tmp_2 != 0;
            final String _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
            // Constructor arguments follow the same column order as the insert statement's bind
            // indexes.
            _item = new ContactsEntity(_tmpUserId,_tmpUsername,_tmpContactName,_tmpNickname,_tmpProfilePicture,_tmpProfileRate,_tmpProfileRatersCount,_tmpMyProfileRate,_tmpLocationTitle,_tmpLocation,_tmpPosts,_tmpPoints,_tmpFollowers,_tmpFollowings,_tmpIsFollowed,_tmpImBlocked,_tmpIsBlocked,_tmpCreatedAt);
            _result.add(_item);
          }
          // The cursor is closed in finally whether mapping succeeds or throws.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Runs when the callable is garbage collected, so the shared query stays valid for as long
      // as the Flow can re-run it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed because every column maps to a primitive, boolean or String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
