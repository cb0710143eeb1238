/*
 * Stores and reads search result users in the searchuserresultentity table through Room. The
 * constructor builds one insertion adapter and seven reusable statements over the shared database;
 * each suspend write then runs through CoroutinesRoom.execute, binds its values and wraps the
 * statement in its own transaction. insertNewUserResults instead opens a transaction with
 * withTransaction and hands it a DaoListInsertRouter with selector 1, which calls back into
 * forwardInsertNewUserResults and on to the default insertNewUserResults body of SearchResultDao.
 * getUsersFlow returns the whole table as a Flow that queries again whenever the table changes.
 */
package com.torletor.memorial.data.local.db.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;

import com.torletor.memorial.data.local.db.entity.SearchUserResultEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class SearchResultDao_Impl implements SearchResultDao {
  /**
   * Every adapter, statement and query in this class runs against this one database.
   */
  private final RoomDatabase __db;

  /**
   * Inserts with INSERT OR ABORT, so a constraint conflict on any row throws instead of replacing
   * the existing row.
   */
  private final EntityInsertionAdapter<SearchUserResultEntity> __insertionAdapterOfSearchUserResultEntity;

  /**
   * Each statement below is acquired, bound and released within a single write method; all of them
   * select rows by userId except the table clear.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUserPosts;

  private final SharedSQLiteStatement __preparedStmtOfUpdateProfileRate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserPoints;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUser;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUser;

  private final SharedSQLiteStatement __preparedStmtOfUpdateUserFollowState;

  private final SharedSQLiteStatement __preparedStmtOfClearUsersTable;

  /**
   * The constructor only builds these objects; each statement's SQL text is supplied by its
   * createQuery when Room needs it.
   */
  public SearchResultDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSearchUserResultEntity = new EntityInsertionAdapter<SearchUserResultEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity with id 0 is stored with a NULL id
        // and the database chooses the key if id is an integer primary key.
        return "INSERT OR ABORT INTO `SearchUserResultEntity` (`id`,`userId`,`username`,`nickname`,`profilePicture`,`profileRate`,`profileRatersCount`,`myProfileRate`,`locationTitle`,`location`,`posts`,`points`,`followers`,`followings`,`isFollowed`,`imBlocked`,`isBlocked`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchUserResultEntity value) {
        // Bind indexes follow the column list of the INSERT, from 1 for id to 18 for createdAt.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getUserId());
        // String columns are bound with bindString and no null branch, so these getters are
        // expected to return non-null values.
        stmt.bindString(3, value.getUsername());
        stmt.bindString(4, value.getNickname());
        stmt.bindString(5, value.getProfilePicture());
        // The float rate is widened to double for binding; getUsersFlow reads it back with
        // getFloat.
        stmt.bindDouble(6, value.getProfileRate());
        stmt.bindLong(7, value.getProfileRatersCount());
        stmt.bindLong(8, value.getMyProfileRate());
        stmt.bindString(9, value.getLocationTitle());
        stmt.bindString(10, value.getLocation());
        stmt.bindLong(11, value.getPosts());
        stmt.bindLong(12, value.getPoints());
        stmt.bindLong(13, value.getFollowers());
        stmt.bindLong(14, value.getFollowings());
        final int _tmp;
        // Booleans are stored as 1 or 0; getUsersFlow reads any non-zero value as true.
        _tmp = value.isFollowed() ? 1 : 0;
        stmt.bindLong(15, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getImBlocked() ? 1 : 0;
        stmt.bindLong(16, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isBlocked() ? 1 : 0;
        stmt.bindLong(17, _tmp_2);
        stmt.bindString(18, value.getCreatedAt());
      }
    };
    this.__preparedStmtOfUpdateUserPosts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on userId rather than the id key, so every row holding that user gets the new
        // count, and none changes if the user is absent.
        final String _query = "update searchuserresultentity set posts = ? where userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateProfileRate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholders run rate, count, myRate, then userId, the order updateProfileRate binds
        // them in.
        final String _query = "update searchuserresultentity set profileRate = ?, profileRatersCount = ?, myProfileRate = ? where userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserPoints = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update searchuserresultentity set points = ? where userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with this userId; the number removed is not returned to the caller.
        final String _query = "delete from searchuserresultentity where userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order differs from the parameter order of updateUser, which binds followers
        // first and userId last to match this text.
        final String _query = "update searchuserresultentity set followers = ?, followings = ?, posts = ?, profilePicture = ?, nickname = ?, isFollowed = ?, username = ? where userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUserFollowState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update searchuserresultentity set followers = ?, isFollowed = ? where userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearUsersTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row of the table is removed.
        final String _query = "delete from searchuserresultentity";
        return _query;
      }
    };
  }

  // Entry point for DaoListInsertRouter, run inside the transaction.
  public static Object forwardInsertNewUserResults(SearchResultDao_Impl impl, List list, boolean clearOld,
      Continuation continuation) {
    // Called with the transaction's Continuation from DaoListInsertRouter once withTransaction has
    // opened the transaction, so the default body runs inside it.
    return impl.runInsertNewUserResults(list, clearOld, continuation);
  }

  /**
   * The table uses no type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private Object runInsertNewUserResults(List list, boolean clearOld, Continuation continuation) {
    // Runs the default insertNewUserResults body declared on SearchResultDao with this DAO as its
    // receiver, passing list and clearOld through unchanged.
    return SearchResultDao.DefaultImpls.insertNewUserResults(this, list, clearOld, continuation);
  }

  @Override
  public Object insertUsers(final List<SearchUserResultEntity> users,
      final Continuation<? super Unit> arg1) {
    // Passing true runs the callable on Room's transaction executor; the begin and end pair inside
    // makes the insert itself one transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is inserted in one transaction: if any row aborts, the exception skips
          // setTransactionSuccessful and endTransaction rolls back the rows already written. An
          // empty list writes nothing and still returns Unit.
          __insertionAdapterOfSearchUserResultEntity.insert(users);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits only when setTransactionSuccessful was reached; otherwise it
          // rolls back.
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object insertNewUserResults(final List<SearchUserResultEntity> list, final boolean clearOld,
      final Continuation<? super Unit> arg2) {
    // Selector 1 makes the router call forwardInsertNewUserResults; withTransaction keeps
    // everything that body does in one transaction.
    return RoomDatabaseKt.withTransaction(__db, new DaoListInsertRouter(this, list, clearOld, 1), arg2);
  }

  @Override
  public Object updateProfileRate(final int userId, final float rate, final int count,
      final int myRate, final Continuation<? super Unit> arg4) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken before binding and released in the outer finally, after
        // endTransaction, so it is returned even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProfileRate.acquire();
        int _argIndex = 1;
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
            // The count of changed rows is ignored, so a userId with no row is a silent no-op.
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
    }, arg4);
  }

  @Override
  public Object updateUserFollowState(final int newFollowers, final boolean isFollowed,
      final int userId, final Continuation<? super Unit> arg3) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binds the new follower count, then the flag as 1 or 0, then userId, in the order of the
        // UPDATE text.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserFollowState.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, newFollowers);
        _argIndex = 2;
        final int _tmp;
        _tmp = isFollowed ? 1 : 0;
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
    }, arg3);
  }

  @Override
  public Object updateUser(final int userId, final String nickname, final String username,
      final String profilePicture, final int followers, final int followings, final int posts,
      final boolean isFollowed, final Continuation<? super Unit> arg8) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Binding follows the placeholders of the UPDATE, not the parameter list: followers, the
        // fifth parameter, goes to index 1 and userId to index 8.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUser.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, followers);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, followings);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, posts);
        _argIndex = 4;
        _stmt.bindString(_argIndex, profilePicture);
        _argIndex = 5;
        _stmt.bindString(_argIndex, nickname);
        _argIndex = 6;
        final int _tmp;
        _tmp = isFollowed ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 7;
        _stmt.bindString(_argIndex, username);
        _argIndex = 8;
        _stmt.bindLong(_argIndex, userId);
        try {
          __db.beginTransaction();
          try {
            // Every row with this userId gets all seven listed columns overwritten; other columns
            // such as location, the rates and points stay as they were.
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
    }, arg8);
  }

  @Override
  public Object updateUserPosts(final int userId, final int newPostsCount,
      final Continuation<? super Unit> arg3) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserPosts.acquire();
        int _argIndex = 1;
        // New count first, userId second, as in the UPDATE text.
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
          __preparedStmtOfUpdateUserPosts.release(_stmt);
        }
      }
    }, arg3);
  }

  @Override
  public Object updateUserPoints(final int userId, final int points,
      final Continuation<? super Unit> arg3) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Same pattern as the other writes: acquire, bind points then userId, run in a
        // transaction, release.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUserPoints.acquire();
        int _argIndex = 1;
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
    }, arg3);
  }

  @Override
  public Object deleteUser(final int userId, final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUser.acquire();
        int _argIndex = 1;
        // Only one placeholder; deleting a user with no rows changes nothing.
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
    }, arg1);
  }

  @Override
  public Object clearUsersTable(final Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // No values to bind; the statement is still acquired and released like the others so it
        // can be reused.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearUsersTable.acquire();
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
          __preparedStmtOfClearUsersTable.release(_stmt);
        }
      }
    }, arg1);
  }

  @Override
  public Flow<List<SearchUserResultEntity>> getUsersFlow() {
    // No parameters, so the query is acquired with an argument count of 0.
    final String _sql = "select * from searchuserresultentity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction. Listing searchuserresultentity makes Room run
    // the callable again and emit a new list whenever a write invalidates that table, including
    // the writes above.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"searchuserresultentity"}, new Callable<List<SearchUserResultEntity>>() {
      @Override
      public List<SearchUserResultEntity> call() throws Exception {
        // The same RoomSQLiteQuery is reused for every emission; it is only released in finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column indexes are looked up by name once per query and throw if a column is missing.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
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
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // Presized to the row count; an empty table yields an empty list, not null.
          final List<SearchUserResultEntity> _result = new ArrayList<SearchUserResultEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SearchUserResultEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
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
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsFollowed);
            // Any non-zero stored value counts as true, the inverse of the 1 or 0 written on
            // insert.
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
            // Arguments follow the entity constructor order, which matches the INSERT column order
            // from id to createdAt.
            _item = new SearchUserResultEntity(_tmpId,_tmpUserId,_tmpUsername,_tmpNickname,_tmpProfilePicture,_tmpProfileRate,_tmpProfileRatersCount,_tmpMyProfileRate,_tmpLocationTitle,_tmpLocation,_tmpPosts,_tmpPoints,_tmpFollowers,_tmpFollowings,_tmpIsFollowed,_tmpImBlocked,_tmpIsBlocked,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if reading a row throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // finalize runs only when the garbage collector reclaims this callable, so the query
        // returns to Room's pool then rather than when collection of the flow ends.
        _statement.release();
      }
    });
  }
}
