/*
 * Keeps pending posts in a Room table. Inserts suspend and run in a transaction; the reads and the
 * delete block, and each one first asserts it is not inside a suspending transaction. The four
 * boolean flags are written as 1 or 0 and read back as non-zero checks. An id of 0 on insert lets
 * SQLite assign the id. getOnePendingPost returns the row with the lowest id, or null when the
 * table is empty, and deletePendingPost removes one row by id. Used together, they let a caller
 * handle rows from the front of the table one at a time.
 */
package com.torletor.memorial.data.local.db.dao;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.torletor.memorial.data.local.db.entity.PendingPost;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class PendingPostsDAO_Impl implements PendingPostsDAO {
    /**
     * Shared by the insert adapter, the delete statement and every query, so all of them work in
     * the same database and transaction scope.
     */
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<PendingPost> __insertionAdapterOfPendingPost;
    private final SharedSQLiteStatement __preparedStmtOfDeletePendingPost;

    public PendingPostsDAO_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfPendingPost = new EntityInsertionAdapter<PendingPost>(roomDatabase) {
            @Override
            public String createQuery() {
                // As with notifications, nullif maps an id of 0 to NULL so SQLite picks the id,
                // and OR ABORT throws on an id that already exists.
                return "INSERT OR ABORT INTO `PendingPost` (`id`,`imagePath`,`commentStatus`,`rankStatus`,`ghostStatus`,`privateStatus`,`lat`,`lng`,`body`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, PendingPost pendingPost) {
                statement.bindLong(1, pendingPost.getId());
                statement.bindString(2, pendingPost.getImagePath());
                // Each boolean is stored as 1 for true and 0 for false. The reads below treat any
                // non-zero value as true.
                statement.bindLong(3, pendingPost.getCommentStatus() ? 1L : 0L);
                statement.bindLong(4, pendingPost.getRankStatus() ? 1L : 0L);
                statement.bindLong(5, pendingPost.getGhostStatus() ? 1L : 0L);
                statement.bindLong(6, pendingPost.getPrivateStatus() ? 1L : 0L);
                statement.bindString(7, pendingPost.getLat());
                statement.bindString(8, pendingPost.getLng());
                statement.bindString(9, pendingPost.getBody());
            }
        };
        this.__preparedStmtOfDeletePendingPost = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // The lowercase pendingpost refers to the same table as the quoted PendingPost in
                // the insert, because SQLite table names are case-insensitive.
                return "delete from pendingpost where id = ?";
            }
        };
    }

    /**
     * Empty because the booleans are converted inline and every other column is an int or a
     * String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object newPendingPost(final PendingPost pendingPost, Continuation<? super Unit> continuation) {
        // Runs in Room's transaction context and suspends the caller until the single insert
        // commits or throws.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                PendingPostsDAO_Impl.this.__db.beginTransaction();
                try {
                    PendingPostsDAO_Impl.this.__insertionAdapterOfPendingPost.insert(pendingPost);
                    PendingPostsDAO_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    PendingPostsDAO_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public void deletePendingPost(int i) {
        // Throws if the current thread is inside a suspending transaction, where this blocking
        // call could not take part in that transaction.
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.__preparedStmtOfDeletePendingPost.acquire();
        // The id is bound before the transaction starts. An id with no matching row deletes
        // nothing and raises no error.
        acquire.bindLong(1, i);
        try {
            this.__db.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // Released in the outer finally so the shared statement is returned even when the
            // delete or the commit throws.
            this.__preparedStmtOfDeletePendingPost.release(acquire);
        }
    }

    @Override
    public PendingPost getOnePendingPost() {
        // Ordering by id ascending with limit 1 picks the smallest id. For example, with rows 3, 5
        // and 9 it returns row 3.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from pendingpost order by id asc limit 1", 0);
        this.__db.assertNotSuspendingTransaction();
        // Stays null when the table is empty, which is what the caller receives in that case.
        PendingPost pendingPost = null;
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
            int _cursorIndexOfCommentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "commentStatus");
            int _cursorIndexOfRankStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rankStatus");
            int _cursorIndexOfGhostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ghostStatus");
            int _cursorIndexOfPrivateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "privateStatus");
            int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            // moveToFirst is false when there are no rows, so no entity is built.
            if (_cursor.moveToFirst()) {
                pendingPost = new PendingPost(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfImagePath), _cursor.getInt(_cursorIndexOfCommentStatus) != 0, _cursor.getInt(_cursorIndexOfRankStatus) != 0, _cursor.getInt(_cursorIndexOfGhostStatus) != 0, _cursor.getInt(_cursorIndexOfPrivateStatus) != 0, _cursor.getString(_cursorIndexOfLat), _cursor.getString(_cursorIndexOfLng), _cursor.getString(_cursorIndexOfBody));
            }
            return pendingPost;
        } finally {
            _cursor.close();
            // Unlike the flow query, this statement is used once, so it is released together with
            // the cursor.
            _statement.release();
        }
    }

    @Override
    public List<PendingPost> getPendingPosts() {
        // No ORDER BY, so the list comes back in SQLite's scan order. An empty table yields an
        // empty list.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from pendingpost", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
            int _cursorIndexOfCommentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "commentStatus");
            int _cursorIndexOfRankStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "rankStatus");
            int _cursorIndexOfGhostStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "ghostStatus");
            int _cursorIndexOfPrivateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "privateStatus");
            int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
            int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
            int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            // Pre-sized to the row count so the loop adds rows without growing the list.
            ArrayList<PendingPost> arrayList = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                arrayList.add(new PendingPost(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfImagePath), _cursor.getInt(_cursorIndexOfCommentStatus) != 0, _cursor.getInt(_cursorIndexOfRankStatus) != 0, _cursor.getInt(_cursorIndexOfGhostStatus) != 0, _cursor.getInt(_cursorIndexOfPrivateStatus) != 0, _cursor.getString(_cursorIndexOfLat), _cursor.getString(_cursorIndexOfLng), _cursor.getString(_cursorIndexOfBody)));
            }
            return arrayList;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getPendingPostsCount() {
        // count(*) always returns exactly one row, even on an empty table, where the count is 0.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(*) from pendingpost", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Reads column 0 of that single row; the 0 fallback covers a cursor that has no first
            // row.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
