/*
 * Holds one session entry decoded from a remote response with kotlinx.serialization.
 */
package com.torletor.memorial.data.remote.dto.response

import kotlinx.serialization.Serializable

/**
 * Null defaults on every field let keys missing from the payload decode without error.
 */
@Serializable
data class SessionItem(
    val isMe: Boolean? = null,
    val sessionId: String? = null,
    val identifier: String? = null,
    val os: String? = null,
    val deviceName: String? = null,
    val androidVersionCode: Int? = null,
    val androidVersionName: Int? = null,
    val appVersion: Int? = null
)
