/*
 * Caches post details in four SQLite tables through Room: post rows, their media rows, their rater
 * rows and the users who own the posts. Most writes are suspend methods that bind one reusable
 * statement or insertion adapter, run it between beginTransaction and endTransaction on Room's
 * executor, and report completion through the Continuation. Reads join each post to its owner
 * user, collect the post identifiers from the cursor, load medias and raters for those identifiers
 * with IN queries, and then build LocalPostDetail objects from the joined row and the two lists. A
 * few compound operations pass the interface's default bodies to withTransaction, so the DAO calls
 * those bodies make commit or roll back as one unit.
 */
package com.torletor.memorial.data.local.db.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torletor.memorial.data.local.db.entity.UserEntity;
import com.torletor.memorial.data.local.db.entity.postdetail.PostDetailEntity;
import com.torletor.memorial.data.local.db.entity.postdetail.PostDetailMediaEntity;
import com.torletor.memorial.data.local.db.entity.postdetail.PostDetailRaterEntity;
import com.torletor.memorial.data.local.db.postitem.LocalPostDetail;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import androidx.room.CoroutinesRoom;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * All members share the one RoomDatabase given to the constructor. The adapters and statements in
 * the fields are built once and reused: acquire hands out the cached compiled statement, and
 * release returns it for the next call, so every acquire below is paired with a release in a
 * finally block.
 */
public final class PostDetailDao_Impl implements PostDetailDao {
    /**
     * Every query, statement and transaction in this class runs on this database, so nested
     * beginTransaction calls made while a withTransaction block is open join that outer
     * transaction.
     */
    private final RoomDatabase database;

    /**
     * Writes whole post rows with INSERT OR REPLACE, so inserting a post whose key already exists
     * overwrites the stored row instead of failing.
     */
    private final EntityInsertionAdapter<PostDetailEntity> insertionAdapterOfPostDetailEntity;

    /**
     * Writes media rows; used by insertMedias for a whole list in one call.
     */
    private final EntityInsertionAdapter<PostDetailMediaEntity> insertionAdapterOfPostDetailMediaEntity;

    /**
     * Writes rater rows; used by insertPostRaters for a whole list in one call.
     */
    private final EntityInsertionAdapter<PostDetailRaterEntity> insertionAdapterOfPostDetailRaterEntity;

    /**
     * Writes user rows; the joined reads return a post only when its owner's row exists here.
     */
    private final EntityInsertionAdapter<UserEntity> insertionAdapterOfUserEntity;

    /**
     * Deletes media rows by their id column alone; the other fields of the entity passed in play
     * no part in the match.
     */
    private final EntityDeletionOrUpdateAdapter<PostDetailMediaEntity> deletionAdapterOfPostDetailMediaEntity;

    /**
     * Removes the post rows that carry one identifier; used by deletePost.
     */
    private final SharedSQLiteStatement deletePostStatement;

    /**
     * Rewrites the editable fields of one post, matched by identifier; used by updatePostWith.
     */
    private final SharedSQLiteStatement updatePostWithStatement;

    /**
     * Rewrites the three rating fields of one post; used by updatePostRate.
     */
    private final SharedSQLiteStatement updatePostRateStatement;

    /**
     * Removes the rater row for one user on one post; used by deletePostRate.
     */
    private final SharedSQLiteStatement deletePostRateStatement;

    /**
     * Deletes every postdetail row with no WHERE clause; used by clearZalmeVex.
     */
    private final SharedSQLiteStatement clearZalmeVexStatement;

    /**
     * Resets the AUTOINCREMENT counter for postDetail; used by resetPostId.
     */
    private final SharedSQLiteStatement resetPostIdStatement;

    /**
     * Resets the AUTOINCREMENT counter for postDetailMedias; used by resetMediaId.
     */
    private final SharedSQLiteStatement resetMediaIdStatement;

