/*
 * Serializable error payload carrying two boolean flags and a message string.
 */
package com.torletor.memorial.data.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class CanCreatePlaylistErr(
    val haveCredit: Boolean,
    val limited: Boolean,
    val message: String,
)
