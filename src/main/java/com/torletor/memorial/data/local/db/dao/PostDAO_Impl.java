/*
 * Keeps posts, their media, their raters and their owning users in a local Room/SQLite database,
 * and offers each operation as a suspend call, a Flow or a blocking call. The constructor sets up
 * one insertion or deletion adapter per entity and one reusable statement per fixed update or
 * delete. Write methods either pass entities to an adapter, or acquire a statement, bind it, run
 * it inside a transaction and release it. Joined reads link posts to users by owner id, then fill
 * media and rater lists keyed by post identifier in a second cursor pass. Composite operations run
 * the PostDAO interface's default bodies inside one withTransaction call.
 */
package com.torletor.memorial.data.local.db.dao;

import kotlin.Unit;

import kotlin.coroutines.Continuation;


import androidx.room.CoroutinesRoom;

import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import kotlinx.coroutines.flow.Flow;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.torletor.memorial.data.local.db.entity.UserEntity;
import com.torletor.memorial.data.local.db.entity.profilePost.MediaEntity;
import com.torletor.memorial.data.local.db.entity.profilePost.PostEntity;
import com.torletor.memorial.data.local.db.entity.profilePost.PostRaterEntity;
import com.torletor.memorial.data.local.db.postitem.LocalPost;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import androidx.collection.ArrayMap;

/**
 * Every field is assigned once in the constructor and never reassigned; per-call state lives only
 * in local variables, cursors and the statements acquired for the length of one call.
 */
