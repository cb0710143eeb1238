package com.torletor.memorial.data.local.db.dao;

import C6.A_2;

import D0.f_2;

import G6.e_2;

import P2.M;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.torletor.memorial.data.local.db.entity.NotificationEntity;

import B0.a_2;
import B0.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO over the `notifications` table. Each write runs in its own transaction, so a failure
 * partway through leaves the table as it was before that call.
 */
public final class NotificationDAO_Impl implements NotificationDAO {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<NotificationEntity> __insertionAdapterOfNotificationEntity;
    private final EntityDeletionOrUpdateAdapter<NotificationEntity> __deletionAdapterOfNotificationEntity;
    private final SharedSQLiteStatement __preparedStmtOfClearTable;
    private final SharedSQLiteStatement __preparedStmtOfResetId;

    public NotificationDAO_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfNotificationEntity = new EntityInsertionAdapter<NotificationEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a fresh row id. Any
                // other id is stored as given. INSERT OR ABORT makes a duplicate id throw instead
                // of replacing the existing row.
                return "INSERT OR ABORT INTO `notifications` (`id`,`type`,`loginTime`,`loginUserAgent`,`commentUserId`,`commentNickname`,`commentIdentifier`,`commentSummary`,`commentThumbnail`,`commentMillis`,`followUserId`,`followUsername`,`followNickname`,`followMillis`,`postRateUserId`,`postRateIdentifier`,`postRateUsername`,`postRateNickname`,`postRateRate`,`postRateMillis`,`postRateThumbnail`,`profileRateUserId`,`profileRateUsername`,`profileRateNickname`,`profileRateRate`,`profileRateMillis`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(f_2 statement, NotificationEntity notificationEntity) {
                // Bind indexes must follow the column list in the insert query one to one: index 1
                // is `id` and index 26 is `profileRateMillis`. Adding or moving a column means
                // renumbering every later bind.
                statement.R(1, notificationEntity.getId());
                statement.R(2, notificationEntity.getType());
                statement.R(3, notificationEntity.getLoginTime());
                statement.l(4, notificationEntity.getLoginUserAgent());
                statement.R(5, notificationEntity.getCommentUserId());
                statement.l(6, notificationEntity.getCommentNickname());
                statement.l(7, notificationEntity.getCommentIdentifier());
                statement.l(8, notificationEntity.getCommentSummary());
                statement.l(9, notificationEntity.getCommentThumbnail());
                statement.R(10, notificationEntity.getCommentMillis());
                statement.R(11, notificationEntity.getFollowUserId());
                statement.l(12, notificationEntity.getFollowUsername());
                statement.l(13, notificationEntity.getFollowNickname());
                statement.R(14, notificationEntity.getFollowMillis());
                statement.R(15, notificationEntity.getPostRateUserId());
                statement.l(16, notificationEntity.getPostRateIdentifier());
                statement.l(17, notificationEntity.getPostRateUsername());
                statement.l(18, notificationEntity.getPostRateNickname());
                statement.R(19, notificationEntity.getPostRateRate());
                statement.R(20, notificationEntity.getPostRateMillis());
                statement.l(21, notificationEntity.getPostRateThumbnail());
                statement.R(22, notificationEntity.getProfileRateUserId());
                statement.l(23, notificationEntity.getProfileRateUsername());
                statement.l(24, notificationEntity.getProfileRateNickname());
                statement.R(25, notificationEntity.getProfileRateRate());
                statement.R(26, notificationEntity.getProfileRateMillis());
            }
        };
        this.__deletionAdapterOfNotificationEntity = new EntityDeletionOrUpdateAdapter<NotificationEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // Matches on id alone, so the other fields of the passed entity are ignored. An id
                // with no matching row deletes nothing and raises no error.
                return "DELETE FROM `notifications` WHERE `id` = ?";
            }

            @Override
            public void bind(f_2 statement, NotificationEntity notificationEntity) {
                statement.R(1, notificationEntity.getId());
            }
        };
        this.__preparedStmtOfClearTable = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Removes every row but leaves the autoincrement counter in sqlite_sequence
                // untouched. New ids continue from the old maximum until resetId runs.
                return "delete from notifications";
            }
        };
        this.__preparedStmtOfResetId = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // sqlite_sequence only has a row for an AUTOINCREMENT table that has had an
                // insert; without a matching row this update changes nothing. While rows remain,
                // SQLite still picks an id above the largest one present, so ids restart at 1 only
                // once the table is empty.
                return "UPDATE sqlite_sequence SET seq = 0 WHERE name = 'notifications'";
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    // Runs the interface's default resetTable inside a database transaction.
    @Override
    public Object resetTable(e_2<? super A_2> continuation) {
        return RoomDatabaseKt.a(this.__db, (transactionContinuation) -> NotificationDAO.DefaultImpls.resetTable(NotificationDAO_Impl.this, transactionContinuation), continuation);
    }

    @Override
    public Object insertNotifications(final List<NotificationEntity> list, e_2<? super A_2> continuation) {
        return M.j(this.__db, new Callable<A_2>() {
            @Override
            public A_2 call() throws Exception {
                // The whole list goes in one transaction. If any row aborts, endTransaction runs
                // without setTransactionSuccessful and rolls back the rows already inserted. An
                // empty list commits with no change.
                NotificationDAO_Impl.this.__db.beginTransaction();
                try {
                    NotificationDAO_Impl.this.__insertionAdapterOfNotificationEntity.insert(list);
                    NotificationDAO_Impl.this.__db.setTransactionSuccessful();
                    return A_2.a;
                } finally {
                    NotificationDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertNotification(final NotificationEntity notificationEntity, e_2<? super A_2> continuation) {
        return M.j(this.__db, new Callable<A_2>() {
            @Override
            public A_2 call() throws Exception {
                NotificationDAO_Impl.this.__db.beginTransaction();
                try {
                    NotificationDAO_Impl.this.__insertionAdapterOfNotificationEntity.insert(notificationEntity);
                    NotificationDAO_Impl.this.__db.setTransactionSuccessful();
                    return A_2.a;
                } finally {
                    NotificationDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteNotification(final NotificationEntity notificationEntity, e_2<? super A_2> continuation) {
        return M.j(this.__db, new Callable<A_2>() {
            @Override
            public A_2 call() throws Exception {
                NotificationDAO_Impl.this.__db.beginTransaction();
                try {
                    NotificationDAO_Impl.this.__deletionAdapterOfNotificationEntity.handle(notificationEntity);
                    NotificationDAO_Impl.this.__db.setTransactionSuccessful();
                    return A_2.a;
                } finally {
                    NotificationDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object resetId(e_2<? super A_2> continuation) {
        return M.j(this.__db, new Callable<A_2>() {
            @Override
            public A_2 call() throws Exception {
                // The shared statement is acquired before the transaction and released in the
                // outer finally. It is returned even if beginning or running the transaction
                // throws.
                f_2 acquire = NotificationDAO_Impl.this.__preparedStmtOfResetId.acquire();
                try {
                    NotificationDAO_Impl.this.__db.beginTransaction();
                    try {
                        acquire.q();
                        NotificationDAO_Impl.this.__db.setTransactionSuccessful();
                        return A_2.a;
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
    public Object clearTable(e_2<? super A_2> continuation) {
        return M.j(this.__db, new Callable<A_2>() {
            @Override
            public A_2 call() throws Exception {
                // Same acquire, transaction and release order as resetId, for the same reason.
                f_2 acquire = NotificationDAO_Impl.this.__preparedStmtOfClearTable.acquire();
                try {
                    NotificationDAO_Impl.this.__db.beginTransaction();
                    try {
                        acquire.q();
                        NotificationDAO_Impl.this.__db.setTransactionSuccessful();
                        return A_2.a;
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
    public d7.e_2<List<NotificationEntity>> getNotificationsFlow(int i) {
        // The bound type is an inclusive upper limit: passing 2 returns rows whose type is 0, 1 or
        // 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.f(1, "select * from notifications where type <= ?");
        _statement.R(1, i);
        // Watching the `notifications` table makes the flow run call() again after writes to that
        // table. Every insert, delete or clear therefore emits a fresh list.
        return M.f(this.__db, false, new String[]{"notifications"}, new Callable<List<NotificationEntity>>() {
            // Releases the query once the flow's callable is no longer referenced.
            @Override
            public void finalize() {
                // The same query is reused on every re-run, so it is released here rather than at
                // the end of each call().
                _statement.i();
            }

            @Override
            public List<NotificationEntity> call() throws Exception {
                Cursor _cursor = b_2.b(NotificationDAO_Impl.this.__db, _statement, false);
                try {
                    // Column indexes are looked up by name, so the column order returned by
                    // `select *` does not matter.
                    int _cursorIndexOfId = a_2.b(_cursor, "id");
                    int _cursorIndexOfType = a_2.b(_cursor, "type");
                    int _cursorIndexOfLoginTime = a_2.b(_cursor, "loginTime");
                    int _cursorIndexOfLoginUserAgent = a_2.b(_cursor, "loginUserAgent");
                    int _cursorIndexOfCommentUserId = a_2.b(_cursor, "commentUserId");
                    int _cursorIndexOfCommentNickname = a_2.b(_cursor, "commentNickname");
                    int _cursorIndexOfCommentIdentifier = a_2.b(_cursor, "commentIdentifier");
                    int _cursorIndexOfCommentSummary = a_2.b(_cursor, "commentSummary");
                    int _cursorIndexOfCommentThumbnail = a_2.b(_cursor, "commentThumbnail");
                    int _cursorIndexOfCommentMillis = a_2.b(_cursor, "commentMillis");
                    int _cursorIndexOfFollowUserId = a_2.b(_cursor, "followUserId");
                    int _cursorIndexOfFollowUsername = a_2.b(_cursor, "followUsername");
                    int _cursorIndexOfFollowNickname = a_2.b(_cursor, "followNickname");
                    int _cursorIndexOfFollowMillis = a_2.b(_cursor, "followMillis");
                    int _cursorIndexOfPostRateUserId = a_2.b(_cursor, "postRateUserId");
                    int _cursorIndexOfPostRateIdentifier = a_2.b(_cursor, "postRateIdentifier");
                    int _cursorIndexOfPostRateUsername = a_2.b(_cursor, "postRateUsername");
                    int _cursorIndexOfPostRateNickname = a_2.b(_cursor, "postRateNickname");
                    int _cursorIndexOfPostRateRate = a_2.b(_cursor, "postRateRate");
                    int _cursorIndexOfPostRateMillis = a_2.b(_cursor, "postRateMillis");
                    int _cursorIndexOfPostRateThumbnail = a_2.b(_cursor, "postRateThumbnail");
                    int _cursorIndexOfProfileRateUserId = a_2.b(_cursor, "profileRateUserId");
                    int _cursorIndexOfProfileRateUsername = a_2.b(_cursor, "profileRateUsername");
                    int _cursorIndexOfProfileRateNickname = a_2.b(_cursor, "profileRateNickname");
                    int _cursorIndexOfProfileRateRate = a_2.b(_cursor, "profileRateRate");
                    int _cursorIndexOfProfileRateMillis = a_2.b(_cursor, "profileRateMillis");
                    // Presized to the row count. An empty table yields an empty list, never null.
                    ArrayList<NotificationEntity> arrayList = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // The constructor arguments are positional. Reordering the fields of
                        // NotificationEntity needs the same change here.
                        arrayList.add(new NotificationEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfType), _cursor.getLong(_cursorIndexOfLoginTime), _cursor.getString(_cursorIndexOfLoginUserAgent), _cursor.getInt(_cursorIndexOfCommentUserId), _cursor.getString(_cursorIndexOfCommentNickname), _cursor.getString(_cursorIndexOfCommentIdentifier), _cursor.getString(_cursorIndexOfCommentSummary), _cursor.getString(_cursorIndexOfCommentThumbnail), _cursor.getLong(_cursorIndexOfCommentMillis), _cursor.getInt(_cursorIndexOfFollowUserId), _cursor.getString(_cursorIndexOfFollowUsername), _cursor.getString(_cursorIndexOfFollowNickname), _cursor.getLong(_cursorIndexOfFollowMillis), _cursor.getInt(_cursorIndexOfPostRateUserId), _cursor.getString(_cursorIndexOfPostRateIdentifier), _cursor.getString(_cursorIndexOfPostRateUsername), _cursor.getString(_cursorIndexOfPostRateNickname), _cursor.getInt(_cursorIndexOfPostRateRate), _cursor.getLong(_cursorIndexOfPostRateMillis), _cursor.getString(_cursorIndexOfPostRateThumbnail), _cursor.getInt(_cursorIndexOfProfileRateUserId), _cursor.getString(_cursorIndexOfProfileRateUsername), _cursor.getString(_cursorIndexOfProfileRateNickname), _cursor.getInt(_cursorIndexOfProfileRateRate), _cursor.getLong(_cursorIndexOfProfileRateMillis)));
                    }
                    return arrayList;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
