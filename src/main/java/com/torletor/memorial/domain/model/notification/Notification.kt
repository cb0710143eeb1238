/*
 * Holds an integer type beside five nullable payloads, and any payload omitted at construction
 * defaults to null.
 */
package com.torletor.memorial.domain.model.notification

data class Notification(
    val type: Int,
    val login: LoginNotification? = null,
    val comment: CommentNotification? = null,
    val profileRate: ProfileRateNotification? = null,
    val postRate: PostRateNotification? = null,
    val follow: FollowNotification? = null
)
