/*
 * Stores notifications in Room: they are observed per notify_client_id as a Flow, inserted singly
 * or in bulk, deleted one at a time, and wiped by resetTable.
 */
package com.torletor.memorial.data.local.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import com.torletor.memorial.data.local.db.entity.NotificationEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationDAO {

    @Query("DELETE FROM tbl_notifications")
    suspend fun clearTable()

    @Query("DELETE FROM sqlite_sequence WHERE name = 'tbl_notifications'")
    suspend fun resetId()

    /**
     * Newest entry_date comes first, and the Flow emits again whenever the table changes.
     */
    @Query("SELECT  * FROM tbl_notifications WHERE notify_client_id = :notifyClientId ORDER BY entry_date DESC")
    fun getNotificationsFlow(notifyClientId: Int): Flow<List<NotificationEntity>>

    @Insert
    suspend fun insertNotification(notifyEntity: NotificationEntity)

    @Insert
    suspend fun insertNotifications(notifyEntity: List<NotificationEntity>)

    // delete specific notification
    @Delete
    suspend fun deleteNotification(notifyEntity: NotificationEntity)


    /**
     * Clears every row, then removes the sqlite_sequence entry so new ids start from 1.
     */
    suspend fun resetTable() {
        clearTable()
        resetId()
    }
}