public final class PostDAO_Impl implements PostDAO {
    /**
     * The database that every adapter, shared statement, query and transaction in this class runs
     * against; all helpers built in the constructor are tied to this one instance.
     */
    private final RoomDatabase __db;
    /**
     * Deletion adapters build a DELETE keyed only on the entity's id column, so the other fields
     * of a passed entity have no effect on which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter<MediaEntity> __deletionAdapterOfMediaEntity;
    private final EntityDeletionOrUpdateAdapter<PostEntity> __deletionAdapterOfPostEntity;
    /**
     * Insertion adapters use INSERT OR REPLACE: inserting an entity whose key already exists
     * replaces the stored row rather than failing with a constraint error.
     */
    private final EntityInsertionAdapter<MediaEntity> __insertionAdapterOfMediaEntity;
    private final EntityInsertionAdapter<PostEntity> __insertionAdapterOfPostEntity;
    private final EntityInsertionAdapter<PostRaterEntity> __insertionAdapterOfPostRaterEntity;
    private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;
    /**
     * A SharedSQLiteStatement hands out the same statement object through acquire; each method
     * that acquires one releases it in a finally block so the next call can reuse it.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearTable;
    private final SharedSQLiteStatement __preparedStmtOfDeletePost;
    private final SharedSQLiteStatement __preparedStmtOfDeletePostRate;
    private final SharedSQLiteStatement __preparedStmtOfDeleteUser;
    private final SharedSQLiteStatement __preparedStmtOfUpdatePost;
    private final SharedSQLiteStatement __preparedStmtOfUpdatePostRate;
    private final SharedSQLiteStatement __preparedStmtOfUpdatePostWith;
    private final SharedSQLiteStatement __preparedStmtOfUpdateProfileRate;
    private final SharedSQLiteStatement __preparedStmtOfUpdateUser;
    private final SharedSQLiteStatement __preparedStmtOfUpdateUserFollowState;
    private final SharedSQLiteStatement __preparedStmtOfUpdateUserPoints;
    private final SharedSQLiteStatement __preparedStmtOfUpdateUserPosts;

    /**
     * Only SQL text and bind logic are fixed here; each shared statement is compiled when it is
     * first acquired, not during construction.
     */
    public PostDAO_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // Binds the 19 post columns in exactly the order the INSERT column list names them; adding
        // or moving a column means changing the SQL string and this bind order together.
        this.__insertionAdapterOfPostEntity = new EntityInsertionAdapter<PostEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif turns a bound id of 0 into NULL, so a post that has no id yet is inserted
                // without one and the key column's own rule applies; any non-zero id is written as
                // given and, with OR REPLACE, overwrites the row holding that id.
                return "INSERT OR REPLACE INTO `posts` (`id`,`identifier`,`ownerUserId`,`body`,`lat`,`lng`,`rate`,`rateCount`,`myRate`,`canComment`,`canRate`,`isGhost`,`isPrivate`,`showOnlyInMap`,`isFromCamera`,`createdAt`,`updatedAt`,`page`,`commentsCount`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PostEntity value) {
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getIdentifier());
                stmt.bindLong(3, value.getOwnerUserId());
                stmt.bindString(4, value.getBody());
                stmt.bindString(5, value.getLat());
                stmt.bindString(6, value.getLng());
                // rate is bound as a double but every reader below uses getFloat, so it comes back
                // at float precision.
                stmt.bindDouble(7, value.getRate());
                stmt.bindLong(8, value.getRateCount());
                stmt.bindLong(9, value.getMyRate());
                // Booleans are stored as 1 or 0; the readers convert them back with != 0, so any
                // non-zero stored value reads as true.
                stmt.bindLong(10, value.getCanComment() ? 1L : 0L);
                stmt.bindLong(11, value.getCanRate() ? 1L : 0L);
                stmt.bindLong(12, value.isGhost() ? 1L : 0L);
                stmt.bindLong(13, value.isPrivate() ? 1L : 0L);
                stmt.bindLong(14, value.getShowOnlyInMap() ? 1L : 0L);
                stmt.bindLong(15, value.isFromCamera() ? 1L : 0L);
                stmt.bindString(16, value.getCreatedAt());
                stmt.bindString(17, value.getUpdatedAt());
                stmt.bindLong(18, value.getPage());
                stmt.bindLong(19, value.getCommentsCount());
            }
        };
        // Raters follow the same pattern as posts: an id of 0 becomes NULL through nullif, and the
        // identifier column is what later links each rater row to its post.
        this.__insertionAdapterOfPostRaterEntity = new EntityInsertionAdapter<PostRaterEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `postRater` (`id`,`identifier`,`userId`,`username`,`profilePicture`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PostRaterEntity value) {
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getIdentifier());
                stmt.bindLong(3, value.getUserId());
                stmt.bindString(4, value.getUsername());
                stmt.bindString(5, value.getProfilePicture());
            }
        };
        // Media rows carry the post identifier in their identifier column; the relationship fetch
        // near the end of this class groups media into per-post lists by that value.
        this.__insertionAdapterOfMediaEntity = new EntityInsertionAdapter<MediaEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `medias` (`id`,`identifier`,`type`,`media`,`thumbnail`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MediaEntity value) {
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getIdentifier());
                stmt.bindLong(3, value.getType());
                stmt.bindString(4, value.getMedia());
                stmt.bindString(5, value.getThumbnail());
            }
        };
        // The user INSERT has no nullif wrapper, so userId is stored exactly as passed, including
        // 0, and an existing user with the same id is replaced as a whole row.
        this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `users` (`userId`,`username`,`nickname`,`profilePicture`,`profileRate`,`profileRatersCount`,`myProfileRate`,`locationTitle`,`location`,`posts`,`points`,`followers`,`followings`,`isFollowed`,`imBlocked`,`isBlocked`,`userCreatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserEntity value) {
                // Placeholder order follows the 17-column list in the SQL above; the booleans at
                // 14 to 16 are written as 1 or 0 like the post flags.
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
                stmt.bindLong(14, value.isFollowed() ? 1L : 0L);
                stmt.bindLong(15, value.getImBlocked() ? 1L : 0L);
                stmt.bindLong(16, value.isBlocked() ? 1L : 0L);
                stmt.bindString(17, value.getUserCreatedAt());
            }
        };
        // Used by deleteMedias; only getId() is read, so the row removed is the one whose id
        // equals the entity's id whatever its other fields hold.
        this.__deletionAdapterOfMediaEntity = new EntityDeletionOrUpdateAdapter<MediaEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `medias` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MediaEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
        // Used by deletePostItem, which removes by numeric id, whereas deletePost removes by
        // identifier string through a shared statement.
        this.__deletionAdapterOfPostEntity = new EntityDeletionOrUpdateAdapter<PostEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `posts` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PostEntity value) {
                stmt.bindLong(1, value.getId());
            }
        };
        // Overwrites seven user columns in one statement; updateUser binds in this SQL order,
        // which differs from the order of that method's parameters.
        this.__preparedStmtOfUpdateUser = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update users set followers = ?, followings = ?, posts = ?, profilePicture = ?, nickname = ?, isFollowed = ?, username = ? where userId = ?";
            }
        };
        // Narrow update for follow changes: only followers and isFollowed change, the rest of the
        // user row stays as stored.
        this.__preparedStmtOfUpdateUserFollowState = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update users set followers = ?, isFollowed = ? where userId = ?";
            }
        };
        // Keyed by the identifier string, not the numeric id, so every posts row holding that
        // identifier is updated together.
        this.__preparedStmtOfUpdatePost = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update posts set isGhost = ?, canRate = ?, canComment = ?, updatedAt = ? where identifier = ?";
            }
        };
        // The SQL sets lng before lat while updatePostWith receives lat before lng; the binder in
        // that method follows this SQL order.
        this.__preparedStmtOfUpdatePostWith = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update posts set  lng = ?, lat = ?, canRate = ?, isGhost = ?, canComment = ?, isPrivate = ?, body = ? where identifier = ?";
            }
        };
        // This statement touches only the posts table; rows in medias and postRater that carry the
        // same identifier are not part of it.
        this.__preparedStmtOfDeletePost = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from posts where identifier = ?";
            }
        };
        // Empties posts only; users, medias and postRater keep their rows.
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from posts";
            }
        };
        // Column order is rate, myRate, rateCount, unlike the newRate, count, myRate order of
        // updatePostRate's parameters, so that method binds myRate second and count third.
        this.__preparedStmtOfUpdatePostRate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update posts set rate = ?, myRate = ?, rateCount = ? where identifier = ?";
            }
        };
        // Sets a user's stored posts counter to an absolute value supplied by the caller; it does
        // not count posts rows.
        this.__preparedStmtOfUpdateUserPosts = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update users set posts = ? where userId = ?";
            }
        };
        // Writes the three profile rating columns together so the average, the number of raters
        // and the caller's own rating change in one statement.
        this.__preparedStmtOfUpdateProfileRate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update users set profileRate = ?, profileRatersCount = ?, myProfileRate = ? where userId = ?";
            }
        };
        this.__preparedStmtOfUpdateUserPoints = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "update users set points = ? where userId = ?";
            }
        };
        // Removes the user row only; posts owned by that user stay in posts but drop out of the
        // joined reads, which use an INNER join on owner id.
        this.__preparedStmtOfDeleteUser = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from users where userId = ?";
            }
        };
        // Both conditions must match, so only one user's rater entry on one post is removed.
        this.__preparedStmtOfDeletePostRate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "delete from postRater where userId = ? and identifier = ?";
            }
        };
    }

    /**
     * Returns an empty list because every column here is bound and read directly as a number,
     * boolean or string, with no type converter in between.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object clearTable(Continuation<? super Unit> continuation) {
        // The true flag runs the callable in Room's transaction context; the explicit begin and
        // end inside still decide whether the delete commits.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = PostDAO_Impl.this.__preparedStmtOfClearTable.acquire();
                try {
                    // If executeUpdateDelete throws, setTransactionSuccessful is skipped and
                    // endTransaction rolls the delete back.
                    PostDAO_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        PostDAO_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        PostDAO_Impl.this.__db.endTransaction();
                    }
                } finally {
                    // Release sits in the outer finally so the statement goes back for reuse
                    // whether the transaction committed or failed.
                    PostDAO_Impl.this.__preparedStmtOfClearTable.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteMedias(final List<MediaEntity> medias, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                PostDAO_Impl.this.__db.beginTransaction();
                try {
                    // handleMultiple runs the id-based DELETE once per list item inside this
                    // single transaction, so either all listed media are removed or, on failure,
                    // none are; an empty list changes nothing and commits.
                    PostDAO_Impl.this.__deletionAdapterOfMediaEntity.handleMultiple(medias);
                    PostDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PostDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deletePost(final String identifier, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = PostDAO_Impl.this.__preparedStmtOfDeletePost.acquire();
                // The identifier fills the single placeholder; an identifier with no stored post
                // simply deletes zero rows and the transaction still commits.
                acquire.bindString(1, identifier);
                try {
                    PostDAO_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        PostDAO_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        PostDAO_Impl.this.__db.endTransaction();
                    }
                } finally {
                    PostDAO_Impl.this.__preparedStmtOfDeletePost.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deletePostItem(final PostEntity post, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                PostDAO_Impl.this.__db.beginTransaction();
                try {
                    // handle runs one DELETE matched on the post's numeric id, not on its
                    // identifier string.
                    PostDAO_Impl.this.__deletionAdapterOfPostEntity.handle(post);
                    PostDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PostDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deletePostRate(final int userId, final String identifier, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = PostDAO_Impl.this.__preparedStmtOfDeletePostRate.acquire();
                // userId goes to placeholder 1 and identifier to placeholder 2, matching "userId =
                // ? and identifier = ?" in that order.
                acquire.bindLong(1, userId);
                acquire.bindString(2, identifier);
                try {
                    PostDAO_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        PostDAO_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        PostDAO_Impl.this.__db.endTransaction();
                    }
                } finally {
                    PostDAO_Impl.this.__preparedStmtOfDeletePostRate.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteUser(final int userId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = PostDAO_Impl.this.__preparedStmtOfDeleteUser.acquire();
                // Only the users row with this id is deleted; see the note on the statement about
                // posts that lose their owner.
                acquire.bindLong(1, userId);
                try {
                    PostDAO_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        PostDAO_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        PostDAO_Impl.this.__db.endTransaction();
                    }
                } finally {
                    PostDAO_Impl.this.__preparedStmtOfDeleteUser.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteUserPostsWithMedias(final int userId, Continuation<? super Unit> continuation) {
        // The interface's default body runs inside withTransaction, so every DAO call it makes
        // joins one transaction and all of its deletes commit or roll back together.
        return RoomDatabaseKt.withTransaction(this.__db,
                transactionContinuation -> PostDAO.DefaultImpls.deleteUserPostsWithMedias(this, userId, transactionContinuation),
                continuation);
    }

    /**
     * One-shot suspend read of every post for an owner, each joined with its owner row, media and
     * raters; the cursor is walked twice, first to collect identifiers, then to build results.
     */
    @Override
    public Object getAllPosts(final int ownerUserId, Continuation<? super List<LocalPost>> continuation) {
        // INNER join leaves out any post whose ownerUserId has no users row. Post and user columns
        // share no names, so the select * columns can be found by name below without ambiguity.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from posts INNER join users as owner_ on posts.ownerUserId = owner_.userId where posts.ownerUserId = ?", 1);
        acquire.bindLong(1, ownerUserId);
        // Lets a cancelled coroutine abort the query while it is still running.
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, true, cancellationSignal, new Callable<List<LocalPost>>() {
            @Override
            public List<LocalPost> call() throws Exception {
                // Reading the join and then the media and rater tables inside one transaction
                // keeps all three reads on the same database state.
                PostDAO_Impl.this.__db.beginTransaction();
                try {
                    Cursor query = DBUtil.query(PostDAO_Impl.this.__db, acquire, true);
                    try {
                        // Indices are looked up by name once per query; getColumnIndexOrThrow
                        // throws if a column is missing, so a schema mismatch fails here rather
                        // than later.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                        int identifierIndex = CursorUtil.getColumnIndexOrThrow(query, "identifier");
                        int ownerUserIdIndex = CursorUtil.getColumnIndexOrThrow(query, "ownerUserId");
                        int bodyIndex = CursorUtil.getColumnIndexOrThrow(query, "body");
                        int latIndex = CursorUtil.getColumnIndexOrThrow(query, "lat");
                        int lngIndex = CursorUtil.getColumnIndexOrThrow(query, "lng");
                        int rateIndex = CursorUtil.getColumnIndexOrThrow(query, "rate");
                        int rateCountIndex = CursorUtil.getColumnIndexOrThrow(query, "rateCount");
                        int myRateIndex = CursorUtil.getColumnIndexOrThrow(query, "myRate");
                        int canCommentIndex = CursorUtil.getColumnIndexOrThrow(query, "canComment");
                        int canRateIndex = CursorUtil.getColumnIndexOrThrow(query, "canRate");
                        int isGhostIndex = CursorUtil.getColumnIndexOrThrow(query, "isGhost");
                        int isPrivateIndex = CursorUtil.getColumnIndexOrThrow(query, "isPrivate");
                        int showOnlyInMapIndex = CursorUtil.getColumnIndexOrThrow(query, "showOnlyInMap");
                        int isFromCameraIndex = CursorUtil.getColumnIndexOrThrow(query, "isFromCamera");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                        int pageIndex = CursorUtil.getColumnIndexOrThrow(query, "page");
                        int commentsCountIndex = CursorUtil.getColumnIndexOrThrow(query, "commentsCount");
                        // From here on the indices belong to the joined users columns.
                        int userIdIndex = CursorUtil.getColumnIndexOrThrow(query, "userId");
                        int usernameIndex = CursorUtil.getColumnIndexOrThrow(query, "username");
                        int nicknameIndex = CursorUtil.getColumnIndexOrThrow(query, "nickname");
                        int profilePictureIndex = CursorUtil.getColumnIndexOrThrow(query, "profilePicture");
                        int profileRateIndex = CursorUtil.getColumnIndexOrThrow(query, "profileRate");
                        int profileRatersCountIndex = CursorUtil.getColumnIndexOrThrow(query, "profileRatersCount");
                        int myProfileRateIndex = CursorUtil.getColumnIndexOrThrow(query, "myProfileRate");
                        int locationTitleIndex = CursorUtil.getColumnIndexOrThrow(query, "locationTitle");
                        int locationIndex = CursorUtil.getColumnIndexOrThrow(query, "location");
                        int postsIndex = CursorUtil.getColumnIndexOrThrow(query, "posts");
                        int pointsIndex = CursorUtil.getColumnIndexOrThrow(query, "points");
                        int followersIndex = CursorUtil.getColumnIndexOrThrow(query, "followers");
                        int followingsIndex = CursorUtil.getColumnIndexOrThrow(query, "followings");
                        int isFollowedIndex = CursorUtil.getColumnIndexOrThrow(query, "isFollowed");
                        int imBlockedIndex = CursorUtil.getColumnIndexOrThrow(query, "imBlocked");
                        int isBlockedIndex = CursorUtil.getColumnIndexOrThrow(query, "isBlocked");
                        int userCreatedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "userCreatedAt");
                        // Both maps are keyed by post identifier and receive an empty list per key
                        // before any fetch, so a post with no media or raters gets an empty list
                        // rather than null.
                        ArrayMap<String, ArrayList<MediaEntity>> mediasMap = new ArrayMap<>();
                        ArrayMap<String, ArrayList<PostRaterEntity>> ratersMap = new ArrayMap<>();
                        // First pass only registers keys; duplicate identifiers reuse the existing
                        // entry, so two rows with the same identifier end up sharing one media
                        // list and one rater list.
                        while (query.moveToNext()) {
                            String mediaKey = query.getString(identifierIndex);
                            if (!mediasMap.containsKey(mediaKey)) {
                                mediasMap.put(mediaKey, new ArrayList<>());
                            }
                            String raterKey = query.getString(identifierIndex);
                            if (!ratersMap.containsKey(raterKey)) {
                                ratersMap.put(raterKey, new ArrayList<>());
                            }
                        }
                        // Rewinds to before the first row so the second moveToNext loop starts
                        // from row one again; without it that loop would see no rows.
                        query.moveToPosition(-1);
                        // Both calls fill the lists already in the maps in place, so the LocalPost
                        // objects built below receive those same list instances.
                        PostDAO_Impl.this.__fetchRelationshipmediasAscomSocialMemorialDataLocalDbEntityProfilePostMediaEntity(mediasMap);
                        PostDAO_Impl.this.__fetchRelationshippostRaterAscomSocialMemorialDataLocalDbEntityProfilePostPostRaterEntity(ratersMap);
                        // Capacity equals the number of joined rows, one LocalPost per row.
                        ArrayList<LocalPost> arrayList = new ArrayList<>(query.getCount());
                        while (query.moveToNext()) {
                            // Post fields are read through the name-derived indices; flags come
                            // back as getInt != 0 and rate as a float.
                            PostEntity postEntity = new PostEntity(query.getInt(idIndex), query.getString(identifierIndex), query.getInt(ownerUserIdIndex), query.getString(bodyIndex), query.getString(latIndex), query.getString(lngIndex), query.getFloat(rateIndex), query.getInt(rateCountIndex), query.getInt(myRateIndex), query.getInt(canCommentIndex) != 0, query.getInt(canRateIndex) != 0, query.getInt(isGhostIndex) != 0, query.getInt(isPrivateIndex) != 0, query.getInt(showOnlyInMapIndex) != 0, query.getInt(isFromCameraIndex) != 0, query.getString(createdAtIndex), query.getString(updatedAtIndex), query.getInt(pageIndex), query.getInt(commentsCountIndex));
                            // The owner is built from the same joined row, so each LocalPost gets
                            // its own UserEntity instance even when many posts share one owner.
                            UserEntity userEntity = new UserEntity(query.getInt(userIdIndex), query.getString(usernameIndex), query.getString(nicknameIndex), query.getString(profilePictureIndex), query.getFloat(profileRateIndex), query.getInt(profileRatersCountIndex), query.getInt(myProfileRateIndex), query.getString(locationTitleIndex), query.getString(locationIndex), query.getInt(postsIndex), query.getInt(pointsIndex), query.getInt(followersIndex), query.getInt(followingsIndex), query.getInt(isFollowedIndex) != 0, query.getInt(imBlockedIndex) != 0, query.getInt(isBlockedIndex) != 0, query.getString(userCreatedAtIndex));
                            // Every identifier was registered in the first pass, so these lookups
                            // find a list and never return null here.
                            ArrayList<MediaEntity> medias = mediasMap.get(query.getString(identifierIndex));
                            ArrayList<PostRaterEntity> raters = ratersMap.get(query.getString(identifierIndex));
                            arrayList.add(new LocalPost(postEntity, medias, raters, userEntity));
                        }
                        // Marks the read transaction successful so endTransaction ends it normally
                        // before the list is returned.
                        PostDAO_Impl.this.__db.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        query.close();
                        // Released right after the single read, unlike the Flow variants, which
                        // rerun their query and release it only in finalize.
                        acquire.release();
                    }
                } finally {
                    PostDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Emits the post with this identifier and re-queries whenever any of the four listed tables
     * changes; emits null while no joined row exists.
     */
    @Override
    public Flow<LocalPost> getPostFlow(String identifier) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from posts INNER join users as owner_ on posts.ownerUserId = owner_.userId where posts.identifier = ?", 1);
        acquire.bindString(1, identifier);
        // medias and postRater are in the watched list because the emitted value includes them, so
        // a change to a post's media alone also triggers a new emission.
        return CoroutinesRoom.createFlow(this.__db, true, new String[]{"medias", "postRater", "posts", "users"}, new Callable<LocalPost>() {
            @Override
            public void finalize() {
                acquire.release();
            }

            @Override
            public LocalPost call() throws Exception {
                LocalPost localPost;
                PostDAO_Impl.this.__db.beginTransaction();
                try {
                    Cursor query = DBUtil.query(PostDAO_Impl.this.__db, acquire, true);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                        int identifierIndex = CursorUtil.getColumnIndexOrThrow(query, "identifier");
                        int ownerUserIdIndex = CursorUtil.getColumnIndexOrThrow(query, "ownerUserId");
                        int bodyIndex = CursorUtil.getColumnIndexOrThrow(query, "body");
                        int latIndex = CursorUtil.getColumnIndexOrThrow(query, "lat");
                        int lngIndex = CursorUtil.getColumnIndexOrThrow(query, "lng");
                        int rateIndex = CursorUtil.getColumnIndexOrThrow(query, "rate");
                        int rateCountIndex = CursorUtil.getColumnIndexOrThrow(query, "rateCount");
                        int myRateIndex = CursorUtil.getColumnIndexOrThrow(query, "myRate");
                        int canCommentIndex = CursorUtil.getColumnIndexOrThrow(query, "canComment");
                        int canRateIndex = CursorUtil.getColumnIndexOrThrow(query, "canRate");
                        int isGhostIndex = CursorUtil.getColumnIndexOrThrow(query, "isGhost");
                        int isPrivateIndex = CursorUtil.getColumnIndexOrThrow(query, "isPrivate");
                        int showOnlyInMapIndex = CursorUtil.getColumnIndexOrThrow(query, "showOnlyInMap");
                        int isFromCameraIndex = CursorUtil.getColumnIndexOrThrow(query, "isFromCamera");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                        int pageIndex = CursorUtil.getColumnIndexOrThrow(query, "page");
                        int commentsCountIndex = CursorUtil.getColumnIndexOrThrow(query, "commentsCount");
                        int userIdIndex = CursorUtil.getColumnIndexOrThrow(query, "userId");
                        int usernameIndex = CursorUtil.getColumnIndexOrThrow(query, "username");
                        int nicknameIndex = CursorUtil.getColumnIndexOrThrow(query, "nickname");
                        int profilePictureIndex = CursorUtil.getColumnIndexOrThrow(query, "profilePicture");
                        int profileRateIndex = CursorUtil.getColumnIndexOrThrow(query, "profileRate");
                        int profileRatersCountIndex = CursorUtil.getColumnIndexOrThrow(query, "profileRatersCount");
                        int myProfileRateIndex = CursorUtil.getColumnIndexOrThrow(query, "myProfileRate");
                        int locationTitleIndex = CursorUtil.getColumnIndexOrThrow(query, "locationTitle");
                        int locationIndex = CursorUtil.getColumnIndexOrThrow(query, "location");
                        int postsIndex = CursorUtil.getColumnIndexOrThrow(query, "posts");
                        int pointsIndex = CursorUtil.getColumnIndexOrThrow(query, "points");
                        int followersIndex = CursorUtil.getColumnIndexOrThrow(query, "followers");
                        int followingsIndex = CursorUtil.getColumnIndexOrThrow(query, "followings");
                        int isFollowedIndex = CursorUtil.getColumnIndexOrThrow(query, "isFollowed");
                        int imBlockedIndex = CursorUtil.getColumnIndexOrThrow(query, "imBlocked");
                        int isBlockedIndex = CursorUtil.getColumnIndexOrThrow(query, "isBlocked");
                        int userCreatedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "userCreatedAt");
                        ArrayMap<String, ArrayList<MediaEntity>> mediasMap = new ArrayMap<>();
                        ArrayMap<String, ArrayList<PostRaterEntity>> ratersMap = new ArrayMap<>();
                        // Same two-pass pattern as getAllPosts: keys first, then relations, then
                        // entities built from the rewound cursor.
                        while (query.moveToNext()) {
                            String mediaKey = query.getString(identifierIndex);
                            if (!mediasMap.containsKey(mediaKey)) {
                                mediasMap.put(mediaKey, new ArrayList<>());
                            }
                            String raterKey = query.getString(identifierIndex);
                            if (!ratersMap.containsKey(raterKey)) {
                                ratersMap.put(raterKey, new ArrayList<>());
                            }
                        }
                        query.moveToPosition(-1);
                        PostDAO_Impl.this.__fetchRelationshipmediasAscomSocialMemorialDataLocalDbEntityProfilePostMediaEntity(mediasMap);
                        PostDAO_Impl.this.__fetchRelationshippostRaterAscomSocialMemorialDataLocalDbEntityProfilePostPostRaterEntity(ratersMap);
                        // Only the first row is turned into a result; if several posts share the
                        // identifier, the later rows only contribute map keys.
                        if (query.moveToFirst()) {
                            localPost = new LocalPost(new PostEntity(query.getInt(idIndex), query.getString(identifierIndex), query.getInt(ownerUserIdIndex), query.getString(bodyIndex), query.getString(latIndex), query.getString(lngIndex), query.getFloat(rateIndex), query.getInt(rateCountIndex), query.getInt(myRateIndex), query.getInt(canCommentIndex) != 0, query.getInt(canRateIndex) != 0, query.getInt(isGhostIndex) != 0, query.getInt(isPrivateIndex) != 0, query.getInt(showOnlyInMapIndex) != 0, query.getInt(isFromCameraIndex) != 0, query.getString(createdAtIndex), query.getString(updatedAtIndex), query.getInt(pageIndex), query.getInt(commentsCountIndex)), mediasMap.get(query.getString(identifierIndex)), ratersMap.get(query.getString(identifierIndex)), new UserEntity(query.getInt(userIdIndex), query.getString(usernameIndex), query.getString(nicknameIndex), query.getString(profilePictureIndex), query.getFloat(profileRateIndex), query.getInt(profileRatersCountIndex), query.getInt(myProfileRateIndex), query.getString(locationTitleIndex), query.getString(locationIndex), query.getInt(postsIndex), query.getInt(pointsIndex), query.getInt(followersIndex), query.getInt(followingsIndex), query.getInt(isFollowedIndex) != 0, query.getInt(imBlockedIndex) != 0, query.getInt(isBlockedIndex) != 0, query.getString(userCreatedAtIndex)));
                        } else {
                            // No row means either no post has this identifier or its owner is
                            // missing from users, because of the INNER join.
                            localPost = null;
                        }
                        PostDAO_Impl.this.__db.setTransactionSuccessful();
                        return localPost;
                    } finally {
                        query.close();
                    }
                } finally {
                    PostDAO_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    /**
     * Counts posts rows only, with no join, so posts whose owner is missing from users are still
     * counted here, unlike in the joined reads.
     */
    @Override
    public Object getPostsCount(final int ownerUserId, Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select count(*) from posts where ownerUserId = ?", 1);
        acquire.bindLong(1, ownerUserId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                Cursor query = DBUtil.query(PostDAO_Impl.this.__db, acquire, false);
                try {
                    // count(*) yields one row, so the 0 fallback only applies if the cursor comes
                    // back empty.
                    return query.moveToFirst() ? Integer.valueOf(query.getInt(0)) : 0;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Flow form of getAllPosts: reruns the two-pass read whenever medias, postRater, posts or
     * users change and emits a fresh list each time; an owner with no posts yields an empty list.
     */
    @Override
    public Flow<List<LocalPost>> getPostsFlow(int ownerUserId) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from posts INNER join users as owner_ on posts.ownerUserId = owner_.userId where posts.ownerUserId = ?", 1);
        acquire.bindLong(1, ownerUserId);
        // The query object is kept for the life of the flow and released in finalize, since every
        // emission reruns it.
        return CoroutinesRoom.createFlow(this.__db, true, new String[]{"medias", "postRater", "posts", "users"}, new Callable<List<LocalPost>>() {
            @Override
            public void finalize() {
                acquire.release();
            }

            @Override
            public List<LocalPost> call() throws Exception {
                PostDAO_Impl.this.__db.beginTransaction();
                try {
                    Cursor query = DBUtil.query(PostDAO_Impl.this.__db, acquire, true);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                        int identifierIndex = CursorUtil.getColumnIndexOrThrow(query, "identifier");
                        int ownerUserIdIndex = CursorUtil.getColumnIndexOrThrow(query, "ownerUserId");
                        int bodyIndex = CursorUtil.getColumnIndexOrThrow(query, "body");
                        int latIndex = CursorUtil.getColumnIndexOrThrow(query, "lat");
                        int lngIndex = CursorUtil.getColumnIndexOrThrow(query, "lng");
                        int rateIndex = CursorUtil.getColumnIndexOrThrow(query, "rate");
                        int rateCountIndex = CursorUtil.getColumnIndexOrThrow(query, "rateCount");
                        int myRateIndex = CursorUtil.getColumnIndexOrThrow(query, "myRate");
                        int canCommentIndex = CursorUtil.getColumnIndexOrThrow(query, "canComment");
                        int canRateIndex = CursorUtil.getColumnIndexOrThrow(query, "canRate");
                        int isGhostIndex = CursorUtil.getColumnIndexOrThrow(query, "isGhost");
                        int isPrivateIndex = CursorUtil.getColumnIndexOrThrow(query, "isPrivate");
                        int showOnlyInMapIndex = CursorUtil.getColumnIndexOrThrow(query, "showOnlyInMap");
                        int isFromCameraIndex = CursorUtil.getColumnIndexOrThrow(query, "isFromCamera");
                        int createdAtIndex = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                        int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                        int pageIndex = CursorUtil.getColumnIndexOrThrow(query, "page");
                        int commentsCountIndex = CursorUtil.getColumnIndexOrThrow(query, "commentsCount");
                        int userIdIndex = CursorUtil.getColumnIndexOrThrow(query, "userId");
                        int usernameIndex = CursorUtil.getColumnIndexOrThrow(query, "username");
                        int nicknameIndex = CursorUtil.getColumnIndexOrThrow(query, "nickname");
                        int profilePictureIndex = CursorUtil.getColumnIndexOrThrow(query, "profilePicture");
                        int profileRateIndex = CursorUtil.getColumnIndexOrThrow(query, "profileRate");
                        int profileRatersCountIndex = CursorUtil.getColumnIndexOrThrow(query, "profileRatersCount");
                        int myProfileRateIndex = CursorUtil.getColumnIndexOrThrow(query, "myProfileRate");
                        int locationTitleIndex = CursorUtil.getColumnIndexOrThrow(query, "locationTitle");
                        int locationIndex = CursorUtil.getColumnIndexOrThrow(query, "location");
                        int postsIndex = CursorUtil.getColumnIndexOrThrow(query, "posts");
                        int pointsIndex = CursorUtil.getColumnIndexOrThrow(query, "points");
                        int followersIndex = CursorUtil.getColumnIndexOrThrow(query, "followers");
                        int followingsIndex = CursorUtil.getColumnIndexOrThrow(query, "followings");
                        int isFollowedIndex = CursorUtil.getColumnIndexOrThrow(query, "isFollowed");
                        int imBlockedIndex = CursorUtil.getColumnIndexOrThrow(query, "imBlocked");
                        int isBlockedIndex = CursorUtil.getColumnIndexOrThrow(query, "isBlocked");
                        int userCreatedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "userCreatedAt");
                        ArrayMap<String, ArrayList<MediaEntity>> mediasMap = new ArrayMap<>();
                        ArrayMap<String, ArrayList<PostRaterEntity>> ratersMap = new ArrayMap<>();
                        while (query.moveToNext()) {
                            String mediaKey = query.getString(identifierIndex);
                            if (!mediasMap.containsKey(mediaKey)) {
                                mediasMap.put(mediaKey, new ArrayList<>());
                            }
                            String raterKey = query.getString(identifierIndex);
                            if (!ratersMap.containsKey(raterKey)) {
                                ratersMap.put(raterKey, new ArrayList<>());
                            }
                        }
                        query.moveToPosition(-1);
                        PostDAO_Impl.this.__fetchRelationshipmediasAscomSocialMemorialDataLocalDbEntityProfilePostMediaEntity(mediasMap);
                        PostDAO_Impl.this.__fetchRelationshippostRaterAscomSocialMemorialDataLocalDbEntityProfilePostPostRaterEntity(ratersMap);
                        ArrayList<LocalPost> arrayList = new ArrayList<>(query.getCount());
                        while (query.moveToNext()) {
                            PostEntity postEntity = new PostEntity(query.getInt(idIndex), query.getString(identifierIndex), query.getInt(ownerUserIdIndex), query.getString(bodyIndex), query.getString(latIndex), query.getString(lngIndex), query.getFloat(rateIndex), query.getInt(rateCountIndex), query.getInt(myRateIndex), query.getInt(canCommentIndex) != 0, query.getInt(canRateIndex) != 0, query.getInt(isGhostIndex) != 0, query.getInt(isPrivateIndex) != 0, query.getInt(showOnlyInMapIndex) != 0, query.getInt(isFromCameraIndex) != 0, query.getString(createdAtIndex), query.getString(updatedAtIndex), query.getInt(pageIndex), query.getInt(commentsCountIndex));
                            UserEntity userEntity = new UserEntity(query.getInt(userIdIndex), query.getString(usernameIndex), query.getString(nicknameIndex), query.getString(profilePictureIndex), query.getFloat(profileRateIndex), query.getInt(profileRatersCountIndex), query.getInt(myProfileRateIndex), query.getString(locationTitleIndex), query.getString(locationIndex), query.getInt(postsIndex), query.getInt(pointsIndex), query.getInt(followersIndex), query.getInt(followingsIndex), query.getInt(isFollowedIndex) != 0, query.getInt(imBlockedIndex) != 0, query.getInt(isBlockedIndex) != 0, query.getString(userCreatedAtIndex));
                            ArrayList<MediaEntity> medias = mediasMap.get(query.getString(identifierIndex));
                            ArrayList<PostRaterEntity> raters = ratersMap.get(query.getString(identifierIndex));
                            arrayList.add(new LocalPost(postEntity, medias, raters, userEntity));
                        }
                        PostDAO_Impl.this.__db.setTransactionSuccessful();
                        return arrayList;
                    } finally {
                        query.close();
                    }
                } finally {
                    PostDAO_Impl.this.__db.endTransaction();
                }
            }
        });
    }

    /**
     * Blocking counterpart of getAllPosts that runs on the calling thread; Room's main-thread
     * query check applies unless the database was built to allow main-thread queries.
     */
    @Override
    public List<LocalPost> getPostsList(int ownerUserId) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from posts INNER join users as owner_ on posts.ownerUserId = owner_.userId where posts.ownerUserId = ?", 1);
        acquire.bindLong(1, ownerUserId);
        // Throws if the calling thread is inside a suspending transaction, where starting a
        // blocking transaction here could wait on the very thread that transaction holds.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            Cursor query = DBUtil.query(this.__db, acquire, true);
            try {
                int idIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                int identifierIndex = CursorUtil.getColumnIndexOrThrow(query, "identifier");
                int ownerUserIdIndex = CursorUtil.getColumnIndexOrThrow(query, "ownerUserId");
                int bodyIndex = CursorUtil.getColumnIndexOrThrow(query, "body");
                int latIndex = CursorUtil.getColumnIndexOrThrow(query, "lat");
                int lngIndex = CursorUtil.getColumnIndexOrThrow(query, "lng");
                int rateIndex = CursorUtil.getColumnIndexOrThrow(query, "rate");
                int rateCountIndex = CursorUtil.getColumnIndexOrThrow(query, "rateCount");
                int myRateIndex = CursorUtil.getColumnIndexOrThrow(query, "myRate");
                int canCommentIndex = CursorUtil.getColumnIndexOrThrow(query, "canComment");
                int canRateIndex = CursorUtil.getColumnIndexOrThrow(query, "canRate");
                int isGhostIndex = CursorUtil.getColumnIndexOrThrow(query, "isGhost");
                int isPrivateIndex = CursorUtil.getColumnIndexOrThrow(query, "isPrivate");
                int showOnlyInMapIndex = CursorUtil.getColumnIndexOrThrow(query, "showOnlyInMap");
                int isFromCameraIndex = CursorUtil.getColumnIndexOrThrow(query, "isFromCamera");
                int createdAtIndex = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                int pageIndex = CursorUtil.getColumnIndexOrThrow(query, "page");
                int commentsCountIndex = CursorUtil.getColumnIndexOrThrow(query, "commentsCount");
                int userIdIndex = CursorUtil.getColumnIndexOrThrow(query, "userId");
                int usernameIndex = CursorUtil.getColumnIndexOrThrow(query, "username");
                int nicknameIndex = CursorUtil.getColumnIndexOrThrow(query, "nickname");
                int profilePictureIndex = CursorUtil.getColumnIndexOrThrow(query, "profilePicture");
                int profileRateIndex = CursorUtil.getColumnIndexOrThrow(query, "profileRate");
                int profileRatersCountIndex = CursorUtil.getColumnIndexOrThrow(query, "profileRatersCount");
                int myProfileRateIndex = CursorUtil.getColumnIndexOrThrow(query, "myProfileRate");
                int locationTitleIndex = CursorUtil.getColumnIndexOrThrow(query, "locationTitle");
                int locationIndex = CursorUtil.getColumnIndexOrThrow(query, "location");
                int postsIndex = CursorUtil.getColumnIndexOrThrow(query, "posts");
                int pointsIndex = CursorUtil.getColumnIndexOrThrow(query, "points");
                int followersIndex = CursorUtil.getColumnIndexOrThrow(query, "followers");
                int followingsIndex = CursorUtil.getColumnIndexOrThrow(query, "followings");
                int isFollowedIndex = CursorUtil.getColumnIndexOrThrow(query, "isFollowed");
                int imBlockedIndex = CursorUtil.getColumnIndexOrThrow(query, "imBlocked");
                int isBlockedIndex = CursorUtil.getColumnIndexOrThrow(query, "isBlocked");
                int userCreatedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "userCreatedAt");
                ArrayMap<String, ArrayList<MediaEntity>> mediasMap = new ArrayMap<>();
                ArrayMap<String, ArrayList<PostRaterEntity>> ratersMap = new ArrayMap<>();
                while (query.moveToNext()) {
                    String mediaKey = query.getString(identifierIndex);
                    if (!mediasMap.containsKey(mediaKey)) {
                        mediasMap.put(mediaKey, new ArrayList<>());
                    }
                    String raterKey = query.getString(identifierIndex);
                    if (!ratersMap.containsKey(raterKey)) {
                        ratersMap.put(raterKey, new ArrayList<>());
                    }
                }
                // Rewinding is required before the second loop, exactly as in the suspend variant,
                // or the result would be empty.
                query.moveToPosition(-1);
                __fetchRelationshipmediasAscomSocialMemorialDataLocalDbEntityProfilePostMediaEntity(mediasMap);
                __fetchRelationshippostRaterAscomSocialMemorialDataLocalDbEntityProfilePostPostRaterEntity(ratersMap);
                ArrayList<LocalPost> arrayList = new ArrayList<>(query.getCount());
                while (query.moveToNext()) {
                    PostEntity postEntity = new PostEntity(query.getInt(idIndex), query.getString(identifierIndex), query.getInt(ownerUserIdIndex), query.getString(bodyIndex), query.getString(latIndex), query.getString(lngIndex), query.getFloat(rateIndex), query.getInt(rateCountIndex), query.getInt(myRateIndex), query.getInt(canCommentIndex) != 0, query.getInt(canRateIndex) != 0, query.getInt(isGhostIndex) != 0, query.getInt(isPrivateIndex) != 0, query.getInt(showOnlyInMapIndex) != 0, query.getInt(isFromCameraIndex) != 0, query.getString(createdAtIndex), query.getString(updatedAtIndex), query.getInt(pageIndex), query.getInt(commentsCountIndex));
                    UserEntity userEntity = new UserEntity(query.getInt(userIdIndex), query.getString(usernameIndex), query.getString(nicknameIndex), query.getString(profilePictureIndex), query.getFloat(profileRateIndex), query.getInt(profileRatersCountIndex), query.getInt(myProfileRateIndex), query.getString(locationTitleIndex), query.getString(locationIndex), query.getInt(postsIndex), query.getInt(pointsIndex), query.getInt(followersIndex), query.getInt(followingsIndex), query.getInt(isFollowedIndex) != 0, query.getInt(imBlockedIndex) != 0, query.getInt(isBlockedIndex) != 0, query.getString(userCreatedAtIndex));
                    ArrayList<MediaEntity> medias = mediasMap.get(query.getString(identifierIndex));
                    ArrayList<PostRaterEntity> raters = ratersMap.get(query.getString(identifierIndex));
                    arrayList.add(new LocalPost(postEntity, medias, raters, userEntity));
                }
                // Successful only after every row was mapped; an exception while mapping skips
                // this and the transaction ends without being marked successful.
                this.__db.setTransactionSuccessful();
                return arrayList;
            } finally {
                query.close();
                acquire.release();
            }
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Single-table read with no transaction, since only one table is involved; resolves to null
     * when no user has this id.
     */
    @Override
    public Object getUser(final int userId, Continuation<? super UserEntity> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from users where userId = ?", 1);
        acquire.bindLong(1, userId);
        CancellationSignal cancellationSignal = new CancellationSignal();
        // The false flag means no transaction context is requested for this read.
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<UserEntity>() {
            @Override
            public UserEntity call() throws Exception {
                UserEntity userEntity;
                Cursor query = DBUtil.query(PostDAO_Impl.this.__db, acquire, false);
                try {
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(query, "userId");
                    int usernameIndex = CursorUtil.getColumnIndexOrThrow(query, "username");
                    int nicknameIndex = CursorUtil.getColumnIndexOrThrow(query, "nickname");
                    int profilePictureIndex = CursorUtil.getColumnIndexOrThrow(query, "profilePicture");
                    int profileRateIndex = CursorUtil.getColumnIndexOrThrow(query, "profileRate");
                    int profileRatersCountIndex = CursorUtil.getColumnIndexOrThrow(query, "profileRatersCount");
                    int myProfileRateIndex = CursorUtil.getColumnIndexOrThrow(query, "myProfileRate");
                    int locationTitleIndex = CursorUtil.getColumnIndexOrThrow(query, "locationTitle");
                    int locationIndex = CursorUtil.getColumnIndexOrThrow(query, "location");
                    int postsIndex = CursorUtil.getColumnIndexOrThrow(query, "posts");
                    int pointsIndex = CursorUtil.getColumnIndexOrThrow(query, "points");
                    int followersIndex = CursorUtil.getColumnIndexOrThrow(query, "followers");
                    int followingsIndex = CursorUtil.getColumnIndexOrThrow(query, "followings");
                    int isFollowedIndex = CursorUtil.getColumnIndexOrThrow(query, "isFollowed");
                    int imBlockedIndex = CursorUtil.getColumnIndexOrThrow(query, "imBlocked");
                    int isBlockedIndex = CursorUtil.getColumnIndexOrThrow(query, "isBlocked");
                    int userCreatedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "userCreatedAt");
                    // userId is matched exactly, so only the first row is turned into an entity.
                    if (query.moveToFirst()) {
                        userEntity = new UserEntity(query.getInt(userIdIndex), query.getString(usernameIndex), query.getString(nicknameIndex), query.getString(profilePictureIndex), query.getFloat(profileRateIndex), query.getInt(profileRatersCountIndex), query.getInt(myProfileRateIndex), query.getString(locationTitleIndex), query.getString(locationIndex), query.getInt(postsIndex), query.getInt(pointsIndex), query.getInt(followersIndex), query.getInt(followingsIndex), query.getInt(isFollowedIndex) != 0, query.getInt(imBlockedIndex) != 0, query.getInt(isBlockedIndex) != 0, query.getString(userCreatedAtIndex));
                    } else {
                        userEntity = null;
                    }
                    return userEntity;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Watches only the users table, so changes to posts, media or raters never cause a new
     * emission here; emits null while the user is absent.
     */
    @Override
    public Flow<UserEntity> getUserProfileFlow(int userId) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select * from users where userId = ?", 1);
        acquire.bindLong(1, userId);
        // Runs outside a transaction and, like the other flows, keeps its query until the callable
        // is finalized.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"users"}, new Callable<UserEntity>() {
            @Override
            public void finalize() {
                acquire.release();
            }

            @Override
            public UserEntity call() throws Exception {
                UserEntity userEntity;
                Cursor query = DBUtil.query(PostDAO_Impl.this.__db, acquire, false);
                try {
                    int userIdIndex = CursorUtil.getColumnIndexOrThrow(query, "userId");
                    int usernameIndex = CursorUtil.getColumnIndexOrThrow(query, "username");
                    int nicknameIndex = CursorUtil.getColumnIndexOrThrow(query, "nickname");
                    int profilePictureIndex = CursorUtil.getColumnIndexOrThrow(query, "profilePicture");
                    int profileRateIndex = CursorUtil.getColumnIndexOrThrow(query, "profileRate");
                    int profileRatersCountIndex = CursorUtil.getColumnIndexOrThrow(query, "profileRatersCount");
                    int myProfileRateIndex = CursorUtil.getColumnIndexOrThrow(query, "myProfileRate");
                    int locationTitleIndex = CursorUtil.getColumnIndexOrThrow(query, "locationTitle");
                    int locationIndex = CursorUtil.getColumnIndexOrThrow(query, "location");
                    int postsIndex = CursorUtil.getColumnIndexOrThrow(query, "posts");
                    int pointsIndex = CursorUtil.getColumnIndexOrThrow(query, "points");
                    int followersIndex = CursorUtil.getColumnIndexOrThrow(query, "followers");
                    int followingsIndex = CursorUtil.getColumnIndexOrThrow(query, "followings");
                    int isFollowedIndex = CursorUtil.getColumnIndexOrThrow(query, "isFollowed");
                    int imBlockedIndex = CursorUtil.getColumnIndexOrThrow(query, "imBlocked");
                    int isBlockedIndex = CursorUtil.getColumnIndexOrThrow(query, "isBlocked");
                    int userCreatedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "userCreatedAt");
                    if (query.moveToFirst()) {
                        userEntity = new UserEntity(query.getInt(userIdIndex), query.getString(usernameIndex), query.getString(nicknameIndex), query.getString(profilePictureIndex), query.getFloat(profileRateIndex), query.getInt(profileRatersCountIndex), query.getInt(myProfileRateIndex), query.getString(locationTitleIndex), query.getString(locationIndex), query.getInt(postsIndex), query.getInt(pointsIndex), query.getInt(followersIndex), query.getInt(followingsIndex), query.getInt(isFollowedIndex) != 0, query.getInt(imBlockedIndex) != 0, query.getInt(isBlockedIndex) != 0, query.getString(userCreatedAtIndex));
                    } else {
                        userEntity = null;
                    }
                    return userEntity;
                } finally {
                    query.close();
                }
            }
        });
    }

    /**
     * Inserts or replaces one media row in its own transaction.
     */
    @Override
    public Object insertMedia(final MediaEntity medias, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                PostDAO_Impl.this.__db.beginTransaction();
                try {
                    PostDAO_Impl.this.__insertionAdapterOfMediaEntity.insert(medias);
                    PostDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PostDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertMedias(final List<MediaEntity> medias, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                PostDAO_Impl.this.__db.beginTransaction();
                try {
                    // The list overload inserts each item inside one transaction, so a failure on
                    // any item rolls back the whole batch.
                    PostDAO_Impl.this.__insertionAdapterOfMediaEntity.insert(medias);
                    PostDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PostDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Writes only the posts row; media and raters for the post are inserted through their own
     * methods.
     */
    @Override
    public Object insertPost(final PostEntity post, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                PostDAO_Impl.this.__db.beginTransaction();
                try {
                    // With OR REPLACE and nullif, a post with id 0 is added without an id while a
                    // post with an existing id overwrites that row.
                    PostDAO_Impl.this.__insertionAdapterOfPostEntity.insert(post);
                    PostDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PostDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertPostRater(final PostRaterEntity entity, Continuation<? super Unit> continuation) {
        // The interface default body runs within withTransaction, so the steps it performs for
        // this rater commit or fail together.
        return RoomDatabaseKt.withTransaction(this.__db,
                transactionContinuation -> PostDAO.DefaultImpls.insertPostRater(this, entity, transactionContinuation),
                continuation);
    }

    @Override
    public Object insertRaters(final List<PostRaterEntity> medias, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                PostDAO_Impl.this.__db.beginTransaction();
                try {
                    // Each rater in the list is inserted or replaced inside one transaction; an
                    // empty list commits without writing.
                    PostDAO_Impl.this.__insertionAdapterOfPostRaterEntity.insert(medias);
                    PostDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PostDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Replaces the whole user row; compare upsertUser, which runs the interface's default logic
     * inside a transaction instead.
     */
    @Override
    public Object insertUser(final UserEntity user, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                PostDAO_Impl.this.__db.beginTransaction();
                try {
                    PostDAO_Impl.this.__insertionAdapterOfUserEntity.insert(user);
                    PostDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PostDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertUserPosts(final List<LocalPost> posts, final int userId, final boolean refresh, Continuation<? super Unit> continuation) {
        // Passes the posts, owner id and refresh flag to the interface default body within one
        // transaction, so whatever deletes and inserts it performs become visible together.
        return RoomDatabaseKt.withTransaction(this.__db,
                transactionContinuation -> PostDAO.DefaultImpls.insertUserPosts(this, posts, userId, refresh, transactionContinuation),
                continuation);
    }

    /**
     * Looks in the medias table's identifier column, which holds the post identifier, and reports
     * whether any media row exists for it.
     */
    @Override
    public Object isMediaExist(String identifier, Continuation<? super Boolean> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select exists(select identifier from medias where identifier = ?)", 1);
        acquire.bindString(1, identifier);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                Cursor query = DBUtil.query(PostDAO_Impl.this.__db, acquire, false);
                try {
                    // exists(...) returns 1 or 0, mapped to true or false; an empty cursor also
                    // gives false.
                    return query.moveToFirst() ? Boolean.valueOf(query.getInt(0) != 0) : Boolean.FALSE;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Same exists check against posts by identifier; runs outside a transaction with a
     * cancellation signal.
     */
    @Override
    public Object isPostExist(String identifier, Continuation<? super Boolean> continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("select exists(select * from posts where identifier = ?)", 1);
        acquire.bindString(1, identifier);
        CancellationSignal cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(this.__db, false, cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                Cursor query = DBUtil.query(PostDAO_Impl.this.__db, acquire, false);
                try {
                    return query.moveToFirst() ? Boolean.valueOf(query.getInt(0) != 0) : Boolean.FALSE;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    /**
     * Sets three flags and updatedAt on every post with this identifier; the other post columns
     * keep their stored values.
     */
    @Override
    public Object updatePost(final String identifier, final boolean isGhost, final boolean canRate, final boolean canComment, final String updatedAt, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = PostDAO_Impl.this.__preparedStmtOfUpdatePost.acquire();
                // Booleans are bound as 1 or 0 in the SQL's placeholder order: isGhost, canRate,
                // canComment, then updatedAt and the identifier.
                acquire.bindLong(1, isGhost ? 1L : 0L);
                acquire.bindLong(2, canRate ? 1L : 0L);
                acquire.bindLong(3, canComment ? 1L : 0L);
                acquire.bindString(4, updatedAt);
                acquire.bindString(5, identifier);
                try {
                    PostDAO_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        PostDAO_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        PostDAO_Impl.this.__db.endTransaction();
                    }
                } finally {
                    PostDAO_Impl.this.__preparedStmtOfUpdatePost.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * For updatePostRate("p1", 4.5f, 12, 5) the binds give rate = 4.5, myRate = 5, rateCount = 12
     * where identifier = 'p1'.
     */
    @Override
    public Object updatePostRate(final String identifier, final float newRate, final int count, final int myRate, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = PostDAO_Impl.this.__preparedStmtOfUpdatePostRate.acquire();
                // myRate goes to placeholder 2 and count to placeholder 3 to match the SQL's
                // column order, not the parameter order.
                acquire.bindDouble(1, newRate);
                acquire.bindLong(2, myRate);
                acquire.bindLong(3, count);
                acquire.bindString(4, identifier);
                try {
                    PostDAO_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        PostDAO_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        PostDAO_Impl.this.__db.endTransaction();
                    }
                } finally {
                    PostDAO_Impl.this.__preparedStmtOfUpdatePostRate.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Rewrites location, visibility flags and body of the posts with this identifier; rate, counts
     * and timestamps are left as stored.
     */
    @Override
    public Object updatePostWith(final String lat, final String lng, final boolean canRate, final boolean isGhost, final boolean canComment, final boolean isPrivate, final String body, final String identifier, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = PostDAO_Impl.this.__preparedStmtOfUpdatePostWith.acquire();
                // lng is bound first because "lng = ?" leads the SQL; binding in parameter order
                // would swap latitude and longitude in storage.
                acquire.bindString(1, lng);
                acquire.bindString(2, lat);
                acquire.bindLong(3, canRate ? 1L : 0L);
                acquire.bindLong(4, isGhost ? 1L : 0L);
                acquire.bindLong(5, canComment ? 1L : 0L);
                acquire.bindLong(6, isPrivate ? 1L : 0L);
                acquire.bindString(7, body);
                acquire.bindString(8, identifier);
                try {
                    PostDAO_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        PostDAO_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        PostDAO_Impl.this.__db.endTransaction();
                    }
                } finally {
                    PostDAO_Impl.this.__preparedStmtOfUpdatePostWith.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Bind order rate, count, myRate, userId matches the SQL directly; for example (7, 3.8f, 20,
     * 4) sets profileRate 3.8, profileRatersCount 20 and myProfileRate 4 for user 7.
     */
    @Override
    public Object updateProfileRate(final int userId, final float rate, final int count, final int myRate, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = PostDAO_Impl.this.__preparedStmtOfUpdateProfileRate.acquire();
                acquire.bindDouble(1, rate);
                acquire.bindLong(2, count);
                acquire.bindLong(3, myRate);
                acquire.bindLong(4, userId);
                try {
                    PostDAO_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        PostDAO_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        PostDAO_Impl.this.__db.endTransaction();
                    }
                } finally {
                    PostDAO_Impl.this.__preparedStmtOfUpdateProfileRate.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Overwrites the user's profile and counters with the passed values; the bind order below
     * follows the SQL, which differs from the parameter order.
     */
    @Override
    public Object updateUser(final int userId, final String nickname, final String username, final String profilePicture, final int followers, final int followings, final int posts, final boolean isFollowed, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = PostDAO_Impl.this.__preparedStmtOfUpdateUser.acquire();
                // followers, followings and posts fill placeholders 1 to 3; username is bound
                // seventh because the SQL lists it after isFollowed, and userId last for the WHERE
                // clause.
                acquire.bindLong(1, followers);
                acquire.bindLong(2, followings);
                acquire.bindLong(3, posts);
                acquire.bindString(4, profilePicture);
                acquire.bindString(5, nickname);
                acquire.bindLong(6, isFollowed ? 1L : 0L);
                acquire.bindString(7, username);
                acquire.bindLong(8, userId);
                try {
                    PostDAO_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        PostDAO_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        PostDAO_Impl.this.__db.endTransaction();
                    }
                } finally {
                    PostDAO_Impl.this.__preparedStmtOfUpdateUser.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Writes the caller-supplied follower count as an absolute value; it does not add to or
     * subtract from what is stored.
     */
    @Override
    public Object updateUserFollowState(final int newFollowers, final boolean isFollowed, final int userId, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = PostDAO_Impl.this.__preparedStmtOfUpdateUserFollowState.acquire();
                acquire.bindLong(1, newFollowers);
                acquire.bindLong(2, isFollowed ? 1L : 0L);
                acquire.bindLong(3, userId);
                try {
                    PostDAO_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        PostDAO_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        PostDAO_Impl.this.__db.endTransaction();
                    }
                } finally {
                    PostDAO_Impl.this.__preparedStmtOfUpdateUserFollowState.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Sets points to the given absolute value for one user; a userId with no row updates nothing.
     */
    @Override
    public Object updateUserPoints(final int userId, final int points, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = PostDAO_Impl.this.__preparedStmtOfUpdateUserPoints.acquire();
                acquire.bindLong(1, points);
                acquire.bindLong(2, userId);
                try {
                    PostDAO_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        PostDAO_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        PostDAO_Impl.this.__db.endTransaction();
                    }
                } finally {
                    PostDAO_Impl.this.__preparedStmtOfUpdateUserPoints.release(acquire);
                }
            }
        }, continuation);
    }

    /**
     * Stores the given post count as an absolute value; it is not derived from the posts table.
     */
    @Override
    public Object updateUserPosts(final int userId, final int newPostsCount, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement acquire = PostDAO_Impl.this.__preparedStmtOfUpdateUserPosts.acquire();
                acquire.bindLong(1, newPostsCount);
                acquire.bindLong(2, userId);
                try {
                    PostDAO_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        PostDAO_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        PostDAO_Impl.this.__db.endTransaction();
                    }
                } finally {
                    PostDAO_Impl.this.__preparedStmtOfUpdateUserPosts.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object upsertMedias(final List<MediaEntity> medias, Continuation<? super Unit> continuation) {
        // Runs the interface default body for media in one transaction, so the existence checks
        // and writes it makes see and produce a consistent state.
        return RoomDatabaseKt.withTransaction(this.__db,
                transactionContinuation -> PostDAO.DefaultImpls.upsertMedias(this, medias, transactionContinuation),
                continuation);
    }

    @Override
    public Object upsertUser(final UserEntity user, Continuation<? super Unit> continuation) {
        // Interface default body for one user, wrapped in withTransaction so its steps commit
        // together.
        return RoomDatabaseKt.withTransaction(this.__db,
                transactionContinuation -> PostDAO.DefaultImpls.upsertUser(this, user, transactionContinuation),
                continuation);
    }

    @Override
    public Object upsertUsers(final List<UserEntity> users, Continuation<? super Unit> continuation) {
        // Interface default body for a user list inside one transaction; a failure part-way rolls
        // back every user it had already written.
        return RoomDatabaseKt.withTransaction(this.__db,
                transactionContinuation -> PostDAO.DefaultImpls.upsertUsers(this, users, transactionContinuation),
                continuation);
    }

    /**
     * Fills each list in the map with the media rows whose identifier equals its key, mutating the
     * lists in place and returning nothing; keys with no media keep their empty list.
     */
    private void __fetchRelationshipmediasAscomSocialMemorialDataLocalDbEntityProfilePostMediaEntity(ArrayMap<String, ArrayList<MediaEntity>> map) {
        Set<String> keySet = map.keySet();
        // An empty map means no posts were read, so no query is issued.
        if (map.isEmpty()) {
            return;
        }
        // Large key sets are fetched in chunks of 999
        if (map.size() > 999) {
            // With 2500 keys the loop recurses on chunks of 999, 999 and finally 502 keys. Chunk
            // values are the original lists, so rows found in each call land in the caller's map.
            // Each call stays within SQLite's 999 bound-parameter limit on older builds.
            ArrayMap<String, ArrayList<MediaEntity>> chunk = new ArrayMap<>(999);
            int size = map.size();
            int index = 0;
            int chunkCount = 0;
            while (index < size) {
                chunk.put(map.keyAt(index), map.valueAt(index));
                index++;
                if (++chunkCount == 999) {
                    __fetchRelationshipmediasAscomSocialMemorialDataLocalDbEntityProfilePostMediaEntity(chunk);
                    // Clearing the chunk only drops its own entries; the lists already filled stay
                    // referenced from the main map.
                    chunk.clear();
                    chunkCount = 0;
                }
            }
            // Sends the last partial chunk; when the size is an exact multiple of 999 the counter
            // is 0 and nothing remains to send.
            if (chunkCount > 0) {
                __fetchRelationshipmediasAscomSocialMemorialDataLocalDbEntityProfilePostMediaEntity(chunk);
            }
            return;
        }
        // The statement becomes SELECT ... IN with one placeholder per key; three keys give "IN
        // (?,?,?)".
        StringBuilder newStringBuilder = new StringBuilder("SELECT `id`,`identifier`,`type`,`media`,`thumbnail` FROM `medias` WHERE `identifier` IN (");
        int keyCount = keySet.size();
        StringUtil.appendPlaceholders(newStringBuilder, keyCount);
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.append(")").toString(), keyCount);
        Iterator<String> iterator = keySet.iterator();
        int argIndex = 1;
        while (iterator.hasNext()) {
            // Keys are bound in keySet iteration order starting at 1, so placeholder n receives
            // the n-th key.
            acquire.bindString(argIndex, iterator.next());
            argIndex++;
        }
        // No transaction is opened here; the callers run this inside their own transaction so
        // media and post reads match.
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int identifierIndex = CursorUtil.getColumnIndex(query, "identifier");
            // If the identifier column is absent the method returns with every list left empty;
            // the finally still closes the cursor.
            if (identifierIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                // A row whose identifier is not a key in this map gives null and is skipped, so
                // only the requested posts collect media.
                ArrayList<MediaEntity> arrayList = map.get(query.getString(identifierIndex));
                if (arrayList != null) {
                    // Columns are read by position, matching the SELECT list order: id,
                    // identifier, type, media, thumbnail.
                    arrayList.add(new MediaEntity(query.getInt(0), query.getString(1), query.getInt(2), query.getString(3), query.getString(4)));
                }
            }
        } finally {
            query.close();
        }
    }

    /**
     * Same grouping and chunking for postRater rows: each post's rater list is filled in place
     * from rows with a matching identifier.
     */
    private void __fetchRelationshippostRaterAscomSocialMemorialDataLocalDbEntityProfilePostPostRaterEntity(ArrayMap<String, ArrayList<PostRaterEntity>> map) {
        Set<String> keySet = map.keySet();
        if (map.isEmpty()) {
            return;
        }
        // Large key sets are fetched in chunks of 999
        if (map.size() > 999) {
            ArrayMap<String, ArrayList<PostRaterEntity>> chunk = new ArrayMap<>(999);
            int size = map.size();
            int index = 0;
            int chunkCount = 0;
            while (index < size) {
                // Chunk values are the caller's lists, so raters found in each recursive call are
                // added to those same lists.
                chunk.put(map.keyAt(index), map.valueAt(index));
                index++;
                if (++chunkCount == 999) {
                    __fetchRelationshippostRaterAscomSocialMemorialDataLocalDbEntityProfilePostPostRaterEntity(chunk);
                    chunk.clear();
                    chunkCount = 0;
                }
            }
            if (chunkCount > 0) {
                __fetchRelationshippostRaterAscomSocialMemorialDataLocalDbEntityProfilePostPostRaterEntity(chunk);
            }
            return;
        }
        // One placeholder per post identifier is appended next, and keys are bound in iteration
        // order as in the media fetch.
        StringBuilder newStringBuilder = new StringBuilder("SELECT `id`,`identifier`,`userId`,`username`,`profilePicture` FROM `postRater` WHERE `identifier` IN (");
        int keyCount = keySet.size();
        StringUtil.appendPlaceholders(newStringBuilder, keyCount);
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(newStringBuilder.append(")").toString(), keyCount);
        Iterator<String> iterator = keySet.iterator();
        int argIndex = 1;
        while (iterator.hasNext()) {
            acquire.bindString(argIndex, iterator.next());
            argIndex++;
        }
        Cursor query = DBUtil.query(this.__db, acquire, false);
        try {
            int identifierIndex = CursorUtil.getColumnIndex(query, "identifier");
            if (identifierIndex == -1) {
                return;
            }
            while (query.moveToNext()) {
                ArrayList<PostRaterEntity> arrayList = map.get(query.getString(identifierIndex));
                if (arrayList != null) {
                    // Positions follow this SELECT list: id, identifier, userId, username,
                    // profilePicture.
                    arrayList.add(new PostRaterEntity(query.getInt(0), query.getString(1), query.getInt(2), query.getString(3), query.getString(4)));
                }
            }
        } finally {
            query.close();
        }
    }

    // Static entry points used by the Dao*Router transaction lambdas; each runs the interface's default body.
    static Object invokeInsertPostRater(PostDAO_Impl dao, PostRaterEntity entity, Continuation continuation) {
        // Calls the default body directly without opening a transaction, so its atomicity depends
        // on the caller, unlike insertPostRater, which wraps the same call in withTransaction.
        return PostDAO.DefaultImpls.insertPostRater(dao, entity, continuation);
    }

    /**
     * Runs the default user-list body on whatever transaction the caller already holds; none is
     * started here.
     */
    static Object invokeUpsertUsers(PostDAO_Impl dao, List users, Continuation continuation) {
        return PostDAO.DefaultImpls.upsertUsers(dao, users, continuation);
    }

    /**
     * Same default media body as upsertMedias, but without the withTransaction wrapper.
     */
    static Object invokeUpsertMedias(PostDAO_Impl dao, List medias, Continuation continuation) {
        return PostDAO.DefaultImpls.upsertMedias(dao, medias, continuation);
    }

    /**
     * Direct call into the single-user default body; a transaction exists only if the caller
     * opened one.
     */
    static Object invokeUpsertUser(PostDAO_Impl dao, UserEntity user, Continuation continuation) {
        return PostDAO.DefaultImpls.upsertUser(dao, user, continuation);
    }

    /**
     * Default delete body for a user's posts and media, run without starting a transaction of its
     * own.
     */
    static Object invokeDeleteUserPostsWithMedias(PostDAO_Impl dao, int userId, Continuation continuation) {
        return PostDAO.DefaultImpls.deleteUserPostsWithMedias(dao, userId, continuation);
    }
}
