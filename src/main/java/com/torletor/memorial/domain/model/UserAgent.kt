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
