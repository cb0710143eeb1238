/*
 * Serializable error body; NetworkResponse.map casts API error bodies to it to read message.
 */
package com.torletor.memorial.data.adapter

import kotlinx.serialization.Serializable

@Serializable
internal data class BaseResponse(
    val message: String? = null
)
