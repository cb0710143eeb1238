/*
 * Pairs an update-needed flag with the server's time as a string; both fields are required and
 * have no defaults.
 */
package com.torletor.memorial.data.remote.dto

data class UpdatedAtDto(
    val shouldUpdate: Boolean,
    val serverTime: String
)
