/*
 * Describes one session: whether it is the current one, its identifiers, and device, OS and app
 * version values.
 */
package com.torletor.memorial.domain.model

data class Session(
    val isMe: Boolean,
    val sessionId: String,
    val identifier: String,
    val os: String,
    val deviceName: String,
    val androidVersionCode: Int,
    val androidVersionName: Int,
    val appVersion: Int
)
