package com.torletor.memorial.domain.model

data class UserAgent(
    val uuid: String,
    val deviceType: String,
    val device: String,
    val apiVersion: String,
    val apiVersionName: String,
    val appVersion: String
) {
    /**
     * The fields are joined with slashes and deviceType is left out, so any value containing "/"
     * shifts the segments after it.
     */
    override fun toString(): String {
        return "$uuid/Android/$device/$apiVersion/$apiVersionName/$appVersion"
    }
}

/**
 * Reads back the slash-joined form toString writes (uuid/Android/device/apiVersion/apiVersionName/
 * appVersion); the second segment becomes deviceType. Missing segments, or no stored agent at
 * all, give empty fields.
 */
fun String?.extractUserAgent(): UserAgent = orEmpty().split("/").let {
    UserAgent(it.getOrElse(0) { "" }, it.getOrElse(1) { "" }, it.getOrElse(2) { "" },
        it.getOrElse(3) { "" }, it.getOrElse(4) { "" }, it.getOrElse(5) { "" })
}
