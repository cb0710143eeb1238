/*
 * Stores and reads notification rows in a Room database. The constructor compiles five reusable
 * pieces of SQL once: an insert that binds all 26 columns, a delete by id, a delete of every row,
 * and a reset of the table's sqlite_sequence counter. Each write runs through
 * CoroutinesRoom.execute as a suspending call wrapped in its own transaction. resetTable instead
 * runs the interface's default body inside withTransaction. The one read returns a Flow that runs
 * its query again whenever the notifications table changes. Shared statements are acquired before
 * each use and released afterwards, so one compiled statement serves repeated calls.
 */
package com.torletor.memorial.data.local.db.dao;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import kotlinx.coroutines.flow.Flow;

import com.torletor.memorial.data.local.db.entity.NotificationEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class NotificationDAO_Impl implements NotificationDAO {
    /**
     * Single database handle used by every adapter, statement and query below, so all transactions
     * and change tracking for this DAO go through it.
     */
    private final RoomDatabase __db;
    /**
     * One adapter serves both insertNotification and insertNotifications, so the INSERT is
     * compiled from a single SQL string.
     */
    private final EntityInsertionAdapter<NotificationEntity> __insertionAdapterOfNotificationEntity;
    private final EntityDeletionOrUpdateAdapter<NotificationEntity> __deletionAdapterOfNotificationEntity;
    /**
     * Shared statements must be acquired before use and released afterwards; a second caller gets
     * its own statement while the first is still held.
     */
    private final SharedSQLiteStatement __preparedStmtOfClearTable;
    private final SharedSQLiteStatement __preparedStmtOfResetId;

    public NotificationDAO_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfNotificationEntity = new EntityInsertionAdapter<NotificationEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, and SQLite then assigns a new row id; a
                // non-zero id such as 7 is stored as given. With OR ABORT, an id that already
                // exists fails with a constraint error instead of replacing the row.
                return "INSERT OR ABORT INTO `notifications` (`id`,`type`,`loginTime`,`loginUserAgent`,`commentUserId`,`commentNickname`,`commentIdentifier`,`commentSummary`,`commentThumbnail`,`commentMillis`,`followUserId`,`followUsername`,`followNickname`,`followMillis`,`postRateUserId`,`postRateIdentifier`,`postRateUsername`,`postRateNickname`,`postRateRate`,`postRateMillis`,`postRateThumbnail`,`profileRateUserId`,`profileRateUsername`,`profileRateNickname`,`profileRateRate`,`profileRateMillis`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NotificationEntity notificationEntity) {
                // Parameter positions 1 to 26 follow the column order in createQuery; adding or
                // moving a column means renumbering every bind after it.
                statement.bindLong(1, notificationEntity.getId());
                statement.bindLong(2, notificationEntity.getType());
                statement.bindLong(3, notificationEntity.getLoginTime());
                statement.bindString(4, notificationEntity.getLoginUserAgent());
                statement.bindLong(5, notificationEntity.getCommentUserId());
                statement.bindString(6, notificationEntity.getCommentNickname());
                statement.bindString(7, notificationEntity.getCommentIdentifier());
                statement.bindString(8, notificationEntity.getCommentSummary());
                statement.bindString(9, notificationEntity.getCommentThumbnail());
                statement.bindLong(10, notificationEntity.getCommentMillis());
                statement.bindLong(11, notificationEntity.getFollowUserId());
                statement.bindString(12, notificationEntity.getFollowUsername());
                statement.bindString(13, notificationEntity.getFollowNickname());
                statement.bindLong(14, notificationEntity.getFollowMillis());
                statement.bindLong(15, notificationEntity.getPostRateUserId());
                statement.bindString(16, notificationEntity.getPostRateIdentifier());
                statement.bindString(17, notificationEntity.getPostRateUsername());
                statement.bindString(18, notificationEntity.getPostRateNickname());
                statement.bindLong(19, notificationEntity.getPostRateRate());
                statement.bindLong(20, notificationEntity.getPostRateMillis());
                statement.bindString(21, notificationEntity.getPostRateThumbnail());
                statement.bindLong(22, notificationEntity.getProfileRateUserId());
                statement.bindString(23, notificationEntity.getProfileRateUsername());
                statement.bindString(24, notificationEntity.getProfileRateNickname());
                statement.bindLong(25, notificationEntity.getProfileRateRate());
                statement.bindLong(26, notificationEntity.getProfileRateMillis());
            }
        };
        this.__deletionAdapterOfNotificationEntity = new EntityDeletionOrUpdateAdapter<NotificationEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // Matches on id alone, so the other fields of the entity are ignored. An id with
                // no matching row deletes nothing and raises no error.
                return "DELETE FROM `notifications` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NotificationEntity notificationEntity) {
                statement.bindLong(1, notificationEntity.getId());
            }
        };
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Removes every row but leaves the sqlite_sequence counter alone, so new ids
                // continue after the highest one used unless resetId also runs.
                return "delete from notifications";
            }
        };
        this.__preparedStmtOfResetId = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Setting seq to 0 makes the next auto-assigned id 1. If sqlite_sequence has no
                // entry named notifications, the update changes zero rows.
                return "UPDATE sqlite_sequence SET seq = 0 WHERE name = 'notifications'";
            }
        };
    }

    /**
     * Empty because every column binds directly as a long or a String, so no type converter is
     * needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Runs the interface's default resetTable inside a database transaction.
    @Override
    public Object resetTable(Continuation<? super Unit> continuation) {
        // The default body receives this instance and the transaction's continuation, so any calls
        // it makes on this DAO commit or roll back together.
        return RoomDatabaseKt.withTransaction(this.__db, (transactionContinuation) -> NotificationDAO.DefaultImpls.resetTable(NotificationDAO_Impl.this, transactionContinuation), continuation);
    }

    @Override
    public Object insertNotifications(final List<NotificationEntity> list, Continuation<? super Unit> continuation) {
        // The true flag runs the callable in Room's transaction context; the caller suspends until
        // it returns.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                NotificationDAO_Impl.this.__db.beginTransaction();
                try {
                    // The whole list goes in under one transaction. If any row aborts, the
                    // exception skips setTransactionSuccessful and endTransaction rolls back every
                    // earlier row. For example, if the second of three entities reuses an existing
                    // id, none of the three is kept.
                    NotificationDAO_Impl.this.__insertionAdapterOfNotificationEntity.insert(list);
                    NotificationDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NotificationDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertNotification(final NotificationEntity notificationEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                NotificationDAO_Impl.this.__db.beginTransaction();
                try {
                    // Same transaction pattern as the list insert, for a single row; a duplicate
                    // id throws and nothing is written.
                    NotificationDAO_Impl.this.__insertionAdapterOfNotificationEntity.insert(notificationEntity);
                    NotificationDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NotificationDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteNotification(final NotificationEntity notificationEntity, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                NotificationDAO_Impl.this.__db.beginTransaction();
                try {
                    // handle returns the number of rows deleted, which is discarded here, so
                    // deleting an entity that is no longer stored completes quietly.
                    NotificationDAO_Impl.this.__deletionAdapterOfNotificationEntity.handle(notificationEntity);
                    NotificationDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    NotificationDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object resetId(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Acquired outside both try blocks so that the outer finally can always release
                // it, even when the transaction throws.
                SupportSQLiteStatement acquire = NotificationDAO_Impl.this.__preparedStmtOfResetId.acquire();
                try {
                    NotificationDAO_Impl.this.__db.beginTransaction();
                    try {
                        // The returned count of changed rows is ignored; an absent sequence entry
                        // is not treated as an error.
                        acquire.executeUpdateDelete();
                        NotificationDAO_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        NotificationDAO_Impl.this.__db.endTransaction();
                    }
                } finally {
                    NotificationDAO_Impl.this.__preparedStmtOfResetId.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object clearTable(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Same acquire, transaction and release nesting as resetId, applied to the
                // delete-all statement.
                SupportSQLiteStatement acquire = NotificationDAO_Impl.this.__preparedStmtOfClearTable.acquire();
                try {
                    NotificationDAO_Impl.this.__db.beginTransaction();
                    try {
                        acquire.executeUpdateDelete();
                        NotificationDAO_Impl.this.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        NotificationDAO_Impl.this.__db.endTransaction();
                    }
                } finally {
                    NotificationDAO_Impl.this.__preparedStmtOfClearTable.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<NotificationEntity>> getNotificationsFlow(int i) {
        // Acquired once with one parameter slot and kept for the lifetime of the flow, because
        // each re-run reuses it. For that reason it is released in finalize and not after each
        // query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from notifications where type <= ?", 1);
        // Matches every type up to and including the bound value. For example, 2 returns rows of
        // type 0, 1 and 2 and leaves out type 3.
        _statement.bindLong(1, i);
        // false means the query runs outside a transaction. The table array tells Room which
        // invalidations trigger a re-run, so any write to notifications makes the flow emit a
        // fresh list.
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"notifications"}, new Callable<List<NotificationEntity>>() {
            // Releases the query once the flow's callable is no longer referenced.
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<NotificationEntity> call() throws Exception {
                // A new cursor is opened on each run; false and null mean no copy of the result is
                // made and no cancellation signal is used.
                Cursor _cursor = DBUtil.query(NotificationDAO_Impl.this.__db, _statement, false, null);
                try {
                    // Columns are looked up by name, so their order in the table does not matter.
                    // A missing column throws an IllegalArgumentException.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    int _cursorIndexOfLoginTime = CursorUtil.getColumnIndexOrThrow(_cursor, "loginTime");
                    int _cursorIndexOfLoginUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUserAgent");
                    int _cursorIndexOfCommentUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "commentUserId");
                    int _cursorIndexOfCommentNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "commentNickname");
                    int _cursorIndexOfCommentIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "commentIdentifier");
                    int _cursorIndexOfCommentSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "commentSummary");
                    int _cursorIndexOfCommentThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "commentThumbnail");
                    int _cursorIndexOfCommentMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "commentMillis");
                    int _cursorIndexOfFollowUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "followUserId");
                    int _cursorIndexOfFollowUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "followUsername");
                    int _cursorIndexOfFollowNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "followNickname");
                    int _cursorIndexOfFollowMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "followMillis");
                    int _cursorIndexOfPostRateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "postRateUserId");
                    int _cursorIndexOfPostRateIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "postRateIdentifier");
                    int _cursorIndexOfPostRateUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "postRateUsername");
                    int _cursorIndexOfPostRateNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "postRateNickname");
                    int _cursorIndexOfPostRateRate = CursorUtil.getColumnIndexOrThrow(_cursor, "postRateRate");
                    int _cursorIndexOfPostRateMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "postRateMillis");
                    int _cursorIndexOfPostRateThumbnail = CursorUtil.getColumnIndexOrThrow(_cursor, "postRateThumbnail");
                    int _cursorIndexOfProfileRateUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "profileRateUserId");
                    int _cursorIndexOfProfileRateUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "profileRateUsername");
                    int _cursorIndexOfProfileRateNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "profileRateNickname");
                    int _cursorIndexOfProfileRateRate = CursorUtil.getColumnIndexOrThrow(_cursor, "profileRateRate");
                    int _cursorIndexOfProfileRateMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "profileRateMillis");
                    // Sized from the row count. A query with no matching rows yields an empty
                    // list, not null.
                    ArrayList<NotificationEntity> arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Arguments follow the entity constructor's parameter order. Rows arrive
                        // in whatever order SQLite returns, since the query has no ORDER BY.
                        arrayList.add(new NotificationEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfType), _cursor.getLong(_cursorIndexOfLoginTime), _cursor.getString(_cursorIndexOfLoginUserAgent), _cursor.getInt(_cursorIndexOfCommentUserId), _cursor.getString(_cursorIndexOfCommentNickname), _cursor.getString(_cursorIndexOfCommentIdentifier), _cursor.getString(_cursorIndexOfCommentSummary), _cursor.getString(_cursorIndexOfCommentThumbnail), _cursor.getLong(_cursorIndexOfCommentMillis), _cursor.getInt(_cursorIndexOfFollowUserId), _cursor.getString(_cursorIndexOfFollowUsername), _cursor.getString(_cursorIndexOfFollowNickname), _cursor.getLong(_cursorIndexOfFollowMillis), _cursor.getInt(_cursorIndexOfPostRateUserId), _cursor.getString(_cursorIndexOfPostRateIdentifier), _cursor.getString(_cursorIndexOfPostRateUsername), _cursor.getString(_cursorIndexOfPostRateNickname), _cursor.getInt(_cursorIndexOfPostRateRate), _cursor.getLong(_cursorIndexOfPostRateMillis), _cursor.getString(_cursorIndexOfPostRateThumbnail), _cursor.getInt(_cursorIndexOfProfileRateUserId), _cursor.getString(_cursorIndexOfProfileRateUsername), _cursor.getString(_cursorIndexOfProfileRateNickname), _cursor.getInt(_cursorIndexOfProfileRateRate), _cursor.getLong(_cursorIndexOfProfileRateMillis)));
                    }
                    return arrayList;
                } finally {
                    // Only the cursor is closed after each run; the statement stays open for the
                    // next emission.
                    _cursor.close();
                }
            }
        });
    }
}
