/*
 * Implements ZalmeVexDao on top of a RoomDatabase, moving posts, their media, their raters and
 * post owners between SQLite rows and entity objects. Reads join each aroundpost row to its owner
 * in users, then fill each post's media and rater lists with batched IN queries keyed by the post
 * identifier, and only then build the LocalAroundPost values. Writes run inside a database
 * transaction. They use reusable insertion adapters or shared prepared statements, or, for
 * multi-step operations, the interface's default bodies wrapped in one suspending transaction.
 * Flow-returning reads re-run whenever aroundmedias, aroundPostRater, aroundpost or users change.
 */
package com.torletor.memorial.data.local.db.dao;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import androidx.room.util.StringUtil;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.torletor.memorial.data.local.db.entity.UserEntity;
import com.torletor.memorial.data.local.db.entity.around.AroundMediaEntity;
import com.torletor.memorial.data.local.db.entity.around.AroundPostEntity;
import com.torletor.memorial.data.local.db.entity.around.AroundPostRaterEntity;
import com.torletor.memorial.data.local.db.postitem.LocalAroundPost;

import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import androidx.collection.ArrayMap;

/**
 * All state is fixed in the constructor: one database handle plus adapters and shared statements
 * that are compiled lazily and reused across calls, so an instance can serve every method without
 * further setup.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ZalmeVexDao_Impl implements ZalmeVexDao {
  // Every query, statement and transaction in this class runs against this handle; the adapters
  // and shared statements below are all bound to it in the constructor.
  private final RoomDatabase __db;

  // Writes whole AroundPostEntity rows with INSERT OR REPLACE; used by the single-entity
  // insertZalmeVex overload.
  private final EntityInsertionAdapter<AroundPostEntity> __insertionAdapterOfAroundPostEntity;

  private final EntityInsertionAdapter<AroundPostRaterEntity> __insertionAdapterOfAroundPostRaterEntity;

  private final EntityInsertionAdapter<AroundMediaEntity> __insertionAdapterOfAroundMediaEntity;

  // Writes whole user rows with INSERT OR REPLACE; unlike the other insertion adapters it binds
  // userId as given, so the caller supplies the key.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // Deletes aroundmedias rows matched by id only; the other fields of the passed entities are not
  // consulted.
  private final EntityDeletionOrUpdateAdapter<AroundMediaEntity> __deletionAdapterOfAroundMediaEntity;

  // Shared statements hold one compiled SQL statement each; acquire hands it out and release
  // returns it, so each use must pair the two in a finally block or the statement stays checked
  // out.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePostWith;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePostRate;

  private final SharedSQLiteStatement __preparedStmtOfDeletePost;

  private final SharedSQLiteStatement __preparedStmtOfDeletePostRate;

  private final SharedSQLiteStatement __preparedStmtOfClearZalmeVex;

  // Paired with __preparedStmtOfResetMediaId; both rewrite SQLite's sqlite_sequence table rather
  // than a table of this app.
  private final SharedSQLiteStatement __preparedStmtOfResetPostId;

  private final SharedSQLiteStatement __preparedStmtOfResetMediaId;

  // Builds each adapter and statement as an anonymous subclass whose createQuery supplies the SQL;
  // nothing touches the database here, so construction is cheap and cannot fail on schema
  // problems.
  public ZalmeVexDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAroundPostEntity = new EntityInsertionAdapter<AroundPostEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity built with id 0 gets a fresh id
        // assigned by SQLite, while a nonzero id such as 42 is stored as given and, with OR
        // REPLACE, overwrites the row that already has id 42.
        return "INSERT OR REPLACE INTO `aroundpost` (`id`,`identifier`,`ownerUserId`,`body`,`lat`,`lng`,`rate`,`rateCount`,`myRate`,`canComment`,`canRate`,`isGhost`,`isPrivate`,`showOnlyInMap`,`isFromCamera`,`createdAt`,`updatedAt`,`page`,`commentsCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AroundPostEntity value) {
        // Placeholder positions follow the column list in the INSERT, so a column added to the SQL
        // must be bound at the matching index here or every later value shifts by one.
        statement.bindLong(1, value.getId());
        statement.bindString(2, value.getIdentifier());
        statement.bindLong(3, value.getOwnerUserId());
        statement.bindString(4, value.getBody());
        statement.bindString(5, value.getLat());
        statement.bindString(6, value.getLng());
        // The float rate is widened to double for binding; readers take it back with getFloat, so
        // the stored value round-trips to the same float.
        statement.bindDouble(7, value.getRate());
        statement.bindLong(8, value.getRateCount());
        statement.bindLong(9, value.getMyRate());
        // SQLite has no boolean type, so each flag is stored as 1 or 0; readers treat any nonzero
        // value as true.
        final int _tmp = value.getCanComment() ? 1 : 0;
        statement.bindLong(10, _tmp);
        final int _tmp_1 = value.getCanRate() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
        final int _tmp_2 = value.isGhost() ? 1 : 0;
        statement.bindLong(12, _tmp_2);
        final int _tmp_3 = value.isPrivate() ? 1 : 0;
        statement.bindLong(13, _tmp_3);
        final int _tmp_4 = value.getShowOnlyInMap() ? 1 : 0;
        statement.bindLong(14, _tmp_4);
        final int _tmp_5 = value.isFromCamera() ? 1 : 0;
        statement.bindLong(15, _tmp_5);
        statement.bindString(16, value.getCreatedAt());
        statement.bindString(17, value.getUpdatedAt());
        statement.bindLong(18, value.getPage());
        statement.bindLong(19, value.getCommentsCount());
      }
    };
    this.__insertionAdapterOfAroundPostRaterEntity = new EntityInsertionAdapter<AroundPostRaterEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same nullif rule as posts: a rater with id 0 receives a new id, a nonzero id replaces
        // the existing row with that id.
        return "INSERT OR REPLACE INTO `aroundPostRater` (`id`,`identifier`,`userId`,`username`,`profilePicture`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AroundPostRaterEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindString(2, value.getIdentifier());
        statement.bindLong(3, value.getUserId());
        statement.bindString(4, value.getUsername());
        statement.bindString(5, value.getProfilePicture());
      }
    };
    this.__insertionAdapterOfAroundMediaEntity = new EntityInsertionAdapter<AroundMediaEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Media rows follow the same id rule; the identifier column is what ties a media row to
        // its post in the relation queries below.
        return "INSERT OR REPLACE INTO `aroundmedias` (`id`,`identifier`,`type`,`media`,`thumbnail`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AroundMediaEntity value) {
        statement.bindLong(1, value.getId());
        statement.bindString(2, value.getIdentifier());
        statement.bindLong(3, value.getType());
        statement.bindString(4, value.getMedia());
        statement.bindString(5, value.getThumbnail());
      }
    };
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No nullif here: userId 0 is stored as the literal key 0, and inserting a user whose
        // userId already exists replaces that user's whole row.
        return "INSERT OR REPLACE INTO `users` (`userId`,`username`,`nickname`,`profilePicture`,`profileRate`,`profileRatersCount`,`myProfileRate`,`locationTitle`,`location`,`posts`,`points`,`followers`,`followings`,`isFollowed`,`imBlocked`,`isBlocked`,`userCreatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserEntity value) {
        statement.bindLong(1, value.getUserId());
        statement.bindString(2, value.getUsername());
        statement.bindString(3, value.getNickname());
        statement.bindString(4, value.getProfilePicture());
        statement.bindDouble(5, value.getProfileRate());
        statement.bindLong(6, value.getProfileRatersCount());
        statement.bindLong(7, value.getMyProfileRate());
        statement.bindString(8, value.getLocationTitle());
        statement.bindString(9, value.getLocation());
        statement.bindLong(10, value.getPosts());
        statement.bindLong(11, value.getPoints());
        statement.bindLong(12, value.getFollowers());
        statement.bindLong(13, value.getFollowings());
        final int _tmp = value.isFollowed() ? 1 : 0;
        statement.bindLong(14, _tmp);
        final int _tmp_1 = value.getImBlocked() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        final int _tmp_2 = value.isBlocked() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        statement.bindString(17, value.getUserCreatedAt());
      }
    };
    this.__deletionAdapterOfAroundMediaEntity = new EntityDeletionOrUpdateAdapter<AroundMediaEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Bound once per entity by handleMultiple in deleteMedias; an id with no matching row
        // deletes nothing and raises no error.
        return "DELETE FROM `aroundmedias` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AroundMediaEntity value) {
        statement.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfUpdatePostWith = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes the binding order in updatePostWith: lng is placeholder 1
        // and lat is placeholder 2. Posts with an unknown identifier leave the table unchanged.
        final String _query = "update aroundpost set  lng = ?, lat = ?, canRate = ?, isGhost = ?, canComment = ?, isPrivate = ?, body = ? where identifier = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePostRate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder order is rate, myRate, rateCount, identifier, which differs from the
        // parameter order of updatePostRate.
        final String _query = "update aroundpost set rate = ?, myRate = ?, rateCount = ? where identifier = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePost = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from aroundpost where identifier = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeletePostRate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // SQLite matches table names case-insensitively, so aroundpostrater names the same table
        // as aroundPostRater; only the row matching both the user and the post is removed.
        final String _query = "delete from aroundpostrater where userId = ? and identifier = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearZalmeVex = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every post row but leaves aroundmedias, aroundPostRater and users untouched.
        final String _query = "delete from aroundpost";
        return _query;
      }
    };
    this.__preparedStmtOfResetPostId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets SQLite's AUTOINCREMENT counter for aroundpost to zero. SQLite picks the next id as
        // one more than the larger of this counter and the largest id present, so after the table
        // is emptied the next post gets id 1. If aroundpost has no sqlite_sequence row, nothing
        // changes.
        final String _query = "UPDATE sqlite_sequence SET seq = 0 WHERE name = 'aroundpost'";
        return _query;
      }
    };
    this.__preparedStmtOfResetMediaId = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same counter reset for aroundmedias; it only yields small ids again once the media table
        // itself is empty, since existing ids still count.
        final String _query = "UPDATE sqlite_sequence SET seq = 0 WHERE name = 'aroundmedias'";
        return _query;
      }
    };
  }

  // Fills the lists already stored in _map with rater rows whose identifier equals the map key.
  // The caller pre-creates one empty list per post identifier, and this method only appends to
  // those lists, never replaces them. So the caller reads the results from its own map afterwards.
  private void __fetchRelationshiparoundPostRaterAscomSocialMemorialDataLocalDbEntityAroundAroundPostRaterEntity(
      @NonNull final ArrayMap<String, ArrayList<AroundPostRaterEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // No keys means no posts were read, and an IN () clause with no placeholders is avoided
    // altogether.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits bound parameters, so large key sets are fetched in chunks.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Each chunk's map holds the very same list objects as _map, so rows appended during a
      // recursive call land in the caller's lists. With the limit of 999 and 2100 keys, the loop
      // flushes after 999 and 1998 keys and the remainder of 102 is flushed below.
      ArrayMap<String, ArrayList<AroundPostRaterEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<AroundPostRaterEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        // The full chunk is queried, then cleared for reuse; clearing only drops the chunk's
        // references, and the lists stay filled in _map.
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiparoundPostRaterAscomSocialMemorialDataLocalDbEntityAroundAroundPostRaterEntity(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      // Flushes the final partial chunk; when the key count is an exact multiple of the limit this
      // count is zero and no empty query is run.
      if(_tmpIndex > 0) {
        __fetchRelationshiparoundPostRaterAscomSocialMemorialDataLocalDbEntityAroundAroundPostRaterEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`identifier`,`userId`,`username`,`profilePicture` FROM `aroundPostRater` WHERE `identifier` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one comma-separated placeholder per key, e.g. three keys give IN (?,?,?), so the
    // argument count below equals the key count.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    // The query object comes from Room's pool; this method never releases it explicitly.
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // false leaves the cursor uncopied, and no cancellation signal is passed; the cursor is closed
    // in the finally block even if building an entity throws.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "identifier");
      // Without an identifier column no row can be matched to a post, so every list is left empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      // The indices are fixed because the SELECT names its five columns explicitly in this order;
      // reordering the column list there requires changing these too.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfIdentifier = 1;
      final int _cursorIndexOfUserId = 2;
      final int _cursorIndexOfUsername = 3;
      final int _cursorIndexOfProfilePicture = 4;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose identifier is not a key of this map are skipped; several rows with the same
        // identifier all go into that one list.
        ArrayList<AroundPostRaterEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final AroundPostRaterEntity _item_1;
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
          _item_1 = new AroundPostRaterEntity(_tmpId,_tmpIdentifier,_tmpUserId,_tmpUsername,_tmpProfilePicture);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Same chunked fill as the rater relation, for aroundmedias rows keyed by identifier; type is
  // read as an int and media and thumbnail as strings.
  private void __fetchRelationshiparoundmediasAscomSocialMemorialDataLocalDbEntityAroundAroundMediaEntity(
      @NonNull final ArrayMap<String, ArrayList<AroundMediaEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits bound parameters, so large key sets are fetched in chunks.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<AroundMediaEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<AroundMediaEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshiparoundmediasAscomSocialMemorialDataLocalDbEntityAroundAroundMediaEntity(_tmpInnerMap);
          _tmpInnerMap.clear();
          _tmpIndex = 0;
        }
      }
      if(_tmpIndex > 0) {
        __fetchRelationshiparoundmediasAscomSocialMemorialDataLocalDbEntityAroundAroundMediaEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Column positions 0 to 4 below depend on this exact SELECT column order.
    _stringBuilder.append("SELECT `id`,`identifier`,`type`,`media`,`thumbnail` FROM `aroundmedias` WHERE `identifier` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false);
    try {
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
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        ArrayList<AroundMediaEntity> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final AroundMediaEntity _item_1;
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
          _item_1 = new AroundMediaEntity(_tmpId,_tmpIdentifier,_tmpType,_tmpMedia,_tmpThumbnail);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list because every column here is bound and read with SQLite's built-in long,
  // double and string types.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flow<List<LocalAroundPost>> zalmeVexFlow() {
    // The inner join drops any post whose ownerUserId has no matching users row, so a post only
    // appears once its owner has been stored with insertUser.
    final String _sql = "select * from aroundpost INNER join users as owner_ on aroundpost.ownerUserId = owner_.userId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The four table names are the invalidation set: a write to any of them re-runs the callable
    // and emits a fresh list. true runs each read inside a transaction.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"aroundmedias","aroundPostRater","aroundpost","users"}, new Callable<List<LocalAroundPost>>() {
      @Override
      @NonNull
      public List<LocalAroundPost> call() throws Exception {
        // The join and both relation queries share this transaction, so a post's fields and its
        // media and rater lists come from the same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
          try {
            // Columns are found by name because the query uses select *. A missing column throws
            // here rather than yielding wrong data. The join has no duplicated column names, so
            // each name maps to one column.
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
            // Both maps are keyed by post identifier and are filled by the first cursor pass,
            // before either relation query runs.
            final ArrayMap<String, ArrayList<AroundMediaEntity>> _collectionMedias = new ArrayMap<String, ArrayList<AroundMediaEntity>>();
            final ArrayMap<String, ArrayList<AroundPostRaterEntity>> _collectionRates = new ArrayMap<String, ArrayList<AroundPostRaterEntity>>();
            // The first pass only registers identifiers. A post that has no media or raters still
            // gets an empty list, so later lookups return an empty list rather than null.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfIdentifier);
              if (!_collectionMedias.containsKey(_tmpKey)) {
                _collectionMedias.put(_tmpKey, new ArrayList<AroundMediaEntity>());
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfIdentifier);
              if (!_collectionRates.containsKey(_tmpKey_1)) {
                _collectionRates.put(_tmpKey_1, new ArrayList<AroundPostRaterEntity>());
              }
            }
            // Rewinds to before the first row so the second pass below starts again with
            // moveToNext.
            _cursor.moveToPosition(-1);
            // Relations are fetched after all identifiers are known, giving at most one IN query
            // per 999 posts for each relation rather than one query per post.
            __fetchRelationshiparoundmediasAscomSocialMemorialDataLocalDbEntityAroundAroundMediaEntity(_collectionMedias);
            __fetchRelationshiparoundPostRaterAscomSocialMemorialDataLocalDbEntityAroundAroundPostRaterEntity(_collectionRates);
            // The row count sizes the result, which ends up with one LocalAroundPost per joined
            // row.
            final List<LocalAroundPost> _result = new ArrayList<LocalAroundPost>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final LocalAroundPost _item;
              final AroundPostEntity _tmpAroundPost;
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
              // Constructor arguments follow AroundPostEntity's parameter order, which is not
              // necessarily the table's column order.
              _tmpAroundPost = new AroundPostEntity(_tmpId,_tmpIdentifier,_tmpOwnerUserId,_tmpBody,_tmpLat,_tmpLng,_tmpRate,_tmpRateCount,_tmpMyRate,_tmpCanComment,_tmpCanRate,_tmpIsGhost,_tmpIsPrivate,_tmpShowOnlyInMap,_tmpIsFromCamera,_tmpCreatedAt,_tmpUpdatedAt,_tmpPage,_tmpCommentsCount);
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
              // Rows with the same identifier get the same list objects, so two such posts share
              // their media and rater lists.
              final ArrayList<AroundMediaEntity> _tmpRelationMedias = _collectionMedias.get(_cursor.getString(_cursorIndexOfIdentifier));
              final ArrayList<AroundPostRaterEntity> _tmpRelationRates = _collectionRates.get(_cursor.getString(_cursorIndexOfIdentifier));
              _item = new LocalAroundPost(_tmpAroundPost,_tmpRelationMedias,_tmpRelationRates,_tmpUser);
              _result.add(_item);
            }
            // Marking success only after the whole list is built means any exception rolls the
            // read transaction back in the finally below.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The query object is reused by every re-run of the flow, so it is released to Room's pool
      // only when this callable is finalized rather than after each run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object clearAroundMedias(final Continuation<? super Unit> $completion) {
    // Runs on Room's write path; true wraps the call in Room's transaction handling while the
    // explicit begin and end below make the delete atomic.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // This delete is compiled fresh each call and closed afterwards instead of using a shared
        // statement, and it empties aroundmedias without resetting its id counter.
        final SupportSQLiteStatement _stmt = __db.compileStatement("delete from aroundmedias");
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
          _stmt.close();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearZalmeVex(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction starts and released in the outer
        // finally, so it is returned even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearZalmeVex.acquire();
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
          __preparedStmtOfClearZalmeVex.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteMedias(final List<AroundMediaEntity> medias,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Runs the id-based delete once per entity inside one transaction, so a failure part-way
          // undoes the deletions already made in this call.
          __deletionAdapterOfAroundMediaEntity.handleMultiple(medias);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deletePost(final String identifier, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Binding happens before beginTransaction; the bound identifier stays on the shared
        // statement until release hands it back.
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

  @Override
  public Object deletePostRate(final int userId, final String identifier,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePostRate.acquire();
        int _argIndex = 1;
        // userId is bound as a long at position 1 and the identifier at position 2, matching the
        // WHERE clause order.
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

  @Override
  public Object deleteUserPostsWithMedias(final int ownerId,
      final Continuation<? super Unit> $completion) {
    // Runs the interface's default deleteUserPostsWithMedias body for ownerId inside one
    // suspending transaction, so every DAO call it makes commits or rolls back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ZalmeVexDao.DefaultImpls.deleteUserPostsWithMedias(ZalmeVexDao_Impl.this, ownerId, __cont), $completion);
  }

  @Override
  public List<LocalAroundPost> getAllPosts(final int ownerId) {
    // Same join as zalmeVexFlow narrowed to one owner; it returns a one-time list and does not
    // watch for changes.
    final String _sql = "select * from aroundpost INNER join users as owner_ on aroundpost.ownerUserId = owner_.userId where aroundpost.ownerUserId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ownerId);
    // Blocking read: this Room check rejects the call while a suspending transaction is active,
    // and the read then runs in its own transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true);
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
        final ArrayMap<String, ArrayList<AroundMediaEntity>> _collectionMedias = new ArrayMap<String, ArrayList<AroundMediaEntity>>();
        final ArrayMap<String, ArrayList<AroundPostRaterEntity>> _collectionRates = new ArrayMap<String, ArrayList<AroundPostRaterEntity>>();
        // Same two-pass scheme as zalmeVexFlow: identifiers are collected first, then both
        // relations are fetched in bulk before any LocalAroundPost is built.
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfIdentifier);
          if (!_collectionMedias.containsKey(_tmpKey)) {
            _collectionMedias.put(_tmpKey, new ArrayList<AroundMediaEntity>());
          }
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfIdentifier);
          if (!_collectionRates.containsKey(_tmpKey_1)) {
            _collectionRates.put(_tmpKey_1, new ArrayList<AroundPostRaterEntity>());
          }
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshiparoundmediasAscomSocialMemorialDataLocalDbEntityAroundAroundMediaEntity(_collectionMedias);
        __fetchRelationshiparoundPostRaterAscomSocialMemorialDataLocalDbEntityAroundAroundPostRaterEntity(_collectionRates);
        final List<LocalAroundPost> _result = new ArrayList<LocalAroundPost>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final LocalAroundPost _item;
          final AroundPostEntity _tmpAroundPost;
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
          _tmpAroundPost = new AroundPostEntity(_tmpId,_tmpIdentifier,_tmpOwnerUserId,_tmpBody,_tmpLat,_tmpLng,_tmpRate,_tmpRateCount,_tmpMyRate,_tmpCanComment,_tmpCanRate,_tmpIsGhost,_tmpIsPrivate,_tmpShowOnlyInMap,_tmpIsFromCamera,_tmpCreatedAt,_tmpUpdatedAt,_tmpPage,_tmpCommentsCount);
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
          final ArrayList<AroundMediaEntity> _tmpRelationMedias = _collectionMedias.get(_cursor.getString(_cursorIndexOfIdentifier));
          final ArrayList<AroundPostRaterEntity> _tmpRelationRates = _collectionRates.get(_cursor.getString(_cursorIndexOfIdentifier));
          _item = new LocalAroundPost(_tmpAroundPost,_tmpRelationMedias,_tmpRelationRates,_tmpUser);
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // The query is single-use here, so it is released right after the cursor closes instead of
        // waiting for finalization as the flows do.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<LocalAroundPost> getPostFlow(final String identifier) {
    // Emits the post with this identifier, refreshed whenever any of the four tables changes.
    final String _sql = "select * from aroundpost INNER join users as owner_ on aroundpost.ownerUserId = owner_.userId where aroundpost.identifier = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, identifier);
    return CoroutinesRoom.createFlow(__db, true, new String[]{"aroundmedias","aroundPostRater","aroundpost","users"}, new Callable<LocalAroundPost>() {
      @Override
      @Nullable
      public LocalAroundPost call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true);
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
            final ArrayMap<String, ArrayList<AroundMediaEntity>> _collectionMedias = new ArrayMap<String, ArrayList<AroundMediaEntity>>();
            final ArrayMap<String, ArrayList<AroundPostRaterEntity>> _collectionRates = new ArrayMap<String, ArrayList<AroundPostRaterEntity>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfIdentifier);
              if (!_collectionMedias.containsKey(_tmpKey)) {
                _collectionMedias.put(_tmpKey, new ArrayList<AroundMediaEntity>());
              }
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfIdentifier);
              if (!_collectionRates.containsKey(_tmpKey_1)) {
                _collectionRates.put(_tmpKey_1, new ArrayList<AroundPostRaterEntity>());
              }
            }
            _cursor.moveToPosition(-1);
            // Both relations are filled before the row is built, the same way as in the list
            // queries.
            __fetchRelationshiparoundmediasAscomSocialMemorialDataLocalDbEntityAroundAroundMediaEntity(_collectionMedias);
            __fetchRelationshiparoundPostRaterAscomSocialMemorialDataLocalDbEntityAroundAroundPostRaterEntity(_collectionRates);
            final LocalAroundPost _result;
            // Only the first joined row becomes the result; further rows with the same identifier
            // are ignored.
            if(_cursor.moveToFirst()) {
              final AroundPostEntity _tmpAroundPost;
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
              _tmpAroundPost = new AroundPostEntity(_tmpId,_tmpIdentifier,_tmpOwnerUserId,_tmpBody,_tmpLat,_tmpLng,_tmpRate,_tmpRateCount,_tmpMyRate,_tmpCanComment,_tmpCanRate,_tmpIsGhost,_tmpIsPrivate,_tmpShowOnlyInMap,_tmpIsFromCamera,_tmpCreatedAt,_tmpUpdatedAt,_tmpPage,_tmpCommentsCount);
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
              final ArrayList<AroundMediaEntity> _tmpRelationMedias = _collectionMedias.get(_cursor.getString(_cursorIndexOfIdentifier));
              final ArrayList<AroundPostRaterEntity> _tmpRelationRates = _collectionRates.get(_cursor.getString(_cursorIndexOfIdentifier));
              _result = new LocalAroundPost(_tmpAroundPost,_tmpRelationMedias,_tmpRelationRates,_tmpUser);
            } else {
              // Emits null when the post is absent or its owner is not in users, since the inner
              // join then yields no row.
              _result = null;
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insertAroundMedias(final List<AroundMediaEntity> list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // insert(list) runs the INSERT OR REPLACE once per element inside this one transaction,
          // so either all media rows are written or none are.
          __insertionAdapterOfAroundMediaEntity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAroundPostRaters(final List<AroundPostRaterEntity> list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each rater is inserted with the nullif id rule, and a rater with an existing nonzero
          // id replaces that row.
          __insertionAdapterOfAroundPostRaterEntity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertZalmeVex(final AroundPostEntity list,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Stores one post entity; despite the parameter name, a single row is written.
          __insertionAdapterOfAroundPostEntity.insert(list);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertPostRater(final AroundPostRaterEntity rate,
      final Continuation<? super Unit> $completion) {
    // Runs the interface's default insertPostRater body inside one suspending transaction, so the
    // DAO calls it makes are applied together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ZalmeVexDao.DefaultImpls.insertPostRater(ZalmeVexDao_Impl.this, rate, __cont), $completion);
  }

  @Override
  public Object insertUser(final UserEntity user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A user with an existing userId replaces the earlier row, so a later insert fully
          // overwrites counts, flags and profile fields.
          __insertionAdapterOfUserEntity.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object isPostExist(final String identifier, final Continuation<? super Boolean> $completion) {
    // exists(...) yields one row holding 1 when a post with this identifier is stored and 0
    // otherwise.
    final String _sql = "select exists(select * from aroundpost where identifier = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, identifier);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false runs the read without a transaction; the cancellation signal lets Room abort the
    // SQLite query if the calling coroutine is cancelled.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final Boolean _result;
          // moveToFirst fails only on an empty cursor, and that case also yields false, so the
          // result is never null.
          if(_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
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

  @Override
  public Object resetMediaId(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquire and release bracket the transaction, so the counter reset commits or rolls back
        // on its own.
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

  @Override
  public Object resetPostId(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same pattern for the aroundpost counter; calling it before emptying aroundpost does not
        // lower the next id, because existing ids still count.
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

  @Override
  public Object resetTable(final Continuation<? super Unit> $completion) {
    // Runs the interface's default resetTable body inside one suspending transaction, so all of
    // its DAO calls take effect together or not at all.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ZalmeVexDao.DefaultImpls.resetTable(ZalmeVexDao_Impl.this, __cont), $completion);
  }

  @Override
  public Object updatePostRate(final String identifier, final float newRate, final int count,
      final int myRate, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePostRate.acquire();
        int _argIndex = 1;
        // Binding follows the SQL placeholder order: newRate goes to rate, then myRate, then count
        // to rateCount, then the identifier, not the parameter order of this method.
        _stmt.bindDouble(_argIndex, newRate);
        _argIndex = 2;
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
    }, $completion);
  }

  @Override
  public Object updatePostWith(final String lat, final String lng, final boolean canRate,
      final boolean isGhost, final boolean canComment, final boolean isPrivate, final String body,
      final String identifier, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePostWith.acquire();
        int _argIndex = 1;
        // lng is bound before lat because the SET clause lists lng first, although the method
        // takes lat as its first parameter.
        _stmt.bindString(_argIndex, lng);
        _argIndex = 2;
        _stmt.bindString(_argIndex, lat);
        _argIndex = 3;
        // Flags are stored as 1 or 0, matching how the insertion adapter writes them and how the
        // readers decode them.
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
          __preparedStmtOfUpdatePostWith.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object insertZalmeVex(final List<LocalAroundPost> zalmeVex,
      final boolean isProfile, final Continuation<? super Unit> $completion) {
    // Runs the interface's default insertZalmeVex body for the post list and isProfile flag inside
    // one suspending transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ZalmeVexDao.DefaultImpls.insertZalmeVex(ZalmeVexDao_Impl.this, zalmeVex, isProfile, __cont), $completion);
  }

    // Static entry points used by the Dao*Router transaction lambdas; each runs the interface's default body.
    static Object invokeResetTable(ZalmeVexDao_Impl dao, Continuation continuation) {
        // Passes the DAO straight to the default resetTable body with no transaction of its own; a
        // caller needing atomicity must already be inside one.
        return ZalmeVexDao.DefaultImpls.resetTable(dao, continuation);
    }

    // Forwards userId as the owner id to the default body; like its siblings, it adds no
    // transaction.
    static Object invokeDeleteUserPostsWithMedias(ZalmeVexDao_Impl dao, int userId, Continuation continuation) {
        return ZalmeVexDao.DefaultImpls.deleteUserPostsWithMedias(dao, userId, continuation);
    }

    // The boolean is passed in the position of isProfile in the default insertZalmeVex body.
    static Object invokeInsertZalmeVex(ZalmeVexDao_Impl dao, List posts, boolean clear, Continuation continuation) {
        return ZalmeVexDao.DefaultImpls.insertZalmeVex(dao, posts, clear, continuation);
    }

    // Forwards the rater to the default insertPostRater body unchanged.
    static Object invokeInsertPostRater(ZalmeVexDao_Impl dao, AroundPostRaterEntity rater, Continuation continuation) {
        return ZalmeVexDao.DefaultImpls.insertPostRater(dao, rater, continuation);
    }
}
