/*
 * Serializable notification payload: a numeric type code and one nullable nested object for each
 * notification kind (login, comment, follow, post rate and profile rate).
 */
package com.torletor.memorial.data.remote.dto

import com.torletor.memorial.data.remote.dto.notification.CommentNotificationItem
import com.torletor.memorial.data.remote.dto.notification.FollowNotificationItem
import com.torletor.memorial.data.remote.dto.notification.LoginNotificationItem
import com.torletor.memorial.data.remote.dto.notification.PostRateNotificationItem
import com.torletor.memorial.data.remote.dto.notification.ProfileRateNotificationItem
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so JSON that leaves out any key still decodes, and readers must
 * null-check both the type and each nested object.
 */
@Serializable
data class NotificationItem(
    val type: Int? = null,
    val login:       LoginNotificationItem? = null,
    val comment:     CommentNotificationItem? = null,
    val follow:      FollowNotificationItem? = null,
    val postRate:    PostRateNotificationItem? = null,
    val profileRate: ProfileRateNotificationItem? = null
)
