/*
 * Same fields as RequestError plus an optional data payload of type T, all defaulting to null.
 */
package com.torletor.memorial.data

import androidx.annotation.StringRes

data class RequestErrorWithData<out T>(
    val message: String? = null,
    @StringRes val messageId: Int? = null,
    val data: T? = null
)
