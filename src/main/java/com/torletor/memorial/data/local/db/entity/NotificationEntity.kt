// One row of the notifications table (NotificationDAO_Impl): every notification kind in one layout, the columns of the other kinds left empty.
package com.torletor.memorial.data.local.db.entity

/**
 * type tells which group of fields holds the payload (login, comment, follow, post rate or profile
 * rate); id 0 lets SQLite assign the row id on insert.
 */
data class NotificationEntity(
    val id: Int = 0,
    val type: Int,
    val loginTime: Long,
    val loginUserAgent: String,
    val commentUserId: Int,
    val commentNickname: String,
    val commentIdentifier: String,
    val commentSummary: String,
    val commentThumbnail: String,
    val commentMillis: Long,
    val followUserId: Int,
    val followUsername: String,
    val followNickname: String,
    val followMillis: Long,
    val postRateUserId: Int,
    val postRateIdentifier: String,
    val postRateUsername: String,
    val postRateNickname: String,
    val postRateRate: Int,
    val postRateMillis: Long,
    val postRateThumbnail: String,
    val profileRateUserId: Int,
    val profileRateUsername: String,
    val profileRateNickname: String,
    val profileRateRate: Int,
    val profileRateMillis: Long
)