    /**
     * Only creates the adapter and statement objects; each one compiles its SQL the first time it
     * is acquired, so an error in one of these SQL strings shows up on first use, not here.
     */
    public PostDetailDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapterOfPostDetailEntity = new EntityInsertionAdapter<PostDetailEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, and inserting NULL into an integer
                // primary key lets SQLite assign a new rowid. Example: an entity with id 0 gets
                // the next free id, while one with id 42 replaces the row with id 42 under OR
                // REPLACE.
                return "INSERT OR REPLACE INTO `postDetail` (`id`,`identifier`,`ownerUserId`,`body`,`lat`,`lng`,`rate`,`rateCount`,`myRate`,`canComment`,`canRate`,`isGhost`,`isPrivate`,`showOnlyInMap`,`isFromCamera`,`createdAt`,`updatedAt`,`commentsCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PostDetailEntity value) {
                // Bind positions are 1-based and follow the column list in the INSERT exactly;
                // adding or reordering a column means changing both the SQL and these indices
                // together.
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getIdentifier());
                stmt.bindLong(3, value.getOwnerUserId());
                stmt.bindString(4, value.getBody());
                stmt.bindString(5, value.getLat());
                stmt.bindString(6, value.getLng());
                // The float rate is bound as a double; for example 4.5f is stored as 4.5 and read
                // back later with getFloat.
                stmt.bindDouble(7, value.getRate());
                stmt.bindLong(8, value.getRateCount());
                stmt.bindLong(9, value.getMyRate());
                // SQLite has no boolean type, so each flag is stored as 1 for true and 0 for
                // false; the readers below turn any non-zero value back into true.
                final int _tmp = value.getCanComment() ? 1 : 0;
                stmt.bindLong(10, (long) _tmp);
                final int _tmp_1 = value.getCanRate() ? 1 : 0;
                stmt.bindLong(11, (long) _tmp_1);
                final int _tmp_2 = value.isGhost() ? 1 : 0;
                stmt.bindLong(12, (long) _tmp_2);
                final int _tmp_3 = value.isPrivate() ? 1 : 0;
                stmt.bindLong(13, (long) _tmp_3);
                final int _tmp_4 = value.getShowOnlyInMap() ? 1 : 0;
                stmt.bindLong(14, (long) _tmp_4);
                final int _tmp_5 = value.isFromCamera() ? 1 : 0;
                stmt.bindLong(15, (long) _tmp_5);
                stmt.bindString(16, value.getCreatedAt());
                stmt.bindString(17, value.getUpdatedAt());
                stmt.bindLong(18, value.getCommentsCount());
            }
        };
        this.insertionAdapterOfPostDetailMediaEntity = new EntityInsertionAdapter<PostDetailMediaEntity>(database) {
            @Override
            public String createQuery() {
                // Same nullif rule as for posts: a media entity with id 0 gets a fresh rowid, a
                // non-zero id replaces that row.
                return "INSERT OR REPLACE INTO `postDetailMedias` (`id`,`identifier`,`type`,`media`,`thumbnail`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PostDetailMediaEntity value) {
                // Positions 1 to 5 follow the column order id, identifier, type, media, thumbnail
                // in the INSERT above.
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getIdentifier());
                stmt.bindLong(3, value.getType());
                stmt.bindString(4, value.getMedia());
                stmt.bindString(5, value.getThumbnail());
            }
        };
        this.insertionAdapterOfPostDetailRaterEntity = new EntityInsertionAdapter<PostDetailRaterEntity>(database) {
            @Override
            public String createQuery() {
                // Same nullif rule: a rater with id 0 is stored as a new row, a non-zero id
                // replaces the row with that id.
                return "INSERT OR REPLACE INTO `postDetailRater` (`id`,`identifier`,`userId`,`username`,`profilePicture`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PostDetailRaterEntity value) {
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getIdentifier());
                stmt.bindLong(3, value.getUserId());
                stmt.bindString(4, value.getUsername());
                stmt.bindString(5, value.getProfilePicture());
            }
        };
        this.insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(database) {
            @Override
            public String createQuery() {
                // Unlike the other three inserts there is no nullif here: userId is stored exactly
                // as given, so a userId of 0 is kept as 0, and inserting a user whose userId
                // already exists replaces the stored user.
                return "INSERT OR REPLACE INTO `users` (`userId`,`username`,`nickname`,`profilePicture`,`profileRate`,`profileRatersCount`,`myProfileRate`,`locationTitle`,`location`,`posts`,`points`,`followers`,`followings`,`isFollowed`,`imBlocked`,`isBlocked`,`userCreatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserEntity value) {
                stmt.bindLong(1, value.getUserId());
                stmt.bindString(2, value.getUsername());
                stmt.bindString(3, value.getNickname());
                stmt.bindString(4, value.getProfilePicture());
                stmt.bindDouble(5, value.getProfileRate());
                stmt.bindLong(6, value.getProfileRatersCount());
                stmt.bindLong(7, value.getMyProfileRate());
                stmt.bindString(8, value.getLocationTitle());
                stmt.bindString(9, value.getLocation());
                stmt.bindLong(10, value.getPosts());
                stmt.bindLong(11, value.getPoints());
                stmt.bindLong(12, value.getFollowers());
                stmt.bindLong(13, value.getFollowings());
                // Flags go in as 1 or 0, the same encoding the joined reads decode with != 0.
                final int _tmp = value.isFollowed() ? 1 : 0;
                stmt.bindLong(14, (long) _tmp);
                final int _tmp_1 = value.getImBlocked() ? 1 : 0;
                stmt.bindLong(15, (long) _tmp_1);
                final int _tmp_2 = value.isBlocked() ? 1 : 0;
                stmt.bindLong(16, (long) _tmp_2);
                stmt.bindString(17, value.getUserCreatedAt());
            }
        };
        this.deletionAdapterOfPostDetailMediaEntity = new EntityDeletionOrUpdateAdapter<PostDetailMediaEntity>(database) {
            @Override
            public String createQuery() {
                // handleMultiple in deleteMedias runs this once per entity, binding only its id.
                return "DELETE FROM `postDetailMedias` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PostDetailMediaEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.deletePostStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // SQLite table names are case-insensitive, so postdetail here names the same table
                // as `postDetail` in the inserts.
                final String _query = "delete from postdetail where identifier = ?";
                return _query;
            }
        };
        this.updatePostWithStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // lng comes before lat in this SET list, so updatePostWith binds lng to position 1
                // and lat to position 2 even though its parameters list lat first.
                final String _query = "update postdetail set  lng = ?, lat = ?, canRate = ?, isGhost = ?, canComment = ?, isPrivate = ?, body = ? where identifier = ?";
                return _query;
            }
        };
        this.updatePostRateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Position order is rate, myRate, rateCount; updatePostRate binds in this order,
                // not in the order of its own parameters.
                final String _query = "update postdetail set rate = ?, myRate = ?, rateCount = ? where identifier = ?";
                return _query;
            }
        };
        this.deletePostRateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Both conditions must match, so only one user's rating row on one post is
                // removed; that user's rows on other posts stay.
                final String _query = "delete from postdetailrater where userId = ? and identifier = ?";
                return _query;
            }
        };
        this.clearZalmeVexStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Clears every post row in one statement; with no WHERE clause there is nothing to
                // bind.
                final String _query = "delete from postdetail";
                return _query;
            }
        };
        this.resetPostIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // This only resets the AUTOINCREMENT counter and does not touch postDetail rows.
                // SQLite still picks an id above the largest one present, so numbering restarts at
                // 1 only once the table is empty, for example after clearZalmeVex.
                final String _query = "UPDATE sqlite_sequence SET seq = 0 WHERE name = 'postDetail'";
                // The name in the WHERE clause is compared as a string, so it must match the table
                // name exactly as sqlite_sequence stores it.
                return _query;
            }
        };
        this.resetMediaIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Same counter reset as resetPostIdStatement, for postDetailMedias; the string
                // comparison is case-sensitive, unlike the table names in the SQL statements
                // above.
                final String _query = "UPDATE sqlite_sequence SET seq = 0 WHERE name = 'postDetailMedias'";
                return _query;
            }
        };
    }

    /**
     * Stores a single post row; the LocalPostDetail overload further down handles a post together
     * with its related rows.
     */
    @Override
    public Object insertPost(final PostDetailEntity post, final Continuation<? super Unit> $completion) {

        // The true flag runs the Callable inside a transaction on Room's executor; execute
        // suspends the caller until it completes.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {

                // If insert throws, setTransactionSuccessful is skipped and endTransaction in the
                // finally block rolls the write back.
                database.beginTransaction();
                try {

                    insertionAdapterOfPostDetailEntity.insert(post);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertPostRater(final PostDetailRaterEntity rater,
                                  final Continuation<? super Unit> $completion) {


        // Runs the interface's default insertPostRater body inside withTransaction, so any DAO
        // calls that body makes share one transaction and are rolled back together if one of them
        // throws.
        return RoomDatabaseKt.withTransaction(database, (__cont) -> this.insertPostRaterLambda(rater, __cont), $completion);
    }

    @Override
    public Object clearAroundMedias(final Continuation<? super Unit> $completion) {

        // Removes every media row; posts, raters and users keep their rows.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override

            public Unit call() throws Exception {

                // Compiles a fresh statement on every call instead of using a shared one, so the
                // close in the outer finally is what frees it.
                final SupportSQLiteStatement _stmt = database.compileStatement("delete from postDetailMedias");
                try {
                    // The transaction starts after compiling, so a compile failure leaves no
                    // transaction to end.
                    database.beginTransaction();
                    try {
                        // No arguments are bound; the statement deletes the whole postDetailMedias
                        // table each time.
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    _stmt.close();
                }
            }
        }, $completion);
    }

    @Override
    public Object clearZalmeVex(final Continuation<? super Unit> $completion) {

        // Runs the shared clear statement inside a write transaction on Room's executor.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override

            public Unit call() throws Exception {

                // Nothing needs binding, so the statement is run as acquired.
                final SupportSQLiteStatement _stmt = clearZalmeVexStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Releasing in the outer finally returns the statement even when the delete or
                    // the transaction throws.
                    clearZalmeVexStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteMedias(final List<PostDetailMediaEntity> medias,
                               final Continuation<? super Unit> $completion) {
        // The whole list is deleted in one transaction: if deleting any entity throws, rows
        // already removed by earlier ones are restored on rollback.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                database.beginTransaction();
                try {
                    // handleMultiple binds each entity's id in turn and runs the delete once per
                    // entity; an empty list runs nothing.
                    deletionAdapterOfPostDetailMediaEntity.handleMultiple(medias);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deletePost(final String identifier, final Continuation<? super Unit> $completion) {

        // Deletes by identifier, so every postdetail row carrying that identifier goes, whatever
        // its id.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override

            public Unit call() throws Exception {

                final SupportSQLiteStatement _stmt = deletePostStatement.acquire();
                int _argIndex = 1;
                // Binding happens before the transaction begins; the identifier is the single
                // placeholder in the WHERE clause.
                _stmt.bindString(_argIndex, identifier);
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    // Returning the statement in the outer finally keeps it reusable whether the
                    // delete succeeded or not.
                    deletePostStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deletePostRate(final int userId, final String identifier,
                                 final Continuation<? super Unit> $completion) {
        // Deleting a rating that does not exist affects no rows and still completes normally.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = deletePostRateStatement.acquire();
                int _argIndex = 1;
                // userId fills position 1 and identifier position 2, matching the order of the
                // WHERE conditions.
                _stmt.bindLong(_argIndex, userId);
                _argIndex = 2;
                _stmt.bindString(_argIndex, identifier);
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deletePostRateStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteUserPostsWithMedias(final int userId,
                                            final Continuation<? super Unit> $completion) {

        // Hands the interface's default deleteUserPostsWithMedias body to withTransaction, so the
        // deletes it performs commit together or not at all.
        return RoomDatabaseKt.withTransaction(database, (__cont) -> this.deleteUserPostsWithMediasLambda(userId, __cont), $completion);

    }

    /**
     * Blocking read, not a suspend function, so it must run off the main thread; it returns every
     * post owned by one user with its medias, raters and owner.
     */
    @Override
    public List<LocalPostDetail> getAllPosts(final int ownerUserId) {
        // INNER join keeps only posts whose owner row exists in users; a post stored without first
        // storing its owner is left out of the list.
        final String _sql = "select * from postDetail INNER join users as owner_ on postDetail.ownerUserId = owner_.userId where postDetail.ownerUserId = ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        statement.bindLong(_argIndex, ownerUserId);
        // Room's check that this blocking call is not made from inside a suspending transaction
        // started with withTransaction.
        database.assertNotSuspendingTransaction();
        // The post query and the two relation queries run in one transaction, so all three see the
        // same data even if another write lands in between.
        database.beginTransaction();
        try {
            final Cursor _cursor = DBUtil.query(database, statement, true);
            try {
                // Columns are found by name in the joined result; this works because no column
                // name appears in both postDetail and users, so a shared name added later would
                // make these lookups ambiguous.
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
                // Two maps keyed by post identifier collect the related rows; each value list
                // starts empty and is filled by the fetch methods.
                final ArrayMap<String, ArrayList<PostDetailMediaEntity>> _collectionMedias = new ArrayMap<String, ArrayList<PostDetailMediaEntity>>();
                final ArrayMap<String, ArrayList<PostDetailRaterEntity>> _collectionRaters = new ArrayMap<String, ArrayList<PostDetailRaterEntity>>();
                // First pass only records identifiers; a post that occurs on several rows still
                // gets a single key and a single list in each map.
                while (_cursor.moveToNext()) {
                    final String _tmpKey = _cursor.getString(_cursorIndexOfIdentifier);
                    if (!_collectionMedias.containsKey(_tmpKey)) {
                        _collectionMedias.put(_tmpKey, new ArrayList<PostDetailMediaEntity>());
                    }
                    final String _tmpKey_1 = _cursor.getString(_cursorIndexOfIdentifier);
                    if (!_collectionRaters.containsKey(_tmpKey_1)) {
                        _collectionRaters.put(_tmpKey_1, new ArrayList<PostDetailRaterEntity>());
                    }
                }
                // Rewinds to before the first row so the second pass starts again from row one.
                _cursor.moveToPosition(-1);
                // Fills the medias lists in place, one IN query for up to the bind limit of
                // identifiers at a time.
                fetchRelationshipPostDetailMedias(_collectionMedias);
                // Fills the raters lists the same way, from postDetailRater.
                fetchRelationshipPostDetailRaters(_collectionRaters);
                // Sized to the number of joined rows, which is the number of items the second pass
                // adds.
                final ArrayList<LocalPostDetail> _result = new ArrayList<LocalPostDetail>(_cursor.getCount());
                // Second pass builds one LocalPostDetail per joined row, reading post columns
                // first and owner columns after.
                while (_cursor.moveToNext()) {
                    final PostDetailEntity _tmpPost;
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
                    // Any non-zero stored value reads as true; 0 reads as false.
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
                    // Constructor arguments follow the column order of the postDetail insert;
                    // changing one means changing the other.
                    _tmpPost = new PostDetailEntity(_tmpId, _tmpIdentifier, _tmpOwnerUserId, _tmpBody, _tmpLat, _tmpLng, _tmpRate, _tmpRateCount, _tmpMyRate, _tmpCanComment, _tmpCanRate, _tmpIsGhost, _tmpIsPrivate, _tmpShowOnlyInMap, _tmpIsFromCamera, _tmpCreatedAt, _tmpUpdatedAt, _tmpCommentsCount);
                    final UserEntity _tmpOwner;
                    final int _tmpUserId;
                    // The owner fields come from the users half of the same joined row, so no
                    // extra query is needed for the owner.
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
                    _tmpOwner = new UserEntity(_tmpUserId, _tmpUsername, _tmpNickname, _tmpProfilePicture, _tmpProfileRate, _tmpProfileRatersCount, _tmpMyProfileRate, _tmpLocationTitle, _tmpLocation, _tmpPosts, _tmpPoints, _tmpFollowers, _tmpFollowings, _tmpIsFollowed, _tmpImBlocked, _tmpIsBlocked, _tmpUserCreatedAt);
                    final ArrayList<PostDetailMediaEntity> _tmpMediasCollection;
                    final String _tmpKey_2;
                    // The lists are looked up by identifier again; a post key is always present
                    // here because the first pass inserted every identifier from this cursor.
                    _tmpKey_2 = _cursor.getString(_cursorIndexOfIdentifier);
                    _tmpMediasCollection = _collectionMedias.get(_tmpKey_2);
                    final ArrayList<PostDetailRaterEntity> _tmpRatersCollection;
                    final String _tmpKey_3;
                    _tmpKey_3 = _cursor.getString(_cursorIndexOfIdentifier);
                    _tmpRatersCollection = _collectionRaters.get(_tmpKey_3);
                    final LocalPostDetail _item;
                    // Two rows with the same identifier receive the same list objects, not copies.
                    _item = new LocalPostDetail(_tmpPost, _tmpMediasCollection, _tmpRatersCollection, _tmpOwner);
                    _result.add(_item);
                }
                // Marked successful only after every row was built, so an exception while reading
                // ends the read transaction without committing it.
                database.setTransactionSuccessful();
                return _result;
            } finally {
                // Closes the cursor and returns the query object to Room's pool before the
                // transaction ends.
                _cursor.close();
                statement.release();
            }
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Object insertUser(final UserEntity user, final Continuation<? super Unit> $completion) {

        // The insert runs in a transaction on Room's executor; an existing user with the same
        // userId is replaced.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override

            public Unit call() throws Exception {

                database.beginTransaction();
                try {
                    insertionAdapterOfUserEntity.insert(user);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertMedias(final List<PostDetailMediaEntity> medias,
                               final Continuation<? super Unit> $completion) {

        // All medias go in one transaction: a failure on any item rolls back the whole list, and
        // each id of 0 receives its own new rowid.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override

            public Unit call() throws Exception {

                database.beginTransaction();
                try {
                    insertionAdapterOfPostDetailMediaEntity.insert(medias);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insertPostRaters(final List<PostDetailRaterEntity> raters,
                                   final Continuation<? super Unit> $completion) {

        // Same single-transaction batch insert as insertMedias, for rater rows.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override

            public Unit call() throws Exception {

                database.beginTransaction();
                try {
                    insertionAdapterOfPostDetailRaterEntity.insert(raters);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    /**
     * Observable version of the joined read for a single post identifier; Room re-runs the
     * Callable whenever one of the observed tables changes.
     */
    @Override
    public Flow<LocalPostDetail> getPostFlow(final String identifier) {

        // INNER join again: if the owner row is missing, no row matches and the flow emits null.
        final String _sql = "select * from postDetail INNER join users as owner_ on postdetail.ownerUserId = owner_.userId where postDetail.identifier = ?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        statement.bindString(_argIndex, identifier);
        // Lists all four tables the result depends on, so a change to a media, rater, post or user
        // row triggers a new emission.
        return CoroutinesRoom.createFlow(database, true, new String[]{"postDetailMedias", "postDetailRater", "postDetail", "users"}, new Callable<LocalPostDetail>() {
            @Override

            public void finalize() {
                statement.release();
            }

            @Override
            public LocalPostDetail call() throws Exception {

                // Each run reads the post and its two relations inside one transaction, so one
                // emission never mixes data from before and after a write.
                database.beginTransaction();
                try {
                    final Cursor _cursor = DBUtil.query(database, statement, true);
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
                        final androidx.collection.ArrayMap<String, ArrayList<PostDetailMediaEntity>> _collectionMedias = new androidx.collection.ArrayMap<String, ArrayList<PostDetailMediaEntity>>();
                        final androidx.collection.ArrayMap<String, ArrayList<PostDetailRaterEntity>> _collectionRaters = new androidx.collection.ArrayMap<String, ArrayList<PostDetailRaterEntity>>();
                        // Usually one identifier is collected, but every row is still scanned so
                        // each map holds a key for the post.
                        while (_cursor.moveToNext()) {
                            final String _tmpKey = _cursor.getString(_cursorIndexOfIdentifier);
                            if (!_collectionMedias.containsKey(_tmpKey)) {
                                _collectionMedias.put(_tmpKey, new ArrayList<PostDetailMediaEntity>());
                            }
                            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfIdentifier);
                            if (!_collectionRaters.containsKey(_tmpKey_1)) {
                                _collectionRaters.put(_tmpKey_1, new ArrayList<PostDetailRaterEntity>());
                            }
                        }

                        _cursor.moveToPosition(-1);

                        fetchRelationshipPostDetailMedias(_collectionMedias);
                        fetchRelationshipPostDetailRaters(_collectionRaters);
                        final LocalPostDetail _result;
                        // Only the first joined row becomes the result; extra rows with the same
                        // identifier are ignored.
                        if (_cursor.moveToFirst()) {
                            final PostDetailEntity _tmpPost;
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
                            _tmpPost = new PostDetailEntity(_tmpId, _tmpIdentifier, _tmpOwnerUserId, _tmpBody, _tmpLat, _tmpLng, _tmpRate, _tmpRateCount, _tmpMyRate, _tmpCanComment, _tmpCanRate, _tmpIsGhost, _tmpIsPrivate, _tmpShowOnlyInMap, _tmpIsFromCamera, _tmpCreatedAt, _tmpUpdatedAt, _tmpCommentsCount);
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
                            _tmpOwner = new UserEntity(_tmpUserId, _tmpUsername, _tmpNickname, _tmpProfilePicture, _tmpProfileRate, _tmpProfileRatersCount, _tmpMyProfileRate, _tmpLocationTitle, _tmpLocation, _tmpPosts, _tmpPoints, _tmpFollowers, _tmpFollowings, _tmpIsFollowed, _tmpImBlocked, _tmpIsBlocked, _tmpUserCreatedAt);
                            final ArrayList<PostDetailMediaEntity> _tmpMediasCollection;
                            final String _tmpKey_2;
                            _tmpKey_2 = _cursor.getString(_cursorIndexOfIdentifier);
                            _tmpMediasCollection = _collectionMedias.get(_tmpKey_2);
                            final ArrayList<PostDetailRaterEntity> _tmpRatersCollection;
                            final String _tmpKey_3;
                            _tmpKey_3 = _cursor.getString(_cursorIndexOfIdentifier);
                            _tmpRatersCollection = _collectionRaters.get(_tmpKey_3);
                            _result = new LocalPostDetail(_tmpPost, _tmpMediasCollection, _tmpRatersCollection, _tmpOwner);
                        } else {
                            // No matching post, or a post without its owner row, yields null,
                            // which the flow emits as a value.
                            _result = null;
                        }
                        database.setTransactionSuccessful();
                        return _result;
                    } finally {
                        _cursor.close();
                    }
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Object isPostExist(final String identifier,
                              final Continuation<? super Boolean> $completion) {
        // exists() yields exactly one row holding 1 if any matching post is present and 0
        // otherwise.
        final String _sql = "select exists(select * from postdetail where identifier = ?)";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        statement.bindString(_argIndex, identifier);
        // Lets coroutine cancellation cancel the running query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false means no transaction is opened; a single read needs none.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, statement, false);
                final Boolean _result;
                try {
                    if (_cursor.moveToFirst()) {
                        final int _tmp;
                        // The exists() value sits in column 0; for example 1 becomes true and 0
                        // becomes false.
                        _tmp = _cursor.getInt(0);
                        _result = _tmp != 0;
                    } else {
                        // Fallback when the cursor has no row at all; exists() itself always
                        // returns one row.
                        _result = false;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    // The query object is used only for this one call, so it is released as soon
                    // as the cursor is closed.
                    statement.release();
                }
            }
        }, $completion);
    }

    /**
     * Delegates to the interface's default insertPostRater body; it is the block that
     * insertPostRater runs inside withTransaction.
     */
    private Object insertPostRaterLambda(final PostDetailRaterEntity rater,
                                         final Continuation<? super Unit> $completion) {
        return PostDetailDao.DefaultImpls.insertPostRater(this, rater, $completion);
    }

    /**
     * Delegates to the default insertPost body for a LocalPostDetail; it runs inside the
     * transaction opened by insertPost below.
     */
    private Object insertPostLambda(final LocalPostDetail post,
                                    final Continuation<? super Unit> $completion) {
        return PostDetailDao.DefaultImpls.insertPost(this, post, $completion);
    }

    /**
     * Delegates to the default resetTable body; it runs inside the transaction opened by
     * resetTable.
     */
    private Object resetTableLambda(final Continuation<? super Unit> $completion) {
        return PostDetailDao.DefaultImpls.resetTable(this, $completion);
    }

    /**
     * Delegates to the default deleteUserPostsWithMedias body for the given userId inside the
     * transaction opened by the public method.
     */
    private Object deleteUserPostsWithMediasLambda(final int userId,
                                                   final Continuation<? super Unit> $completion) {
        return PostDetailDao.DefaultImpls.deleteUserPostsWithMedias(this, userId, $completion);
    }

    @Override
    public Object insertPost(final LocalPostDetail post,
                             final Continuation<? super Unit> $completion) {

        // Overload for a full LocalPostDetail: the default body runs inside withTransaction, so
        // the inserts it makes land together or not at all.
        return RoomDatabaseKt.withTransaction(database, (__cont) -> this.insertPostLambda(post, __cont), $completion);
    }

    @Override
    public Object updatePostRate(final String identifier, final float rate,
                                 final int rateCount, final int myRate,
                                 final Continuation<? super Unit> $completion) {

        // Updates the rating of one post in a write transaction; an unknown identifier updates no
        // rows and still completes normally.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override

            public Unit call() throws Exception {

                final SupportSQLiteStatement _stmt = updatePostRateStatement.acquire();

                int _argIndex = 1;

                // Positions follow the SQL SET list: rate at 1, myRate at 2, rateCount at 3,
                // identifier at 4. For example rate 4.5, rateCount 10, myRate 5 binds 4.5, 5, 10.
                _stmt.bindDouble(_argIndex, rate);
                _argIndex = 2;
                _stmt.bindLong(_argIndex, myRate);
                _argIndex = 3;
                _stmt.bindLong(_argIndex, rateCount);
                _argIndex = 4;
                _stmt.bindString(_argIndex, identifier);
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updatePostRateStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object updatePostWith(final String lat, final String lng, final boolean canRate,
                                 final boolean isGhost, final boolean canComment,
                                 final boolean isPrivate, String body,
                                 final String identifier, final Continuation<? super Unit> $completion) {
        // Rewrites the editable fields of one post; columns not named in the SQL keep their stored
        // values.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override

            public Unit call() throws Exception {

                final SupportSQLiteStatement _stmt = updatePostWithStatement.acquire();

                int _argIndex = 1;

                // lng goes to position 1 and lat to position 2, as the SQL lists lng first.
                _stmt.bindString(_argIndex, lng);
                _argIndex = 2;
                _stmt.bindString(_argIndex, lat);
                _argIndex = 3;
                // Flags are bound as 1 or 0, the same encoding the inserts use.
                final int _tmp = canRate ? 1 : 0;
                _stmt.bindLong(_argIndex, (long) _tmp);
                _argIndex = 4;
                final int _tmp_1 = isGhost ? 1 : 0;
                _stmt.bindLong(_argIndex, (long) _tmp_1);
                _argIndex = 5;
                final int _tmp_2 = canComment ? 1 : 0;
                _stmt.bindLong(_argIndex, (long) _tmp_2);
                _argIndex = 6;
                final int _tmp_3 = isPrivate ? 1 : 0;
                _stmt.bindLong(_argIndex, (long) _tmp_3);
                _argIndex = 7;
                // body is bound with bindString like the other text values in this update.
                _stmt.bindString(_argIndex, body);
                _argIndex = 8;
                // The identifier fills the last placeholder, in the WHERE clause.
                _stmt.bindString(_argIndex, identifier);
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    updatePostWithStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object resetTable(final Continuation<? super Unit> $completion) {

        // Hands the default resetTable body to withTransaction, so all of its steps commit
        // together or are rolled back together.
        return RoomDatabaseKt.withTransaction(database, (__cont) -> this.resetTableLambda(__cont), $completion);
    }

    @Override
    public Object resetPostId(final Continuation<? super Unit> $completion) {

        // Resets the counter in its own write transaction; no rows in postDetail change.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override

            public Unit call() throws Exception {

                // Nothing is bound; the table name is fixed in the SQL.
                final SupportSQLiteStatement _stmt = resetPostIdStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    resetPostIdStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object resetMediaId(final Continuation<? super Unit> $completion) {

        // Same counter reset for postDetailMedias, run in its own write transaction.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override

            public Unit call() throws Exception {

                final SupportSQLiteStatement _stmt = resetMediaIdStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        _stmt.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    resetMediaIdStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    public static List<Class<?>> getRequiredConverters() {

        // No type converters are needed: every column here is stored as text, integer or real
        // directly.
        return Collections.emptyList();
    }

    /**
     * Wraps the fetch so one chunk of keys can be passed as a single call; it returns Unit and
     * fills the chunk's lists in place.
     */
    private Unit fetchPostMediasLambda(ArrayMap<String, ArrayList<PostDetailMediaEntity>> arg) {
        fetchRelationshipPostDetailMedias(arg);
        return Unit.INSTANCE;
    }

    /**
     * Same wrapper for rater chunks.
     */
    private Unit fetchPostRatersLambda(ArrayMap<String, ArrayList<PostDetailRaterEntity>> arg) {
        fetchRelationshipPostDetailRaters(arg);
        return Unit.INSTANCE;
    }

    /**
     * Fills each list in _map with the media rows whose identifier equals that list's key; keys
     * with no media rows keep an empty list.
     */
    private void fetchRelationshipPostDetailMedias(
            final ArrayMap<String, ArrayList<PostDetailMediaEntity>> _map) {
        final Set<String> __mapKeySet = _map.keySet();

        // No keys means no query; building an IN clause with no placeholders is avoided.
        if (__mapKeySet.isEmpty()) {

            return;
        }
        // Larger maps are split so no single query binds more than the bind limit. If the limit
        // were 999, 2500 keys would run as chunks of 999, 999 and 502.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {

            // Fetch in chunks that stay within SQLite's bind-parameter limit.
            ArrayMap<String, ArrayList<PostDetailMediaEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<PostDetailMediaEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // The chunk holds the same list objects as _map, so rows added through the chunk
                // land in the lists the caller reads.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // A full chunk is fetched at once and then cleared for reuse; since a chunk never
                // exceeds the limit, the recursive call goes straight to the single-query path.
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    fetchPostMediasLambda(_tmpInnerMap);
                    _tmpInnerMap.clear();
                    _tmpIndex = 0;
                }
            }
            // Fetches the leftover keys that did not fill a whole chunk.
            if (_tmpIndex > 0) {
                fetchPostMediasLambda(_tmpInnerMap);
            }

            // All keys were served by the chunks, so the single-query path below must not run as
            // well.
            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`identifier`,`type`,`media`,`thumbnail` FROM `postDetailMedias` WHERE `identifier` IN (");
        final int _inputSize = __mapKeySet.size();
        // Appends one placeholder per key; for example 3 keys give IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One bound argument per key and no others.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Binds the keys in key-set order, starting at position 1.
        for (String _item : __mapKeySet) {
            _stmt.bindString(_argIndex, _item);
            _argIndex++;
        }
        final Cursor _cursor = DBUtil.query(database, _stmt, false);
        try {
            // If the identifier column cannot be found, the method returns and every list stays
            // empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "identifier");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Fixed positions match the column order in the SELECT built above, so reordering
            // those columns means changing these too.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfIdentifier = 1;
            final int _cursorIndexOfType = 2;
            final int _cursorIndexOfMedia = 3;
            final int _cursorIndexOfThumbnail = 4;
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                final ArrayList<PostDetailMediaEntity> _tmpRelation = _map.get(_tmpKey);
                // Rows whose identifier is not a key in the map are skipped.
                if (_tmpRelation != null) {
                    final PostDetailMediaEntity _item_1;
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
                    _item_1 = new PostDetailMediaEntity(_tmpId, _tmpIdentifier, _tmpType, _tmpMedia, _tmpThumbnail);
                    // Rows are appended in cursor order; the query has no ORDER BY.
                    _tmpRelation.add(_item_1);
                }
            }

        } finally {
            // The cursor is closed even when reading a row throws.
            _cursor.close();
        }
    }

    /**
     * Fills each list in _map with the rater rows of that post identifier; posts with no raters
     * keep an empty list.
     */
    private void fetchRelationshipPostDetailRaters(
            final ArrayMap<String, ArrayList<PostDetailRaterEntity>> _map) {
        final Set<String> __mapKeySet = _map.keySet();

        // Empty input returns at once without querying.
        if (__mapKeySet.isEmpty()) {

            return;
        }
        // Same chunking as for medias, keeping each query within the bind limit.
        if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {

            // Fetch in chunks that stay within SQLite's bind-parameter limit.
            ArrayMap<String, ArrayList<PostDetailRaterEntity>> _tmpInnerMap = new ArrayMap<String, ArrayList<PostDetailRaterEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
            int _tmpIndex = 0;
            int _mapIndex = 0;
            final int _limit = _map.size();
            while (_mapIndex < _limit) {
                // Chunk values are the caller's own lists, so the fetched raters reach them
                // directly.
                _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
                _mapIndex++;
                _tmpIndex++;
                // Each full chunk is fetched and then emptied before the next keys are added.
                if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                    fetchPostRatersLambda(_tmpInnerMap);
                    _tmpInnerMap.clear();
                    _tmpIndex = 0;
                }
            }
            // Fetches the last partial chunk, if any.
            if (_tmpIndex > 0) {
                fetchPostRatersLambda(_tmpInnerMap);
            }

            return;
        }
        final StringBuilder _stringBuilder = new StringBuilder("SELECT `id`,`identifier`,`userId`,`username`,`profilePicture` FROM `postDetailRater` WHERE `identifier` IN (");
        final int _inputSize = __mapKeySet.size();
        // Adds one placeholder per key, matching the loop that binds them.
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
        final Cursor _cursor = DBUtil.query(database, _stmt, false);
        try {
            // A missing identifier column leaves every rater list empty.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "identifier");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Positions match the SELECT column order id, identifier, userId, username,
            // profilePicture.
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfIdentifier = 1;
            final int _cursorIndexOfUserId = 2;
            final int _cursorIndexOfUsername = 3;
            final int _cursorIndexOfProfilePicture = 4;
            while (_cursor.moveToNext()) {
                final String _tmpKey = _cursor.getString(_itemKeyIndex);
                final ArrayList<PostDetailRaterEntity> _tmpRelation = _map.get(_tmpKey);
                // A rater row is attached only when its identifier is one of the requested keys.
                if (_tmpRelation != null) {
                    final PostDetailRaterEntity _item_1;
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
                    _item_1 = new PostDetailRaterEntity(_tmpId, _tmpIdentifier, _tmpUserId, _tmpUsername, _tmpProfilePicture);
                    _tmpRelation.add(_item_1);
                }
            }

        } finally {
            // The cursor is closed on every path, including a failed row read.
            _cursor.close();
        }
    }

    // Static entry points used by the Dao*Router transaction lambdas; each runs the interface's default body.
    static Object insertPostRaterDefault(PostDetailDao_Impl dao, PostDetailRaterEntity rater, Continuation continuation) {
        return PostDetailDao.DefaultImpls.insertPostRater(dao, rater, continuation);
    }

    static Object insertPostDefault(PostDetailDao_Impl dao, LocalPostDetail post, Continuation continuation) {
        // Takes the DAO as an explicit argument and delegates to the default insertPost body for a
        // LocalPostDetail.
        return PostDetailDao.DefaultImpls.insertPost(dao, post, continuation);
    }

    // Public: app.click.ActionHandler kind 3 (a transaction lambda) calls it from another package.
    public static Object resetTableDefault(PostDetailDao_Impl dao, Continuation continuation) {
        // Delegates to the default resetTable body for the DAO passed in.
        return PostDetailDao.DefaultImpls.resetTable(dao, continuation);
    }
}
