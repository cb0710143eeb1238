/*
 * Error described by raw message text, a string resource id, or neither, since both default to
 * null.
 */
package com.torletor.memorial.data

import androidx.annotation.StringRes

data class RequestError(
    val message: String? = null,
    @StringRes val messageId: Int? = null
)
